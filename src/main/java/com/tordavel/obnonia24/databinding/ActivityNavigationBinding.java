/*
 * Gives typed access to the views of the activity_navigation layout, whose root is a DrawerLayout
 * with relative layouts, a footer layout with two buttons, text and image views, a ListView and a
 * volume SeekBar with its icon. Callers get a binding through either inflate overload or by
 * handing an existing root to bind. bind resolves twelve children by id in a fixed order and gives
 * up at the first one that is absent, so a returned binding always has every field set.
 */
package com.tordavel.obnonia24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordavel.obnonia24.R;

public final class ActivityNavigationBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * The same object as rootView: bind casts the root itself instead of looking up a child, so no
     * id lookup can fail for this field.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final RelativeLayout drawerPane;

    @NonNull
    public final Button footerBookObnonia;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final Button footerPlay;

    @NonNull
    public final RelativeLayout mainContent;

    @NonNull
    public final TextView menuCopyright;

    @NonNull
    public final TextView menuDevelop;

    @NonNull
    public final ImageView menuLogo;

    @NonNull
    public final ImageView menuTwitter;

    @NonNull
    public final ListView navList;

    @NonNull
    public final SeekBar volumeBar;

    @NonNull
    public final ImageView volumeIcon;

    /**
     * Only bind calls this, after every lookup returned non-null, so each argument is non-null.
     */
    private ActivityNavigationBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull RelativeLayout drawerPane, @NonNull Button footerBookObnonia, @NonNull LinearLayout footerLayout,
            @NonNull Button footerPlay, @NonNull RelativeLayout mainContent, @NonNull TextView menuCopyright,
            @NonNull TextView menuDevelop, @NonNull ImageView menuLogo, @NonNull ImageView menuTwitter,
            @NonNull ListView navList, @NonNull SeekBar volumeBar, @NonNull ImageView volumeIcon) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.drawerPane = drawerPane;
        this.footerBookObnonia = footerBookObnonia;
        this.footerLayout = footerLayout;
        this.footerPlay = footerPlay;
        this.mainContent = mainContent;
        this.menuCopyright = menuCopyright;
        this.menuDevelop = menuDevelop;
        this.menuLogo = menuLogo;
        this.menuTwitter = menuTwitter;
        this.navList = navList;
        this.volumeBar = volumeBar;
        this.volumeIcon = volumeIcon;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout's DrawerLayout root; when
        // attachToParent is true it is added to the parent afterwards, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNavigationBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id left at the failing id,
        // which the code after the block turns into a resource name for the exception.
        missingId: {
            // This cast happens before any child is searched, so a root that is not a DrawerLayout
            // throws ClassCastException rather than the missing-view exception.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            // Lookups run in this order, so if drawerPane and volumeIcon are both absent the
            // exception names only drawerPane.
            id = R.id.drawerPane;
            RelativeLayout drawerPane = ViewBindings.findChildViewById(rootView, id);
            if (drawerPane == null) {
                break missingId;
            }

            id = R.id.footerBookObnonia;
            Button footerBookObnonia = ViewBindings.findChildViewById(rootView, id);
            if (footerBookObnonia == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.footerPlay;
            Button footerPlay = ViewBindings.findChildViewById(rootView, id);
            if (footerPlay == null) {
                break missingId;
            }

            id = R.id.mainContent;
            RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.menuCopyright;
            TextView menuCopyright = ViewBindings.findChildViewById(rootView, id);
            if (menuCopyright == null) {
                break missingId;
            }

            id = R.id.menuDevelop;
            TextView menuDevelop = ViewBindings.findChildViewById(rootView, id);
            if (menuDevelop == null) {
                break missingId;
            }

            id = R.id.menuLogo;
            ImageView menuLogo = ViewBindings.findChildViewById(rootView, id);
            if (menuLogo == null) {
                break missingId;
            }

            id = R.id.menuTwitter;
            ImageView menuTwitter = ViewBindings.findChildViewById(rootView, id);
            if (menuTwitter == null) {
                break missingId;
            }

            // A view with this id that is not a ListView fails the assignment's implicit cast with
            // ClassCastException instead of being reported as missing.
            id = R.id.navList;
            ListView navList = ViewBindings.findChildViewById(rootView, id);
            if (navList == null) {
                break missingId;
            }

            id = R.id.volumeBar;
            SeekBar volumeBar = ViewBindings.findChildViewById(rootView, id);
            if (volumeBar == null) {
                break missingId;
            }

            id = R.id.volumeIcon;
            ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
            if (volumeIcon == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null; the root is passed twice, as
            // rootView and as drawerLayout.
            return new ActivityNavigationBinding((DrawerLayout) rootView, drawerLayout, drawerPane, footerBookObnonia,
                    footerLayout, footerPlay, mainContent, menuCopyright, menuDevelop, menuLogo, menuTwitter, navList,
                    volumeBar, volumeIcon);
        }
        // id here is the last value assigned before the break, e.g. R.id.footerPlay when
        // footerPlay alone is missing, giving a message ending in id/footerPlay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
