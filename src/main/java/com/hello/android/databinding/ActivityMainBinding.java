/*
 * Binds the activity_main layout, whose LinearLayout root holds four icon ImageViews (profile,
 * customer service, VIP, share), a node info card, the node name text, a FrameLayout container for
 * the accelerate button, ring, button and icon images, and a status text. bind resolves the eleven
 * child ids one by one, both inflate methods call it, and the first missing id aborts with a
 * NullPointerException naming it. The binding stores references only and draws or animates
 * nothing.
 */
package com.hello.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hello.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout nodeInfoCard;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final FrameLayout accelerateButtonContainer;

  @NonNull
  public final ImageView ivAccelerateRing;

  @NonNull
  public final ImageView ivAccelerateButton;

  @NonNull
  public final ImageView ivAccelerateIcon;

  @NonNull
  public final TextView tvAccelerateStatus;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProfile,
      @NonNull ImageView ivCustomerService,
      @NonNull ImageView ivVip,
      @NonNull ImageView ivShare,
      @NonNull LinearLayout nodeInfoCard,
      @NonNull TextView tvNodeName,
      @NonNull FrameLayout accelerateButtonContainer,
      @NonNull ImageView ivAccelerateRing,
      @NonNull ImageView ivAccelerateButton,
      @NonNull ImageView ivAccelerateIcon,
      @NonNull TextView tvAccelerateStatus) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.ivCustomerService = ivCustomerService;
    this.ivVip = ivVip;
    this.ivShare = ivShare;
    this.nodeInfoCard = nodeInfoCard;
    this.tvNodeName = tvNodeName;
    this.accelerateButtonContainer = accelerateButtonContainer;
    this.ivAccelerateRing = ivAccelerateRing;
    this.ivAccelerateButton = ivAccelerateButton;
    this.ivAccelerateIcon = ivAccelerateIcon;
    this.tvAccelerateStatus = tvAccelerateStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the root's layout params without attaching.
    // Attaching is a separate step, so it happens only when requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      // The add comes before bind, so a bind failure leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and all its descendants. The ImageView cast is applied on
    // assignment, so an id on a view of another type throws ClassCastException instead of reaching
    // the null check.
    ImageView ivProfile = rootView.findViewById(R.id.ivProfile);
    if (ivProfile == null) {
      throw missingView(rootView, R.id.ivProfile);
    }
    ImageView ivCustomerService = rootView.findViewById(R.id.ivCustomerService);
    if (ivCustomerService == null) {
      throw missingView(rootView, R.id.ivCustomerService);
    }
    ImageView ivVip = rootView.findViewById(R.id.ivVip);
    if (ivVip == null) {
      throw missingView(rootView, R.id.ivVip);
    }
    ImageView ivShare = rootView.findViewById(R.id.ivShare);
    if (ivShare == null) {
      throw missingView(rootView, R.id.ivShare);
    }
    // nodeInfoCard and accelerateButtonContainer are bound as plain containers. The views near
    // them are looked up from the root rather than from these containers, so bind does not check
    // any nesting.
    LinearLayout nodeInfoCard = rootView.findViewById(R.id.nodeInfoCard);
    if (nodeInfoCard == null) {
      throw missingView(rootView, R.id.nodeInfoCard);
    }
    TextView tvNodeName = rootView.findViewById(R.id.tvNodeName);
    if (tvNodeName == null) {
      throw missingView(rootView, R.id.tvNodeName);
    }
    FrameLayout accelerateButtonContainer = rootView.findViewById(R.id.accelerateButtonContainer);
    if (accelerateButtonContainer == null) {
      throw missingView(rootView, R.id.accelerateButtonContainer);
    }
    ImageView ivAccelerateRing = rootView.findViewById(R.id.ivAccelerateRing);
    if (ivAccelerateRing == null) {
      throw missingView(rootView, R.id.ivAccelerateRing);
    }
    ImageView ivAccelerateButton = rootView.findViewById(R.id.ivAccelerateButton);
    if (ivAccelerateButton == null) {
      throw missingView(rootView, R.id.ivAccelerateButton);
    }
    ImageView ivAccelerateIcon = rootView.findViewById(R.id.ivAccelerateIcon);
    if (ivAccelerateIcon == null) {
      throw missingView(rootView, R.id.ivAccelerateIcon);
    }
    TextView tvAccelerateStatus = rootView.findViewById(R.id.tvAccelerateStatus);
    if (tvAccelerateStatus == null) {
      throw missingView(rootView, R.id.tvAccelerateStatus);
    }
    // Reached only when all eleven lookups succeeded, and the cast requires the root to be a
    // LinearLayout. The seven ImageView arguments share one type, so their order must match the
    // constructor by hand; a swap compiles and binds the wrong field.
    return new ActivityMainBinding((LinearLayout) rootView, ivProfile, ivCustomerService, ivVip, ivShare, nodeInfoCard, tvNodeName, accelerateButtonContainer, ivAccelerateRing, ivAccelerateButton, ivAccelerateIcon, tvAccelerateStatus);
  }

  /**
   * Returns the exception for bind to throw. getResourceName renders the id as package:id/entry,
   * for example ending in :id/tvAccelerateStatus, and itself throws Resources.NotFoundException
   * for an unknown id.
   */
  private static NullPointerException missingView(View rootView, int id) {
    return new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
