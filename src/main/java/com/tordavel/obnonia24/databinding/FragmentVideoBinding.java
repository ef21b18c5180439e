/*
 * Binds the views of the fragment_video layout to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads build the layout from R.layout.fragment_video and hand
 * its root to bind. bind looks up twenty-four child IDs in a fixed order and, only if all are
 * found, passes them with the root to the private constructor. A missing child stops the search at
 * that ID and raises an exception naming it, so no binding is ever returned with a null field. An
 * instance holds nothing beyond these final references.
 */
package com.tordavel.obnonia24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordavel.obnonia24.R;

import obnonia.Model.DynamicViewPager;
import obnonia.view.CustomVideoView;

/**
 * Holds final references to the root ScrollView and its twenty-four descendants found by ID; the
 * constructor is private, so instances come only from bind.
 */
public final class FragmentVideoBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view passed to bind, cast to ScrollView, so it is the
   * layout's top-level view rather than one found by ID.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final TextView loading;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TextView sortByText;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final AppCompatSpinner txtSortBy;

  @NonNull
  public final RelativeLayout videoHolder;

  @NonNull
  public final TextView videoMainText;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView videoTitleIcon;

  @NonNull
  public final RelativeLayout videoTitleLayout;

  /**
   * Typed as CustomVideoView, so the view with ID video_view must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomVideoView videoView;

  @NonNull
  public final Button videosBookObnonia;

  @NonNull
  public final ImageView videosBookObnoniaButtonLeft;

  @NonNull
  public final ImageView videosBookObnoniaButtonRight;

  @NonNull
  public final RelativeLayout videosBookObnoniaLayout;

  @NonNull
  public final ImageView videosColumnLeft;

  @NonNull
  public final ImageView videosColumnRight;

  @NonNull
  public final ImageView videosNavigationArrow;

  @NonNull
  public final RelativeLayout videosNavigationLayout;

  @NonNull
  public final TextView videosNavigationText;

  @NonNull
  public final TextView videosTitleText;

  @NonNull
  public final DynamicViewPager videosViewPager;

  @NonNull
  public final FrameLayout videosViewPagerLayout;

  /**
   * Only stores references; bind, the sole caller, has already checked every argument for null.
   */
  private FragmentVideoBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnSearch,
      @NonNull TextView loading, @NonNull LinearLayout searchContainer,
      @NonNull TextView sortByText, @NonNull EditText txtSearch,
      @NonNull AppCompatSpinner txtSortBy, @NonNull RelativeLayout videoHolder,
      @NonNull TextView videoMainText, @NonNull TextView videoTitle,
      @NonNull TextView videoTitleIcon, @NonNull RelativeLayout videoTitleLayout,
      @NonNull CustomVideoView videoView, @NonNull Button videosBookObnonia,
      @NonNull ImageView videosBookObnoniaButtonLeft, @NonNull ImageView videosBookObnoniaButtonRight,
      @NonNull RelativeLayout videosBookObnoniaLayout, @NonNull ImageView videosColumnLeft,
      @NonNull ImageView videosColumnRight, @NonNull ImageView videosNavigationArrow,
      @NonNull RelativeLayout videosNavigationLayout, @NonNull TextView videosNavigationText,
      @NonNull TextView videosTitleText, @NonNull DynamicViewPager videosViewPager,
      @NonNull FrameLayout videosViewPagerLayout) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.loading = loading;
    this.searchContainer = searchContainer;
    this.sortByText = sortByText;
    this.txtSearch = txtSearch;
    this.txtSortBy = txtSortBy;
    this.videoHolder = videoHolder;
    this.videoMainText = videoMainText;
    this.videoTitle = videoTitle;
    this.videoTitleIcon = videoTitleIcon;
    this.videoTitleLayout = videoTitleLayout;
    this.videoView = videoView;
    this.videosBookObnonia = videosBookObnonia;
    this.videosBookObnoniaButtonLeft = videosBookObnoniaButtonLeft;
    this.videosBookObnoniaButtonRight = videosBookObnoniaButtonRight;
    this.videosBookObnoniaLayout = videosBookObnoniaLayout;
    this.videosColumnLeft = videosColumnLeft;
    this.videosColumnRight = videosColumnRight;
    this.videosNavigationArrow = videosNavigationArrow;
    this.videosNavigationLayout = videosNavigationLayout;
    this.videosNavigationText = videosNavigationText;
    this.videosTitleText = videosTitleText;
    this.videosViewPager = videosViewPager;
    this.videosViewPagerLayout = videosViewPagerLayout;
  }

  /**
   * Returns the same ScrollView object that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only to build the root's LayoutParams; attachToParent true
   * requires a non-null parent because parent.addView is then called.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true the inflater would
    // return parent instead of the layout root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // Attaching here, after inflation, keeps root as the value handed to bind whether or not it is
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child below rootView by ID, in declaration order; rootView must be the
   * layout's ScrollView root or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, and the return is reached only when all
    // twenty-four lookups succeed. For example, if btnSearch is found but loading is not, id is
    // R.id.loading, the break skips every later lookup, and the exception names that ID.
    missingId: {
      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.sortByText;
      TextView sortByText = ViewBindings.findChildViewById(rootView, id);
      if (sortByText == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txtSortBy;
      AppCompatSpinner txtSortBy = ViewBindings.findChildViewById(rootView, id);
      if (txtSortBy == null) {
        break missingId;
      }

      id = R.id.video_holder;
      RelativeLayout videoHolder = ViewBindings.findChildViewById(rootView, id);
      if (videoHolder == null) {
        break missingId;
      }

      id = R.id.videoMainText;
      TextView videoMainText = ViewBindings.findChildViewById(rootView, id);
      if (videoMainText == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.videoTitleIcon;
      TextView videoTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleIcon == null) {
        break missingId;
      }

      id = R.id.videoTitleLayout;
      RelativeLayout videoTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleLayout == null) {
        break missingId;
      }

      id = R.id.video_view;
      CustomVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videosBookObnonia;
      Button videosBookObnonia = ViewBindings.findChildViewById(rootView, id);
      if (videosBookObnonia == null) {
        break missingId;
      }

      id = R.id.videosBookObnoniaButtonLeft;
      ImageView videosBookObnoniaButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (videosBookObnoniaButtonLeft == null) {
        break missingId;
      }

      id = R.id.videosBookObnoniaButtonRight;
      ImageView videosBookObnoniaButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (videosBookObnoniaButtonRight == null) {
        break missingId;
      }

      id = R.id.videosBookObnoniaLayout;
      RelativeLayout videosBookObnoniaLayout = ViewBindings.findChildViewById(rootView, id);
      if (videosBookObnoniaLayout == null) {
        break missingId;
      }

      id = R.id.videosColumnLeft;
      ImageView videosColumnLeft = ViewBindings.findChildViewById(rootView, id);
      if (videosColumnLeft == null) {
        break missingId;
      }

      id = R.id.videosColumnRight;
      ImageView videosColumnRight = ViewBindings.findChildViewById(rootView, id);
      if (videosColumnRight == null) {
        break missingId;
      }

      id = R.id.videosNavigationArrow;
      ImageView videosNavigationArrow = ViewBindings.findChildViewById(rootView, id);
      if (videosNavigationArrow == null) {
        break missingId;
      }

      id = R.id.videosNavigationLayout;
      RelativeLayout videosNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (videosNavigationLayout == null) {
        break missingId;
      }

      id = R.id.videosNavigationText;
      TextView videosNavigationText = ViewBindings.findChildViewById(rootView, id);
      if (videosNavigationText == null) {
        break missingId;
      }

      id = R.id.videosTitleText;
      TextView videosTitleText = ViewBindings.findChildViewById(rootView, id);
      if (videosTitleText == null) {
        break missingId;
      }

      id = R.id.videosViewPager;
      DynamicViewPager videosViewPager = ViewBindings.findChildViewById(rootView, id);
      if (videosViewPager == null) {
        break missingId;
      }

      id = R.id.videosViewPagerLayout;
      FrameLayout videosViewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (videosViewPagerLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; each child was already type-checked at
      // its own assignment.
      return new FragmentVideoBinding((ScrollView) rootView, btnSearch, loading, searchContainer,
          sortByText, txtSearch, txtSortBy, videoHolder, videoMainText, videoTitle, videoTitleIcon,
          videoTitleLayout, videoView, videosBookObnonia, videosBookObnoniaButtonLeft,
          videosBookObnoniaButtonRight, videosBookObnoniaLayout, videosColumnLeft, videosColumnRight,
          videosNavigationArrow, videosNavigationLayout, videosNavigationText, videosTitleText,
          videosViewPager, videosViewPagerLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind without building a partial binding, so no field of a returned instance is ever
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
