/*
 * Gives typed access to the fragment_services layout: a ScrollView root and twenty-one required
 * child views. Both inflate overloads build the layout and delegate to bind. bind looks up the
 * children in field order and stops at the first one absent, so the error always names exactly one
 * id. A binding is built only after every lookup succeeds, so callers may use any field without
 * null checks. Each field is final and set once, so a binding stays tied to one inflated root.
 */
package com.tordavel.obnonia24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentServicesBinding implements ViewBinding {
  /**
   * The layout's top view, stored after bind casts it to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView serviceTabIcon;

  /**
   * The view under serviceViewPager must be a DynamicViewPager; any other class makes the typed
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final DynamicViewPager serviceViewPager;

  @NonNull
  public final Button servicesBookObnonia;

  @NonNull
  public final ImageView servicesBookObnoniaButtonLeft;

  @NonNull
  public final ImageView servicesBookObnoniaButtonRight;

  @NonNull
  public final RelativeLayout servicesBookObnoniaLayout;

  @NonNull
  public final TextView servicesFeedBack;

  @NonNull
  public final TextView servicesFeedBackName;

  @NonNull
  public final TextView servicesFeedBackTitle;

  @NonNull
  public final TextView servicesFeedBackTitleIcon;

  @NonNull
  public final RelativeLayout servicesFeedBackTitleLayout;

  @NonNull
  public final TextView servicesMainText;

  @NonNull
  public final ImageView servicesNavigationArrow;

  @NonNull
  public final RelativeLayout servicesNavigationLayout;

  @NonNull
  public final TextView servicesNavigationText;

  @NonNull
  public final ImageView servicesQuotation;

  @NonNull
  public final RelativeLayout servicesServiceLayout;

  @NonNull
  public final ImageView servicesSwirl;

  @NonNull
  public final TextView servicesTitle;

  @NonNull
  public final TextView servicesTitleIcon;

  @NonNull
  public final RelativeLayout servicesTitleLayout;

  /**
   * Receives the root and the twenty-one views in bind's lookup order. It is private, so no
   * instance can exist with a view left null.
   */
  private FragmentServicesBinding(@NonNull ScrollView rootView, @NonNull ImageView serviceTabIcon,
      @NonNull DynamicViewPager serviceViewPager, @NonNull Button servicesBookObnonia,
      @NonNull ImageView servicesBookObnoniaButtonLeft,
      @NonNull ImageView servicesBookObnoniaButtonRight,
      @NonNull RelativeLayout servicesBookObnoniaLayout, @NonNull TextView servicesFeedBack,
      @NonNull TextView servicesFeedBackName, @NonNull TextView servicesFeedBackTitle,
      @NonNull TextView servicesFeedBackTitleIcon,
      @NonNull RelativeLayout servicesFeedBackTitleLayout, @NonNull TextView servicesMainText,
      @NonNull ImageView servicesNavigationArrow,
      @NonNull RelativeLayout servicesNavigationLayout, @NonNull TextView servicesNavigationText,
      @NonNull ImageView servicesQuotation, @NonNull RelativeLayout servicesServiceLayout,
      @NonNull ImageView servicesSwirl, @NonNull TextView servicesTitle,
      @NonNull TextView servicesTitleIcon, @NonNull RelativeLayout servicesTitleLayout) {
    this.rootView = rootView;
    this.serviceTabIcon = serviceTabIcon;
    this.serviceViewPager = serviceViewPager;
    this.servicesBookObnonia = servicesBookObnonia;
    this.servicesBookObnoniaButtonLeft = servicesBookObnoniaButtonLeft;
    this.servicesBookObnoniaButtonRight = servicesBookObnoniaButtonRight;
    this.servicesBookObnoniaLayout = servicesBookObnoniaLayout;
    this.servicesFeedBack = servicesFeedBack;
    this.servicesFeedBackName = servicesFeedBackName;
    this.servicesFeedBackTitle = servicesFeedBackTitle;
    this.servicesFeedBackTitleIcon = servicesFeedBackTitleIcon;
    this.servicesFeedBackTitleLayout = servicesFeedBackTitleLayout;
    this.servicesMainText = servicesMainText;
    this.servicesNavigationArrow = servicesNavigationArrow;
    this.servicesNavigationLayout = servicesNavigationLayout;
    this.servicesNavigationText = servicesNavigationText;
    this.servicesQuotation = servicesQuotation;
    this.servicesServiceLayout = servicesServiceLayout;
    this.servicesSwirl = servicesSwirl;
    this.servicesTitle = servicesTitle;
    this.servicesTitleIcon = servicesTitleIcon;
    this.servicesTitleLayout = servicesTitleLayout;
  }

  /**
   * Returns the same ScrollView that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller adds getRoot to a
   * container later.
   */
  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params built from parent.
    // It also returns the root itself rather than parent, so bind searches the services layout and
    // not the container.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    // Attaching happens only after inflation; attachToParent true needs a non-null parent, or
    // addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // Each null lookup breaks out of this block and skips the return. The throw after the block is
    // reached only by a break, with id holding the view that failed.
    missingId: {
      id = R.id.serviceTabIcon;
      // findChildViewById is generic, so its result is cast to the declared type here; a view of
      // the wrong class under this id throws ClassCastException rather than reaching the
      // missing-view throw.
      ImageView serviceTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceTabIcon == null) {
        break missingId;
      }

      // Needs a DynamicViewPager under this id, by the same cast rule as the first lookup.
      id = R.id.serviceViewPager;
      DynamicViewPager serviceViewPager = ViewBindings.findChildViewById(rootView, id);
      if (serviceViewPager == null) {
        break missingId;
      }

      id = R.id.servicesBookObnonia;
      Button servicesBookObnonia = ViewBindings.findChildViewById(rootView, id);
      if (servicesBookObnonia == null) {
        break missingId;
      }

      id = R.id.servicesBookObnoniaButtonLeft;
      ImageView servicesBookObnoniaButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (servicesBookObnoniaButtonLeft == null) {
        break missingId;
      }

      id = R.id.servicesBookObnoniaButtonRight;
      ImageView servicesBookObnoniaButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (servicesBookObnoniaButtonRight == null) {
        break missingId;
      }

      id = R.id.servicesBookObnoniaLayout;
      RelativeLayout servicesBookObnoniaLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesBookObnoniaLayout == null) {
        break missingId;
      }

      // All the feedback views are required like the rest: a layout lacking any of them fails the
      // whole bind, not just that section.
      id = R.id.servicesFeedBack;
      TextView servicesFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (servicesFeedBack == null) {
        break missingId;
      }

      id = R.id.servicesFeedBackName;
      TextView servicesFeedBackName = ViewBindings.findChildViewById(rootView, id);
      if (servicesFeedBackName == null) {
        break missingId;
      }

      id = R.id.servicesFeedBackTitle;
      TextView servicesFeedBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (servicesFeedBackTitle == null) {
        break missingId;
      }

      id = R.id.servicesFeedBackTitleIcon;
      TextView servicesFeedBackTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (servicesFeedBackTitleIcon == null) {
        break missingId;
      }

      id = R.id.servicesFeedBackTitleLayout;
      RelativeLayout servicesFeedBackTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesFeedBackTitleLayout == null) {
        break missingId;
      }

      id = R.id.servicesMainText;
      TextView servicesMainText = ViewBindings.findChildViewById(rootView, id);
      if (servicesMainText == null) {
        break missingId;
      }

      id = R.id.servicesNavigationArrow;
      ImageView servicesNavigationArrow = ViewBindings.findChildViewById(rootView, id);
      if (servicesNavigationArrow == null) {
        break missingId;
      }

      id = R.id.servicesNavigationLayout;
      RelativeLayout servicesNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesNavigationLayout == null) {
        break missingId;
      }

      id = R.id.servicesNavigationText;
      TextView servicesNavigationText = ViewBindings.findChildViewById(rootView, id);
      if (servicesNavigationText == null) {
        break missingId;
      }

      id = R.id.servicesQuotation;
      ImageView servicesQuotation = ViewBindings.findChildViewById(rootView, id);
      if (servicesQuotation == null) {
        break missingId;
      }

      id = R.id.servicesServiceLayout;
      RelativeLayout servicesServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesServiceLayout == null) {
        break missingId;
      }

      id = R.id.servicesSwirl;
      ImageView servicesSwirl = ViewBindings.findChildViewById(rootView, id);
      if (servicesSwirl == null) {
        break missingId;
      }

      id = R.id.servicesTitle;
      TextView servicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (servicesTitle == null) {
        break missingId;
      }

      id = R.id.servicesTitleIcon;
      TextView servicesTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (servicesTitleIcon == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means all twenty-one views were found, so no
      // constructor argument is null.
      id = R.id.servicesTitleLayout;
      RelativeLayout servicesTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesTitleLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ScrollView; any other root throws
      // ClassCastException here.
      return new FragmentServicesBinding((ScrollView) rootView, serviceTabIcon, serviceViewPager,
          servicesBookObnonia, servicesBookObnoniaButtonLeft, servicesBookObnoniaButtonRight,
          servicesBookObnoniaLayout, servicesFeedBack, servicesFeedBackName, servicesFeedBackTitle,
          servicesFeedBackTitleIcon, servicesFeedBackTitleLayout, servicesMainText,
          servicesNavigationArrow, servicesNavigationLayout, servicesNavigationText,
          servicesQuotation, servicesServiceLayout, servicesSwirl, servicesTitle, servicesTitleIcon,
          servicesTitleLayout);
    }
    // Example: with servicesSwirl absent, id holds R.id.servicesSwirl and the message ends with
    // com.tordavel.obnonia24:id/servicesSwirl.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding with a null field ever leaves bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
