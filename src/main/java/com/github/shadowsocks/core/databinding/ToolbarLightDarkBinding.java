/*
 * Wraps an inflated toolbar layout whose root view is itself the MaterialToolbar, so getRoot and
 * the toolbar field return the same object. Callers either inflate the layout through an inflate
 * overload, which ends in bind, or call bind directly on an existing view.
 */
package com.github.shadowsocks.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.shadowsocks.core.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarLightDarkBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarLightDarkBinding(@NonNull MaterialToolbar rootView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLightDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLightDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters; the view is
    // added by hand only when asked.
    View root = inflater.inflate(R.layout.toolbar_light_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLightDarkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root view is the toolbar itself
    MaterialToolbar toolbar = (MaterialToolbar) rootView;

    // Both arguments are the same instance; a root that is not a MaterialToolbar throws
    // ClassCastException at the cast above.
    return new ToolbarLightDarkBinding((MaterialToolbar) rootView, toolbar);
  }
}
