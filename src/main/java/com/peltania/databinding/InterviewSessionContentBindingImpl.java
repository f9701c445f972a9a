/*
 * Implements the session-content binding. Its public constructor maps the inflated tree into a
 * two-slot array, passes the spinner from slot 1 to the parent and keeps the root linear layout
 * from slot 0. A dirty-flag word, written under this object's lock, records whether a rebind is
 * pending. invalidateAll sets it and requests a rebind, and executeBindings clears it. No view is
 * updated from the model, and setModel only stores its argument.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public class InterviewSessionContentBindingImpl extends InterviewSessionContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 always holds the root, so
        // the spinner gets slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_session_spinner, 1);
    }
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public InterviewSessionContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the array size: the root plus one id-mapped view. It must be one more than the
        // highest slot put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private InterviewSessionContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatSpinner) bindings[1]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the tag on the root view once the mapping step has found it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Runs last, so a rebind is requested only after every field is assigned. It also replaces
        // the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending. hasPendingBindings tests exactly that.
                mDirtyFlags = 0x2L;
        }
        // Called after the synchronized block ends, so the lock covers only the flag write.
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
        // Id 1 goes to setModel. A value there that is not a BaseViewModel throws
        // ClassCastException. Any other id returns false, telling the caller the variable was not
        // taken.
        if (1 == variableId) {
            setModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable BaseViewModel Model) {
        // Only the field changes here. The dirty flags keep their value and no rebind is
        // requested.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is ever registered and no
        // change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. For example, after construction the flags are
            // 0x2, and one pass sets them to 0, so hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
