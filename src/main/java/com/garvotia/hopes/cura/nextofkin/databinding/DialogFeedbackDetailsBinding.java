/*
 * Gives typed access to the views of the dialog_feedback_details layout, rooted at a
 * RelativeLayout. The inflate overloads inflate the layout and pass its root to bind. bind checks
 * close, dynamicLayout, scrollView and title in that order and throws on the first one absent;
 * otherwise it stores all the references in one immutable instance.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class DialogFeedbackDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout dynamicLayout;

  /**
   * An alias of rootView: bind assigns the cast root here, so no id lookup stands behind it.
   */
  @NonNull
  public final RelativeLayout rootAppointmentDetails;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  private DialogFeedbackDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout dynamicLayout, @NonNull RelativeLayout rootAppointmentDetails,
      @NonNull ScrollView scrollView, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.dynamicLayout = dynamicLayout;
    this.rootAppointmentDetails = rootAppointmentDetails;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root. The addView that follows
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_feedback_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to the error below.
    int id;
    // Leaving this block by break is the only way to reach the throw, because a normal pass
    // returns from inside it.
    missingId: {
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

      // This cast is unchecked, so a root of another type throws ClassCastException instead of the
      // missing-view message.
      RelativeLayout rootAppointmentDetails = (RelativeLayout) rootView;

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

      return new DialogFeedbackDetailsBinding((RelativeLayout) rootView, close, dynamicLayout,
          rootAppointmentDetails, scrollView, title);
    }
    // The error text is "Missing required view with ID: " followed by the resource name of the
    // first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
