/*
 * Inflates or wraps the item_care_plan_next_review layout and holds its date, reviewer and next
 * review date text views. Each inflate path inflates without attaching, optionally adds the root
 * to a parent and then calls bind. bind resolves the views one at a time and builds the holder
 * only if all three are found. On the first miss it throws a NullPointerException carrying the
 * missing view's resource name.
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

public final class ItemCarePlanNextReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView nextReviewBy;

  @NonNull
  public final TextView nextReviewDate;

  /**
   * Private, so bind is the only way to obtain an instance and every field is checked non-null
   * first.
   */
  private ItemCarePlanNextReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView nextReviewBy, @NonNull TextView nextReviewDate) {
    this.rootView = rootView;
    this.date = date;
    this.nextReviewBy = nextReviewBy;
    this.nextReviewDate = nextReviewDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarePlanNextReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarePlanNextReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams from that parent while keeping
    // the inflated root as the return value.
    View root = inflater.inflate(R.layout.item_care_plan_next_review, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarePlanNextReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is date, nextReviewBy, nextReviewDate; for example, if only nextReviewDate is
      // missing, the first two succeed and the message names nextReviewDate.
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.nextReviewBy;
      TextView nextReviewBy = rootView.findViewById(id);
      if (nextReviewBy == null) {
        break missingId;
      }

      id = R.id.nextReviewDate;
      TextView nextReviewDate = rootView.findViewById(id);
      if (nextReviewDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemCarePlanNextReviewBinding((LinearLayout) rootView, date, nextReviewBy,
          nextReviewDate);
    }
    // Builds the error text from the id of the failed lookup, which the labelled break leaves in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
