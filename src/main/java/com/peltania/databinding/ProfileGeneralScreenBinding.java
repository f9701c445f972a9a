/*
 * Declares the typed fields of the profile general layout and a model slot whose setter a subclass
 * supplies. The fields are an app bar, a validate button, six MaterialTextView fields named input,
 * and the included toolbar's binding. Each inflate and bind overload without a component passes
 * DataBindingUtil's default component to the matching deprecated overload. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the profile_general_screen layout id, from which
 * the library builds the concrete binding. The fields are final and set once, so a new inflation
 * needs a new binding.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileGeneralScreenBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonValidate;
    /**
     * Declared as MaterialTextView, so code that reads or writes these fields works through the
     * TextView methods.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView inputCountry;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView inputDateOfBirth;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView inputEmail;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView inputFirstName;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView inputLastName;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView inputUsername;
    /**
     * The toolbar is held as its own binding, so a subclass can pass the model on to it.
     */
    @NonNull
    public final com.peltania.databinding.ToolbarAppBinding toolbarApp;
    @Bindable
    protected com.peltania.gui.base.model.BaseViewModel mModel;

    /**
     * The parameters follow the field order; a subclass passes each widget already cast from its
     * mapped slot, and mixing up two of the same type would go unnoticed by the compiler.
     */
    protected ProfileGeneralScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.button.MaterialButton buttonValidate
        , com.google.android.material.textview.MaterialTextView inputCountry
        , com.google.android.material.textview.MaterialTextView inputDateOfBirth
        , com.google.android.material.textview.MaterialTextView inputEmail
        , com.google.android.material.textview.MaterialTextView inputFirstName
        , com.google.android.material.textview.MaterialTextView inputLastName
        , com.google.android.material.textview.MaterialTextView inputUsername
        , com.peltania.databinding.ToolbarAppBinding toolbarApp
    ) {
        // The parent receives the observed field count before any widget field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.buttonValidate = buttonValidate;
        this.inputCountry = inputCountry;
        this.inputDateOfBirth = inputDateOfBirth;
        this.inputEmail = inputEmail;
        this.inputFirstName = inputFirstName;
        this.inputLastName = inputLastName;
        this.inputUsername = inputUsername;
        this.toolbarApp = toolbarApp;
    }
    /**
     * Abstract, so the concrete binding decides which dirty bits a new model sets and which
     * includes receive it.
     */
    public abstract void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel model);
    @Nullable
    public com.peltania.gui.base.model.BaseViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static ProfileGeneralScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileGeneralScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<ProfileGeneralScreenBinding>inflateInternal(inflater, com.peltania.R.layout.profile_general_screen, root, attachToRoot, component);
    }
    @NonNull
    public static ProfileGeneralScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileGeneralScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root is not attached anywhere.
        return androidx.databinding.ViewDataBinding.<ProfileGeneralScreenBinding>inflateInternal(inflater, com.peltania.R.layout.profile_general_screen, null, false, component);
    }
    public static ProfileGeneralScreenBinding bind(@NonNull View view) {
        // Uses the default component and defers to the deprecated overload below.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileGeneralScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build; the cast relies on the view
        // having been inflated from profile_general_screen.
        return (ProfileGeneralScreenBinding)bind(component, view, com.peltania.R.layout.profile_general_screen);
    }
}
