/*
 * Binds the playlist layout, a LinearLayout root with a plain View named viewBorder and a TextView
 * named viewTitle. bind looks up viewBorder first and then viewTitle, returning a binding only
 * when both exist. When both are absent, only viewBorder is reported, because the first failed
 * lookup ends the search.
 */
package com.tordavel.obnonia24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordavel.obnonia24.R;

public final class PlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a plain View, so any view class with this ID fits, but callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View viewBorder;

  @NonNull
  public final TextView viewTitle;

  private PlaylistBinding(@NonNull LinearLayout rootView, @NonNull View viewBorder,
      @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.viewBorder = viewBorder;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the LinearLayout root rather than parent, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Example: if viewBorder exists but viewTitle does not, id ends as R.id.viewTitle and the
    // exception names it.
    missingId: {
      id = R.id.viewBorder;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PlaylistBinding((LinearLayout) rootView, viewBorder, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
