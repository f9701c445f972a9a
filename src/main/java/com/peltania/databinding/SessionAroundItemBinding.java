/*
 * Gives typed access to the five views of a session-around list item layout and holds a slot for
 * its model, with factories that inflate that layout or attach to an existing view. Overloads
 * without a component argument pass DataBindingUtil's default component. The concrete subclass
 * assigns the view fields and implements setModel.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SessionAroundItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView userBalls;
    @NonNull
    public final MaterialTextView userDistance;
    @NonNull
    public final ShapeableImageView userLogo;
    @NonNull
    public final MaterialTextView userName;
    @NonNull
    public final MaterialTextView userPost;
    /**
     * Returned by getModel; the subclass's setModel decides how it is assigned.
     */
    @Bindable
    protected BaseViewModel mModel;

    /**
     * The views arrive already cast by the subclass, in alphabetical parameter order;
     * _localFieldCount sets how many observed fields the base class tracks.
     */
    protected SessionAroundItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialTextView userBalls, MaterialTextView userDistance, ShapeableImageView userLogo,
        MaterialTextView userName, MaterialTextView userPost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userBalls = userBalls;
        this.userDistance = userDistance;
        this.userLogo = userLogo;
        this.userName = userName;
        this.userPost = userPost;
    }

    public abstract void setModel(@Nullable BaseViewModel model);

    @Nullable
    public BaseViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static SessionAroundItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the item is returned
        // detached; with true, the item is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SessionAroundItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SessionAroundItemBinding>inflateInternal(inflater, R.layout.session_around_item, root, attachToRoot, component);
    }

    @NonNull
    public static SessionAroundItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SessionAroundItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent inflates the item detached and without parent layout parameters.
        return ViewDataBinding.<SessionAroundItemBinding>inflateInternal(inflater, R.layout.session_around_item, null, false, component);
    }

    public static SessionAroundItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SessionAroundItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base bind is cast, so the view passed in must come from the list-item
        // layout.
        return (SessionAroundItemBinding)bind(component, view, R.layout.session_around_item);
    }
}
