/*
 * Binds the two text views of the activity_splash layout, a status line and a result line, under a
 * LinearLayout root. inflate builds the tree and defers to bind, which resolves each id once and
 * throws a NullPointerException naming the first missing one.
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

import com.hello.android.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView resultTextView;

  private ActivitySplashBinding(@NonNull LinearLayout rootView,
      @NonNull TextView statusTextView,
      @NonNull TextView resultTextView) {
    this.rootView = rootView;
    this.statusTextView = statusTextView;
    this.resultTextView = resultTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent here,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    TextView statusTextView = rootView.findViewById(R.id.statusTextView);
    if (statusTextView == null) {
      throw missingView(rootView, R.id.statusTextView);
    }
    TextView resultTextView = rootView.findViewById(R.id.resultTextView);
    if (resultTextView == null) {
      throw missingView(rootView, R.id.resultTextView);
    }
    // A root of any type other than LinearLayout fails this cast with ClassCastException.
    return new ActivitySplashBinding((LinearLayout) rootView, statusTextView, resultTextView);
  }

  /**
   * The message embeds the full resource name, so a missing view is identified by name rather than
   * by number.
   */
  private static NullPointerException missingView(View rootView, int id) {
    return new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
