/*
 * Concrete binding for session_share_all_screen. sViewsWithIds maps each view id to a slot in a
 * 15-entry array, and sIncludes marks slot 1 as holding the toolbar_app include, whose binding
 * sits in slot 2. mapBindings fills the array and the private constructor hands the slots to the
 * superclass. Pending work is tracked in mDirtyFlags under a lock on this binding: 0x1 for the
 * toolbar, 0x2 for the model and 0x4 for a full invalidate. setModel and invalidateAll set bits
 * and request a rebind, and executeBindings later clears the bits and passes the model to the
 * toolbar.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;

public class SessionShareAllScreenBindingImpl extends SessionShareAllScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 15 is the highest slot, 14, plus one. It must match the count given to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_app"},
            new int[] {2},
            new int[] {R.layout.toolbar_app});
        // Slots 0 to 2 hold the root, the FrameLayout and the include, so views with ids start at
        // slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.container_card, 4);
        sViewsWithIds.put(R.id.share_app_logo, 5);
        sViewsWithIds.put(R.id.share_user_info, 6);
        sViewsWithIds.put(R.id.share_player_position, 7);
        sViewsWithIds.put(R.id.item_logo, 8);
        sViewsWithIds.put(R.id.share_match_type, 9);
        sViewsWithIds.put(R.id.share_user_name, 10);
        sViewsWithIds.put(R.id.share_name, 11);
        sViewsWithIds.put(R.id.grid_layout, 12);
        sViewsWithIds.put(R.id.share_date_value, 13);
        sViewsWithIds.put(R.id.button_validate, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public SessionShareAllScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SessionShareAllScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed slot, index 0, which onFieldChange treats as the
        // toolbar binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.gridlayout.widget.GridLayout) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.peltania.databinding.ToolbarAppBinding) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the toolbar's container, so a rebind requested by the toolbar runs
        // through this binding's pass.
        setContainedBinding(this.toolbarApp);
        setRootTag(root);
        // Starts with a full pass, so the toolbar receives the current model, which is null until
        // setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits. That is enough, because executeBindings
                // acts on 0x4 the same way as on 0x2.
                mDirtyFlags = 0x4L;
        }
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
        if (toolbarApp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the model, is accepted; any other id changes nothing and returns
        // false.
        if (1 == variableId) {
            setModel((com.peltania.gui.base.model.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel Model) {
        // The field is written before the flag is set, and executeBindings reads the field after
        // taking the flags, so the pass this call triggers sees the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // The rebind is scheduled, not run here, so several setModel calls before the next frame
        // lead to one executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Field id 0 stands for a change to all properties of the toolbar binding. It sets bit 0x1
        // and returns true to ask for a rebind; other ids are ignored.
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
        // Flags are copied and cleared under the lock, so changes that arrive during this pass
        // stay set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltania.gui.base.model.BaseViewModel model = mModel;
        // Example: after setModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so the model is
        // pushed. A toolbar-only change of 0x1 gives 0 and skips setModel.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarApp.setModel(model);
        }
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
