/*
 * Binds the views of the dialog_consent_details layout, whose root is a RelativeLayout, to final
 * fields so callers can reach them directly. Inflation goes through the three-argument overload to
 * bind. bind looks up five children by id in field order and throws with the resource name of the
 * first missing id. The root itself needs no lookup, and instances hold no other state.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class DialogConsentDetailsBinding implements ViewBinding {
  /**
   * The same object as rootSavePhoto, since bind fills both from the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final Button ok;

  /**
   * An alias of the root, set by a cast rather than an id lookup, so it can never be the cause of
   * the missing-view error.
   */
  @NonNull
  public final RelativeLayout rootSavePhoto;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  private DialogConsentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dynamicLayout, @NonNull LinearLayout footerLayout, @NonNull Button ok,
      @NonNull RelativeLayout rootSavePhoto, @NonNull ScrollView scrollView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dynamicLayout = dynamicLayout;
    this.footerLayout = footerLayout;
    this.ok = ok;
    this.rootSavePhoto = rootSavePhoto;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is left to the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_consent_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsentDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to the error below.
    int id;
    // Each failed lookup leaves id set to that view's id before breaking, so the error below names
    // exactly that view, and the views after it are never looked up.
    missingId: {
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

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // This cast is not guarded by the labeled block, so a root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout rootSavePhoto = (RelativeLayout) rootView;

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

      return new DialogConsentDetailsBinding((RelativeLayout) rootView, dynamicLayout, footerLayout,
          ok, rootSavePhoto, scrollView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException instead of returning null means callers always get either a
    // fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
