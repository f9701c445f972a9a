/*
 * Binds objectives_screen and drives the included toolbar binding from this screen's model.
 * setModel stores the model and sets bit 0x2. invalidateAll sets 0x4 and also invalidates the
 * toolbar, and a change reported by the toolbar sets 0x1. executeBindings takes the bits under the
 * lock and passes the model to the toolbar only when 0x2 or 0x4 is set, then always runs the
 * toolbar's pending bindings. hasPendingBindings and setLifecycleOwner cover the toolbar too, so
 * the pair acts as one unit.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.appbar.AppBarLayout;

public class ObjectivesScreenBindingImpl extends ObjectivesScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root, 1 the app bar, 2 the toolbar_app binding included inside slot 1,
    // and 3 the container found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
            new String[] {"toolbar_app"},
            new int[] {2},
            new int[] {R.layout.toolbar_app});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_container, 3);
  }

  // views
  @NonNull
  private final CoordinatorLayout mboundView0;

  // runtime
  @NonNull
  private long mDirtyFlags = -1;
  public ObjectivesScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ObjectivesScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for observing the toolbar binding, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[1]
        , (LinearLayoutCompat) bindings[3]
        , (ToolbarAppBinding) bindings[2]
        );
    this.appBarLayout.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the toolbar as a child binding, so its updates are tied to this one.
    setContainedBinding(this.toolbarApp);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The child is invalidated too, so a full refresh also redraws the toolbar.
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
    // Pending work in the toolbar counts as pending for the whole screen.
    if (toolbarApp.hasPendingBindings()) {
        return true;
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
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the toolbar observes with the same lifecycle owner as the screen.
    toolbarApp.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarApp((ToolbarAppBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarApp(ToolbarAppBinding ToolbarApp, int fieldId) {
    // Only field id 0 from the toolbar sets bit 0x1. Any other id returns false and leaves the
    // flags unchanged.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseViewModel model = mModel;

    // The mask 0x6 covers a model set and a full invalidation, while a toolbar-only change is
    // excluded. Example: flags 0x1 give 0x1 & 0x6 = 0, so the model is not pushed, while flags 0x2
    // give 0x2 and it is.
    if ((dirtyFlags & 0x6L) != 0) {

        this.toolbarApp.setModel(model);
    }
    // Runs the toolbar's bindings in every pass, even when the model was not pushed, so the
    // toolbar's own pending changes still apply.
    executeBindingsOn(toolbarApp);
  }
}
