/*
 * Binds the fragment_dnar_status layout, a LinearLayout root holding the text views dnarStatus and
 * updatedTime; inflate builds the tree, and bind resolves both children by ID before constructing
 * the holder, throwing if either is absent.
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

public final class FragmentDnarStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dnarStatus;

  @NonNull
  public final TextView updatedTime;

  private FragmentDnarStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView dnarStatus,
      @NonNull TextView updatedTime) {
    this.rootView = rootView;
    this.dnarStatus = dnarStatus;
    this.updatedTime = updatedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDnarStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDnarStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dnar_status, parent, false);
    // Attachment happens only after inflation, so a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDnarStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if both views are missing the exception reports dnarStatus,
    // the first one checked.
    missingId: {
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.dnarStatus;
      TextView dnarStatus = rootView.findViewById(id);
      if (dnarStatus == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.updatedTime;
      TextView updatedTime = rootView.findViewById(id);
      if (updatedTime == null) {
        break missingId;
      }

      // Unlike the other bindings in this package, the root is not also exposed as a named field;
      // the cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDnarStatusBinding((LinearLayout) rootView, dnarStatus, updatedTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
