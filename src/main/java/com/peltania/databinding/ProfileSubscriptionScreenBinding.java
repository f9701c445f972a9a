/*
 * Base binding for the profile subscription screen layout. It exposes the app bar, the current
 * subscription block with its type, edit and cancel controls, the next withdrawal block with its
 * date and price, and the binding of the included toolbar layout. It holds a BaseViewModel for
 * binding expressions and leaves setModel to a subclass. The static inflate and bind methods
 * produce an instance for the profile_subscription_screen layout, using the default binding
 * component unless one is given.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProfileSubscriptionScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayoutCompat currentSubscription;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final MaterialTextView itemCancel;

  @NonNull
  public final MaterialTextView itemDateNextWithdrawal;

  @NonNull
  public final ImageButton itemEdit;

  @NonNull
  public final MaterialTextView itemPriceNextWithdrawal;

  @NonNull
  public final MaterialTextView itemSubType;

  @NonNull
  public final LinearLayoutCompat nextWithdrawal;

  @NonNull
  public final MaterialTextView nextWithdrawalTitle;

  /**
   * This is the binding of the included toolbar layout, not a view; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final ToolbarAppBinding toolbarApp;

  /**
   * Marked Bindable so the model can be observed as a property of this binding; the subclass sets
   * it in setModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Every view argument is stored as given, and _localFieldCount goes to the base class, which
   * uses it to size its observed-field tracking.
   */
  protected ProfileSubscriptionScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayoutCompat currentSubscription,
      ImageView dot, MaterialTextView itemCancel, MaterialTextView itemDateNextWithdrawal,
      ImageButton itemEdit, MaterialTextView itemPriceNextWithdrawal,
      MaterialTextView itemSubType, LinearLayoutCompat nextWithdrawal,
      MaterialTextView nextWithdrawalTitle, ToolbarAppBinding toolbarApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.currentSubscription = currentSubscription;
    this.dot = dot;
    this.itemCancel = itemCancel;
    this.itemDateNextWithdrawal = itemDateNextWithdrawal;
    this.itemEdit = itemEdit;
    this.itemPriceNextWithdrawal = itemPriceNextWithdrawal;
    this.itemSubType = itemSubType;
    this.nextWithdrawal = nextWithdrawal;
    this.nextWithdrawalTitle = nextWithdrawalTitle;
    this.toolbarApp = toolbarApp;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ProfileSubscriptionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated view is added to root
    // or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSubscriptionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileSubscriptionScreenBinding>inflateInternal(inflater, R.layout.profile_subscription_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileSubscriptionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSubscriptionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ProfileSubscriptionScreenBinding>inflateInternal(inflater, R.layout.profile_subscription_screen, null, false, component);
  }

  public static ProfileSubscriptionScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileSubscriptionScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from profile_subscription_screen.
    return (ProfileSubscriptionScreenBinding)bind(component, view, R.layout.profile_subscription_screen);
  }
}
