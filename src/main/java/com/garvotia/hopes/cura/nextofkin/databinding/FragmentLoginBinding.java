/*
 * Gives typed access to the fragment_login layout's Material text inputs, the url input's
 * TextInputLayout, an extended floating action button and a progress bar, all under a LinearLayout
 * root. inflate creates the tree and always hands it to bind, which resolves seven children by ID
 * in field order and builds the holder only when all of them are present. The root is stored both
 * as the getRoot value and as the public rootLogin field.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garvotia.hopes.cura.nextofkin.R;

/**
 * The private constructor makes bind the only route to an instance, and every field is final and
 * non-null once the instance is constructed.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText code;

  @NonNull
  public final ExtendedFloatingActionButton login;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootLogin;

  @NonNull
  public final TextInputEditText url;

  @NonNull
  public final TextInputLayout urlLayout;

  @NonNull
  public final TextInputEditText username;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText code,
      @NonNull ExtendedFloatingActionButton login, @NonNull TextInputEditText password,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootLogin,
      @NonNull TextInputEditText url, @NonNull TextInputLayout urlLayout,
      @NonNull TextInputEditText username) {
    this.rootView = rootView;
    this.code = code;
    this.login = login;
    this.password = password;
    this.progressBar = progressBar;
    this.rootLogin = rootLogin;
    this.url = url;
    this.urlLayout = urlLayout;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so that bind receives the layout root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, and the first null breaks out here with id naming that view; for
    // example, a layout missing both url and username reports url.
    missingId: {
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.code;
      TextInputEditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.login;
      ExtendedFloatingActionButton login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is the rootLogin view, so it is cast instead of looked up; because the cast
      // happens before the url lookups, a root that is not a LinearLayout throws
      // ClassCastException before those IDs are checked.
      LinearLayout rootLogin = (LinearLayout) rootView;

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.url;
      TextInputEditText url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      // urlLayout is looked up separately from url, so the TextInputLayout and the
      // TextInputEditText each need their own ID in the layout.
      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.urlLayout;
      TextInputLayout urlLayout = rootView.findViewById(id);
      if (urlLayout == null) {
        break missingId;
      }

      id = com.garvotia.hopes.cura.nextofkin2.staging.R.id.username;
      TextInputEditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      return new FragmentLoginBinding((LinearLayout) rootView, code, login, password, progressBar,
          rootLogin, url, urlLayout, username);
    }
    // The resource name of the failing ID, such as package:id/username, is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
