/*
 * Wraps the view tree of the server sync dialog layout: a LinearLayout root holding four numbered
 * steps, each with a refresh image and a status text. Callers either inflate the layout through
 * one of the two inflate overloads or pass an existing tree to bind, and both paths end in bind.
 * bind finds the eight child views by id and hands them to the private constructor. A binding
 * therefore exists only when every one of the eight views was found, so its public fields can be
 * read without null checks.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class FragmentServerSyncDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView step1Refresh;

  @NonNull
  public final TextView step1Status;

  @NonNull
  public final ImageView step2Refresh;

  @NonNull
  public final TextView step2Status;

  @NonNull
  public final ImageView step3Refresh;

  @NonNull
  public final TextView step3Status;

  @NonNull
  public final ImageView step4Refresh;

  @NonNull
  public final TextView step4Status;

  /**
   * Private, so bind is the only way to get an instance; the views are stored once and the final
   * fields never change afterwards.
   */
  private FragmentServerSyncDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView step1Refresh, @NonNull TextView step1Status,
      @NonNull ImageView step2Refresh, @NonNull TextView step2Status,
      @NonNull ImageView step3Refresh, @NonNull TextView step3Status,
      @NonNull ImageView step4Refresh, @NonNull TextView step4Status) {
    this.rootView = rootView;
    this.step1Refresh = step1Refresh;
    this.step1Status = step1Status;
    this.step2Refresh = step2Refresh;
    this.step2Status = step2Status;
    this.step3Refresh = step3Refresh;
    this.step3Status = step3Status;
    this.step4Refresh = step4Refresh;
    this.step4Status = step4Status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerSyncDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, and the new
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerSyncDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the parent only supplies layout parameters for the
    // root. Attaching is done by hand below because inflate returns the parent when it attaches,
    // and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_server_sync_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerSyncDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error code,
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.step1Refresh;
      ImageView step1Refresh = rootView.findViewById(id);
      if (step1Refresh == null) {
        break missingId;
      }

      id = R.id.step1Status;
      TextView step1Status = rootView.findViewById(id);
      if (step1Status == null) {
        break missingId;
      }

      id = R.id.step2Refresh;
      ImageView step2Refresh = rootView.findViewById(id);
      if (step2Refresh == null) {
        break missingId;
      }

      id = R.id.step2Status;
      TextView step2Status = rootView.findViewById(id);
      if (step2Status == null) {
        break missingId;
      }

      id = R.id.step3Refresh;
      ImageView step3Refresh = rootView.findViewById(id);
      if (step3Refresh == null) {
        break missingId;
      }

      id = R.id.step3Status;
      TextView step3Status = rootView.findViewById(id);
      if (step3Status == null) {
        break missingId;
      }

      id = R.id.step4Refresh;
      ImageView step4Refresh = rootView.findViewById(id);
      if (step4Refresh == null) {
        break missingId;
      }

      id = R.id.step4Status;
      TextView step4Status = rootView.findViewById(id);
      if (step4Status == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, even when all eight children were found.
      return new FragmentServerSyncDialogBinding((LinearLayout) rootView, step1Refresh, step1Status,
          step2Refresh, step2Status, step3Refresh, step3Status, step4Refresh, step4Status);
    }
    // Only the first missing view in lookup order is reported. If step2Status and step4Refresh
    // were both absent, the block is left at the step2Status check, so the message names
    // step2Status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
