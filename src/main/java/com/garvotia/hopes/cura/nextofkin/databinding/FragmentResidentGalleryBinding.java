/*
 * Gives the resident gallery fragment typed references to its floating action buttons, their
 * container layouts, a backdrop view, a footer and a list, so callers never look these views up
 * themselves. Both inflate methods end in bind, and callers can also call bind directly on an
 * existing root. bind looks up each required child by id in a fixed order and throws at the first
 * one that is absent; only when every lookup succeeds does it pass the views to the private
 * constructor, so an instance never holds a missing view.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvotia.hopes.cura.nextofkin.R;

public final class FragmentResidentGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddGallery;

  @NonNull
  public final View fabBGLayout;

  @NonNull
  public final LinearLayout fabLayout1;

  @NonNull
  public final LinearLayout fabLayout2;

  @NonNull
  public final LinearLayout fabLayout3;

  @NonNull
  public final LinearLayout fabLayout4;

  @NonNull
  public final FloatingActionButton fabSelectPhoto;

  @NonNull
  public final FloatingActionButton fabSelectVideo;

  @NonNull
  public final FloatingActionButton fabTakePhoto;

  @NonNull
  public final FloatingActionButton fabTakeVideo;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RecyclerView historyRecycler;

  private FragmentResidentGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddGallery, @NonNull View fabBGLayout,
      @NonNull LinearLayout fabLayout1, @NonNull LinearLayout fabLayout2,
      @NonNull LinearLayout fabLayout3, @NonNull LinearLayout fabLayout4,
      @NonNull FloatingActionButton fabSelectPhoto, @NonNull FloatingActionButton fabSelectVideo,
      @NonNull FloatingActionButton fabTakePhoto, @NonNull FloatingActionButton fabTakeVideo,
      @NonNull LinearLayout footer, @NonNull RecyclerView historyRecycler) {
    this.rootView = rootView;
    this.fabAddGallery = fabAddGallery;
    this.fabBGLayout = fabBGLayout;
    this.fabLayout1 = fabLayout1;
    this.fabLayout2 = fabLayout2;
    this.fabLayout3 = fabLayout3;
    this.fabLayout4 = fabLayout4;
    this.fabSelectPhoto = fabSelectPhoto;
    this.fabSelectVideo = fabSelectVideo;
    this.fabTakePhoto = fabTakePhoto;
    this.fabTakeVideo = fabTakeVideo;
    this.footer = footer;
    this.historyRecycler = historyRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResidentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResidentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets the root's layout
    // parameters be built for that container, and any attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_resident_gallery, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws a NullPointerException, so a caller
      // that asks to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResidentGalleryBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // failed lookup, which the code after the block reports.
    int id;
    missingId: {
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.fabAddGallery;
      // findViewById checks rootView and its descendants; a view with this id but of another class
      // fails with a ClassCastException here, not a null.
      FloatingActionButton fabAddGallery = rootView.findViewById(id);
      if (fabAddGallery == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.fabBGLayout;
      View fabBGLayout = rootView.findViewById(id);
      if (fabBGLayout == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.fabLayout1;
      LinearLayout fabLayout1 = rootView.findViewById(id);
      if (fabLayout1 == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.fabLayout2;
      LinearLayout fabLayout2 = rootView.findViewById(id);
      if (fabLayout2 == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.fabLayout3;
      LinearLayout fabLayout3 = rootView.findViewById(id);
      if (fabLayout3 == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.fabLayout4;
      LinearLayout fabLayout4 = rootView.findViewById(id);
      if (fabLayout4 == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.fabSelectPhoto;
      FloatingActionButton fabSelectPhoto = rootView.findViewById(id);
      if (fabSelectPhoto == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.fabSelectVideo;
      FloatingActionButton fabSelectVideo = rootView.findViewById(id);
      if (fabSelectVideo == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.fabTakePhoto;
      FloatingActionButton fabTakePhoto = rootView.findViewById(id);
      // Example: if the layout has no fabTakePhoto, the first eight lookups succeed, this one
      // returns null, and the break leaves id holding fabTakePhoto's id for the error message.
      if (fabTakePhoto == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.fabTakeVideo;
      FloatingActionButton fabTakeVideo = rootView.findViewById(id);
      if (fabTakeVideo == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.historyRecycler;
      RecyclerView historyRecycler = rootView.findViewById(id);
      if (historyRecycler == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails here with a
      // ClassCastException even though every child was found.
      return new FragmentResidentGalleryBinding((RelativeLayout) rootView, fabAddGallery, fabBGLayout,
          fabLayout1, fabLayout2, fabLayout3, fabLayout4, fabSelectPhoto, fabSelectVideo,
          fabTakePhoto, fabTakeVideo, footer, historyRecycler);
    }
    // getResourceName turns the saved integer id into its "package:type/entry" name, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
