/*
 * Binds the item_resident layout, whose CardView root contains a background LinearLayout and a
 * ShapeableImageView. bind looks up those two children by id, treats the root itself as cardView,
 * and throws a NullPointerException naming the first id not found. The inflate methods load the
 * layout, optionally add its root to a given parent, and then call bind.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvotia.hopes.cura.nextofkin.R;

public final class ItemResidentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ShapeableImageView residentImage;

  private ItemResidentBinding(@NonNull CardView rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull CardView cardView,
      @NonNull ShapeableImageView residentImage) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.cardView = cardView;
    this.residentImage = residentImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResidentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.backgroundLayout;
      LinearLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // The cardView field is the root cast to CardView, so cardView and getRoot are the same
      // object and no id check is needed for it.
      CardView cardView = (CardView) rootView;

      // This id comes from the nextofkin2.staging R class; if that value does not match a view
      // inside this layout, bind throws with its resource name.
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.residentImage;
      ShapeableImageView residentImage = rootView.findViewById(id);
      if (residentImage == null) {
        break missingId;
      }

      return new ItemResidentBinding((CardView) rootView, backgroundLayout, cardView, residentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
