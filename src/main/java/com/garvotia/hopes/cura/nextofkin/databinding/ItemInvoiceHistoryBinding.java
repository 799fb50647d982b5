/*
 * Binds the item_invoice_history layout: a LinearLayout root with TextViews for amount, date and
 * invoiceNo. inflate loads the layout and passes its root to bind, which checks the children in
 * the order amount, date, invoiceNo. It returns a binding only when every one is present; the
 * first missing id stops the search and is named in the thrown NullPointerException.
 * historyItemLayout and the private root refer to the same view.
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

public final class ItemInvoiceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout historyItemLayout;

  @NonNull
  public final TextView invoiceNo;

  private ItemInvoiceHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView date, @NonNull LinearLayout historyItemLayout,
      @NonNull TextView invoiceNo) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.historyItemLayout = historyItemLayout;
    this.invoiceNo = invoiceNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceHistoryBinding bind(@NonNull View rootView) {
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

      // historyItemLayout is the root cast, not looked up, so it needs no null check and sets no
      // id; a break after this line still reports the id of the view that failed.
      LinearLayout historyItemLayout = (LinearLayout) rootView;

      id = R.id.invoiceNo;
      TextView invoiceNo = rootView.findViewById(id);
      if (invoiceNo == null) {
        break missingId;
      }

      return new ItemInvoiceHistoryBinding((LinearLayout) rootView, amount, date, historyItemLayout,
          invoiceNo);
    }
    // For example, if amount and date are found but invoiceNo is not, id still holds
    // R.id.invoiceNo here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
