/*
 * Binds the activity_change_password layout: a LinearLayout root holding a toolbar, the old
 * password input together with its TextInputLayout wrapper, inputs for the new and confirmed
 * password, and a submit button. A caller gets an instance from inflate, which inflates and then
 * calls bind, or from bind on an existing tree. The fields are final and non-null because bind
 * refuses to build an instance when any of the six ids is absent.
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
import com.google.android.material.textfield.TextInputLayout;
import com.hello.android.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputLayout oldPasswordTextInputLayout;

  @NonNull
  public final TextInputEditText oldPasswordEditText;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final Button submitButton;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextInputLayout oldPasswordTextInputLayout,
      @NonNull TextInputEditText oldPasswordEditText,
      @NonNull TextInputEditText newPasswordEditText,
      @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.oldPasswordTextInputLayout = oldPasswordTextInputLayout;
    this.oldPasswordEditText = oldPasswordEditText;
    this.newPasswordEditText = newPasswordEditText;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached, with no parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating with false keeps the parent-derived layout params while
      // leaving the choice to the caller. parent must not be null here when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw missingView(rootView, R.id.toolbar);
    }
    // The wrapper and the old password field are looked up by separate ids, so the layout must
    // give both an id; removing either makes bind throw.
    TextInputLayout oldPasswordTextInputLayout = rootView.findViewById(R.id.oldPasswordTextInputLayout);
    if (oldPasswordTextInputLayout == null) {
      throw missingView(rootView, R.id.oldPasswordTextInputLayout);
    }
    TextInputEditText oldPasswordEditText = rootView.findViewById(R.id.oldPasswordEditText);
    if (oldPasswordEditText == null) {
      throw missingView(rootView, R.id.oldPasswordEditText);
    }
    TextInputEditText newPasswordEditText = rootView.findViewById(R.id.newPasswordEditText);
    if (newPasswordEditText == null) {
      throw missingView(rootView, R.id.newPasswordEditText);
    }
    TextInputEditText confirmPasswordEditText = rootView.findViewById(R.id.confirmPasswordEditText);
    if (confirmPasswordEditText == null) {
      throw missingView(rootView, R.id.confirmPasswordEditText);
    }
    Button submitButton = rootView.findViewById(R.id.submitButton);
    if (submitButton == null) {
      throw missingView(rootView, R.id.submitButton);
    }
    // Reached only once all six lookups succeeded. The cast then needs the root itself to be a
    // LinearLayout, otherwise bind fails with ClassCastException.
    return new ActivityChangePasswordBinding((LinearLayout) rootView, toolbar, oldPasswordTextInputLayout, oldPasswordEditText, newPasswordEditText, confirmPasswordEditText, submitButton);
  }

  /**
   * Builds the message from the id's resource name, for example one ending in
   * :id/confirmPasswordEditText, so the failure says which view is absent. An id these resources
   * do not know makes getResourceName throw instead.
   */
  private static NullPointerException missingView(View rootView, int id) {
    return new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
