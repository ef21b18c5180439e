/*
 * Gives typed access to the views of the fragment_home layout: a ScrollView root holding a title,
 * play and share controls, a volume SeekBar with its icon and layout, a playlist container, an
 * artist label and a booking button flanked by two images. Instances come from bind, either
 * directly or through inflate, which first builds the tree from the layout resource. bind resolves
 * all fourteen children by ID in field order and throws on the first one it cannot find, so a
 * returned binding never holds a null reference. The fields are final, so they keep pointing at
 * the same views even if the tree is later changed.
 */
package com.tordavel.obnonia24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordavel.obnonia24.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button homeBookObnonia;

  @NonNull
  public final ImageView homeBookObnoniaButtonLeft;

  @NonNull
  public final ImageView homeBookObnoniaButtonRight;

  @NonNull
  public final RelativeLayout homeBookObnoniaLayout;

  @NonNull
  public final TextView homeListen;

  @NonNull
  public final Button homePlay;

  @NonNull
  public final ImageButton homeShareButton;

  @NonNull
  public final TextView homeTitle;

  /**
   * This field is a TextView, not an image view; bind's lookup assigns the found view to this
   * type, so the layout must use a TextView here.
   */
  @NonNull
  public final TextView homeTitleIcon;

  @NonNull
  public final SeekBar homeVolumeBar;

  @NonNull
  public final ImageView homeVolumeIcon;

  @NonNull
  public final LinearLayout homeVolumeLayout;

  @NonNull
  public final LinearLayout playlistContainer;

  /**
   * This field is bound from the resource ID text_artist; its name is the camel-case form of that
   * ID, while the other IDs in this layout already match their field names.
   */
  @NonNull
  public final TextView textArtist;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it passes only
   * references it has already checked for null.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull Button homeBookObnonia,
      @NonNull ImageView homeBookObnoniaButtonLeft, @NonNull ImageView homeBookObnoniaButtonRight,
      @NonNull RelativeLayout homeBookObnoniaLayout, @NonNull TextView homeListen,
      @NonNull Button homePlay, @NonNull ImageButton homeShareButton, @NonNull TextView homeTitle,
      @NonNull TextView homeTitleIcon, @NonNull SeekBar homeVolumeBar,
      @NonNull ImageView homeVolumeIcon, @NonNull LinearLayout homeVolumeLayout,
      @NonNull LinearLayout playlistContainer, @NonNull TextView textArtist) {
    this.rootView = rootView;
    this.homeBookObnonia = homeBookObnonia;
    this.homeBookObnoniaButtonLeft = homeBookObnoniaButtonLeft;
    this.homeBookObnoniaButtonRight = homeBookObnoniaButtonRight;
    this.homeBookObnoniaLayout = homeBookObnoniaLayout;
    this.homeListen = homeListen;
    this.homePlay = homePlay;
    this.homeShareButton = homeShareButton;
    this.homeTitle = homeTitle;
    this.homeTitleIcon = homeTitleIcon;
    this.homeVolumeBar = homeVolumeBar;
    this.homeVolumeIcon = homeVolumeIcon;
    this.homeVolumeLayout = homeVolumeLayout;
    this.playlistContainer = playlistContainer;
    this.textArtist = textArtist;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attachment, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated ScrollView instead of the parent,
    // which bind needs for its cast; attaching is handled by the branch below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // With attachToParent set to true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it still identifies the missing child.
    // For example, if homePlay is missing, the first five lookups succeed, id becomes
    // R.id.homePlay, the check breaks out, and later children such as homeVolumeBar are never
    // looked up.
    missingId: {
      id = R.id.homeBookObnonia;
      Button homeBookObnonia = ViewBindings.findChildViewById(rootView, id);
      if (homeBookObnonia == null) {
        break missingId;
      }

      id = R.id.homeBookObnoniaButtonLeft;
      ImageView homeBookObnoniaButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (homeBookObnoniaButtonLeft == null) {
        break missingId;
      }

      id = R.id.homeBookObnoniaButtonRight;
      ImageView homeBookObnoniaButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (homeBookObnoniaButtonRight == null) {
        break missingId;
      }

      id = R.id.homeBookObnoniaLayout;
      RelativeLayout homeBookObnoniaLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeBookObnoniaLayout == null) {
        break missingId;
      }

      id = R.id.homeListen;
      TextView homeListen = ViewBindings.findChildViewById(rootView, id);
      if (homeListen == null) {
        break missingId;
      }

      id = R.id.homePlay;
      Button homePlay = ViewBindings.findChildViewById(rootView, id);
      if (homePlay == null) {
        break missingId;
      }

      id = R.id.homeShareButton;
      ImageButton homeShareButton = ViewBindings.findChildViewById(rootView, id);
      if (homeShareButton == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.homeTitleIcon;
      TextView homeTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleIcon == null) {
        break missingId;
      }

      id = R.id.homeVolumeBar;
      SeekBar homeVolumeBar = ViewBindings.findChildViewById(rootView, id);
      if (homeVolumeBar == null) {
        break missingId;
      }

      id = R.id.homeVolumeIcon;
      ImageView homeVolumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeVolumeIcon == null) {
        break missingId;
      }

      id = R.id.homeVolumeLayout;
      LinearLayout homeVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeVolumeLayout == null) {
        break missingId;
      }

      id = R.id.playlistContainer;
      LinearLayout playlistContainer = ViewBindings.findChildViewById(rootView, id);
      if (playlistContainer == null) {
        break missingId;
      }

      // The ID here uses an underscore, unlike the others, so it does not match the field name.
      id = R.id.text_artist;
      TextView textArtist = ViewBindings.findChildViewById(rootView, id);
      if (textArtist == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups succeed; the cast requires the bound view
      // to be a ScrollView.
      return new FragmentHomeBinding((ScrollView) rootView, homeBookObnonia, homeBookObnoniaButtonLeft,
          homeBookObnoniaButtonRight, homeBookObnoniaLayout, homeListen, homePlay, homeShareButton,
          homeTitle, homeTitleIcon, homeVolumeBar, homeVolumeIcon, homeVolumeLayout,
          playlistContainer, textArtist);
    }
    // getResourceName converts the numeric id into its resource name so the thrown message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
