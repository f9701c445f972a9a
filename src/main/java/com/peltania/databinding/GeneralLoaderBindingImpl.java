/*
 * Concrete loader binding in which the progress view is the root. Slot 0 therefore fills the
 * inherited progressLoad field directly, and no separate root field is kept. Construction clears
 * that view's tag, registers the binding on the root and forces a full rebind. With nothing bound
 * to the model, executeBindings just zeroes the dirty flags that hasPendingBindings reads.
 */
package com.peltania.databinding;

import android.view.View;

public class GeneralLoaderBindingImpl extends GeneralLoaderBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public GeneralLoaderBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
       @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private GeneralLoaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.brasator.fancydialogs.FancyProgressView) bindings[0]
     );
    // This runs after super has assigned progressLoad, which is why the inherited field can be
    // used here to clear the tag.
    this.progressLoad.setTag(null);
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
    // Stores the model only, with no dirty bit set and no rebind requested, so the progress view
    // does not react to it.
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
