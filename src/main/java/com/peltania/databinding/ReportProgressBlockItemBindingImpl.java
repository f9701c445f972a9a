/*
 * Concrete binding for report_progress_block_item, whose root is a FrameLayout. A static table
 * assigns the six child ids slots 1 to 6, mapBindings fills a seven-slot array from the inflated
 * tree, and the constructor hands those slots to the parent's fields in its own parameter order.
 * The root is tagged with this binding and marked dirty, but executeBindings only clears the
 * flags, because no expression writes to a view. setModel stores the model without scheduling any
 * work.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class ReportProgressBlockItemBindingImpl extends ReportProgressBlockItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, so the child ids take 1 through 6; each number must match the index read
    // in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_stat_image, 1);
    sViewsWithIds.put(R.id.item_stat_type, 2);
    sViewsWithIds.put(R.id.item_match_type, 3);
    sViewsWithIds.put(R.id.item_new_value, 4);
    sViewsWithIds.put(R.id.item_date, 5);
    sViewsWithIds.put(R.id.item_old_value, 6);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ReportProgressBlockItemBindingImpl(
      @Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Seven slots: the root plus the six ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ReportProgressBlockItemBindingImpl(
      @Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final Object[] bindings) {
    // Traced: item_date was put at 5, so bindings[5] becomes the first argument, itemDate;
    // item_stat_image was put at 1, so bindings[1] becomes the fifth, itemStatImage. Each cast
    // must match that view's type in the layout.
    super(bindingComponent, root, 0, (MaterialTextView) bindings[5],
          (MaterialTextView) bindings[3], (MaterialTextView) bindings[4],
          (MaterialTextView) bindings[6], (ShapeableImageView) bindings[1],
          (MaterialTextView) bindings[2]
    );
    // The root here is a FrameLayout; the layout's root type must match this cast.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 2 marks pending work until executeBindings zeroes it.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Example: true right after construction, false after the first executeBindings.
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
    // No flag is set and no rebind is requested; the layout reads nothing from the model.
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
