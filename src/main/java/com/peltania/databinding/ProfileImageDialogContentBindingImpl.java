/*
 * Binding for the image dialog layout that maps its root and two id-only containers into three
 * slots and binds no expressions. The model is stored but never read, so executeBindings only
 * clears the dirty flags, and invalidateAll and hasPendingBindings just set and test those flags.
 */
package com.peltania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class ProfileImageDialogContentBindingImpl extends ProfileImageDialogContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes; the two views are found by id and put in slots 1 and 2, matching
        // the casts in the super call.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo_camera, 1);
        sViewsWithIds.put(R.id.photo_galley, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    // state
    private long mDirtyFlags = -1L;
    public ProfileImageDialogContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileImageDialogContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange has no case to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root's tag is cleared, and then setRootTag ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit; mDirtyFlags starts at -1 and is narrowed here before the
                // first pass.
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
        // Only id 1 is routed to setModel, other ids return false, and a value of the wrong type
        // fails the cast.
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
        // Only the field is written; no dirty bit or rebind follows, and no view reads the model.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass just zeroes the flags, which keeps hasPendingBindings
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): all
    flag mapping end*/
}
