/*
 * Binds the session-training edit layout. Static tables assign the root, the app bar, the included
 * toolbar and thirteen id'd views to fixed slots, and the constructor passes those slots to the
 * base class. Bits in mDirtyFlags record pending work. setModel, invalidateAll or a change in the
 * toolbar binding set bits and request a rebind. executeBindings then clears the mask, forwards
 * the model to the toolbar binding when bit 0x2 or 0x4 is set, and always flushes the toolbar. No
 * form field or checkbox gets a bound value here.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class SessionTrainingEditScreenBindingImpl extends SessionTrainingEditScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root, 1 the app bar, 2 the included toolbar binding and 3 to 15
        // the id'd views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The toolbar_app layout sits inside the view at slot 1, and its binding is stored at slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_app"},
            new int[] {2},
            new int[] {R.layout.toolbar_app});
        // mapBindings uses this id-to-slot table to place each view it finds, so every number here
        // must match the index the constructor casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_title, 3);
        sViewsWithIds.put(R.id.item_description, 4);
        sViewsWithIds.put(R.id.item_start_date, 5);
        sViewsWithIds.put(R.id.item_start_time, 6);
        sViewsWithIds.put(R.id.item_end_date, 7);
        sViewsWithIds.put(R.id.item_end_time, 8);
        sViewsWithIds.put(R.id.item_session_spinner, 9);
        sViewsWithIds.put(R.id.item_training_passing, 10);
        sViewsWithIds.put(R.id.item_training_shooting, 11);
        sViewsWithIds.put(R.id.item_training_dribbling, 12);
        sViewsWithIds.put(R.id.item_training_phy, 13);
        sViewsWithIds.put(R.id.item_training_pace, 14);
        sViewsWithIds.put(R.id.item_update, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public SessionTrainingEditScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into a 16-entry array, and the private constructor
        // reads the final fields from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SessionTrainingEditScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar binding as field 0, which onFieldChange routes.
        // Arguments are cast from slots in the base constructor's parameter order, not in slot
        // order.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.peltania.gui.comp.checkbox.AppCheckBox) bindings[12]
            , (com.peltania.gui.comp.checkbox.AppCheckBox) bindings[14]
            , (com.peltania.gui.comp.checkbox.AppCheckBox) bindings[10]
            , (com.peltania.gui.comp.checkbox.AppCheckBox) bindings[13]
            , (com.peltania.gui.comp.checkbox.AppCheckBox) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.peltania.databinding.ToolbarAppBinding) bindings[2]
            );
        // Clears the marker tag that let mapBindings find these views.
        this.appBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar binding's parent, so rebind requests from the toolbar are
        // routed through it.
        setContainedBinding(this.toolbarApp);
        // Stores this binding on the root view, where DataBindingUtil can look it up later.
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x4, so the first pass pushes the model into
        // the toolbar. The model is null until setModel runs.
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
        // 1 is the id of the "model" variable
        if (1 == variableId) {
            setModel((com.peltania.gui.base.model.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks a new model, and null is accepted. The toolbar receives the model only when
     * the scheduled executeBindings runs, not within this call.
     */
    public void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the toolbar binding so both bindings observe with one lifecycle.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
        // Only field id 0 sets bit 0x1; any other id returns false and schedules nothing.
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
        // Copying and zeroing under the lock means any bit set after this point starts another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltania.gui.base.model.BaseViewModel model = mModel;

        // 0x6 is the model bit 0x2 together with the invalidate bit 0x4. For example, after a
        // toolbar change alone the mask is 0x1, 0x1 & 0x6 = 0, and setModel is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            toolbarApp.setModel(model);
        }
        // Runs whatever the toolbar has pending, including a model it was just given, in this same
        // pass.
        executeBindingsOn(toolbarApp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
