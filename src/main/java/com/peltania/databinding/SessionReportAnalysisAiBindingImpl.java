/*
 * Concrete binding for the single text view layout. mapBindings fills two slots, the root at 0 and
 * the text view at 1, and the private constructor casts them into fields before requesting a first
 * rebind. executeBindings sets no view property and only resets mDirtyFlags. That field is the
 * only state shared between invalidateAll, hasPendingBindings and executeBindings, and all three
 * access it under this object's lock.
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
import com.google.android.material.textview.MaterialTextView;

public class SessionReportAnalysisAiBindingImpl extends SessionReportAnalysisAiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the index cast for the text view in the private constructor.
    sViewsWithIds.put(R.id.item_ai, 1);
  }
  // views
  @NonNull
  private final LinearLayoutCompat mboundView0;
  /**
   * All bits start set, and invalidateAll in the constructor then narrows the flags to 0x2L.
   */
  private long mDirtyFlags = -1L;

  public SessionReportAnalysisAiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 2 covers the root plus the single id entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SessionReportAnalysisAiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (MaterialTextView) bindings[1]
      );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root after its plain tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the binding dirty; hasPendingBindings reports true until executeBindings runs.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Returns inside the lock, so the flag read and the decision stay together.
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
      // Any id but 1 is reported as not belonging to this layout.
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable BaseViewModel Model) {
    // Stores the reference without marking anything dirty.
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // Zero observed fields, so nothing is ever handled here.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // After this, hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
