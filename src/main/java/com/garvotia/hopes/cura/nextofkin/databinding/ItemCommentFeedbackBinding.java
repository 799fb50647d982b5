/*
 * Inflates or wraps the item_comment_feedback layout and holds its date, reference number, status
 * and type text views plus the root LinearLayout. bind checks date, refNo, status and type in that
 * order and throws on the first one it cannot find, naming it by resource name. historyItemLayout
 * is filled with the root instead of by lookup. Both inflate overloads inflate without attaching
 * and then delegate to bind.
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

public final class ItemCommentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * The same view as rootView, because bind assigns the cast root rather than finding a child.
   */
  @NonNull
  public final LinearLayout historyItemLayout;

  @NonNull
  public final TextView refNo;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView type;

  private ItemCommentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout historyItemLayout, @NonNull TextView refNo, @NonNull TextView status,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.date = date;
    this.historyItemLayout = historyItemLayout;
    this.refNo = refNo;
    this.status = status;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams; attaching is done in the next step.
    View root = inflater.inflate(R.layout.item_comment_feedback, parent, false);
    // addView is called on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the message: with both refNo and type missing, the exception names refNo
      // and type is never checked.
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // Needs no null check, but a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout historyItemLayout = (LinearLayout) rootView;

      id = R.id.refNo;
      TextView refNo = rootView.findViewById(id);
      if (refNo == null) {
        break missingId;
      }

      // status is resolved through the R class of another package, so the layout must use that
      // same id value for this lookup to succeed.
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Both rootView and historyItemLayout receive the same cast root.
      return new ItemCommentFeedbackBinding((LinearLayout) rootView, date, historyItemLayout, refNo,
          status, type);
    }
    // id still holds the failed lookup's value, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
