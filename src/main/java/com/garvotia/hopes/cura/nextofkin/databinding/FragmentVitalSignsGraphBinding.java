/*
 * Binds the vital signs graph layout: a LinearLayout root with an llGraph container and a
 * txtHeader text. inflate builds the tree and bind looks up both children, llGraph first. A
 * binding is returned only when both are found. Otherwise bind throws a NullPointerException whose
 * message carries the resource name of the first view missing.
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

public final class FragmentVitalSignsGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGraph;

  @NonNull
  public final TextView txtHeader;

  private FragmentVitalSignsGraphBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGraph, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.llGraph = llGraph;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVitalSignsGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVitalSignsGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so the parent supplies only layout parameters. Attaching
    // after inflation keeps the layout root, not the parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.fragment_vital_signs_graph, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVitalSignsGraphBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llGraph;
      LinearLayout llGraph = rootView.findViewById(id);
      if (llGraph == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new FragmentVitalSignsGraphBinding((LinearLayout) rootView, llGraph, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
