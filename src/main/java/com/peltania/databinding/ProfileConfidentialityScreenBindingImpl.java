/*
 * Binds the confidentiality screen layout to a BaseViewModel. The static tables tell mapBindings
 * which slots of a ten-entry array hold the included toolbar, the two included dividers and the
 * id-tagged views. The constructor then hands those slots to the parent's fields. setModel records
 * the change in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * flags under the instance lock and, when the model or invalidate-all bit is set, pushes the model
 * into the toolbar and both dividers before running their own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the same three contained bindings.
 */
package com.peltania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltania.BR;

public class ProfileConfidentialityScreenBindingImpl extends ProfileConfidentialityScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots, matching the count passed to mapBindings: 0 root, 1 app bar, 2 divider
        // container, 3 toolbar include, 4 and 5 dividers, 6 to 9 the id-tagged views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The toolbar_app include sits inside the view at slot 1, and its binding is stored at
        // slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_app"},
            new int[] {3},
            new int[] {com.peltania.R.layout.toolbar_app});
        // Both includes reuse the same divider layout under the view at slot 2 and land in slots 4
        // and 5, so they become two separate bindings of one type.
        sIncludes.setIncludes(2, 
            new String[] {"general_horizontal_divider", "general_horizontal_divider"},
            new int[] {4, 5},
            new int[] {com.peltania.R.layout.general_horizontal_divider,
                com.peltania.R.layout.general_horizontal_divider});
        // Maps view ids to slots; the constructor casts each slot to a fixed widget type, so a
        // change of id or widget type in the layout must be matched here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltania.R.id.confidentiality_public, 6);
        sViewsWithIds.put(com.peltania.R.id.confidentiality_private, 7);
        sViewsWithIds.put(com.peltania.R.id.confidentiality_secret, 8);
        sViewsWithIds.put(com.peltania.R.id.button_validate, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView21;
    @NonNull
    private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView22;

    public ProfileConfidentialityScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the inflated root using the tables above; the count 10
        // must cover the highest slot used, 9, or the casts below read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProfileConfidentialityScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the one observed field is the toolbar binding, whose
        // changes reach onFieldChange as id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[7]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[6]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[8]
            , (com.peltania.databinding.ToolbarAppBinding) bindings[3]
            );
        this.appBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[4];
        // Each include is attached as a contained binding of this one before invalidateAll below
        // forwards to it.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[5];
        setContainedBinding(this.mboundView22);
        setContainedBinding(this.toolbarApp);
        setRootTag(root);
        // Starts from the invalidate-all bit, so the first executeBindings pushes the current
        // model, even a null one, into every include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier bits; 0x4 alone is enough because
                // executeBindings tests the mask 0x6, which includes it.
                mDirtyFlags = 0x4L;
        }
        toolbarApp.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the toolbar bit 0x1 that executeBindings does
            // not test; only then are the includes asked in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarApp.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and leaves the binding
        // unchanged.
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
            // Bit 0x2 marks a new model; notifyPropertyChanged(1) tells listeners of this binding,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarApp.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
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
        // Only a change reported under BR._all sets bit 0x1; any other field id returns false and
        // leaves the flags alone.
        if (fieldId == BR._all) {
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
            // Taking and clearing the flags under the lock means a setModel that runs during this
            // pass sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltania.gui.base.model.BaseViewModel model = mModel;
        // 0x6 is model (0x2) or invalidate-all (0x4). For example, flags of 0x1 from a toolbar
        // change alone give 0x1 & 0x6 = 0, so this block is skipped and only the includes' own
        // pending work runs.
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView21.setModel(model);
            mboundView22.setModel(model);
                toolbarApp.setModel(model);
        }
        // Runs after the setModel calls, so each include evaluates against the new model in the
        // same pass.
        executeBindingsOn(toolbarApp);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarApp
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
