/*
 * Connects the profile share screen layout to a BaseViewModel through androidx data binding. A
 * static table describes 33 view slots: tagged containers, eight included layouts (a toolbar, a
 * hexagon view and six stats views), and twenty views found by id. setModel stores the model and
 * sets a dirty bit. executeBindings later hands that same model to every included binding and runs
 * each child's own binding pass. Changes reported by an included binding come back through
 * onFieldChange and set that child's bit in mDirtyFlags, which every method here reads and writes
 * under the object's lock.
 */
package com.peltania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public class ProfileShareScreenBindingImpl extends ProfileShareScreenBinding  {

    /**
     * Records which included layout sits inside which container view, and the slot index where its
     * binding is stored; it is sized for all 33 slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry no binding expressions to their slot index, slots
     * 13 to 32, so that mapBindings can find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The container at slot 1 holds the toolbar include, whose binding is stored in slot 5.
        sIncludes.setIncludes(1
            , new String[] {"toolbar_app"}
            , new int[] {5}
            , new int[] {R.layout.toolbar_app});
        sIncludes.setIncludes(2
            , new String[] {"general_hexagon_shape_view"}
            , new int[] {6}
            , new int[] {R.layout.general_hexagon_shape_view});
        // Containers 3 and 4 each hold three stats view includes, which fill slots 7 to 9 and 10
        // to 12.
        sIncludes.setIncludes(3
            , new String[] {"general_stats_view", "general_stats_view", "general_stats_view"}
            , new int[] {7, 8, 9}
            , new int[] {R.layout.general_stats_view, R.layout.general_stats_view, R.layout.general_stats_view});
        sIncludes.setIncludes(4
            , new String[] {"general_stats_view", "general_stats_view", "general_stats_view"}
            , new int[] {10, 11, 12}
            , new int[] {R.layout.general_stats_view, R.layout.general_stats_view, R.layout.general_stats_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 13);
        sViewsWithIds.put(R.id.container_card, 14);
        sViewsWithIds.put(R.id.share_app_logo, 15);
        sViewsWithIds.put(R.id.item_club_icon, 16);
        sViewsWithIds.put(R.id.item_logo, 17);
        sViewsWithIds.put(R.id.share_user_name, 18);
        sViewsWithIds.put(R.id.item_name, 19);
        sViewsWithIds.put(R.id.container_pro, 20);
        sViewsWithIds.put(R.id.distance_value, 21);
        sViewsWithIds.put(R.id.balls_value, 22);
        sViewsWithIds.put(R.id.passes_value, 23);
        sViewsWithIds.put(R.id.shoots_value, 24);
        sViewsWithIds.put(R.id.container_fun, 25);
        sViewsWithIds.put(R.id.stats_date, 26);
        sViewsWithIds.put(R.id.date_label, 27);
        sViewsWithIds.put(R.id.date_value, 28);
        sViewsWithIds.put(R.id.share_radio_group, 29);
        sViewsWithIds.put(R.id.share_radio_pro, 30);
        sViewsWithIds.put(R.id.share_radio_fun, 31);
        sViewsWithIds.put(R.id.button_validate, 32);
    }
    /**
     * Root view (slot 0). The other mboundView fields are containers 1, 3 and 4, which host
     * includes.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;

    /**
     * Public entry point: walks the view tree once with mapBindings to fill a 33-entry array, then
     * passes that array to the private constructor.
     */
    public ProfileShareScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ProfileShareScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is one local field per included binding, matching localFieldId 0 to 7 in
        // onFieldChange. Each bindings entry is cast to the type the base constructor expects, so
        // a slot holding a view of another type fails here with ClassCastException.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[32]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.peltania.databinding.GeneralHexagonShapeViewBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[31]
            , (android.widget.RadioGroup) bindings[29]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (com.peltania.databinding.GeneralStatsViewBinding) bindings[10]
            , (com.peltania.databinding.GeneralStatsViewBinding) bindings[8]
            , (com.peltania.databinding.GeneralStatsViewBinding) bindings[7]
            , (com.peltania.databinding.GeneralStatsViewBinding) bindings[11]
            , (com.peltania.databinding.GeneralStatsViewBinding) bindings[12]
            , (com.peltania.databinding.GeneralStatsViewBinding) bindings[9]
            , (com.peltania.databinding.ToolbarAppBinding) bindings[5]
            );
        // Makes this binding the container of the included binding, so the child's rebind requests
        // are routed through this root.
        setContainedBinding(this.generalHexagonShapeView);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view, now that the view has
        // been resolved.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.shareUserInfo.setTag(null);
        setContainedBinding(this.statsDef);
        setContainedBinding(this.statsDri);
        setContainedBinding(this.statsPac);
        setContainedBinding(this.statsPas);
        setContainedBinding(this.statsPhy);
        setContainedBinding(this.statsSho);
        setContainedBinding(this.toolbarApp);
        // Stores this binding on the root view so it can be looked up from the view later; it runs
        // after every field has been assigned.
        setRootTag(root);
        // Starts with the invalidate flag set, so the first executeBindings pushes the model, even
        // a null one, to every include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them: bit 0x200 alone forces a full pass,
        // because executeBindings tests 0x300 (the model bit or this bit).
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Each included binding is invalidated as well, so its own views rebind on the next pass.
        toolbarApp.invalidateAll();
        generalHexagonShapeView.invalidateAll();
        statsPac.invalidateAll();
        statsDri.invalidateAll();
        statsSho.invalidateAll();
        statsDef.invalidateAll();
        statsPas.invalidateAll();
        statsPhy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any included binding still has work. Its own flags are
        // read under the lock; the children are checked after the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarApp.hasPendingBindings()) {
            return true;
        }
        if (generalHexagonShapeView.hasPendingBindings()) {
            return true;
        }
        if (statsPac.hasPendingBindings()) {
            return true;
        }
        if (statsDri.hasPendingBindings()) {
            return true;
        }
        if (statsSho.hasPendingBindings()) {
            return true;
        }
        if (statsDef.hasPendingBindings()) {
            return true;
        }
        if (statsPas.hasPendingBindings()) {
            return true;
        }
        if (statsPhy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id accepted, and it goes to setModel. Any other id returns
        // false and leaves state unchanged.
        if (1 == variableId) {
            setModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable BaseViewModel Model) {
        // The field is written outside the lock; only the dirty bit 0x100 is set under it.
        // notifyPropertyChanged then tells observers of this binding about the change, and
        // requestRebind schedules executeBindings.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to every include, so LiveData read by their expressions is observed
        // with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarApp.setLifecycleOwner(lifecycleOwner);
        generalHexagonShapeView.setLifecycleOwner(lifecycleOwner);
        statsPac.setLifecycleOwner(lifecycleOwner);
        statsDri.setLifecycleOwner(lifecycleOwner);
        statsSho.setLifecycleOwner(lifecycleOwner);
        statsDef.setLifecycleOwner(lifecycleOwner);
        statsPas.setLifecycleOwner(lifecycleOwner);
        statsPhy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the included binding, and each handler sets bit 1 << localFieldId;
        // for example, 3 gives 0x8 for the hexagon view. An unknown id returns false, meaning no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStatsPhy((com.peltania.databinding.GeneralStatsViewBinding) object, fieldId);
            case 1 :
                return onChangeStatsPas((com.peltania.databinding.GeneralStatsViewBinding) object, fieldId);
            case 2 :
                return onChangeStatsPac((com.peltania.databinding.GeneralStatsViewBinding) object, fieldId);
            case 3 :
                return onChangeGeneralHexagonShapeView((com.peltania.databinding.GeneralHexagonShapeViewBinding) object, fieldId);
            case 4 :
                return onChangeStatsDri((com.peltania.databinding.GeneralStatsViewBinding) object, fieldId);
            case 5 :
                return onChangeStatsSho((com.peltania.databinding.GeneralStatsViewBinding) object, fieldId);
            case 6 :
                return onChangeToolbarApp((com.peltania.databinding.ToolbarAppBinding) object, fieldId);
            case 7 :
                return onChangeStatsDef((com.peltania.databinding.GeneralStatsViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatsPhy(com.peltania.databinding.GeneralStatsViewBinding statsPhy, int fieldId) {
        // fieldId 0 means the whole child object changed. Any other property id from the child is
        // ignored here and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsPas(com.peltania.databinding.GeneralStatsViewBinding statsPas, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsPac(com.peltania.databinding.GeneralStatsViewBinding statsPac, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGeneralHexagonShapeView(com.peltania.databinding.GeneralHexagonShapeViewBinding GeneralHexagonShapeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsDri(com.peltania.databinding.GeneralStatsViewBinding statsDri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsSho(com.peltania.databinding.GeneralStatsViewBinding statsSho, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarApp(com.peltania.databinding.ToolbarAppBinding ToolbarApp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsDef(com.peltania.databinding.GeneralStatsViewBinding statsDef, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives during binding
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel model = mModel;
        // Runs when the model bit 0x100 or the invalidate bit 0x200 is set. For example, after
        // setModel the flags are 0x100; 0x100 & 0x300 is nonzero, so all eight children get the
        // model. If only statsPhy reported a change, the flags are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x300L) != 0) {
            generalHexagonShapeView.setModel(model);
            statsDef.setModel(model);
            statsDri.setModel(model);
            statsPac.setModel(model);
            statsPas.setModel(model);
            statsPhy.setModel(model);
            statsSho.setModel(model);
            toolbarApp.setModel(model);
        }
        // The child passes run on every call, whatever bits were set, so a child with its own
        // pending changes is still bound.
        executeBindingsOn(toolbarApp);
        executeBindingsOn(generalHexagonShapeView);
        executeBindingsOn(statsPac);
        executeBindingsOn(statsDri);
        executeBindingsOn(statsSho);
        executeBindingsOn(statsDef);
        executeBindingsOn(statsPas);
        executeBindingsOn(statsPhy);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x200 before any
     * binding pass. Bits 0 to 7 are the included bindings, 0x100 is the model, and 0x200 is a full
     * invalidate.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statsPhy
        flag 1 (0x2L): statsPas
        flag 2 (0x4L): statsPac
        flag 3 (0x8L): generalHexagonShapeView
        flag 4 (0x10L): statsDri
        flag 5 (0x20L): statsSho
        flag 6 (0x40L): toolbarApp
        flag 7 (0x80L): statsDef
        flag 8 (0x100L): model
        flag 9 (0x200L): null
    flag mapping end*/
}
