/*
 * Holds typed references to the views of the session_running_fragment layout, a LinearLayoutCompat
 * container and a RecyclerView, together with a nullable BaseViewModel slot. Instances come only
 * from the static inflate and bind factories, which pass R.layout.session_running_fragment to
 * ViewDataBinding. The concrete subclass resolves the two views and implements setModel.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public abstract class SessionRunningFragmentBinding extends ViewDataBinding {
  /**
   * Container view. Like itemStats, it is final and set once in the constructor.
   */
  @NonNull
  public final LinearLayoutCompat itemAllureContainer;

  @NonNull
  public final RecyclerView itemStats;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * The subclass resolves both views before this constructor runs. The local field count passed
   * through is the number of observables ViewDataBinding tracks.
   */
  protected SessionRunningFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat itemAllureContainer, RecyclerView itemStats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAllureContainer = itemAllureContainer;
    this.itemStats = itemStats;
  }

  /**
   * The subclass decides whether setting the model triggers a rebind.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  /**
   * Detached inflation with the default binding component.
   */
  public static SessionRunningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionRunningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the tree without a parent.
    return ViewDataBinding.<SessionRunningFragmentBinding>inflateInternal(inflater, R.layout.session_running_fragment, null, false, component);
  }

  public static SessionRunningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionRunningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<SessionRunningFragmentBinding>inflateInternal(inflater, R.layout.session_running_fragment, root, attachToRoot, component);
  }

  public static SessionRunningFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionRunningFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that was inflated from session_running_fragment.
    return (SessionRunningFragmentBinding)bind(component, view, R.layout.session_running_fragment);
  }
}
