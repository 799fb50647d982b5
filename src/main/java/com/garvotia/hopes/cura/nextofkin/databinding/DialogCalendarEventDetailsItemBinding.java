/*
 * Binds the dialog_calendar_event_details_item layout: a LinearLayout root with seven TextViews
 * for an event's name, owner, date, start and end times, location and details. Inflating passes
 * the root to bind, which finds the seven views by id in a fixed order and reuses the root as
 * summaryLayout. It throws a NullPointerException naming the first id not found. All ids come from
 * this package's R.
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

public final class DialogCalendarEventDetailsItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventDetails;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventOwner;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView startTime;

  /**
   * summaryLayout is not a separate child; bind stores the root here, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout summaryLayout;

  private DialogCalendarEventDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endTime, @NonNull TextView eventDate, @NonNull TextView eventDetails,
      @NonNull TextView eventName, @NonNull TextView eventOwner, @NonNull TextView location,
      @NonNull TextView startTime, @NonNull LinearLayout summaryLayout) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.eventDate = eventDate;
    this.eventDetails = eventDetails;
    this.eventName = eventName;
    this.eventOwner = eventOwner;
    this.location = location;
    this.startTime = startTime;
    this.summaryLayout = summaryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarEventDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarEventDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_calendar_event_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarEventDetailsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The lookups run endTime, eventDate, eventDetails, eventName, eventOwner, location,
      // startTime, so when several views are missing, the message names the earliest in that
      // order.
      id = R.id.endTime;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.eventDate;
      TextView eventDate = rootView.findViewById(id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventDetails;
      TextView eventDetails = rootView.findViewById(id);
      if (eventDetails == null) {
        break missingId;
      }

      id = R.id.eventName;
      TextView eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.eventOwner;
      TextView eventOwner = rootView.findViewById(id);
      if (eventOwner == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // No lookup or null check is made: the root itself is used, and this cast throws
      // ClassCastException if the root is not a LinearLayout, before the constructor runs.
      LinearLayout summaryLayout = (LinearLayout) rootView;

      return new DialogCalendarEventDetailsItemBinding((LinearLayout) rootView, endTime, eventDate,
          eventDetails, eventName, eventOwner, location, startTime, summaryLayout);
    }
    // For example, if only startTime is missing, the first six lookups succeed, id ends at
    // R.id.startTime, and the message reports its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
