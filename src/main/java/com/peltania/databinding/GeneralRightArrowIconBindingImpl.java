/*
 * Concrete binding for the right arrow icon, whose root is an AppCompatImageView kept in a private
 * field. The constructor takes that root from slot 0, clears its tag, registers the binding on the
 * root, marks all flags dirty and requests a rebind. executeBindings only clears the flags,
 * because the model drives no view property. After construction, the dirty flags are read and
 * written inside synchronized blocks on this object.
 */
package com.peltania.databinding;

import android.view.View;

public class GeneralRightArrowIconBindingImpl extends GeneralRightArrowIconBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  @androidx.annotation.NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView0;

  /**
   * An initial value of -1 sets all 64 bits, so a pending rebind is reported from the start.
   */
  private long mDirtyFlags = -1L;

  public GeneralRightArrowIconBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
       @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private GeneralRightArrowIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
     );
    this.mboundView0 = (androidx.appcompat.widget.AppCompatImageView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings resets it to 0.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
