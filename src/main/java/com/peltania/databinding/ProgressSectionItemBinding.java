/*
 * Typed handle for the progress_section_item layout, exposing its image view, its text view and
 * the current BaseViewModel. The inflate overloads all route to inflateInternal with that layout.
 * bind attaches to an already inflated view, and the concrete subclass provides setModel.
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
public abstract class ProgressSectionItemBinding extends ViewDataBinding {
  /**
   * Both view fields are final, non-null, and assigned once from what the subclass located.
   */
  @NonNull
  public final ShapeableImageView itemImage;

  @NonNull
  public final MaterialTextView itemTxt;

  /**
   * Holds the last model given to setModel, and getModel returns it as is. It is null until one is
   * set.
   */
  @Bindable
  protected BaseViewModel mModel;

  protected ProgressSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemImage, MaterialTextView itemTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemTxt = itemTxt;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ProgressSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root serves only for layout parameters and the item view comes
    // back unattached.
    return ViewDataBinding.<ProgressSectionItemBinding>inflateInternal(inflater, R.layout.progress_section_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card gets no parent layout parameters and is not attached.
    return ViewDataBinding.<ProgressSectionItemBinding>inflateInternal(inflater, R.layout.progress_section_item, null, false, component);
  }

  public static ProgressSectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from progress_section_item, narrowed to this type.
    return (ProgressSectionItemBinding)bind(component, view, R.layout.progress_section_item);
  }
}
