/*
 * Concrete binding for the record row. mapBindings fills four slots from the root: 0 for the root,
 * then label at 1, value at 2 and indicator at 3. The private constructor casts each slot and
 * hands them to the parent in the parent's parameter order. A rebind is requested once at
 * construction, and executeBindings only resets the dirty flags, since no view property is driven
 * by the model here.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class SessionRecordItemBindingImpl extends SessionRecordItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These slot numbers are what the private constructor indexes; changing one means changing the
    // matching cast.
    sViewsWithIds.put(R.id.item_label, 1);
    sViewsWithIds.put(R.id.item_value, 2);
    sViewsWithIds.put(R.id.item_indicator, 3);
  }
  // views
  @NonNull
  private final LinearLayoutCompat mboundView0;
  /**
   * Starts with all bits set and becomes 0x2L once the constructor runs invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public SessionRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the root slot plus three id entries, so the highest index read is 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SessionRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (MaterialButton) bindings[3]
      , (MaterialTextView) bindings[1]
      , (MaterialTextView) bindings[2]
      );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    // The root's plain tag is cleared before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 stands for the whole binding being dirty; any nonzero value is reported by
        // hasPendingBindings.
        mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings instead of running it on the calling thread right away.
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
      // The cast throws ClassCastException when the object is not a BaseViewModel.
      setModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable BaseViewModel Model) {
    // Only replaces the reference; it does not set a dirty bit or request a rebind.
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No observed field exists, so change events are never consumed.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to 0 under the lock makes hasPendingBindings return false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
