/*
 * Concrete binding for report_impressive_explain_content, whose only mapped view is the root
 * LinearLayoutCompat. Construction maps the view tree into a one-slot array, keeps the root, tags
 * the root with this binding and marks everything dirty. executeBindings then only clears the
 * dirty flags, because no expression writes to a view, and setModel just stores the model.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltania.gui.base.model.BaseViewModel;

public class ReportImpressiveExplainContentBindingImpl extends ReportImpressiveExplainContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts and no id-mapped children, so mapBindings collects nothing beyond the
    // root.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayoutCompat mboundView0;
  /**
   * All bits are set at first; the constructor's invalidateAll then narrows the value to 2L.
   */
  private long mDirtyFlags = -1L;

  public ReportImpressiveExplainContentBindingImpl(
      @Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // A slot count of 1 reserves index 0 for the root and nothing else.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ReportImpressiveExplainContentBindingImpl(
      @Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flags are read and written under this binding's lock, so a rebind request and
      // executeBindings cannot interleave on them.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Example: right after construction the flags are 2, so this returns true; once
      // executeBindings zeroes them it returns false.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    // 1 is the generated id of the "model" variable
    if (1 == variableId) {
      // A value with id 1 that is not a BaseViewModel throws ClassCastException here; any other id
      // returns false, telling the caller the layout has no such variable.
      setModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable BaseViewModel Model) {
    // No dirty bit is set and no rebind is requested; executeBindings reads no model, so nothing
    // on screen changes.
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
