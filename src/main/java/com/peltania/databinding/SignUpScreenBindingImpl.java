/*
 * Concrete sign-up binding. It resolves the 22 slots of the inflated form, registers the included
 * toolbar binding and keeps a bit mask of what must be rebound. setModel and toolbar change
 * callbacks set bits under the object's lock. executeBindings later takes a snapshot of the mask,
 * clears it, resends the model to the toolbar when bit 0x2 or 0x4 is set, and then lets the
 * toolbar execute its own bindings. Lifecycle owner and invalidation are forwarded to the toolbar
 * so that both bindings stay in step.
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

public class SignUpScreenBindingImpl extends SignUpScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twenty-two slots: 0 is the root CoordinatorLayout, 1 the app bar, and 2 the toolbar_app
    // layout included inside slot 1. Slots 3 to 21 are the nineteen views mapped by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    sIncludes.setIncludes(1, 
        new String[] {"toolbar_app"},
        new int[] {2},
        new int[] {R.layout.toolbar_app});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_input_email_layout, 3);
    sViewsWithIds.put(R.id.item_input_email, 4);
    sViewsWithIds.put(R.id.item_input_username_layout, 5);
    sViewsWithIds.put(R.id.item_input_username, 6);
    sViewsWithIds.put(R.id.item_input_first_name_layout, 7);
    sViewsWithIds.put(R.id.item_input_first_name, 8);
    sViewsWithIds.put(R.id.item_input_last_name_layout, 9);
    sViewsWithIds.put(R.id.item_input_last_name, 10);
    sViewsWithIds.put(R.id.item_input_password_layout, 11);
    sViewsWithIds.put(R.id.item_input_password, 12);
    sViewsWithIds.put(R.id.item_input_confirm_password_layout, 13);
    sViewsWithIds.put(R.id.item_input_confirm_password, 14);
    sViewsWithIds.put(R.id.item_date_of_birth_layout, 15);
    sViewsWithIds.put(R.id.item_date_of_birth, 16);
    sViewsWithIds.put(R.id.item_gender_spinner, 17);
    sViewsWithIds.put(R.id.item_gdpr, 18);
    sViewsWithIds.put(R.id.item_gdpr_value, 19);
    sViewsWithIds.put(R.id.item_create, 20);
    sViewsWithIds.put(R.id.item_sign_in, 21);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public SignUpScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private SignUpScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not the slot order. For example, itemCreate
    // comes second but reads slot 20, and itemDateOfBirth reads slot 16.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[20]
        , (com.google.android.material.textfield.TextInputEditText) bindings[16]
        , (com.google.android.material.textfield.TextInputLayout) bindings[15]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[18]
        , (com.google.android.material.textview.MaterialTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[17]
        , (com.google.android.material.textfield.TextInputEditText) bindings[14]
        , (com.google.android.material.textfield.TextInputLayout) bindings[13]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (com.google.android.material.textfield.TextInputEditText) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[21]
        , (com.peltania.databinding.ToolbarAppBinding) bindings[2]
        );
    // Clears the tags mapping used to find the app bar and the root. setRootTag then ties root to
    // this binding.
    this.appBarLayout.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbarApp);
    setRootTag(root);
    // Placed last because it calls into toolbarApp and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment rather than an OR, so any earlier bits are replaced by 0x4. That bit
        // still satisfies the 0x6 test in executeBindings.
        mDirtyFlags = 0x4L;
    }
    toolbarApp.invalidateAll();
    // The toolbar is invalidated before the rebind is scheduled, so the coming pass finds work in
    // both bindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The toolbar's pending work counts as pending here, because executeBindingsOn runs it from
    // this binding.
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
      // The cast throws ClassCastException for a value that is not a BaseViewModel. Ids other than
      // 1 leave the model untouched and return false.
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
    // Notifies property observers of field 1, the model, before the rebind is requested.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included toolbar under the same lifecycle owner as this binding.
    toolbarApp.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0, the toolbar, is handled. Other ids return false and cause no rebind.
        return onChangeToolbarApp((com.peltania.databinding.ToolbarAppBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarApp(com.peltania.databinding.ToolbarAppBinding ToolbarApp, int fieldId) {
    // 0 means every property changed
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
    // The snapshot-and-reset is atomic, so bits set while the views are being updated carry over
    // to the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.peltania.gui.base.model.BaseViewModel model = mModel;

    // Worked case: a toolbar-only change leaves the flags at 0x1, and 0x1 & 0x6 is 0, so setModel
    // is skipped. The next line still flushes the toolbar's own bindings.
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
