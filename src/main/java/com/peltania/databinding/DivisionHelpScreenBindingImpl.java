/*
 * Connects the division_help_screen layout to the model: mapBindings fills an 11-slot array, and
 * the included toolbar binding is registered as observed field 0. Dirty bits record why a rebind
 * is due: 0x1 marks a toolbar change, 0x2 a new model and 0x4 a full invalidation. executeBindings
 * takes and clears these bits under the lock. It passes the model down to the toolbar when bit 0x2
 * or 0x4 is set, then runs the toolbar's own pending bindings.
 */
package com.peltania.databinding;

import android.view.View;

import com.peltania.R;

public class DivisionHelpScreenBindingImpl extends DivisionHelpScreenBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include sits inside the view in slot 1 (the app bar), and the binding of its
        // toolbar_app layout goes into slot 2.
        sIncludes.setIncludes(1, new String[]{"toolbar_app"}, new int[]{2}, new int[]{R.layout.toolbar_app});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slots 1 and 2 hold the app bar and the include, so the plain ids
        // start at 3.
        sViewsWithIds.put(R.id.parent_stats, 3);
        sViewsWithIds.put(R.id.item_dri, 4);
        sViewsWithIds.put(R.id.item_phy, 5);
        sViewsWithIds.put(R.id.item_pac, 6);
        sViewsWithIds.put(R.id.item_sho, 7);
        sViewsWithIds.put(R.id.item_pas, 8);
        sViewsWithIds.put(R.id.item_def, 9);
        sViewsWithIds.put(R.id.division_time, 10);
    }

    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Starts with every bit set, so the screen reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public DivisionHelpScreenBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DivisionHelpScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for the toolbar binding. The casts follow the
        // superclass parameter order, so slot 1 is passed first and slot 2 last.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (com.peltania.databinding.ToolbarAppBinding) bindings[2]
        );
        this.appBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as observed field 0, which is how its changes reach
        // onFieldChange.
        setContainedBinding(this.toolbarApp);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the toolbar as well keeps both bindings pending until the next pass.
        toolbarApp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work for the whole screen.
        if (toolbarApp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((com.peltania.gui.base.model.BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.peltania.gui.base.model.BaseViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes executeBindings push the new model into the toolbar.
            // notifyPropertyChanged(1) then informs observers of property 1, and requestRebind
            // schedules the pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner ties the toolbar's observers to the same lifecycle as this screen.
        toolbarApp.setLifecycleOwner(lifecycleOwner);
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
        switch (fieldId) {
            // Only field id 0 is handled: it sets bit 0x1 and returns true, while any other id
            // returns false and requests nothing.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then clearing under the lock means any flag set during this pass waits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltania.gui.base.model.BaseViewModel model = mModel;
        // For example, right after construction followed by setModel, the flags are 0x4 | 0x2 =
        // 0x6, so the model is passed on; a toolbar change alone gives 0x1 & 0x6 = 0 and skips
        // this call.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarApp.setModel(model);
        }
        // This runs on every pass, so toolbar changes flagged only by bit 0x1 are still applied.
        executeBindingsOn(toolbarApp);
    }

}
