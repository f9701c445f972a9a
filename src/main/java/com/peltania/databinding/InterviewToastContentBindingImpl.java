/*
 * Implements the toast-content binding. It maps only the root MaterialCardView, into a single-slot
 * array, and gives the parent no child views. Dirty-flag state is kept as one long word under this
 * object's lock. The constructor and invalidateAll set it and request a rebind, and
 * executeBindings just clears it. The model is stored on request but never read while binding.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.card.MaterialCardView;

public class InterviewToastContentBindingImpl extends InterviewToastContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null means no view is mapped by id, so the root alone fills the bindings array.
        sViewsWithIds = null;
    }
    @NonNull
    private final MaterialCardView mboundView0;

    public InterviewToastContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 1 because only the root card occupies a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private InterviewToastContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Gives the parent 0 local fields and no child views, matching its three-argument
        // constructor.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (MaterialCardView) bindings[0];
        // Clears the root card's tag once the mapping step has found it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Comes after all assignments, so the first requested rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites whatever value the flags had with the single bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero flags, such as 0x2 right after construction, report pending work.
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. The value must be a BaseViewModel or null, or the cast
        // throws.
        if (1 == variableId) {
            setModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable BaseViewModel Model) {
        // The flags are not changed, so storing a model alone leaves hasPendingBindings as it was.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0. No view is touched during the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
