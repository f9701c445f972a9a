/*
 * Connects the progress screen's views to a BaseViewModel by recording changes in a bit mask and
 * replaying them in executeBindings. The constructor maps 13 views and included bindings out of
 * the inflated tree, registers the six blocks and the loader as contained bindings, and marks
 * everything dirty. setModel, invalidateAll and block field changes only set bits and request a
 * rebind. The later pass reads and clears the mask under the object lock. It pushes the model into
 * every child and the premium-lock view when the model or full-invalidate bit is set, and then
 * always runs each child's pending bindings.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.gui.comp.AppPremiumLock;

public class ProgressScreenBindingImpl extends ProgressScreenBinding  {

    /**
     * Lists which layouts are included inside which parent views. Each setIncludes call gives the
     * parent slot, the include names, the slots their bindings take in the 13-entry array, and the
     * source layouts. For example, the FrameLayout in slot 3 holds progress_no_data_block in slot
     * 11 and general_loader in slot 12.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_app"},
            new int[] {6},
            new int[] {R.layout.toolbar_app});
        sIncludes.setIncludes(2, 
            new String[] {"progress_title_block", "progress_filter_block"},
            new int[] {7, 8},
            new int[] {R.layout.progress_title_block,
                R.layout.progress_filter_block});
        sIncludes.setIncludes(3, 
            new String[] {"progress_no_data_block", "general_loader"},
            new int[] {11, 12},
            new int[] {R.layout.progress_no_data_block,
                R.layout.general_loader});
        sIncludes.setIncludes(4, 
            new String[] {"progress_info_block", "progress_graph_block"},
            new int[] {9, 10},
            new int[] {R.layout.progress_info_block,
                R.layout.progress_graph_block});
        // No view is located by resource id. Every slot is filled from view tags and the include
        // table above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayoutCompat mboundView2;
    @NonNull
    private final FrameLayout mboundView3;
    /**
     * Binding for the general_loader include inside the FrameLayout. It is private, so it is
     * reached only through the model push, invalidation, lifecycle and pending-binding calls in
     * this class.
     */
    @NonNull
    private final GeneralLoaderBinding mboundView31;
    @NonNull
    private final LinearLayoutCompat mboundView4;
    /**
     * Premium-lock view whose state executeBindings sets from the model's premium flag.
     */
    @NonNull
    private final AppPremiumLock mboundView5;
    // runtime flag(s)
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root tree and fills a 13-slot array before the private constructor
     * casts each slot. Slot 0 is the root, and slots 6 to 12 are the included bindings.
     */
    public ProgressScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProgressScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the local field count, matching the six block slots onFieldChange maps to
        // bits 0x1 to 0x20. Slot order does not follow parameter order: the filter block sits in
        // slot 8, but the title block sits in slot 7.
        super(bindingComponent, root, 6,
            (com.google.android.material.appbar.AppBarLayout) bindings[1],
            (com.peltania.databinding.ProgressFilterBlockBinding) bindings[8],
            (com.peltania.databinding.ProgressGraphBlockBinding) bindings[10],
            (com.peltania.databinding.ProgressInfoBlockBinding) bindings[9],
            (com.peltania.databinding.ProgressNoDataBlockBinding) bindings[11],
            (com.peltania.databinding.ProgressTitleBlockBinding) bindings[7],
            (com.peltania.databinding.ToolbarAppBinding) bindings[6]
            );
        // Clears the tag mapBindings used to find this view, now that a field holds it.
        this.appBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.peltania.databinding.GeneralLoaderBinding) bindings[12];
        // Marks each included binding as contained by this one, so their rebind requests go
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.peltania.gui.comp.AppPremiumLock) bindings[5];
        this.mboundView5.setTag(null);
        setContainedBinding(this.progressFilterBlock);
        setContainedBinding(this.progressGraphBlock);
        setContainedBinding(this.progressInfoBlock);
        setContainedBinding(this.progressNoDataBlock);
        setContainedBinding(this.progressTitleBlock);
        setContainedBinding(this.toolbarApp);
        // Stores this binding on the root view, so a later bind call on the same view returns this
        // instance.
        setRootTag(root);
        // Replaces the initial all-bits mask with the full-invalidate bit. The first pass
        // therefore pushes the model, possibly null, into every child and the premium lock.
        invalidateAll();
    }

    /**
     * Sets only bit 0x80 and discards any finer bits, because executeBindings treats 0x80 the same
     * as a new model. It then invalidates every child so each one rebinds fully in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 128L;
        }
        this.toolbarApp.invalidateAll();
        this.progressTitleBlock.invalidateAll();
        this.progressFilterBlock.invalidateAll();
        this.progressInfoBlock.invalidateAll();
        this.progressGraphBlock.invalidateAll();
        this.progressNoDataBlock.invalidateAll();
        this.mboundView31.invalidateAll();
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
        if (progressTitleBlock.hasPendingBindings()) {
            return true;
        }
        if (progressFilterBlock.hasPendingBindings()) {
            return true;
        }
        if (progressInfoBlock.hasPendingBindings()) {
            return true;
        }
        if (progressGraphBlock.hasPendingBindings()) {
            return true;
        }
        if (progressNoDataBlock.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 1 is handled, the same id setModel announces through notifyPropertyChanged. An
     * object of the wrong type for that id fails the cast with ClassCastException. Any other id
     * leaves state untouched and returns false.
     */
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
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Hands the same owner to every child, so lifecycle-aware data the blocks observe follows this
     * screen's owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarApp.setLifecycleOwner(lifecycleOwner);
        this.progressTitleBlock.setLifecycleOwner(lifecycleOwner);
        this.progressFilterBlock.setLifecycleOwner(lifecycleOwner);
        this.progressInfoBlock.setLifecycleOwner(lifecycleOwner);
        this.progressGraphBlock.setLifecycleOwner(lifecycleOwner);
        this.progressNoDataBlock.setLifecycleOwner(lifecycleOwner);
        this.mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressInfoBlock((com.peltania.databinding.ProgressInfoBlockBinding) object, fieldId);
            case 1 :
                return onChangeProgressFilterBlock((com.peltania.databinding.ProgressFilterBlockBinding) object, fieldId);
            case 2 :
                return onChangeProgressTitleBlock((com.peltania.databinding.ProgressTitleBlockBinding) object, fieldId);
            case 3 :
                return onChangeProgressNoDataBlock((com.peltania.databinding.ProgressNoDataBlockBinding) object, fieldId);
            case 4 :
                return onChangeToolbarApp((com.peltania.databinding.ToolbarAppBinding) object, fieldId);
            case 5 :
                return onChangeProgressGraphBlock((com.peltania.databinding.ProgressGraphBlockBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change. It sets bit 0x1 and returns true so the base class
     * schedules a rebind, while other field ids return false.
     */
    private boolean onChangeProgressInfoBlock(com.peltania.databinding.ProgressInfoBlockBinding ProgressInfoBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the info block, with bit 0x2.
     */
    private boolean onChangeProgressFilterBlock(com.peltania.databinding.ProgressFilterBlockBinding ProgressFilterBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x4.
     */
    private boolean onChangeProgressTitleBlock(com.peltania.databinding.ProgressTitleBlockBinding ProgressTitleBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x8.
     */
    private boolean onChangeProgressNoDataBlock(com.peltania.databinding.ProgressNoDataBlockBinding ProgressNoDataBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x10.
     */
    private boolean onChangeToolbarApp(com.peltania.databinding.ToolbarAppBinding ToolbarApp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x20, the highest block bit below the model bit.
     */
    private boolean onChangeProgressGraphBlock(com.peltania.databinding.ProgressGraphBlockBinding ProgressGraphBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltania.gui.base.model.BaseViewModel model = mModel;
        boolean isPremiumUser = false;

        // 0xc0 covers the model bit 0x40 and the full-invalidate bit 0x80. After setModel the mask
        // is 0x40, and 0x40 & 0xc0 is nonzero, so the flag is read. After only a filter-block
        // change the mask is 0x2, and 0x2 & 0xc0 is 0, so nothing here or below is pushed. A null
        // model yields false.
        if ((dirtyFlags & 0xc0L) != 0) {
            // read model.premiumUser
            isPremiumUser = (model != null) ? model.isPremiumUser() : false;
        }

        // Pushes the same model into the loader and all six blocks, and applies the premium flag
        // read above to the lock view.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView31.setModel(model);
            com.peltania.gui.comp.AppPremiumLock.enabled(this.mboundView5, isPremiumUser);
            this.progressFilterBlock.setModel(model);
            this.progressGraphBlock.setModel(model);
            this.progressInfoBlock.setModel(model);
            this.progressNoDataBlock.setModel(model);
            this.progressTitleBlock.setModel(model);
            this.toolbarApp.setModel(model);
        }
        // Runs each child's pending bindings now, whether or not the model changed. This is how
        // changes the blocks reported through bits 0x1 to 0x20 reach their views in this pass.
        executeBindingsOn(toolbarApp);
        executeBindingsOn(progressTitleBlock);
        executeBindingsOn(progressFilterBlock);
        executeBindingsOn(progressInfoBlock);
        executeBindingsOn(progressGraphBlock);
        executeBindingsOn(progressNoDataBlock);
        executeBindingsOn(mboundView31);
    }
}
