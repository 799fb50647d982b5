/*
 * Binds the views of the save-video dialog layout to typed final fields: the cancel and save
 * buttons, play and preview images, progress bar, title and description field. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every child in a fixed
 * order and throws on the first one absent, so a constructed binding holds only non-null views.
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
 * A view binding class for the layout R.layout.dialog_save_video.
 */
public final class DialogSaveVideoBinding implements ViewBinding {
@NonNull private final RelativeLayout rootView;

  @NonNull public final Button cancel;

  @NonNull public final LinearLayout footerLayout;

  @NonNull public final ImageView playVideo;

  @NonNull public final ImageView previewVideo;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final Button save;

  @NonNull public final TextView title;

  @NonNull public final EditText videoDescription;

  private DialogSaveVideoBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull LinearLayout footerLayout, @NonNull ImageView playVideo,
      @NonNull ImageView previewVideo, @NonNull ProgressBar progressBar, @NonNull Button save,
      @NonNull TextView title, @NonNull EditText videoDescription) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.footerLayout = footerLayout;
    this.playVideo = playVideo;
    this.previewVideo = previewVideo;
    this.progressBar = progressBar;
    this.save = save;
    this.title = title;
    this.videoDescription = videoDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so bind receives the layout root rather than the
    // parent; attachToParent true needs a non-null parent, else addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_save_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the return to the throw, with id naming the failed view; if only
    // videoDescription is missing, all seven earlier lookups succeed and id ends as
    // R.id.videoDescription.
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

      id = R.id.playVideo;
      ImageView playVideo = rootView.findViewById(id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.previewVideo;
      ImageView previewVideo = rootView.findViewById(id);
      if (previewVideo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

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

      id = R.id.videoDescription;
      EditText videoDescription = rootView.findViewById(id);
      if (videoDescription == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new DialogSaveVideoBinding((RelativeLayout) rootView, cancel, footerLayout, playVideo,
          previewVideo, progressBar, save, title, videoDescription);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
