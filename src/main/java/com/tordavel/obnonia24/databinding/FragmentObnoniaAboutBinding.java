/*
 * Gives typed access to the views of the fragment_obnonia_about layout. Either inflate overload
 * builds the layout and hands its root to bind. bind looks up each required child and calls the
 * private constructor only after every lookup succeeds, so a returned binding never holds a null
 * view.
 */
package com.tordavel.obnonia24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordavel.obnonia24.R;

/**
 * Binding for fragment_obnonia_about, with a RelativeLayout root and four views: aboutContent,
 * aboutIcon, aboutSeparator and aboutTitle.
 */
public final class FragmentObnoniaAboutBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to RelativeLayout in bind and handed back by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutContent;

  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final ImageView aboutSeparator;

  @NonNull
  public final TextView aboutTitle;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private FragmentObnoniaAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutContent, @NonNull ImageView aboutIcon,
      @NonNull ImageView aboutSeparator, @NonNull TextView aboutTitle) {
    this.rootView = rootView;
    this.aboutContent = aboutContent;
    this.aboutIcon = aboutIcon;
    this.aboutSeparator = aboutSeparator;
    this.aboutTitle = aboutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObnoniaAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObnoniaAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root the parent's layout params.
    // It also returns the inflated root rather than parent, which is what bind needs. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_obnonia_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObnoniaAboutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // A null lookup breaks out of this block past the return, so the throw below runs only when id
    // holds the first missing view in this lookup order.
    missingId: {
      id = R.id.aboutContent;
      TextView aboutContent = ViewBindings.findChildViewById(rootView, id);
      if (aboutContent == null) {
        break missingId;
      }

      id = R.id.aboutIcon;
      ImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcon == null) {
        break missingId;
      }

      id = R.id.aboutSeparator;
      ImageView aboutSeparator = ViewBindings.findChildViewById(rootView, id);
      if (aboutSeparator == null) {
        break missingId;
      }

      id = R.id.aboutTitle;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      return new FragmentObnoniaAboutBinding((RelativeLayout) rootView, aboutContent, aboutIcon,
          aboutSeparator, aboutTitle);
    }
    // Example: with aboutIcon absent, the message ends with com.tordavel.obnonia24:id/aboutIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
