/*
 * Concrete binding for the hexagon shape layout. The constructor maps the view tree into slots,
 * hands the typed views to the parent, then marks everything dirty and schedules a rebind. One
 * long dirty-flag field, guarded by this object's lock, is the only state shared by invalidateAll,
 * hasPendingBindings and executeBindings. No expression reads the model, so executing bindings
 * only clears the flags.
 */
package com.peltania.databinding;

import android.view.View;

import com.peltania.R;

public class GeneralHexagonShapeViewBindingImpl extends GeneralHexagonShapeViewBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.item_shape, 1);
    sViewsWithIds.put(R.id.item_shape_value, 2);
    sViewsWithIds.put(R.id.item_shape_label, 3);
  }

  @androidx.annotation.NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Starting with every bit set makes hasPendingBindings true even before the constructor reaches
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public GeneralHexagonShapeViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
       @androidx.annotation.NonNull View root) {
    // A count of 4 sizes the array for the root plus the three views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private GeneralHexagonShapeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The label comes from slot 3 and the value from slot 2, in the parent constructor's parameter
    // order rather than slot order.
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatImageView) bindings[1],
        (com.google.android.material.textview.MaterialTextView) bindings[3],
        (com.google.android.material.textview.MaterialTextView) bindings[2]
    );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the layout's tag on the root FrameLayout after mapBindings has read it, then
    // setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @android.annotation.SuppressLint("RestrictedApi") Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is accepted and routed to setModel. Any other id leaves state untouched
    // and returns false.
    if (1 == variableId) {
      setModel((com.peltania.gui.base.model.BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@androidx.annotation.Nullable com.peltania.gui.base.model.BaseViewModel Model) {
    // Stores the reference only: it sets no dirty bit and requests no rebind, so the views do not
    // change when a model arrives.
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
