/*
 * Binds the item_resident_money_receive_expense layout: a LinearLayout root with TextViews named
 * date, payment and purpose. bind finds date, aliases the root as historyItemLayout, then finds
 * payment and purpose, and builds the binding only if all three TextViews are present. Any null
 * lookup jumps past the constructor to the code that throws with the missing id's resource name.
 * inflate loads the layout, optionally attaches it to a parent, and returns whatever bind
 * produces.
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

public final class ItemResidentMoneyReceiveExpenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout historyItemLayout;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView purpose;

  private ItemResidentMoneyReceiveExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull LinearLayout historyItemLayout,
      @NonNull TextView payment, @NonNull TextView purpose) {
    this.rootView = rootView;
    this.date = date;
    this.historyItemLayout = historyItemLayout;
    this.payment = payment;
    this.purpose = purpose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResidentMoneyReceiveExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResidentMoneyReceiveExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resident_money_receive_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResidentMoneyReceiveExpenseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      LinearLayout historyItemLayout = (LinearLayout) rootView;

      // payment and purpose both use ids from the nextofkin2.staging R class, while date uses the
      // imported R; the message names whichever of these ids failed.
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.payment;
      TextView payment = rootView.findViewById(id);
      if (payment == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.purpose;
      TextView purpose = rootView.findViewById(id);
      if (purpose == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null, so all @NonNull fields of the new binding hold
      // views.
      return new ItemResidentMoneyReceiveExpenseBinding((LinearLayout) rootView, date,
          historyItemLayout, payment, purpose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
