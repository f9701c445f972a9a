/*
 * Concrete binding for the explore stats screen that nests the toolbar_app binding and forwards
 * the model to it. mapBindings fills four slots, and slot 2 becomes the included toolbar binding
 * inside the AppBarLayout. setModel sets dirty bit 0x2 and requests a rebind. executeBindings then
 * copies the model into the toolbar binding when that bit or the invalidate bit is set, and always
 * runs the toolbar's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each also act on the toolbar binding.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class ExploreStatsScreenBindingImpl extends ExploreStatsScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots cover the whole layout. setIncludes records that view 1 holds one include
        // tagged toolbar_app, bound into slot 2 from layout toolbar_app.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_app"},
            new int[] {2},
            new int[] {R.layout.toolbar_app});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.general_content, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    public ExploreStatsScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExploreStatsScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the included toolbar binding, whose changes arrive in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.peltania.databinding.ToolbarAppBinding) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.toolbarApp);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4. The toolbar binding is invalidated as well, so the next pass
                // rebinds both.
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
            // OR keeps any toolbar or invalidate bits that are already pending.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property id 1, the same id that setVariable routes to setModel, so observers of
        // this binding hear of the model change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding so both observe on one lifecycle.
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
        switch (fieldId) {
            // Only field id 0 sets the toolbar bit and reports the change as handled; any other id
            // returns false.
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
            // Flags are copied and cleared together under the lock, so a setModel arriving
            // mid-pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltania.gui.base.model.BaseViewModel model = mModel;
        // 0x6 covers the model bit 0x2 and the invalidate bit 0x4. After invalidateAll the flags
        // are 0x4, 0x4 & 0x6 = 4, and the model is pushed. If only the toolbar bit 0x1 is set, 0x1
        // & 0x6 = 0 and the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarApp.setModel(model);
        }
        // Runs whatever the flags are, so pending work inside the toolbar binding is flushed in
        // the same pass.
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
