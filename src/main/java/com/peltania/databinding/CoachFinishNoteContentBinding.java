/*
 * Declares the binding type for a note layout with one message text view and an optional
 * BaseViewModel. Its static inflate and bind factories resolve the default component when none is
 * given. They cast what ViewDataBinding returns for coach_finish_note_content to this type. The
 * subclass supplies the view and defines how setModel reacts.
 */
package com.peltania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.gui.base.model.BaseViewModel;

public abstract class CoachFinishNoteContentBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textview.MaterialTextView itemMessage;
    /**
     * Null until a subclass's setModel runs; getModel returns this field directly.
     */
    @Bindable
    protected BaseViewModel mModel;

    protected CoachFinishNoteContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView itemMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemMessage = itemMessage;
    }
    public abstract void setModel(@Nullable BaseViewModel Model);
    @Nullable
    public BaseViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static CoachFinishNoteContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With a null root, LayoutInflater attaches nothing even when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CoachFinishNoteContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CoachFinishNoteContentBinding) ViewDataBinding.inflateInternal(inflater, com.peltania.R.layout.coach_finish_note_content, root, attachToRoot, component);
    }
    @NonNull
    public static CoachFinishNoteContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CoachFinishNoteContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, leaving the caller to add the root view.
        return (CoachFinishNoteContentBinding) ViewDataBinding.inflateInternal(inflater, com.peltania.R.layout.coach_finish_note_content, null, false, component);
    }
    @NonNull
    public static CoachFinishNoteContentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CoachFinishNoteContentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from this layout, then casts it; a
        // view from another layout fails the cast.
        return (CoachFinishNoteContentBinding)bind(component, view, com.peltania.R.layout.coach_finish_note_content);
    }
}
