/*
 * Holds typed references to the views of the session_report_technical_content layout, along with a
 * nullable BaseViewModel slot. Static factories either inflate that layout or attach to a view
 * that already shows it. The views form five parallel rows (ballons, duration, max shot, passes,
 * shots), each made of a value text, a label, a LinearLayoutCompat parent and an image, plus one
 * itemInfo image. A concrete subclass resolves the view references and supplies setModel. Callers
 * get instances only through inflate or bind, which pass R.layout.session_report_technical_content
 * to ViewDataBinding so that the data binding library picks the subclass.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.comp.AppMaterialTextView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SessionReportTechnicalContentBinding extends ViewDataBinding {
  /**
   * Value text of the ballons row. Every view field below is final and assigned once in the
   * constructor, so it cannot be swapped after binding.
   */
  @NonNull
  public final MaterialTextView itemBallons;

  @NonNull
  public final AppMaterialTextView itemBallonsLabel;

  @NonNull
  public final LinearLayoutCompat itemBallonsParent;

  @NonNull
  public final AppCompatImageView itemBallonsRecord;

  @NonNull
  public final MaterialTextView itemDuration;

  @NonNull
  public final AppMaterialTextView itemDurationLabel;

  @NonNull
  public final LinearLayoutCompat itemDurationParent;

  @NonNull
  public final AppCompatImageView itemDurationRecord;

  @NonNull
  public final AppCompatImageView itemInfo;

  @NonNull
  public final MaterialTextView itemMaxShot;

  @NonNull
  public final AppMaterialTextView itemMaxShotLabel;

  @NonNull
  public final LinearLayoutCompat itemMaxShotParent;

  @NonNull
  public final AppCompatImageView itemMaxShotRecord;

  @NonNull
  public final MaterialTextView itemPasses;

  @NonNull
  public final AppMaterialTextView itemPassesLabel;

  @NonNull
  public final LinearLayoutCompat itemPassesParent;

  @NonNull
  public final AppCompatImageView itemPassesRecord;

  @NonNull
  public final MaterialTextView itemShots;

  @NonNull
  public final AppMaterialTextView itemShotsLabel;

  @NonNull
  public final LinearLayoutCompat itemShotsParent;

  @NonNull
  public final AppCompatImageView itemShotsRecord;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * Receives each view already looked up by the subclass, in the order the parameters list them.
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
   */
  protected SessionReportTechnicalContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView itemBallons, AppMaterialTextView itemBallonsLabel,
      LinearLayoutCompat itemBallonsParent, AppCompatImageView itemBallonsRecord,
      MaterialTextView itemDuration, AppMaterialTextView itemDurationLabel,
      LinearLayoutCompat itemDurationParent, AppCompatImageView itemDurationRecord,
      AppCompatImageView itemInfo, MaterialTextView itemMaxShot,
      AppMaterialTextView itemMaxShotLabel, LinearLayoutCompat itemMaxShotParent,
      AppCompatImageView itemMaxShotRecord, MaterialTextView itemPasses,
      AppMaterialTextView itemPassesLabel, LinearLayoutCompat itemPassesParent,
      AppCompatImageView itemPassesRecord, MaterialTextView itemShots,
      AppMaterialTextView itemShotsLabel, LinearLayoutCompat itemShotsParent,
      AppCompatImageView itemShotsRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBallons = itemBallons;
    this.itemBallonsLabel = itemBallonsLabel;
    this.itemBallonsParent = itemBallonsParent;
    this.itemBallonsRecord = itemBallonsRecord;
    this.itemDuration = itemDuration;
    this.itemDurationLabel = itemDurationLabel;
    this.itemDurationParent = itemDurationParent;
    this.itemDurationRecord = itemDurationRecord;
    this.itemInfo = itemInfo;
    this.itemMaxShot = itemMaxShot;
    this.itemMaxShotLabel = itemMaxShotLabel;
    this.itemMaxShotParent = itemMaxShotParent;
    this.itemMaxShotRecord = itemMaxShotRecord;
    this.itemPasses = itemPasses;
    this.itemPassesLabel = itemPassesLabel;
    this.itemPassesParent = itemPassesParent;
    this.itemPassesRecord = itemPassesRecord;
    this.itemShots = itemShots;
    this.itemShotsLabel = itemShotsLabel;
    this.itemShotsParent = itemShotsParent;
    this.itemShotsRecord = itemShotsRecord;
  }

  /**
   * Implemented by the subclass, which decides whether storing the model also schedules a rebind.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  /**
   * Returns the stored model, or null before any call to setModel.
   */
  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates a detached tree with the default binding component, so the caller must attach the
   * root view itself.
   */
  public static SessionReportTechnicalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionReportTechnicalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the view with no parent and no parent layout
    // params.
    return ViewDataBinding.<SessionReportTechnicalContentBinding>inflateInternal(inflater, R.layout.session_report_technical_content, null, false, component);
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated view is added to root; with a
   * null root nothing is attached.
   */
  public static SessionReportTechnicalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionReportTechnicalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SessionReportTechnicalContentBinding>inflateInternal(inflater, R.layout.session_report_technical_content, root, attachToRoot, component);
  }

  /**
   * Binds to a view that already shows this layout, again using the default component.
   */
  public static SessionReportTechnicalContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionReportTechnicalContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is only valid when the view was inflated from session_report_technical_content.
    return (SessionReportTechnicalContentBinding)bind(component, view, R.layout.session_report_technical_content);
  }
}
