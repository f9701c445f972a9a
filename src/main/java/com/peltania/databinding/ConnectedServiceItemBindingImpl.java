/*
 * Implements the connected service row binding by mapping seven views from the inflated tree.
 * Slots 2 and 4 hold two divider bindings, slot 3 holds a right-arrow icon binding, and slots 5
 * and 6 hold the logo and name views found by id. Setting the model raises a dirty flag and
 * requests a rebind. executeBindings then hands the same model to all three included bindings and
 * runs their pending bindings. Invalidation, pending checks and lifecycle owner changes are each
 * forwarded to the three included bindings.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public class ConnectedServiceItemBindingImpl extends ConnectedServiceItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven matches the count passed to mapBindings. The root (slot 0) includes dividers at slots
    // 2 and 4, and the inner container (slot 1) includes the arrow icon at slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"general_horizontal_divider", "general_horizontal_divider"},
        new int[] {2, 4},
        new int[] {R.layout.general_horizontal_divider, R.layout.general_horizontal_divider});
    sIncludes.setIncludes(1, 
        new String[] {"general_right_arrow_icon"},
        new int[] {3},
        new int[] {R.layout.general_right_arrow_icon});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.service_logo, 5);
    sViewsWithIds.put(R.id.service_name, 6);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView01;

  public ConnectedServiceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ConnectedServiceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        );
    this.connectedItem.setTag(null);
    this.mboundView0 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[2];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView01.setTag(null);
    this.mboundView02 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[4];
    setContainedBinding(this.mboundView02);
    this.mboundView1 = (com.peltania.databinding.GeneralRightArrowIconBinding) bindings[3];
    setContainedBinding(this.mboundView1);
    setRootTag(root);
    // Runs last because invalidateAll dereferences the three included bindings, which must already
    // be assigned above.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so after a full invalidation only flag 1 (0x2) is set. The
        // 0x3 mask in executeBindings still lets the model through.
        mDirtyFlags = 0x2L;
    }
    mboundView0.invalidateAll();
    mboundView1.invalidateAll();
    mboundView02.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    if (mboundView02.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the only variable accepted. Any other id returns false, so the caller can tell that
    // the value was not used.
    if (1 == variableId) {
      setModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable BaseViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
    mboundView02.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared together under the same lock setModel uses. A model set during
    // the pass raises a fresh bit that the next pass picks up.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseViewModel model = mModel;
    // Mask 0x3 covers both flags. After setModel (0x1) or invalidateAll (0x2), the model reaches
    // all three children; with 0 this step is skipped.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView0.setModel(model);
      this.mboundView02.setModel(model);
      this.mboundView1.setModel(model);
    }
    // Children run their own pending bindings on every pass, even when no flag here was set.
    executeBindingsOn(mboundView0);
    executeBindingsOn(mboundView1);
    executeBindingsOn(mboundView02);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
  private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView0;
  private final com.peltania.databinding.GeneralRightArrowIconBinding mboundView1;
  private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView02;
}
