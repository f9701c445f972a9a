/*
 * Connects the feed screen layout to a BaseViewModel and hands that model to three included child
 * layouts: the toolbar logo, a loader and a no-data view. The public constructor maps the inflated
 * view tree into a nine-slot array. The private constructor passes those slots to the base class,
 * registers the children and calls invalidateAll. setModel, changes reported by the two observed
 * children and invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock, and passes the model down only when the model
 * bit or the full-invalidate bit is set.
 */
package com.peltania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public class FeedFragmentBindingImpl extends FeedFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots in all: slot 0 is the root, slots 1 and 2 are the FrameLayouts that
        // host includes, slots 3 to 5 are the included layouts, and slots 6 to 8 are the views
        // with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Slot 1 hosts the toolbar include at slot 3, and slot 2 hosts the loader at 4 and the
        // no-data view at 5. These numbers must match the casts in the private constructor.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_app_logo"},
            new int[] {3},
            new int[] {com.peltania.R.layout.toolbar_app_logo});
        sIncludes.setIncludes(2, 
            new String[] {"general_loader", "feed_no_data"},
            new int[] {4, 5},
            new int[] {com.peltania.R.layout.general_loader,
                com.peltania.R.layout.feed_no_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.item_search, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final com.peltania.databinding.GeneralLoaderBinding mboundView21;

    public FeedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array that the private constructor
        // casts from. The count 9 must equal the size given to IncludedLayouts, or a slot index
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FeedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, which matches the two cases in
        // onFieldChange. Each cast reads the slot set in the static block, so slot 7 (item_search)
        // must be a MaterialButton.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.peltania.databinding.FeedNoDataBinding) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.peltania.databinding.ToolbarAppLogoBinding) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that let the mapping step find this view, so it does not stay on the
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.peltania.databinding.GeneralLoaderBinding) bindings[4];
        // Registering each child links it to this binding, so each child is bound during this
        // binding's pass through executeBindingsOn.
        setContainedBinding(this.mboundView21);
        setContainedBinding(this.feedNoData);
        setContainedBinding(this.toolbarAppLogo);
        setRootTag(root);
        // Replaces the all-ones starting value with only the full-invalidate bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, because bit 0x8 alone already passes the
                // 0xc mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full rebind here also rewrites everything they
        // bind.
        toolbarAppLogo.invalidateAll();
        mboundView21.invalidateAll();
        feedNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock first, then each child outside the lock. One
            // pending binding anywhere is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarAppLogo.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (feedNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted, and any other id returns false. A value that is not a
        // BaseViewModel fails the cast with ClassCastException.
        boolean variableSet = true;
        // variable id 1 is "model"
        if (1 == variableId) {
            setModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BaseViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model bit is set before the notify and the rebind request, so the scheduled
            // executeBindings sees it. A null model is stored and passed to the children like any
            // other value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to all three children.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarAppLogo.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        feedNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar child and local field 1 is the no-data child. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarAppLogo((com.peltania.databinding.ToolbarAppLogoBinding) object, fieldId);
            case 1 :
                return onChangeFeedNoData((com.peltania.databinding.FeedNoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarAppLogo(com.peltania.databinding.ToolbarAppLogoBinding ToolbarAppLogo, int fieldId) {
        // Only field id 0 counts as a change, and it sets the toolbar bit 0x1. Other ids return
        // false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedNoData(com.peltania.databinding.FeedNoDataBinding FeedNoData, int fieldId) {
        // Follows the same rule as the toolbar handler but sets the no-data bit 0x2.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during
        // binding then sets a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel model = mModel;

        // The mask 0xc covers the model bit 0x4 and the full-invalidate bit 0x8. For example,
        // flags of 0x1 from a toolbar change give 0x1 & 0xc = 0, so the model is not passed again.
        // Flags of 0x4 from setModel give 0x4, so it is passed.
        if ((dirtyFlags & 0xcL) != 0) {
            feedNoData.setModel(model);
            mboundView21.setModel(model);
            toolbarAppLogo.setModel(model);
        }
        // The children are bound on every pass, even when the mask test fails, so their own
        // pending changes are applied.
        executeBindingsOn(toolbarAppLogo);
        executeBindingsOn(mboundView21);
        executeBindingsOn(feedNoData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarAppLogo
        flag 1 (0x2L): feedNoData
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
