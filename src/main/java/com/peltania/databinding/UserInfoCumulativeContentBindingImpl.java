/*
 * Concrete binding for user_info_cumulative_content that finds its views once and drives six
 * included stat-panel bindings. The constructor maps 16 views into an array, hands the panels and
 * three text views to the parent, registers each panel as contained, and forces a first pass
 * through invalidateAll. Each panel has a local observable slot and a dirty bit, and a change to a
 * whole panel sets that bit and returns true. executeBindings clears all bits and runs every
 * panel's bindings. setModel only stores the model reference, and no pass here reads it.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class UserInfoCumulativeContentBindingImpl extends UserInfoCumulativeContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 16 slots: 0 is the root, 1 to 6 are the cards that each host one include, 7 to
        // 12 are the include bindings, and 13 to 15 are the text views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Cards 1 to 4 each include the plain panel (slots 7 to 10), and cards 5 and 6 include the
        // premium panel (slots 11 and 12). The constructor's casts must agree with these types and
        // slots.
        sIncludes.setIncludes(1, 
            new String[] {"general_stats_extended_view_1"},
            new int[] {7},
            new int[] {R.layout.general_stats_extended_view_1});
        sIncludes.setIncludes(2, 
            new String[] {"general_stats_extended_view_1"},
            new int[] {8},
            new int[] {R.layout.general_stats_extended_view_1});
        sIncludes.setIncludes(3, 
            new String[] {"general_stats_extended_view_1"},
            new int[] {9},
            new int[] {R.layout.general_stats_extended_view_1});
        sIncludes.setIncludes(4, 
            new String[] {"general_stats_extended_view_1"},
            new int[] {10},
            new int[] {R.layout.general_stats_extended_view_1});
        sIncludes.setIncludes(5, 
            new String[] {"general_stats_extended_view_premium"},
            new int[] {11},
            new int[] {R.layout.general_stats_extended_view_premium});
        sIncludes.setIncludes(6, 
            new String[] {"general_stats_extended_view_premium"},
            new int[] {12},
            new int[] {R.layout.general_stats_extended_view_premium});
        sViewsWithIds = new SparseIntArray();
        // Slot 13 is statsMatch, 14 is statsTraining and 15 is statsRunning. The constructor
        // passes them in match, running, training order, so slot 15 comes before slot 14 there.
        sViewsWithIds.put(R.id.stats_match, 13);
        sViewsWithIds.put(R.id.stats_training, 14);
        sViewsWithIds.put(R.id.stats_running, 15);
    }
    // views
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

    public UserInfoCumulativeContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an Object[16] using the include and id tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UserInfoCumulativeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, one per panel, matching cases 0 to 5 of onFieldChange. Slot 12
        // (premium) becomes assists and slot 7 (plain) becomes balls.
        super(bindingComponent, root, 6
            , (com.peltania.databinding.GeneralStatsExtendedViewPremiumBinding) bindings[12]
            , (com.peltania.databinding.GeneralStatsExtendedView1Binding) bindings[7]
            , (com.peltania.databinding.GeneralStatsExtendedView1Binding) bindings[8]
            , (com.peltania.databinding.GeneralStatsExtendedViewPremiumBinding) bindings[11]
            , (com.peltania.databinding.GeneralStatsExtendedView1Binding) bindings[10]
            , (com.peltania.databinding.GeneralStatsExtendedView1Binding) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            );
        // Makes each panel a child of this binding, so its bindings run within this binding's
        // pass.
        setContainedBinding(this.cumulativeAssists);
        setContainedBinding(this.cumulativeBalls);
        setContainedBinding(this.cumulativeDistance);
        setContainedBinding(this.cumulativeGoals);
        setContainedBinding(this.cumulativePasses);
        setContainedBinding(this.cumulativeShoots);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Drops the tags that marked the root and the six cards during lookup.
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
        // Tags the root so that a later bind() on the same view returns this instance.
        setRootTag(root);
        // Forces the first pass so every panel binds once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x80 and drops any panel bits. executeBindings clears the bits
                // without testing them, so this bit only marks that work is pending.
                mDirtyFlags = 0x80L;
        }
        // Each panel is invalidated as well, so the next pass rebinds every panel in full.
        cumulativeBalls.invalidateAll();
        cumulativeDistance.invalidateAll();
        cumulativeShoots.invalidateAll();
        cumulativePasses.invalidateAll();
        cumulativeGoals.invalidateAll();
        cumulativeAssists.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding or any panel has work; the checks stop at the first panel that
            // reports pending bindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the model, and any other id returns false. A value of the wrong type
        // for id 1 throws a ClassCastException at the cast.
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
        // Only stores the reference. It sets no dirty bit, sends no notifyPropertyChanged and
        // requests no rebind, and executeBindings does not pass the model on.
        this.mModel = Model;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each panel gets the same owner, so lifecycle-aware data in any panel follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        cumulativeBalls.setLifecycleOwner(lifecycleOwner);
        cumulativeDistance.setLifecycleOwner(lifecycleOwner);
        cumulativeShoots.setLifecycleOwner(lifecycleOwner);
        cumulativePasses.setLifecycleOwner(lifecycleOwner);
        cumulativeGoals.setLifecycleOwner(lifecycleOwner);
        cumulativeAssists.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots map to panels as 0 distance, 1 assists, 2 balls, 3 passes, 4 goals, 5 shoots.
        // Each handler sets bit 1 << slot, so slot 4 (goals) sets 0x10 and slot 5 (shoots) sets
        // 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeCumulativeDistance((com.peltania.databinding.GeneralStatsExtendedView1Binding) object, fieldId);
            case 1 :
                return onChangeCumulativeAssists((com.peltania.databinding.GeneralStatsExtendedViewPremiumBinding) object, fieldId);
            case 2 :
                return onChangeCumulativeBalls((com.peltania.databinding.GeneralStatsExtendedView1Binding) object, fieldId);
            case 3 :
                return onChangeCumulativePasses((com.peltania.databinding.GeneralStatsExtendedView1Binding) object, fieldId);
            case 4 :
                return onChangeCumulativeGoals((com.peltania.databinding.GeneralStatsExtendedViewPremiumBinding) object, fieldId);
            case 5 :
                return onChangeCumulativeShoots((com.peltania.databinding.GeneralStatsExtendedView1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCumulativeDistance(com.peltania.databinding.GeneralStatsExtendedView1Binding CumulativeDistance, int fieldId) {
        // Only field id 0, a change of the whole panel binding, is accepted; other ids return
        // false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCumulativeAssists(com.peltania.databinding.GeneralStatsExtendedViewPremiumBinding CumulativeAssists, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCumulativeBalls(com.peltania.databinding.GeneralStatsExtendedView1Binding CumulativeBalls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCumulativePasses(com.peltania.databinding.GeneralStatsExtendedView1Binding CumulativePasses, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCumulativeGoals(com.peltania.databinding.GeneralStatsExtendedViewPremiumBinding CumulativeGoals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCumulativeShoots(com.peltania.databinding.GeneralStatsExtendedView1Binding CumulativeShoots, int fieldId) {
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
        // Clears every bit without reading them, so any nonzero state leads to the same work:
        // running all six panels.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Panels run in the order balls, distance, shoots, passes, goals, assists, which is the
        // same order used by invalidateAll and hasPendingBindings.
        executeBindingsOn(cumulativeBalls);
        executeBindingsOn(cumulativeDistance);
        executeBindingsOn(cumulativeShoots);
        executeBindingsOn(cumulativePasses);
        executeBindingsOn(cumulativeGoals);
        executeBindingsOn(cumulativeAssists);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cumulativeDistance
        flag 1 (0x2L): cumulativeAssists
        flag 2 (0x4L): cumulativeBalls
        flag 3 (0x8L): cumulativePasses
        flag 4 (0x10L): cumulativeGoals
        flag 5 (0x20L): cumulativeShoots
        flag 7 (0x80L): null
    flag mapping end*/
}
