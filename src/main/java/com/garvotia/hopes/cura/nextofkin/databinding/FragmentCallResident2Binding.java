/*
 * Gives typed, final references to the views of the fragment_call_resident2 layout so callers can
 * reach them without searching the tree again. An instance comes from inflate, which builds the
 * layout from resources and passes its root to bind, or from bind called directly on a view tree
 * that already exists. bind looks up each required child by id in a fixed order. It stops at the
 * first one that is absent and throws a NullPointerException naming that id, so any instance it
 * returns has every field pointing at a found view. The fields are final, and the class keeps no
 * other state.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.garvotia.hopes.cura.nextofkin.R;

public final class FragmentCallResident2Binding implements ViewBinding {
  /**
   * The layout's top-level view; bind stores the same object here and in rootCallResident, so both
   * fields always refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button book;

  @NonNull
  public final LinearLayout callingLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ShapeableImageView careGiverImage;

  @NonNull
  public final TextView careGiverName;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final LinearLayout dynamicLayoutSchedules;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView residentName;

  @NonNull
  public final RelativeLayout rootCallResident;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CardView startVideoCallLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final Chip time1;

  @NonNull
  public final Chip time2;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which stores nothing until every lookup has
   * returned a non-null view.
   */
  private FragmentCallResident2Binding(@NonNull RelativeLayout rootView, @NonNull Button book,
      @NonNull LinearLayout callingLayout, @NonNull CardView cardView,
      @NonNull ShapeableImageView careGiverImage, @NonNull TextView careGiverName,
      @NonNull ChipGroup chipGroup, @NonNull LinearLayout dynamicLayoutSchedules,
      @NonNull LinearLayout footerLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView residentName, @NonNull RelativeLayout rootCallResident,
      @NonNull ScrollView scrollView, @NonNull CardView startVideoCallLayout,
      @NonNull TextView status, @NonNull LinearLayout statusLayout, @NonNull Chip time1,
      @NonNull Chip time2, @NonNull TextView title) {
    this.rootView = rootView;
    this.book = book;
    this.callingLayout = callingLayout;
    this.cardView = cardView;
    this.careGiverImage = careGiverImage;
    this.careGiverName = careGiverName;
    this.chipGroup = chipGroup;
    this.dynamicLayoutSchedules = dynamicLayoutSchedules;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.residentName = residentName;
    this.rootCallResident = rootCallResident;
    this.scrollView = scrollView;
    this.startVideoCallLayout = startVideoCallLayout;
    this.status = status;
    this.statusLayout = statusLayout;
    this.time1 = time1;
    this.time2 = time2;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use
   * layout-specific methods on the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no container to turn them into
   * LayoutParams, and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentCallResident2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallResident2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build LayoutParams that suit that container;
    // attachToRoot stays false because attaching here would make inflate return the parent, while
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_call_resident2, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the given root and all its descendants, so a required view is found at any
   * nesting depth.
   */
  @NonNull
  public static FragmentCallResident2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block is the only way to skip the return, so the code after the
    // block runs only when a lookup came back null, and id still holds that lookup's id.
    missingId: {
      // If this first view is missing, id holds the book id when the block is left, so the error
      // names book and no later view is searched.
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.book;
      Button book = rootView.findViewById(id);
      if (book == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.callingLayout;
      LinearLayout callingLayout = rootView.findViewById(id);
      if (callingLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.careGiverImage;
      ShapeableImageView careGiverImage = rootView.findViewById(id);
      if (careGiverImage == null) {
        break missingId;
      }

      id = R.id.careGiverName;
      TextView careGiverName = rootView.findViewById(id);
      if (careGiverName == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.chipGroup;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.dynamicLayoutSchedules;
      LinearLayout dynamicLayoutSchedules = rootView.findViewById(id);
      if (dynamicLayoutSchedules == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.residentName;
      TextView residentName = rootView.findViewById(id);
      if (residentName == null) {
        break missingId;
      }

      // The root needs no lookup, because it is the argument itself, cast directly; a root of any
      // other type throws ClassCastException here rather than the missing-view error.
      RelativeLayout rootCallResident = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.startVideoCallLayout;
      CardView startVideoCallLayout = rootView.findViewById(id);
      if (startVideoCallLayout == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.statusLayout;
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.time1;
      Chip time1 = rootView.findViewById(id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      Chip time2 = rootView.findViewById(id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as rootCallResident.
      return new FragmentCallResident2Binding((RelativeLayout) rootView, book, callingLayout,
          cardView, careGiverImage, careGiverName, chipGroup, dynamicLayoutSchedules, footerLayout,
          progressBar, residentName, rootCallResident, scrollView, startVideoCallLayout, status,
          statusLayout, time1, time2, title);
    }
    // getResourceName turns the failed id into a package:type/entry string, so if only title were
    // missing the message would end in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also propagates out of inflate, so a layout that lacks a required id fails
    // when it is inflated rather than when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
