/*
 * Holds references to the views of the dialog_gallery_viewer layout, including a Material Chip,
 * under a RelativeLayout root. bind checks nine children in field order, stops at the first
 * missing id and throws with that id's resource name; otherwise it builds one instance with every
 * field set. The root is stored twice, as rootView and as rootGalleryViewer. inflate inflates the
 * layout, attaches it when asked, and then calls bind.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.garvotia.hopes.cura.nextofkin.R;

public final class DialogGalleryViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * This is a Material Components Chip, so the layout must declare a Chip, or a subclass of it,
   * under this id.
   */
  @NonNull
  public final Chip galleryDescription;

  @NonNull
  public final ImageView playVideo;

  @NonNull
  public final ImageView previewGallery;

  /**
   * The same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout rootGalleryViewer;

  @NonNull
  public final LinearLayout saveToDeviceLayout;

  @NonNull
  public final TextView title;

  private DialogGalleryViewerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout descriptionLayout,
      @NonNull LinearLayout footerLayout, @NonNull Chip galleryDescription,
      @NonNull ImageView playVideo, @NonNull ImageView previewGallery,
      @NonNull RelativeLayout rootGalleryViewer, @NonNull LinearLayout saveToDeviceLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.deleteLayout = deleteLayout;
    this.descriptionLayout = descriptionLayout;
    this.footerLayout = footerLayout;
    this.galleryDescription = galleryDescription;
    this.playVideo = playVideo;
    this.previewGallery = previewGallery;
    this.rootGalleryViewer = rootGalleryViewer;
    this.saveToDeviceLayout = saveToDeviceLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGalleryViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that returns a detached root, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGalleryViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned. When attachToParent is true, the addView
    // below requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_gallery_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGalleryViewerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to the error below.
    int id;
    // id tracks the current lookup. A null result breaks out with id unchanged, so the error names
    // the view that was missing.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.galleryDescription;
      // The lookup is typed as Chip, so if the view under this id is a different class, the
      // assignment throws ClassCastException, which this block does not catch.
      Chip galleryDescription = rootView.findViewById(id);
      if (galleryDescription == null) {
        break missingId;
      }

      id = R.id.playVideo;
      ImageView playVideo = rootView.findViewById(id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.previewGallery;
      ImageView previewGallery = rootView.findViewById(id);
      if (previewGallery == null) {
        break missingId;
      }

      // An unchecked cast of the root. The root is not one of the looked-up views, so it cannot
      // trigger the missing-view error.
      RelativeLayout rootGalleryViewer = (RelativeLayout) rootView;

      id = R.id.saveToDeviceLayout;
      LinearLayout saveToDeviceLayout = rootView.findViewById(id);
      if (saveToDeviceLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogGalleryViewerBinding((RelativeLayout) rootView, close, deleteLayout,
          descriptionLayout, footerLayout, galleryDescription, playVideo, previewGallery,
          rootGalleryViewer, saveToDeviceLayout, title);
    }
    // Resolves the failed id to its resource name. For example, a missing previewGallery gives a
    // message ending in "id/previewGallery".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
