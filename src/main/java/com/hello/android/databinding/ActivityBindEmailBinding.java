/*
 * Wraps the view tree of the activity_bind_email layout and exposes its toolbar, its email,
 * verification code and password inputs and its two buttons as typed final fields. Both inflate
 * methods end in bind, and bind can also be handed a tree that already exists. bind looks up the
 * six child ids one after another under the root and throws at the first one it cannot find, so an
 * instance only exists when every field is non-null. The private constructor just stores what bind
 * found.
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

public final class ActivityBindEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputEditText verificationCodeEditText;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final Button getVerificationCodeButton;

  @NonNull
  public final Button submitButton;

  private ActivityBindEmailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextInputEditText emailEditText,
      @NonNull TextInputEditText verificationCodeEditText,
      @NonNull TextInputEditText passwordEditText,
      @NonNull Button getVerificationCodeButton,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.emailEditText = emailEditText;
    this.verificationCodeEditText = verificationCodeEditText;
    this.passwordEditText = passwordEditText;
    this.getVerificationCodeButton = getVerificationCodeButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when the caller asked to attach. parent is still
    // passed so the root's layout attributes become params for that parent, and attaching is done
    // as a separate step below.
    View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException. The view is added before bind runs, so a failed lookup leaves it
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEmailBinding bind(@NonNull View rootView) {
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
    TextInputEditText passwordEditText = rootView.findViewById(R.id.passwordEditText);
    if (passwordEditText == null) {
      throw missingView(rootView, R.id.passwordEditText);
    }
    Button getVerificationCodeButton = rootView.findViewById(R.id.getVerificationCodeButton);
    if (getVerificationCodeButton == null) {
      throw missingView(rootView, R.id.getVerificationCodeButton);
    }
    Button submitButton = rootView.findViewById(R.id.submitButton);
    if (submitButton == null) {
      throw missingView(rootView, R.id.submitButton);
    }
    return new ActivityBindEmailBinding((LinearLayout) rootView, toolbar, emailEditText, verificationCodeEditText, passwordEditText, getVerificationCodeButton, submitButton);
  }

  /**
   * Returns the exception rather than throwing it, so each check can write throw missingView(...).
   * getResourceName turns the int id into a readable name of the form package:id/entry.
   */
  private static NullPointerException missingView(View rootView, int id) {
    return new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
