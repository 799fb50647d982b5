/*
 * Wraps the divider layout's root view in a binding with no child fields; bind does no id lookups
 * and accepts a root of any View type.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

/**
 * A view binding class for the layout R.layout.divider_horizontal.
 */
public final class DividerHorizontalBinding implements ViewBinding {
@NonNull private final View rootView;

  private DividerHorizontalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerHorizontalBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root throws NullPointerException with the message rootView
    // before a binding is created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerHorizontalBinding(rootView);
  }
}
