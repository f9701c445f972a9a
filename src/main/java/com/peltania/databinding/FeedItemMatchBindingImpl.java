/*
 * Binds the match feed item. It maps the root card, one included top-content layout and sixteen
 * views with ids into an eighteen-slot array, passes them to the base class and registers the
 * included binding. setModel and changes from itemTop set bits in mDirtyFlags and request a
 * rebind. executeBindings clears the bits under the lock, passes the model to itemTop when the
 * model bit or the full-invalidate bit is set, and then always binds itemTop. The stat, score and
 * button views get no values from this binding.
 */
package com.peltania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public class FeedItemMatchBindingImpl extends FeedItemMatchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root card and hosts the top-content include at slot 1. Slots 2 to 17 come
        // from the ids below, for eighteen slots in total.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"feed_item_top_content"},
            new int[] {1},
            new int[] {com.peltania.R.layout.feed_item_top_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.item_position, 3);
        sViewsWithIds.put(R.id.item_team_1_score, 4);
        sViewsWithIds.put(R.id.item_team_2_score, 5);
        sViewsWithIds.put(R.id.item_goals_assists_records, 6);
        sViewsWithIds.put(R.id.item_goals, 7);
        sViewsWithIds.put(R.id.item_assists, 8);
        sViewsWithIds.put(R.id.item_records, 9);
        sViewsWithIds.put(R.id.item_distance_label, 10);
        sViewsWithIds.put(R.id.item_distance, 11);
        sViewsWithIds.put(R.id.item_balls_label, 12);
        sViewsWithIds.put(R.id.item_balls, 13);
        sViewsWithIds.put(R.id.item_dribble_label, 14);
        sViewsWithIds.put(R.id.item_dribble, 15);
        sViewsWithIds.put(R.id.item_cover, 16);
        sViewsWithIds.put(R.id.item_like, 17);
    }

    public FeedItemMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 must match the IncludedLayouts size so that every slot index used in the casts
        // fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FeedItemMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, itemTop, which onFieldChange handles as local field
        // 0. The casts choose slots so that each argument lands on the field of the same name; for
        // example, slot 8 (item_assists) goes first as itemAssists.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.peltania.gui.comp.AppMaterialTextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.peltania.gui.comp.AppMaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.peltania.gui.comp.AppMaterialTextView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.peltania.databinding.FeedItemTopContentBinding) bindings[1]
            );
        // Only the root card, slot 0, has its mapping tag cleared here.
        this.itemCard.setTag(null);
        // Links the included binding so that it is bound through executeBindingsOn during this
        // binding's pass.
        setContainedBinding(this.itemTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidate bit 0x4, which executeBindings tests together with the
                // model bit through the mask 0x6.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child too, so its views are rewritten on the next pass.
        itemTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child counts even when this binding's own flags are clear.
        if (itemTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 is accepted; other ids return false.
        boolean variableSet = true;
        // variable id 1 is "model"
        if (1 == variableId) {
            setModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BaseViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model bit 0x2 is set before the rebind request, so executeBindings hands the new
            // model, including null, to itemTop.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to the included binding as well.
        itemTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, itemTop, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTop((com.peltania.databinding.FeedItemTopContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTop(com.peltania.databinding.FeedItemTopContentBinding ItemTop, int fieldId) {
        // Field id 0 from itemTop sets bit 0x1. That bit lies outside the mask 0x6, so on its own
        // it rebinds the child without passing the model again.
        if (fieldId == 0) {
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
        // Copying and clearing under one lock means a change made during binding sets a new bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel model = mModel;

        // The mask is 0x6 = model bit 0x2 | full-invalidate bit 0x4. For example, flags of 0x3
        // after setModel plus a child change give 0x3 & 0x6 = 0x2, so the model is passed.
        if ((dirtyFlags & 0x6L) != 0) {
            itemTop.setModel(model);
        }
        // The child is bound on every pass, whether or not the model was passed.
        executeBindingsOn(itemTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemTop
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
