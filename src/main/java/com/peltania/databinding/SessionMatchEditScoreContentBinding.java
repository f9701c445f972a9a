/*
 * Binding class for the session_match_edit_score_content layout, exposing the two team score text
 * fields and a nullable BaseViewModel. The inflate overloads all end in
 * ViewDataBinding.inflateInternal for this layout id. The bind overloads cast the library's
 * binding for a view that already exists. Overloads that take no component fetch DataBindingUtil's
 * default one and delegate. The model is stored in mModel by a subclass's setModel and read back
 * through getModel.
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
import com.google.android.material.textfield.TextInputEditText;

public abstract class SessionMatchEditScoreContentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText itemTeam1Score;

  @NonNull
  public final TextInputEditText itemTeam2Score;

  @Bindable
  protected BaseViewModel mModel;

  protected SessionMatchEditScoreContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText itemTeam1Score, TextInputEditText itemTeam2Score) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTeam1Score = itemTeam1Score;
    this.itemTeam2Score = itemTeam2Score;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SessionMatchEditScoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call before delegating to the overload that takes
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionMatchEditScoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added into root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<SessionMatchEditScoreContentBinding>inflateInternal(inflater, R.layout.session_match_edit_score_content, root, attachToRoot, component);
  }

  @NonNull
  public static SessionMatchEditScoreContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionMatchEditScoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the caller places the returned root view itself.
    return ViewDataBinding.<SessionMatchEditScoreContentBinding>inflateInternal(inflater, R.layout.session_match_edit_score_content, null, false, component);
  }

  @NonNull
  public static SessionMatchEditScoreContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionMatchEditScoreContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result the library returns for this layout id on the view is cast to the score binding
    // type.
    return (SessionMatchEditScoreContentBinding)bind(component, view, R.layout.session_match_edit_score_content);
  }
}
