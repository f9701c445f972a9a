/*
 * Concrete binding for user_info_fragment that owns the root scroll view, a frame holding an
 * included loader and a container holding the four user-info sections, all tracked through one
 * dirty-bit word. Setting the model marks a bit and schedules a rebind. executeBindings then hands
 * the model to the loader binding and runs each included binding's pending pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner fan out to all five child bindings, so the fragment and
 * its sections are refreshed, queried and lifecycle-bound as one unit.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class UserInfoFragmentBindingImpl extends UserInfoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 and 2 are the two containers, 3–6 are the four sections
        // inside slot 2, and 7 is the loader inside slot 1; mapBindings fills the array by these
        // indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"general_loader"},
            new int[] {7},
            new int[] {R.layout.general_loader});
        sIncludes.setIncludes(2, 
            new String[] {"user_info_header_content", "user_info_cumulative_content", "user_info_score_content", "user_info_private_content"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.user_info_header_content,
                R.layout.user_info_cumulative_content,
                R.layout.user_info_score_content,
                R.layout.user_info_private_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final com.peltania.databinding.GeneralLoaderBinding mboundView11;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;

    public UserInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: cumulative is slot 4,
        // header 3, private 6 and score 5, as laid out in sIncludes. Four local fields back the
        // four sections handled by onFieldChange.
        super(bindingComponent, root, 4
            , (com.peltania.databinding.UserInfoCumulativeContentBinding) bindings[4]
            , (com.peltania.databinding.UserInfoHeaderContentBinding) bindings[3]
            , (com.peltania.databinding.UserInfoPrivateContentBinding) bindings[6]
            , (com.peltania.databinding.UserInfoScoreContentBinding) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the binding library used to locate this view while mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.peltania.databinding.GeneralLoaderBinding) bindings[7];
        // Registering each include as contained routes its rebind requests through this binding
        // instead of letting it schedule its own.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.userInfoCumulativeContent);
        setContainedBinding(this.userInfoHeaderContent);
        setContainedBinding(this.userInfoPrivateContent);
        setContainedBinding(this.userInfoScoreContent);
        // Stores this binding on the root so DataBindingUtil.getBinding on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit, and it replaces the all-ones starting value.
                // executeBindings tests it together with the model bit, so the loader receives the
                // model on the first pass even if setModel was never called.
                mDirtyFlags = 0x20L;
        }
        userInfoHeaderContent.invalidateAll();
        userInfoCumulativeContent.invalidateAll();
        userInfoScoreContent.invalidateAll();
        userInfoPrivateContent.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding's own flags are non-zero or any child still has work; it returns false
     * only when all six are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userInfoHeaderContent.hasPendingBindings()) {
            return true;
        }
        if (userInfoCumulativeContent.hasPendingBindings()) {
            return true;
        }
        if (userInfoScoreContent.hasPendingBindings()) {
            return true;
        }
        if (userInfoPrivateContent.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised and routed to setModel; any other id returns false.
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
        synchronized(this) {
            // Sets model bit 0x10, reports the property change and schedules a pass that will hand
            // the model to the loader.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Gives every child binding the same owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userInfoHeaderContent.setLifecycleOwner(lifecycleOwner);
        userInfoCumulativeContent.setLifecycleOwner(lifecycleOwner);
        userInfoScoreContent.setLifecycleOwner(lifecycleOwner);
        userInfoPrivateContent.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoHeaderContent((com.peltania.databinding.UserInfoHeaderContentBinding) object, fieldId);
            case 1 :
                return onChangeUserInfoScoreContent((com.peltania.databinding.UserInfoScoreContentBinding) object, fieldId);
            case 2 :
                return onChangeUserInfoPrivateContent((com.peltania.databinding.UserInfoPrivateContentBinding) object, fieldId);
            case 3 :
                return onChangeUserInfoCumulativeContent((com.peltania.databinding.UserInfoCumulativeContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfoHeaderContent(UserInfoHeaderContentBinding UserInfoHeaderContent, int fieldId) {
        // Only fieldId 0 counts as a change and sets this section's bit (header 0x1, score 0x2,
        // private 0x4, cumulative 0x8); any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoScoreContent(UserInfoScoreContentBinding UserInfoScoreContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoPrivateContent(UserInfoPrivateContentBinding UserInfoPrivateContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoCumulativeContent(UserInfoCumulativeContentBinding UserInfoCumulativeContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes that arrive during this pass
            // set fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltania.gui.base.model.BaseViewModel model = mModel;

        // 0x30 covers the model bit and the full-invalidation bit. After setModel the flags are
        // 0x10, and 0x10 & 0x30 is non-zero, so the loader is updated. A lone header change gives
        // 0x1 & 0x30 = 0 and leaves the loader alone.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView11.setModel(model);
        }
        // Contained bindings do not schedule passes of their own, so their pending work runs here,
        // in the same pass.
        executeBindingsOn(userInfoHeaderContent);
        executeBindingsOn(userInfoCumulativeContent);
        executeBindingsOn(userInfoScoreContent);
        executeBindingsOn(userInfoPrivateContent);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfoHeaderContent
        flag 1 (0x2L): userInfoScoreContent
        flag 2 (0x4L): userInfoPrivateContent
        flag 3 (0x8L): userInfoCumulativeContent
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
