/*
 * Binds the report stats block layout: a linear root whose six cards each hold an included stats
 * block, plus four text views found by id. The binding sets no view values of its own. It keeps a
 * dirty bitmask with one bit per include; change callbacks set those bits and executeBindings
 * clears them while flushing each include's pending bindings. The constructor maps the view tree
 * into 17 slots, fills the superclass fields from them, attaches the includes as contained
 * bindings and ends with invalidateAll to schedule the first bind.
 */
package com.peltania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltania.R;

public class ReportStatsBlockBindingImpl extends ReportStatsBlockBinding {

    /**
     * Cards in slots 1 to 6 each hold one stats include, placed in slots 7 to 12, so card slot 3
     * yields slot 9. The 17 must match the slot count given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Plain views found by id are placed after the includes, in slots 13 to 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"general_stats_extended_view_1"}, new int[]{7}, new int[]{com.peltania.R.layout.general_stats_extended_view_1});
        sIncludes.setIncludes(2, new String[]{"general_stats_extended_view_1"}, new int[]{8}, new int[]{com.peltania.R.layout.general_stats_extended_view_1});
        sIncludes.setIncludes(3, new String[]{"general_stats_extended_view_1"}, new int[]{9}, new int[]{com.peltania.R.layout.general_stats_extended_view_1});
        sIncludes.setIncludes(4, new String[]{"general_stats_extended_view_1"}, new int[]{10}, new int[]{com.peltania.R.layout.general_stats_extended_view_1});
        sIncludes.setIncludes(5, new String[]{"general_stats_extended_view_1"}, new int[]{11}, new int[]{com.peltania.R.layout.general_stats_extended_view_1});
        sIncludes.setIncludes(6, new String[]{"general_stats_extended_view_1"}, new int[]{12}, new int[]{com.peltania.R.layout.general_stats_extended_view_1});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_sessions, 13);
        sViewsWithIds.put(R.id.stats_match, 14);
        sViewsWithIds.put(R.id.stats_training, 15);
        sViewsWithIds.put(R.id.stats_running, 16);
    }

    /**
     * Slots 0 to 6 (the root and the six cards) are found through binding tags and kept only so
     * those tags can be cleared.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView1;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView2;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView3;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView4;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView5;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView6;

    // bitmask of pending changes
    private long mDirtyFlags = -1L;

    /**
     * Maps the tree under root into 17 slots before the private constructor casts them.
     */
    public ReportStatsBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ReportStatsBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the base constructor's parameter order, this assigns assists from slot 12,
        // balls 7, distance 8, goals 11, passes 10, shoots 9, item sessions 13, match 14, running
        // 16 and training 15. Running and training take slots 16 and 15 because sViewsWithIds put
        // training at 15 and running at 16. The 6 is one local field per include.
        super(bindingComponent, root, 6
                , (com.peltania.databinding.GeneralStatsExtendedView1Binding) bindings[12]
                , (com.peltania.databinding.GeneralStatsExtendedView1Binding) bindings[7]
                , (com.peltania.databinding.GeneralStatsExtendedView1Binding) bindings[8]
                , (com.peltania.databinding.GeneralStatsExtendedView1Binding) bindings[11]
                , (com.peltania.databinding.GeneralStatsExtendedView1Binding) bindings[10]
                , (com.peltania.databinding.GeneralStatsExtendedView1Binding) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[13]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
                , (com.google.android.material.textview.MaterialTextView) bindings[16]
                , (com.google.android.material.textview.MaterialTextView) bindings[15]
        );
        // Registers each include as contained in this binding, so its rebind requests are routed
        // through here.
        setContainedBinding(this.cumulativeAssists);
        setContainedBinding(this.cumulativeBalls);
        setContainedBinding(this.cumulativeDistance);
        setContainedBinding(this.cumulativeGoals);
        setContainedBinding(this.cumulativePasses);
        setContainedBinding(this.cumulativeShoots);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Drops the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.card.MaterialCardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.card.MaterialCardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.card.MaterialCardView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view for later lookup; invalidateAll then schedules the
        // first bind once every field is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x80, the bit just above the six change bits 0x1 to 0x20. It then
     * invalidates the includes in slot order 7 to 12 and requests one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        cumulativeBalls.invalidateAll();
        cumulativeDistance.invalidateAll();
        cumulativeShoots.invalidateAll();
        cumulativePasses.invalidateAll();
        cumulativeGoals.invalidateAll();
        cumulativeAssists.invalidateAll();
        requestRebind();
    }

    /**
     * Returns false only when the mask is zero and none of the six includes has pending work; it
     * stops at the first pending one it finds.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cumulativeBalls.hasPendingBindings()) {
            return true;
        }
        if (cumulativeDistance.hasPendingBindings()) {
            return true;
        }
        if (cumulativeShoots.hasPendingBindings()) {
            return true;
        }
        if (cumulativePasses.hasPendingBindings()) {
            return true;
        }
        if (cumulativeGoals.hasPendingBindings()) {
            return true;
        }
        if (cumulativeAssists.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 1 and hands it to setModel; other ids return false and change
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((com.peltania.gui.base.model.BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model without marking anything dirty or scheduling a rebind, since
     * executeBindings reads no variable.
     */
    @Override
    public void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel Model) {
        this.mModel = Model;
    }

    /**
     * Gives each include the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cumulativeBalls.setLifecycleOwner(lifecycleOwner);
        cumulativeDistance.setLifecycleOwner(lifecycleOwner);
        cumulativeShoots.setLifecycleOwner(lifecycleOwner);
        cumulativePasses.setLifecycleOwner(lifecycleOwner);
        cumulativeGoals.setLifecycleOwner(lifecycleOwner);
        cumulativeAssists.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId order here is 0 distance, 1 assists, 2 balls, 3 passes, 4 goals, 5 shoots, and
     * each include's bit is 1 shifted left by its id. For example, an event from the passes
     * include with fieldId 0 ORs 0x8 into the mask. Ids outside 0 to 5 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCumulativeDistance((com.peltania.databinding.GeneralStatsExtendedView1Binding) object, fieldId);
            case 1:
                return onChangeCumulativeAssists((com.peltania.databinding.GeneralStatsExtendedView1Binding) object, fieldId);
            case 2:
                return onChangeCumulativeBalls((com.peltania.databinding.GeneralStatsExtendedView1Binding) object, fieldId);
            case 3:
                return onChangeCumulativePasses((com.peltania.databinding.GeneralStatsExtendedView1Binding) object, fieldId);
            case 4:
                return onChangeCumulativeGoals((com.peltania.databinding.GeneralStatsExtendedView1Binding) object, fieldId);
            case 5:
                return onChangeCumulativeShoots((com.peltania.databinding.GeneralStatsExtendedView1Binding) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to fieldId 0; any other field id returns false and the mask stays unchanged.
     */
    private boolean onChangeCumulativeDistance(com.peltania.databinding.GeneralStatsExtendedView1Binding CumulativeDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCumulativeAssists(com.peltania.databinding.GeneralStatsExtendedView1Binding CumulativeAssists, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCumulativeBalls(com.peltania.databinding.GeneralStatsExtendedView1Binding CumulativeBalls, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCumulativePasses(com.peltania.databinding.GeneralStatsExtendedView1Binding CumulativePasses, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCumulativeGoals(com.peltania.databinding.GeneralStatsExtendedView1Binding CumulativeGoals, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCumulativeShoots(com.peltania.databinding.GeneralStatsExtendedView1Binding CumulativeShoots, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the mask before flushing, so a change raised while the includes bind leaves its bit
     * set for the next pass. The includes run in slot order 7 to 12.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(cumulativeBalls);
        executeBindingsOn(cumulativeDistance);
        executeBindingsOn(cumulativeShoots);
        executeBindingsOn(cumulativePasses);
        executeBindingsOn(cumulativeGoals);
        executeBindingsOn(cumulativeAssists);
    }
}
