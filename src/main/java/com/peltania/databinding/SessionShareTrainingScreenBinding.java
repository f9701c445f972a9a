/*
 * Binds the session_share_training_screen layout with the same set of fields as the running-screen
 * binding: final references to the views with ids, the included toolbar's binding and a bindable
 * BaseViewModel. The static inflate and bind methods route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the training layout's resource id, and use the default binding
 * component unless one is supplied. setModel is abstract, so a concrete subclass decides how the
 * model reaches the views.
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
 * Every field is assigned once in the constructor from views located in the inflated tree.
 */
public abstract class SessionShareTrainingScreenBinding extends ViewDataBinding {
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

  @NonNull
  public final MaterialCardView time;

  /**
   * Refers to the binding of the included toolbar layout; its views are reached through this
   * object, not directly.
   */
  @NonNull
  public final ToolbarAppBinding toolbarApp;

  /**
   * Exposed through getModel, which returns null until a model has been set.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects, one entry per observed
   * binding or field.
   */
  protected SessionShareTrainingScreenBinding(Object _bindingComponent, View _root,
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
   * Abstract because recording the change and requesting a rebind belong to the concrete subclass.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SessionShareTrainingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the component registered with DataBindingUtil.setDefaultComponent, which is null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionShareTrainingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<SessionShareTrainingScreenBinding>inflateInternal(inflater, R.layout.session_share_training_screen, root, attachToRoot, component);
  }

  @NonNull
  public static SessionShareTrainingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionShareTrainingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving the caller to add the returned root view.
    return ViewDataBinding.<SessionShareTrainingScreenBinding>inflateInternal(inflater, R.layout.session_share_training_screen, null, false, component);
  }

  /**
   * Wraps an already inflated tree, so view must be the root of a session_share_training_screen
   * layout.
   */
  public static SessionShareTrainingScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionShareTrainingScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the binding registered for this layout id being of this type.
    return (SessionShareTrainingScreenBinding)bind(component, view, R.layout.session_share_training_screen);
  }
}
