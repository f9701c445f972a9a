/*
 * Holds typed references to the views of the profile share layout and to its included toolbar,
 * hexagon and stats bindings, together with the BaseViewModel they are bound to. The constructor
 * only stores the references it receives; setModel is left to the concrete subclass. The static
 * inflate and bind methods are the ways to get an instance: they either inflate the layout or
 * attach to a view that was already inflated, and the overloads without a component use the
 * default binding component.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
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

/**
 * Abstract base class: the field set and factory methods are fixed here, while binding logic comes
 * from the subclass created for the layout.
 */
public abstract class ProfileShareScreenBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final MaterialTextView ballsValue;
    @NonNull
    public final MaterialButton buttonValidate;
    @NonNull
    public final FrameLayout containerCard;
    @NonNull
    public final LinearLayoutCompat containerFun;
    @NonNull
    public final LinearLayoutCompat containerPro;
    @NonNull
    public final MaterialTextView dateLabel;
    @NonNull
    public final MaterialTextView dateValue;
    @NonNull
    public final MaterialTextView distanceValue;
    /**
     * Included layouts are exposed as their own binding types rather than as plain views, so their
     * content is reached through the nested binding.
     */
    @NonNull
    public final GeneralHexagonShapeViewBinding generalHexagonShapeView;
    @NonNull
    public final AppCompatImageView itemClubIcon;
    @NonNull
    public final ShapeableImageView itemLogo;
    @NonNull
    public final MaterialTextView itemName;
    @NonNull
    public final MaterialTextView passesValue;
    @NonNull
    public final AppCompatImageView shareAppLogo;
    @NonNull
    public final AppCompatRadioButton shareRadioFun;
    @NonNull
    public final RadioGroup shareRadioGroup;
    @NonNull
    public final AppCompatRadioButton shareRadioPro;
    @NonNull
    public final LinearLayoutCompat shareUserInfo;
    @NonNull
    public final MaterialCardView shareUserName;
    @NonNull
    public final MaterialTextView shootsValue;
    @NonNull
    public final LinearLayoutCompat statsDate;
    /**
     * Six stat rows share one binding type; each field is a separate include of that type.
     */
    @NonNull
    public final GeneralStatsViewBinding statsDef;
    @NonNull
    public final GeneralStatsViewBinding statsDri;
    @NonNull
    public final GeneralStatsViewBinding statsPac;
    @NonNull
    public final GeneralStatsViewBinding statsPas;
    @NonNull
    public final GeneralStatsViewBinding statsPhy;
    @NonNull
    public final GeneralStatsViewBinding statsSho;
    @NonNull
    public final ToolbarAppBinding toolbarApp;
    @Bindable
    protected BaseViewModel mModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sets how many observed fields the
     * subclass tracks. The remaining parameters are assigned to the fields of the same name.
     */
    protected ProfileShareScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, MaterialTextView ballsValue, MaterialButton buttonValidate,
            FrameLayout containerCard, LinearLayoutCompat containerFun, LinearLayoutCompat containerPro,
            MaterialTextView dateLabel, MaterialTextView dateValue, MaterialTextView distanceValue,
            GeneralHexagonShapeViewBinding generalHexagonShapeView, AppCompatImageView itemClubIcon,
            ShapeableImageView itemLogo, MaterialTextView itemName, MaterialTextView passesValue,
            AppCompatImageView shareAppLogo, AppCompatRadioButton shareRadioFun, RadioGroup shareRadioGroup,
            AppCompatRadioButton shareRadioPro, LinearLayoutCompat shareUserInfo, MaterialCardView shareUserName,
            MaterialTextView shootsValue, LinearLayoutCompat statsDate, GeneralStatsViewBinding statsDef,
            GeneralStatsViewBinding statsDri, GeneralStatsViewBinding statsPac,
            GeneralStatsViewBinding statsPas, GeneralStatsViewBinding statsPhy,
            GeneralStatsViewBinding statsSho, ToolbarAppBinding toolbarApp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.ballsValue = ballsValue;
        this.buttonValidate = buttonValidate;
        this.containerCard = containerCard;
        this.containerFun = containerFun;
        this.containerPro = containerPro;
        this.dateLabel = dateLabel;
        this.dateValue = dateValue;
        this.distanceValue = distanceValue;
        this.generalHexagonShapeView = generalHexagonShapeView;
        this.itemClubIcon = itemClubIcon;
        this.itemLogo = itemLogo;
        this.itemName = itemName;
        this.passesValue = passesValue;
        this.shareAppLogo = shareAppLogo;
        this.shareRadioFun = shareRadioFun;
        this.shareRadioGroup = shareRadioGroup;
        this.shareRadioPro = shareRadioPro;
        this.shareUserInfo = shareUserInfo;
        this.shareUserName = shareUserName;
        this.shootsValue = shootsValue;
        this.statsDate = statsDate;
        this.statsDef = statsDef;
        this.statsDri = statsDri;
        this.statsPac = statsPac;
        this.statsPas = statsPas;
        this.statsPhy = statsPhy;
        this.statsSho = statsSho;
        this.toolbarApp = toolbarApp;
    }

    /**
     * Subclasses store the model and schedule a rebind; null is accepted.
     */
    public abstract void setModel(@Nullable BaseViewModel Model);

    /**
     * Returns whatever model was last stored, which is null until one is set.
     */
    @Nullable
    public BaseViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ProfileShareScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form but with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; it inflates R.layout.profile_share_screen into root and attaches the view
     * to it only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static ProfileShareScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ProfileShareScreenBinding>inflateInternal(inflater, R.layout.profile_share_screen, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the returned root view is not attached to anything.
     */
    @NonNull
    public static ProfileShareScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileShareScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passing null as root and false for attaching means layout params from a parent are not
        // applied.
        return ViewDataBinding.<ProfileShareScreenBinding>inflateInternal(inflater, R.layout.profile_share_screen, null, false, bindingComponent);
    }

    /**
     * For a view inflated earlier from this layout; uses the default binding component.
     */
    public static ProfileShareScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileShareScreenBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast relies on the view having come from R.layout.profile_share_screen, which is the
        // layout id passed in.
        return (ProfileShareScreenBinding)bind(bindingComponent, view, R.layout.profile_share_screen);
    }
}
