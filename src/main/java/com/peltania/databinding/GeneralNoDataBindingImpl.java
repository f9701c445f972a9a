/*
 * Concrete no-data binding whose root text view, in slot 0, becomes the inherited noData field.
 * Construction clears its tag, registers the binding on the root and calls invalidateAll, which
 * sets the dirty flags and requests a rebind. executeBindings then only clears those flags, since
 * no text is bound to the model. invalidateAll, hasPendingBindings and executeBindings take this
 * object's lock around the flags.
 */
package com.peltania.databinding;

import android.view.View;

public class GeneralNoDataBindingImpl extends GeneralNoDataBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public GeneralNoDataBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
       @androidx.annotation.NonNull View root) {
    // An array length of 1 holds only the root, and sViewsWithIds is null because no other view is
    // mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private GeneralNoDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[0]
     );
    this.noData.setTag(null);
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
    // Always false: the parent was given a field count of 0, so there is no observed field whose
    // change could matter.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
