/*
 * Binds the activity_loading layout: a RelativeLayout root whose only looked-up child is the
 * LinearLayout with id logo_layout. The one-argument inflate delegates with no parent, and both
 * inflate paths end in bind.
 */
package com.tordavel.obnonia24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordavel.obnonia24.R;

public final class ActivityLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout logoLayout;

    private ActivityLoadingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout logoLayout) {
        this.rootView = rootView;
        this.logoLayout = logoLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the result is the layout's root; attachToParent true with a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoadingBinding bind(@NonNull View rootView) {
        int id;
        // A missing logo_layout breaks out of the block, so only a root with that child yields a
        // binding; otherwise id is turned into its full resource name for the exception message.
        missingId: {
            id = R.id.logo_layout;
            LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
            if (logoLayout == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout and throws ClassCastException
            // otherwise.
            return new ActivityLoadingBinding((RelativeLayout) rootView, logoLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
