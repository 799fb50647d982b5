/*
 * Binds the item_menu layout: a RelativeLayout root with an anchor View, a CardView, a
 * FloatingActionButton, a name TextView and an ImageView. bind searches the root for each child by
 * id and builds the binding only if every lookup succeeds. The first null ends the labeled block,
 * and the thrown NullPointerException names that id. menuLayout is not looked up but is the root
 * itself, so menuLayout and getRoot return the same RelativeLayout. The inflate overloads only
 * load the layout and hand its root to bind.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvotia.hopes.cura.nextofkin.R;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the binding exposes only View methods for this child, whatever its
   * class in the layout.
   */
  @NonNull
  public final View anchorHelper;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton menuDot;

  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final ImageView residentImage;

  private ItemMenuBinding(@NonNull RelativeLayout rootView, @NonNull View anchorHelper,
      @NonNull CardView cardView, @NonNull FloatingActionButton menuDot,
      @NonNull RelativeLayout menuLayout, @NonNull TextView menuName,
      @NonNull ImageView residentImage) {
    this.rootView = rootView;
    this.anchorHelper = anchorHelper;
    this.cardView = cardView;
    this.menuDot = menuDot;
    this.menuLayout = menuLayout;
    this.menuName = menuName;
    this.residentImage = residentImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    // Attaching is a separate step after inflating with attach set to false, so the returned root
    // is the item view and not the parent, and bind receives the item root it expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.anchorHelper;
      View anchorHelper = rootView.findViewById(id);
      if (anchorHelper == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.menu_dot;
      FloatingActionButton menuDot = rootView.findViewById(id);
      if (menuDot == null) {
        break missingId;
      }

      // Casting the root also fixes the root type: a layout whose top view is not a RelativeLayout
      // fails here with ClassCastException before menuName or residentImage are checked.
      RelativeLayout menuLayout = (RelativeLayout) rootView;

      id = R.id.menuName;
      TextView menuName = rootView.findViewById(id);
      if (menuName == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.residentImage;
      ImageView residentImage = rootView.findViewById(id);
      if (residentImage == null) {
        break missingId;
      }

      return new ItemMenuBinding((RelativeLayout) rootView, anchorHelper, cardView, menuDot,
          menuLayout, menuName, residentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
