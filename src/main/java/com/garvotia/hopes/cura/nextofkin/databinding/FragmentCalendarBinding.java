/*
 * Gives typed, non-null access to the views of the calendar layout, so calling code does not look
 * each one up itself. The inflate overloads inflate the layout resource and pass its root to bind.
 * bind searches for each required child by id in a fixed order, throws a named error at the first
 * one it cannot find, and otherwise builds the binding through the private constructor. The outer
 * view is a RelativeLayout. The CoordinatorLayout that holds the app bar, calendar and scroll area
 * is a child found by id, not the root. Callers display getRoot and then read the final fields.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvotia.hopes.cura.nextofkin.R;
import com.applandeo.materialcalendarview.CalendarView;

public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * The inflated RelativeLayout root; bind passes this same object as rootCalendar, so the two
   * fields are identical.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButtonToggleGroup buttonToggle;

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
  public final Button emotion;

  @NonNull
  public final Button event;

  @NonNull
  public final FloatingActionButton info;

  @NonNull
  public final Button menu;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rootCalendar;

  /**
   * Unlike rootCalendar, this is a descendant looked up by id, so it is a different object from
   * the root and is checked for null like the other views.
   */
  @NonNull
  public final CoordinatorLayout rootCalendarLayout;

  /**
   * Private, so instances exist only after bind has found every view; no field is reassigned
   * afterwards.
   */
  private FragmentCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButtonToggleGroup buttonToggle,
      @NonNull ConstraintLayout calendarChildHeader, @NonNull Toolbar calendarToolBar,
      @NonNull TextView calendarToolBarText, @NonNull CalendarView calendarView,
      @NonNull ImageButton childForwardButton, @NonNull ImageButton childPreviousButton,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout dynamicLayout, @NonNull Button emotion, @NonNull Button event,
      @NonNull FloatingActionButton info, @NonNull Button menu,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rootCalendar,
      @NonNull CoordinatorLayout rootCalendarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonToggle = buttonToggle;
    this.calendarChildHeader = calendarChildHeader;
    this.calendarToolBar = calendarToolBar;
    this.calendarToolBarText = calendarToolBarText;
    this.calendarView = calendarView;
    this.childForwardButton = childForwardButton;
    this.childPreviousButton = childPreviousButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.dynamicLayout = dynamicLayout;
    this.emotion = emotion;
    this.event = event;
    this.info = info;
    this.menu = menu;
    this.nestedScrollView = nestedScrollView;
    this.rootCalendar = rootCalendar;
    this.rootCalendarLayout = rootCalendarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are ignored and nothing is
    // attached, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because LayoutInflater would otherwise return the parent,
    // while bind must receive the inflated root.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Labelled block: any failed lookup breaks out to the throw after it, with id left at that
    // lookup's id. Because the checks stop at the first null, only one missing view is ever
    // reported. For example, if the three views before it resolve but buttonToggle cannot be
    // found, id holds buttonToggle's id and no later view is searched.
    missingId: {
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonToggle;
      MaterialButtonToggleGroup buttonToggle = rootView.findViewById(id);
      if (buttonToggle == null) {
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

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.emotion;
      Button emotion = rootView.findViewById(id);
      if (emotion == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.event;
      Button event = rootView.findViewById(id);
      if (event == null) {
        break missingId;
      }

      id = R.id.info;
      FloatingActionButton info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.menu;
      Button menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Cast before the rootCalendarLayout lookup, so a root of the wrong type fails here with
      // ClassCastException before any later view is checked.
      RelativeLayout rootCalendar = (RelativeLayout) rootView;

      // Searched from the root like the other views, because this CoordinatorLayout sits below the
      // RelativeLayout rather than being the root itself.
      id = R.id.rootCalendarLayout;
      CoordinatorLayout rootCalendarLayout = rootView.findViewById(id);
      if (rootCalendarLayout == null) {
        break missingId;
      }

      // rootView and rootCalendar receive the same cast object; the order of arguments must match
      // the constructor's parameter list, since several parameters share a type.
      return new FragmentCalendarBinding((RelativeLayout) rootView, appBarLayout, buttonToggle,
          calendarChildHeader, calendarToolBar, calendarToolBarText, calendarView,
          childForwardButton, childPreviousButton, collapsingToolbarLayout, dynamicLayout, emotion,
          event, info, menu, nestedScrollView, rootCalendar, rootCalendarLayout);
    }
    // Reached only via a break. getResourceName expands the int id into package:type/entry form so
    // the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
