/*
 * Binds the menu details layout, exposing the root RelativeLayout, a LinearLayout container and a
 * title TextView as final, non-null fields. The field set and lookup steps match
 * FragmentCalendarEventDetailsBinding; only the inflated layout resource differs. inflate passes
 * the new root to bind, which looks up each child by id and throws, naming the first missing one,
 * before the private constructor runs.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class FragmentCalendarMenuDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind stores the same object in rootEventDetails too.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final RelativeLayout rootEventDetails;

  @NonNull
  public final TextView title;

  private FragmentCalendarMenuDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dynamicLayout, @NonNull RelativeLayout rootEventDetails,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dynamicLayout = dynamicLayout;
    this.rootEventDetails = rootEventDetails;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarMenuDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarMenuDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back; attaching happens
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calendar_menu_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarMenuDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Labelled block: each failed lookup breaks to the throw, keeping that lookup's id in id.
    // Checks stop at the first missing view.
    missingId: {
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.dynamicLayout;
      LinearLayout dynamicLayout = rootView.findViewById(id);
      if (dynamicLayout == null) {
        break missingId;
      }

      // Cast from the root instead of found by id, so a root of another type ends in
      // ClassCastException rather than the missing-view error.
      RelativeLayout rootEventDetails = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentCalendarMenuDetailsBinding((RelativeLayout) rootView, dynamicLayout,
          rootEventDetails, title);
    }
    // Only reached through a break; getResourceName turns id into package:type/entry form so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
