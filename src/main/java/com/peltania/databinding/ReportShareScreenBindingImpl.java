/*
 * Binds the report share screen layout: a coordinator root whose frame holds an included toolbar
 * and whose six cards each hold an included stats block, plus ten plain views found by id. The
 * binding sets no view values of its own. It keeps a dirty bitmask with one bit per include, and
 * change callbacks from the seven includes set those bits. executeBindings clears the mask and
 * runs each include's pending bindings. The constructor maps the view tree into 25 slots, hands
 * them to the superclass, attaches every include as a contained binding and ends with
 * invalidateAll so the first frame gets bound.
 */
package com.peltania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltania.R;

public class ReportShareScreenBindingImpl extends ReportShareScreenBinding {

    /**
     * Include table for mapBindings. Slot 1 (the frame) holds the toolbar include, which is placed
     * in slot 8. Slots 2 to 7 (the cards) each hold one stats include, placed in slots 9 to 14 in
     * order, so card slot 4 yields slot 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to slots 15 to 24, after the include
     * slots, which brings the total to the 25 used by mapBindings and IncludedLayouts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // This 25 must equal the slot count passed to mapBindings in the public constructor, or
        // the include and id slots would fall outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, new String[]{"toolbar_app"}, new int[]{8}, new int[]{com.peltania.R.layout.toolbar_app});
        sIncludes.setIncludes(2, new String[]{"general_stats_extended_view_1"}, new int[]{9}, new int[]{com.peltania.R.layout.general_stats_extended_view_1});
        sIncludes.setIncludes(3, new String[]{"general_stats_extended_view_1"}, new int[]{10}, new int[]{com.peltania.R.layout.general_stats_extended_view_1});
        sIncludes.setIncludes(4, new String[]{"general_stats_extended_view_1"}, new int[]{11}, new int[]{com.peltania.R.layout.general_stats_extended_view_1});
        sIncludes.setIncludes(5, new String[]{"general_stats_extended_view_1"}, new int[]{12}, new int[]{com.peltania.R.layout.general_stats_extended_view_1});
        sIncludes.setIncludes(6, new String[]{"general_stats_extended_view_1"}, new int[]{13}, new int[]{com.peltania.R.layout.general_stats_extended_view_1});
        sIncludes.setIncludes(7, new String[]{"general_stats_extended_view_1"}, new int[]{14}, new int[]{com.peltania.R.layout.general_stats_extended_view_1});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 15);
        sViewsWithIds.put(R.id.item_share, 16);
        sViewsWithIds.put(R.id.item_card, 17);
        sViewsWithIds.put(R.id.item_bg, 18);
        sViewsWithIds.put(R.id.item_image, 19);
        sViewsWithIds.put(R.id.item_name, 20);
        sViewsWithIds.put(R.id.item_date, 21);
        sViewsWithIds.put(R.id.stats_match, 22);
        sViewsWithIds.put(R.id.stats_training, 23);
        sViewsWithIds.put(R.id.stats_running, 24);
    }

    /**
     * Slots 0 to 7 (the root, the toolbar frame and the six stats cards) are found through binding
     * tags; they are kept only so those tags can be cleared.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView2;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView3;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView4;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView5;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView6;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView7;

    // bitmask of pending changes
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree under root into 25 slots and passes them to the private constructor,
     * which casts each slot to its view or binding type.
     */
    public ReportShareScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ReportShareScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count, one per include, matching the localFieldId values 0 to 6
        // that onFieldChange dispatches; the other arguments are the slot contents cast to their
        // types.
        super(bindingComponent, root, 7
                , (com.google.android.material.appbar.AppBarLayout) bindings[15]
                , (com.peltania.databinding.GeneralStatsExtendedView1Binding) bindings[14]
                , (com.peltania.databinding.GeneralStatsExtendedView1Binding) bindings[9]
                , (com.peltania.databinding.GeneralStatsExtendedView1Binding) bindings[10]
                , (com.peltania.databinding.GeneralStatsExtendedView1Binding) bindings[13]
                , (com.peltania.databinding.GeneralStatsExtendedView1Binding) bindings[12]
                , (com.peltania.databinding.GeneralStatsExtendedView1Binding) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (com.google.android.material.card.MaterialCardView) bindings[17]
                , (com.google.android.material.textview.MaterialTextView) bindings[21]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
                , (com.google.android.material.textview.MaterialTextView) bindings[20]
                , (com.google.android.material.button.MaterialButton) bindings[16]
                , (com.google.android.material.textview.MaterialTextView) bindings[22]
                , (com.google.android.material.textview.MaterialTextView) bindings[24]
                , (com.google.android.material.textview.MaterialTextView) bindings[23]
                , (com.peltania.databinding.ToolbarAppBinding) bindings[8]
        );
        // Registers each include as a contained binding of this one, so rebind requests from the
        // include are routed through this binding.
        setContainedBinding(this.cumulativeAssists);
        setContainedBinding(this.cumulativeBalls);
        setContainedBinding(this.cumulativeDistance);
        setContainedBinding(this.cumulativeGoals);
        setContainedBinding(this.cumulativePasses);
        setContainedBinding(this.cumulativeShoots);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // mapBindings located this view by its tag; clearing it removes that marker from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.card.MaterialCardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.card.MaterialCardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.card.MaterialCardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.card.MaterialCardView) bindings[7];
        this.mboundView7.setTag(null);
        setContainedBinding(this.toolbarApp);
        // Stores this binding on the root view so the library can look it up from the view later.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first bind; it has to come last, after every
        // include and view field it touches has been assigned.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x100, a bit that no change callback sets, so bits set earlier are
     * replaced by a full rebind. It then invalidates each include and requests a single rebind of
     * this binding.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        toolbarApp.invalidateAll();
        cumulativeBalls.invalidateAll();
        cumulativeDistance.invalidateAll();
        cumulativeShoots.invalidateAll();
        cumulativePasses.invalidateAll();
        cumulativeGoals.invalidateAll();
        cumulativeAssists.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own mask under the lock first, then each include in turn, and returns at the
     * first pending one. The result is false only when the mask is zero and none of the seven
     * includes reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarApp.hasPendingBindings()) {
            return true;
        }
        if (cumulativeBalls.hasPendingBindings()) {
            return true;
        }
        if (cumulativeDistance.hasPendingBindings()) {
            return true;
        }
        if (cumulativeShoots.hasPendingBindings()) {
            return true;
        }
        if (cumulativePasses.hasPendingBindings()) {
            return true;
        }
        if (cumulativeGoals.hasPendingBindings()) {
            return true;
        }
        if (cumulativeAssists.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 1 is the only one this layout accepts, and it is routed to setModel. Any other
     * id returns false and changes nothing, so the caller can tell the variable is not declared
     * here. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((com.peltania.gui.base.model.BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the model: it sets no dirty bit and requests no rebind, and executeBindings
     * reads no variable, so a new model alone changes nothing on screen.
     */
    @Override
    public void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel Model) {
        this.mModel = Model;
    }

    /**
     * Sets the owner on this binding and then gives each include the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarApp.setLifecycleOwner(lifecycleOwner);
        cumulativeBalls.setLifecycleOwner(lifecycleOwner);
        cumulativeDistance.setLifecycleOwner(lifecycleOwner);
        cumulativeShoots.setLifecycleOwner(lifecycleOwner);
        cumulativePasses.setLifecycleOwner(lifecycleOwner);
        cumulativeGoals.setLifecycleOwner(lifecycleOwner);
        cumulativeAssists.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId picks which include changed: 0 toolbar, 1 passes, 2 goals, 3 distance, 4
     * assists, 5 balls, 6 shoots, and any other id returns false. For example, an event from the
     * goals include with fieldId 0 lands in case 2 and ORs 0x4 into the mask.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarApp((com.peltania.databinding.ToolbarAppBinding) object, fieldId);
            case 1:
                return onChangeCumulativePasses((com.peltania.databinding.GeneralStatsExtendedView1Binding) object, fieldId);
            case 2:
                return onChangeCumulativeGoals((com.peltania.databinding.GeneralStatsExtendedView1Binding) object, fieldId);
            case 3:
                return onChangeCumulativeDistance((com.peltania.databinding.GeneralStatsExtendedView1Binding) object, fieldId);
            case 4:
                return onChangeCumulativeAssists((com.peltania.databinding.GeneralStatsExtendedView1Binding) object, fieldId);
            case 5:
                return onChangeCumulativeBalls((com.peltania.databinding.GeneralStatsExtendedView1Binding) object, fieldId);
            case 6:
                return onChangeCumulativeShoots((com.peltania.databinding.GeneralStatsExtendedView1Binding) object, fieldId);
        }
        return false;
    }

    /**
     * Each change helper accepts only fieldId 0, ORs its own bit into the mask under the lock and
     * returns true. Any other field id returns false and leaves the mask as it is. The bits run
     * 0x1, 0x2, 0x4 and so on in localFieldId order, so no two includes share a bit.
     */
    private boolean onChangeToolbarApp(com.peltania.databinding.ToolbarAppBinding ToolbarApp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCumulativePasses(com.peltania.databinding.GeneralStatsExtendedView1Binding CumulativePasses, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCumulativeGoals(com.peltania.databinding.GeneralStatsExtendedView1Binding CumulativeGoals, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCumulativeDistance(com.peltania.databinding.GeneralStatsExtendedView1Binding CumulativeDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCumulativeAssists(com.peltania.databinding.GeneralStatsExtendedView1Binding CumulativeAssists, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCumulativeBalls(com.peltania.databinding.GeneralStatsExtendedView1Binding CumulativeBalls, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x40 is the highest change bit and stays clear of the 0x100 bit that invalidateAll uses.
     */
    private boolean onChangeCumulativeShoots(com.peltania.databinding.GeneralStatsExtendedView1Binding CumulativeShoots, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the whole mask before flushing the includes, so a change raised while they bind sets
     * a fresh bit and keeps hasPendingBindings true. It applies nothing to its own views and runs
     * the includes in the same order as invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarApp);
        executeBindingsOn(cumulativeBalls);
        executeBindingsOn(cumulativeDistance);
        executeBindingsOn(cumulativeShoots);
        executeBindingsOn(cumulativePasses);
        executeBindingsOn(cumulativeGoals);
        executeBindingsOn(cumulativeAssists);
    }
}
