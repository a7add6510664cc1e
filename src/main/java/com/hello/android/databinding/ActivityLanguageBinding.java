/*
 * Binds the activity_language layout: a LinearLayout root with a toolbar, a RadioGroup and four
 * RadioButtons for the system default, English, simplified Chinese and traditional Chinese.
 * inflate builds the tree and bind resolves each of the six ids in turn, so any returned instance
 * has all of them. The binding only stores references; it neither reads nor sets any checked
 * state.
 */
package com.hello.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.hello.android.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RadioGroup radioGroupLanguage;

  @NonNull
  public final RadioButton rbSystem;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbChineseSimplified;

  @NonNull
  public final RadioButton rbChineseTraditional;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull RadioGroup radioGroupLanguage,
      @NonNull RadioButton rbSystem,
      @NonNull RadioButton rbEnglish,
      @NonNull RadioButton rbChineseSimplified,
      @NonNull RadioButton rbChineseTraditional) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.radioGroupLanguage = radioGroupLanguage;
    this.rbSystem = rbSystem;
    this.rbEnglish = rbEnglish;
    this.rbChineseSimplified = rbChineseSimplified;
    this.rbChineseTraditional = rbChineseTraditional;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach. The explicit addView below does that when
    // asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw missingView(rootView, R.id.toolbar);
    }
    // The group and its buttons are each looked up from the root, not from radioGroupLanguage, so
    // bind does not check that the buttons sit inside the group.
    RadioGroup radioGroupLanguage = rootView.findViewById(R.id.radioGroupLanguage);
    if (radioGroupLanguage == null) {
      throw missingView(rootView, R.id.radioGroupLanguage);
    }
    // rbSystem is checked before the language buttons, so when several ids are absent the message
    // names the earliest one in this order.
    RadioButton rbSystem = rootView.findViewById(R.id.rbSystem);
    if (rbSystem == null) {
      throw missingView(rootView, R.id.rbSystem);
    }
    RadioButton rbEnglish = rootView.findViewById(R.id.rbEnglish);
    if (rbEnglish == null) {
      throw missingView(rootView, R.id.rbEnglish);
    }
    RadioButton rbChineseSimplified = rootView.findViewById(R.id.rbChineseSimplified);
    if (rbChineseSimplified == null) {
      throw missingView(rootView, R.id.rbChineseSimplified);
    }
    RadioButton rbChineseTraditional = rootView.findViewById(R.id.rbChineseTraditional);
    if (rbChineseTraditional == null) {
      throw missingView(rootView, R.id.rbChineseTraditional);
    }
    // Runs only after every lookup above returned non-null. The root cast requires a LinearLayout
    // top element.
    return new ActivityLanguageBinding((LinearLayout) rootView, toolbar, radioGroupLanguage, rbSystem, rbEnglish, rbChineseSimplified, rbChineseTraditional);
  }

  /**
   * Creates the NullPointerException whose message ends in the id's resource name, for example
   * package:id/rbEnglish, and leaves the throwing to bind.
   */
  private static NullPointerException missingView(View rootView, int id) {
    return new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
