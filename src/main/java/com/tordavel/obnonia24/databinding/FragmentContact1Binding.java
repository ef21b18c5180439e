/*
 * Collects typed references to the twenty-six views of the fragment_contact_1 layout, whose root
 * is a ScrollView. These are the four EditText inputs with their description texts, the email and
 * mobile rows with icons and titles, the send button with its layout and side images, the contact
 * container, and several text views. inflate builds the view tree and hands its root to bind. bind
 * resolves every child by id in a fixed order, returning a binding only if all are present and
 * otherwise throwing with the first missing id.
 */
package com.tordavel.obnonia24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordavel.obnonia24.R;

public final class FragmentContact1Binding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * btnContact is typed as a RelativeLayout, not a Button, so only View and ViewGroup methods
     * are available on it without a further cast.
     */
    @NonNull
    public final RelativeLayout btnContact;

    /**
     * The email and confirm-email inputs are separate EditTexts; the binding holds both and does
     * no comparison of their contents itself.
     */
    @NonNull
    public final EditText contactConfirmEmail;

    @NonNull
    public final TextView contactConfirmEmailDesc;

    @NonNull
    public final TextView contactDescription;

    @NonNull
    public final EditText contactEmail;

    @NonNull
    public final TextView contactEmailDesc;

    /**
     * The email and mobile rows each consist of a RelativeLayout, an ImageView icon and a TextView
     * title, held as separate fields so each part can be reached without walking the row's
     * children.
     */
    @NonNull
    public final ImageView contactEmailIcon;

    @NonNull
    public final RelativeLayout contactEmailLayout;

    @NonNull
    public final TextView contactEmailTitle;

    @NonNull
    public final EditText contactMessage;

    @NonNull
    public final TextView contactMessageDesc;

    @NonNull
    public final TextView contactMessageDirectly;

    @NonNull
    public final ImageView contactMobileIcon;

    @NonNull
    public final RelativeLayout contactMobileLayout;

    @NonNull
    public final TextView contactMobileTitle;

    /**
     * contactName, contactEmail, contactConfirmEmail and contactMessage are the four EditText
     * fields; each has a TextView field whose name adds Desc.
     */
    @NonNull
    public final EditText contactName;

    @NonNull
    public final TextView contactNameDesc;

    /**
     * contactSend is typed as a Button, unlike btnContact, so button-specific methods are
     * available on it directly.
     */
    @NonNull
    public final Button contactSend;

    @NonNull
    public final RelativeLayout contactSendLayout;

    @NonNull
    public final ImageView contactSendLeft;

    @NonNull
    public final ImageView contactSendRight;

    /**
     * contactObnoniaEmail and contactObnoniaMobile are TextViews, so they display text rather than
     * take input like the EditText fields.
     */
    @NonNull
    public final TextView contactObnoniaEmail;

    @NonNull
    public final TextView contactObnoniaMobile;

    @NonNull
    public final TextView scaninfo;

    @NonNull
    public final TextView scanme;

    @NonNull
    public final TextView txtBtnContact;

    /**
     * Private, so instances come only from bind, which passes every argument after a successful
     * lookup. The argument order must match the call in bind, since many neighbouring parameters
     * share a type and a swap would not be caught at compile time.
     */
    private FragmentContact1Binding(@NonNull ScrollView rootView, @NonNull RelativeLayout btnContact,
            @NonNull EditText contactConfirmEmail, @NonNull TextView contactConfirmEmailDesc,
            @NonNull TextView contactDescription, @NonNull EditText contactEmail, @NonNull TextView contactEmailDesc,
            @NonNull ImageView contactEmailIcon, @NonNull RelativeLayout contactEmailLayout,
            @NonNull TextView contactEmailTitle, @NonNull EditText contactMessage, @NonNull TextView contactMessageDesc,
            @NonNull TextView contactMessageDirectly, @NonNull ImageView contactMobileIcon,
            @NonNull RelativeLayout contactMobileLayout, @NonNull TextView contactMobileTitle,
            @NonNull EditText contactName, @NonNull TextView contactNameDesc, @NonNull Button contactSend,
            @NonNull RelativeLayout contactSendLayout, @NonNull ImageView contactSendLeft,
            @NonNull ImageView contactSendRight, @NonNull TextView contactObnoniaEmail,
            @NonNull TextView contactObnoniaMobile, @NonNull TextView scaninfo, @NonNull TextView scanme,
            @NonNull TextView txtBtnContact) {
        this.rootView = rootView;
        this.btnContact = btnContact;
        this.contactConfirmEmail = contactConfirmEmail;
        this.contactConfirmEmailDesc = contactConfirmEmailDesc;
        this.contactDescription = contactDescription;
        this.contactEmail = contactEmail;
        this.contactEmailDesc = contactEmailDesc;
        this.contactEmailIcon = contactEmailIcon;
        this.contactEmailLayout = contactEmailLayout;
        this.contactEmailTitle = contactEmailTitle;
        this.contactMessage = contactMessage;
        this.contactMessageDesc = contactMessageDesc;
        this.contactMessageDirectly = contactMessageDirectly;
        this.contactMobileIcon = contactMobileIcon;
        this.contactMobileLayout = contactMobileLayout;
        this.contactMobileTitle = contactMobileTitle;
        this.contactName = contactName;
        this.contactNameDesc = contactNameDesc;
        this.contactSend = contactSend;
        this.contactSendLayout = contactSendLayout;
        this.contactSendLeft = contactSendLeft;
        this.contactSendRight = contactSendRight;
        this.contactObnoniaEmail = contactObnoniaEmail;
        this.contactObnoniaMobile = contactObnoniaMobile;
        this.scaninfo = scaninfo;
        this.scanme = scanme;
        this.txtBtnContact = txtBtnContact;
    }

    /**
     * Returns the same view that was passed to bind, typed as the ScrollView it was cast to.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent: the root gets no layout parameters generated from a
     * parent and is not attached.
     */
    @NonNull
    public static FragmentContact1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContact1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is handled here rather than by LayoutInflater, so the view passed to bind is
        // the ScrollView root; attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_contact_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContact1Binding bind(@NonNull View rootView) {
        int id;
        // All twenty-six lookups sit in this labeled block; any null breaks out with id still set
        // to the view that was not found, skipping the remaining lookups and the return.
        missingId: {
            // Lookups follow field order, so when several views are absent the exception names the
            // earliest one in this sequence, e.g. btnContact before scanme.
            id = R.id.btnContact;
            RelativeLayout btnContact = ViewBindings.findChildViewById(rootView, id);
            if (btnContact == null) {
                break missingId;
            }

            // Each step assigns id before searching, so a break leaves id pointing at the view
            // just tried.
            id = R.id.contactConfirmEmail;
            EditText contactConfirmEmail = ViewBindings.findChildViewById(rootView, id);
            if (contactConfirmEmail == null) {
                break missingId;
            }

            id = R.id.contactConfirmEmailDesc;
            TextView contactConfirmEmailDesc = ViewBindings.findChildViewById(rootView, id);
            if (contactConfirmEmailDesc == null) {
                break missingId;
            }

            id = R.id.contactDescription;
            TextView contactDescription = ViewBindings.findChildViewById(rootView, id);
            if (contactDescription == null) {
                break missingId;
            }

            id = R.id.contactEmail;
            EditText contactEmail = ViewBindings.findChildViewById(rootView, id);
            if (contactEmail == null) {
                break missingId;
            }

            id = R.id.contactEmailDesc;
            TextView contactEmailDesc = ViewBindings.findChildViewById(rootView, id);
            if (contactEmailDesc == null) {
                break missingId;
            }

            id = R.id.contactEmailIcon;
            ImageView contactEmailIcon = ViewBindings.findChildViewById(rootView, id);
            if (contactEmailIcon == null) {
                break missingId;
            }

            id = R.id.contactEmailLayout;
            RelativeLayout contactEmailLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactEmailLayout == null) {
                break missingId;
            }

            id = R.id.contactEmailTitle;
            TextView contactEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (contactEmailTitle == null) {
                break missingId;
            }

            id = R.id.contactMessage;
            EditText contactMessage = ViewBindings.findChildViewById(rootView, id);
            if (contactMessage == null) {
                break missingId;
            }

            id = R.id.contactMessageDesc;
            TextView contactMessageDesc = ViewBindings.findChildViewById(rootView, id);
            if (contactMessageDesc == null) {
                break missingId;
            }

            id = R.id.contactMessageDirectly;
            TextView contactMessageDirectly = ViewBindings.findChildViewById(rootView, id);
            if (contactMessageDirectly == null) {
                break missingId;
            }

            id = R.id.contactMobileIcon;
            ImageView contactMobileIcon = ViewBindings.findChildViewById(rootView, id);
            if (contactMobileIcon == null) {
                break missingId;
            }

            id = R.id.contactMobileLayout;
            RelativeLayout contactMobileLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactMobileLayout == null) {
                break missingId;
            }

            id = R.id.contactMobileTitle;
            TextView contactMobileTitle = ViewBindings.findChildViewById(rootView, id);
            if (contactMobileTitle == null) {
                break missingId;
            }

            id = R.id.contactName;
            EditText contactName = ViewBindings.findChildViewById(rootView, id);
            if (contactName == null) {
                break missingId;
            }

            id = R.id.contactNameDesc;
            TextView contactNameDesc = ViewBindings.findChildViewById(rootView, id);
            if (contactNameDesc == null) {
                break missingId;
            }

            // A view with id contactSend that is not a Button fails the assignment's cast with
            // ClassCastException, which is not caught here and so never reaches the missing-id
            // message.
            id = R.id.contactSend;
            Button contactSend = ViewBindings.findChildViewById(rootView, id);
            if (contactSend == null) {
                break missingId;
            }

            id = R.id.contactSendLayout;
            RelativeLayout contactSendLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactSendLayout == null) {
                break missingId;
            }

            id = R.id.contactSendLeft;
            ImageView contactSendLeft = ViewBindings.findChildViewById(rootView, id);
            if (contactSendLeft == null) {
                break missingId;
            }

            id = R.id.contactSendRight;
            ImageView contactSendRight = ViewBindings.findChildViewById(rootView, id);
            if (contactSendRight == null) {
                break missingId;
            }

            id = R.id.contactObnoniaEmail;
            TextView contactObnoniaEmail = ViewBindings.findChildViewById(rootView, id);
            if (contactObnoniaEmail == null) {
                break missingId;
            }

            id = R.id.contactObnoniaMobile;
            TextView contactObnoniaMobile = ViewBindings.findChildViewById(rootView, id);
            if (contactObnoniaMobile == null) {
                break missingId;
            }

            id = R.id.scaninfo;
            TextView scaninfo = ViewBindings.findChildViewById(rootView, id);
            if (scaninfo == null) {
                break missingId;
            }

            id = R.id.scanme;
            TextView scanme = ViewBindings.findChildViewById(rootView, id);
            if (scanme == null) {
                break missingId;
            }

            // txtBtnContact is the last lookup; if only it is missing, all twenty-five earlier
            // searches still run before the exception.
            id = R.id.txtBtnContact;
            TextView txtBtnContact = ViewBindings.findChildViewById(rootView, id);
            if (txtBtnContact == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast makes a root that is not a
            // ScrollView throw ClassCastException here, after all children were already found.
            return new FragmentContact1Binding((ScrollView) rootView, btnContact, contactConfirmEmail,
                    contactConfirmEmailDesc, contactDescription, contactEmail, contactEmailDesc, contactEmailIcon,
                    contactEmailLayout, contactEmailTitle, contactMessage, contactMessageDesc, contactMessageDirectly,
                    contactMobileIcon, contactMobileLayout, contactMobileTitle, contactName, contactNameDesc,
                    contactSend, contactSendLayout, contactSendLeft, contactSendRight, contactObnoniaEmail,
                    contactObnoniaMobile, scaninfo, scanme, txtBtnContact);
        }
        // getResourceName yields the full name in package:type/entry form, so a missing scanme is
        // reported as "com.tordavel.obnonia24:id/scanme".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
