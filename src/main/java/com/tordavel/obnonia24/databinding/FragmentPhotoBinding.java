/*
 * Gives typed access to the fifteen required child views of the fragment_photo layout and to its
 * ScrollView root. Both inflate overloads end in bind, which checks the children one by one in a
 * fixed order. bind builds the binding only when every child is present and throws at the first
 * absent one, so all public fields of a returned instance are non-null. The fields are final and
 * set once in the constructor, so a binding always points at the views of the single root it was
 * built from.
 */
package com.tordavel.obnonia24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordavel.obnonia24.R;

import obnonia.Model.DynamicViewPager;

public final class FragmentPhotoBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts whatever root it receives to ScrollView before storing it
   * here.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView photoMainText;

  @NonNull
  public final ImageView photoNavigationArrow;

  @NonNull
  public final TextView photoTitle;

  @NonNull
  public final TextView photoTitleIcon;

  @NonNull
  public final RelativeLayout photoTitleLayout;

  @NonNull
  public final Button photosBookObnonia;

  @NonNull
  public final ImageView photosBookObnoniaButtonLeft;

  @NonNull
  public final ImageView photosBookObnoniaButtonRight;

  @NonNull
  public final RelativeLayout photosBookObnoniaLayout;

  @NonNull
  public final ImageView photosColumnLeft;

  @NonNull
  public final ImageView photosColumnRight;

  @NonNull
  public final RelativeLayout photosNavigationLayout;

  @NonNull
  public final TextView photosNavigationText;

  /**
   * The view found under this id must be a DynamicViewPager; any other class makes the typed
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final DynamicViewPager photosViewPager;

  @NonNull
  public final FrameLayout photosViewPagerLayout;

  /**
   * Takes the root plus fifteen views in the same order bind looks them up. It is private, so a
   * binding exists only once every view has been found.
   */
  private FragmentPhotoBinding(@NonNull ScrollView rootView, @NonNull TextView photoMainText,
      @NonNull ImageView photoNavigationArrow, @NonNull TextView photoTitle,
      @NonNull TextView photoTitleIcon, @NonNull RelativeLayout photoTitleLayout,
      @NonNull Button photosBookObnonia, @NonNull ImageView photosBookObnoniaButtonLeft,
      @NonNull ImageView photosBookObnoniaButtonRight, @NonNull RelativeLayout photosBookObnoniaLayout,
      @NonNull ImageView photosColumnLeft, @NonNull ImageView photosColumnRight,
      @NonNull RelativeLayout photosNavigationLayout, @NonNull TextView photosNavigationText,
      @NonNull DynamicViewPager photosViewPager, @NonNull FrameLayout photosViewPagerLayout) {
    this.rootView = rootView;
    this.photoMainText = photoMainText;
    this.photoNavigationArrow = photoNavigationArrow;
    this.photoTitle = photoTitle;
    this.photoTitleIcon = photoTitleIcon;
    this.photoTitleLayout = photoTitleLayout;
    this.photosBookObnonia = photosBookObnonia;
    this.photosBookObnoniaButtonLeft = photosBookObnoniaButtonLeft;
    this.photosBookObnoniaButtonRight = photosBookObnoniaButtonRight;
    this.photosBookObnoniaLayout = photosBookObnoniaLayout;
    this.photosColumnLeft = photosColumnLeft;
    this.photosColumnRight = photosColumnRight;
    this.photosNavigationLayout = photosNavigationLayout;
    this.photosNavigationText = photosNavigationText;
    this.photosViewPager = photosViewPager;
    this.photosViewPagerLayout = photosViewPagerLayout;
  }

  /**
   * Returns the same ScrollView that bind received, so a caller can place or return the whole
   * inflated layout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from
    // parent and still return the inflated root, not parent. bind therefore searches the photo
    // layout rather than the container.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    // The attach is done by hand after inflation; attachToParent true with a null parent would
    // fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out of this block and skips the return below. Control reaches the
    // throw only through a break, with id set to the view that was missing.
    missingId: {
      id = R.id.photoMainText;
      // findChildViewById returns null when nothing under rootView carries this id, which sends
      // control to the throw.
      TextView photoMainText = ViewBindings.findChildViewById(rootView, id);
      if (photoMainText == null) {
        break missingId;
      }

      id = R.id.photoNavigationArrow;
      ImageView photoNavigationArrow = ViewBindings.findChildViewById(rootView, id);
      if (photoNavigationArrow == null) {
        break missingId;
      }

      id = R.id.photoTitle;
      TextView photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.photoTitleIcon;
      TextView photoTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleIcon == null) {
        break missingId;
      }

      id = R.id.photoTitleLayout;
      RelativeLayout photoTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleLayout == null) {
        break missingId;
      }

      id = R.id.photosBookObnonia;
      Button photosBookObnonia = ViewBindings.findChildViewById(rootView, id);
      if (photosBookObnonia == null) {
        break missingId;
      }

      id = R.id.photosBookObnoniaButtonLeft;
      ImageView photosBookObnoniaButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (photosBookObnoniaButtonLeft == null) {
        break missingId;
      }

      id = R.id.photosBookObnoniaButtonRight;
      ImageView photosBookObnoniaButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (photosBookObnoniaButtonRight == null) {
        break missingId;
      }

      id = R.id.photosBookObnoniaLayout;
      RelativeLayout photosBookObnoniaLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosBookObnoniaLayout == null) {
        break missingId;
      }

      id = R.id.photosColumnLeft;
      ImageView photosColumnLeft = ViewBindings.findChildViewById(rootView, id);
      if (photosColumnLeft == null) {
        break missingId;
      }

      id = R.id.photosColumnRight;
      ImageView photosColumnRight = ViewBindings.findChildViewById(rootView, id);
      if (photosColumnRight == null) {
        break missingId;
      }

      id = R.id.photosNavigationLayout;
      RelativeLayout photosNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosNavigationLayout == null) {
        break missingId;
      }

      id = R.id.photosNavigationText;
      TextView photosNavigationText = ViewBindings.findChildViewById(rootView, id);
      if (photosNavigationText == null) {
        break missingId;
      }

      // Checked late in the sequence: if this view and an earlier one were both missing, the error
      // would name only the earlier one.
      id = R.id.photosViewPager;
      DynamicViewPager photosViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photosViewPager == null) {
        break missingId;
      }

      id = R.id.photosViewPagerLayout;
      FrameLayout photosViewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosViewPagerLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ScrollView; a different root class throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentPhotoBinding((ScrollView) rootView, photoMainText, photoNavigationArrow,
          photoTitle, photoTitleIcon, photoTitleLayout, photosBookObnonia, photosBookObnoniaButtonLeft,
          photosBookObnoniaButtonRight, photosBookObnoniaLayout, photosColumnLeft, photosColumnRight,
          photosNavigationLayout, photosNavigationText, photosViewPager, photosViewPagerLayout);
    }
    // Example: with photosColumnRight absent, id holds R.id.photosColumnRight and the message ends
    // with com.tordavel.obnonia24:id/photosColumnRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
