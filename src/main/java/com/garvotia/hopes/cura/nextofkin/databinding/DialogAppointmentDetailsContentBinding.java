/*
 * Binds the dialog_appointment_details_content layout: a LinearLayout root with five TextViews for
 * appointment, doctor, location, remarks and status. Inflating passes the root to bind, which
 * finds the five views in that order and throws a NullPointerException naming the first id it
 * misses. Four ids come from this package's R, and status comes from the
 * com.garvotia.hopes.cura.nextofkin2.staging R class.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class DialogAppointmentDetailsContentBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextView appointment;

  @NonNull
  public final TextView doctor;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView status;

  private DialogAppointmentDetailsContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appointment, @NonNull TextView doctor, @NonNull TextView location,
      @NonNull TextView remarks, @NonNull TextView status) {
    this.rootView = rootView;
    this.appointment = appointment;
    this.doctor = doctor;
    this.location = location;
    this.remarks = remarks;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointmentDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_appointment_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointmentDetailsContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.appointment;
      TextView appointment = rootView.findViewById(id);
      if (appointment == null) {
        break missingId;
      }

      id = R.id.doctor;
      TextView doctor = rootView.findViewById(id);
      if (doctor == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = rootView.findViewById(id);
      if (remarks == null) {
        break missingId;
      }

      // The view is found only if this staging id value matches the id in the inflated layout;
      // otherwise control breaks to the throw below with this id.
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogAppointmentDetailsContentBinding((LinearLayout) rootView, appointment,
          doctor, location, remarks, status);
    }
    // If, say, doctor and location are found but remarks is not, id holds the remarks value, and
    // the message shows its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
