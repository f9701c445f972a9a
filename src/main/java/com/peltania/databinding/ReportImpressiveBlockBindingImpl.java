/*
 * Implements the impressive-block binding. The public constructor has mapBindings collect the tree
 * into five slots, with the root at 0 and the four ids at 1 to 4. The private constructor casts
 * those slots into the parent's fields. A long dirty flag, read and written under this object's
 * lock, records whether a rebind is pending: invalidateAll sets it, and executeBindings clears it
 * without touching any view.
 */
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

public class ReportImpressiveBlockBindingImpl extends ReportImpressiveBlockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers come from this table; item_container is put at 4, so the parent's
        // itemContainer receives bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_stats_count, 1);
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.item_info, 3);
        sViewsWithIds.put(R.id.item_container, 4);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public ReportImpressiveBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: one for the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReportImpressiveBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, and 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // The layout root must be a LinearLayoutCompat, or this cast throws.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view for later lookups.
        setRootTag(root);
        // Runs after the field initializer, turning the all-ones starting flag into 0x2 and
        // scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, such as the 0x2 set by invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 goes to setModel; any other id returns false.
        if (1 == variableId) {
            setModel((com.peltania.gui.base.model.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BaseViewModel Model) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After clearing, hasPendingBindings returns false; no view values are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
