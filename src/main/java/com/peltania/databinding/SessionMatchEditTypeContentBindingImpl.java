/*
 * Concrete binding for the spinner layout. The public constructor runs mapBindings over the root
 * to fill a two-slot array, slot 0 for the root and slot 1 for the spinner. The private
 * constructor casts those slots into fields and calls invalidateAll. executeBindings writes
 * nothing to any view and only clears mDirtyFlags, the value hasPendingBindings reads under the
 * same lock.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public class SessionMatchEditTypeContentBindingImpl extends SessionMatchEditTypeContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 must match the index cast in the private constructor; slot 0 belongs to the root.
    sViewsWithIds.put(R.id.item_session_spinner, 1);
  }
  // views
  @NonNull
  private final LinearLayoutCompat mboundView0;
  /**
   * Starts as -1L with every bit set, and the constructor's invalidateAll replaces it with 0x2L,
   * so a new binding reports pending work until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public SessionMatchEditTypeContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SessionMatchEditTypeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AppCompatSpinner) bindings[1]
      );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    // Clears the root's plain tag after mapBindings has read it; setRootTag then records this
    // binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending: after this line hasPendingBindings returns true
        // until executeBindings sets the flags to 0.
        mDirtyFlags = 0x2L;
    }
    // Asks the framework to schedule executeBindings instead of running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 1 is the id of the "model" variable
    if (1 == variableId) {
      // A value that is not a BaseViewModel makes this cast throw ClassCastException.
      setModel((BaseViewModel) variable);
    }
    else {
      // Any other id is reported as not set, telling the caller this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable BaseViewModel Model) {
    // Stores the reference only; no dirty bit is set and no rebind is requested.
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // With an observed-field count of 0 nothing is registered, so every call ends here with
        // false.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
