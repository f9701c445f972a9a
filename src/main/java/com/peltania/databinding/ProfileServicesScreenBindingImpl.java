/*
 * Binds the profile services layout through an eight-slot view array. Slot 0 is the root; slot 1
 * is the app bar, hosting the toolbar include in slot 4; slot 2 is the connect row, hosting an
 * arrow-icon include in slot 5; slot 3 is a frame, hosting a loader include in slot 6; slot 7 is
 * the list, found by id. Setting the model flips a dirty bit, and the next executeBindings pushes
 * the same model into all three includes before running their pending bindings. The dirty bits
 * live in mDirtyFlags under the instance lock, and invalidation, pending checks and lifecycle
 * changes are all forwarded to the three includes.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public class ProfileServicesScreenBindingImpl extends ProfileServicesScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Size 8 must match the count passed to mapBindings in the public constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
    new String[] {"toolbar_app"},
    new int[] {4},
    new int[] {R.layout.toolbar_app});
    sIncludes.setIncludes(2, 
    new String[] {"general_right_arrow_icon"},
    new int[] {5},
    new int[] {R.layout.general_right_arrow_icon});
    sIncludes.setIncludes(3, 
    new String[] {"general_loader"},
    new int[] {6},
    new int[] {R.layout.general_loader});
    sViewsWithIds = new SparseIntArray();
    // Only the list is located by id; every other view is reached through its slot above.
    sViewsWithIds.put(R.id.recycler_view, 7);
  }

  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  @Nullable
  private final com.peltania.databinding.GeneralRightArrowIconBinding mboundView2;

  @NonNull
  private final android.widget.FrameLayout mboundView3;

  @Nullable
  private final com.peltania.databinding.GeneralLoaderBinding mboundView31;

  public ProfileServicesScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ProfileServicesScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: the toolbar binding, with id 0.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (com.peltania.databinding.ToolbarAppBinding) bindings[4]
        );
    this.appBarLayout.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Holds the arrow-icon include binding from slot 5; slot 2 itself is the connect row, passed
    // up as servicesConnect.
    this.mboundView2 = (com.peltania.databinding.GeneralRightArrowIconBinding) bindings[5];
    setContainedBinding(this.mboundView2);
    this.mboundView3 = (android.widget.FrameLayout) bindings[3];
    this.mboundView3.setTag(null);
    // The loader include binding from slot 6, hosted by the frame in slot 3.
    this.mboundView31 = (com.peltania.databinding.GeneralLoaderBinding) bindings[6];
    setContainedBinding(this.mboundView31);
    this.servicesConnect.setTag(null);
    setContainedBinding(this.toolbarApp);
    setRootTag(root);
    // Sets bit 0x4, so the first pass hands the model, null if unset, to all three includes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 also drops any earlier bits, since this bit alone already forces a full
        // pass.
        mDirtyFlags = 0x4L;
    }
    toolbarApp.invalidateAll();
    mboundView2.invalidateAll();
    mboundView31.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are checked under the lock; each include is checked in turn, and the first one
        // with pending work ends the search.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarApp.hasPendingBindings()) {
        return true;
    }
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    if (mboundView31.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 1 is the model; any other id returns false and changes nothing.
    if (1 == variableId) {
        setModel((com.peltania.gui.base.model.BaseViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable BaseViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
        // Bit 0x2 marks the model as changed; the rebind request then schedules executeBindings.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each include gets the same owner so its observers share this screen's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    toolbarApp.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
    mboundView31.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarApp((com.peltania.databinding.ToolbarAppBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarApp(com.peltania.databinding.ToolbarAppBinding ToolbarApp,
      int fieldId) {
    // Only field id 0 of the toolbar binding is tracked. It sets bit 0x1, which the model check in
    // executeBindings ignores, so such a change reruns the child bindings without pushing the
    // model again.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means any bits set during the pass trigger another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.peltania.gui.base.model.BaseViewModel model = mModel;

    // After construction the flags are 0x4, and 0x4 & 0x6 = 0x4, so all three includes receive the
    // model even while it is still null.
    if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setModel(model);
            this.mboundView31.setModel(model);
            this.toolbarApp.setModel(model);
    }
    // Children run their pending bindings only after they hold the new model.
    executeBindingsOn(toolbarApp);
    executeBindingsOn(mboundView2);
    executeBindingsOn(mboundView31);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarApp
      flag 1 (0x2L): model
      flag 2 (0x4L): null
  flag mapping end*/
}
