/*
 * Declares typed view references and a model slot for a download list-item layout, plus static
 * factories that inflate or bind that layout. Each factory without a component argument fetches
 * the default binding component and delegates to its deprecated counterpart. That counterpart asks
 * ViewDataBinding to inflate or bind coach_download_item and casts the result to this type. A
 * subclass constructor supplies the view references once, and they are final afterwards.
 */
package com.peltania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.comp.AppMaterialTextView;

public abstract class CoachDownloadItemBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView itemAnimation;
    @NonNull
    public final com.mikhaellopez.circularprogressbar.CircularProgressBar itemDownloadProgress;
    @NonNull
    public final AppMaterialTextView itemDownloadProgressInfo;
    @NonNull
    public final android.widget.FrameLayout itemDownloadProgressParent;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView itemPlayerName;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView itemTrackerName;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView itemWarningDisconnected;
    /**
     * Null until the subclass's setModel assigns it; getModel returns the field unchanged.
     */
    @Bindable
    protected BaseViewModel mModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
     * seven views arrive already cast from the subclass's bindings array, in the order the fields
     * are declared.
     */
    protected CoachDownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView itemAnimation
        , com.mikhaellopez.circularprogressbar.CircularProgressBar itemDownloadProgress
        , AppMaterialTextView itemDownloadProgressInfo
        , android.widget.FrameLayout itemDownloadProgressParent
        , com.google.android.material.textview.MaterialTextView itemPlayerName
        , com.google.android.material.textview.MaterialTextView itemTrackerName
        , com.google.android.material.textview.MaterialTextView itemWarningDisconnected
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAnimation = itemAnimation;
        this.itemDownloadProgress = itemDownloadProgress;
        this.itemDownloadProgressInfo = itemDownloadProgressInfo;
        this.itemDownloadProgressParent = itemDownloadProgressParent;
        this.itemPlayerName = itemPlayerName;
        this.itemTrackerName = itemTrackerName;
        this.itemWarningDisconnected = itemWarningDisconnected;
    }
    public abstract void setModel(@Nullable BaseViewModel Model);
    @Nullable
    public BaseViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static CoachDownloadItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; when attachToRoot is true the inflated
        // tree is added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CoachDownloadItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CoachDownloadItemBinding) ViewDataBinding.inflateInternal(inflater, com.peltania.R.layout.coach_download_item, root, attachToRoot, component);
    }
    @NonNull
    public static CoachDownloadItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout parameters are
        // applied and the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CoachDownloadItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (CoachDownloadItemBinding) ViewDataBinding.inflateInternal(inflater, com.peltania.R.layout.coach_download_item, null, false, component);
    }
    @NonNull
    public static CoachDownloadItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CoachDownloadItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout; the cast fails if the
        // view came from another layout.
        return (CoachDownloadItemBinding)bind(component, view, com.peltania.R.layout.coach_download_item);
    }
}
