/*
 * Binds the item_resident_money_all layout: a LinearLayout root with TextViews for amount, date
 * and type. bind resolves amount, date and type by id in that order, aliases the root as
 * historyItemLayout, and returns the binding only when all three TextViews exist. On the first
 * absent one it throws a NullPointerException carrying that view's resource name. The inflate
 * methods differ only in whether a parent is supplied and whether the root is added to it.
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

public final class ItemResidentMoneyAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout historyItemLayout;

  @NonNull
  public final TextView type;

  private ItemResidentMoneyAllBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView date, @NonNull LinearLayout historyItemLayout, @NonNull TextView type) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.historyItemLayout = historyItemLayout;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResidentMoneyAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResidentMoneyAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, inflate uses it only to build the root's layout parameters; the root is
    // added afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_resident_money_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResidentMoneyAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // No id is set for this step, so a later break reports the id for type, not any id for
      // historyItemLayout.
      LinearLayout historyItemLayout = (LinearLayout) rootView;

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      return new ItemResidentMoneyAllBinding((LinearLayout) rootView, amount, date,
          historyItemLayout, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
