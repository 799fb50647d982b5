/*
 * Gives typed handles to the views of the fragment_feedback layout. inflate creates the tree from
 * the layout resource and passes it to bind, which checks seven children by ID in a fixed order
 * and stops with an exception at the first one missing. The RelativeLayout root is kept both as
 * the private getRoot value and as the public rootFeedBack field, so the two always refer to the
 * same object.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvotia.hopes.cura.nextofkin.R;

/**
 * The private constructor makes bind the only way to obtain an instance, and the instance does not
 * change once built.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addFeedBack;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final RecyclerView commentsRecycler;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView infoFeedBack;

  @NonNull
  public final ProgressBar progressBarComments;

  @NonNull
  public final RelativeLayout rootFeedBack;

  @NonNull
  public final RelativeLayout titleLayout;

  private FragmentFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addFeedBack, @NonNull LinearLayout commentLayout,
      @NonNull RecyclerView commentsRecycler, @NonNull LinearLayout contentLayout,
      @NonNull ImageView infoFeedBack, @NonNull ProgressBar progressBarComments,
      @NonNull RelativeLayout rootFeedBack, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.addFeedBack = addFeedBack;
    this.commentLayout = commentLayout;
    this.commentsRecycler = commentsRecycler;
    this.contentLayout = contentLayout;
    this.infoFeedBack = infoFeedBack;
    this.progressBarComments = progressBarComments;
    this.rootFeedBack = rootFeedBack;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root has no parent; a caller that wants it shown must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which bind needs; the manual addView
    // then attaches it on request, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block; id still holds the failed ID, which the
    // code after the block turns into the exception message.
    missingId: {
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.addFeedBack;
      FloatingActionButton addFeedBack = rootView.findViewById(id);
      if (addFeedBack == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.commentsRecycler;
      RecyclerView commentsRecycler = rootView.findViewById(id);
      if (commentsRecycler == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.infoFeedBack;
      ImageView infoFeedBack = rootView.findViewById(id);
      if (infoFeedBack == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.progressBarComments;
      ProgressBar progressBarComments = rootView.findViewById(id);
      if (progressBarComments == null) {
        break missingId;
      }

      // The root is cast rather than searched because it is the rootFeedBack view itself; since
      // this cast comes before the titleLayout lookup, a root of the wrong type fails before
      // titleLayout is checked.
      RelativeLayout rootFeedBack = (RelativeLayout) rootView;

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((RelativeLayout) rootView, addFeedBack, commentLayout,
          commentsRecycler, contentLayout, infoFeedBack, progressBarComments, rootFeedBack,
          titleLayout);
    }
    // getResourceName gives a full name such as package:id/titleLayout, naming the view that broke
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
