/*
 * Exposes the views of the dialog_consent_save layout as final fields, including a nested binding
 * for an included section. bind walks the required ids in field order. For saveConsentLayout it
 * first finds the container view, then hands it to LayoutConsentSaveBinding.bind, so that class
 * resolves the nested section's views. Any missing top-level id stops the walk and produces a
 * NullPointerException naming that id. inflate only inflates the layout and optionally attaches it
 * before delegating to bind.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class DialogConsentSaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button approve;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button requestDiscussion;

  /**
   * The same object as rootView, assigned from the root by a cast.
   */
  @NonNull
  public final RelativeLayout rootSavePhoto;

  /**
   * A child binding wrapping the view found under R.id.saveConsentLayout, so the included
   * section's views are reached through it rather than through this class.
   */
  @NonNull
  public final LayoutConsentSaveBinding saveConsentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  private DialogConsentSaveBinding(@NonNull RelativeLayout rootView, @NonNull Button approve,
      @NonNull ImageView close, @NonNull LinearLayout dynamicLayout,
      @NonNull LinearLayout footerLayout, @NonNull ProgressBar progressBar,
      @NonNull Button requestDiscussion, @NonNull RelativeLayout rootSavePhoto,
      @NonNull LayoutConsentSaveBinding saveConsentLayout, @NonNull ScrollView scrollView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.approve = approve;
    this.close = close;
    this.dynamicLayout = dynamicLayout;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.requestDiscussion = requestDiscussion;
    this.rootSavePhoto = rootSavePhoto;
    this.saveConsentLayout = saveConsentLayout;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsentSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience form: there is no parent and no attachment, so the returned root has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsentSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which is what bind expects.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_consent_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsentSaveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to the error below.
    int id;
    // Lookups run in this order: approve, close, dynamicLayout, footerLayout, progressBar,
    // requestDiscussion, saveConsentLayout, scrollView, title. Only the first absent view is
    // reported.
    missingId: {
      id = R.id.approve;
      Button approve = rootView.findViewById(id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dynamicLayout;
      LinearLayout dynamicLayout = rootView.findViewById(id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.requestDiscussion;
      Button requestDiscussion = rootView.findViewById(id);
      if (requestDiscussion == null) {
        break missingId;
      }

      RelativeLayout rootSavePhoto = (RelativeLayout) rootView;

      id = R.id.saveConsentLayout;
      // Looked up as a plain View because its content is bound by the nested binding class, not
      // here.
      View saveConsentLayout = rootView.findViewById(id);
      if (saveConsentLayout == null) {
        break missingId;
      }
      // This runs before scrollView and title are checked, so the nested bind happens even when a
      // later top-level view turns out to be missing.
      LayoutConsentSaveBinding binding_saveConsentLayout = LayoutConsentSaveBinding.bind(saveConsentLayout);

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogConsentSaveBinding((RelativeLayout) rootView, approve, close, dynamicLayout,
          footerLayout, progressBar, requestDiscussion, rootSavePhoto, binding_saveConsentLayout,
          scrollView, title);
    }
    // id still holds the id tried last, for example R.id.progressBar when that lookup returned
    // null. getResourceName turns it into a readable "package:id/name" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
