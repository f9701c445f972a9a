/*
 * Concrete binding for session_running_edit_screen. It resolves its views, including an included
 * toolbar layout, and keeps that child binding in step with itself. Three dirty bits drive the
 * cycle: setModel marks the model bit, a change reported by the toolbar binding marks the toolbar
 * bit, and invalidateAll marks the full-refresh bit and invalidates the child too. executeBindings
 * snapshots and clears the bits, passes the model to toolbarApp when the model or full-refresh bit
 * is set, and then always lets the child run its own pending bindings.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class SessionRunningEditScreenBindingImpl extends SessionRunningEditScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in total. The setIncludes call says the view at slot 1 contains an include
        // of toolbar_app, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1
            , new String[] {"toolbar_app"}
            , new int[] {2}
            , new int[] {R.layout.toolbar_app});
        // Slots 3 to 10 hold the plain views; slot 0 is the root, and slots 1 and 2 come from the
        // include entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_title, 3);
        sViewsWithIds.put(R.id.item_description, 4);
        sViewsWithIds.put(R.id.item_start_date, 5);
        sViewsWithIds.put(R.id.item_start_time, 6);
        sViewsWithIds.put(R.id.item_end_date, 7);
        sViewsWithIds.put(R.id.item_end_time, 8);
        sViewsWithIds.put(R.id.item_session_spinner, 9);
        sViewsWithIds.put(R.id.item_update, 10);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public SessionRunningEditScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SessionRunningEditScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field 0 for the toolbar binding. Slot 2 arrives
        // already as a ToolbarAppBinding rather than a View.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.peltania.databinding.ToolbarAppBinding) bindings[2]
            );
        // Both the include's parent and the root have their inflation tags cleared.
        this.appBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as local field 0, so its changes arrive through
        // onFieldChange.
        setContainedBinding(this.toolbarApp);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well means a full refresh also re-runs the toolbar's own
        // bindings.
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
        // Pending work in the child counts as pending work here, even when this binding's own
        // flags are clear.
        if (toolbarApp.hasPendingBindings()) {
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

    /**
     * Sets model bit 0x2, announces property 1 to observers and requests a rebind. The hand-off to
     * the toolbar itself waits for executeBindings.
     */
    public void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding observes with the same lifecycle owner.
        toolbarApp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other id is not tracked and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarApp((com.peltania.databinding.ToolbarAppBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarApp(com.peltania.databinding.ToolbarAppBinding ToolbarApp, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals a change to all properties of the child. It sets bit 0x1 and
            // returns true so a rebind is scheduled.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together under the lock, so a setModel arriving
            // mid-pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltania.gui.base.model.BaseViewModel model = mModel;
        // 0x6 combines the model and full-refresh bits. After setModel alone, dirtyFlags is 0x2
        // and 0x2 & 0x6 = 0x2, so the model is forwarded. After only a toolbar change it is 0x1
        // and 0x1 & 0x6 = 0, so forwarding is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                this.toolbarApp.setModel(model);
        }
        // Runs the child's pending bindings in the same pass, whether or not the model was
        // forwarded.
        executeBindingsOn(toolbarApp);
    }
    /**
     * The constructor's invalidateAll overwrites this with 0x4, which also passes the 0x6 test, so
     * the first pass forwards the model even when none was set.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarApp
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
