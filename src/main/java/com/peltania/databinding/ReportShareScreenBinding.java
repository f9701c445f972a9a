/*
 * Base type for the report share screen binding. It holds final references to the app bar,
 * toolbar, card, image, text and button views, to six included stats bindings, and to the bindable
 * model. A subclass supplies setModel and passes every reference through the constructor. The
 * static inflate and bind methods create or attach a binding for report_share_screen. The
 * overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated ones.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ReportShareScreenBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * The six cumulative fields share the GeneralStatsExtendedView1Binding type, so each is an
     * included layout binding rather than a view, and its views are reached through it.
     */
    @NonNull
    public final com.peltania.databinding.GeneralStatsExtendedView1Binding cumulativeAssists;
    @NonNull
    public final com.peltania.databinding.GeneralStatsExtendedView1Binding cumulativeBalls;
    @NonNull
    public final com.peltania.databinding.GeneralStatsExtendedView1Binding cumulativeDistance;
    @NonNull
    public final com.peltania.databinding.GeneralStatsExtendedView1Binding cumulativeGoals;
    @NonNull
    public final com.peltania.databinding.GeneralStatsExtendedView1Binding cumulativePasses;
    @NonNull
    public final com.peltania.databinding.GeneralStatsExtendedView1Binding cumulativeShoots;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView itemBg;
    @NonNull
    public final com.google.android.material.card.MaterialCardView itemCard;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView itemDate;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView itemImage;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView itemName;
    @NonNull
    public final com.google.android.material.button.MaterialButton itemShare;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView statsMatch;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView statsRunning;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView statsTraining;
    /**
     * Included toolbar binding, of the same type as the report screen's toolbarApp.
     */
    @NonNull
    public final com.peltania.databinding.ToolbarAppBinding toolbarApp;

    /**
     * The bindable model is written only by subclasses through setModel and read through getModel.
     */
    @Bindable
    protected BaseViewModel mModel;

    protected ReportShareScreenBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBarLayout,
        GeneralStatsExtendedView1Binding cumulativeAssists,
        GeneralStatsExtendedView1Binding cumulativeBalls,
        GeneralStatsExtendedView1Binding cumulativeDistance,
        GeneralStatsExtendedView1Binding cumulativeGoals,
        GeneralStatsExtendedView1Binding cumulativePasses,
        GeneralStatsExtendedView1Binding cumulativeShoots, AppCompatImageView itemBg,
        MaterialCardView itemCard, MaterialTextView itemDate, ShapeableImageView itemImage,
        MaterialTextView itemName, MaterialButton itemShare, MaterialTextView statsMatch,
        MaterialTextView statsRunning, MaterialTextView statsTraining,
        ToolbarAppBinding toolbarApp) {
        // _localFieldCount is the number of observed fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cumulativeAssists = cumulativeAssists;
        this.cumulativeBalls = cumulativeBalls;
        this.cumulativeDistance = cumulativeDistance;
        this.cumulativeGoals = cumulativeGoals;
        this.cumulativePasses = cumulativePasses;
        this.cumulativeShoots = cumulativeShoots;
        this.itemBg = itemBg;
        this.itemCard = itemCard;
        this.itemDate = itemDate;
        this.itemImage = itemImage;
        this.itemName = itemName;
        this.itemShare = itemShare;
        this.statsMatch = statsMatch;
        this.statsRunning = statsRunning;
        this.statsTraining = statsTraining;
        this.toolbarApp = toolbarApp;
    }

    /**
     * The subclass decides whether a new model schedules a rebind.
     */
    public abstract void setModel(@Nullable BaseViewModel model);

    public BaseViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ReportShareScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; when attachToRoot is true the inflated root is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportShareScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates report_share_screen and returns its binding, typed by the generic argument.
        return ViewDataBinding.<ReportShareScreenBinding>inflateInternal(inflater, R.layout.report_share_screen, root, attachToRoot, component);
    }

    @NonNull
    public static ReportShareScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportShareScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attachment, the caller has to add the returned root to a
        // container.
        return ViewDataBinding.<ReportShareScreenBinding>inflateInternal(inflater, R.layout.report_share_screen, null, false, component);
    }

    @NonNull
    public static ReportShareScreenBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportShareScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a report_share_screen hierarchy.
        return (ReportShareScreenBinding)bind(component, view, R.layout.report_share_screen);
    }
}
