/*
 * Implements the leader-waiting binding. The constructor maps the inflated tree into six slots,
 * with the root card in slot 0 and five id-mapped views in slots 1 to 5, and passes the five to
 * the parent in its parameter order. Dirty-flag state is a long guarded by this object's lock.
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it, because no view
 * is driven by the model. setModel only stores the model.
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

public class LeaderWaitingContentBindingImpl extends LeaderWaitingContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot plan: root 0, item_1 1, item_2 2, item_3 3, item_4 4, action_see 5. The casts in
        // the private constructor rely on these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_1, 1);
        sViewsWithIds.put(R.id.item_2, 2);
        sViewsWithIds.put(R.id.item_3, 3);
        sViewsWithIds.put(R.id.item_4, 4);
        sViewsWithIds.put(R.id.action_see, 5);
    }
    @NonNull
    private final MaterialCardView mboundView0;

    public LeaderWaitingContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the root plus five mapped ids, one more than the top slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LeaderWaitingContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] comes first because the parent's first view parameter is actionSee. The
        // remaining views follow in slot order 1 to 4.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[4]
            );
        // Slot 0 holds the root card, which the parent does not expose as a field.
        this.mboundView0 = (MaterialCardView) bindings[0];
        // Clears the root card's tag once the mapping step has found it.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view for later lookup from that view.
        setRootTag(root);
        // Runs last, so the rebind request follows full construction and the flags become 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A fixed 0x2 replaces any earlier value.
                mDirtyFlags = 0x2L;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero means a pass has not yet run since the last invalidation.
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 1, which must be a BaseViewModel or null. Other ids return
        // false without any change.
        if (1 == variableId) {
            setModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable BaseViewModel Model) {
        // The flags stay as they are and no rebind is requested when the model changes.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed because 0 local fields were declared, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroes the flags, which ends the pending state. No child view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
