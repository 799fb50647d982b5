/*
 * Binds a calendar detail item: a RelativeLayout root with a CardView, texts for date, type and
 * menu name, an ImageView and a LinearLayout summary section. Both inflate overloads build the
 * tree and hand it to bind. bind looks up the six views in order and constructs the binding only
 * when each is found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class ItemCalendarEmotionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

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

  /**
   * Private; bind is the only caller, and all six views plus the root are stored once and never
   * reassigned.
   */
  private ItemCalendarEmotionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull TextView mealDate, @NonNull TextView mealType,
      @NonNull TextView menuName, @NonNull ImageView photoView,
      @NonNull LinearLayout summaryLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.mealDate = mealDate;
    this.mealType = mealType;
    this.menuName = menuName;
    this.photoView = photoView;
    this.summaryLayout = summaryLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarEmotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarEmotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so the parent only provides layout parameters. Attaching
    // follows by hand so bind sees the item root instead of the parent.
    View root = inflater.inflate(R.layout.item_calendar_emotion_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarEmotionDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out here with id still set to that view's id, so the code after the
    // block can name it.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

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

      id = R.id.summaryLayout;
      LinearLayout summaryLayout = rootView.findViewById(id);
      if (summaryLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new ItemCalendarEmotionDetailBinding((RelativeLayout) rootView, cardView, mealDate,
          mealType, menuName, photoView, summaryLayout);
    }
    // If photoView and summaryLayout are both absent, the photoView check is reached first, so
    // only photoView is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
