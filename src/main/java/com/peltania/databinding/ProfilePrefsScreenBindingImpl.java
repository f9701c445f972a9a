/*
 * Binds the profile preferences layout. The public constructor resolves the inflated tree into a
 * 33-slot array and hands the typed views to the superclass, while this class keeps the root, the
 * divider container and six divider include bindings. The model arrives through setModel or
 * setVariable and sets a dirty bit; executeBindings later consumes the bits, passes the model to
 * the included toolbar binding, then runs the pending bindings of the toolbar and of every
 * divider. mDirtyFlags is the shared state and is guarded by locking on the instance.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the same seven child
 * bindings.
 */
package com.peltania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;

public class ProfilePrefsScreenBindingImpl extends ProfilePrefsScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 33 is the length of the slot array that mapBindings fills, one slot for each index 0
        // to 32 used below; it must match the count passed in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // Slot 1, the app bar, hosts the toolbar_app include, whose binding lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_app"},
            new int[] {3},
            new int[] {R.layout.toolbar_app});
        // Slot 2, the vertical container, hosts six copies of the same divider layout, each with
        // its own binding in slots 4 to 9; the constructor stores them as mboundView21 to
        // mboundView26 in that order.
        sIncludes.setIncludes(2, 
            new String[] {"general_horizontal_divider", "general_horizontal_divider", "general_horizontal_divider", "general_horizontal_divider", "general_horizontal_divider", "general_horizontal_divider"},
            new int[] {4, 5, 6, 7, 8, 9},
            new int[] {R.layout.general_horizontal_divider, R.layout.general_horizontal_divider, R.layout.general_horizontal_divider, R.layout.general_horizontal_divider, R.layout.general_horizontal_divider, R.layout.general_horizontal_divider});
        // Maps view ids to slots 10 to 32 for views found by id. The constructor casts each of
        // these slots to the widget type the superclass expects, so a slot number changed here
        // must also change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_image, 10);
        sViewsWithIds.put(R.id.profile_image_load, 11);
        sViewsWithIds.put(R.id.profile_gender_info, 12);
        sViewsWithIds.put(R.id.profile_gender_group, 13);
        sViewsWithIds.put(R.id.profile_gender_male, 14);
        sViewsWithIds.put(R.id.profile_gender_female, 15);
        sViewsWithIds.put(R.id.profile_height, 16);
        sViewsWithIds.put(R.id.profile_height_group, 17);
        sViewsWithIds.put(R.id.profile_height_decrement, 18);
        sViewsWithIds.put(R.id.profile_height_increment, 19);
        sViewsWithIds.put(R.id.profile_weight, 20);
        sViewsWithIds.put(R.id.profile_weight_group, 21);
        sViewsWithIds.put(R.id.profile_weight_decrement, 22);
        sViewsWithIds.put(R.id.profile_weight_increment, 23);
        sViewsWithIds.put(R.id.profile_foot_group, 24);
        sViewsWithIds.put(R.id.profile_foot_left, 25);
        sViewsWithIds.put(R.id.profile_foot_right, 26);
        sViewsWithIds.put(R.id.profile_foot_both, 27);
        sViewsWithIds.put(R.id.profile_position, 28);
        sViewsWithIds.put(R.id.profile_category, 29);
        sViewsWithIds.put(R.id.profile_team_icon, 30);
        sViewsWithIds.put(R.id.fav_club_name, 31);
        sViewsWithIds.put(R.id.button_validate, 32);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    /**
     * Divider include bindings; each is registered as a child in the constructor, which is why
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all visit it.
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

    public ProfilePrefsScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the inflated tree into the slot array first, so the private constructor can
        // read each view by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ProfilePrefsScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields; the toolbar binding is that field, with
        // local id 0, as onFieldChange shows.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[29]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[27]
            , (android.widget.RadioGroup) bindings[24]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[18]
            , (android.widget.RadioGroup) bindings[17]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[19]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[28]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[22]
            , (android.widget.RadioGroup) bindings[21]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[23]
            , (com.peltania.databinding.ToolbarAppBinding) bindings[3]
            );
        // Clears the binding tag that let mapBindings locate this view once the view has been
        // resolved.
        this.appBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[4];
        // Registers the divider as a child of this binding, so the methods below must keep
        // visiting it.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[5];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[6];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[7];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[8];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (com.peltania.databinding.GeneralHorizontalDividerBinding) bindings[9];
        setContainedBinding(this.mboundView26);
        setContainedBinding(this.toolbarApp);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the model reaches the toolbar on
        // that pass even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is the invalidate-all bit. Because
                // executeBindings tests 0x6, this bit still forces the model to be pushed to the
                // toolbar even when setModel was never called.
                mDirtyFlags = 0x4L;
        }
        // Children keep their own flags, so each must be invalidated separately.
        toolbarApp.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        mboundView26.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's flags are read under the lock; the children are checked afterwards
        // and guard their own state. The first child with pending work ends the search.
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
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout takes. Any other id returns false and leaves the
        // model untouched, so a caller can detect a variable that does not belong to the layout.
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
        // The field is written before the bit is set, so a pass triggered by the bit reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 1, the model, then schedules a pass; that pass is what
        // forwards the value to the toolbar.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so its observers follow the same lifecycle as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarApp.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        mboundView26.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarApp((com.peltania.databinding.ToolbarAppBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarApp(com.peltania.databinding.ToolbarAppBinding ToolbarApp, int fieldId) {
        // Only field id 0 of the toolbar binding marks this binding dirty. It sets bit 0x1, which
        // executeBindings does not test, so it causes a rebind pass without pushing the model
        // again.
        if (fieldId == 0) {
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
        // Flags are copied and cleared in one locked step. A setModel that races with this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltania.gui.base.model.BaseViewModel model = mModel;

        // 0x6 covers the model bit and the invalidate-all bit. After setModel the flags are 0x2,
        // and 0x2 & 0x6 = 0x2, so the model is pushed; after only a toolbar change the flags are
        // 0x1, and 0x1 & 0x6 = 0, so the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                toolbarApp.setModel(model);
        }
        // Each child runs its pending bindings in this same pass, after the toolbar has received
        // the model.
        executeBindingsOn(toolbarApp);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView25);
        executeBindingsOn(mboundView26);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarApp
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
