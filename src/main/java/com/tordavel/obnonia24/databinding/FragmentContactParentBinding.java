/*
 * Gives typed references to the four children of the fragment_contact_parent layout, whose
 * RelativeLayout root holds two text views, a navigation layout and a ViewPager. inflate builds
 * the tree from the resource and delegates to bind, which resolves each child by ID and either
 * returns a complete instance or throws with the name of the first ID it could not find.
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
import androidx.viewpager.widget.ViewPager;

import com.tordavel.obnonia24.R;

public final class FragmentContactParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactContact;

  @NonNull
  public final TextView contactJoin;

  @NonNull
  public final RelativeLayout contactNavigation;

  @NonNull
  public final ViewPager contactPager;

  private FragmentContactParentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactContact, @NonNull TextView contactJoin,
      @NonNull RelativeLayout contactNavigation, @NonNull ViewPager contactPager) {
    this.rootView = rootView;
    this.contactContact = contactContact;
    this.contactJoin = contactJoin;
    this.contactNavigation = contactNavigation;
    this.contactPager = contactPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false makes the call return the layout's own root rather
    // than the parent, and bind expects that root; attaching happens in the branch below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it still names the child that was
    // missing. The lookups stop at the first failure, so if contactJoin is absent,
    // contactNavigation and contactPager are never searched.
    missingId: {
      id = R.id.contactContact;
      TextView contactContact = ViewBindings.findChildViewById(rootView, id);
      if (contactContact == null) {
        break missingId;
      }

      id = R.id.contactJoin;
      TextView contactJoin = ViewBindings.findChildViewById(rootView, id);
      if (contactJoin == null) {
        break missingId;
      }

      id = R.id.contactNavigation;
      RelativeLayout contactNavigation = ViewBindings.findChildViewById(rootView, id);
      if (contactNavigation == null) {
        break missingId;
      }

      id = R.id.contactPager;
      ViewPager contactPager = ViewBindings.findChildViewById(rootView, id);
      if (contactPager == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout.
      return new FragmentContactParentBinding((RelativeLayout) rootView, contactContact,
          contactJoin, contactNavigation, contactPager);
    }
    // The numeric id is turned into its resource name so the error says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
