/*
 * Binds the sort_item layout, whose RelativeLayout root has no children bound to typed fields, so
 * the binding holds only the root. bind does no ID lookups and returns as soon as the root is
 * non-null and castable.
 */
package com.tordavel.obnonia24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordavel.obnonia24.R;

public final class SortItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SortItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortItemBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unchanged, because casting null succeeds, and would be
    // stored; this check throws NullPointerException with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when a non-null root is not a RelativeLayout.
    return new SortItemBinding((RelativeLayout) rootView);
  }
}
