/*
 * Concrete binding for the fragment layout. mapBindings fills a five-slot array, with slot 0 for
 * the root and slots 1 to 4 for the views keyed in sViewsWithIds. The private constructor casts
 * each slot to its view type and passes them upward in the order the parent constructor declares.
 * Only setModel stores state besides the views, and executeBindings applies nothing, just clearing
 * the dirty flags that invalidateAll sets.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.radiobutton.MaterialRadioButton;

public class SessionMatchFragmentBindingImpl extends SessionMatchFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The numbers are array slots: the tabs group is 1, reports 2, comparison 3 and container 4,
    // and the constructor casts by these same numbers.
    sViewsWithIds.put(R.id.item_tabs_group, 1);
    sViewsWithIds.put(R.id.item_tab_reports, 2);
    sViewsWithIds.put(R.id.item_tab_comparison, 3);
    sViewsWithIds.put(R.id.item_container, 4);
  }
  // views
  @NonNull
  private final LinearLayoutCompat mboundView0;
  /**
   * -1L marks everything dirty, but the constructor's invalidateAll overwrites it with 0x2L at
   * once.
   */
  private long mDirtyFlags = -1L;

  public SessionMatchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 is one root slot plus the four id entries above; a smaller count would leave no
    // room for the container at slot 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SessionMatchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[4]
      , (MaterialRadioButton) bindings[3]
      , (MaterialRadioButton) bindings[2]
      , (RadioGroup) bindings[1]
      );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view after its plain tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2 under the lock shared with hasPendingBindings and executeBindings, so a
        // read never sees a half-done update.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, such as the 0x2 left by invalidateAll, means pending.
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
      setModel((BaseViewModel) variable);
    }
    else {
      // Ids other than 1 are rejected, and the return value reports that.
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable BaseViewModel Model) {
    // Does not touch mDirtyFlags, so changing the model schedules no rebind.
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No observed fields exist, so no change notification is ever handled.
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
