// Stand-in for the YouTube Android Player API's com.google.android.youtube.player.YouTubePlayer
// (served by no registry).
package com.google.android.youtube.player;

/**
 * Stand-in: the player controls VideoFragment calls.
 */
public interface YouTubePlayer {

    void setFullscreen(boolean fullscreen);

    boolean isPlaying();

    void pause();
}
