/*
 * Gives typed access to the views of the fragment_contact_2 layout: a ScrollView root holding a
 * form of text inputs with their labels, a file-select button, upload texts and a submit area
 * framed by two images. Callers get an instance either from inflate, which builds the tree from
 * the layout resource and hands it to bind, or by calling bind on a tree they already have. bind
 * looks up every child by ID in field order and either returns a fully populated instance or
 * throws, so no instance ever holds a null field. Each field is final and set once, so a binding
 * keeps pointing at the same views for its whole life.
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

public final class FragmentContact2Binding implements ViewBinding {
  /**
   * The root of the bound tree is private, so callers reach it only through getRoot, which returns
   * it typed as ScrollView rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView joinDescription;

  @NonNull
  public final EditText joinEmail;

  @NonNull
  public final TextView joinEmailDesc;

  @NonNull
  public final EditText joinFirstName;

  @NonNull
  public final TextView joinFirstNameDesc;

  @NonNull
  public final EditText joinLastName;

  @NonNull
  public final TextView joinLastNameDesc;

  @NonNull
  public final EditText joinMessage;

  @NonNull
  public final TextView joinMessageDesc;

  @NonNull
  public final EditText joinPhone;

  @NonNull
  public final TextView joinPhoneDesc;

  @NonNull
  public final Button joinSelectFile;

  @NonNull
  public final Button joinSubmit;

  @NonNull
  public final RelativeLayout joinSubmitLayout;

  @NonNull
  public final ImageView joinSubmitLeft;

  @NonNull
  public final ImageView joinSubmitRight;

  @NonNull
  public final TextView joinUploadLimit;

  @NonNull
  public final TextView joinUploadTitle;

  /**
   * The constructor is private, so bind is the only way to build an instance; by the time it runs,
   * bind has already checked each child for null.
   */
  private FragmentContact2Binding(@NonNull ScrollView rootView, @NonNull TextView joinDescription,
      @NonNull EditText joinEmail, @NonNull TextView joinEmailDesc,
      @NonNull EditText joinFirstName, @NonNull TextView joinFirstNameDesc,
      @NonNull EditText joinLastName, @NonNull TextView joinLastNameDesc,
      @NonNull EditText joinMessage, @NonNull TextView joinMessageDesc,
      @NonNull EditText joinPhone, @NonNull TextView joinPhoneDesc,
      @NonNull Button joinSelectFile, @NonNull Button joinSubmit,
      @NonNull RelativeLayout joinSubmitLayout, @NonNull ImageView joinSubmitLeft,
      @NonNull ImageView joinSubmitRight, @NonNull TextView joinUploadLimit,
      @NonNull TextView joinUploadTitle) {
    this.rootView = rootView;
    this.joinDescription = joinDescription;
    this.joinEmail = joinEmail;
    this.joinEmailDesc = joinEmailDesc;
    this.joinFirstName = joinFirstName;
    this.joinFirstNameDesc = joinFirstNameDesc;
    this.joinLastName = joinLastName;
    this.joinLastNameDesc = joinLastNameDesc;
    this.joinMessage = joinMessage;
    this.joinMessageDesc = joinMessageDesc;
    this.joinPhone = joinPhone;
    this.joinPhoneDesc = joinPhoneDesc;
    this.joinSelectFile = joinSelectFile;
    this.joinSubmit = joinSubmit;
    this.joinSubmitLayout = joinSubmitLayout;
    this.joinSubmitLeft = joinSubmitLeft;
    this.joinSubmitRight = joinSubmitRight;
    this.joinUploadLimit = joinUploadLimit;
    this.joinUploadTitle = joinUploadTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContact2Binding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the inflater has no container from which to build layout
    // parameters for the root, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContact2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the returned View is the layout's
    // own root, which bind needs, rather than the parent; attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_contact_2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContact2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID of the first
    // missing child for the message after the block. For example, if joinEmail is absent,
    // joinDescription is found, id becomes R.id.joinEmail, the check breaks out, and none of the
    // later children are looked up.
    missingId: {
      id = R.id.joinDescription;
      // findChildViewById returns null rather than throwing when no child has the ID, and the null
      // checks depend on that.
      TextView joinDescription = ViewBindings.findChildViewById(rootView, id);
      if (joinDescription == null) {
        break missingId;
      }

      id = R.id.joinEmail;
      EditText joinEmail = ViewBindings.findChildViewById(rootView, id);
      if (joinEmail == null) {
        break missingId;
      }

      id = R.id.joinEmailDesc;
      TextView joinEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (joinEmailDesc == null) {
        break missingId;
      }

      id = R.id.joinFirstName;
      EditText joinFirstName = ViewBindings.findChildViewById(rootView, id);
      if (joinFirstName == null) {
        break missingId;
      }

      id = R.id.joinFirstNameDesc;
      TextView joinFirstNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (joinFirstNameDesc == null) {
        break missingId;
      }

      id = R.id.joinLastName;
      EditText joinLastName = ViewBindings.findChildViewById(rootView, id);
      if (joinLastName == null) {
        break missingId;
      }

      id = R.id.joinLastNameDesc;
      TextView joinLastNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (joinLastNameDesc == null) {
        break missingId;
      }

      id = R.id.joinMessage;
      EditText joinMessage = ViewBindings.findChildViewById(rootView, id);
      if (joinMessage == null) {
        break missingId;
      }

      id = R.id.joinMessageDesc;
      TextView joinMessageDesc = ViewBindings.findChildViewById(rootView, id);
      if (joinMessageDesc == null) {
        break missingId;
      }

      id = R.id.joinPhone;
      EditText joinPhone = ViewBindings.findChildViewById(rootView, id);
      if (joinPhone == null) {
        break missingId;
      }

      id = R.id.joinPhoneDesc;
      TextView joinPhoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (joinPhoneDesc == null) {
        break missingId;
      }

      id = R.id.joinSelectFile;
      Button joinSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (joinSelectFile == null) {
        break missingId;
      }

      id = R.id.joinSubmit;
      Button joinSubmit = ViewBindings.findChildViewById(rootView, id);
      if (joinSubmit == null) {
        break missingId;
      }

      id = R.id.joinSubmitLayout;
      RelativeLayout joinSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinSubmitLayout == null) {
        break missingId;
      }

      id = R.id.joinSubmitLeft;
      ImageView joinSubmitLeft = ViewBindings.findChildViewById(rootView, id);
      if (joinSubmitLeft == null) {
        break missingId;
      }

      id = R.id.joinSubmitRight;
      ImageView joinSubmitRight = ViewBindings.findChildViewById(rootView, id);
      if (joinSubmitRight == null) {
        break missingId;
      }

      id = R.id.joinUploadLimit;
      TextView joinUploadLimit = ViewBindings.findChildViewById(rootView, id);
      if (joinUploadLimit == null) {
        break missingId;
      }

      id = R.id.joinUploadTitle;
      TextView joinUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (joinUploadTitle == null) {
        break missingId;
      }

      // This is reached only when all eighteen children were found; the cast requires the bound
      // view itself to be a ScrollView, and otherwise a ClassCastException is thrown here.
      return new FragmentContact2Binding((ScrollView) rootView, joinDescription, joinEmail,
          joinEmailDesc, joinFirstName, joinFirstNameDesc, joinLastName, joinLastNameDesc,
          joinMessage, joinMessageDesc, joinPhone, joinPhoneDesc, joinSelectFile, joinSubmit,
          joinSubmitLayout, joinSubmitLeft, joinSubmitRight, joinUploadLimit, joinUploadTitle);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its readable
    // resource name, so the exception message names the missing view instead of giving a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
