/*
 * Abstract binding for the user_info_fragment layout that holds the four included section bindings
 * and a bindable BaseViewModel. Its static inflate and bind methods turn a LayoutInflater or an
 * existing view into a binding for that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking variants. Those
 * variants call ViewDataBinding.inflateInternal or bind with R.layout.user_info_fragment.
 * Subclasses supply setModel, and getModel only reads the protected field they write.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public abstract class UserInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final UserInfoCumulativeContentBinding userInfoCumulativeContent;

  @NonNull
  public final UserInfoHeaderContentBinding userInfoHeaderContent;

  @NonNull
  public final UserInfoPrivateContentBinding userInfoPrivateContent;

  @NonNull
  public final UserInfoScoreContentBinding userInfoScoreContent;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * The four section bindings arrive already built from the inflated views, so each final field is
   * set once here and never reassigned; _localFieldCount goes unchanged to the base class, which
   * sizes its field observers from it.
   */
  protected UserInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserInfoCumulativeContentBinding userInfoCumulativeContent,
      UserInfoHeaderContentBinding userInfoHeaderContent,
      UserInfoPrivateContentBinding userInfoPrivateContent,
      UserInfoScoreContentBinding userInfoScoreContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userInfoCumulativeContent = userInfoCumulativeContent;
    this.userInfoHeaderContent = userInfoHeaderContent;
    this.userInfoPrivateContent = userInfoPrivateContent;
    this.userInfoScoreContent = userInfoScoreContent;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding Library to avoid circular dependencies.
   */
  @Deprecated
  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserInfoFragmentBinding>inflateInternal(inflater, R.layout.user_info_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached and the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding Library to avoid circular dependencies.
   */
  @Deprecated
  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserInfoFragmentBinding>inflateInternal(inflater, R.layout.user_info_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from user_info_fragment; the layout id passed on lets
   * the binding library pick the matching implementation.
   */
  public static UserInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding Library to avoid circular dependencies.
   */
  @Deprecated
  public static UserInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserInfoFragmentBinding)bind(component, view, R.layout.user_info_fragment);
  }
}
