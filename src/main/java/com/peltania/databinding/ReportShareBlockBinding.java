/*
 * Base type for the share block layout binding. It exposes the share button, holds the bindable
 * model that a subclass sets, and offers static factories that inflate report_share_block or
 * attach to an existing view. The non-deprecated inflate and bind overloads pass DataBindingUtil's
 * default component to their deprecated counterparts.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ReportShareBlockBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton itemShare;

    /**
     * The bindable model is read through getModel and written only by subclasses through setModel.
     */
    @Bindable
    protected BaseViewModel mModel;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks;
     * itemShare must be the button from the same hierarchy as _root.
     */
    protected ReportShareBlockBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton itemShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemShare = itemShare;
    }

    public abstract void setModel(@Nullable BaseViewModel model);

    public BaseViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ReportShareBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportShareBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaches it only when attachToRoot is
        // true, and returns the binding for it.
        return ViewDataBinding.<ReportShareBlockBinding>inflateInternal(inflater, R.layout.report_share_block, root, attachToRoot, component);
    }

    @NonNull
    public static ReportShareBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportShareBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ReportShareBlockBinding>inflateInternal(inflater, R.layout.report_share_block, null, false, component);
    }

    @NonNull
    public static ReportShareBlockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportShareBlockBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding made for view against this layout, so view must be the root of a
        // report_share_block hierarchy.
        return (ReportShareBlockBinding)bind(component, view, R.layout.report_share_block);
    }
}
