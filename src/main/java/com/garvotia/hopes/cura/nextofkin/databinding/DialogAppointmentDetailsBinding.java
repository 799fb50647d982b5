/*
 * Binds the dialog_appointment_details layout, whose RelativeLayout root holds a close icon, a
 * LinearLayout named dynamicLayout, a ScrollView and a title. Inflating passes the root to bind,
 * which looks up four children by id and reuses the root itself as rootAppointmentDetails. It
 * throws a NullPointerException naming the first id not found. close and dynamicLayout use ids
 * from the com.garvotia.hopes.cura.nextofkin2.staging R class, while the layout, scrollView and
 * title use this package's R.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class DialogAppointmentDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final RelativeLayout rootAppointmentDetails;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  private DialogAppointmentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull LinearLayout dynamicLayout,
      @NonNull RelativeLayout rootAppointmentDetails, @NonNull ScrollView scrollView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.dynamicLayout = dynamicLayout;
    this.rootAppointmentDetails = rootAppointmentDetails;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the root only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_appointment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointmentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Each of these two lookups finds its view only when the staging id value matches an id in
      // the inflated layout.
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.dynamicLayout;
      LinearLayout dynamicLayout = rootView.findViewById(id);
      if (dynamicLayout == null) {
        break missingId;
      }

      // No lookup is made: the root is this view, so rootView and rootAppointmentDetails are the
      // same RelativeLayout. A root of another type throws ClassCastException here.
      RelativeLayout rootAppointmentDetails = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogAppointmentDetailsBinding((RelativeLayout) rootView, close, dynamicLayout,
          rootAppointmentDetails, scrollView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
