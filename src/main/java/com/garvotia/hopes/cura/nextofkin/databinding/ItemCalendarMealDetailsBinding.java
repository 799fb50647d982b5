/*
 * Binds a meal details layout whose LinearLayout root also serves as the summary section, holding
 * texts for date, type and menu name and an ImageView. The inflate overloads build the tree and
 * pass it to bind. bind looks up the four child views and reuses the root as summaryLayout. It
 * throws a NullPointerException naming the first id that is not found.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class ItemCalendarMealDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mealDate;

  @NonNull
  public final TextView mealType;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final LinearLayout summaryLayout;

  private ItemCalendarMealDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mealDate, @NonNull TextView mealType, @NonNull TextView menuName,
      @NonNull ImageView photoView, @NonNull LinearLayout summaryLayout) {
    this.rootView = rootView;
    this.mealDate = mealDate;
    this.mealType = mealType;
    this.menuName = menuName;
    this.photoView = photoView;
    this.summaryLayout = summaryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarMealDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarMealDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters. Attaching happens by hand so bind
    // gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_calendar_meal_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarMealDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only the four lookups inside this block can break out to the error path; summaryLayout is
    // never searched for.
    missingId: {
      id = R.id.mealDate;
      TextView mealDate = rootView.findViewById(id);
      if (mealDate == null) {
        break missingId;
      }

      id = R.id.mealType;
      TextView mealType = rootView.findViewById(id);
      if (mealType == null) {
        break missingId;
      }

      id = R.id.menuName;
      TextView menuName = rootView.findViewById(id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.photoView;
      ImageView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // summaryLayout is the root itself, so summaryLayout and getRoot() return the same object.
      // This step cannot trigger the missing-view error, but a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout summaryLayout = (LinearLayout) rootView;

      return new ItemCalendarMealDetailsBinding((LinearLayout) rootView, mealDate, mealType,
          menuName, photoView, summaryLayout);
    }
    // id holds the first of the four looked-up ids that came back null. For example, a tree
    // lacking menuName and photoView reports menuName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
