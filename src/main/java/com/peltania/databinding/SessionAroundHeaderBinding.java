/*
 * Gives typed access to the three text views of the session-around header layout and holds a slot
 * for its model, with factories that inflate that layout or attach to an existing view. Overloads
 * without a component argument use DataBindingUtil's default component. The concrete subclass
 * supplies setModel and fills the view fields.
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
import com.google.android.material.textview.MaterialTextView;

public abstract class SessionAroundHeaderBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView itemDate;
    @NonNull
    public final MaterialTextView itemDuration;
    @NonNull
    public final MaterialTextView itemLocation;
    /**
     * Returned by getModel and assigned through the subclass's setModel.
     */
    @Bindable
    protected BaseViewModel mModel;

    /**
     * The three views arrive already cast by the subclass constructor; _localFieldCount sets how
     * many observed fields the base class tracks.
     */
    protected SessionAroundHeaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialTextView itemDate, MaterialTextView itemDuration,
        MaterialTextView itemLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDate = itemDate;
        this.itemDuration = itemDuration;
        this.itemLocation = itemLocation;
    }

    public abstract void setModel(@Nullable BaseViewModel model);

    @Nullable
    public BaseViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static SessionAroundHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SessionAroundHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SessionAroundHeaderBinding>inflateInternal(inflater, R.layout.session_around_header, root, attachToRoot, component);
    }

    @NonNull
    public static SessionAroundHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SessionAroundHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false inflates the header detached, leaving the caller
        // to add it to a view hierarchy.
        return ViewDataBinding.<SessionAroundHeaderBinding>inflateInternal(inflater, R.layout.session_around_header, null, false, component);
    }

    public static SessionAroundHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SessionAroundHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base bind is cast here, so the view passed in must have been inflated
        // from the header layout.
        return (SessionAroundHeaderBinding)bind(component, view, R.layout.session_around_header);
    }
}
