/*
 * Binds seven TextViews of the dialog_feedback_details_content layout to final fields under a
 * LinearLayout root. bind resolves them in field order and throws a NullPointerException naming
 * the first one that is absent, so a returned instance always has all seven set. The inflate
 * overloads inflate the layout, optionally add it to a parent, and then call bind.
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

public final class DialogFeedbackDetailsContentBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields, bind takes it from its argument by a cast, not
   * by a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView priority;

  @NonNull
  public final TextView refNo;

  @NonNull
  public final TextView type;

  private DialogFeedbackDetailsContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView category, @NonNull TextView date, @NonNull TextView detail,
      @NonNull TextView location, @NonNull TextView priority, @NonNull TextView refNo,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.category = category;
    this.date = date;
    this.detail = detail;
    this.location = location;
    this.priority = priority;
    this.refNo = refNo;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflate returns the layout's root for bind. The caller's
    // flag is honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_feedback_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackDetailsContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to the error below.
    int id;
    // All seven lookups are required. For example, if category and date are present but detail is
    // absent, the block breaks with id equal to R.id.detail and the remaining four views are never
    // looked up.
    missingId: {
      id = R.id.category;
      TextView category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.priority;
      TextView priority = rootView.findViewById(id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.refNo;
      TextView refNo = rootView.findViewById(id);
      if (refNo == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new DialogFeedbackDetailsContentBinding((LinearLayout) rootView, category, date,
          detail, location, priority, refNo, type);
    }
    // id is the value left by the failed lookup, resolved to its "package:id/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
