/*
 * Binds the fragment_daily_report_list layout by pairing its RelativeLayout root with the one
 * child it looks up, a RecyclerView. inflate creates the tree and calls bind, and bind throws a
 * NullPointerException naming historyRecycler if that view is absent.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class FragmentDailyReportListBinding implements ViewBinding {
  /**
   * The same object as rootDailyReportList.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final RelativeLayout rootDailyReportList;

  private FragmentDailyReportListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView historyRecycler, @NonNull RelativeLayout rootDailyReportList) {
    this.rootView = rootView;
    this.historyRecycler = historyRecycler;
    this.rootDailyReportList = rootDailyReportList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_daily_report_list, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyReportListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.historyRecycler;
      RecyclerView historyRecycler = rootView.findViewById(id);
      if (historyRecycler == null) {
        break missingId;
      }

      // Cast from the argument without a lookup; a root of another type throws ClassCastException.
      RelativeLayout rootDailyReportList = (RelativeLayout) rootView;

      return new FragmentDailyReportListBinding((RelativeLayout) rootView, historyRecycler,
          rootDailyReportList);
    }
    // id is assigned only the historyRecycler id, so this message can only name that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
