/*
 * Concrete binding for the match header. On construction it resolves the layout's views into a
 * thirteen-slot array, passes twelve of them to the parent's final fields and keeps slot 0, the
 * root LinearLayoutCompat, for itself. A long of dirty flags records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero. The model only passes through setVariable and setModel into
 * mModel; executeBindings writes to no view.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class SessionDetailsHeaderMatchBindingImpl extends SessionDetailsHeaderMatchBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its index in the bindings array, from 1 to 12. Index 0 is
        // not listed here; it holds the root, read back as mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_game_type, 1);
        sViewsWithIds.put(R.id.item_game_title, 2);
        sViewsWithIds.put(R.id.item_game_date, 3);
        sViewsWithIds.put(R.id.item_game_position, 4);
        sViewsWithIds.put(R.id.item_records, 5);
        sViewsWithIds.put(R.id.item_team_1_label, 6);
        sViewsWithIds.put(R.id.item_team_1_score, 7);
        sViewsWithIds.put(R.id.item_team_2_score, 8);
        sViewsWithIds.put(R.id.item_team_2_label, 9);
        sViewsWithIds.put(R.id.item_goals_assists, 10);
        sViewsWithIds.put(R.id.item_goals, 11);
        sViewsWithIds.put(R.id.item_assists, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public SessionDetailsHeaderMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 through 12, the highest listed above, and must cover every
        // index placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SessionDetailsHeaderMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: itemAssists sits in slot
        // 12 but is passed first, and itemGameType sits in slot 1 but is passed fifth. Each cast
        // must match the view class in the layout, or construction throws ClassCastException. The
        // 0 means no observable fields, which is why onFieldChange ignores every change.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.peltania.gui.comp.AppMaterialTextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag the inflated root carried. setRootTag then records this binding on root
        // so it can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set every bit of mDirtyFlags, and leaves it at 0x2, so
        // hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every read and write of mDirtyFlags holds this object's lock.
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
        // Only id 1 is recognised. Its value is cast to BaseViewModel, so a value of any other
        // type throws ClassCastException, while null passes through and clears the model. Any
        // other id changes nothing and returns false.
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
        // Only stores the value: it neither marks flags dirty nor requests a rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notice is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass. After it, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
