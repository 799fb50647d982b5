/*
 * Gives an invoice layout typed references to its history header and body, its invoice list, a
 * summary section and three text views for reference number, status and total. Callers either
 * inflate the layout, which forwards the root to bind, or call bind on a root they already have.
 * bind resolves the seven children in order and throws for the first id it cannot find, so any
 * binding it returns has all its fields set.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class FragmentResidentInvoiceNotUseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout historyHeaderLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RecyclerView invoicesRecycler;

  @NonNull
  public final TextView refNo;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView total;

  private FragmentResidentInvoiceNotUseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout historyHeaderLayout, @NonNull LinearLayout historyLayout,
      @NonNull RecyclerView invoicesRecycler, @NonNull TextView refNo, @NonNull TextView status,
      @NonNull LinearLayout summaryLayout, @NonNull TextView total) {
    this.rootView = rootView;
    this.historyHeaderLayout = historyHeaderLayout;
    this.historyLayout = historyLayout;
    this.invoicesRecycler = invoicesRecycler;
    this.refNo = refNo;
    this.status = status;
    this.summaryLayout = summaryLayout;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResidentInvoiceNotUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResidentInvoiceNotUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_resident_invoice_not_use, parent, false);
    // The inflater was told not to attach, so this is the only place the root joins parent; a null
    // parent here raises a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResidentInvoiceNotUseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below either continues or leaves this block; the constructor call at its end
    // runs only when none of the seven lookups returned null.
    missingId: {
      id = R.id.historyHeaderLayout;
      LinearLayout historyHeaderLayout = rootView.findViewById(id);
      if (historyHeaderLayout == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      LinearLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.invoicesRecycler;
      RecyclerView invoicesRecycler = rootView.findViewById(id);
      if (invoicesRecycler == null) {
        break missingId;
      }

      // Example: if the layout omits refNo, historyHeaderLayout, historyLayout and
      // invoicesRecycler are found, this lookup returns null, and the exception reports refNo's
      // resource name.
      id = R.id.refNo;
      TextView refNo = rootView.findViewById(id);
      if (refNo == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.summaryLayout;
      LinearLayout summaryLayout = rootView.findViewById(id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout throws a ClassCastException
      // after all lookups passed.
      return new FragmentResidentInvoiceNotUseBinding((RelativeLayout) rootView, historyHeaderLayout,
          historyLayout, invoicesRecycler, refNo, status, summaryLayout, total);
    }
    // The resource name, rather than the raw integer, makes the missing view identifiable from the
    // message alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
