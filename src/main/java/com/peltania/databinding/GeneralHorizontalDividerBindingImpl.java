/*
 * Concrete divider binding whose whole layout is a single MaterialDivider, held as the root. The
 * constructor reads that view from slot 0, clears its tag, registers this binding on the root and
 * marks all bindings dirty. executeBindings later only resets the dirty flags, because no view
 * property depends on the model. invalidateAll and hasPendingBindings share those flags under this
 * object's lock.
 */
package com.peltania.databinding;

import android.view.View;

public class GeneralHorizontalDividerBindingImpl extends GeneralHorizontalDividerBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view in the layout besides the root needs an id-to-slot mapping.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @androidx.annotation.NonNull
  private final com.google.android.material.divider.MaterialDivider mboundView0;

  private long mDirtyFlags = -1L;

  public GeneralHorizontalDividerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
       @androidx.annotation.NonNull View root) {
    // A count of 1 gives an array that holds just the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private GeneralHorizontalDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
     );
    this.mboundView0 = (com.google.android.material.divider.MaterialDivider) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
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
  public boolean setVariable(int variableId, @android.annotation.SuppressLint("RestrictedApi") Object variable)  {
    boolean variableSet = true;
    // Only id 1 reaches setModel. Any other id leaves the model as it was and returns false, which
    // tells the caller that this layout has no such variable.
    if (1 == variableId) {
      setModel((com.peltania.gui.base.model.BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@androidx.annotation.Nullable com.peltania.gui.base.model.BaseViewModel Model) {
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
