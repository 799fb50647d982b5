/*
 * Supplies typed references to the fragment_incident_report_list views: a header container, the
 * incident RecyclerView and a progress bar under a RelativeLayout root. inflate builds the tree
 * and hands it to bind, which resolves each child in turn and throws at the first one missing. The
 * root is returned by getRoot and is also exposed as rootIncidentReportList, so both refer to the
 * same view.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class FragmentIncidentReportListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView incidentListRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootIncidentReportList;

  private FragmentIncidentReportListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull RecyclerView incidentListRecycler,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rootIncidentReportList) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.incidentListRecycler = incidentListRecycler;
    this.progressBar = progressBar;
    this.rootIncidentReportList = rootIncidentReportList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree; to show it, the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is always the layout root; a non-null parent
    // still supplies the LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_incident_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentReportListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run header, then recycler, then progress bar; for example, if the recycler and the
    // progress bar are both absent, the break happens at incidentListRecycler and that name is
    // reported.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.incidentListRecycler;
      RecyclerView incidentListRecycler = rootView.findViewById(id);
      if (incidentListRecycler == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root needs no lookup because it is the rootIncidentReportList view; the cast fails if
      // the layout root is not a RelativeLayout.
      RelativeLayout rootIncidentReportList = (RelativeLayout) rootView;

      return new FragmentIncidentReportListBinding((RelativeLayout) rootView, headerLayout,
          incidentListRecycler, progressBar, rootIncidentReportList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
