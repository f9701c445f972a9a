/*
 * Binds the profile settings screen layout to a BaseViewModel and passes that same model down to
 * each included sub-layout. The constructor takes the flat view array from mapBindings, sets each
 * view's tag to null and registers the included bindings as children, then calls invalidateAll to
 * schedule a first full bind. Changes are recorded as bits in mDirtyFlags under a lock on this.
 * executeBindings later reads and clears those bits, pushes the model to the children if it
 * changed, and then runs every child's pending bindings. The model, the lifecycle owner,
 * invalidation and the pending-bindings check all fan out to the same 19 child bindings: the
 * toolbar, nine arrow icons and nine dividers.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.BR;
import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

/**
 * Concrete binding behind ProfileSettingsScreenBinding; the view fields it uses from the
 * superclass, such as profileGeneral and toolbarApp, are filled from slots of the bindings array.
 */
public class ProfileSettingsScreenBindingImpl extends ProfileSettingsScreenBinding {

    /**
     * Tells mapBindings which slots of the 34-entry bindings array hold included layouts, and
     * under which parent slot each include sits.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to their fixed slots in the bindings array, so
     * mapBindings can still find and store those views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 34 must match the count passed to mapBindings in the public constructor,
        // because slots 0 to 33 are all addressed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The toolbar include lives inside the view at slot 1 and its binding is stored at slot
        // 12.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_app"},
            new int[] {12},
            new int[] {R.layout.toolbar_app});
        // All nine dividers sit in the container at slot 2 and take the even slots 14 to 30, so
        // the first goes to 14 and the last to 30.
        sIncludes.setIncludes(2, 
            new String[] {"general_horizontal_divider", "general_horizontal_divider", "general_horizontal_divider", "general_horizontal_divider", "general_horizontal_divider", "general_horizontal_divider", "general_horizontal_divider", "general_horizontal_divider", "general_horizontal_divider"},
            new int[] {14, 16, 18, 20, 22, 24, 26, 28, 30},
            new int[] {R.layout.general_horizontal_divider, R.layout.general_horizontal_divider, R.layout.general_horizontal_divider, R.layout.general_horizontal_divider, R.layout.general_horizontal_divider, R.layout.general_horizontal_divider, R.layout.general_horizontal_divider, R.layout.general_horizontal_divider, R.layout.general_horizontal_divider});
        // Each arrow-icon include has its own parent; parents 3 to 11 map to the odd slots 13 to
        // 29, for example parent 7 maps to slot 21.
        sIncludes.setIncludes(3, 
            new String[] {"general_right_arrow_icon"},
            new int[] {13},
            new int[] {R.layout.general_right_arrow_icon});
        sIncludes.setIncludes(4, 
            new String[] {"general_right_arrow_icon"},
            new int[] {15},
            new int[] {R.layout.general_right_arrow_icon});
        sIncludes.setIncludes(5, 
            new String[] {"general_right_arrow_icon"},
            new int[] {17},
            new int[] {R.layout.general_right_arrow_icon});
        sIncludes.setIncludes(6, 
            new String[] {"general_right_arrow_icon"},
            new int[] {19},
            new int[] {R.layout.general_right_arrow_icon});
        sIncludes.setIncludes(7, 
            new String[] {"general_right_arrow_icon"},
            new int[] {21},
            new int[] {R.layout.general_right_arrow_icon});
        sIncludes.setIncludes(8, 
            new String[] {"general_right_arrow_icon"},
            new int[] {23},
            new int[] {R.layout.general_right_arrow_icon});
        sIncludes.setIncludes(9, 
            new String[] {"general_right_arrow_icon"},
            new int[] {25},
            new int[] {R.layout.general_right_arrow_icon});
        sIncludes.setIncludes(10, 
            new String[] {"general_right_arrow_icon"},
            new int[] {27},
            new int[] {R.layout.general_right_arrow_icon});
        sIncludes.setIncludes(11, 
            new String[] {"general_right_arrow_icon"},
            new int[] {29},
            new int[] {R.layout.general_right_arrow_icon});
        // These three views take the last slots, 31 to 33, which are also the indices the private
        // constructor reads for the premium image, premium title and log-out text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stat_premium, 31);
        sViewsWithIds.put(R.id.premium_title, 32);
        sViewsWithIds.put(R.id.profile_settings_log_out, 33);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Divider include bindings are stored at slots 14 to 30; the number in each field name does
     * not match its slot.
     */
    @Nullable
    private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView21;
    @Nullable
    private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView22;
    @Nullable
    private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView23;
    @Nullable
    private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView24;
    @Nullable
    private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView25;
    @Nullable
    private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView26;
    @Nullable
    private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView27;
    @Nullable
    private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView28;
    @Nullable
    private final com.peltania.databinding.GeneralHorizontalDividerBinding mboundView29;
    /**
     * Arrow-icon include bindings; each field with suffix 3 to 11 holds the binding found under
     * parent slot 3 to 11.
     */
    @Nullable
    private final com.peltania.databinding.GeneralRightArrowIconBinding mboundView3;
    @Nullable
    private final com.peltania.databinding.GeneralRightArrowIconBinding mboundView4;
    @Nullable
    private final com.peltania.databinding.GeneralRightArrowIconBinding mboundView5;
    @Nullable
    private final com.peltania.databinding.GeneralRightArrowIconBinding mboundView6;
    @Nullable
    private final com.peltania.databinding.GeneralRightArrowIconBinding mboundView7;
    @Nullable
    private final com.peltania.databinding.GeneralRightArrowIconBinding mboundView8;
    @Nullable
    private final com.peltania.databinding.GeneralRightArrowIconBinding mboundView9;
    @Nullable
    private final com.peltania.databinding.GeneralRightArrowIconBinding mboundView10;
    @Nullable
    private final com.peltania.databinding.GeneralRightArrowIconBinding mboundView11;
    /**
     * Container view at slot 2 that holds all nine dividers.
     */
    @Nullable
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;

