/*
 * Binds the stream_notification_layout layout: a LinearLayout root with the ImageViews
 * notification_icon and notification_pause and the TextViews notification_text and
 * notification_text2. inflate builds the layout and hands its root to bind. bind checks the four
 * IDs in that order and returns a binding only when every one is found. A missing view ends the
 * search at that ID and the thrown exception names it, so callers receive either all four non-null
 * references or none.
 */
package com.tordavel.obnonia24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordavel.obnonia24.R;

public final class StreamNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ImageView notificationPause;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationText2;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument is checked before
   * this runs.
   */
  private StreamNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationIcon, @NonNull ImageView notificationPause,
      @NonNull TextView notificationText, @NonNull TextView notificationText2) {
    this.rootView = rootView;
    this.notificationIcon = notificationIcon;
    this.notificationPause = notificationPause;
    this.notificationText = notificationText;
    this.notificationText2 = notificationText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the LinearLayout root rather than parent, so bind searches and
    // casts the right view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: with notification_text missing, the first two lookups succeed, id becomes
    // R.id.notification_text, the break skips notification_text2, and the message names
    // notification_text.
    missingId: {
      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_pause;
      ImageView notificationPause = ViewBindings.findChildViewById(rootView, id);
      if (notificationPause == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification_text2;
      TextView notificationText2 = ViewBindings.findChildViewById(rootView, id);
      if (notificationText2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new StreamNotificationLayoutBinding((LinearLayout) rootView, notificationIcon,
          notificationPause, notificationText, notificationText2);
    }
    // Resolves the id left at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
