/*
 * Wraps the fragment_care_plan_list layout in typed, final references, including two nested
 * LayoutEmptyDataBinding objects built over subviews of the tree. inflate creates the layout and
 * hands its root to bind. bind searches for each required id in turn, builds the nested bindings
 * from the views it finds, and throws a NullPointerException naming the first id that is absent. A
 * returned instance therefore has every field set.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class FragmentCarePlanListBinding implements ViewBinding {
  /**
   * The same object as rootCarePlanList, since bind casts the one root it receives for both
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds a binding built over the view found at the emptyHistory id, not that view itself;
   * emptyPending follows the same pattern.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyHistory;

  @NonNull
  public final LayoutEmptyDataBinding emptyPending;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView historyConsentRecycler;

  @NonNull
  public final RecyclerView pendingConsentRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootCarePlanList;

  @NonNull
  public final LinearLayout secondHeaderLayout;

  @NonNull
  public final TextView titleCompleted;

  @NonNull
  public final TextView titlePending;

  /**
   * Private, so the only way to get an instance is through bind's complete set of checked lookups.
   */
  private FragmentCarePlanListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LayoutEmptyDataBinding emptyHistory,
      @NonNull LayoutEmptyDataBinding emptyPending, @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView historyConsentRecycler, @NonNull RecyclerView pendingConsentRecycler,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rootCarePlanList,
      @NonNull LinearLayout secondHeaderLayout, @NonNull TextView titleCompleted,
      @NonNull TextView titlePending) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyHistory = emptyHistory;
    this.emptyPending = emptyPending;
    this.headerLayout = headerLayout;
    this.historyConsentRecycler = historyConsentRecycler;
    this.pendingConsentRecycler = pendingConsentRecycler;
    this.progressBar = progressBar;
    this.rootCarePlanList = rootCarePlanList;
    this.secondHeaderLayout = secondHeaderLayout;
    this.titleCompleted = titleCompleted;
    this.titlePending = titlePending;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarePlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that the inflater returns the layout root, which bind
    // expects, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_care_plan_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarePlanListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.emptyHistory;
      // Fetched as a plain View, because only the nested binding built from it is kept.
      View emptyHistory = rootView.findViewById(id);
      if (emptyHistory == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutEmptyDataBinding.bind never receives null; any
      // exception it throws propagates out of this bind unchanged.
      LayoutEmptyDataBinding binding_emptyHistory = LayoutEmptyDataBinding.bind(emptyHistory);

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.emptyPending;
      View emptyPending = rootView.findViewById(id);
      if (emptyPending == null) {
        break missingId;
      }
      // Each nested binding is built over its own subview, so the two are separate objects even
      // though they share a type.
      LayoutEmptyDataBinding binding_emptyPending = LayoutEmptyDataBinding.bind(emptyPending);

      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.historyConsentRecycler;
      RecyclerView historyConsentRecycler = rootView.findViewById(id);
      if (historyConsentRecycler == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.pendingConsentRecycler;
      RecyclerView pendingConsentRecycler = rootView.findViewById(id);
      if (pendingConsentRecycler == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast from the argument rather than searched for; a root of another type throws
      // ClassCastException here.
      RelativeLayout rootCarePlanList = (RelativeLayout) rootView;

      id = R.id.secondHeaderLayout;
      LinearLayout secondHeaderLayout = rootView.findViewById(id);
      if (secondHeaderLayout == null) {
        break missingId;
      }

      id = R.id.titleCompleted;
      TextView titleCompleted = rootView.findViewById(id);
      if (titleCompleted == null) {
        break missingId;
      }

      id = R.id.titlePending;
      TextView titlePending = rootView.findViewById(id);
      if (titlePending == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as rootCarePlanList.
      return new FragmentCarePlanListBinding((RelativeLayout) rootView, contentLayout,
          binding_emptyHistory, binding_emptyPending, headerLayout, historyConsentRecycler,
          pendingConsentRecycler, progressBar, rootCarePlanList, secondHeaderLayout,
          titleCompleted, titlePending);
    }
    // If, say, pendingConsentRecycler were missing, the two nested bindings already built are
    // discarded, and the message ends in id/pendingConsentRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
