/*
 * Concrete binding for fifa_player_content that resolves the root, two row containers, eight
 * player views and six included stat-row bindings from one mapped array. A 64-bit dirty mask
 * records which stat row reported a change: onFieldChange sets bits, and invalidateAll and
 * executeBindings reset the mask. executeBindings does not read the model, so every update flows
 * through the six child bindings, which also receive this binding's lifecycle owner.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class FifaPlayerContentBindingImpl extends FifaPlayerContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The mapped array has 17 slots, indices 0 to 16: 0 is the root, 1 and 2 are the two
        // containers, 3 to 8 are the included stat rows and 9 to 16 are views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Container 1 holds three general_stats_view includes placed at slots 3, 4 and 5, which
        // the constructor casts to statsPac, statsDri and statsSho.
        sIncludes.setIncludes(1, 
            new String[] {"general_stats_view", "general_stats_view", "general_stats_view"},
            new int[] {3, 4, 5},
            new int[] {R.layout.general_stats_view, R.layout.general_stats_view, R.layout.general_stats_view});
        // Container 2 holds the remaining three includes at slots 6, 7 and 8, which become
        // statsDef, statsPas and statsPhy.
        sIncludes.setIncludes(2, 
            new String[] {"general_stats_view", "general_stats_view", "general_stats_view"},
            new int[] {6, 7, 8},
            new int[] {R.layout.general_stats_view, R.layout.general_stats_view, R.layout.general_stats_view});
        // Views found by resource id; each id is stored at a fixed slot, so player_club lands in
        // bindings[9] and player_country_name in bindings[16].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_club, 9);
        sViewsWithIds.put(R.id.player_club_logo, 10);
        sViewsWithIds.put(R.id.player_image, 11);
        sViewsWithIds.put(R.id.player_score, 12);
        sViewsWithIds.put(R.id.player_position, 13);
        sViewsWithIds.put(R.id.player_country_logo, 14);
        sViewsWithIds.put(R.id.player_name, 15);
        sViewsWithIds.put(R.id.player_country_name, 16);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;

    public FifaPlayerContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FifaPlayerContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 matches the six local field ids, 0 to 5, handled in onFieldChange. The
        // argument order follows the base constructor, not slot order, so statsDef takes
        // bindings[6] while statsPac takes bindings[3].
        super(bindingComponent, root, 6
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.peltania.databinding.GeneralStatsViewBinding) bindings[6]
            , (com.peltania.databinding.GeneralStatsViewBinding) bindings[4]
            , (com.peltania.databinding.GeneralStatsViewBinding) bindings[3]
            , (com.peltania.databinding.GeneralStatsViewBinding) bindings[7]
            , (com.peltania.databinding.GeneralStatsViewBinding) bindings[8]
            , (com.peltania.databinding.GeneralStatsViewBinding) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        // Registers each included row with this binding as its container, so their rebind requests
        // are routed through this binding.
        setContainedBinding(this.statsDef);
        setContainedBinding(this.statsDri);
        setContainedBinding(this.statsPac);
        setContainedBinding(this.statsPas);
        setContainedBinding(this.statsPhy);
        setContainedBinding(this.statsSho);
        // Attaches this binding to the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the mask, dropping per-row bits; it stays nonzero, so
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x80L;
        }
        statsPac.invalidateAll();
        statsDri.invalidateAll();
        statsSho.invalidateAll();
        statsDef.invalidateAll();
        statsPas.invalidateAll();
        statsPhy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit in this binding's mask counts as pending before the children are asked;
            // the checks then stop at the first row that reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statsPac.hasPendingBindings()) {
            return true;
        }
        if (statsDri.hasPendingBindings()) {
            return true;
        }
        if (statsSho.hasPendingBindings()) {
            return true;
        }
        if (statsDef.hasPendingBindings()) {
            return true;
        }
        if (statsPas.hasPendingBindings()) {
            return true;
        }
        if (statsPhy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false, telling the caller that the
        // variable does not belong to this layout.
        if (1 == variableId) {
            setModel((com.peltania.gui.base.model.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel Model) {
        // Only stores the reference: no dirty bit is set and no rebind is requested here.
        this.mModel = Model;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to every included row so each child observes with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        statsPac.setLifecycleOwner(lifecycleOwner);
        statsDri.setLifecycleOwner(lifecycleOwner);
        statsSho.setLifecycleOwner(lifecycleOwner);
        statsDef.setLifecycleOwner(lifecycleOwner);
        statsPas.setLifecycleOwner(lifecycleOwner);
        statsPhy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the stat row; ids 0 to 5 map to Dri, Sho, Phy, Pas, Pac and Def, an
        // order that differs from the slot order used in the constructor. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatsDri((com.peltania.databinding.GeneralStatsViewBinding) object, fieldId);
            case 1 :
                return onChangeStatsSho((com.peltania.databinding.GeneralStatsViewBinding) object, fieldId);
            case 2 :
                return onChangeStatsPhy((com.peltania.databinding.GeneralStatsViewBinding) object, fieldId);
            case 3 :
                return onChangeStatsPas((com.peltania.databinding.GeneralStatsViewBinding) object, fieldId);
            case 4 :
                return onChangeStatsPac((com.peltania.databinding.GeneralStatsViewBinding) object, fieldId);
            case 5 :
                return onChangeStatsDef((com.peltania.databinding.GeneralStatsViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatsDri(com.peltania.databinding.GeneralStatsViewBinding StatsDri, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the row dirty. For example, a change reported by statsDri with
            // fieldId 0 sets bit 0x1, and returning true tells the caller the change was recorded;
            // other field ids return false and leave the mask untouched.
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeStatsSho(com.peltania.databinding.GeneralStatsViewBinding StatsSho, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeStatsPhy(com.peltania.databinding.GeneralStatsViewBinding StatsPhy, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeStatsPas(com.peltania.databinding.GeneralStatsViewBinding StatsPas, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeStatsPac(com.peltania.databinding.GeneralStatsViewBinding StatsPac, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeStatsDef(com.peltania.databinding.GeneralStatsViewBinding StatsDef, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared without being inspected, so every pass executes all six rows
            // whichever bit was set.
            mDirtyFlags = 0;
        }
        // Runs each included row's pending bindings in this fixed order: Pac, Dri, Sho, Def, Pas,
        // Phy.
        executeBindingsOn(statsPac);
        executeBindingsOn(statsDri);
        executeBindingsOn(statsSho);
        executeBindingsOn(statsDef);
        executeBindingsOn(statsPas);
        executeBindingsOn(statsPhy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statsDri
        flag 1 (0x2L): statsSho
        flag 2 (0x4L): statsPhy
        flag 3 (0x8L): statsPas
        flag 4 (0x10L): statsPac
        flag 5 (0x20L): statsDef
    flag mapping end*/
}
