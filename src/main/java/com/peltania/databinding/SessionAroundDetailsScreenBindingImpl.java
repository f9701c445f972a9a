/*
 * Connects the session-around details screen to its views and three included layouts: header,
 * toolbar and style content. Construction fills a twelve-slot array, registers the includes as
 * child bindings and calls invalidateAll. Change callbacks from the includes raise one bit each in
 * mDirtyFlags. The screen binds no expression of its own, so executeBindings only clears the flags
 * and flushes each include, and setModel only stores the model reference.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltania.R;

public class SessionAroundDetailsScreenBindingImpl extends SessionAroundDetailsScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 hosts the header and toolbar includes, stored in slots 3 and 4. Slot 2 hosts the
        // style-content include, stored in slot 5.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"session_around_header", "toolbar_app"},
            new int[] {3, 4},
            new int[] {com.peltania.R.layout.session_around_header,
                com.peltania.R.layout.toolbar_app});
        sIncludes.setIncludes(2, 
            new String[] {"session_around_style_content"},
            new int[] {5},
            new int[] {com.peltania.R.layout.session_around_style_content});
        // Views found by id fill slots 6 to 11. With the root in slot 0, that makes twelve slots
        // in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.logged_user_logo, 7);
        sViewsWithIds.put(R.id.logged_user_name, 8);
        sViewsWithIds.put(R.id.user_logo, 9);
        sViewsWithIds.put(R.id.user_name, 10);
        sViewsWithIds.put(R.id.session_around_stats, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;

    public SessionAroundDetailsScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SessionAroundDetailsScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is the toolbar, 1 the style content and 2 the header,
        // matching the cases in onFieldChange. Argument order differs from slot order: the header
        // comes from slot 3, while the toolbar, passed later, comes from slot 4.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.peltania.databinding.SessionAroundHeaderBinding) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.peltania.databinding.SessionAroundStyleContentBinding) bindings[5]
            , (com.peltania.databinding.ToolbarAppBinding) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.sessionAroundHeader);
        setContainedBinding(this.sessionAroundStyleContent);
        setContainedBinding(this.toolbarApp);
        setRootTag(root);
        // Called last because invalidateAll dereferences all three include fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit (flag 4). executeBindings tests no bit, so its only
                // effect here is to keep hasPendingBindings true until the next pass.
                mDirtyFlags = 0x10L;
        }
        sessionAroundHeader.invalidateAll();
        toolbarApp.invalidateAll();
        sessionAroundStyleContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then the header, toolbar and style content in
        // that order, stopping at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sessionAroundHeader.hasPendingBindings()) {
            return true;
        }
        if (toolbarApp.hasPendingBindings()) {
            return true;
        }
        if (sessionAroundStyleContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 routes to setModel; any other id returns false, telling the caller the variable
        // does not belong to this binding.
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
        // Only the reference is stored, with no flag raised and no rebind requested, so getModel
        // returns it but this call refreshes no view.
        this.mModel = Model;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to each include so they all observe with the same owner as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        sessionAroundHeader.setLifecycleOwner(lifecycleOwner);
        toolbarApp.setLifecycleOwner(lifecycleOwner);
        sessionAroundStyleContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the include type registered for that local id; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarApp((com.peltania.databinding.ToolbarAppBinding) object, fieldId);
            case 1 :
                return onChangeSessionAroundStyleContent((com.peltania.databinding.SessionAroundStyleContentBinding) object, fieldId);
            case 2 :
                return onChangeSessionAroundHeader((com.peltania.databinding.SessionAroundHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarApp(com.peltania.databinding.ToolbarAppBinding ToolbarApp, int fieldId) {
        // Field id 0 sets bit 0x1. If a header change then adds 0x4, the flags read 0x5, and the
        // next executeBindings clears both bits together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSessionAroundStyleContent(com.peltania.databinding.SessionAroundStyleContentBinding SessionAroundStyleContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSessionAroundHeader(com.peltania.databinding.SessionAroundHeaderBinding SessionAroundHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read because no view on this screen depends on them.
            // The includes then run their pending bindings in the order header, toolbar, style
            // content.
            mDirtyFlags = 0;
        }
        executeBindingsOn(sessionAroundHeader);
        executeBindingsOn(toolbarApp);
        executeBindingsOn(sessionAroundStyleContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarApp
        flag 1 (0x2L): sessionAroundStyleContent
        flag 2 (0x4L): sessionAroundHeader
        flag 4 (0x10L): null
    flag mapping end*/
}
