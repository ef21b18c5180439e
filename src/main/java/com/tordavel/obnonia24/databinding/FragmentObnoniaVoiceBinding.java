/*
 * Binds the three views of R.layout.fragment_obnonia_voice (an image, a name and a role) in the
 * same way as the larger fragment binding. inflate builds the tree and passes its root to bind.
 * bind looks up each ID below that root and either returns the populated binding or throws, naming
 * the first ID it did not find.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Same contract as FragmentObnoniaBinding, for R.layout.fragment_obnonia_voice: every field is
 * non-null once built.
 */
public final class FragmentObnoniaVoiceBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so this layout's root element must be of
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView voiceImage;

  @NonNull
  public final TextView voiceName;

  @NonNull
  public final TextView voiceRole;

  private FragmentObnoniaVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView voiceImage, @NonNull TextView voiceName,
      @NonNull TextView voiceRole) {
    this.rootView = rootView;
    this.voiceImage = voiceImage;
    this.voiceName = voiceName;
    this.voiceRole = voiceRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObnoniaVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are built from the root element's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObnoniaVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, so the RelativeLayout cast in bind applies
    // to it; attaching is done separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_obnonia_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObnoniaVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order voiceImage, voiceName, voiceRole, and the first one missing is the
    // one reported.
    missingId: {
      id = R.id.voiceImage;
      CircleImageView voiceImage = ViewBindings.findChildViewById(rootView, id);
      if (voiceImage == null) {
        break missingId;
      }

      id = R.id.voiceName;
      TextView voiceName = ViewBindings.findChildViewById(rootView, id);
      if (voiceName == null) {
        break missingId;
      }

      id = R.id.voiceRole;
      TextView voiceRole = ViewBindings.findChildViewById(rootView, id);
      if (voiceRole == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new FragmentObnoniaVoiceBinding((RelativeLayout) rootView, voiceImage, voiceName,
          voiceRole);
    }
    // id still holds the failing lookup's ID after the break, and it becomes the full resource
    // name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
