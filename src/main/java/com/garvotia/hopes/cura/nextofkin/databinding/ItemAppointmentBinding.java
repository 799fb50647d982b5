/*
 * Binds the appointment list item: a RelativeLayout root holding a CardView and five texts for
 * appointment, doctor, location, remarks and status. The inflate overloads produce the tree and
 * pass it to bind. bind checks the six ids in a fixed order and builds the binding only when all
 * six are present. The first missing id stops the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class ItemAppointmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appointment;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView doctor;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView status;

  private ItemAppointmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView appointment,
      @NonNull CardView cardView, @NonNull TextView doctor, @NonNull TextView location,
      @NonNull TextView remarks, @NonNull TextView status) {
    this.rootView = rootView;
    this.appointment = appointment;
    this.cardView = cardView;
    this.doctor = doctor;
    this.location = location;
    this.remarks = remarks;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the parent only supplies layout parameters and
    // bind always receives the item root.
    View root = inflater.inflate(R.layout.item_appointment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result at any check leaves the block at once, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.appointment;
      TextView appointment = rootView.findViewById(id);
      if (appointment == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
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

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a RelativeLayout, even if all six views
      // were found.
      return new ItemAppointmentBinding((RelativeLayout) rootView, appointment, cardView, doctor,
          location, remarks, status);
    }
    // With doctor and status both missing, the block is left at the doctor check, so the message
    // names doctor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
