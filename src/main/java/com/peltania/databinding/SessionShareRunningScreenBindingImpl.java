/*
 * Concrete binding for session_share_running_screen. sViewsWithIds assigns each view with an id a
 * slot in a 17-entry array, and sIncludes records that slot 1 contains the toolbar_app include
 * bound at slot 2. mapBindings fills the array once, and the private constructor casts each slot
 * to the field type the superclass expects. Dirty state is a bit set under a lock on this binding:
 * 0x1 for a toolbar change, 0x2 for a new model and 0x4 for a full invalidate. Setters mark bits
 * and request a rebind, and executeBindings consumes the bits and hands the model to the toolbar.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;

public class SessionShareRunningScreenBindingImpl extends SessionShareRunningScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 equals the last slot used, 16, plus one; mapBindings receives the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_app"},
            new int[] {2},
            new int[] {R.layout.toolbar_app});
        // Id slots begin at 3, since 0, 1 and 2 are taken by the root, its FrameLayout child and
        // the toolbar include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.container_card, 4);
        sViewsWithIds.put(R.id.share_app_logo, 5);
        sViewsWithIds.put(R.id.share_user_info, 6);
        sViewsWithIds.put(R.id.session_logo, 7);
        sViewsWithIds.put(R.id.item_logo, 8);
        sViewsWithIds.put(R.id.share_match_type, 9);
        sViewsWithIds.put(R.id.share_user_name, 10);
        sViewsWithIds.put(R.id.share_name, 11);
        sViewsWithIds.put(R.id.time, 12);
        sViewsWithIds.put(R.id.session_time, 13);
        sViewsWithIds.put(R.id.grid_layout, 14);
        sViewsWithIds.put(R.id.share_date_value, 15);
        sViewsWithIds.put(R.id.button_validate, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public SessionShareRunningScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SessionShareRunningScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 gives one observed slot, index 0, which onFieldChange maps to the toolbar
        // binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.gridlayout.widget.GridLayout) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.peltania.databinding.ToolbarAppBinding) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding as the toolbar's container, so the toolbar's rebind requests are
        // served by this binding's pass.
        setContainedBinding(this.toolbarApp);
        setRootTag(root);
        // A full invalidate at construction makes the first pass pass the model, initially null,
        // to the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x4 is enough, because executeBindings treats 0x4 like 0x2 and
                // pushes the model either way.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, so all of its own views rebind.
        toolbarApp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings pending in the included toolbar also count as pending for this screen.
        if (toolbarApp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the model. Other ids leave state unchanged and return false, and a
        // value of another type fails the cast with ClassCastException.
        if (1 == variableId) {
            setModel((com.peltania.gui.base.model.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel Model) {
        // mModel is assigned before the flag is set, and executeBindings reads it after taking the
        // flags, so the scheduled pass uses this value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // requestRebind defers executeBindings to the next frame, so back-to-back setModel calls
        // lead to a single pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is given the same lifecycle owner as this screen.
        toolbarApp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarApp((com.peltania.databinding.ToolbarAppBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarApp(com.peltania.databinding.ToolbarAppBinding ToolbarApp, int fieldId) {
        // Field id 0 means all properties of the toolbar binding changed. Bit 0x1 is set and true
        // requests a rebind; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps changes that arrive mid-pass for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltania.gui.base.model.BaseViewModel model = mModel;
        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 is 4, so the model is
        // pushed. Flags of just 0x1 give 0, and only the toolbar's own bindings run.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarApp.setModel(model);
        }
        // Runs the toolbar's pending bindings inside this pass rather than in a separate frame.
        executeBindingsOn(toolbarApp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarApp
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
