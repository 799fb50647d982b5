/*
 * Inflates or wraps the item_daily_report layout, whose root is a CardView, and holds its
 * attachment container, detail text and posted-by and posted-date text views. bind looks these up
 * in order and throws on the first miss, naming it by resource name. cardView is the root itself,
 * not a child. Each inflate overload inflates without attaching, optionally adds the root to a
 * parent, and then calls bind.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class ItemDailyReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout attachmentLayout;

  /**
   * The same view as rootView; bind casts the root and assigns it here.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView postedBy;

  @NonNull
  public final TextView postedDate;

  /**
   * Private, so every instance comes from bind with all four lookups already checked.
   */
  private ItemDailyReportBinding(@NonNull CardView rootView, @NonNull LinearLayout attachmentLayout,
      @NonNull CardView cardView, @NonNull TextView detail, @NonNull TextView postedBy,
      @NonNull TextView postedDate) {
    this.rootView = rootView;
    this.attachmentLayout = attachmentLayout;
    this.cardView = cardView;
    this.detail = detail;
    this.postedBy = postedBy;
    this.postedDate = postedDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies LayoutParams; attaching is handled below.
    View root = inflater.inflate(R.layout.item_daily_report, parent, false);
    // With attachToParent true and parent null, addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order is attachmentLayout, detail, postedBy, postedDate; for example, if detail and
      // postedDate are both absent, only detail is reported.
      id = R.id.attachmentLayout;
      LinearLayout attachmentLayout = rootView.findViewById(id);
      if (attachmentLayout == null) {
        break missingId;
      }

      // Runs between lookups without any check; a root that is not a CardView throws
      // ClassCastException here, before detail is looked up.
      CardView cardView = (CardView) rootView;

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.postedBy;
      TextView postedBy = rootView.findViewById(id);
      if (postedBy == null) {
        break missingId;
      }

      id = R.id.postedDate;
      TextView postedDate = rootView.findViewById(id);
      if (postedDate == null) {
        break missingId;
      }

      // rootView and cardView hold the same object.
      return new ItemDailyReportBinding((CardView) rootView, attachmentLayout, cardView, detail,
          postedBy, postedDate);
    }
    // Resolves the id of the failed lookup to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
