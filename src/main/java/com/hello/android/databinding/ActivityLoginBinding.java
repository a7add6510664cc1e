/*
 * Binds the activity_login layout: a LinearLayout root with username and password inputs, a login
 * button, register and forgot-password text views, and a progress bar. The layout has no toolbar,
 * so bind starts with usernameEditText. Each of the six lookups must succeed before the private
 * constructor stores the views in final fields.
 */
package com.hello.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.hello.android.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView registerTextView;

  @NonNull
  public final TextView forgotPasswordTextView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText usernameEditText,
      @NonNull TextInputEditText passwordEditText,
      @NonNull Button loginButton,
      @NonNull TextView registerTextView,
      @NonNull TextView forgotPasswordTextView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.usernameEditText = usernameEditText;
    this.passwordEditText = passwordEditText;
    this.loginButton = loginButton;
    this.registerTextView = registerTextView;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached, and its layout params
    // are not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the branch below adds the root
    // instead. That branch throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Lookups cover rootView itself and its whole subtree. A matching id on a view of another type
    // fails the cast with ClassCastException before the null check is reached.
    TextInputEditText usernameEditText = rootView.findViewById(R.id.usernameEditText);
    if (usernameEditText == null) {
      throw missingView(rootView, R.id.usernameEditText);
    }
    TextInputEditText passwordEditText = rootView.findViewById(R.id.passwordEditText);
    if (passwordEditText == null) {
      throw missingView(rootView, R.id.passwordEditText);
    }
    Button loginButton = rootView.findViewById(R.id.loginButton);
    if (loginButton == null) {
      throw missingView(rootView, R.id.loginButton);
    }
    TextView registerTextView = rootView.findViewById(R.id.registerTextView);
    if (registerTextView == null) {
      throw missingView(rootView, R.id.registerTextView);
    }
    TextView forgotPasswordTextView = rootView.findViewById(R.id.forgotPasswordTextView);
    if (forgotPasswordTextView == null) {
      throw missingView(rootView, R.id.forgotPasswordTextView);
    }
    // progressBar is the last lookup, so the message names it only when every earlier view was
    // found.
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    if (progressBar == null) {
      throw missingView(rootView, R.id.progressBar);
    }
    // All six references are non-null here. The cast makes bind throw ClassCastException for a
    // root that is not a LinearLayout.
    return new ActivityLoginBinding((LinearLayout) rootView, usernameEditText, passwordEditText, loginButton, registerTextView, forgotPasswordTextView, progressBar);
  }

  private static NullPointerException missingView(View rootView, int id) {
    return new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
