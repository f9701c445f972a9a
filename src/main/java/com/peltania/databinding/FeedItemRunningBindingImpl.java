/*
 * Binds a feed card layout by looking up its views once through mapBindings and embedding the
 * included top-content layout as a child binding, itemTop. The one model variable is forwarded
 * into that child. The state lives in the mDirtyFlags bit set, guarded by synchronized blocks:
 * setters and invalidation set bits and requestRebind schedules a pass. executeBindings then
 * clears the bits and pushes the model down only when the model bit or the invalidate-all bit was
 * set. Invalidation, the pending check and the lifecycle owner are all passed on to itemTop as
 * well.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class FeedItemRunningBindingImpl extends FeedItemRunningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root slot 0 holds one include, the top-content layout, whose binding lands at index
        // 1 of the 11-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"feed_item_top_content"},
            new int[] {1},
            new int[] {R.layout.feed_item_top_content});
        // Maps view ids to fixed slots 2 to 10 in the bindings array. The constructor casts each
        // slot by index, so changing a slot here means changing the matching cast below.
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

    public FeedItemRunningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns all 11 entries (root, included binding and nine
        // views) by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FeedItemRunningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the included itemTop binding, which is
        // reported as local field 0 in onFieldChange.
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
        // Removes the layout tag from the root container once it has been mapped; setRootTag then
        // links root to this binding.
        this.itemCard.setTag(null);
        // Registers itemTop so that its property changes arrive in onFieldChange.
        setContainedBinding(this.itemTop);
        setRootTag(root);
        // Starts with the invalidate-all bit, so the first pass forwards the model (still null
        // unless set) into itemTop.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags. Bit 0x4 alone is enough, because executeBindings
        // tests 0x6.
        synchronized(this) {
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
        // Pending work in the child counts too, since executeBindings flushes the child through
        // executeBindingsOn.
        if (itemTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts. Any other id returns false and
        // changes nothing.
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
            // Bit 0x2 marks the model as changed, so the next pass forwards it to itemTop.
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under property id 1, the id setVariable maps to the model, before
        // scheduling the pass that applies it.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner so that it observes under the same lifecycle.
        this.itemTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is itemTop, the only observed field. Every other id is declined.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTop((com.peltania.databinding.FeedItemTopContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTop(com.peltania.databinding.FeedItemTopContentBinding ItemTop, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and reports the change as handled. Bit 0x1 is not part
            // of the 0x6 model test.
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
        // Reads and clears the flags under the lock, so updates that arrive during the pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltania.gui.base.model.BaseViewModel mModel = this.mModel;
        // 0x6 is the model bit plus the invalidate-all bit. For example, after setModel the flags
        // are 0x2 and 0x2 & 0x6 = 0x2, so the model is forwarded. After only an itemTop change
        // they are 0x1 and 0x1 & 0x6 = 0, so it is not.
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemTop.setModel(mModel);
        }
        // Runs the child's pending bindings in this same pass, whichever bits were set.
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
