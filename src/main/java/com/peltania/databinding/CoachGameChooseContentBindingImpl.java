/*
 * Concrete binding for the game-choose layout. A static table maps each view id to a slot in the
 * array that mapBindings fills from the inflated tree, and the constructor casts those slots into
 * the parent's public fields. Dirty flags track pending rebinds. No view reads the model, so
 * executeBindings does nothing but reset the flags.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public class CoachGameChooseContentBindingImpl extends CoachGameChooseContentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  /**
   * Maps each view id to a slot index. Slot 0 is the root, which has no entry here, so the slots
   * run from 0 to 5 and mapBindings is asked for 6 entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_games, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.item_confirm, 3);
    sViewsWithIds.put(R.id.item_create, 4);
    sViewsWithIds.put(R.id.item_back, 5);
  }
  @NonNull
  private final LinearLayoutCompat mboundView0;

  public CoachGameChooseContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CoachGameChooseContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent constructor's order, not slot order. For example, item_back
    // maps to slot 5, so bindings[5] is passed first, as itemBack. A local field count of 0 means
    // no observable is watched.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // mapBindings has already read the root's tag, so it is cleared here. setRootTag then ties the
    // root view to this binding so that later bind calls find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer sets every bit of mDirtyFlags once super returns. invalidateAll then
    // replaces that value with the single bit 0x2 and schedules a rebind.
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

  /**
   * Only variable id 1 is routed to setModel, and any other id returns false. A value of the wrong
   * type throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model without setting a dirty bit or calling requestRebind, so changing the model
   * causes no rebind.
   */
  @Override
  public void setModel(@Nullable BaseViewModel Model) {
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * No expression reads the model, so running the bindings only resets the flags to zero.
   * hasPendingBindings then reports false until the next invalidateAll.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Every access shown is made under this binding's monitor.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
