/*
 * Binds the service_tab_item layout, a RelativeLayout root with the TextView serviceTabItem. The
 * field layout_2 is filled from rootView directly rather than by searching. bind then looks up
 * serviceTabItem below that root and throws with its resource name if it is absent.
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

public final class ServiceTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout object as rootView, since bind assigns both from the one
   * argument.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView serviceTabItem;

  private ServiceTabItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout_2,
      @NonNull TextView serviceTabItem) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.serviceTabItem = serviceTabItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.service_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceTabItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another class throws ClassCastException even
    // if serviceTabItem exists.
    RelativeLayout layout_2 = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.serviceTabItem;
      TextView serviceTabItem = ViewBindings.findChildViewById(rootView, id);
      if (serviceTabItem == null) {
        break missingId;
      }

      // rootView and layout_2 are passed as the same reference.
      return new ServiceTabItemBinding((RelativeLayout) rootView, layout_2, serviceTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
