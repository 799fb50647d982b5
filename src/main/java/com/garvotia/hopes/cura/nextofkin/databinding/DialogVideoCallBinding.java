/*
 * Binds the views of the video call dialog layout: frames that hold local, dialing and remote
 * video, checkboxes for muting camera and microphone and switching camera, a resident image, a
 * cancel card and the footer. One field is a nested binding for an included calling layout, built
 * by this class's bind from the view found under its id. Callers inflate through the inflate
 * overloads or call bind on an existing root, which fails with NullPointerException naming the
 * first missing id. The root is exposed both through getRoot and as rootVideoCall.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

/**
 * A view binding class for the layout R.layout.dialog_video_call.
 */
public final class DialogVideoCallBinding implements ViewBinding {
/**
 * Same object as rootVideoCall; bind passes the root view for both.
 */
@NonNull private final RelativeLayout rootView;

  /** The root view of the {@code R.layout.dialog_video_call}. */
  @NonNull public final RelativeLayout rootVideoCall;

  /**
   * Holds a binding over the view found under R.id.callingLayout instead of exposing that view as
   * a plain View.
   */
  @NonNull public final LayoutCallingResidentBinding callingLayout;

  @NonNull public final CardView cancelCallLayout;

  @NonNull public final FrameLayout dialingLocalVideoLayout;

  @NonNull public final LinearLayout footerLayout;

  @NonNull public final FrameLayout localVideoLayout;

  @NonNull public final CheckBox muteCamera;

  @NonNull public final CheckBox muteMic;

  @NonNull public final FrameLayout remoteVideoLayout;

  @NonNull public final ImageView residentImage;

  @NonNull public final CheckBox switchCamera;

  private DialogVideoCallBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCallingResidentBinding callingLayout,
      @NonNull CardView cancelCallLayout, @NonNull FrameLayout dialingLocalVideoLayout,
      @NonNull LinearLayout footerLayout, @NonNull FrameLayout localVideoLayout,
      @NonNull CheckBox muteCamera, @NonNull CheckBox muteMic,
      @NonNull FrameLayout remoteVideoLayout, @NonNull ImageView residentImage,
      @NonNull RelativeLayout rootVideoCall, @NonNull CheckBox switchCamera) {
    this.rootView = rootView;
    this.rootVideoCall = rootVideoCall;
    this.callingLayout = callingLayout;
    this.cancelCallLayout = cancelCallLayout;
    this.dialingLocalVideoLayout = dialingLocalVideoLayout;
    this.footerLayout = footerLayout;
    this.localVideoLayout = localVideoLayout;
    this.muteCamera = muteCamera;
    this.muteMic = muteMic;
    this.remoteVideoLayout = remoteVideoLayout;
    this.residentImage = residentImage;
    this.switchCamera = switchCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually so bind gets the layout root; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCallBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break here with id set to the missing view's id, which the code after the
    // block turns into the exception message.
    missingId: {
      id = R.id.callingLayout;
      View callingLayout = rootView.findViewById(id);
      if (callingLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before any later lookup runs,
      // so it exists only once callingLayout itself was present.
      LayoutCallingResidentBinding binding_callingLayout = LayoutCallingResidentBinding.bind(callingLayout);

      id = R.id.cancelCallLayout;
      CardView cancelCallLayout = rootView.findViewById(id);
      if (cancelCallLayout == null) {
        break missingId;
      }

      id = R.id.dialingLocalVideoLayout;
      FrameLayout dialingLocalVideoLayout = rootView.findViewById(id);
      if (dialingLocalVideoLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.localVideoLayout;
      FrameLayout localVideoLayout = rootView.findViewById(id);
      if (localVideoLayout == null) {
        break missingId;
      }

      id = R.id.muteCamera;
      CheckBox muteCamera = rootView.findViewById(id);
      if (muteCamera == null) {
        break missingId;
      }

      id = R.id.muteMic;
      CheckBox muteMic = rootView.findViewById(id);
      if (muteMic == null) {
        break missingId;
      }

      id = R.id.remoteVideoLayout;
      FrameLayout remoteVideoLayout = rootView.findViewById(id);
      if (remoteVideoLayout == null) {
        break missingId;
      }

      id = R.id.residentImage;
      ImageView residentImage = rootView.findViewById(id);
      if (residentImage == null) {
        break missingId;
      }

      // No lookup is needed for the root; the cast throws ClassCastException if the inflated root
      // is not a RelativeLayout.
      RelativeLayout rootVideoCall = (RelativeLayout) rootView;

      id = R.id.switchCamera;
      CheckBox switchCamera = rootView.findViewById(id);
      if (switchCamera == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootVideoCall, which the constructor stores
      // in separate fields.
      return new DialogVideoCallBinding((RelativeLayout) rootView, binding_callingLayout,
          cancelCallLayout, dialingLocalVideoLayout, footerLayout, localVideoLayout, muteCamera,
          muteMic, remoteVideoLayout, residentImage, rootVideoCall, switchCamera);
    }
    // For example, if muteMic is absent, id is R.id.muteMic here and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
