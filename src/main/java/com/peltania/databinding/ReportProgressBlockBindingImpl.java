/*
 * Concrete binding for report_progress_block. A static table assigns each child id a slot,
 * mapBindings fills a four-slot array from the inflated tree, and the constructor passes slots 1
 * to 3 up as the public view fields and keeps slot 0 as the root. The root is tagged with this
 * binding and marked dirty; executeBindings only clears the flags, since no expression writes to
 * any view, and setModel just stores the model.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.textview.MaterialTextView;

public class ReportProgressBlockBindingImpl extends ReportProgressBlockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each put maps a view id to its index in the bindings array; index 0 belongs to the root, so
    // children start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_title, 1);
    sViewsWithIds.put(R.id.item_info, 2);
    sViewsWithIds.put(R.id.item_container, 3);
  }

  // views
  @NonNull
  private final LinearLayoutCompat mboundView0;
  private long mDirtyFlags = -1L;

  public ReportProgressBlockBindingImpl(
      @Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Four slots: the root plus the three ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ReportProgressBlockBindingImpl(
      @Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final Object[] bindings) {
    // Indices follow the table: item_container was put at 3, so bindings[3] becomes itemContainer,
    // item_info at 2 becomes itemInfo, and item_title at 1 becomes itemTitle. Changing an index in
    // one place and not the other passes the wrong view or fails a cast.
    super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[3],
          (AppCompatImageView) bindings[2], (MaterialTextView) bindings[1]
    );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    // Clears the root's tag before setRootTag records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 2 marks pending work; hasPendingBindings reports true until executeBindings
      // resets it to 0.
      mDirtyFlags = 2L;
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
  public boolean setVariable(int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    // 1 is the generated id of the "model" variable
    if (1 == variableId) {
      // A non-BaseViewModel value with id 1 throws ClassCastException; any other id returns false.
      setModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable BaseViewModel Model) {
    // Only stores the model; no flag is set and no rebind is requested, since nothing in the
    // layout reads it.
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so there is never a field change to
    // handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
