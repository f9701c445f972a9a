/*
 * Binds a profile screen layout whose 30 mapped slots hold the root, eight container views,
 * fourteen included sub-layouts and seven views known only by id. The static tables tell
 * mapBindings where each include sits and which slot each id-only view fills. The constructor then
 * casts those slots into fields, registers every include as a contained binding and marks
 * everything dirty. A model set through setModel or setVariable raises a dirty bit and schedules a
 * rebind. executeBindings later hands that model to the toolbar and all thirteen divider and arrow
 * includes, then runs their bindings, with mDirtyFlags under synchronized(this) as the state
 * shared between the setters and that pass.
 */
package com.peltania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

/**
 * Concrete binding behind ProfileGeneralScreenBinding: its super call fills the base class's
 * public view fields from the mapped slots, and it overrides the model, invalidation, lifecycle
 * and pending-binding hooks so the included child bindings move in step with this one.
 */
public class ProfileGeneralScreenBindingImpl extends ProfileGeneralScreenBinding {

    /**
     * Include placement table: each setIncludes call names the parent slot, the include tags, the
     * slots the child bindings land in and their layout resources.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to the fixed slots 23 to 29, so mapBindings
     * can place them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 30 matches the slot count passed to mapBindings in the public
        // constructor; slots 0 to 29 are shared out between these two tables and the tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The toolbar include sits inside slot 1, the app bar, and its binding is stored in slot
        // 9, which the super call casts to ToolbarAppBinding.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_app"},
            new int[] {9},
            new int[] {com.peltania.R.layout.toolbar_app});
        // Slot 2 holds seven divider includes in the even slots 10 to 22; the three arrays are
        // read in parallel, so their lengths and order must agree.
        sIncludes.setIncludes(2, 
            new String[] {"general_horizontal_divider", "general_horizontal_divider", "general_horizontal_divider", "general_horizontal_divider", "general_horizontal_divider", "general_horizontal_divider", "general_horizontal_divider"},
            new int[] {10, 12, 14, 16, 18, 20, 22},
            new int[] {com.peltania.R.layout.general_horizontal_divider,
                com.peltania.R.layout.general_horizontal_divider,
                com.peltania.R.layout.general_horizontal_divider,
                com.peltania.R.layout.general_horizontal_divider,
                com.peltania.R.layout.general_horizontal_divider,
                com.peltania.R.layout.general_horizontal_divider,
                com.peltania.R.layout.general_horizontal_divider});
        // Slots 3 to 8 each wrap one arrow icon placed in the odd slots 11 to 21; for example,
        // slot 5 gets its icon in slot 15, which becomes mboundView51.
        sIncludes.setIncludes(3, 
            new String[] {"general_right_arrow_icon"},
            new int[] {11},
            new int[] {com.peltania.R.layout.general_right_arrow_icon});
        sIncludes.setIncludes(4, 
            new String[] {"general_right_arrow_icon"},
            new int[] {13},
            new int[] {com.peltania.R.layout.general_right_arrow_icon});
        sIncludes.setIncludes(5, 
            new String[] {"general_right_arrow_icon"},
            new int[] {15},
            new int[] {com.peltania.R.layout.general_right_arrow_icon});
        sIncludes.setIncludes(6, 
            new String[] {"general_right_arrow_icon"},
            new int[] {17},
            new int[] {com.peltania.R.layout.general_right_arrow_icon});
        sIncludes.setIncludes(7, 
            new String[] {"general_right_arrow_icon"},
            new int[] {19},
            new int[] {com.peltania.R.layout.general_right_arrow_icon});
        sIncludes.setIncludes(8, 
            new String[] {"general_right_arrow_icon"},
            new int[] {21},
            new int[] {com.peltania.R.layout.general_right_arrow_icon});
        // Keys are resource ids and values are slot indices into the array that mapBindings
        // returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_username, 23);
        sViewsWithIds.put(R.id.input_first_name, 24);
        sViewsWithIds.put(R.id.input_last_name, 25);
        sViewsWithIds.put(R.id.input_email, 26);
        sViewsWithIds.put(R.id.input_date_of_birth, 27);
        sViewsWithIds.put(R.id.input_country, 28);
        sViewsWithIds.put(R.id.button_validate, 29);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    /**
     * The seven divider bindings are named after parent slot 2 plus a running digit: mboundView21
     * is slot 10 and mboundView27 is slot 22.
     */
    @NonNull
    private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView21;
    @NonNull
    private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView22;
    @NonNull
    private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView23;
    @NonNull
    private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView24;
    @NonNull
    private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView25;
    @NonNull
    private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView26;
    @NonNull
    private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView27;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    /**
     * Each arrow-icon binding pairs with the container declared just above it; mboundView31 is
     * slot 11, which sits inside slot 3.
     */
    @NonNull
    private final com.peltania.databinding.GeneralRightArrowIconBinding mboundView31;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    @NonNull
    private final com.peltania.databinding.GeneralRightArrowIconBinding mboundView41;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    @NonNull
    private final com.peltania.databinding.GeneralRightArrowIconBinding mboundView51;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView6;
    @NonNull
    private final com.peltania.databinding.GeneralRightArrowIconBinding mboundView61;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView7;
    @NonNull
    private final com.peltania.databinding.GeneralRightArrowIconBinding mboundView71;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView8;
    @NonNull
    private final com.peltania.databinding.GeneralRightArrowIconBinding mboundView81;

