/*
 * Declares the binding API for the profile_image_dialog_content layout: a bindable model and two
 * container views, photoCamera and photoGalley, set once by the constructor. Every static inflate
 * and bind helper ends in ViewDataBinding.inflateInternal or bind with that layout id and casts
 * the result. The overloads without a component fill in DataBindingUtil's default component.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileImageDialogContentBinding extends ViewDataBinding {
    /**
     * Subclasses store the model here in setModel, and getModel returns it unchanged, null
     * included.
     */
    @Bindable
    protected com.peltania.gui.base.model.BaseViewModel mModel;
    public final androidx.appcompat.widget.LinearLayoutCompat photoCamera;
    public final androidx.appcompat.widget.LinearLayoutCompat photoGalley;
    /**
     * The concrete subclass passes the views in after mapping; _localFieldCount is the number of
     * observable fields the base class tracks.
     */
    protected ProfileImageDialogContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat photoCamera
        , androidx.appcompat.widget.LinearLayoutCompat photoGalley
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoCamera = photoCamera;
        this.photoGalley = photoGalley;
    }
    public abstract void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel Model);
    @Nullable
    public com.peltania.gui.base.model.BaseViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static ProfileImageDialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root may be null, and attachToRoot decides whether
        // the new view is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileImageDialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ProfileImageDialogContentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.peltania.R.layout.profile_image_dialog_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileImageDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileImageDialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return (ProfileImageDialogContentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.peltania.R.layout.profile_image_dialog_content, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static ProfileImageDialogContentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileImageDialogContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from profile_image_dialog_content.
        return (ProfileImageDialogContentBinding)bind(bindingComponent, view, com.peltania.R.layout.profile_image_dialog_content);
    }
}
