/*
 * Concrete binding for the explore distance layout. The static block maps fifteen view ids to
 * slots 1 through 15. The constructor has mapBindings walk the inflated tree into a 16-slot array
 * and hands each slot, cast to its widget type, to the parent constructor. A dirty-flag word,
 * guarded by this object's lock, tracks pending work: invalidateAll sets it and executeBindings
 * clears it, and no view is written from the model. setModel only stores the reference, so
 * changing the model sets no dirty bit and requests no rebind.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class ExploreDistanceFragmentBindingImpl extends ExploreDistanceFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the index its view takes in the bindings array, and the casts in the
        // private constructor rely on these indices; for example, item_chart at 13 becomes the
        // BarChart argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_pie, 1);
        sViewsWithIds.put(R.id.item_walk, 2);
        sViewsWithIds.put(R.id.item_walk_percent, 3);
        sViewsWithIds.put(R.id.item_run, 4);
        sViewsWithIds.put(R.id.item_run_percent, 5);
        sViewsWithIds.put(R.id.item_sprint, 6);
        sViewsWithIds.put(R.id.item_sprint_percent, 7);
        sViewsWithIds.put(R.id.item_chart_info_title, 8);
        sViewsWithIds.put(R.id.item_chart_info_message, 9);
        sViewsWithIds.put(R.id.item_indicator, 10);
        sViewsWithIds.put(R.id.item_dot, 11);
        sViewsWithIds.put(R.id.item_line, 12);
        sViewsWithIds.put(R.id.item_chart, 13);
        sViewsWithIds.put(R.id.item_takeaways_title, 14);
        sViewsWithIds.put(R.id.item_takeaways_message, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ExploreDistanceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: index 0 is the root NestedScrollView and 1 to 15 are the views with ids listed
        // above. There are no included layouts, so sIncludes stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ExploreDistanceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is tracked here and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.view.View) bindings[12]
            , (com.github.mikephil.charting.charts.PieChart) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.peltania.gui.comp.AppMaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root view's tag is cleared, then setRootTag stores this binding on the root so a
        // later lookup on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bit is dropped and only 0x2 remains
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and routed to setModel; any other id changes nothing and
        // returns false so the caller knows it was ignored.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
