package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements the follower-item binding. The constructor maps the inflated tree into three slots,
 * with the root linear layout in 0, the image in 1 and the title in 2. It passes the image and
 * title to the parent and keeps the root. Dirty-flag state is a long guarded by this object's
 * lock. invalidateAll sets it and requests a rebind, and executeBindings clears it without writing
 * to any view. setModel stores the model only.
 */
public class LookupFollowerItemBindingImpl extends LookupFollowerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // item_image takes slot 1 and item_title slot 2. Slot 0 is kept for the root.
        sViewsWithIds.put(R.id.item_image, 1);
        sViewsWithIds.put(R.id.item_title, 2);
    }
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public LookupFollowerItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the root plus two mapped ids, one more than the highest slot, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LookupFollowerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the casts follow slot order because the parent takes the image before the title.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        // Keeps the root from slot 0 as a LinearLayoutCompat.
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the root's tag once the mapping step has found it.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be fetched from the view.
        setRootTag(root);
        // Called after every field is set. It replaces the all-ones starting flags with 0x2 and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes the single bit 0x2 regardless of the earlier value.
                mDirtyFlags = 0x2L;
        }
        // Runs after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero flags report pending work, for example right after construction.
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 goes to setModel, and the cast throws if the value is not a BaseViewModel. Other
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
        // Neither the image nor the title is refreshed, and the flags are not changed.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields no observable is registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0, which is all a binding pass does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
