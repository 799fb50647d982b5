/*
 * Holds typed, final references to the views of the fragment_call_resident layout. inflate builds
 * that layout and hands its root to bind, and bind can also be called directly on an existing
 * tree. bind resolves each required child by id and throws a NullPointerException naming the first
 * one absent, so every instance it returns has all its fields set.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class FragmentCallResidentBinding implements ViewBinding {
  /**
   * The same object as rootCallResident; both come from the single root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final RecyclerView careGiversRecycler;

  @NonNull
  public final TextView faxNumber;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView officeNumber;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootCallResident;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView webSite;

  /**
   * Called only from bind, after every lookup has produced a non-null view.
   */
  private FragmentCallResidentBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull RecyclerView careGiversRecycler, @NonNull TextView faxNumber,
      @NonNull LinearLayout footerLayout, @NonNull TextView officeNumber,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rootCallResident,
      @NonNull TextView title, @NonNull TextView webSite) {
    this.rootView = rootView;
    this.address = address;
    this.careGiversRecycler = careGiversRecycler;
    this.faxNumber = faxNumber;
    this.footerLayout = footerLayout;
    this.officeNumber = officeNumber;
    this.progressBar = progressBar;
    this.rootCallResident = rootCallResident;
    this.title = title;
    this.webSite = webSite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is left detached and gets no container-specific
   * LayoutParams.
   */
  @NonNull
  public static FragmentCallResidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallResidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs; the
    // parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_call_resident, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallResidentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block, and later ids are never searched, so only
    // one missing view is reported per failure.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.careGiversRecycler;
      RecyclerView careGiversRecycler = rootView.findViewById(id);
      if (careGiversRecycler == null) {
        break missingId;
      }

      id = R.id.faxNumber;
      TextView faxNumber = rootView.findViewById(id);
      if (faxNumber == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.officeNumber;
      TextView officeNumber = rootView.findViewById(id);
      if (officeNumber == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the argument itself rather than searched for; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rootCallResident = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webSite;
      TextView webSite = rootView.findViewById(id);
      if (webSite == null) {
        break missingId;
      }

      return new FragmentCallResidentBinding((RelativeLayout) rootView, address,
          careGiversRecycler, faxNumber, footerLayout, officeNumber, progressBar,
          rootCallResident, title, webSite);
    }
    // If webSite is absent, id still holds its id at this point, and the message ends with
    // id/webSite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
