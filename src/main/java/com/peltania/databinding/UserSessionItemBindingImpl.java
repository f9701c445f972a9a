/*
 * Concrete binding for user_session_item: a FrameLayout root at slot 0 hosts the back layout at
 * slot 1 and the front layout at slot 2, each wrapped in its own binding. Each lifecycle call fans
 * out to both children. invalidateAll invalidates them before requesting a rebind;
 * hasPendingBindings is true if this object or either child has work; setLifecycleOwner copies the
 * owner down; executeBindings clears its own flags, then runs pending bindings on back and then
 * front. A change reported by a child sets that child's bit in mDirtyFlags.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class UserSessionItemBindingImpl extends UserSessionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in all; both includes sit under slot 0, the root, and take slots 1 and 2 in
        // the same order as the layout names and ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"user_session_item_back", "user_session_item_front"},
            new int[] {1, 2},
            new int[] {R.layout.user_session_item_back,
            R.layout.user_session_item_front});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public UserSessionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserSessionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per child binding; onFieldChange numbers the front as 0 and the
        // back as 1.
        super(bindingComponent, root, 2
            , (com.peltania.databinding.UserSessionItemBackBinding) bindings[1]
            , (com.peltania.databinding.UserSessionItemFrontBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each child with this binding as its container makes a child's rebind request
        // go up to this binding.
        setContainedBinding(this.userSessionItemBack);
        setContainedBinding(this.userSessionItemFront);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8 and drops any child bits, since both children are invalidated
                // on the next lines anyway.
                mDirtyFlags = 0x8L;
        }
        userSessionItemBack.invalidateAll();
        userSessionItemFront.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userSessionItemBack.hasPendingBindings()) {
            return true;
        }
        if (userSessionItemFront.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        this.mModel = Model;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userSessionItemBack.setLifecycleOwner(lifecycleOwner);
        userSessionItemFront.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: the back child reporting field 0 arrives as localFieldId 1, sets bit 0x2 and
        // returns true; the same child with any other fieldId returns false and leaves the flags
        // alone.
        switch (localFieldId) {
            case 0 :
                return onChangeUserSessionItemFront((com.peltania.databinding.UserSessionItemFrontBinding) object, fieldId);
            case 1 :
                return onChangeUserSessionItemBack((com.peltania.databinding.UserSessionItemBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserSessionItemFront(com.peltania.databinding.UserSessionItemFrontBinding UserSessionItemFront, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUserSessionItemBack(com.peltania.databinding.UserSessionItemBackBinding UserSessionItemBack, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported while they bind
            // leaves a bit set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(userSessionItemBack);
        executeBindingsOn(userSessionItemFront);
    }
    /* flag mapping
        flag 0 (0x1L): userSessionItemFront
        flag 1 (0x2L): userSessionItemBack
        flag 3 (0x8L): null
    flag mapping end*/
}
