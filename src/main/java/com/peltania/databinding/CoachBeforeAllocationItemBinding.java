/*
 * Abstract data-binding base for the coach_before_allocation_item row, with three views (a name
 * text, a player-name button and a remove button) and a BaseViewModel variable called model. The
 * static inflate and bind overloads pass the layout id to ViewDataBinding, which builds the
 * concrete binding registered for that layout. The deprecated overloads take an explicit binding
 * component; the others use the default one.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views are public final fields, set once in the constructor and never reassigned.
 */
public abstract class CoachBeforeAllocationItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView itemName;

  @NonNull
  public final MaterialButton itemPlayerName;

  @NonNull
  public final MaterialButton itemRemove;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * Parameters must arrive in this order; the concrete binding supplies them from its mapped
   * views.
   */
  protected CoachBeforeAllocationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView itemName, MaterialButton itemPlayerName,
      MaterialButton itemRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.itemPlayerName = itemPlayerName;
    this.itemRemove = itemRemove;
  }

  /**
   * Abstract so the concrete binding decides how a new model reaches the views.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static CoachBeforeAllocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoachBeforeAllocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what selects the concrete binding class.
    return ViewDataBinding.<CoachBeforeAllocationItemBinding>inflateInternal(inflater, R.layout.coach_before_allocation_item, root, attachToRoot, component);
  }

  @NonNull
  public static CoachBeforeAllocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoachBeforeAllocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoachBeforeAllocationItemBinding>inflateInternal(inflater, R.layout.coach_before_allocation_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static CoachBeforeAllocationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoachBeforeAllocationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from coach_before_allocation_item.
    return (CoachBeforeAllocationItemBinding)bind(component, view, R.layout.coach_before_allocation_item);
  }
}
