/*
 * Declares typed references for the coach_fragment layout: action buttons, a mode-selection row, a
 * device summary text, a list, and two included layouts held as their own binding objects. Static
 * factories inflate or bind coach_fragment. They fetch the default component when none is passed
 * and cast what ViewDataBinding returns. A subclass constructor supplies every reference once. The
 * model lives in a bindable field whose setter the subclass defines.
 */
package com.peltania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.gui.base.model.BaseViewModel;

public abstract class CoachFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton itemAdd;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout itemContainer;
    /**
     * Binding of an included loader layout, not a plain view; its inner views are reached through
     * this object.
     */
    @NonNull
    public final GeneralLoaderBinding itemLoad;
    @NonNull
    public final com.google.android.material.button.MaterialButton itemMainAction;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemModeSelection;
    @NonNull
    public final com.google.android.material.button.MaterialButton itemRandomAssign;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView itemSelectedDevices;
    @NonNull
    public final com.google.android.material.button.MaterialButton itemSolo;
    @NonNull
    public final com.google.android.material.button.MaterialButton itemStatus;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Binding of the included toolbar layout, which the subclass keeps supplied with the model.
     */
    @NonNull
    public final ToolbarAppLogoBinding toolbarAppLogo;
    /**
     * Null until setModel or setVariable assigns it; getModel returns it unchanged.
     */
    @Bindable
    protected BaseViewModel mModel;

    /**
     * _localFieldCount is the number of observed fields the subclass registers; here the subclass
     * passes 2, one for each included binding.
     */
    protected CoachFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton itemAdd
        , androidx.coordinatorlayout.widget.CoordinatorLayout itemContainer
        , GeneralLoaderBinding itemLoad
        , com.google.android.material.button.MaterialButton itemMainAction
        , androidx.appcompat.widget.LinearLayoutCompat itemModeSelection
        , com.google.android.material.button.MaterialButton itemRandomAssign
        , com.google.android.material.textview.MaterialTextView itemSelectedDevices
        , com.google.android.material.button.MaterialButton itemSolo
        , com.google.android.material.button.MaterialButton itemStatus
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , ToolbarAppLogoBinding toolbarAppLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAdd = itemAdd;
        this.itemContainer = itemContainer;
        this.itemLoad = itemLoad;
        this.itemMainAction = itemMainAction;
        this.itemModeSelection = itemModeSelection;
        this.itemRandomAssign = itemRandomAssign;
        this.itemSelectedDevices = itemSelectedDevices;
        this.itemSolo = itemSolo;
        this.itemStatus = itemStatus;
        this.recyclerView = recyclerView;
        this.toolbarAppLogo = toolbarAppLogo;
    }
    public abstract void setModel(@Nullable BaseViewModel Model);
    @Nullable
    public BaseViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static CoachFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot true adds the inflated tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CoachFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through ViewDataBinding, so the returned object is the binding created
        // for coach_fragment, hence the cast.
        return (CoachFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.peltania.R.layout.coach_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static CoachFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CoachFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and nothing is attached, so the caller must add the root view itself.
        return (CoachFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.peltania.R.layout.coach_fragment, null, false, component);
    }
    @NonNull
    public static CoachFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CoachFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding for an existing view from this layout; casting fails if the view
        // came from another layout.
        return (CoachFragmentBinding)bind(component, view, com.peltania.R.layout.coach_fragment);
    }
}
