/*
 * Binds the session_share_all_screen layout. It keeps final references to the layout's views that
 * carry ids, a nested binding for the included toolbar, and the bindable BaseViewModel. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's resource id, and uses the default binding component when the caller passes
 * none. Setting the model is left abstract: SessionShareAllScreenBindingImpl records the change
 * and pushes the model to the toolbar on the next rebind.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Each field is set once in the constructor from a view found in the inflated tree, and is never
 * reassigned.
 */
public abstract class SessionShareAllScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton buttonValidate;

  @NonNull
  public final FrameLayout containerCard;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ShapeableImageView itemLogo;

  @NonNull
  public final AppCompatImageView shareAppLogo;

  @NonNull
  public final MaterialTextView shareDateValue;

  @NonNull
  public final MaterialTextView shareMatchType;

  @NonNull
  public final MaterialTextView shareName;

  @NonNull
  public final MaterialTextView sharePlayerPosition;

  @NonNull
  public final LinearLayoutCompat shareUserInfo;

  @NonNull
  public final MaterialCardView shareUserName;

  /**
   * Holds the binding of the included toolbar layout rather than a view, so the toolbar's views
   * are reached through this object.
   */
  @NonNull
  public final ToolbarAppBinding toolbarApp;

  /**
   * Written by setModel in the subclass. getModel returns the last value set, which is null before
   * the first call.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects. The subclass passes 1,
   * which reserves slot 0 for the toolbar binding.
   */
  protected SessionShareAllScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton buttonValidate, FrameLayout containerCard,
      GridLayout gridLayout, ShapeableImageView itemLogo, AppCompatImageView shareAppLogo,
      MaterialTextView shareDateValue, MaterialTextView shareMatchType, MaterialTextView shareName,
      MaterialTextView sharePlayerPosition, LinearLayoutCompat shareUserInfo,
      MaterialCardView shareUserName, ToolbarAppBinding toolbarApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.buttonValidate = buttonValidate;
    this.containerCard = containerCard;
    this.gridLayout = gridLayout;
    this.itemLogo = itemLogo;
    this.shareAppLogo = shareAppLogo;
    this.shareDateValue = shareDateValue;
    this.shareMatchType = shareMatchType;
    this.shareName = shareName;
    this.sharePlayerPosition = sharePlayerPosition;
    this.shareUserInfo = shareUserInfo;
    this.shareUserName = shareUserName;
    this.toolbarApp = toolbarApp;
  }

  /**
   * Abstract so the subclass can record the change in its dirty flags and schedule a rebind.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SessionShareAllScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionShareAllScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<SessionShareAllScreenBinding>inflateInternal(inflater, R.layout.session_share_all_screen, root, attachToRoot, component);
  }

  @NonNull
  public static SessionShareAllScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionShareAllScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned detached.
    return ViewDataBinding.<SessionShareAllScreenBinding>inflateInternal(inflater, R.layout.session_share_all_screen, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from session_share_all_screen, because the existing
   * views are mapped rather than inflated again.
   */
  public static SessionShareAllScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionShareAllScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for this layout id being a subclass of this type.
    return (SessionShareAllScreenBinding)bind(component, view, R.layout.session_share_all_screen);
  }
}
