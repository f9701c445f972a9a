/*
 * Concrete binding for the stats layout. A static id table gives the eight child views slots 1 to
 * 8, mapBindings fills a nine-slot array with the root at slot 0, and the constructor forwards the
 * slots in the parent's parameter order. A dirty-flag long guarded by synchronized(this) tracks a
 * pending rebind: invalidateAll sets it and executeBindings clears it. Only the model variable is
 * accepted.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class SessionReportStatsContentBindingImpl extends SessionReportStatsContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no sub-layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Cards take the odd slots and texts the even ones, each text placed right after its card,
        // for example item_distance_parent at 1 and item_distance at 2.
        sViewsWithIds.put(R.id.item_distance_parent, 1);
        sViewsWithIds.put(R.id.item_distance, 2);
        sViewsWithIds.put(R.id.item_balls_parent, 3);
        sViewsWithIds.put(R.id.item_balls, 4);
        sViewsWithIds.put(R.id.item_sprints_parent, 5);
        sViewsWithIds.put(R.id.item_sprints, 6);
        sViewsWithIds.put(R.id.item_activity_parent, 7);
        sViewsWithIds.put(R.id.item_activity, 8);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public SessionReportStatsContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 9 slots: the root at 0 plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SessionReportStatsContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor, not the slot order: activity comes from slots
        // 8 and 7, balls from 4 and 3, distance from 2 and 1, and sprints from 6 and 5.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            );
        // The root has no id entry, so it sits at slot 0.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's existing tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts out dirty so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this the flags equal 0x2, so hasPendingBindings returns true until
                // executeBindings resets them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers of mDirtyFlags.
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
        // Only id 1 reaches setModel; other ids return false. With id 1, a value that is not a
        // BaseViewModel throws ClassCastException.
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
        // Only stores the reference, with no dirty flag and no rebind request.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags to 0, which makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
