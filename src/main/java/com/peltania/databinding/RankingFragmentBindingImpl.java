/*
 * Concrete binding for ranking_fragment and a parent of three included layouts: general_loader,
 * kept private as mboundView11, and the two exposed content bindings. mapBindings fills a
 * nine-slot array, which the private constructor casts into fields before registering each child
 * with setContainedBinding. setModel stores the model, sets dirty flag 0x4 and requests a rebind.
 * executeBindings then hands the model to all three children and runs their pending bindings in
 * the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner all reach the three
 * children as well.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class RankingFragmentBindingImpl extends RankingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the nine slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The FrameLayout in slot 1 holds three includes whose bindings go into slots 2, 3 and 4,
        // matched by tag and layout.
        sIncludes.setIncludes(1, 
            new String[] {"general_loader", "leader_unlock_content", "leader_waiting_content"},
            new int[] {2, 3, 4},
            new int[] {R.layout.general_loader,
                R.layout.leader_unlock_content,
                R.layout.leader_waiting_content});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids take slots 5 to 8, after the include slots.
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.item_help, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The FrameLayout that hosts the three includes.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * The general_loader include, kept private; the model reaches it only through executeBindings.
     */
    @NonNull
    private final GeneralLoaderBinding mboundView11;

    public RankingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, host frame 1, includes 2 to 4, and views with ids 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RankingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two cases in onFieldChange, ids 0 and 1 for the
        // unlock and waiting bindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.peltania.databinding.LeaderUnlockContentBinding) bindings[3]
            , (com.peltania.databinding.LeaderWaitingContentBinding) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.peltania.databinding.GeneralLoaderBinding) bindings[2];
        // Registers each include as a child of this binding, so a rebind it requests is routed
        // through this parent.
        setContainedBinding(this.mboundView11);
        setContainedBinding(this.rankingUnlockContent);
        setContainedBinding(this.rankingWaitingContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L is flag 3, invalidation without a variable. It lies inside the 0xc mask
                // that executeBindings tests, so a full invalidation also re-sends the model.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so every layout rebinds from scratch.
        mboundView11.invalidateAll();
        rankingUnlockContent.invalidateAll();
        rankingWaitingContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent stays pending while any child still has work.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (rankingUnlockContent.hasPendingBindings()) {
            return true;
        }
        if (rankingWaitingContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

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

    public void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel Model) {
        // Unlike the single-layout bindings here, storing the model marks flag 0x4 and requests a
        // rebind, because the children need the new value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 1 is the same id that setVariable treats as the model, so listeners on that
        // property are notified.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the unlock binding and 1 is the waiting binding. Any other id returns
        // false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeRankingUnlockContent((com.peltania.databinding.LeaderUnlockContentBinding) object, fieldId);
            case 1 :
                return onChangeRankingWaitingContent((com.peltania.databinding.LeaderWaitingContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRankingUnlockContent(LeaderUnlockContentBinding RankingUnlockContent, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and reports a change; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRankingWaitingContent(LeaderWaitingContentBinding RankingWaitingContent, int fieldId) {
        // Same rule as above, but it sets flag 0x2 for the waiting binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each child, so they observe with the same lifecycle as the
        // parent.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        rankingUnlockContent.setLifecycleOwner(lifecycleOwner);
        rankingWaitingContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, so a change that arrives during
            // binding sets new flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltania.gui.base.model.BaseViewModel model = mModel;

        // The model is forwarded only when flag 0x4 or 0x8 is set. For example, after setModel the
        // flags are 0x4, and 0x4 & 0xc = 0x4, so the model is sent. A child change alone gives
        // 0x1, and 0x1 & 0xc = 0, so it is not.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView11.setModel(model);
            this.rankingUnlockContent.setModel(model);
            this.rankingWaitingContent.setModel(model);
        }
        // The children's pending bindings run in this same pass, in the order loader, unlock,
        // waiting.
        executeBindingsOn(mboundView11);
        executeBindingsOn(rankingUnlockContent);
        executeBindingsOn(rankingWaitingContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankingUnlockContent
        flag 1 (0x2L): rankingWaitingContent
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
