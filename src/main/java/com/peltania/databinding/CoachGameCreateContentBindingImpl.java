/*
 * Concrete binding for the game-create layout, whose slot 1 hosts an included general_loader
 * layout. mapBindings fills 14 slots from the id table and the include table. The constructor
 * casts them into the parent's fields and registers the loader as a contained binding. From then
 * on, invalidation, pending-binding checks, lifecycle owner and execution are all passed on to
 * that child. This binding's own dirty flags record only a full invalidation or a change reported
 * by the loader.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public class CoachGameCreateContentBindingImpl extends CoachGameCreateContentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include table has 14 entries, one per slot. The view in slot 1 contains the
    // general_loader include, whose binding lands in slot 2.
    sIncludes = new IncludedLayouts(14);
    sIncludes.setIncludes(1, 
            new String[] {"general_loader"},
            new int[] {2},
            new int[] {com.peltania.R.layout.general_loader});
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 13 hold the plain views. Slot 0 is the root and slots 1 and 2 belong to the
    // include, which is why the total is 14.
    sViewsWithIds.put(R.id.item_content, 3);
    sViewsWithIds.put(R.id.item_group, 4);
    sViewsWithIds.put(R.id.item_game_type, 5);
    sViewsWithIds.put(R.id.item_day_date_title, 6);
    sViewsWithIds.put(R.id.item_day_date_value, 7);
    sViewsWithIds.put(R.id.item_start_time_title, 8);
    sViewsWithIds.put(R.id.item_start_time, 9);
    sViewsWithIds.put(R.id.item_end_time_title, 10);
    sViewsWithIds.put(R.id.item_end_time, 11);
    sViewsWithIds.put(R.id.item_confirm, 12);
    sViewsWithIds.put(R.id.item_back, 13);
  }
  @NonNull
  private final LinearLayoutCompat mboundView0;
  @NonNull
  private final FrameLayout mboundView1;

  public CoachGameCreateContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private CoachGameCreateContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 reserves field 0 for the included loader. The arguments follow
    // the parent's parameter order, so for example bindings[13], which is item_back, comes first.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[13]
        , (com.google.android.material.button.MaterialButton) bindings[12]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (com.google.android.material.textview.MaterialTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
        , (com.peltania.databinding.GeneralLoaderBinding) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (com.google.android.material.textview.MaterialTextView) bindings[8]
        );
    // Registers the loader as local field 0, so its changes reach onFieldChange and its rebinds
    // are scheduled with this binding's.
    setContainedBinding(this.itemLoad);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    // The FrameLayout around the include also had a layout tag read by mapBindings. That tag is
    // cleared here, as the root's tag is.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x4, which lies above the loader-change bit 0x1. The child is invalidated too, so
      // both bindings refresh on the next pass.
      mDirtyFlags = 0x4L;
    }
    itemLoad.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work when only the loader is dirty, even if this binding's own flags are
    // clear.
    if (itemLoad.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 reaches setModel. Other ids return false.
    if (1 == variableId) {
      setModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable BaseViewModel Model) {
    // Stores the model only. No dirty bit is set and no rebind is requested.
    this.mModel = Model;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so any LiveData inside it follows this binding's
    // lifecycle.
    itemLoad.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included loader, and other field ids are ignored.
    switch (localFieldId) {
        case 0 :
            return onChangeItemLoad((com.peltania.databinding.GeneralLoaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemLoad(GeneralLoaderBinding ItemLoad, int fieldId) {
    switch (fieldId) {
      // A change with field id 0 from the loader sets bit 0x1 and returns true, which asks for a
      // rebind. Any other field id returns false.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // No own expressions are evaluated. The flags are cleared and the loader's pending bindings
    // are then run through executeBindingsOn.
    executeBindingsOn(itemLoad);
  }
  /**
   * Every access shown is made under this binding's monitor.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
