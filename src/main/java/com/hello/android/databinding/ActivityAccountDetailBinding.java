/*
 * View binding for the account-detail layout. bind finds the toolbar, four text views and two
 * LinearLayout rows by ID, fails on the first one that is absent, and wraps them with the
 * LinearLayout root. inflate builds the view tree and then defers to bind. Both entry points
 * therefore share the same checks and the same non-null guarantee on every public field.
 */
package com.hello.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.hello.android.R;

public final class ActivityAccountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvPasswordStatus;

  @NonNull
  public final LinearLayout itemEmail;

  @NonNull
  public final LinearLayout itemPassword;

  private ActivityAccountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvUserId,
      @NonNull TextView tvEmail,
      @NonNull TextView tvExpireTime,
      @NonNull TextView tvPasswordStatus,
      @NonNull LinearLayout itemEmail,
      @NonNull LinearLayout itemPassword) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvUserId = tvUserId;
    this.tvEmail = tvEmail;
    this.tvExpireTime = tvExpireTime;
    this.tvPasswordStatus = tvPasswordStatus;
    this.itemEmail = itemEmail;
    this.itemPassword = itemPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the same instance given to the constructor; callers pass it to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params at this point; attaching is a separate
    // step below.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    // A true flag with a null parent fails at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // Each lookup is followed by its own null check, so the exception names exactly which ID is
    // absent from the layout.
    MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw missingView(rootView, R.id.toolbar);
    }
    TextView tvUserId = rootView.findViewById(R.id.tvUserId);
    if (tvUserId == null) {
      throw missingView(rootView, R.id.tvUserId);
    }
    TextView tvEmail = rootView.findViewById(R.id.tvEmail);
    if (tvEmail == null) {
      throw missingView(rootView, R.id.tvEmail);
    }
    TextView tvExpireTime = rootView.findViewById(R.id.tvExpireTime);
    if (tvExpireTime == null) {
      throw missingView(rootView, R.id.tvExpireTime);
    }
    TextView tvPasswordStatus = rootView.findViewById(R.id.tvPasswordStatus);
    if (tvPasswordStatus == null) {
      throw missingView(rootView, R.id.tvPasswordStatus);
    }
    LinearLayout itemEmail = rootView.findViewById(R.id.itemEmail);
    if (itemEmail == null) {
      throw missingView(rootView, R.id.itemEmail);
    }
    LinearLayout itemPassword = rootView.findViewById(R.id.itemPassword);
    if (itemPassword == null) {
      throw missingView(rootView, R.id.itemPassword);
    }
    // The cast relies on the layout's root being a LinearLayout; otherwise a ClassCastException is
    // thrown after all the lookups have succeeded.
    return new ActivityAccountDetailBinding((LinearLayout) rootView, toolbar, tvUserId, tvEmail, tvExpireTime, tvPasswordStatus, itemEmail, itemPassword);
  }

  /**
   * Builds the exception but does not throw it, so callers write throw missingView(...) and Java
   * knows that branch does not fall through.
   */
  private static NullPointerException missingView(View rootView, int id) {
    return new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
