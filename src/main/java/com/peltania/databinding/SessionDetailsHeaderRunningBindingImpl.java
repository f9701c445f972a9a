/*
 * Concrete binding for the running header. On construction it resolves the layout into an
 * eight-slot array, passes slots 1 to 7 to the parent's view fields and keeps slot 0, the root
 * LinearLayoutCompat. mDirtyFlags tracks whether a rebind is pending: invalidateAll sets it and
 * schedules a rebind, executeBindings zeroes it, and hasPendingBindings tests it. setVariable and
 * setModel only store the model, and executeBindings writes to no view.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class SessionDetailsHeaderRunningBindingImpl extends SessionDetailsHeaderRunningBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so null is given to mapBindings.
        sIncludes = null;
        // Resource id to slot index, from 1 to 7. Slot 0 is the root and is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_date, 1);
        sViewsWithIds.put(R.id.item_match_type_icon, 2);
        sViewsWithIds.put(R.id.item_match_type, 3);
        sViewsWithIds.put(R.id.item_title, 4);
        sViewsWithIds.put(R.id.item_duration, 5);
        sViewsWithIds.put(R.id.item_time, 6);
        sViewsWithIds.put(R.id.item_stats, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public SessionDetailsHeaderRunningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots span indices 0 through 7, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SessionDetailsHeaderRunningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor, not slot numbers: itemDate is slot 1 and comes
        // first, itemDuration is slot 5 and comes second, and itemStats is slot 7 cast to
        // StatsSectionsShape. A type that does not match the layout throws ClassCastException. 0
        // observable fields are declared.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.peltania.gui.view.StatsSectionsShape) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root for later lookup
        // from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and requests a rebind, so a binding pass
        // is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The same lock guards every access to mDirtyFlags.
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
        // Id 1 is the only accepted id. Its value is cast to BaseViewModel, so a wrong type throws
        // ClassCastException and null is accepted. Other ids return false without side effects.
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
        // Does not touch mDirtyFlags or request a rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, every change is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass, so hasPendingBindings turns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
