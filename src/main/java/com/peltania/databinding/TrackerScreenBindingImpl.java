/*
 * Concrete binding for tracker_screen that finds its views once and keeps the included toolbar
 * binding in step with the screen's model. The constructor maps 13 views into an array by fixed
 * index, passes them to the parent constructor, registers the toolbar as a contained binding and
 * forces a first pass. setModel, invalidateAll and toolbar changes set bits in mDirtyFlags under
 * the instance lock. executeBindings takes a snapshot of those bits, clears them, forwards the
 * model to the toolbar only when the model bit or the full-invalidation bit is set, and then runs
 * the toolbar's own bindings.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class TrackerScreenBindingImpl extends TrackerScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the size of the bindings array; slot 1, the FrameLayout, hosts the toolbar_app
        // include, and that include's binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_app"},
            new int[] {2},
            new int[] {R.layout.toolbar_app});
        // Views with ids go to fixed slots 3 to 12, and the constructor casts by these same
        // indices, so any change here must be mirrored there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.item_edit, 4);
        sViewsWithIds.put(R.id.item_battery_progress, 5);
        sViewsWithIds.put(R.id.item_battery_icon, 6);
        sViewsWithIds.put(R.id.item_battery_status, 7);
        sViewsWithIds.put(R.id.item_memory_progress, 8);
        sViewsWithIds.put(R.id.item_memory_icon, 9);
        sViewsWithIds.put(R.id.item_memory_status, 10);
        sViewsWithIds.put(R.id.item_turn_on_off, 11);
        sViewsWithIds.put(R.id.item_device_info, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public TrackerScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an Object[13] using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TrackerScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for watching the toolbar binding, which matches
        // case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (me.bastanfar.semicirclearcprogressbar.SemiCircleArcProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (me.bastanfar.semicirclearcprogressbar.SemiCircleArcProgressBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.peltania.databinding.ToolbarAppBinding) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Drops the tags that marked these two containers during lookup.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes the toolbar a child of this binding, so its work runs inside this binding's pass.
        setContainedBinding(this.toolbarApp);
        // Tags the root so that a later bind() on the same view returns this instance.
        setRootTag(root);
        // Forces the first full pass; without it the toolbar would receive no model until setModel
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, and executeBindings tests 0x6, so a full invalidation
                // re-sends the model just as setModel's 0x2 bit does. Because this is an
                // assignment, a pending 0x1 is dropped.
                mDirtyFlags = 0x4L;
        }
        toolbarApp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true when only the toolbar has work, because its bindings run inside this
            // binding's pass.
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
        // Variable id 1 is the model, and any other id returns false. A value of the wrong type
        // for id 1 fails the cast with a ClassCastException.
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
            // Bit 0x2 is one of the two bits that executeBindings tests before forwarding the
            // model.
            mDirtyFlags |= 0x2L;
        }
        // Id 1 matches the model variable id in setVariable, so property listeners on this binding
        // hear of the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the toolbar observes lifecycle-aware data with the same owner.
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
        // Field id 0 means the whole toolbar binding changed. It sets bit 0x1 and returns true so
        // a pass is scheduled; executeBindings does not test that bit, so the pass only re-runs
        // the toolbar.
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
        synchronized(this) {
            // Takes the snapshot and resets under the lock, so changes that arrive during the pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltania.gui.base.model.BaseViewModel model = mModel;

        // 0x6 covers the model bit and the full-invalidation bit. After setModel, dirtyFlags is
        // 0x2, and 0x2 & 0x6 is nonzero, so the toolbar gets the model; a lone toolbar change
        // (0x1) gives 0x1 & 0x6 = 0 and skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarApp.setModel(model);
        }
        // Runs the toolbar's pending work even when it received no new model.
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
