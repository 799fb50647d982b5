/*
 * Gives the resident invoice fragment typed references to its header rows, its invoice list and
 * the three chips that act as tabs, inside the layout holding them. The inflate methods inflate
 * the layout and hand its root to bind, which can also be called on an existing root. bind checks
 * the seven children in declaration order and either builds the binding with all of them or throws
 * for the first one absent.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.garvotia.hopes.cura.nextofkin.R;

public final class FragmentResidentInvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout historyHeaderLayout;

  @NonNull
  public final RecyclerView invoicesRecycler;

  @NonNull
  public final Chip tabBillingPlan;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final Chip tabPaid;

  @NonNull
  public final Chip tabUnPaid;

  private FragmentResidentInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout historyHeaderLayout,
      @NonNull RecyclerView invoicesRecycler, @NonNull Chip tabBillingPlan,
      @NonNull LinearLayout tabLayout, @NonNull Chip tabPaid, @NonNull Chip tabUnPaid) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.historyHeaderLayout = historyHeaderLayout;
    this.invoicesRecycler = invoicesRecycler;
    this.tabBillingPlan = tabBillingPlan;
    this.tabLayout = tabLayout;
    this.tabPaid = tabPaid;
    this.tabUnPaid = tabUnPaid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResidentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is not attached and has no container-based
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResidentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_resident_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResidentInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks straight to the throw after this block, skipping every
    // later lookup.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.historyHeaderLayout;
      LinearLayout historyHeaderLayout = rootView.findViewById(id);
      if (historyHeaderLayout == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.invoicesRecycler;
      RecyclerView invoicesRecycler = rootView.findViewById(id);
      if (invoicesRecycler == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.tabBillingPlan;
      Chip tabBillingPlan = rootView.findViewById(id);
      if (tabBillingPlan == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Example: a layout lacking tabPaid passes the first five lookups, fails here, and the
      // exception then names tabPaid's id because id was set just before the lookup.
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.tabPaid;
      Chip tabPaid = rootView.findViewById(id);
      if (tabPaid == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.tabUnPaid;
      Chip tabUnPaid = rootView.findViewById(id);
      if (tabUnPaid == null) {
        break missingId;
      }

      // Casting the root requires it to be a RelativeLayout; another root type causes a
      // ClassCastException instead of a binding.
      return new FragmentResidentInvoiceBinding((RelativeLayout) rootView, headerLayout,
          historyHeaderLayout, invoicesRecycler, tabBillingPlan, tabLayout, tabPaid, tabUnPaid);
    }
    // Reached only by a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind and both inflate methods never return a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
