/*
 * Binds the item_resident_old layout, a LinearLayout root containing one ShapeableImageView. bind
 * takes the root, cast, as containerLayout, looks up residentImage by id, and throws a
 * NullPointerException with that id's resource name if it is absent. The inflate methods load the
 * layout and pass its root to bind.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvotia.hopes.cura.nextofkin.R;

public final class ItemResidentOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ShapeableImageView residentImage;

  private ItemResidentOldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ShapeableImageView residentImage) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.residentImage = residentImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResidentOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResidentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resident_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResidentOldBinding bind(@NonNull View rootView) {
    // id is assigned only once, before the sole lookup, so the throw after the block always
    // reports the residentImage id.
    int id;
    missingId: {
      // The root is both rootView and containerLayout; a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.residentImage;
      ShapeableImageView residentImage = rootView.findViewById(id);
      if (residentImage == null) {
        break missingId;
      }

      return new ItemResidentOldBinding((LinearLayout) rootView, containerLayout, residentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
