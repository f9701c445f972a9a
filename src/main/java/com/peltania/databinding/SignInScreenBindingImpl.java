/*
 * Concrete binding for the sign-in screen: it maps the inflated views into numbered slots, links
 * the included toolbar binding and forwards the model to it. Changes are recorded as bits in
 * mDirtyFlags under the object's lock, and requestRebind schedules executeBindings.
 * executeBindings clears the bits and passes the model on only when the model bit or the
 * full-refresh bit is set. The toolbar binding runs its own pending work in that same pass.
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

public class SignInScreenBindingImpl extends SignInScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven slots: 0 is the root, 1 the app bar, and 2 the toolbar included inside slot 1 from
    // R.layout.toolbar_app. Slots 3 to 10 are the views listed by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, 
        new String[] {"toolbar_app"},
        new int[] {2},
        new int[] {R.layout.toolbar_app});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_top_container, 3);
    sViewsWithIds.put(R.id.sign_in_input_email_layout, 4);
    sViewsWithIds.put(R.id.sign_in_input_email, 5);
    sViewsWithIds.put(R.id.sign_in_input_password_layout, 6);
    sViewsWithIds.put(R.id.sign_in_input_password, 7);
    sViewsWithIds.put(R.id.sign_in_lost_password, 8);
    sViewsWithIds.put(R.id.sign_in_validate, 9);
    sViewsWithIds.put(R.id.item_create_account, 10);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public SignInScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private SignInScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields. It matches the single toolbarApp entry handled
    // by onFieldChange as local field 0.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (com.peltania.databinding.ToolbarAppBinding) bindings[2]
        );
    // Tags on the app bar and the root are cleared once mapping has found them. setRootTag then
    // marks root as belonging to this binding.
    this.appBarLayout.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbarApp);
    setRootTag(root);
    // Must come after every field is assigned, because it touches toolbarApp and schedules the
    // first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x4 is set here. It belongs to no variable but still passes the 0x6 test in
        // executeBindings, so the first pass hands the model to the toolbar even if setModel was
        // never called.
        mDirtyFlags = 0x4L;
    }
    toolbarApp.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarApp.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the "model" variable
    if (1 == variableId) {
      // A value for id 1 that is not a BaseViewModel makes the cast throw ClassCastException.
      // Unknown ids return false instead.
      setModel((com.peltania.gui.base.model.BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarApp.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarApp((com.peltania.databinding.ToolbarAppBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarApp(com.peltania.databinding.ToolbarAppBinding ToolbarApp, int fieldId) {
    // 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
          // Sets only bit 0x1. Since 0x1 & 0x6 is 0, this alone does not resend the model;
          // returning true tells ViewDataBinding to request a rebind.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing happen under one lock, so a bit set by another thread during binding
    // survives for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.peltania.gui.base.model.BaseViewModel model = mModel;

    // Example: after setModel the flags are 0x2, and 0x2 & 0x6 is 0x2, so the toolbar receives the
    // model, including a null one.
    if ((dirtyFlags & 0x6L) != 0) {
        this.toolbarApp.setModel(model);
    }
    executeBindingsOn(toolbarApp);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarApp
      flag 1 (0x2L): model
      flag 2 (0x4L): null
    flag mapping end*/
}
