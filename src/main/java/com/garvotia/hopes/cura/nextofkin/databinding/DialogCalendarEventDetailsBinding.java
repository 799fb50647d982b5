/*
 * Binds the dialog_calendar_event_details layout: a RelativeLayout root with a LinearLayout named
 * dynamicLayout, an okEventDetails button and a title. Inflating passes the root to bind, which
 * finds the three children in order and throws a NullPointerException naming the first missing id.
 * dynamicLayout and okEventDetails use ids from the com.garvotia.hopes.cura.nextofkin2.staging R
 * class, while title and the layout use this package's R.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class DialogCalendarEventDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final Button okEventDetails;

  @NonNull
  public final TextView title;

  private DialogCalendarEventDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dynamicLayout, @NonNull Button okEventDetails,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dynamicLayout = dynamicLayout;
    this.okEventDetails = okEventDetails;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_calendar_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarEventDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // These two staging ids find their views only when their values match ids in the inflated
      // layout.
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.dynamicLayout;
      LinearLayout dynamicLayout = rootView.findViewById(id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.okEventDetails;
      Button okEventDetails = rootView.findViewById(id);
      if (okEventDetails == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException.
      return new DialogCalendarEventDetailsBinding((RelativeLayout) rootView, dynamicLayout,
          okEventDetails, title);
    }
    // For example, a missing title after both staging lookups succeed leaves id at R.id.title,
    // whose name the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
