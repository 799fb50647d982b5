/*
 * Gives typed, non-null access to the views of the appointment layout, so calling code does not
 * look each one up itself. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind finds each required child by id, stops with a named error at the
 * first one that is absent, and hands them all to the private constructor. Callers show the tree
 * through getRoot and then read the public final fields, which never change after construction.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvotia.hopes.cura.nextofkin.R;
import com.applandeo.materialcalendarview.CalendarView;

public final class FragmentAppointmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind stores this same object in rootAppointment as well, so both
   * fields refer to one CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout calendarChildHeader;

  @NonNull
  public final Toolbar calendarToolBar;

  @NonNull
  public final TextView calendarToolBarText;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageButton childForwardButton;

  @NonNull
  public final ImageButton childPreviousButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final FloatingActionButton info;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Not looked up by id: bind casts the root view into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootAppointment;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found before it is stored here.
   */
  private FragmentAppointmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout calendarChildHeader,
      @NonNull Toolbar calendarToolBar, @NonNull TextView calendarToolBarText,
      @NonNull CalendarView calendarView, @NonNull ImageButton childForwardButton,
      @NonNull ImageButton childPreviousButton,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout dynamicLayout, @NonNull FloatingActionButton info,
      @NonNull NestedScrollView nestedScrollView, @NonNull CoordinatorLayout rootAppointment) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.calendarChildHeader = calendarChildHeader;
    this.calendarToolBar = calendarToolBar;
    this.calendarToolBarText = calendarToolBarText;
    this.calendarView = calendarView;
    this.childForwardButton = childForwardButton;
    this.childPreviousButton = childPreviousButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.dynamicLayout = dynamicLayout;
    this.info = info;
    this.nestedScrollView = nestedScrollView;
    this.rootAppointment = rootAppointment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the root element, and
    // nothing is attached; the caller must place getRoot() into the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the new root, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.fragment_appointment, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below while id still holds that
    // lookup's id. Lookups run in a fixed order and stop at the first missing view, so only that
    // one is reported. For example, if appBarLayout is found but calendarChildHeader is not, the
    // message names calendarChildHeader and the later views are never searched.
    missingId: {
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.calendarChildHeader;
      ConstraintLayout calendarChildHeader = rootView.findViewById(id);
      if (calendarChildHeader == null) {
        break missingId;
      }

      id = R.id.calendarToolBar;
      Toolbar calendarToolBar = rootView.findViewById(id);
      if (calendarToolBar == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.calendarToolBarText;
      TextView calendarToolBarText = rootView.findViewById(id);
      if (calendarToolBarText == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.childForwardButton;
      ImageButton childForwardButton = rootView.findViewById(id);
      if (childForwardButton == null) {
        break missingId;
      }

      id = R.id.childPreviousButton;
      ImageButton childPreviousButton = rootView.findViewById(id);
      if (childPreviousButton == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.dynamicLayout;
      LinearLayout dynamicLayout = rootView.findViewById(id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.info;
      FloatingActionButton info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a CoordinatorLayout ends in
      // ClassCastException rather than the missing-view error.
      CoordinatorLayout rootAppointment = (CoordinatorLayout) rootView;

      // The root is cast a second time for the rootView field, which gives two fields holding the
      // same object.
      return new FragmentAppointmentBinding((CoordinatorLayout) rootView, appBarLayout,
          calendarChildHeader, calendarToolBar, calendarToolBarText, calendarView,
          childForwardButton, childPreviousButton, collapsingToolbarLayout, dynamicLayout, info,
          nestedScrollView, rootAppointment);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
