/*
 * Concrete binding for the stats fragment layout. The constructor resolves eight slots, including
 * two included layouts inside the root, passes them to the base class and schedules a first pass.
 * It binds no model expressions, so setModel only stores the model. Its real work is keeping the
 * two included bindings in step: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each extend to both of them. A change reported by either child sets its own
 * dirty bit through onFieldChange.
 */
package com.peltania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.peltania.R;

public class SessionStatsFragmentBindingImpl extends SessionStatsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the eight binding slots. The root in slot 0 holds both includes:
        // session_details_highlights_content goes to slot 1 and session_details_around_content to
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"session_details_highlights_content", "session_details_around_content"},
            new int[] {1, 2},
            new int[] {com.peltania.R.layout.session_details_highlights_content, com.peltania.R.layout.session_details_around_content});
        // The remaining id'd views take slots 3 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.strengths_view, 3);
        sViewsWithIds.put(R.id.item_strengths, 4);
        sViewsWithIds.put(R.id.improve_view, 5);
        sViewsWithIds.put(R.id.item_weaknesses, 6);
        sViewsWithIds.put(R.id.item_stats, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    // bit 0x1: highlights content changed, bit 0x2: around content changed, bit 0x8: full rebind
    private long mDirtyFlags = -1L;

    public SessionStatsFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SessionStatsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: onFieldChange maps 0 to the highlights binding and 1 to the
        // around binding. The casts must follow the slot numbers set in the static block.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.peltania.gui.view.StatsSectionsShape) bindings[4]
            , (com.peltania.gui.view.StatsSectionsShape) bindings[6]
            , (com.peltania.databinding.SessionDetailsAroundContentBinding) bindings[2]
            , (com.peltania.databinding.SessionDetailsHighlightsContentBinding) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.sessionDetailsAroundContent);
        setContainedBinding(this.sessionDetailsHighlightsContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops any pending child-change bits, since a full pass reruns both
                // children anyway.
                mDirtyFlags = 0x8L;
        }
        sessionDetailsHighlightsContent.invalidateAll();
        sessionDetailsAroundContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Highlights is checked before around; the order does not change the result.
        if (sessionDetailsHighlightsContent.hasPendingBindings()) {
            return true;
        }
        if (sessionDetailsAroundContent.hasPendingBindings()) {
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

    public void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel Model) {
        // Only stores the model: no dirty bit is set and no rebind is requested.
        this.mModel = Model;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same lifecycle owner as this one.
        sessionDetailsHighlightsContent.setLifecycleOwner(lifecycleOwner);
        sessionDetailsAroundContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two included bindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSessionDetailsHighlightsContent(((com.peltania.databinding.SessionDetailsHighlightsContentBinding) object), fieldId);
            case 1 :
                return onChangeSessionDetailsAroundContent(((com.peltania.databinding.SessionDetailsAroundContentBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeSessionDetailsHighlightsContent(com.peltania.databinding.SessionDetailsHighlightsContentBinding SessionDetailsHighlightsContent, int fieldId) {
        // Only fieldId 0 from the highlights binding sets bit 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSessionDetailsAroundContent(com.peltania.databinding.SessionDetailsAroundContentBinding SessionDetailsAroundContent, int fieldId) {
        // Same rule for the around binding, with bit 0x2.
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
        // The flags are cleared without being read, because each pass runs both children,
        // highlights first, no matter which bit was set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(sessionDetailsHighlightsContent);
        executeBindingsOn(sessionDetailsAroundContent);
    }
}
