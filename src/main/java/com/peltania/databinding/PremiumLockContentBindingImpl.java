/*
 * Concrete binding for premium_lock_content that resolves the root frame, title and subscribe
 * button, and holds a model without binding anything from it. setModel only stores the reference,
 * so it sets no dirty bits and requests no rebind. executeBindings simply clears the flags left by
 * invalidateAll. hasPendingBindings therefore reports true only between an invalidateAll and the
 * next pass.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class PremiumLockContentBindingImpl extends PremiumLockContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Title and button are reached by id in slots 1 and 2, and the root takes slot 0, which gives
    // the array size of 3 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_title, 1);
    sViewsWithIds.put(R.id.item_subscribe, 2);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  // runtime
  @NonNull
  private long mDirtyFlags = -1;
  public PremiumLockContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PremiumLockContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[2]
        , (MaterialTextView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // The root's tag is cleared once mapping has found it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 and schedules a pass, which only resets the flags.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is accepted. Any other id returns false without storing anything.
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
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expression reads the model, so the pass has nothing to update beyond zeroing the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
