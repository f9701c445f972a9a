/*
 * Declares the typed view handles and the model slot for the session-around details screen, plus
 * static factories that inflate that layout or bind an existing view. Each inflate and bind
 * overload without a component argument forwards to its counterpart with DataBindingUtil's default
 * component. Those counterparts resolve to the details-screen layout resource. The concrete
 * subclass fills the fields and implements setModel.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The fields are final and set once in the constructor, so each handle stays fixed to the view
 * found at inflation.
 */
public abstract class SessionAroundDetailsScreenBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ShapeableImageView loggedUserLogo;
    @NonNull
    public final MaterialTextView loggedUserName;
    /**
     * Fields typed as bindings hold included layouts rather than plain views, and each carries its
     * own model and pending work.
     */
    @NonNull
    public final SessionAroundHeaderBinding sessionAroundHeader;
    @NonNull
    public final LinearLayoutCompat sessionAroundStats;
    @NonNull
    public final SessionAroundStyleContentBinding sessionAroundStyleContent;
    @NonNull
    public final ToolbarAppBinding toolbarApp;
    @NonNull
    public final ShapeableImageView userLogo;
    @NonNull
    public final MaterialTextView userName;
    /**
     * Marked bindable so changes to the model can be reported by property id; subclasses assign it
     * in setModel.
     */
    @Bindable
    protected BaseViewModel mModel;

    /**
     * _localFieldCount tells the base class how many observed fields to track. The remaining
     * arguments arrive already cast from the subclass's slot array.
     */
    protected SessionAroundDetailsScreenBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBarLayout, ShapeableImageView loggedUserLogo,
        MaterialTextView loggedUserName, SessionAroundHeaderBinding sessionAroundHeader,
        LinearLayoutCompat sessionAroundStats, SessionAroundStyleContentBinding sessionAroundStyleContent,
        ToolbarAppBinding toolbarApp, ShapeableImageView userLogo, MaterialTextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.loggedUserLogo = loggedUserLogo;
        this.loggedUserName = loggedUserName;
        this.sessionAroundHeader = sessionAroundHeader;
        this.sessionAroundStats = sessionAroundStats;
        this.sessionAroundStyleContent = sessionAroundStyleContent;
        this.toolbarApp = toolbarApp;
        this.userLogo = userLogo;
        this.userName = userName;
    }

    public abstract void setModel(@Nullable BaseViewModel model);

    @Nullable
    public BaseViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static SessionAroundDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SessionAroundDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SessionAroundDetailsScreenBinding>inflateInternal(inflater, R.layout.session_around_details_screen, root, attachToRoot, component);
    }

    @NonNull
    public static SessionAroundDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SessionAroundDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated detached and without parent
        // layout parameters.
        return ViewDataBinding.<SessionAroundDetailsScreenBinding>inflateInternal(inflater, R.layout.session_around_details_screen, null, false, component);
    }

    public static SessionAroundDetailsScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SessionAroundDetailsScreenBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The result of the base bind is cast to this type, so the view passed in must come from
        // the details-screen layout.
        return (SessionAroundDetailsScreenBinding)bind(component, view, R.layout.session_around_details_screen);
    }
}
