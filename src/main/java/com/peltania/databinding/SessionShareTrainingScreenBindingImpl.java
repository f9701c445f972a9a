/*
 * Connects an inflated screen layout to its binding. The constructor resolves seventeen view slots
 * from the root, hands fourteen id'd views and the included toolbar binding to the base class, and
 * schedules a first bind. setModel, invalidateAll and toolbar changes record bits in mDirtyFlags
 * under the object's lock and request a rebind. executeBindings later takes and clears those bits,
 * hands the model to the toolbar binding when bit 0x2 or 0x4 is set, and then runs the toolbar's
 * own pending bindings.
 */
package com.peltania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.peltania.R;

public class SessionShareTrainingScreenBindingImpl extends SessionShareTrainingScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the seventeen binding slots that mapBindings fills. The view in slot 1, the
        // FrameLayout, holds the toolbar_app include, whose binding lands in slot 2 and is
        // inflated from R.layout.toolbar_app.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_app"},
            new int[] {2},
            new int[] {com.peltania.R.layout.toolbar_app});
        // Maps each view id to its slot, 3 to 16; slots 0 and 1, the root and the FrameLayout,
        // have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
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

    // bit 0x1: toolbarApp changed, bit 0x2: model changed, bit 0x4: full rebind
    private long mDirtyFlags = -1L;

    public SessionShareTrainingScreenBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SessionShareTrainingScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and onFieldChange treats field 0 as the
        // toolbar binding. Each cast reads the slot that sViewsWithIds gave that id, so changing a
        // slot number on one side only yields a ClassCastException or the wrong view.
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
        setContainedBinding(this.toolbarApp);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 1 is the model, and any other id returns false so the caller knows this
        // layout has no such variable. A non-null value that is not a BaseViewModel makes the cast
        // throw ClassCastException.
        if (1 == variableId) {
            setModel((com.peltania.gui.base.model.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces property id 1, the same id setVariable maps to the model, and requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarApp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar binding and no other field is observed, so every other
            // id returns false and causes no rebind.
            case 0 :
                return onChangeToolbarApp(((com.peltania.databinding.ToolbarAppBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarApp(com.peltania.databinding.ToolbarAppBinding ToolbarApp, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change arriving while binding runs
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltania.gui.base.model.BaseViewModel model = mModel;
        // Mask 0x6 covers a new model (0x2) and a full rebind (0x4). After invalidateAll the flags
        // are 0x4, and 0x4 & 0x6 is 0x4, so the model is forwarded. After only a toolbar change
        // they are 0x1, and 0x1 & 0x6 is 0, so this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarApp.setModel(model);
        }
        // Runs on every pass, whatever bits were set.
        executeBindingsOn(toolbarApp);
    }
}
