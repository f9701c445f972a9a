/*
 * Gives typed access to the progress_title_block layout's two views, an image and a text view, and
 * holds a model slot that a concrete subclass fills in. Every static inflate and bind factory ends
 * in ViewDataBinding.inflateInternal or the library bind, keyed on R.layout.progress_title_block,
 * and the runtime builds the matching binding object from that id. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent(). Callers inflate or bind first and call setModel
 * afterwards. getModel returns the last model stored, or null before any.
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

@SuppressWarnings("unchecked")
public abstract class ProgressTitleBlockBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass looked up by id, so it is never
   * reassigned afterwards.
   */
  @NonNull
  public final ShapeableImageView itemImage;

  @NonNull
  public final MaterialTextView itemTxt;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * The subclass passes how many observable fields it watches and the views it already looked up,
   * so this constructor does no view lookup of its own.
   */
  protected ProgressTitleBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemImage, MaterialTextView itemTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemTxt = itemTxt;
  }

  /**
   * Abstract so each concrete binding decides whether storing a model also schedules a rebind.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ProgressTitleBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressTitleBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding; with attachToRoot false, root
    // supplies only layout parameters.
    return ViewDataBinding.<ProgressTitleBlockBinding>inflateInternal(inflater, R.layout.progress_title_block, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressTitleBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressTitleBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ProgressTitleBlockBinding>inflateInternal(inflater, R.layout.progress_title_block, null, false, component);
  }

  public static ProgressTitleBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressTitleBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from progress_title_block, because the library picks
    // the binding class by that layout id.
    return (ProgressTitleBlockBinding)bind(component, view, R.layout.progress_title_block);
  }
}
