/*
 * Holds direct references to the views of the dialog_call_actions layout so callers can use them
 * without doing their own lookups. Either inflate overload inflates the layout and passes its root
 * to bind. bind finds each required child by id in a fixed order, then either builds an instance
 * holding all of them or throws an exception naming the first id it could not find. An instance
 * keeps no other state, its fields are fixed at construction, and the root must be a LinearLayout.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class DialogCallActionsBinding implements ViewBinding {
  /**
   * The root that was passed to bind, and the view getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * This is not a looked-up child: bind assigns the root itself here, so this field and getRoot()
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootGalleryViewer;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout videoCallLayout;

  @NonNull
  public final LinearLayout voiceCallLayout;

  @NonNull
  public final LinearLayout whatsAppLayout;

  private DialogCallActionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chatLayout,
      @NonNull LinearLayout emailLayout, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout rootGalleryViewer, @NonNull TextView title,
      @NonNull LinearLayout videoCallLayout, @NonNull LinearLayout voiceCallLayout,
      @NonNull LinearLayout whatsAppLayout) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.emailLayout = emailLayout;
    this.footerLayout = footerLayout;
    this.rootGalleryViewer = rootGalleryViewer;
    this.title = title;
    this.videoCallLayout = videoCallLayout;
    this.voiceCallLayout = voiceCallLayout;
    this.whatsAppLayout = whatsAppLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the returned root is detached and gets no layout params from a
    // parent, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent always false so that the root, not the parent,
    // comes back for bind, while a non-null parent still supplies layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_call_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallActionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to the error below.
    int id;
    // id always holds the id of the lookup being tried, so after a break it names the missing
    // view. For example, if chatLayout is found but emailLayout is not, id is R.id.emailLayout and
    // the message ends with its resource name, such as "...:id/emailLayout".
    missingId: {
      id = R.id.chatLayout;
      LinearLayout chatLayout = rootView.findViewById(id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      // This cast runs without a null check, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view error.
      LinearLayout rootGalleryViewer = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoCallLayout;
      LinearLayout videoCallLayout = rootView.findViewById(id);
      if (videoCallLayout == null) {
        break missingId;
      }

      id = R.id.voiceCallLayout;
      LinearLayout voiceCallLayout = rootView.findViewById(id);
      if (voiceCallLayout == null) {
        break missingId;
      }

      id = R.id.whatsAppLayout;
      LinearLayout whatsAppLayout = rootView.findViewById(id);
      if (whatsAppLayout == null) {
        break missingId;
      }

      return new DialogCallActionsBinding((LinearLayout) rootView, chatLayout, emailLayout,
          footerLayout, rootGalleryViewer, title, videoCallLayout, voiceCallLayout,
          whatsAppLayout);
    }
    // This is reached only through a break, so id is the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
