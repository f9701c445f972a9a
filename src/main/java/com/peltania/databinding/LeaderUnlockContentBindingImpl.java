/*
 * Implements the leader-unlock binding. The constructor maps the inflated tree into five slots,
 * with the root card in slot 0 and the four id-mapped views in slots 1 to 4. It hands those four
 * to the parent in the parent's parameter order and keeps the card. Dirty-flag state sits in one
 * long under this object's lock. invalidateAll sets it and requests a rebind, and executeBindings
 * clears it without writing to any view. setModel stores the model only.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class LeaderUnlockContentBindingImpl extends LeaderUnlockContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot plan: root 0, item_2 1, item_3 2, item_4 3, action_see 4. The constructor's casts
        // must use the same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_2, 1);
        sViewsWithIds.put(R.id.item_3, 2);
        sViewsWithIds.put(R.id.item_4, 3);
        sViewsWithIds.put(R.id.action_see, 4);
    }
    @NonNull
    private final MaterialCardView mboundView0;

    public LeaderUnlockContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the root plus four mapped ids, one more than the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LeaderUnlockContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent lists actionSee first, so bindings[4] is passed first even though action_see
        // holds the last slot.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            );
        // Slot 0 is the root, kept here as the card because the parent exposes no root field of
        // that type.
        this.mboundView0 = (MaterialCardView) bindings[0];
        // Clears the tag on the root card once the mapping step has found it.
        this.mboundView0.setTag(null);
        // Lets the binding be fetched later from the root view.
        setRootTag(root);
        // Runs after every view field is set, so the requested rebind sees the finished object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit, 0x2, whatever the flags held before.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 routes to setModel. A non-BaseViewModel value causes ClassCastException, and other
        // ids return false.
        if (1 == variableId) {
            setModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable BaseViewModel Model) {
        // Neither the flags nor any view change when the model is replaced.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Brings the flags to 0 so hasPendingBindings returns false. It updates no button,
            // image or text.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
