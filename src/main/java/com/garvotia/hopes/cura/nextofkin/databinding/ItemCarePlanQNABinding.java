/*
 * Inflates or wraps the item_care_plan_q_n_a layout and holds its answer and description text
 * views. The inflate overloads inflate without attaching, add the root to the parent only on
 * request, and then call bind. bind finds answer and then description, and it returns a holder
 * only when both exist. Otherwise it throws with the missing view's resource name.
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

public final class ItemCarePlanQNABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView description;

  /**
   * Reached only from bind, after both views have been found.
   */
  private ItemCarePlanQNABinding(@NonNull LinearLayout rootView, @NonNull TextView answer,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.answer = answer;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarePlanQNABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarePlanQNABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; parent here only yields LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_care_plan_q_n_a, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarePlanQNABinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If answer is missing, description is never looked up and the message names answer.
      id = R.id.answer;
      TextView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemCarePlanQNABinding((LinearLayout) rootView, answer, description);
    }
    // Resolves the int id left by the failed lookup to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
