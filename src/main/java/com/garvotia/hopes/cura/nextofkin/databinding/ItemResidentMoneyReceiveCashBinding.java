/*
 * Binds the item_resident_money_receive_cash layout: a LinearLayout root with TextViews named
 * date, from and received. bind looks up date, from and received in that order and reuses the root
 * as historyItemLayout. It either returns a complete binding or throws a NullPointerException
 * naming the id that was not found. The inflate overloads load the layout and pass its root to
 * bind, so every binding they return has all four child fields set.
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

public final class ItemResidentMoneyReceiveCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView from;

  @NonNull
  public final LinearLayout historyItemLayout;

  @NonNull
  public final TextView received;

  private ItemResidentMoneyReceiveCashBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView from, @NonNull LinearLayout historyItemLayout,
      @NonNull TextView received) {
    this.rootView = rootView;
    this.date = date;
    this.from = from;
    this.historyItemLayout = historyItemLayout;
    this.received = received;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResidentMoneyReceiveCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResidentMoneyReceiveCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resident_money_receive_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResidentMoneyReceiveCashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      LinearLayout historyItemLayout = (LinearLayout) rootView;

      // Unlike date and from, the received id is taken from the nextofkin2.staging R class, and
      // that is the value looked up and, on failure, named in the message.
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.received;
      TextView received = rootView.findViewById(id);
      if (received == null) {
        break missingId;
      }

      return new ItemResidentMoneyReceiveCashBinding((LinearLayout) rootView, date, from,
          historyItemLayout, received);
    }
    // Runs only after a break; for example, with date and from found but received null, id holds
    // the received id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