    /**
     * mapBindings walks the root view tree once and fills a 34-slot array with the views and
     * include bindings described by sIncludes and sViewsWithIds.
     */
    public ProfileSettingsScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed local fields; only the toolbar binding uses
     * it, as local field 0 in onFieldChange. The array casts must follow the superclass
     * constructor's parameter order.
     */
    private ProfileSettingsScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[31]
            , (com.peltania.databinding.ToolbarAppBinding) bindings[12]
            );
        // Setting each bound view's tag to null removes the binding markers from the views.
        this.appBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding links each include binding to this parent, so changes in a child can
        // reach this binding.
        this.mboundView10 = (com.peltania.databinding.GeneralRightArrowIconBinding) bindings[27];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (com.peltania.databinding.GeneralRightArrowIconBinding) bindings[29];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[14];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[16];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[18];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[20];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[22];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[24];
        setContainedBinding(this.mboundView26);
        this.mboundView27 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[26];
        setContainedBinding(this.mboundView27);
        this.mboundView28 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[28];
        setContainedBinding(this.mboundView28);
        this.mboundView29 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[30];
        setContainedBinding(this.mboundView29);
        this.mboundView3 = (com.peltania.databinding.GeneralRightArrowIconBinding) bindings[13];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (com.peltania.databinding.GeneralRightArrowIconBinding) bindings[15];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (com.peltania.databinding.GeneralRightArrowIconBinding) bindings[17];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (com.peltania.databinding.GeneralRightArrowIconBinding) bindings[19];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (com.peltania.databinding.GeneralRightArrowIconBinding) bindings[21];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (com.peltania.databinding.GeneralRightArrowIconBinding) bindings[23];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (com.peltania.databinding.GeneralRightArrowIconBinding) bindings[25];
        setContainedBinding(this.mboundView9);
        this.profileConfidentiality.setTag(null);
        this.profileDelete.setTag(null);
        this.profileFaq.setTag(null);
        this.profileGeneral.setTag(null);
        this.profileHelp.setTag(null);
        this.profilePassword.setTag(null);
        this.profilePreferences.setTag(null);
        this.profileServices.setTag(null);
        this.profileSubscription.setTag(null);
        setContainedBinding(this.toolbarApp);
        // Tags the root view with this binding, which is how the binding is later found again from
        // the view.
        setRootTag(root);
        // Runs last so that every field read by invalidateAll and executeBindings is already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any earlier bits with 0x4, the invalidate-all flag; 0x4 falls inside the 0x6
        // mask in executeBindings, so the next pass pushes the model to every child.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated as well, so each of them also rebinds fully on the next pass.
        toolbarApp.invalidateAll();
        mboundView3.invalidateAll();
        mboundView21.invalidateAll();
        mboundView4.invalidateAll();
        mboundView22.invalidateAll();
        mboundView5.invalidateAll();
        mboundView23.invalidateAll();
        mboundView6.invalidateAll();
        mboundView24.invalidateAll();
        mboundView7.invalidateAll();
        mboundView25.invalidateAll();
        mboundView8.invalidateAll();
        mboundView26.invalidateAll();
        mboundView9.invalidateAll();
        mboundView27.invalidateAll();
        mboundView10.invalidateAll();
        mboundView28.invalidateAll();
        mboundView11.invalidateAll();
        mboundView29.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several changes before the
        // next frame are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the same lock that writers use; a nonzero value
        // means a pass is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked one by one and the method returns at the first pending one; it
        // returns false only when no child has pending bindings.
        if (toolbarApp.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView27.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView28.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView29.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry used by data binding; only variable id 1 is accepted and routed to setModel,
     * and any other id returns false so the caller can tell the variable does not belong to this
     * layout.
     */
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

    @Override
    public void setModel(@Nullable BaseViewModel Model) {
        // The field is written before the flag is set, so a pass that sees 0x2 also sees the new
        // model; null is stored like any other value and then passed on to the children.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model as changed. The OR keeps bits that are already set, such as
            // a pending 0x4.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the same id setVariable maps to the model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Passes the same owner to every child, so observed values in the included layouts follow the
     * same lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarApp.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView26.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView27.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView28.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView29.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar binding; changes from any other field id are ignored and return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarApp((com.peltania.databinding.ToolbarAppBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarApp(ToolbarAppBinding ToolbarApp, int fieldId) {
        // Only a change reported as BR._all marks the toolbar bit 0x1; other field ids return
        // false and leave the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change made while bindings run sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltania.gui.base.model.BaseViewModel model = mModel;

        // Mask 0x6 covers the model bit 0x2 and the invalidate-all bit 0x4. A toolbar-only change
        // of 0x1 gives 0x1 & 0x6 = 0, so the model is not pushed again; after setModel, 0x2 & 0x6
        // = 0x2, so all 19 children receive it.
        if ((dirtyFlags & 0x6L) != 0) {
                this.mboundView10.setModel(model);
                this.mboundView11.setModel(model);
                this.mboundView21.setModel(model);
                this.mboundView22.setModel(model);
                this.mboundView23.setModel(model);
                this.mboundView24.setModel(model);
                this.mboundView25.setModel(model);
                this.mboundView26.setModel(model);
                this.mboundView27.setModel(model);
                this.mboundView28.setModel(model);
                this.mboundView29.setModel(model);
                this.mboundView3.setModel(model);
                this.mboundView4.setModel(model);
                this.mboundView5.setModel(model);
                this.mboundView6.setModel(model);
                this.mboundView7.setModel(model);
                this.mboundView8.setModel(model);
                this.mboundView9.setModel(model);
                this.toolbarApp.setModel(model);
        }
        // Runs on every pass whatever the flags are, so pending work in any child, including a
        // toolbar change, is carried out here.
        executeBindingsOn(toolbarApp);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView25);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView26);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView27);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView28);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView29);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarApp
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
