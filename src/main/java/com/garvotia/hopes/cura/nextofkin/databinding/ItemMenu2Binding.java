/*
 * Binds the item_menu2 layout, whose RelativeLayout root holds a background LinearLayout, a
 * CardView, a FloatingActionButton, a name TextView and an ImageView. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves each of the five children by id in the
 * order of the fields and builds the binding only when all of them are non-null. None of the five
 * fields is the root itself; getRoot returns the RelativeLayout that bind casts.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvotia.hopes.cura.nextofkin.R;

public final class ItemMenu2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton menuDot;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final ImageView residentImage;

  private ItemMenu2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backgroundLayout,
      @NonNull CardView cardView, @NonNull FloatingActionButton menuDot,
      @NonNull TextView menuName, @NonNull ImageView residentImage) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.cardView = cardView;
    this.menuDot = menuDot;
    this.menuName = menuName;
    this.residentImage = residentImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenu2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.backgroundLayout;
      LinearLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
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

      id = R.id.menuName;
      TextView menuName = rootView.findViewById(id);
      if (menuName == null) {
        break missingId;
      }

      // The residentImage id is read from the com.garvotia.hopes.cura.nextofkin2.staging R class,
      // not the one imported at the top; both the lookup and any error message use that value.
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.residentImage;
      ImageView residentImage = rootView.findViewById(id);
      if (residentImage == null) {
        break missingId;
      }

      return new ItemMenu2Binding((RelativeLayout) rootView, backgroundLayout, cardView, menuDot,
          menuName, residentImage);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
