/*
 * Concrete binding for the session-training details layout. The highlights and around layouts are
 * included directly in the root at slots 1 and 2, and four id'd views take slots 3 to 6. The model
 * is stored but never pushed to a view. executeBindings only clears the mask and flushes the two
 * child bindings. A child change sets bit 0x1 or 0x2, and invalidateAll sets 0x8.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class SessionTrainingFragmentBindingImpl extends SessionTrainingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the highlights include, 2 the around include and 3 to 6
        // the id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Position i in each array gives the include's name, its slot and its layout, so the three
        // arrays must stay in the same order.
        sIncludes.setIncludes(0, 
            new String[] {"session_details_highlights_content", "session_details_around_content"},
            new int[] {1, 2},
            new int[] {R.layout.session_details_highlights_content, R.layout.session_details_around_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_stats_worked_parent, 3);
        sViewsWithIds.put(R.id.item_stats_worked, 4);
        sViewsWithIds.put(R.id.item_edit, 5);
        sViewsWithIds.put(R.id.item_stats, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public SessionTrainingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once into a 7-entry array, read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SessionTrainingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: highlights is field 0 and around is field 1, matching the
        // onFieldChange cases.
        super(bindingComponent, root, 2
            , (com.peltania.databinding.SessionDetailsAroundContentBinding) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.peltania.databinding.SessionDetailsHighlightsContentBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.peltania.gui.view.StatsSectionsShape) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            );
        // Both children get this binding as their parent, so their rebind requests are routed
        // through it.
        setContainedBinding(this.itemAround);
        setContainedBinding(this.itemHighlights);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones starting mask becomes 0x8, and both children are invalidated before the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the child-change bits 0x1 and 0x2, so it never collides with
                // them.
                mDirtyFlags = 0x8L;
        }
        // Each child keeps its own mask, so each must be invalidated itself.
        itemHighlights.invalidateAll();
        itemAround.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the local mask first, then each child in turn. Any pending work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemHighlights.hasPendingBindings()) {
            return true;
        }
        if (itemAround.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "model" variable
        if (1 == variableId) {
            setModel((com.peltania.gui.base.model.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel Model) {
        // Only stores the reference: no bit is set, no property change is sent and no rebind is
        // requested. hasPendingBindings is unaffected.
        this.mModel = Model;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to both included bindings so all three share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemHighlights.setLifecycleOwner(lifecycleOwner);
        itemAround.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than 0 or 1 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemHighlights((com.peltania.databinding.SessionDetailsHighlightsContentBinding) object, fieldId);
            case 1 :
                return onChangeItemAround((com.peltania.databinding.SessionDetailsAroundContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemHighlights(com.peltania.databinding.SessionDetailsHighlightsContentBinding ItemHighlights, int fieldId) {
        // Only field id 0 marks the highlights child dirty. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAround(com.peltania.databinding.SessionDetailsAroundContentBinding ItemAround, int fieldId) {
        // Same rule as for highlights, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Highlights runs before around, following include order.
        executeBindingsOn(itemHighlights);
        executeBindingsOn(itemAround);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
