/*
 * Exposes the activity_vip views: a toolbar, a radio group, four radio buttons and a purchase
 * button, all under a LinearLayout root. inflate turns the layout into views and passes the root
 * to bind, which can also wrap an existing tree. Each radio button has its own field, so code can
 * check or read any one of them directly without going through the group. Binding resolves each id
 * exactly once and stops at the first missing one with a NullPointerException.
 */
package com.hello.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.hello.android.R;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RadioGroup radioGroupPackage;

  @NonNull
  public final RadioButton rbMonthly;

  @NonNull
  public final RadioButton rbQuarterly;

  @NonNull
  public final RadioButton rbYearly;

  @NonNull
  public final RadioButton rbPermanent;

  @NonNull
  public final Button btnPurchase;

  private ActivityVipBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull RadioGroup radioGroupPackage,
      @NonNull RadioButton rbMonthly,
      @NonNull RadioButton rbQuarterly,
      @NonNull RadioButton rbYearly,
      @NonNull RadioButton rbPermanent,
      @NonNull Button btnPurchase) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.radioGroupPackage = radioGroupPackage;
    this.rbMonthly = rbMonthly;
    this.rbQuarterly = rbQuarterly;
    this.rbYearly = rbYearly;
    this.rbPermanent = rbPermanent;
    this.btnPurchase = btnPurchase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the result is detached and its root's XML layout attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout parameters during inflation. The attach step happens separately,
    // so true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Ids are checked in field order. For example, a layout missing only rbYearly passes the
    // toolbar, group, rbMonthly and rbQuarterly lookups and throws there, before btnPurchase is
    // ever searched.
    MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw missingView(rootView, R.id.toolbar);
    }
    RadioGroup radioGroupPackage = rootView.findViewById(R.id.radioGroupPackage);
    if (radioGroupPackage == null) {
      throw missingView(rootView, R.id.radioGroupPackage);
    }
    RadioButton rbMonthly = rootView.findViewById(R.id.rbMonthly);
    if (rbMonthly == null) {
      throw missingView(rootView, R.id.rbMonthly);
    }
    RadioButton rbQuarterly = rootView.findViewById(R.id.rbQuarterly);
    if (rbQuarterly == null) {
      throw missingView(rootView, R.id.rbQuarterly);
    }
    RadioButton rbYearly = rootView.findViewById(R.id.rbYearly);
    if (rbYearly == null) {
      throw missingView(rootView, R.id.rbYearly);
    }
    RadioButton rbPermanent = rootView.findViewById(R.id.rbPermanent);
    if (rbPermanent == null) {
      throw missingView(rootView, R.id.rbPermanent);
    }
    Button btnPurchase = rootView.findViewById(R.id.btnPurchase);
    if (btnPurchase == null) {
      throw missingView(rootView, R.id.btnPurchase);
    }
    // Constructed only after all seven lookups succeed, and the root cast requires a LinearLayout.
    return new ActivityVipBinding((LinearLayout) rootView, toolbar, radioGroupPackage, rbMonthly, rbQuarterly, rbYearly, rbPermanent, btnPurchase);
  }

  /**
   * Returned to the caller, which throws it; the text names the id by resource name.
   */
  private static NullPointerException missingView(View rootView, int id) {
    return new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
