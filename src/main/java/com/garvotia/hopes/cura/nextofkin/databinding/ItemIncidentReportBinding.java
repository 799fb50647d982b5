/*
 * Inflates or wraps the item_incident_report layout and holds its date, reference number, status
 * and type text views plus the root LinearLayout. bind checks the four text views in order and
 * throws on the first one it cannot find, naming it by resource name. historyItemLayout is the
 * root itself. Both inflate overloads inflate without attaching, optionally add the root to a
 * parent, and delegate to bind.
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

public final class ItemIncidentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * The same view as rootView; bind assigns the cast root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout historyItemLayout;

  @NonNull
  public final TextView refNo;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView type;

  private ItemIncidentReportBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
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
  public static ItemIncidentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams, so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_incident_report, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is date, refNo, status, type; for example, a layout lacking only type
      // passes three checks and then reports type.
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // Needs no lookup, but the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout historyItemLayout = (LinearLayout) rootView;

      id = R.id.refNo;
      TextView refNo = rootView.findViewById(id);
      if (refNo == null) {
        break missingId;
      }

      // status is read from the R class of another package, so the layout must use that same id
      // value for the lookup to succeed.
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

      // Both rootView and historyItemLayout receive the same root object.
      return new ItemIncidentReportBinding((LinearLayout) rootView, date, historyItemLayout, refNo,
          status, type);
    }
    // id still holds the value from the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
