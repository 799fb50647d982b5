/*
 * Inflates or wraps the item_care_plan_q_n_a_title layout and holds its title text view with the
 * root LinearLayout. Both inflate overloads inflate without attaching, optionally add the root to
 * a parent, and delegate to bind. bind has one lookup; it either returns a holder or throws with
 * the title id's resource name.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class ItemCarePlanQNATitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after title has been found.
   */
  private ItemCarePlanQNATitleBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarePlanQNATitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarePlanQNATitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams here, and the returned root is always the inflated layout.
    View root = inflater.inflate(R.layout.item_care_plan_q_n_a_title, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarePlanQNATitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the only required child, so a miss always reports the title id.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemCarePlanQNATitleBinding((LinearLayout) rootView, title);
    }
    // Converts R.id.title into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
