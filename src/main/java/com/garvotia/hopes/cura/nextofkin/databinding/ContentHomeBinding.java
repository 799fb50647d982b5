package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class ContentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyrightInfo;

  @NonNull
  public final RecyclerView residentsRecycler;

  /**
   * A TextSwitcher holds two child views and animates from one to the other when its text is set.
   */
  @NonNull
  public final TextSwitcher selectedName;

  @NonNull
  public final LinearLayout topLayout;

  private ContentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copyrightInfo,
      @NonNull RecyclerView residentsRecycler, @NonNull TextSwitcher selectedName,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.copyrightInfo = copyrightInfo;
    this.residentsRecycler = residentsRecycler;
    this.selectedName = selectedName;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params without adding
    // the root; addView attaches it only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The first three ids come from the com.garvotia.hopes.cura.nextofkin2.staging R class,
      // while the layout and topLayout use this package's R. Each lookup finds its view only if
      // that id value matches one in the inflated layout.
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.copyrightInfo;
      TextView copyrightInfo = rootView.findViewById(id);
      if (copyrightInfo == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.residentsRecycler;
      RecyclerView residentsRecycler = rootView.findViewById(id);
      if (residentsRecycler == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.selectedName;
      TextSwitcher selectedName = rootView.findViewById(id);
      if (selectedName == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // four lookups have succeeded.
      return new ContentHomeBinding((ConstraintLayout) rootView, copyrightInfo, residentsRecycler,
          selectedName, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
