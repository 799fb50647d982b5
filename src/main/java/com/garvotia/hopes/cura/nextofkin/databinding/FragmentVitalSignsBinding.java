/*
 * Binds the vital signs fragment layout, a LinearLayout root that must contain a RecyclerView
 * under the vitalSignsRecycler id. Both inflate overloads build the tree and pass it to bind. bind
 * checks for the recycler and either builds the binding or throws with the resource name of the
 * missing id.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class FragmentVitalSignsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView vitalSignsRecycler;

  private FragmentVitalSignsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView vitalSignsRecycler) {
    this.rootView = rootView;
    this.vitalSignsRecycler = vitalSignsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVitalSignsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVitalSignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens separately so that bind
    // gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_vital_signs, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVitalSignsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.vitalSignsRecycler;
      RecyclerView vitalSignsRecycler = rootView.findViewById(id);
      if (vitalSignsRecycler == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new FragmentVitalSignsBinding((LinearLayout) rootView, vitalSignsRecycler);
    }
    // Reached only when the recycler lookup returned null; id still holds the recycler id, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
