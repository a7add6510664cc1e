/*
 * Gives typed access to the activity_forgot_password layout, whose LinearLayout root holds a
 * toolbar, inputs for email, verification code, new password and its confirmation, and two
 * buttons. inflate creates the tree and passes it to bind, and bind also accepts a tree created
 * elsewhere. Lookups run in a fixed order, and the first absent id ends the call with a
 * NullPointerException naming it, so no partly filled instance is ever returned.
 */
package com.hello.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.hello.android.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputEditText verificationCodeEditText;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final Button getVerificationCodeButton;

  @NonNull
  public final Button submitButton;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextInputEditText emailEditText,
      @NonNull TextInputEditText verificationCodeEditText,
      @NonNull TextInputEditText newPasswordEditText,
      @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull Button getVerificationCodeButton,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.emailEditText = emailEditText;
    this.verificationCodeEditText = verificationCodeEditText;
    this.newPasswordEditText = newPasswordEditText;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.getVerificationCodeButton = getVerificationCodeButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps the two effects apart: here the parent only
    // shapes the root's layout params, and the add happens only on request.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. bind runs after the add, so a throw
      // from bind leaves the root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // findViewById also matches the root view itself, and the assignment casts to MaterialToolbar.
    // An id carried by some other view type therefore fails with ClassCastException rather than
    // with the missing-view error.
    MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw missingView(rootView, R.id.toolbar);
    }
    TextInputEditText emailEditText = rootView.findViewById(R.id.emailEditText);
    if (emailEditText == null) {
      throw missingView(rootView, R.id.emailEditText);
    }
    TextInputEditText verificationCodeEditText = rootView.findViewById(R.id.verificationCodeEditText);
    if (verificationCodeEditText == null) {
      throw missingView(rootView, R.id.verificationCodeEditText);
    }
    TextInputEditText newPasswordEditText = rootView.findViewById(R.id.newPasswordEditText);
    if (newPasswordEditText == null) {
      throw missingView(rootView, R.id.newPasswordEditText);
    }
    TextInputEditText confirmPasswordEditText = rootView.findViewById(R.id.confirmPasswordEditText);
    if (confirmPasswordEditText == null) {
      throw missingView(rootView, R.id.confirmPasswordEditText);
    }
    Button getVerificationCodeButton = rootView.findViewById(R.id.getVerificationCodeButton);
    if (getVerificationCodeButton == null) {
      throw missingView(rootView, R.id.getVerificationCodeButton);
    }
    Button submitButton = rootView.findViewById(R.id.submitButton);
    if (submitButton == null) {
      throw missingView(rootView, R.id.submitButton);
    }
    // The cast demands a LinearLayout root. Arguments must follow the constructor's parameter
    // order: the four TextInputEditText arguments share one type and the two Button arguments
    // share another, so a swap still compiles but binds the wrong fields.
    return new ActivityForgotPasswordBinding((LinearLayout) rootView, toolbar, emailEditText, verificationCodeEditText, newPasswordEditText, confirmPasswordEditText, getVerificationCodeButton, submitButton);
  }

  /**
   * The exception is returned so each check can throw it. Its message ends with the id's resource
   * name in package:id/entry form, such as one ending in :id/emailEditText.
   */
  private static NullPointerException missingView(View rootView, int id) {
    return new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
