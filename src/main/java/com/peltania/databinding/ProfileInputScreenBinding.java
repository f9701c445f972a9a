/*
 * Declares the binding API for the profile_input_screen layout: public final references to its app
 * bar, validate button, text input layout and edit text, a top container and the included toolbar
 * binding, plus a bindable model. The protected constructor receives all six from a concrete
 * subclass, which also supplies setModel. The static inflate and bind helpers reach
 * ViewDataBinding.inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component when none is given.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileInputScreenBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setModel and returned as is by getModel, null allowed.
     */
    @Bindable
    protected com.peltania.gui.base.model.BaseViewModel mModel;
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final com.google.android.material.button.MaterialButton buttonValidate;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final com.google.android.material.textfield.TextInputEditText inputValue;
    public final androidx.appcompat.widget.LinearLayoutCompat itemTop;
    /**
     * This is a nested binding for the toolbar include, not a plain view, so the toolbar's own
     * model and bindings are handled through it.
     */
    public final com.peltania.databinding.ToolbarAppBinding toolbarApp;
    /**
     * The fields are final and assigned only here, so a subclass must supply every view in this
     * call.
     */
    protected ProfileInputScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.button.MaterialButton buttonValidate
        , com.google.android.material.textfield.TextInputLayout inputLayout
        , com.google.android.material.textfield.TextInputEditText inputValue
        , androidx.appcompat.widget.LinearLayoutCompat itemTop
        , com.peltania.databinding.ToolbarAppBinding toolbarApp
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.buttonValidate = buttonValidate;
        this.inputLayout = inputLayout;
        this.inputValue = inputValue;
        this.itemTop = itemTop;
        this.toolbarApp = toolbarApp;
    }
    /**
     * Left abstract so the concrete binding decides which dirty bits and rebinds a new model
     * triggers.
     */
    public abstract void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel Model);
    @Nullable
    public com.peltania.gui.base.model.BaseViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static ProfileInputScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; with attachToRoot true, the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileInputScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ProfileInputScreenBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.peltania.R.layout.profile_input_screen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileInputScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileInputScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent and attachToRoot is false, so the caller attaches the returned root.
        return (ProfileInputScreenBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.peltania.R.layout.profile_input_screen, null, false, bindingComponent);
    }
    public static ProfileInputScreenBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileInputScreenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from profile_input_screen.
        return (ProfileInputScreenBinding)bind(bindingComponent, view, com.peltania.R.layout.profile_input_screen);
    }
}
