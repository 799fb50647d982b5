/*
 * Binds the item_vital_signs layout, a CardView root with an arrow ImageView and TextViews for
 * dateTime, label and value. bind looks these four up by id in field order, reuses the root as
 * cardView, and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id. The inflate overloads load the layout and hand
 * the root to bind.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class ItemVitalSignsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  private ItemVitalSignsBinding(@NonNull CardView rootView, @NonNull ImageView arrow,
      @NonNull CardView cardView, @NonNull TextView dateTime, @NonNull TextView label,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardView = cardView;
    this.dateTime = dateTime;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVitalSignsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVitalSignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than the inflater keeps the return value the CardView root,
    // which bind then casts; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vital_signs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVitalSignsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      // Casting here, between the arrow and dateTime lookups, means a root that is not a CardView
      // throws ClassCastException before dateTime, label or value are checked.
      CardView cardView = (CardView) rootView;

      id = R.id.dateTime;
      TextView dateTime = rootView.findViewById(id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new ItemVitalSignsBinding((CardView) rootView, arrow, cardView, dateTime, label, value);
    }
    // For example, with arrow, dateTime and label present but value absent, id is R.id.value and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
