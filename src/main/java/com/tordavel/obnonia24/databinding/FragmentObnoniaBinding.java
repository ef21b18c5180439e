/*
 * Binds the views of R.layout.fragment_obnonia to typed fields so callers can reach them without
 * looking each one up. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each required ID below that root in a fixed order and builds an instance only if
 * every lookup succeeds; otherwise it throws, naming the first ID it could not find. An instance
 * holds nothing but these references, all set once in the constructor and never reassigned.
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

/**
 * References to every view with an ID in R.layout.fragment_obnonia. Instances come only from bind
 * through the private constructor, so each public field is non-null once an instance exists and
 * callers need no null checks.
 */
public final class FragmentObnoniaBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the view it receives to that class, so getRoot can
   * return it without a further cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * DynamicViewPager comes from the app's own model package; this binding only finds and stores it
   * and calls nothing on it.
   */
  @NonNull
  public final DynamicViewPager obnoniaAboutViewPager;

  @NonNull
  public final Button obnoniaBookObnonia;

  @NonNull
  public final ImageView obnoniaBookObnoniaButtonLeft;

  @NonNull
  public final ImageView obnoniaBookObnoniaButtonRight;

  @NonNull
  public final RelativeLayout obnoniaBookObnoniaLayout;

  @NonNull
  public final TextView obnoniaMainText;

  @NonNull
  public final ImageView obnoniaNavigationArrow;

  @NonNull
  public final RelativeLayout obnoniaNavigationLayout;

  @NonNull
  public final TextView obnoniaNavigationText;

  @NonNull
  public final TextView obnoniaShabosVoicesContent;

  @NonNull
  public final ImageView obnoniaShabosVoicesSwirl;

  @NonNull
  public final TextView obnoniaShabosVoicesTitle;

  @NonNull
  public final TextView obnoniaShabosVoicesTitleIcon;

  @NonNull
  public final RelativeLayout obnoniaShabosVoicesTitleLayout;

  @NonNull
  public final TextView obnoniaTitle;

  @NonNull
  public final TextView obnoniaTitleIcon;

  @NonNull
  public final RelativeLayout obnoniaTitleLayout;

  @NonNull
  public final TextView obnoniaVoicesContent;

  @NonNull
  public final ImageView obnoniaVoicesSwirl;

  @NonNull
  public final TextView obnoniaVoicesTitle;

  @NonNull
  public final TextView obnoniaVoicesTitleIcon;

  @NonNull
  public final RelativeLayout obnoniaVoicesTitleLayout;

  @NonNull
  public final ImageView voicesColumnLeft;

  @NonNull
  public final ImageView voicesColumnRight;

  @NonNull
  public final ImageView voicesShabosColumnLeft;

  @NonNull
  public final ImageView voicesShabosColumnRight;

  /**
   * The two pager fields below and their FrameLayout fields are separate lookups in bind, so a
   * layout that drops either one fails binding.
   */
  @NonNull
  public final DynamicViewPager voicesShabosViewPager;

  @NonNull
  public final FrameLayout voicesShabosViewPagerLayout;

  @NonNull
  public final DynamicViewPager voicesViewPager;

  @NonNull
  public final FrameLayout voicesViewPagerLayout;

  private FragmentObnoniaBinding(@NonNull ScrollView rootView,
      @NonNull DynamicViewPager obnoniaAboutViewPager, @NonNull Button obnoniaBookObnonia,
      @NonNull ImageView obnoniaBookObnoniaButtonLeft, @NonNull ImageView obnoniaBookObnoniaButtonRight,
      @NonNull RelativeLayout obnoniaBookObnoniaLayout, @NonNull TextView obnoniaMainText,
      @NonNull ImageView obnoniaNavigationArrow, @NonNull RelativeLayout obnoniaNavigationLayout,
      @NonNull TextView obnoniaNavigationText, @NonNull TextView obnoniaShabosVoicesContent,
      @NonNull ImageView obnoniaShabosVoicesSwirl, @NonNull TextView obnoniaShabosVoicesTitle,
      @NonNull TextView obnoniaShabosVoicesTitleIcon,
      @NonNull RelativeLayout obnoniaShabosVoicesTitleLayout, @NonNull TextView obnoniaTitle,
      @NonNull TextView obnoniaTitleIcon, @NonNull RelativeLayout obnoniaTitleLayout,
      @NonNull TextView obnoniaVoicesContent, @NonNull ImageView obnoniaVoicesSwirl,
      @NonNull TextView obnoniaVoicesTitle, @NonNull TextView obnoniaVoicesTitleIcon,
      @NonNull RelativeLayout obnoniaVoicesTitleLayout, @NonNull ImageView voicesColumnLeft,
      @NonNull ImageView voicesColumnRight, @NonNull ImageView voicesShabosColumnLeft,
      @NonNull ImageView voicesShabosColumnRight,
      @NonNull DynamicViewPager voicesShabosViewPager,
      @NonNull FrameLayout voicesShabosViewPagerLayout,
      @NonNull DynamicViewPager voicesViewPager, @NonNull FrameLayout voicesViewPagerLayout) {
    // Stores the references exactly as bind passes them, with no checks; the non-null guarantee
    // rests only on bind having tested each value first.
    this.rootView = rootView;
    this.obnoniaAboutViewPager = obnoniaAboutViewPager;
    this.obnoniaBookObnonia = obnoniaBookObnonia;
    this.obnoniaBookObnoniaButtonLeft = obnoniaBookObnoniaButtonLeft;
    this.obnoniaBookObnoniaButtonRight = obnoniaBookObnoniaButtonRight;
    this.obnoniaBookObnoniaLayout = obnoniaBookObnoniaLayout;
    this.obnoniaMainText = obnoniaMainText;
    this.obnoniaNavigationArrow = obnoniaNavigationArrow;
    this.obnoniaNavigationLayout = obnoniaNavigationLayout;
    this.obnoniaNavigationText = obnoniaNavigationText;
    this.obnoniaShabosVoicesContent = obnoniaShabosVoicesContent;
    this.obnoniaShabosVoicesSwirl = obnoniaShabosVoicesSwirl;
    this.obnoniaShabosVoicesTitle = obnoniaShabosVoicesTitle;
    this.obnoniaShabosVoicesTitleIcon = obnoniaShabosVoicesTitleIcon;
    this.obnoniaShabosVoicesTitleLayout = obnoniaShabosVoicesTitleLayout;
    this.obnoniaTitle = obnoniaTitle;
    this.obnoniaTitleIcon = obnoniaTitleIcon;
    this.obnoniaTitleLayout = obnoniaTitleLayout;
    this.obnoniaVoicesContent = obnoniaVoicesContent;
    this.obnoniaVoicesSwirl = obnoniaVoicesSwirl;
    this.obnoniaVoicesTitle = obnoniaVoicesTitle;
    this.obnoniaVoicesTitleIcon = obnoniaVoicesTitleIcon;
    this.obnoniaVoicesTitleLayout = obnoniaVoicesTitleLayout;
    this.voicesColumnLeft = voicesColumnLeft;
    this.voicesColumnRight = voicesColumnRight;
    this.voicesShabosColumnLeft = voicesShabosColumnLeft;
    this.voicesShabosColumnRight = voicesShabosColumnRight;
    this.voicesShabosViewPager = voicesShabosViewPager;
    this.voicesShabosViewPagerLayout = voicesShabosViewPagerLayout;
    this.voicesViewPager = voicesViewPager;
    this.voicesViewPagerLayout = voicesViewPagerLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the view passed to bind, which after inflate is the freshly inflated layout root,
    // not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentObnoniaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent from which to build LayoutParams, so the
    // layout_* attributes on the root element are not turned into layout parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObnoniaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root; with true it
    // would return parent, which bind would then try to cast to ScrollView. Here parent only
    // supplies LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_obnonia, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and in that case parent must be non-null, or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObnoniaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed and the code after the block can name it.
    int id;
    // Any break leaves this block and skips the constructor call; the block otherwise ends in a
    // return, so the code after it runs only on a failed lookup.
    missingId: {
      id = R.id.obnoniaAboutViewPager;
      // findChildViewById is generic in its return type, so a view that has this ID but is of
      // another class fails with ClassCastException at this assignment rather than with the
      // missing-view message below.
      DynamicViewPager obnoniaAboutViewPager = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaAboutViewPager == null) {
        break missingId;
      }

      // Each lookup sets id before searching, and the first null stops the rest. If both
      // obnoniaMainText and voicesViewPager were absent, only obnoniaMainText would be reported,
      // because it is checked earlier.
      id = R.id.obnoniaBookObnonia;
      Button obnoniaBookObnonia = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaBookObnonia == null) {
        break missingId;
      }

      id = R.id.obnoniaBookObnoniaButtonLeft;
      ImageView obnoniaBookObnoniaButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaBookObnoniaButtonLeft == null) {
        break missingId;
      }

      id = R.id.obnoniaBookObnoniaButtonRight;
      ImageView obnoniaBookObnoniaButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaBookObnoniaButtonRight == null) {
        break missingId;
      }

      id = R.id.obnoniaBookObnoniaLayout;
      RelativeLayout obnoniaBookObnoniaLayout = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaBookObnoniaLayout == null) {
        break missingId;
      }

      id = R.id.obnoniaMainText;
      TextView obnoniaMainText = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaMainText == null) {
        break missingId;
      }

      id = R.id.obnoniaNavigationArrow;
      ImageView obnoniaNavigationArrow = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaNavigationArrow == null) {
        break missingId;
      }

      id = R.id.obnoniaNavigationLayout;
      RelativeLayout obnoniaNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaNavigationLayout == null) {
        break missingId;
      }

      id = R.id.obnoniaNavigationText;
      TextView obnoniaNavigationText = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaNavigationText == null) {
        break missingId;
      }

      // The Shabos group and the plain Voices group further down use parallel IDs but are looked
      // up independently, so each one must be present on its own.
      id = R.id.obnoniaShabosVoicesContent;
      TextView obnoniaShabosVoicesContent = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaShabosVoicesContent == null) {
        break missingId;
      }

      id = R.id.obnoniaShabosVoicesSwirl;
      ImageView obnoniaShabosVoicesSwirl = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaShabosVoicesSwirl == null) {
        break missingId;
      }

      id = R.id.obnoniaShabosVoicesTitle;
      TextView obnoniaShabosVoicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaShabosVoicesTitle == null) {
        break missingId;
      }

      id = R.id.obnoniaShabosVoicesTitleIcon;
      TextView obnoniaShabosVoicesTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaShabosVoicesTitleIcon == null) {
        break missingId;
      }

      id = R.id.obnoniaShabosVoicesTitleLayout;
      RelativeLayout obnoniaShabosVoicesTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaShabosVoicesTitleLayout == null) {
        break missingId;
      }

      id = R.id.obnoniaTitle;
      TextView obnoniaTitle = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaTitle == null) {
        break missingId;
      }

      id = R.id.obnoniaTitleIcon;
      TextView obnoniaTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaTitleIcon == null) {
        break missingId;
      }

      id = R.id.obnoniaTitleLayout;
      RelativeLayout obnoniaTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaTitleLayout == null) {
        break missingId;
      }

      id = R.id.obnoniaVoicesContent;
      TextView obnoniaVoicesContent = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaVoicesContent == null) {
        break missingId;
      }

      id = R.id.obnoniaVoicesSwirl;
      ImageView obnoniaVoicesSwirl = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaVoicesSwirl == null) {
        break missingId;
      }

      id = R.id.obnoniaVoicesTitle;
      TextView obnoniaVoicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaVoicesTitle == null) {
        break missingId;
      }

      id = R.id.obnoniaVoicesTitleIcon;
      TextView obnoniaVoicesTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaVoicesTitleIcon == null) {
        break missingId;
      }

      id = R.id.obnoniaVoicesTitleLayout;
      RelativeLayout obnoniaVoicesTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (obnoniaVoicesTitleLayout == null) {
        break missingId;
      }

      // The four column images below are required in the same way as the titled sections; none of
      // them is optional.
      id = R.id.voicesColumnLeft;
      ImageView voicesColumnLeft = ViewBindings.findChildViewById(rootView, id);
      if (voicesColumnLeft == null) {
        break missingId;
      }

      id = R.id.voicesColumnRight;
      ImageView voicesColumnRight = ViewBindings.findChildViewById(rootView, id);
      if (voicesColumnRight == null) {
        break missingId;
      }

      id = R.id.voicesShabosColumnLeft;
      ImageView voicesShabosColumnLeft = ViewBindings.findChildViewById(rootView, id);
      if (voicesShabosColumnLeft == null) {
        break missingId;
      }

      id = R.id.voicesShabosColumnRight;
      ImageView voicesShabosColumnRight = ViewBindings.findChildViewById(rootView, id);
      if (voicesShabosColumnRight == null) {
        break missingId;
      }

      id = R.id.voicesShabosViewPager;
      DynamicViewPager voicesShabosViewPager = ViewBindings.findChildViewById(rootView, id);
      if (voicesShabosViewPager == null) {
        break missingId;
      }

      id = R.id.voicesShabosViewPagerLayout;
      FrameLayout voicesShabosViewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (voicesShabosViewPagerLayout == null) {
        break missingId;
      }

      id = R.id.voicesViewPager;
      DynamicViewPager voicesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (voicesViewPager == null) {
        break missingId;
      }

      // Last check; once it passes, all thirty looked-up references are non-null.
      id = R.id.voicesViewPagerLayout;
      FrameLayout voicesViewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (voicesViewPagerLayout == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast requires the root passed to bind to be a
      // ScrollView, otherwise it throws ClassCastException instead of the missing-view error.
      return new FragmentObnoniaBinding((ScrollView) rootView, obnoniaAboutViewPager, obnoniaBookObnonia,
          obnoniaBookObnoniaButtonLeft, obnoniaBookObnoniaButtonRight, obnoniaBookObnoniaLayout, obnoniaMainText,
          obnoniaNavigationArrow, obnoniaNavigationLayout, obnoniaNavigationText,
          obnoniaShabosVoicesContent, obnoniaShabosVoicesSwirl, obnoniaShabosVoicesTitle,
          obnoniaShabosVoicesTitleIcon, obnoniaShabosVoicesTitleLayout, obnoniaTitle, obnoniaTitleIcon,
          obnoniaTitleLayout, obnoniaVoicesContent, obnoniaVoicesSwirl, obnoniaVoicesTitle,
          obnoniaVoicesTitleIcon, obnoniaVoicesTitleLayout, voicesColumnLeft, voicesColumnRight,
          voicesShabosColumnLeft, voicesShabosColumnRight, voicesShabosViewPager,
          voicesShabosViewPagerLayout, voicesViewPager, voicesViewPagerLayout);
    }
    // Resolves to the full package:type/name form, e.g. com.tordavel.obnonia24:id/obnoniaTitle, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so a caller either gets a fully
    // populated binding or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