    // state
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree once and returns a 30-element array filled from the
     * include and id tables, which the private constructor then unpacks.
     */
    public ProfileGeneralScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 reserves one observed field slot, which onFieldChange treats as
     * index 0 for toolbarApp.
     */
    private ProfileGeneralScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.peltania.databinding.ToolbarAppBinding) bindings[9]
            );
        // Tagged views are located through their tags during mapping; once a view is cast into a
        // field, its tag is cleared to null.
        this.appBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[10];
        // setContainedBinding records the include as a child of this binding, so the child's
        // rebind requests are tied to this one instead of being scheduled separately.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[12];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[14];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[16];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[18];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[20];
        setContainedBinding(this.mboundView26);
        this.mboundView27 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[22];
        setContainedBinding(this.mboundView27);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.peltania.databinding.GeneralRightArrowIconBinding) bindings[11];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (com.peltania.databinding.GeneralRightArrowIconBinding) bindings[13];
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (com.peltania.databinding.GeneralRightArrowIconBinding) bindings[15];
        setContainedBinding(this.mboundView51);
        this.mboundView6 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (com.peltania.databinding.GeneralRightArrowIconBinding) bindings[17];
        setContainedBinding(this.mboundView61);
        this.mboundView7 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (com.peltania.databinding.GeneralRightArrowIconBinding) bindings[19];
        setContainedBinding(this.mboundView71);
        this.mboundView8 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView81 = (com.peltania.databinding.GeneralRightArrowIconBinding) bindings[21];
        setContainedBinding(this.mboundView81);
        // toolbarApp was already assigned by the super call from slot 9, so here it only needs
        // registering as a child.
        setContainedBinding(this.toolbarApp);
        // Storing this binding on the root lets a later lookup of the binding for that view return
        // this instance.
        setRootTag(root);
        // mDirtyFlags starts at -1, and invalidateAll narrows it to the all bit 0x4 so the first
        // pass pushes the model to every include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the one in executeBindings, so a bit written here is not lost
        // between that method's read and its reset.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Each include is invalidated as well, because this binding's own flags say nothing about
        // the children's dirty state.
        toolbarApp.invalidateAll();
        mboundView21.invalidateAll();
        mboundView31.invalidateAll();
        mboundView22.invalidateAll();
        mboundView41.invalidateAll();
        mboundView23.invalidateAll();
        mboundView51.invalidateAll();
        mboundView24.invalidateAll();
        mboundView61.invalidateAll();
        mboundView25.invalidateAll();
        mboundView71.invalidateAll();
        mboundView26.invalidateAll();
        mboundView81.invalidateAll();
        mboundView27.invalidateAll();
        // requestRebind schedules a binding pass instead of running executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first under the lock, then each include in turn; the first pending
        // one returns true, so one dirty child makes the whole screen report pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarApp.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        if (mboundView27.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and routed to setModel, and any other id returns false so
        // the caller knows it was ignored; a value of the wrong type fails the cast with
        // ClassCastException, while null passes through.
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
        // The field is written outside the lock; only the dirty bit 0x2 is set under it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told that property 1 changed, and requestRebind then
        // queues a pass in which bit 0x2 sends the model to the includes.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to every include, so the children observe with the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarApp.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        mboundView26.setLifecycleOwner(lifecycleOwner);
        mboundView81.setLifecycleOwner(lifecycleOwner);
        mboundView27.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar include, is handled; any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarApp((com.peltania.databinding.ToolbarAppBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarApp(com.peltania.databinding.ToolbarAppBinding ToolbarApp, int fieldId) {
        // Field 0 on the toolbar binding sets dirty bit 0x1 and returns true, which lets the base
        // class schedule a rebind; any other field id returns false and changes nothing.
        switch (fieldId) {
            case 0: {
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
        // The flags are copied and zeroed in one locked step, so any bit set while this pass runs
        // survives for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every include receives the same reference even if setModel
        // runs during the pass.
        com.peltania.gui.base.model.BaseViewModel Model = mModel;

        // The mask 0x6 covers the model bit 0x2 and the all bit 0x4. After setModel the flags are
        // 0x2, 0x2 & 0x6 = 2, and the model is pushed. A toolbar-only change of 0x1 gives 0 and
        // skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView21.setModel(Model);
            this.mboundView22.setModel(Model);
            this.mboundView23.setModel(Model);
            this.mboundView24.setModel(Model);
            this.mboundView25.setModel(Model);
            this.mboundView26.setModel(Model);
            this.mboundView27.setModel(Model);
            // Every arrow icon, mboundView31 to mboundView81, gets the model here.
            this.mboundView31.setModel(Model);
            this.mboundView41.setModel(Model);
            this.mboundView51.setModel(Model);
            this.mboundView61.setModel(Model);
            this.mboundView71.setModel(Model);
            this.mboundView81.setModel(Model);
            this.toolbarApp.setModel(Model);
        }
        // These calls run whatever the flags are, so the includes get their own binding pass even
        // when only the toolbar bit was set.
        executeBindingsOn(toolbarApp);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView25);
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView26);
        executeBindingsOn(mboundView81);
        executeBindingsOn(mboundView27);
    }
    /* flag mapping
        flag 0 (0x1L): toolbarApp
        flag 1 (0x2L): model
        flag 2 (0x4L): all
    flag mapping end*/
}
