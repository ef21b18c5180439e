/*
 * Binds the drawer_item layout: a RelativeLayout root and the TextView found under it with id
 * iName. Both inflate overloads inflate detached, optionally add the root to the parent, and hand
 * it to bind, which either returns a complete binding or throws.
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

public final class DrawerItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView iName;

    private DrawerItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView iName) {
        this.rootView = rootView;
        this.iName = iName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while not attaching lets the root's layout parameters resolve against
        // it and returns the inflated root itself rather than the parent.
        View root = inflater.inflate(R.layout.drawer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerItemBinding bind(@NonNull View rootView) {
        int id;
        // Without an iName child the break skips the return, and the id is turned into its
        // resource name for the NullPointerException message.
        missingId: {
            id = R.id.iName;
            TextView iName = ViewBindings.findChildViewById(rootView, id);
            if (iName == null) {
                break missingId;
            }

            return new DrawerItemBinding((RelativeLayout) rootView, iName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
