/*
 * Inflates or wraps the item_care_plan_history layout and holds its care plan name, date and
 * discussion method text views along with the root LinearLayout. bind looks up the three text
 * views in order and stops at the first one it cannot find, throwing with that view's resource
 * name. historyItemLayout is not searched for; it is the root itself. Both inflate overloads
 * inflate without attaching and then delegate to bind.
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

public final class ItemCarePlanHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carePlanName;

  @NonNull
  public final TextView date;

  /**
   * Refers to the same view as rootView, because bind assigns the root to it instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout historyItemLayout;

  @NonNull
  public final TextView methodOfDiscussion;

  private ItemCarePlanHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carePlanName, @NonNull TextView date,
      @NonNull LinearLayout historyItemLayout, @NonNull TextView methodOfDiscussion) {
    this.rootView = rootView;
    this.carePlanName = carePlanName;
    this.date = date;
    this.historyItemLayout = historyItemLayout;
    this.methodOfDiscussion = methodOfDiscussion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarePlanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarePlanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; any attaching happens in the next step, so the
    // returned root is the inflated layout.
    View root = inflater.inflate(R.layout.item_care_plan_history, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarePlanHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order is carePlanName, date, methodOfDiscussion; if date is absent, the thrown message
      // names date and methodOfDiscussion is never checked.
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

      // Needs no lookup or null check, but the cast throws ClassCastException when the root is not
      // a LinearLayout.
      LinearLayout historyItemLayout = (LinearLayout) rootView;

      id = R.id.methodOfDiscussion;
      TextView methodOfDiscussion = rootView.findViewById(id);
      if (methodOfDiscussion == null) {
        break missingId;
      }

      return new ItemCarePlanHistoryBinding((LinearLayout) rootView, carePlanName, date,
          historyItemLayout, methodOfDiscussion);
    }
    // id still holds the value of the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
