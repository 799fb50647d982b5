/*
 * Inflates or wraps the item_daily_report_image layout, whose root is itself the ImageView. No
 * child lookups are needed, because both fields refer to the root. bind only null-checks and casts
 * the root before building the holder.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class ItemDailyReportImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView, because bind casts the root and uses it for both.
   */
  @NonNull
  public final ImageView residentImage;

  private ItemDailyReportImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView residentImage) {
    this.rootView = rootView;
    this.residentImage = residentImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyReportImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyReportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams, so the returned root is always the inflated ImageView.
    View root = inflater.inflate(R.layout.item_daily_report_image, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyReportImageBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a holder with a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    ImageView residentImage = (ImageView) rootView;

    return new ItemDailyReportImageBinding((ImageView) rootView, residentImage);
  }
}
