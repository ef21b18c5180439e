/*
 * Plain holder for one playlist's id, display name and URL.
 */
package obnonia.Fragments;

class Playlist{
    public String playlistID;
    public String playListName;
    public String PlaylistURL;
    public String key;
}
