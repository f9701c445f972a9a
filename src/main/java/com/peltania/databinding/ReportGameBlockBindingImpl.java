/*
 * Implements the game-block binding by mapping the inflated tree once and tracking rebinds with a
 * single flag. The public constructor has mapBindings walk the tree into 25 slots, with the root
 * at slot 0 and each id placed at the index sViewsWithIds gives it. The private constructor then
 * casts those slots into the parent's fields. invalidateAll sets mDirtyFlags and requests a
 * rebind, hasPendingBindings reports whether it is non-zero, and executeBindings resets it without
 * writing any view values.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public class ReportGameBlockBindingImpl extends ReportGameBlockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so the include table is null.
        sIncludes = null;
        // Gives each view id a fixed slot from 1 to 24, leaving 0 for the root; that is why
        // mapBindings is asked for 25 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_date, 1);
        sViewsWithIds.put(R.id.item_match, 2);
        sViewsWithIds.put(R.id.item_card_match, 3);
        sViewsWithIds.put(R.id.item_parent_mid_match, 4);
        sViewsWithIds.put(R.id.item_title_match, 5);
        sViewsWithIds.put(R.id.item_parent_goals_assists, 6);
        sViewsWithIds.put(R.id.item_goals, 7);
        sViewsWithIds.put(R.id.label_goals, 8);
        sViewsWithIds.put(R.id.item_goals_value, 9);
        sViewsWithIds.put(R.id.item_divider_stats, 10);
        sViewsWithIds.put(R.id.item_assists, 11);
        sViewsWithIds.put(R.id.item_assists_value, 12);
        sViewsWithIds.put(R.id.label_assists, 13);
        sViewsWithIds.put(R.id.item_stats_match, 14);
        sViewsWithIds.put(R.id.item_game_type, 15);
        sViewsWithIds.put(R.id.item_training, 16);
        sViewsWithIds.put(R.id.item_card_training, 17);
        sViewsWithIds.put(R.id.item_parent_mid_training, 18);
        sViewsWithIds.put(R.id.item_title_training, 19);
        sViewsWithIds.put(R.id.item_duration_card, 20);
        sViewsWithIds.put(R.id.item_duration, 21);
        sViewsWithIds.put(R.id.item_stats_training, 22);
        sViewsWithIds.put(R.id.item_like, 23);
        sViewsWithIds.put(R.id.item_likes_count, 24);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;

    /**
     * Entry point used when the library creates this binding for an inflated root; the slot array
     * it builds is consumed at once by the private constructor.
     */
    public ReportGameBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ReportGameBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: R.id.item_assists was put
        // at 11, so itemAssists receives bindings[11]. A view of another type at an id makes its
        // cast throw ClassCastException. The leading 0 tells the parent that no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.divider.MaterialDivider) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (com.peltania.gui.view.StatsSectionsShape) bindings[14]
            , (com.peltania.gui.view.StatsSectionsShape) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (android.widget.FrameLayout) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        // Slot 0 is the layout root, which this cast requires to be a LinearLayoutCompat.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Removes the tag the root carried, leaving the view's tag empty after mapping.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so later lookups on that view find it.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting flag is replaced by 0x2 and
        // the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock as hasPendingBindings and executeBindings, so all three see a
        // consistent flag.
        synchronized(this) {
                // hasPendingBindings only tests for non-zero, so this single bit is enough to mark
                // a pending rebind.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to run pending bindings, which leads to executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or from any invalidateAll, until executeBindings next clears
            // the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised and routed to setModel, and the cast throws if the
        // value is not a BaseViewModel. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setModel((com.peltania.gui.base.model.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BaseViewModel Model) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, so this call
        // leaves the views untouched.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change callbacks never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole rebind; no view property is written, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
