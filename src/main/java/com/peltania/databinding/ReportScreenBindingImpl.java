/*
 * Connects the report screen layout to a BaseViewModel and passes that model on to the screen's
 * included blocks. The constructor maps the inflated hierarchy into a 13-slot array. It keeps the
 * root, a FrameLayout hosting the loader include and a LinearLayoutCompat hosting seven report
 * blocks, and registers every included binding as a child. State changes are recorded as bits in
 * mDirtyFlags under the object's lock. executeBindings takes and clears those bits, hands the
 * model on when the model bit or the full-invalidate bit is set, then runs each child's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner act on this binding and on all
 * nine child bindings.
 */
package com.peltania.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltania.R;

public class ReportScreenBindingImpl extends ReportScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots match the count given to mapBindings. Each setIncludes call names the
        // slot of the parent view, the include tags, the slots the child bindings land in, and
        // their layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Slot 1 is the AppBarLayout, and its toolbar include becomes slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_app"},
            new int[] {4},
            new int[] {R.layout.toolbar_app});
        // Slot 2 is the FrameLayout whose loader include lands in slot 12, held afterwards as
        // mboundView21.
        sIncludes.setIncludes(2, 
            new String[] {"general_loader"},
            new int[] {12},
            new int[] {R.layout.general_loader});
        // Slot 3 is the LinearLayoutCompat holding the seven report blocks, placed in slots 5 to
        // 11 in the order listed; the constructor casts them out of exactly these slots.
        sIncludes.setIncludes(3, 
            new String[] {"report_stats_block", "report_subscribe_block", "report_progress_block", "report_impressive_block", "report_division_block", "report_game_block", "report_share_block"},
            new int[] {5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.report_stats_block, R.layout.report_subscribe_block, R.layout.report_progress_block, R.layout.report_impressive_block, R.layout.report_division_block, R.layout.report_game_block, R.layout.report_share_block});
        // No view is looked up by id; every bound view is reached through the include table or the
        // layout's binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView2;
    @Nullable
    private final com.peltania.databinding.GeneralLoaderBinding mboundView21;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;

    public ReportScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 13 entries, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ReportScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, matching ids 0 to 7 in onFieldChange. Each
        // cast fixes a slot to one block type, so any change to the include table must keep these
        // indexes in step.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.peltania.databinding.ReportDivisionBlockBinding) bindings[9]
            , (com.peltania.databinding.ReportGameBlockBinding) bindings[10]
            , (com.peltania.databinding.ReportImpressiveBlockBinding) bindings[8]
            , (com.peltania.databinding.ReportProgressBlockBinding) bindings[7]
            , (com.peltania.databinding.ReportShareBlockBinding) bindings[11]
            , (com.peltania.databinding.ReportStatsBlockBinding) bindings[5]
            , (com.peltania.databinding.ReportSubscribeBlockBinding) bindings[6]
            , (com.peltania.databinding.ToolbarAppBinding) bindings[4]
            );
        // Clears the tag that mapping used to locate this view; the same is done for each plain
        // view below.
        this.appBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 12 holds a binding rather than a view because it comes from an include.
        this.mboundView21 = (com.peltania.databinding.GeneralLoaderBinding) bindings[12];
        // Registering a child makes it part of this binding, so its rebind requests pass through
        // here; the eight inherited includes are registered the same way below.
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.reportDivisionBlock);
        setContainedBinding(this.reportGameBlock);
        setContainedBinding(this.reportImpressiveBlock);
        setContainedBinding(this.reportProgressBlock);
        setContainedBinding(this.reportShareBlock);
        setContainedBinding(this.reportStatsBlock);
        setContainedBinding(this.reportSubscribeBlock);
        setContainedBinding(this.toolbarApp);
        // Tags the root with this binding so later lookups on the same view find it.
        setRootTag(root);
        // Runs only after every field is assigned, because invalidateAll touches all child
        // bindings; it also replaces the all-ones starting value of mDirtyFlags with 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is bit 9 in the flag table. executeBindings tests it together with the
                // model bit through mask 0x300, so a full invalidate re-sends the model to the
                // blocks.
                mDirtyFlags = 0x200L;
        }
        toolbarApp.invalidateAll();
        reportStatsBlock.invalidateAll();
        reportSubscribeBlock.invalidateAll();
        reportProgressBlock.invalidateAll();
        reportImpressiveBlock.invalidateAll();
        reportDivisionBlock.invalidateAll();
        reportGameBlock.invalidateAll();
        reportShareBlock.invalidateAll();
        mboundView21.invalidateAll();
        // Schedules a pass of executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the same lock the setters use; any nonzero bit means work
            // is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked one by one because their own changes do not set a bit here; the
        // first child with work ends the search.
        if (toolbarApp.hasPendingBindings()) {
            return true;
        }
        if (reportStatsBlock.hasPendingBindings()) {
            return true;
        }
        if (reportSubscribeBlock.hasPendingBindings()) {
            return true;
        }
        if (reportProgressBlock.hasPendingBindings()) {
            return true;
        }
        if (reportImpressiveBlock.hasPendingBindings()) {
            return true;
        }
        if (reportDivisionBlock.hasPendingBindings()) {
            return true;
        }
        if (reportGameBlock.hasPendingBindings()) {
            return true;
        }
        if (reportShareBlock.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the id setModel notifies with, so setVariable(1, vm) behaves like setModel(vm).
        // Any other id returns false and changes nothing, and a value of another type fails the
        // cast.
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
        // Assigned before the flag is set, so executeBindings, which reads mModel after taking the
        // flags, sees the new model.
        this.mModel = Model;
        synchronized(this) {
            // Bit 8 marks the model. For example, setModel(vm) on a clean binding leaves
            // mDirtyFlags at 0x100, which passes the 0x300 test in executeBindings.
            mDirtyFlags |= 0x100L;
        }
        // Lets observers of this binding know that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same lifecycle owner as this one, so their observations
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarApp.setLifecycleOwner(lifecycleOwner);
        reportStatsBlock.setLifecycleOwner(lifecycleOwner);
        reportSubscribeBlock.setLifecycleOwner(lifecycleOwner);
        reportProgressBlock.setLifecycleOwner(lifecycleOwner);
        reportImpressiveBlock.setLifecycleOwner(lifecycleOwner);
        reportDivisionBlock.setLifecycleOwner(lifecycleOwner);
        reportGameBlock.setLifecycleOwner(lifecycleOwner);
        reportShareBlock.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the block handler, from 0 to 7; any other id returns false, which
        // asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeReportStatsBlock((com.peltania.databinding.ReportStatsBlockBinding) object, fieldId);
            case 1 :
                return onChangeReportImpressiveBlock((com.peltania.databinding.ReportImpressiveBlockBinding) object, fieldId);
            case 2 :
                return onChangeReportShareBlock((com.peltania.databinding.ReportShareBlockBinding) object, fieldId);
            case 3 :
                return onChangeReportProgressBlock((com.peltania.databinding.ReportProgressBlockBinding) object, fieldId);
            case 4 :
                return onChangeReportGameBlock((com.peltania.databinding.ReportGameBlockBinding) object, fieldId);
            case 5 :
                return onChangeToolbarApp((com.peltania.databinding.ToolbarAppBinding) object, fieldId);
            case 6 :
                return onChangeReportSubscribeBlock((com.peltania.databinding.ReportSubscribeBlockBinding) object, fieldId);
            case 7 :
                return onChangeReportDivisionBlock((com.peltania.databinding.ReportDivisionBlockBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReportStatsBlock(com.peltania.databinding.ReportStatsBlockBinding ReportStatsBlock, int fieldId) {
        // Only fieldId 0 marks the block, setting bit 0, and returning true reports that a rebind
        // is wanted. Bits 0x1 to 0x80 fall outside the 0x300 mask, so they only make
        // hasPendingBindings report true and trigger the general pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportImpressiveBlock(com.peltania.databinding.ReportImpressiveBlockBinding ReportImpressiveBlock, int fieldId) {
        // Same rule as the stats handler, using bit 1 (0x2).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportShareBlock(com.peltania.databinding.ReportShareBlockBinding ReportShareBlock, int fieldId) {
        // Same rule, using bit 2 (0x4).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportProgressBlock(com.peltania.databinding.ReportProgressBlockBinding ReportProgressBlock, int fieldId) {
        // Same rule, using bit 3 (0x8).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportGameBlock(com.peltania.databinding.ReportGameBlockBinding ReportGameBlock, int fieldId) {
        // Same rule, using bit 4 (0x10).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarApp(com.peltania.databinding.ToolbarAppBinding ToolbarApp, int fieldId) {
        // Same rule, using bit 5 (0x20).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportSubscribeBlock(com.peltania.databinding.ReportSubscribeBlockBinding ReportSubscribeBlock, int fieldId) {
        // Same rule, using bit 6 (0x40).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportDivisionBlock(com.peltania.databinding.ReportDivisionBlockBinding ReportDivisionBlock, int fieldId) {
        // Same rule, using bit 7 (0x80).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then zeroes the flags under the lock, so a change that arrives during the
        // pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block below receives the same model even if setModel runs meanwhile.
        com.peltania.gui.base.model.BaseViewModel model = mModel;
        // 0x300 covers bit 8 (model set) and bit 9 (full invalidate). A block-only change such as
        // 0x4 skips this step. The toolbar include is not handed the model here.
        if ((dirtyFlags & 0x300L) != 0) {
            mboundView21.setModel(model);
            reportDivisionBlock.setModel(model);
            reportGameBlock.setModel(model);
            reportImpressiveBlock.setModel(model);
            reportProgressBlock.setModel(model);
            reportShareBlock.setModel(model);
            reportStatsBlock.setModel(model);
            reportSubscribeBlock.setModel(model);
        }
        // Each child runs its own pending bindings whether or not the model changed, in the order
        // of the include table.
        executeBindingsOn(toolbarApp);
        executeBindingsOn(reportStatsBlock);
        executeBindingsOn(reportSubscribeBlock);
        executeBindingsOn(reportProgressBlock);
        executeBindingsOn(reportImpressiveBlock);
        executeBindingsOn(reportDivisionBlock);
        executeBindingsOn(reportGameBlock);
        executeBindingsOn(reportShareBlock);
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportStatsBlock
        flag 1 (0x2L): reportImpressiveBlock
        flag 2 (0x4L): reportShareBlock
        flag 3 (0x8L): reportProgressBlock
        flag 4 (0x10L): reportGameBlock
        flag 5 (0x20L): toolbarApp
        flag 6 (0x40L): reportSubscribeBlock
        flag 7 (0x80L): reportDivisionBlock
        flag 8 (0x100L): model
        flag 9 (0x200L): null
    flag mapping end*/
}
