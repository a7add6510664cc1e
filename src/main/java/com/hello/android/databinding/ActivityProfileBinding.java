/*
 * Binds the activity_profile layout: a LinearLayout root with a toolbar, text views for the
 * username, expire time and current language value, an account info card, four row containers for
 * customer service, purchase history, language and about, and a logout button. bind resolves all
 * ten ids in order and throws at the first absent one. Callers of either inflate method or of bind
 * therefore receive a fully populated instance or an exception. The fields are final and set only
 * in the private constructor.
 */
package com.hello.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.hello.android.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvLanguageValue;

  @NonNull
  public final LinearLayout cardAccountInfo;

  @NonNull
  public final LinearLayout itemCustomerService;

  @NonNull
  public final LinearLayout itemPurchaseHistory;

  @NonNull
  public final LinearLayout itemLanguage;

  @NonNull
  public final LinearLayout itemAbout;

  @NonNull
  public final Button btnLogout;

  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvUsername,
      @NonNull TextView tvExpireTime,
      @NonNull TextView tvLanguageValue,
      @NonNull LinearLayout cardAccountInfo,
      @NonNull LinearLayout itemCustomerService,
      @NonNull LinearLayout itemPurchaseHistory,
      @NonNull LinearLayout itemLanguage,
      @NonNull LinearLayout itemAbout,
      @NonNull Button btnLogout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvUsername = tvUsername;
    this.tvExpireTime = tvExpireTime;
    this.tvLanguageValue = tvLanguageValue;
    this.cardAccountInfo = cardAccountInfo;
    this.itemCustomerService = itemCustomerService;
    this.itemPurchaseHistory = itemPurchaseHistory;
    this.itemLanguage = itemLanguage;
    this.itemAbout = itemAbout;
    this.btnLogout = btnLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the branch
    // below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null. The root is
      // added before bind, so a later lookup failure leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw missingView(rootView, R.id.toolbar);
    }
    TextView tvUsername = rootView.findViewById(R.id.tvUsername);
    if (tvUsername == null) {
      throw missingView(rootView, R.id.tvUsername);
    }
    TextView tvExpireTime = rootView.findViewById(R.id.tvExpireTime);
    if (tvExpireTime == null) {
      throw missingView(rootView, R.id.tvExpireTime);
    }
    TextView tvLanguageValue = rootView.findViewById(R.id.tvLanguageValue);
    if (tvLanguageValue == null) {
      throw missingView(rootView, R.id.tvLanguageValue);
    }
    // The card and the four item rows are bound as LinearLayout. If the layout changes any of them
    // to another container type, the cast on that assignment throws ClassCastException.
    LinearLayout cardAccountInfo = rootView.findViewById(R.id.cardAccountInfo);
    if (cardAccountInfo == null) {
      throw missingView(rootView, R.id.cardAccountInfo);
    }
    LinearLayout itemCustomerService = rootView.findViewById(R.id.itemCustomerService);
    if (itemCustomerService == null) {
      throw missingView(rootView, R.id.itemCustomerService);
    }
    LinearLayout itemPurchaseHistory = rootView.findViewById(R.id.itemPurchaseHistory);
    if (itemPurchaseHistory == null) {
      throw missingView(rootView, R.id.itemPurchaseHistory);
    }
    LinearLayout itemLanguage = rootView.findViewById(R.id.itemLanguage);
    if (itemLanguage == null) {
      throw missingView(rootView, R.id.itemLanguage);
    }
    LinearLayout itemAbout = rootView.findViewById(R.id.itemAbout);
    if (itemAbout == null) {
      throw missingView(rootView, R.id.itemAbout);
    }
    Button btnLogout = rootView.findViewById(R.id.btnLogout);
    if (btnLogout == null) {
      throw missingView(rootView, R.id.btnLogout);
    }
    // Only reached when all ten lookups succeeded, and the root cast needs a LinearLayout top
    // element. The five LinearLayout arguments share one type, so their order against the
    // constructor must be kept by hand.
    return new ActivityProfileBinding((LinearLayout) rootView, toolbar, tvUsername, tvExpireTime, tvLanguageValue, cardAccountInfo, itemCustomerService, itemPurchaseHistory, itemLanguage, itemAbout, btnLogout);
  }

  /**
   * Returned, not thrown, so bind can throw it. The message ends with the id's resource name, such
   * as one ending in :id/btnLogout.
   */
  private static NullPointerException missingView(View rootView, int id) {
    return new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
