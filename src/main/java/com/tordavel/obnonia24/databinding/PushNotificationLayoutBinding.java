/*
 * Binds the push_notification_layout layout: a RelativeLayout root holding the ImageView pn_icon
 * and the TextViews pn_text and pn_text2. bind checks the three IDs in that order and builds the
 * binding only when all are found; otherwise it throws with the resource name of the first missing
 * one. Field names drop the underscores of the IDs, so pn_text2 is reached as pnText2.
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

public final class PushNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pnIcon;

  @NonNull
  public final TextView pnText;

  @NonNull
  public final TextView pnText2;

  private PushNotificationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView pnIcon,
      @NonNull TextView pnText, @NonNull TextView pnText2) {
    this.rootView = rootView;
    this.pnIcon = pnIcon;
    this.pnText = pnText;
    this.pnText2 = pnText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the RelativeLayout root, not parent, reaches bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.push_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which ID is reported: with pn_icon and pn_text both missing,
    // only pn_icon is named, because the first break ends the search.
    missingId: {
      id = R.id.pn_icon;
      ImageView pnIcon = ViewBindings.findChildViewById(rootView, id);
      if (pnIcon == null) {
        break missingId;
      }

      id = R.id.pn_text;
      TextView pnText = ViewBindings.findChildViewById(rootView, id);
      if (pnText == null) {
        break missingId;
      }

      id = R.id.pn_text2;
      TextView pnText2 = ViewBindings.findChildViewById(rootView, id);
      if (pnText2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PushNotificationLayoutBinding((RelativeLayout) rootView, pnIcon, pnText, pnText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
