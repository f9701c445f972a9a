/*
 * Binds the training card layout by looking up its views once through mapBindings and embedding
 * the included top-content layout as the child binding itemTop. The one model variable is
 * forwarded into that child. The state lives in the mDirtyFlags bit set, guarded by synchronized
 * blocks: setModel and invalidateAll set bits and request a pass. executeBindings clears the bits
 * and pushes the model down only when the model or invalidate-all bit was set, then always flushes
 * itemTop. The child binding also shares invalidation, the pending check and the lifecycle owner.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class FeedItemTrainingBindingImpl extends FeedItemTrainingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include: the top-content layout, whose binding is placed at
        // index 1 of the 11-entry array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"feed_item_top_content"},
            new int[] {1},
            new int[] {R.layout.feed_item_top_content});
        // Maps view ids to slots 2 to 10. The constructor casts by these indexes, so both places
        // must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.item_distance_label, 3);
        sViewsWithIds.put(R.id.item_distance, 4);
        sViewsWithIds.put(R.id.item_balls_label, 5);
        sViewsWithIds.put(R.id.item_balls, 6);
        sViewsWithIds.put(R.id.item_dribble_label, 7);
        sViewsWithIds.put(R.id.item_dribble, 8);
        sViewsWithIds.put(R.id.item_cover, 9);
        sViewsWithIds.put(R.id.item_like, 10);
    }

    public FeedItemTrainingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers the root, the included binding and nine views; mapBindings walks root
        // only once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FeedItemTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the observed local fields, namely itemTop, which is reported as local field
        // 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.peltania.gui.comp.AppMaterialTextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.peltania.gui.comp.AppMaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.peltania.gui.comp.AppMaterialTextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.peltania.databinding.FeedItemTopContentBinding) bindings[1]
            );
        // Removes the layout tag from the root container after mapping; setRootTag then links root
        // to this binding.
        this.itemCard.setTag(null);
        // Registers itemTop so that its changes reach onFieldChange.
        setContainedBinding(this.itemTop);
        setRootTag(root);
        // Starts with bit 0x4 so the first pass forwards the model, still null unless set, into
        // itemTop.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of ORing. Any earlier bits are covered because
                // executeBindings tests 0x6.
                mDirtyFlags = 0x4L;
        }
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
        // The child's pending work counts, since this binding's pass flushes it.
        if (itemTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the model; other ids return false and leave the binding unchanged.
        if (1 == variableId) {
            setModel((com.peltania.gui.base.model.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks the model as changed so the next pass forwards it.
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under id 1, the model's id in setVariable, then schedules the pass
        // that applies it.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes under the same owner as this one.
        this.itemTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is itemTop; every other id is declined.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTop((com.peltania.databinding.FeedItemTopContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTop(com.peltania.databinding.FeedItemTopContentBinding ItemTop, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and counts as handled. That bit does not trigger the
            // model push.
            case 0:
            {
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
        // Reads and clears the flags under the lock, so changes made during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltania.gui.base.model.BaseViewModel mModel = this.mModel;
        // Tests the model bit 0x2 and the invalidate-all bit 0x4. For example, flags 0x3 give 0x3
        // & 0x6 = 0x2, so the model is forwarded, while 0x1 alone gives 0 and it is not.
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemTop.setModel(mModel);
        }
        // Flushes the child's pending bindings on every pass.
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
