/*
 * Concrete coach-screen binding that wires thirteen slots: the root coordinator, two frame hosts,
 * two included bindings and eight id-mapped views. Both included bindings are registered as
 * contained and observed as local fields 0 and 1. They are also invalidated and given the
 * lifecycle owner together with this one. Bits 0x1 and 0x2 mark toolbar and loader changes, 0x4 a
 * new model and 0x8 invalidateAll. executeBindings pushes the model into the toolbar only for 0x4
 * or 0x8, then runs both included bindings.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public class CoachFragmentBindingImpl extends CoachFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen matches the mapBindings slot count. The view in slot 1 hosts toolbar_app_logo,
        // whose binding goes to slot 3, and slot 2 hosts general_loader, bound into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_app_logo"},
            new int[] {3},
            new int[] {com.peltania.R.layout.toolbar_app_logo});
        sIncludes.setIncludes(2, 
            new String[] {"general_loader"},
            new int[] {4},
            new int[] {com.peltania.R.layout.general_loader});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_selected_devices, 5);
        sViewsWithIds.put(R.id.item_status, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.item_mode_selection, 8);
        sViewsWithIds.put(R.id.item_add, 9);
        sViewsWithIds.put(R.id.item_solo, 10);
        sViewsWithIds.put(R.id.item_random_assign, 11);
        sViewsWithIds.put(R.id.item_main_action, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public CoachFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CoachFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes toolbarAppLogo and slot 1 itemLoad, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (GeneralLoaderBinding) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (ToolbarAppLogoBinding) bindings[3]
            );
        this.itemContainer.setTag(null);
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.itemLoad);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.toolbarAppLogo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, which the 0xc test in executeBindings accepts, so the next
                // pass re-pushes the model.
                mDirtyFlags = 0x8L;
        }
        toolbarAppLogo.invalidateAll();
        itemLoad.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, even when this binding's own flags
        // are clear.
        if (toolbarAppLogo.hasPendingBindings()) {
            return true;
        }
        if (itemLoad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BaseViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property 1 on this binding, then schedules a pass; bit 0x4 makes
        // that pass copy the model into the toolbar binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarAppLogo.setLifecycleOwner(lifecycleOwner);
        itemLoad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarAppLogo((ToolbarAppLogoBinding) object, fieldId);
            case 1 :
                return onChangeItemLoad((GeneralLoaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarAppLogo(ToolbarAppLogoBinding ToolbarAppLogo, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLoad(GeneralLoaderBinding ItemLoad, int fieldId) {
        // Bit 0x2 alone does not pass the 0xc test, so a loader change reruns the included
        // bindings without re-pushing the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets under the lock, so bits set during this pass remain for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel model = mModel;

        // Example: after setModel the snapshot is 0x4, and 0x4 & 0xc is nonzero, so the toolbar
        // receives the model; a snapshot of 0x1 gives zero and skips the push.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarAppLogo.setModel(model);
        }
        executeBindingsOn(toolbarAppLogo);
        executeBindingsOn(itemLoad);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
