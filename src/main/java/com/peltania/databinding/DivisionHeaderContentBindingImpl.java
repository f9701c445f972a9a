/*
 * Binds the division_header_content layout to its views: the static tables tell mapBindings which
 * views to collect into an 11-slot array, and the private constructor hands those views to the
 * superclass fields. The dirty-flag methods report pending work and clear it. No view in this
 * layout reads the model, so setModel only stores it and executeBindings only resets the flags.
 */
package com.peltania.databinding;

import android.view.View;

import com.peltania.R;

public class DivisionHeaderContentBindingImpl extends DivisionHeaderContentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * use slots 1 to 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.division_name, 1);
        sViewsWithIds.put(R.id.division_boost, 2);
        sViewsWithIds.put(R.id.division_time, 3);
        sViewsWithIds.put(R.id.parent_stats, 4);
        sViewsWithIds.put(R.id.item_dri, 5);
        sViewsWithIds.put(R.id.item_phy, 6);
        sViewsWithIds.put(R.id.item_pac, 7);
        sViewsWithIds.put(R.id.item_sho, 8);
        sViewsWithIds.put(R.id.item_pas, 9);
        sViewsWithIds.put(R.id.item_def, 10);
    }

    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings returns true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public DivisionHeaderContentBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 11 covers slot 0 for the root plus the ten slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DivisionHeaderContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts follow the superclass
        // parameter order, not slot order, so slot 2 (division_boost) is passed first.
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind on the same view finds it.
        setRootTag(root);
        // Sets the flags to a nonzero value and requests a rebind, so one executeBindings pass
        // runs and clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 goes to setModel, and any other id returns false to say this layout has no
        // such variable; a value of another type throws ClassCastException.
        if (1 == variableId) {
            setModel((com.peltania.gui.base.model.BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.peltania.gui.base.model.BaseViewModel Model) {
        // Stores the model without setting a dirty bit or requesting a rebind, since no view here
        // reads it.
        this.mModel = Model;
    }

    @Override
    protected void executeBindings() {
        // The layout has no binding expressions; only the dirty state is cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can make this binding dirty.
        return false;
    }
}
