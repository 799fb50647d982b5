/*
 * Binds a calendar event detail item: a RelativeLayout root with a CardView, seven texts for the
 * event's times, date, details, name, owner and location, and a LinearLayout summary section.
 * Inflating and binding an existing tree both end in bind. bind looks up the nine views in a fixed
 * order and returns a binding only when every one is found. The first lookup that returns null
 * ends the search and is reported by resource name in a NullPointerException.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class ItemCalendarEventDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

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

  @NonNull
  public final LinearLayout summaryLayout;

  /**
   * Private, so a binding can only come from bind after all nine lookups succeed. The public
   * fields are final and keep the views given here.
   */
  private ItemCalendarEventDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull TextView endTime, @NonNull TextView eventDate,
      @NonNull TextView eventDetails, @NonNull TextView eventName, @NonNull TextView eventOwner,
      @NonNull TextView location, @NonNull TextView startTime,
      @NonNull LinearLayout summaryLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. The
    // attach flag stays false so the returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_calendar_event_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarEventDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block holds the nine lookups; breaking out skips the constructor and goes
    // straight to the error path with id set to the failing id.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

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

      id = R.id.summaryLayout;
      LinearLayout summaryLayout = rootView.findViewById(id);
      if (summaryLayout == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws ClassCastException
      // after all nine lookups have passed.
      return new ItemCalendarEventDetailBinding((RelativeLayout) rootView, cardView, endTime,
          eventDate, eventDetails, eventName, eventOwner, location, startTime, summaryLayout);
    }
    // Only one id is reported per failure: with endTime and location both missing, the endTime
    // check comes first, so the message names endTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
