/*
 * Inflates or wraps the item_care_plan_pending layout and holds its care plan name and date text
 * views and the root LinearLayout. The inflate overloads inflate without attaching, optionally add
 * the root to a parent, and hand it to bind. bind finds the two text views in order and throws
 * with the first missing view's resource name. The layout field is the root itself.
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

public final class ItemCarePlanPendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carePlanName;

  @NonNull
  public final TextView date;

  /**
   * The same view as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout historyItemLayout;

  private ItemCarePlanPendingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carePlanName, @NonNull TextView date,
      @NonNull LinearLayout historyItemLayout) {
    this.rootView = rootView;
    this.carePlanName = carePlanName;
    this.date = date;
    this.historyItemLayout = historyItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarePlanPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarePlanPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only provides LayoutParams; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_care_plan_pending, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarePlanPendingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // carePlanName is checked before date, so when both are missing only carePlanName is
      // reported.
      id = R.id.carePlanName;
      TextView carePlanName = rootView.findViewById(id);
      if (carePlanName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // A root of any other type causes a ClassCastException here rather than the missing-view
      // exception.
      LinearLayout historyItemLayout = (LinearLayout) rootView;

      return new ItemCarePlanPendingBinding((LinearLayout) rootView, carePlanName, date,
          historyItemLayout);
    }
    // id holds the failed lookup's value at this point, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
