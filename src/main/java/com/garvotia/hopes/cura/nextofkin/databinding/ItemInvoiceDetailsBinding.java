/*
 * Holds typed references to the views of the item_invoice_details layout: a LinearLayout root and
 * five TextViews for amount, description, period, price and qty. Both inflate methods inflate that
 * layout and hand the root to bind. bind looks up each child by id and builds the binding only if
 * all of them are found; otherwise it throws with the resource name of the missing id. The
 * historyItemLayout field is the root itself, so the binding's two LinearLayout references point
 * to the same object.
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

public final class ItemInvoiceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout historyItemLayout;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView qty;

  private ItemInvoiceDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView description, @NonNull LinearLayout historyItemLayout,
      @NonNull TextView period, @NonNull TextView price, @NonNull TextView qty) {
    this.rootView = rootView;
    this.amount = amount;
    this.description = description;
    this.historyItemLayout = historyItemLayout;
    this.period = period;
    this.price = price;
    this.qty = qty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout parameters and the call returns the item's own root rather than the parent.
    // Attaching, when asked, is done separately by addView, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_invoice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // No lookup here: the root is cast to LinearLayout and serves as historyItemLayout, so a
      // root of another type fails with ClassCastException rather than the missing-view exception.
      LinearLayout historyItemLayout = (LinearLayout) rootView;

      id = R.id.period;
      TextView period = rootView.findViewById(id);
      if (period == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = rootView.findViewById(id);
      if (qty == null) {
        break missingId;
      }

      return new ItemInvoiceDetailsBinding((LinearLayout) rootView, amount, description,
          historyItemLayout, period, price, qty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
