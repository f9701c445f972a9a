/*
 * Concrete binding for the coach_after_allocation_item row. A static table maps sixteen view ids
 * to slots 1 to 16 of a seventeen-slot array, and mapBindings fills that array from the layout,
 * with slot 0 holding the root card. The constructor passes the slots to the superclass in its
 * parameter order. Dirty flags track pending work: the constructor marks the binding dirty, and
 * executeBindings only clears the flags, so no model value is written to the views.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class CoachAfterAllocationItemBindingImpl extends CoachAfterAllocationItemBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indexes read in the private constructor; adding a view means
        // a new slot here and a larger array size below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_tracker_name, 1);
        sViewsWithIds.put(R.id.item_player_name, 2);
        sViewsWithIds.put(R.id.item_status, 3);
        sViewsWithIds.put(R.id.item_expand, 4);
        sViewsWithIds.put(R.id.item_warning_battery, 5);
        sViewsWithIds.put(R.id.item_warning_data, 6);
        sViewsWithIds.put(R.id.item_warning_disconnected, 7);
        sViewsWithIds.put(R.id.item_parent_details, 8);
        sViewsWithIds.put(R.id.item_battery, 9);
        sViewsWithIds.put(R.id.item_battery_info, 10);
        sViewsWithIds.put(R.id.item_on_off, 11);
        sViewsWithIds.put(R.id.item_reconnect, 12);
        sViewsWithIds.put(R.id.item_memory, 13);
        sViewsWithIds.put(R.id.item_memory_info, 14);
        sViewsWithIds.put(R.id.item_memory_empty, 15);
        sViewsWithIds.put(R.id.item_remove, 16);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView boundCardView;

    public CoachAfterAllocationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slot 0 for the root card plus the sixteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CoachAfterAllocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.peltania.gui.view.switchsilent.AppSwitch) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        // The root card has no entry in the id table; mapBindings places it in slot 0.
        this.boundCardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the tag the card carries from the inflated layout; setRootTag then stores this
        // binding on the root so a later bind of the same view can reuse it.
        this.boundCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the single bit 0x2 and then asks for a rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still pending.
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
        // Only variable id 1 is accepted and cast to BaseViewModel; any other id returns false so
        // the caller knows it was not set.
        if (1 == variableId) {
            setModel((com.peltania.gui.base.model.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without marking flags or requesting a rebind, so the views stay as they
     * are.
     */
    public void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false after each pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll call then narrows this to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
