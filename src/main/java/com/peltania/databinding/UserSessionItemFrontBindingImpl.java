/*
 * Concrete binding for user_session_item_front. The constructor maps the card tree into eleven
 * slots: the card at 0, an unnamed LinearLayoutCompat at 1 holding three general_stats_view
 * includes at 2 to 4, and six views with ids at 5 to 10. It then casts each slot into the
 * superclass fields. The three stats bindings are linked as contained children. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to them in the order
 * distance, time, balls. A long of dirty bits, one per child plus one for full invalidation,
 * records pending work under this object's lock.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class UserSessionItemFrontBindingImpl extends UserSessionItemFrontBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The includes sit under slot 1, not the root, and take slots 2, 3 and 4; the constructor
        // reads slot 2 as itemDistance, 3 as itemTime and 4 as itemBalls.
        sIncludes.setIncludes(1, 
            new String[] {"general_stats_view", "general_stats_view", "general_stats_view"},
            new int[] {2, 3, 4},
            new int[] {R.layout.general_stats_view,
            R.layout.general_stats_view,
            R.layout.general_stats_view});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the constructor casts; for example, item_badges at 7
        // becomes itemBadges and item_match_type_txt at 10 becomes itemMatchTypeTxt.
        sViewsWithIds.put(R.id.item_delete, 5);
        sViewsWithIds.put(R.id.item_date, 6);
        sViewsWithIds.put(R.id.item_badges, 7);
        sViewsWithIds.put(R.id.item_match_type_parent, 8);
        sViewsWithIds.put(R.id.item_match_type_icon, 9);
        sViewsWithIds.put(R.id.item_match_type_txt, 10);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10 and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public UserSessionItemFrontBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserSessionItemFrontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per stats binding: 0 is itemBalls, 1 itemDistance and 2
        // itemTime, matching onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.peltania.databinding.GeneralStatsViewBinding) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.peltania.databinding.GeneralStatsViewBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.peltania.databinding.GeneralStatsViewBinding) bindings[3]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 gets no public field; it is the view the three includes were mapped under, and
        // its tag is cleared like the root's.
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        // Registering each stats binding with this one as its container sends their rebind
        // requests through this binding.
        setContainedBinding(this.itemBalls);
        setContainedBinding(this.itemDistance);
        setContainedBinding(this.itemTime);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so child bits 0x1 to 0x4 are dropped; the children
                // are invalidated on the next lines anyway.
                mDirtyFlags = 0x10L;
        }
        itemDistance.invalidateAll();
        itemTime.invalidateAll();
        itemBalls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemDistance.hasPendingBindings()) {
            return true;
        }
        if (itemTime.hasPendingBindings()) {
            return true;
        }
        if (itemBalls.hasPendingBindings()) {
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
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemDistance.setLifecycleOwner(lifecycleOwner);
        itemTime.setLifecycleOwner(lifecycleOwner);
        itemBalls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: itemTime reporting field 0 arrives as localFieldId 2, goes to onChangeItemTime,
        // ORs in 0x4 and returns true; a local id above 2 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBalls((com.peltania.databinding.GeneralStatsViewBinding) object, fieldId);
            case 1 :
                return onChangeItemDistance((com.peltania.databinding.GeneralStatsViewBinding) object, fieldId);
            case 2 :
                return onChangeItemTime((com.peltania.databinding.GeneralStatsViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBalls(com.peltania.databinding.GeneralStatsViewBinding ItemBalls, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemDistance(com.peltania.databinding.GeneralStatsViewBinding ItemDistance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemTime(com.peltania.databinding.GeneralStatsViewBinding ItemTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child passes, so a change a child reports during its
            // pass stays recorded for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemDistance);
        executeBindingsOn(itemTime);
        executeBindingsOn(itemBalls);
    }
    /* flag mapping
        flag 0 (0x1L): itemBalls
        flag 1 (0x2L): itemDistance
        flag 2 (0x4L): itemTime
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
