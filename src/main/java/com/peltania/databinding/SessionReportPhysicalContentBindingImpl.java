/*
 * Concrete binding for the physical-content layout. A static table assigns each child view id a
 * slot in the array that mapBindings fills, and the constructor hands those slots to the abstract
 * parent in its parameter order. A long of dirty flags, guarded by synchronized(this), records
 * whether a rebind is pending: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it. The model is the only variable accepted, and no observable fields are tracked.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class SessionReportPhysicalContentBindingImpl extends SessionReportPhysicalContentBinding {

    /**
     * Null because this layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so child ids take slots 1 through 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_distance_parent, 1);
        sViewsWithIds.put(R.id.item_distance_label, 2);
        sViewsWithIds.put(R.id.item_distance, 3);
        sViewsWithIds.put(R.id.item_distance_record, 4);
        sViewsWithIds.put(R.id.item_max_sprint_parent, 5);
        sViewsWithIds.put(R.id.item_max_sprint_label, 6);
        sViewsWithIds.put(R.id.item_max_sprint, 7);
        sViewsWithIds.put(R.id.item_max_sprint_record, 8);
        sViewsWithIds.put(R.id.item_info, 9);
        sViewsWithIds.put(R.id.item_activity_parent, 10);
        sViewsWithIds.put(R.id.item_activity_label, 11);
        sViewsWithIds.put(R.id.item_activity, 12);
        sViewsWithIds.put(R.id.item_activity_record, 13);
        sViewsWithIds.put(R.id.item_race_parent, 14);
        sViewsWithIds.put(R.id.item_race_label, 15);
        sViewsWithIds.put(R.id.item_race, 16);
        sViewsWithIds.put(R.id.item_race_record, 17);
        sViewsWithIds.put(R.id.item_sprints_parent, 18);
        sViewsWithIds.put(R.id.item_sprints_label, 19);
        sViewsWithIds.put(R.id.item_sprints, 20);
        sViewsWithIds.put(R.id.item_sprints_record, 21);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public SessionReportPhysicalContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 22 slots: the root at 0 plus the 21 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SessionReportPhysicalContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot sViewsWithIds gave the matching id. For example, itemActivity
        // comes from slot 12 because item_activity was put at 12. The local field count of 0
        // agrees with onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.peltania.gui.comp.AppMaterialTextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.peltania.gui.comp.AppMaterialTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.peltania.gui.comp.AppMaterialTextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.peltania.gui.comp.AppMaterialTextView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.peltania.gui.comp.AppMaterialTextView) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            );
        // The root has no entry in the id table, so mapBindings places it at slot 0.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's existing tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts out dirty so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Worked case: the flags become 0x2, which is nonzero, so hasPendingBindings
                // returns true until executeBindings resets them to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so it sees a consistent value of mDirtyFlags.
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
        // Only id 1 is accepted, and it goes to setModel; any other id returns false to signal the
        // variable was not taken. With id 1, an object that is not a BaseViewModel fails the cast
        // with ClassCastException.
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
        // Only stores the reference; it sets no dirty flag and requests no rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags to 0, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
