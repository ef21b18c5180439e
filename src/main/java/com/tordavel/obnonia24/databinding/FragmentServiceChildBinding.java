/*
 * Binds the fragment_service_child layout: a RelativeLayout root with two required TextViews,
 * tabTitle and textViewServiceChild. The inflate overloads inflate the layout and delegate to
 * bind. bind finds both children and builds the binding, or throws naming the first one it could
 * not find.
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

public final class FragmentServiceChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final TextView textViewServiceChild;

  private FragmentServiceChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tabTitle, @NonNull TextView textViewServiceChild) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
    this.textViewServiceChild = textViewServiceChild;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the returned view is the layout root with
    // parent-derived layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceChildBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // tabTitle is checked first. If both views are missing, only tabTitle is reported; once it is
    // present, a later bind reports textViewServiceChild.
    missingId: {
      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.textViewServiceChild;
      TextView textViewServiceChild = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceChild == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new FragmentServiceChildBinding((RelativeLayout) rootView, tabTitle,
          textViewServiceChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
