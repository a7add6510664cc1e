/*
 * View binding for the about layout. inflate builds the view tree, bind looks up each required
 * child by ID, and the constructor stores them as non-null fields. The root must be a
 * LinearLayout, since bind casts it. Any missing child aborts with a NullPointerException that
 * names its resource.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final LinearLayout itemPrivacyPolicy;

  @NonNull
  public final LinearLayout itemTermsOfService;

  @NonNull
  public final LinearLayout itemCheckUpdate;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvVersion,
      @NonNull TextView tvCurrentVersion,
      @NonNull LinearLayout itemPrivacyPolicy,
      @NonNull LinearLayout itemTermsOfService,
      @NonNull LinearLayout itemCheckUpdate) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvVersion = tvVersion;
    this.tvCurrentVersion = tvCurrentVersion;
    this.itemPrivacyPolicy = itemPrivacyPolicy;
    this.itemTermsOfService = itemTermsOfService;
    this.itemCheckUpdate = itemCheckUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind; callers usually hand it to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params; adding
    // the view happens below, and only when asked.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // Passing true needs a non-null parent; the one-argument inflate passes null together with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so when several views are missing, the first one checked
    // (toolbar) is the one reported.
    MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw missingView(rootView, R.id.toolbar);
    }
    TextView tvVersion = rootView.findViewById(R.id.tvVersion);
    if (tvVersion == null) {
      throw missingView(rootView, R.id.tvVersion);
    }
    TextView tvCurrentVersion = rootView.findViewById(R.id.tvCurrentVersion);
    if (tvCurrentVersion == null) {
      throw missingView(rootView, R.id.tvCurrentVersion);
    }
    LinearLayout itemPrivacyPolicy = rootView.findViewById(R.id.itemPrivacyPolicy);
    if (itemPrivacyPolicy == null) {
      throw missingView(rootView, R.id.itemPrivacyPolicy);
    }
    LinearLayout itemTermsOfService = rootView.findViewById(R.id.itemTermsOfService);
    if (itemTermsOfService == null) {
      throw missingView(rootView, R.id.itemTermsOfService);
    }
    LinearLayout itemCheckUpdate = rootView.findViewById(R.id.itemCheckUpdate);
    if (itemCheckUpdate == null) {
      throw missingView(rootView, R.id.itemCheckUpdate);
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityAboutBinding((LinearLayout) rootView, toolbar, tvVersion, tvCurrentVersion, itemPrivacyPolicy, itemTermsOfService, itemCheckUpdate);
  }

  /**
   * getResourceName turns the int ID into its full "package:type/name" form for the message, for
   * example one ending in "id/toolbar".
   */
  private static NullPointerException missingView(View rootView, int id) {
    return new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
