/*
 * Concrete binding for session_report_technical_content. It walks the inflated tree once, fills
 * the view fields of its parent class from an index table, and records itself on the root so later
 * bind calls can find it. The layout has no binding expressions, so the rebind cycle tracks only a
 * single dirty word: invalidateAll marks it, hasPendingBindings reads it, and executeBindings
 * clears it without touching any view. setModel only stores the model and nothing is observed, so
 * a model change never reaches the views.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class SessionReportTechnicalContentBindingImpl extends SessionReportTechnicalContentBinding  {

    /**
     * The layout has no include tags, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // indices run from 1 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_ballons_parent, 1);
        sViewsWithIds.put(R.id.item_ballons_label, 2);
        sViewsWithIds.put(R.id.item_ballons, 3);
        sViewsWithIds.put(R.id.item_ballons_record, 4);
        sViewsWithIds.put(R.id.item_max_shot_parent, 5);
        sViewsWithIds.put(R.id.item_max_shot_label, 6);
        sViewsWithIds.put(R.id.item_max_shot, 7);
        sViewsWithIds.put(R.id.item_max_shot_record, 8);
        sViewsWithIds.put(R.id.item_info, 9);
        sViewsWithIds.put(R.id.item_passes_parent, 10);
        sViewsWithIds.put(R.id.item_passes_label, 11);
        sViewsWithIds.put(R.id.item_passes, 12);
        sViewsWithIds.put(R.id.item_passes_record, 13);
        sViewsWithIds.put(R.id.item_shots_parent, 14);
        sViewsWithIds.put(R.id.item_shots_label, 15);
        sViewsWithIds.put(R.id.item_shots, 16);
        sViewsWithIds.put(R.id.item_shots_record, 17);
        sViewsWithIds.put(R.id.item_duration_parent, 18);
        sViewsWithIds.put(R.id.item_duration_label, 19);
        sViewsWithIds.put(R.id.item_duration, 20);
        sViewsWithIds.put(R.id.item_duration_record, 21);
    }
    /**
     * Root LinearLayoutCompat, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public SessionReportTechnicalContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings traverses root and returns an array in which each view listed in
        // sViewsWithIds sits at its mapped index. The size 22 is one more than the highest index,
        // 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SessionReportTechnicalContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. Each cast pulls the slot listed in
        // sViewsWithIds; for example, item_ballons at slot 3 becomes itemBallons.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.peltania.gui.comp.AppMaterialTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.peltania.gui.comp.AppMaterialTextView) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.peltania.gui.comp.AppMaterialTextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.peltania.gui.comp.AppMaterialTextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.peltania.gui.comp.AppMaterialTextView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the plain tag the root carries from inflation. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only invalidation bit in use. The write and every read happen under
                // the instance lock, so setters and hasPendingBindings see a consistent value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 1 is routed to setModel. Any other id returns false, telling the caller
        // the variable was not accepted.
        if (1 == variableId) {
            setModel((com.peltania.gui.base.model.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: no dirty bit, notification or rebind follows.
     */
    public void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
