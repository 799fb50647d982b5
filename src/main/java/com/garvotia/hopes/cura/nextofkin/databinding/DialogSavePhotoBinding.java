/*
 * Binds the views of the save-photo dialog layout to typed final fields, so callers reach the
 * cancel and save buttons, description field, preview image, progress bar and title without
 * repeated lookups. The inflate overloads inflate the layout and then hand its root to bind, or a
 * caller can pass an already inflated root straight to bind. bind looks up each child by id and
 * either builds the binding or throws, so a returned instance never holds a null view.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

/**
 * A view binding class for the layout R.layout.dialog_save_photo.
 */
public final class DialogSavePhotoBinding implements ViewBinding {
/**
 * Backs getRoot; bind passes the same root object as rootConsentSave, so both fields refer to one
 * view.
 */
@NonNull private final RelativeLayout rootView;

  /** The root view of the {@code R.layout.dialog_save_photo}. */
  public final RelativeLayout rootConsentSave;

  @NonNull public final Button cancel;

  @NonNull public final LinearLayout footerLayout;

  @NonNull public final EditText photoDescription;

  @NonNull public final ImageView previewPhoto;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final Button save;

  @NonNull public final TextView title;

  private DialogSavePhotoBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull LinearLayout footerLayout, @NonNull EditText photoDescription,
      @NonNull ImageView previewPhoto, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootConsentSave, @NonNull Button save, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.footerLayout = footerLayout;
    this.photoDescription = photoDescription;
    this.previewPhoto = previewPhoto;
    this.progressBar = progressBar;
    this.rootConsentSave = rootConsentSave;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so root is the
    // layout's own root rather than the parent, while a given parent still supplies layout
    // parameters; attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_save_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavePhotoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. If cancel exists but footerLayout does not, id equals R.id.footerLayout and the message
    // names that resource, so the lookup order decides which view is reported when several are
    // missing.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.photoDescription;
      EditText photoDescription = rootView.findViewById(id);
      if (photoDescription == null) {
        break missingId;
      }

      id = R.id.previewPhoto;
      ImageView previewPhoto = rootView.findViewById(id);
      if (previewPhoto == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is itself this view, so no lookup is needed; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout rootConsentSave = (RelativeLayout) rootView;

      id = R.id.save;
      Button save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogSavePhotoBinding((RelativeLayout) rootView, cancel, footerLayout,
          photoDescription, previewPhoto, progressBar, rootConsentSave, save, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
