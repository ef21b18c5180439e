/*
 * Gives typed access to the fragment_notifications_list layout: a RelativeLayout root holding two
 * text views bound from the IDs pn_text and pn_when. Callers get an instance through inflate or
 * bind; bind throws if either child is missing, so both fields are always set on a returned
 * binding.
 */
package com.tordavel.obnonia24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordavel.obnonia24.R;

public final class FragmentNotificationsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pnText;

  @NonNull
  public final TextView pnWhen;

  private FragmentNotificationsListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pnText, @NonNull TextView pnWhen) {
    this.rootView = rootView;
    this.pnText = pnText;
    this.pnWhen = pnWhen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind receives the layout's own
    // RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_notifications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If pn_text is missing, the block breaks with id set to R.id.pn_text and pn_when is never
    // searched; if only pn_when is missing, id ends at R.id.pn_when.
    missingId: {
      id = R.id.pn_text;
      TextView pnText = ViewBindings.findChildViewById(rootView, id);
      if (pnText == null) {
        break missingId;
      }

      id = R.id.pn_when;
      TextView pnWhen = ViewBindings.findChildViewById(rootView, id);
      if (pnWhen == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout.
      return new FragmentNotificationsListBinding((RelativeLayout) rootView, pnText, pnWhen);
    }
    // This is reached only through a break, and id still holds the ID of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
