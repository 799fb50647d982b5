/*
 * Inflates or wraps the item_gallery layout, whose root is a CardView, and holds its background
 * layout, date text and image views. bind looks up backgroundLayout, date and residentImage in
 * order, throws on the first one missing, and fills cardView with the root itself. Both inflate
 * overloads inflate without attaching, optionally add the root to a parent, and then call bind.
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

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout backgroundLayout;

  /**
   * Refers to the same view as rootView rather than to a child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ShapeableImageView residentImage;

  private ItemGalleryBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout backgroundLayout, @NonNull CardView cardView, @NonNull TextView date,
      @NonNull ShapeableImageView residentImage) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.cardView = cardView;
    this.date = date;
    this.residentImage = residentImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If backgroundLayout is missing, the message names it and no further lookups or casts run.
      id = R.id.backgroundLayout;
      RelativeLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // Has no null check, but a root that is not a CardView throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // The image id comes from the R class of another package, so item_gallery must use that same
      // id value for the lookup to succeed.
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.residentImage;
      ShapeableImageView residentImage = rootView.findViewById(id);
      if (residentImage == null) {
        break missingId;
      }

      // The cast root fills both rootView and cardView.
      return new ItemGalleryBinding((CardView) rootView, backgroundLayout, cardView, date,
          residentImage);
    }
    // Names the failed lookup's id in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
