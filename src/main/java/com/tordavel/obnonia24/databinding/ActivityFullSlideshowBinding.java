/*
 * Holds typed references to the close button and the ViewPager2 of the activity_full_slideshow
 * layout under its FrameLayout root. Both inflate overloads end in bind, which looks each child up
 * by id and either returns a binding with every field set or throws, naming the first id it could
 * not find.
 */
package com.tordavel.obnonia24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tordavel.obnonia24.R;

public final class ActivityFullSlideshowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityFullSlideshowBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFullSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullSlideshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards means bind receives
        // the layout's own root rather than the parent that LayoutInflater would return when
        // attaching.
        View root = inflater.inflate(R.layout.activity_full_slideshow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFullSlideshowBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out with id still holding the id that
        // failed, so the message after the block names it; lookups run in field order, so with
        // both views missing only btnClose is reported.
        missingId: {
            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityFullSlideshowBinding((FrameLayout) rootView, btnClose, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
