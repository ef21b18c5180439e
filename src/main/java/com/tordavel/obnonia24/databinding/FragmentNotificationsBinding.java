/*
 * Gives typed references to the fragment_notifications layout: a RelativeLayout root with a
 * heading layout, a title, a RecyclerView for the list and a separate text view whose ID marks it
 * as the empty view. inflate builds the tree from the resource and passes it to bind, which
 * resolves the four children by ID and throws, naming the ID, if any is missing.
 */
package com.tordavel.obnonia24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordavel.obnonia24.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the capitalized name of its resource ID HeadingView as it stands, while
   * empty_view becomes emptyView; each field name follows its ID, converted to camel case only
   * where the ID has underscores.
   */
  @NonNull
  public final RelativeLayout HeadingView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final RecyclerView notificationsListView;

  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout HeadingView, @NonNull TextView emptyView, @NonNull TextView mainTitle,
      @NonNull RecyclerView notificationsListView) {
    this.rootView = rootView;
    this.HeadingView = HeadingView;
    this.emptyView = emptyView;
    this.mainTitle = mainTitle;
    this.notificationsListView = notificationsListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag set to false, the inflater returns the layout's RelativeLayout root,
    // which bind casts; attaching to parent is done afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID in id first, so a break leaves the missing child's ID for the
    // error; if HeadingView is absent, the other three are not searched.
    missingId: {
      id = R.id.HeadingView;
      RelativeLayout HeadingView = ViewBindings.findChildViewById(rootView, id);
      if (HeadingView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.notificationsListView;
      RecyclerView notificationsListView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsListView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout.
      return new FragmentNotificationsBinding((RelativeLayout) rootView, HeadingView, emptyView,
          mainTitle, notificationsListView);
    }
    // The numeric id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
