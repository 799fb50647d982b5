/*
 * Gives the resident money fragment typed references to its balance and total text views, its
 * filter spinner, list, progress bar, info icon and the layouts grouping them. Both inflate
 * methods inflate the layout and pass its root to bind, which can also bind an existing root. bind
 * looks up the children in declaration order and throws at the first missing id; the root itself
 * fills two slots, rootView and rootResidentMoney, with no lookup for the second. The returned
 * binding holds only final view references.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class FragmentResidentMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final LinearLayout columnAllLayout;

  @NonNull
  public final LinearLayout columnExpenseLayout;

  @NonNull
  public final LinearLayout columnReceiveLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final ImageView moneyHistoryInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner residentMoneyFilter;

  @NonNull
  public final RecyclerView residentMoneyRecycler;

  /**
   * Always the same object as rootView, because bind casts the root into this field rather than
   * finding a child.
   */
  @NonNull
  public final RelativeLayout rootResidentMoney;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView totalExpenses;

  @NonNull
  public final TextView totalReceived;

  private FragmentResidentMoneyBinding(@NonNull RelativeLayout rootView, @NonNull TextView balance,
      @NonNull LinearLayout columnAllLayout, @NonNull LinearLayout columnExpenseLayout,
      @NonNull LinearLayout columnReceiveLayout, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout historyLayout, @NonNull ImageView moneyHistoryInfo,
      @NonNull ProgressBar progressBar, @NonNull Spinner residentMoneyFilter,
      @NonNull RecyclerView residentMoneyRecycler, @NonNull RelativeLayout rootResidentMoney,
      @NonNull LinearLayout summaryLayout, @NonNull RelativeLayout titleLayout,
      @NonNull TextView totalExpenses, @NonNull TextView totalReceived) {
    this.rootView = rootView;
    this.balance = balance;
    this.columnAllLayout = columnAllLayout;
    this.columnExpenseLayout = columnExpenseLayout;
    this.columnReceiveLayout = columnReceiveLayout;
    this.contentLayout = contentLayout;
    this.historyLayout = historyLayout;
    this.moneyHistoryInfo = moneyHistoryInfo;
    this.progressBar = progressBar;
    this.residentMoneyFilter = residentMoneyFilter;
    this.residentMoneyRecycler = residentMoneyRecycler;
    this.rootResidentMoney = rootResidentMoney;
    this.summaryLayout = summaryLayout;
    this.titleLayout = titleLayout;
    this.totalExpenses = totalExpenses;
    this.totalReceived = totalReceived;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResidentMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout parameters until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResidentMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; passing parent only lets the root's layout
    // parameters be built, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_resident_money, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResidentMoneyBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup survives the break and can be
    // named in the exception.
    int id;
    missingId: {
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.balance;
      // findViewById searches rootView and its descendants; a match of a different view class
      // throws a ClassCastException here instead of returning null.
      TextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.columnAllLayout;
      LinearLayout columnAllLayout = rootView.findViewById(id);
      if (columnAllLayout == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.columnExpenseLayout;
      LinearLayout columnExpenseLayout = rootView.findViewById(id);
      if (columnExpenseLayout == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.columnReceiveLayout;
      LinearLayout columnReceiveLayout = rootView.findViewById(id);
      if (columnReceiveLayout == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.contentLayout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      LinearLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.moneyHistoryInfo;
      ImageView moneyHistoryInfo = rootView.findViewById(id);
      if (moneyHistoryInfo == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.residentMoneyFilter;
      Spinner residentMoneyFilter = rootView.findViewById(id);
      if (residentMoneyFilter == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.residentMoneyRecycler;
      RecyclerView residentMoneyRecycler = rootView.findViewById(id);
      if (residentMoneyRecycler == null) {
        break missingId;
      }

      // No lookup is made for this field: the root view itself is used, so there is no null check
      // and id is not changed. The cast runs before the summaryLayout, titleLayout and total
      // lookups, so a root that is not a RelativeLayout throws a ClassCastException here before
      // those views are checked.
      RelativeLayout rootResidentMoney = (RelativeLayout) rootView;

      id = R.id.summaryLayout;
      LinearLayout summaryLayout = rootView.findViewById(id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Example: with totalExpenses absent, the ten lookups above and the root cast succeed, this
      // lookup returns null, and the exception names totalExpenses.
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.totalExpenses;
      TextView totalExpenses = rootView.findViewById(id);
      if (totalExpenses == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.totalReceived;
      TextView totalReceived = rootView.findViewById(id);
      if (totalReceived == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the binding receives the same root
      // object twice: once for getRoot and once as rootResidentMoney.
      return new FragmentResidentMoneyBinding((RelativeLayout) rootView, balance, columnAllLayout,
          columnExpenseLayout, columnReceiveLayout, contentLayout, historyLayout, moneyHistoryInfo,
          progressBar, residentMoneyFilter, residentMoneyRecycler, rootResidentMoney, summaryLayout,
          titleLayout, totalExpenses, totalReceived);
    }
    // Reached only through a break, so id always holds the id that was not found, never one that
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means neither bind nor inflate can hand back a binding
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
