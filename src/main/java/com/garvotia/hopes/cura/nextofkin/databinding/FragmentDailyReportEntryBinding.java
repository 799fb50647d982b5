/*
 * Gives typed, final access to the views of the fragment_daily_report_entry layout. inflate builds
 * that layout and passes its root to bind, which resolves each required child by id in order and
 * throws a NullPointerException naming the first one that is missing. The root itself is cast to
 * RelativeLayout rather than searched for, so the returned object's rootView and
 * rootDailyReportEntry are one view.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class FragmentDailyReportEntryBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rootDailyReportEntry.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewImage1;

  @NonNull
  public final CardView cardViewImage2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final RelativeLayout rootDailyReportEntry;

  @NonNull
  public final Button save;

  /**
   * Only bind calls this, and only once all the lookups have succeeded.
   */
  private FragmentDailyReportEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull CardView cardViewImage1,
      @NonNull CardView cardViewImage2, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull EditText inputText, @NonNull RelativeLayout rootDailyReportEntry,
      @NonNull Button save) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewImage1 = cardViewImage1;
    this.cardViewImage2 = cardViewImage2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.inputText = inputText;
    this.rootDailyReportEntry = rootDailyReportEntry;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyReportEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyReportEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root suitable LayoutParams while still
    // returning the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_daily_report_entry, parent, false);
    // The parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyReportEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null, so a layout missing several ids
    // reports only the earliest one.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewImage1;
      CardView cardViewImage1 = rootView.findViewById(id);
      if (cardViewImage1 == null) {
        break missingId;
      }

      id = R.id.cardViewImage2;
      CardView cardViewImage2 = rootView.findViewById(id);
      if (cardViewImage2 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.inputText;
      EditText inputText = rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      // Uses the argument directly; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout rootDailyReportEntry = (RelativeLayout) rootView;

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.save;
      Button save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      return new FragmentDailyReportEntryBinding((RelativeLayout) rootView, cardView, cardViewImage1,
          cardViewImage2, imageView1, imageView2, inputText, rootDailyReportEntry, save);
    }
    // If save alone were absent, every earlier lookup would already have succeeded, and the
    // message would end in id/save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
