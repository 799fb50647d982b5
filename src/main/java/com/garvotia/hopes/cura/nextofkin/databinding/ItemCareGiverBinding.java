/*
 * Inflates or wraps the item_care_giver layout and holds its card, name text and image views as
 * final fields, so callers do not repeat findViewById lookups. Both inflate overloads end in bind,
 * which looks up each required child once in a fixed order and builds the holder only when all are
 * found. Otherwise it throws, naming the first missing id. The root passed to bind must be a
 * RelativeLayout, because bind casts it.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvotia.hopes.cura.nextofkin.R;

/**
 * Objects are only created by bind after every lookup has succeeded, so each public field is
 * non-null.
 */
public final class ItemCareGiverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeableImageView residentImage;

  private ItemCareGiverBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull TextView name, @NonNull ShapeableImageView residentImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.name = name;
    this.residentImage = residentImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCareGiverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to generate LayoutParams for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCareGiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, using parent only to build the root's LayoutParams;
    // attaching is done below with addView, so root stays the inflated layout rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_care_giver, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCareGiverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run card, then name, then image; if the card is missing, id still holds
      // R.id.cardView when the block is left, and the other two views are never looked up.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // This id is read from the R class of another package, so the lookup succeeds only if
      // item_care_giver uses that same id value.
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.residentImage;
      ShapeableImageView residentImage = rootView.findViewById(id);
      if (residentImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemCareGiverBinding((RelativeLayout) rootView, cardView, name, residentImage);
    }
    // Turns the last tried int id into its full resource name, for example a name of the form
    // package:id/name when the name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
