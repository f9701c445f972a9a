/*
 * Declares typed fields for the profile fragment layout: app bar, settings button, season spinner,
 * tab layout and view pager, plus a model slot whose setter a subclass supplies. Each inflate and
 * bind overload without a component passes DataBindingUtil's default component to the matching
 * deprecated overload. Those overloads call ViewDataBinding.inflateInternal or bind with the
 * profile_fragment layout id, which the library uses to build the concrete binding.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton itemSettings;
    /**
     * A spinner and a two-widget pager pair are exposed directly, so filling the spinner and
     * linking the tabs with the pager happens in the calling code, not here.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner seasonsFilter;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @Bindable
    protected com.peltania.gui.base.model.BaseViewModel mModel;

    /**
     * The widget arguments arrive already cast from the mapped view array; their order must match
     * how the subclass passes them.
     */
    protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.button.MaterialButton itemSettings
        , androidx.appcompat.widget.AppCompatSpinner seasonsFilter
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.itemSettings = itemSettings;
        this.seasonsFilter = seasonsFilter;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    /**
     * Abstract, so the concrete binding chooses whether a new model marks anything dirty.
     */
    public abstract void setModel(@Nullable com.peltania.gui.base.model.BaseViewModel model);
    @Nullable
    public com.peltania.gui.base.model.BaseViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, com.peltania.R.layout.profile_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the root is not attached
        // anywhere.
        return androidx.databinding.ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, com.peltania.R.layout.profile_fragment, null, false, component);
    }
    public static ProfileFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build; the cast relies on the view
        // having been inflated from profile_fragment.
        return (ProfileFragmentBinding)bind(component, view, com.peltania.R.layout.profile_fragment);
    }
}
