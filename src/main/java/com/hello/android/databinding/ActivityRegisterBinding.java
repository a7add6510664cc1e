/*
 * Gives typed access to the views of the activity_register layout: a toolbar, three text input
 * fields, a submit button and a progress bar. The inflate overloads turn the layout into a view
 * tree and pass its root to bind, which can also wrap an existing tree. Lookups happen once, in
 * field order, and the first absent id stops binding with a NullPointerException. Because the
 * constructor is private and only bind calls it after its checks, no instance ever holds a null
 * view.
 */
package com.hello.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.hello.android.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextInputEditText usernameEditText,
      @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull Button submitButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.usernameEditText = usernameEditText;
    this.passwordEditText = passwordEditText;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed to inflate only to resolve layout parameters. Passing attachToParent true
    // with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Example: if the layout lacks passwordEditText, the toolbar and usernameEditText are found,
    // then bind throws with that id's resource name, and the later fields are never looked up.
    MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw missingView(rootView, R.id.toolbar);
    }
    TextInputEditText usernameEditText = rootView.findViewById(R.id.usernameEditText);
    if (usernameEditText == null) {
      throw missingView(rootView, R.id.usernameEditText);
    }
    TextInputEditText passwordEditText = rootView.findViewById(R.id.passwordEditText);
    if (passwordEditText == null) {
      throw missingView(rootView, R.id.passwordEditText);
    }
    TextInputEditText confirmPasswordEditText = rootView.findViewById(R.id.confirmPasswordEditText);
    if (confirmPasswordEditText == null) {
      throw missingView(rootView, R.id.confirmPasswordEditText);
    }
    Button submitButton = rootView.findViewById(R.id.submitButton);
    if (submitButton == null) {
      throw missingView(rootView, R.id.submitButton);
    }
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    if (progressBar == null) {
      throw missingView(rootView, R.id.progressBar);
    }
    // The cast requires the layout root to be a LinearLayout; any other root throws
    // ClassCastException here.
    return new ActivityRegisterBinding((LinearLayout) rootView, toolbar, usernameEditText, passwordEditText, confirmPasswordEditText, submitButton, progressBar);
  }

  /**
   * Builds but does not throw the exception. getResourceName turns the int id into its
   * package:type/name form for the message.
   */
  private static NullPointerException missingView(View rootView, int id) {
    return new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
