/*
 * Concrete binding for objectives_fragment that maps nine views from the inflated tree, keeps the
 * premium lock view in step with the model, and tracks pending work in a dirty-bit field. setModel
 * or invalidateAll set a bit and request a rebind. executeBindings later swaps the bits out under
 * the lock, reads isPremiumUser from the model and passes the result to AppPremiumLock.enabled.
 * Bit 0x1 means the model changed and 0x2 means a full invalidation, and either one triggers the
 * same update.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.comp.AppPremiumLock;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class ObjectivesFragmentBindingImpl extends ObjectivesFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps layout ids to slots in the array that mapBindings fills. Slot 0 (root) and slot 1
    // (premium lock view) are absent here, so they are located by tag rather than by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_no_data_parent, 2);
    sViewsWithIds.put(R.id.item_add_parent, 3);
    sViewsWithIds.put(R.id.item_add_title, 4);
    sViewsWithIds.put(R.id.item_filter_parent, 5);
    sViewsWithIds.put(R.id.item_filter, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
    sViewsWithIds.put(R.id.item_no_data_info, 8);
  }

  // views
  @NonNull
  private final CoordinatorLayout mboundView0;

  @NonNull
  private final AppPremiumLock mboundView1;

  // runtime
  @NonNull
  private long mDirtyFlags = -1;
  /**
   * The array size of 9 covers slot 0 through slot 8, the highest index in the id map.
   */
  public ObjectivesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ObjectivesFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[3]
        , (MaterialTextView) bindings[4]
        , (AppCompatSpinner) bindings[6]
        , (FrameLayout) bindings[5]
        , (MaterialTextView) bindings[8]
        , (LinearLayoutCompat) bindings[2]
        , (RecyclerView) bindings[7]
        );
    // The root and the lock view are held privately because they have no ids. Their tags are
    // cleared once mapping has used them.
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppPremiumLock) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks the fresh binding dirty so the first pass sets the lock state even before any model
    // arrives. With no model, the lock then receives false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR, so invalidation replaces any pending bits with the
        // full-refresh bit. Both bits lead to the same work.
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
    synchronized(this) {
      // Example: after construction the flags are 0x2, and setting a model ORs in 0x1 to give 0x3.
      // Both bits pass the 0x3 mask in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of bindable property 1 before scheduling the rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, nothing is observed, so this path never marks the binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed under the lock, so a change that arrives during the update
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseViewModel model = mModel;
    boolean modelIsPremiumUser = false;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null model leaves modelIsPremiumUser at false, and false is what the lock receives.
        if (model != null) {
            // read model.isPremiumUser()
            modelIsPremiumUser = model.isPremiumUser();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        AppPremiumLock.enabled(this.mboundView1, modelIsPremiumUser);
    }
  }
}
