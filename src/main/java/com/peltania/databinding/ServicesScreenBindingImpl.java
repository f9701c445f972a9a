/*
 * Connects the services screen layout to a BaseViewModel and passes that model to three included
 * layouts: the toolbar, the loader and the no-data view. The constructor resolves views into a
 * seven-slot array, registers the includes as child bindings and marks everything dirty. setModel
 * and toolbar change callbacks then raise bits in mDirtyFlags. executeBindings reads and clears
 * those bits under the instance lock, pushes the model to the includes when needed and then
 * flushes their own pending work.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltania.R;

public class ServicesScreenBindingImpl extends ServicesScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 hosts the toolbar include, which is stored in slot 3. Slot 2 hosts the loader and
        // no-data includes, stored in slots 4 and 5.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_app"},
            new int[] {3},
            new int[] {com.peltania.R.layout.toolbar_app});
        sIncludes.setIncludes(2, 
            new String[] {"general_loader", "general_no_data"},
            new int[] {4, 5},
            new int[] {com.peltania.R.layout.general_loader,
                com.peltania.R.layout.general_no_data});
        // The recycler view is found by its id and placed in slot 6, the last of the seven slots 0
        // to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @Nullable
    private final com.peltania.databinding.GeneralLoaderBinding mboundView21;
    @Nullable
    private final com.peltania.databinding.GeneralNoDataBinding mboundView22;

    public ServicesScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ServicesScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is the toolbar include,
        // matched in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.peltania.databinding.ToolbarAppBinding) bindings[3]
            );
        this.appBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.peltania.databinding.GeneralLoaderBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.peltania.databinding.GeneralNoDataBinding) bindings[5];
        setContainedBinding(this.mboundView22);
        setContainedBinding(this.toolbarApp);
        setRootTag(root);
        // Called only after every field is assigned, because invalidateAll dereferences all three
        // include fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x4 is the full-refresh bit and falls inside
                // the 0x6 mask tested in executeBindings, so the first pass pushes the model to
                // every include even if setModel was never called.
                mDirtyFlags = 0x4L;
        }
        toolbarApp.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarApp.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((com.peltania.gui.base.model.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks a new model. Flags of 0x0 become 0x2, and 0x2 & 0x6 is non-zero, so
            // the next executeBindings passes this model, null included, to all three includes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarApp.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarApp((com.peltania.databinding.ToolbarAppBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarApp(com.peltania.databinding.ToolbarAppBinding ToolbarApp, int fieldId) {
        // Only field id 0 sets the toolbar bit 0x1; any other id returns false and leaves the
        // flags untouched.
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
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltania.gui.base.model.BaseViewModel model = mModel;
        // The toolbar bit 0x1 lies outside this mask, so a toolbar-only change (flags 0x1) skips
        // the setModel calls and only flushes the includes below.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView21.setModel(model);
            this.mboundView22.setModel(model);
            this.toolbarApp.setModel(model);
        }
        // Each include runs its own pending bindings now, in the order toolbar, loader, no-data.
        executeBindingsOn(toolbarApp);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarApp
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
