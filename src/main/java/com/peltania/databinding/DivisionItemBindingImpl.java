/*
 * Maps the division_item views into a 13-slot array and passes them to the superclass, with the
 * root LinearLayout in slot 0 serving as itemPrimaryParent. No view in this layout reads the
 * model, so setModel only stores it and onFieldChange never reports a change. The dirty flags
 * serve only to signal one pending pass after construction or invalidateAll.
 */
package com.peltania.databinding;

import android.view.View;

import com.peltania.R;

public class DivisionItemBindingImpl extends DivisionItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 12; slot 0 is the root, which mapBindings fills without an entry
     * here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_secondary_parent, 1);
        sViewsWithIds.put(R.id.item_line_indicator, 2);
        sViewsWithIds.put(R.id.item_arrow_up_indicator, 3);
        sViewsWithIds.put(R.id.item_position, 4);
        sViewsWithIds.put(R.id.item_arrow_down_indicator, 5);
        sViewsWithIds.put(R.id.item_image, 6);
        sViewsWithIds.put(R.id.item_name, 7);
        sViewsWithIds.put(R.id.premium_icon, 8);
        sViewsWithIds.put(R.id.item_points, 9);
        sViewsWithIds.put(R.id.item_circle_1, 10);
        sViewsWithIds.put(R.id.item_circle_2, 11);
        sViewsWithIds.put(R.id.item_circle_3, 12);
    }

    /**
     * Starts with every bit set, so hasPendingBindings stays true until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1;

    public DivisionItemBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 13 covers the root plus the twelve ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DivisionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. bindings[0], the root, goes to the
        // itemPrimaryParent argument, so no separate root field is kept.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[10]
                , (com.google.android.material.card.MaterialCardView) bindings[11]
                , (com.google.android.material.card.MaterialCardView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.FrameLayout) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        );
        // Clears the root's plain tag; setRootTag then stores this binding on the root so later
        // lookups find it.
        this.itemPrimaryParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag this class sets, and any nonzero value means one pass is
            // pending.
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
        // Id 1 goes to setModel and any other id returns false; a value of the wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            setModel((com.peltania.gui.base.model.BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.peltania.gui.base.model.BaseViewModel Model) {
        // No dirty bit or rebind request follows, since nothing in this layout reads the model.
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
        return false;
    }
}
