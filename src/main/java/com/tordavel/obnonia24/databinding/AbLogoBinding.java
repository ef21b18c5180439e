/*
 * Wraps the root of the ab_logo layout, a RelativeLayout with no child views held by id, so
 * inflating and binding need nothing beyond the root itself.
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

public final class AbLogoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private AbLogoBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AbLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AbLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout parameters resolve against it; attaching
        // happens separately below, and attachToParent true with a null parent fails with a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.ab_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AbLogoBinding bind(@NonNull View rootView) {
        // A root that is not a RelativeLayout passes this check and then throws ClassCastException
        // at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AbLogoBinding((RelativeLayout) rootView);
    }
}
