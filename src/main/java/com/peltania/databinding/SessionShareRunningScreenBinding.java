/*
 * Binds the session_share_running_screen layout. It exposes that layout's views with ids as final
 * fields, including a session logo, a session time text and a time card, plus the included
 * toolbar's binding and the bindable BaseViewModel. The inflate and bind factories resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id, and fall
 * back to the default binding component when none is passed. SessionShareRunningScreenBindingImpl
 * supplies setModel and forwards the model to the toolbar when it rebinds.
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
 * The views are handed in by the subclass constructor and fixed for the life of the binding.
 */
public abstract class SessionShareRunningScreenBinding extends ViewDataBinding {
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
  public final AppCompatImageView sessionLogo;

  @NonNull
  public final MaterialTextView sessionTime;

  @NonNull
  public final AppCompatImageView shareAppLogo;

  @NonNull
  public final MaterialTextView shareDateValue;

  @NonNull
  public final MaterialTextView shareMatchType;

  @NonNull
  public final MaterialTextView shareName;

  @NonNull
  public final LinearLayoutCompat shareUserInfo;

  @NonNull
  public final MaterialCardView shareUserName;

  /**
   * A card view named time, separate from the sessionTime text view; the binding sets no content
   * on either.
   */
  @NonNull
  public final MaterialCardView time;

  /**
   * This is the included toolbar layout's own binding, not a view, so its views and model are
   * reached through it.
   */
  @NonNull
  public final ToolbarAppBinding toolbarApp;

  /**
   * Holds the last model passed to setModel, or null if setModel was never called.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * The subclass passes 1 as _localFieldCount, which gives the base class one observed slot for
   * the toolbar binding.
   */
  protected SessionShareRunningScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, MaterialButton buttonValidate,
      FrameLayout containerCard, GridLayout gridLayout, ShapeableImageView itemLogo,
      AppCompatImageView sessionLogo, MaterialTextView sessionTime, AppCompatImageView shareAppLogo,
      MaterialTextView shareDateValue, MaterialTextView shareMatchType, MaterialTextView shareName,
      LinearLayoutCompat shareUserInfo, MaterialCardView shareUserName, MaterialCardView time,
      ToolbarAppBinding toolbarApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.buttonValidate = buttonValidate;
    this.containerCard = containerCard;
    this.gridLayout = gridLayout;
    this.itemLogo = itemLogo;
    this.sessionLogo = sessionLogo;
    this.sessionTime = sessionTime;
    this.shareAppLogo = shareAppLogo;
    this.shareDateValue = shareDateValue;
    this.shareMatchType = shareMatchType;
    this.shareName = shareName;
    this.shareUserInfo = shareUserInfo;
    this.shareUserName = shareUserName;
    this.time = time;
    this.toolbarApp = toolbarApp;
  }

  /**
   * Left abstract because marking the model dirty and requesting a rebind depend on the subclass's
   * flags.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SessionShareRunningScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component set with DataBindingUtil.setDefaultComponent, or null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionShareRunningScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<SessionShareRunningScreenBinding>inflateInternal(inflater, R.layout.session_share_running_screen, root, attachToRoot, component);
  }

  @NonNull
  public static SessionShareRunningScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionShareRunningScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<SessionShareRunningScreenBinding>inflateInternal(inflater, R.layout.session_share_running_screen, null, false, component);
  }

  /**
   * Binds views that already exist; view must be the root of a session_share_running_screen tree.
   */
  public static SessionShareRunningScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionShareRunningScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding registered for this layout id is of this type.
    return (SessionShareRunningScreenBinding)bind(component, view, R.layout.session_share_running_screen);
  }
}
