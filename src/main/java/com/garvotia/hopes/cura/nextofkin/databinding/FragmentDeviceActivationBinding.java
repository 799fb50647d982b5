/*
 * Gives typed access to the views of the fragment_device_activation layout. inflate creates the
 * view tree and passes it to bind, which looks up each required child by ID and builds the holder.
 * The root must be a LinearLayout, and it is stored twice: as the private root that getRoot
 * returns and as the public rootDeviceActivation field. A binding is produced only when every
 * looked-up child exists; otherwise bind throws.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

/**
 * The constructor is private, so instances come only from the static factories, and every field is
 * final and set once.
 */
public final class FragmentDeviceActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceID;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView refreshStatus;

  @NonNull
  public final Button requestActivation;

  @NonNull
  public final LinearLayout rootDeviceActivation;

  private FragmentDeviceActivationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceID, @NonNull TextView deviceStatus,
      @NonNull ProgressBar progressBar, @NonNull ImageView refreshStatus,
      @NonNull Button requestActivation, @NonNull LinearLayout rootDeviceActivation) {
    this.rootView = rootView;
    this.deviceID = deviceID;
    this.deviceStatus = deviceStatus;
    this.progressBar = progressBar;
    this.refreshStatus = refreshStatus;
    this.requestActivation = requestActivation;
    this.rootDeviceActivation = rootDeviceActivation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_* attributes get no
    // container to turn into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the returned View is the layout root rather than the
    // parent; attaching is done separately below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceActivationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found, which skips the return and reaches the throw.
    missingId: {
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.deviceID;
      TextView deviceID = rootView.findViewById(id);
      if (deviceID == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.deviceStatus;
      TextView deviceStatus = rootView.findViewById(id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.refreshStatus;
      ImageView refreshStatus = rootView.findViewById(id);
      if (refreshStatus == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.requestActivation;
      Button requestActivation = rootView.findViewById(id);
      if (requestActivation == null) {
        break missingId;
      }

      // The root is itself the rootDeviceActivation view, so it is cast rather than looked up; a
      // root that is not a LinearLayout raises ClassCastException here.
      LinearLayout rootDeviceActivation = (LinearLayout) rootView;

      return new FragmentDeviceActivationBinding((LinearLayout) rootView, deviceID, deviceStatus,
          progressBar, refreshStatus, requestActivation, rootDeviceActivation);
    }
    // Turns the integer ID into a resource name of the form package:id/deviceStatus, so the
    // message names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
