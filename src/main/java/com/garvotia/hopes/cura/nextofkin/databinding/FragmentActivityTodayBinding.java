/*
 * Binds the views of the activity-today fragment layout, whose CoordinatorLayout root holds a
 * collapsing app bar with a toolbar and its text, a calendar view, forward and previous image
 * buttons in a header, a nested scroll view with a dynamic linear layout, and a floating info
 * button. Callers use either inflate overload, which inflates the layout and passes its root to
 * bind, or call bind on an existing root. bind looks up eleven children in a fixed order and
 * throws NullPointerException naming the first one missing, so a returned binding holds only
 * non-null views. The root is exposed through getRoot and again as rootActivityToday.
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

/**
 * A view binding class for the layout R.layout.fragment_activity_today.
 */
public final class FragmentActivityTodayBinding implements ViewBinding {
/**
 * Backs getRoot; bind passes the same root object as rootActivityToday.
 */
@NonNull private final CoordinatorLayout rootView;

  /** The root view of the {@code R.layout.fragment_activity_today}. */
  @NonNull public final CoordinatorLayout rootActivityToday;

  @NonNull public final AppBarLayout appBarLayout;

  @NonNull public final ConstraintLayout calendarChildHeader;

  @NonNull public final Toolbar calendarToolBar;

  @NonNull public final TextView calendarToolBarText;

  @NonNull public final CalendarView calendarView;

  @NonNull public final ImageButton childForwardButton;

  @NonNull public final ImageButton childPreviousButton;

  @NonNull public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull public final LinearLayout dynamicLayout;

  @NonNull public final FloatingActionButton info;

  @NonNull public final NestedScrollView nestedScrollView;

  /**
   * rootActivityToday comes last here while its field is declared second, so callers must match
   * this parameter order rather than the field order.
   */
  private FragmentActivityTodayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout calendarChildHeader,
      @NonNull Toolbar calendarToolBar, @NonNull TextView calendarToolBarText,
      @NonNull CalendarView calendarView, @NonNull ImageButton childForwardButton,
      @NonNull ImageButton childPreviousButton,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout dynamicLayout, @NonNull FloatingActionButton info,
      @NonNull NestedScrollView nestedScrollView, @NonNull CoordinatorLayout rootActivityToday) {
    this.rootView = rootView;
    this.rootActivityToday = rootActivityToday;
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
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind always gets the
    // coordinator root rather than the parent; a given parent still supplies layout parameters,
    // and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_activity_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityTodayBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id naming that view. If appBarLayout through calendarView all
    // exist but childForwardButton does not, five lookups pass and id ends as
    // R.id.childForwardButton, which the message reports; views later in the order are not
    // checked.
    missingId: {
      id = R.id.appBarLayout;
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

      id = R.id.calendarToolBarText;
      TextView calendarToolBarText = rootView.findViewById(id);
      if (calendarToolBarText == null) {
        break missingId;
      }

      id = R.id.calendarView;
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

      id = R.id.dynamicLayout;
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

      // The root needs no lookup; the cast throws ClassCastException if the inflated root is not a
      // CoordinatorLayout.
      CoordinatorLayout rootActivityToday = (CoordinatorLayout) rootView;

      // Reached only after all eleven lookups succeeded.
      return new FragmentActivityTodayBinding((CoordinatorLayout) rootView, appBarLayout,
          calendarChildHeader, calendarToolBar, calendarToolBarText, calendarView,
          childForwardButton, childPreviousButton, collapsingToolbarLayout, dynamicLayout, info,
          nestedScrollView, rootActivityToday);
    }
    // getResourceName converts the id to a name such as package:id/info, giving the exception a
    // readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
