/*
 * Looks up the consent form's date text, remarks field and discussion-method spinner inside an
 * inflated layout_consent_save root, and holds them with the root. inflate builds the view tree
 * and hands it to bind, which does each lookup once, so callers read the fields directly instead
 * of searching the tree again.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

/**
 * Typed handles to layout_consent_save, the consent form included by dialog_consent_save. After
 * bind() succeeds, every field is non-null.
 */
public final class LayoutConsentSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView consentDate;

  @NonNull
  public final EditText consentRemarks;

  @NonNull
  public final Spinner spinMethodOfDiscuss;

  private LayoutConsentSaveBinding(@NonNull LinearLayout rootView, @NonNull TextView consentDate,
      @NonNull EditText consentRemarks, @NonNull Spinner spinMethodOfDiscuss) {
    this.rootView = rootView;
    this.consentDate = consentDate;
    this.consentRemarks = consentRemarks;
    this.spinMethodOfDiscuss = spinMethodOfDiscuss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsentSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsentSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the form's own root; addView then attaches it when
    // asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_consent_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsentSaveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      id = R.id.consentDate;
      TextView consentDate = rootView.findViewById(id);
      if (consentDate == null) {
        break missingId;
      }

      id = R.id.consentRemarks;
      EditText consentRemarks = rootView.findViewById(id);
      if (consentRemarks == null) {
        break missingId;
      }

      id = R.id.spinMethodOfDiscuss;
      Spinner spinMethodOfDiscuss = rootView.findViewById(id);
      if (spinMethodOfDiscuss == null) {
        break missingId;
      }

      return new LayoutConsentSaveBinding((LinearLayout) rootView, consentDate, consentRemarks,
          spinMethodOfDiscuss);
    }
    // getResourceName turns the failing id into its full resource name, of the form
    // package:id/consentRemarks, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
