/*
 * Gives typed access to the views of scan_fragment: an app bar, a recycler view, a rescan button,
 * an AppCompatImageView named scanBluetoothCircle, a progress bar, a help link with its icon and
 * text, title and searching texts, and the included logo toolbar as a nested
 * ToolbarAppLogoBinding, plus a nullable BaseViewModel variable. Each inflate and bind factory
 * passes R.layout.scan_fragment to ViewDataBinding, where a concrete subclass supplies the views
 * through the protected constructor. setModel is abstract here; getModel reads the shared mModel
 * field.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ScanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final MaterialButton itemRescan;

  @NonNull
  public final AppCompatImageView scanBluetoothCircle;

  @NonNull
  public final ImageView scanHelpIcon;

  /**
   * A LinearLayout, not a text view; the help icon and the help text are separate fields.
   */
  @NonNull
  public final LinearLayout scanHelpLink;

  @NonNull
  public final MaterialTextView scanHelpText;

  @NonNull
  public final ProgressBar scanLoader;

  @NonNull
  public final MaterialTextView scanSearching;

  @NonNull
  public final MaterialTextView scanTitle;

  /**
   * A nested binding object; the logo toolbar's own views are reached through it, not through this
   * class.
   */
  @NonNull
  public final ToolbarAppLogoBinding toolbarAppLogo;

  /**
   * Protected so the subclass's setModel can store it; null until a model is set.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Eleven view arguments, three of them MaterialTextView; since those share a type, a misordered
   * call would still compile, so match them by name.
   */
  protected ScanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView itemRecyclerView, MaterialButton itemRescan,
      AppCompatImageView scanBluetoothCircle, ImageView scanHelpIcon, LinearLayout scanHelpLink,
      MaterialTextView scanHelpText, ProgressBar scanLoader, MaterialTextView scanSearching,
      MaterialTextView scanTitle, ToolbarAppLogoBinding toolbarAppLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.itemRecyclerView = itemRecyclerView;
    this.itemRescan = itemRescan;
    this.scanBluetoothCircle = scanBluetoothCircle;
    this.scanHelpIcon = scanHelpIcon;
    this.scanHelpLink = scanHelpLink;
    this.scanHelpText = scanHelpText;
    this.scanLoader = scanLoader;
    this.scanSearching = scanSearching;
    this.scanTitle = scanTitle;
    this.toolbarAppLogo = toolbarAppLogo;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned detached, and root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<ScanFragmentBinding>inflateInternal(inflater, R.layout.scan_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller adds the view where it belongs.
    return ViewDataBinding.<ScanFragmentBinding>inflateInternal(inflater, R.layout.scan_fragment, null, false, component);
  }

  public static ScanFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated scan_fragment layout.
    return (ScanFragmentBinding)bind(component, view, R.layout.scan_fragment);
  }
}
