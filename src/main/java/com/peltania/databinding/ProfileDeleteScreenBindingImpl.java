/*
 * Concrete binding for the delete screen. mapBindings fills a six-slot array with the root, the
 * app bar, the included toolbar binding and three id-tagged views. Only the toolbar takes the
 * model, so setModel sets bit 0x2 and requests a rebind. executeBindings takes and clears the
 * flags under the lock, passes the model to the toolbar when bit 0x2 or 0x4 is set, and then
 * always runs the toolbar's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each cover this binding and the toolbar.
 */
package com.peltania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltania.BR;

public class ProfileDeleteScreenBindingImpl extends ProfileDeleteScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 app bar, 2 toolbar include, 3 delete text, 4 keep button, 5 delete
        // button, six in all to match mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The toolbar include lives in the view at slot 1, and its binding goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_app"},
            new int[] {2},
            new int[] {com.peltania.R.layout.toolbar_app});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltania.R.id.text_delete, 3);
        sViewsWithIds.put(com.peltania.R.id.button_keep, 4);
        sViewsWithIds.put(com.peltania.R.id.button_delete, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ProfileDeleteScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileDeleteScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 goes to buttonDelete and slot 4 to buttonKeep, because the argument order follows
        // the parent constructor, not the slot numbers.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.peltania.databinding.ToolbarAppBinding) bindings[2]
            );
        this.appBarLayout.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches the toolbar binding to this one before the first invalidateAll forwards to it.
        setContainedBinding(this.toolbarApp);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass hands the model to the toolbar even while
        // it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone; since executeBindings tests 0x6, the next pass hands the model to
                // the toolbar again.
                mDirtyFlags = 0x4L;
        }
        toolbarApp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; the toolbar is asked only when they are all clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarApp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and leaves the binding
        // unchanged.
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
            // Sets the model bit; the notify call and requestRebind that follow make listeners and
            // the next pass see it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only a BR._all change from the toolbar sets bit 0x1; executeBindings does not test that
        // bit for the model push.
        if (fieldId == BR._all) {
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
            // Taking and clearing under the lock means a setModel that runs during this pass is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltania.gui.base.model.BaseViewModel model = mModel;
        // For example, flags of 0x2 after setModel give 0x2 & 0x6 = 0x2, so the toolbar gets the
        // model; flags of 0x1 alone give 0, so this is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                toolbarApp.setModel(model);
        }
        // Runs whether or not the model changed, so pending toolbar work is flushed in every pass.
        executeBindingsOn(toolbarApp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarApp
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
