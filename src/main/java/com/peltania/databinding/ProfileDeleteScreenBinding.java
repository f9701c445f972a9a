/*
 * Declares the typed view fields of the profile delete layout and its model slot, leaving setModel
 * to a subclass. Each inflate and bind overload without a component passes DataBindingUtil's
 * default component to the matching deprecated overload. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the profile_delete_screen layout id, and the
 * library builds the binding for that layout from the id. The fields are final and set once by the
 * constructor, so a freshly inflated view needs a new binding.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileDeleteScreenBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonDelete;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonKeep;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textDelete;
    /**
     * Holds the included toolbar's own binding rather than a plain view, so the subclass can pass
     * the model into it.
     */
    @NonNull
    public final com.peltania.databinding.ToolbarAppBinding toolbarApp;
    @Bindable
    protected com.peltania.gui.base.model.BaseViewModel mModel;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the widget arguments
     * arrive already cast from the mapped view array, in this parameter order rather than slot
     * order.
     */
    protected ProfileDeleteScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.button.MaterialButton buttonDelete
        , com.google.android.material.button.MaterialButton buttonKeep
        , com.google.android.material.textview.MaterialTextView textDelete
        , com.peltania.databinding.ToolbarAppBinding toolbarApp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.buttonDelete = buttonDelete;
        this.buttonKeep = buttonKeep;
        this.textDelete = textDelete;
        this.toolbarApp = toolbarApp;
    }
    /**
     * Abstract, so the concrete binding decides which dirty bits are set and which included
     * bindings receive a new model.
     */
    public abstract void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel model);
    @Nullable
    public com.peltania.gui.base.model.BaseViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static ProfileDeleteScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileDeleteScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters, and the inflated
        // root is not added to it.
        return androidx.databinding.ViewDataBinding.<ProfileDeleteScreenBinding>inflateInternal(inflater, com.peltania.R.layout.profile_delete_screen, root, attachToRoot, component);
    }
    @NonNull
    public static ProfileDeleteScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileDeleteScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached
        // anywhere.
        return androidx.databinding.ViewDataBinding.<ProfileDeleteScreenBinding>inflateInternal(inflater, com.peltania.R.layout.profile_delete_screen, null, false, component);
    }
    public static ProfileDeleteScreenBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileDeleteScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for this view; the cast relies on
        // the view having been inflated from profile_delete_screen.
        return (ProfileDeleteScreenBinding)bind(component, view, com.peltania.R.layout.profile_delete_screen);
    }
}
