/*
 * Exposes the views of the session_report_physical_content layout as typed final fields, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. The views form five named groups (activity, distance, max sprint, race, sprints). Each
 * group has a LinearLayoutCompat container, an AppMaterialTextView label, a MaterialTextView value
 * and an AppCompatImageView record, and one info image stands alone. A subclass resolves the views
 * and passes them to the constructor, and it implements setModel to write the shared mModel field
 * that getModel reads.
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

public abstract class SessionReportPhysicalContentBinding extends ViewDataBinding {
  /**
   * Fields match up by name prefix: the Parent, Label, plain and Record fields with the same
   * prefix belong to one group.
   */
  @NonNull
  public final MaterialTextView itemActivity;

  @NonNull
  public final AppMaterialTextView itemActivityLabel;

  @NonNull
  public final LinearLayoutCompat itemActivityParent;

  @NonNull
  public final AppCompatImageView itemActivityRecord;

  @NonNull
  public final MaterialTextView itemDistance;

  @NonNull
  public final AppMaterialTextView itemDistanceLabel;

  @NonNull
  public final LinearLayoutCompat itemDistanceParent;

  @NonNull
  public final AppCompatImageView itemDistanceRecord;

  /**
   * The only image field that does not share a prefix with one of the five groups.
   */
  @NonNull
  public final AppCompatImageView itemInfo;

  @NonNull
  public final MaterialTextView itemMaxSprint;

  @NonNull
  public final AppMaterialTextView itemMaxSprintLabel;

  @NonNull
  public final LinearLayoutCompat itemMaxSprintParent;

  @NonNull
  public final AppCompatImageView itemMaxSprintRecord;

  @NonNull
  public final MaterialTextView itemRace;

  @NonNull
  public final AppMaterialTextView itemRaceLabel;

  @NonNull
  public final LinearLayoutCompat itemRaceParent;

  @NonNull
  public final AppCompatImageView itemRaceRecord;

  @NonNull
  public final MaterialTextView itemSprints;

  @NonNull
  public final AppMaterialTextView itemSprintsLabel;

  @NonNull
  public final LinearLayoutCompat itemSprintsParent;

  @NonNull
  public final AppCompatImageView itemSprintsRecord;

  /**
   * This field is declared here but written only by the subclass's setModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Views must arrive in exactly this parameter order. Many parameters share a type, so swapping
   * two of the same type would still compile and would silently store the wrong view in a field.
   */
  protected SessionReportPhysicalContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView itemActivity, AppMaterialTextView itemActivityLabel,
      LinearLayoutCompat itemActivityParent, AppCompatImageView itemActivityRecord,
      MaterialTextView itemDistance, AppMaterialTextView itemDistanceLabel,
      LinearLayoutCompat itemDistanceParent, AppCompatImageView itemDistanceRecord,
      AppCompatImageView itemInfo, MaterialTextView itemMaxSprint,
      AppMaterialTextView itemMaxSprintLabel, LinearLayoutCompat itemMaxSprintParent,
      AppCompatImageView itemMaxSprintRecord, MaterialTextView itemRace,
      AppMaterialTextView itemRaceLabel, LinearLayoutCompat itemRaceParent,
      AppCompatImageView itemRaceRecord, MaterialTextView itemSprints,
      AppMaterialTextView itemSprintsLabel, LinearLayoutCompat itemSprintsParent,
      AppCompatImageView itemSprintsRecord) {
    // _localFieldCount is the number of observable fields the base class should track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemActivity = itemActivity;
    this.itemActivityLabel = itemActivityLabel;
    this.itemActivityParent = itemActivityParent;
    this.itemActivityRecord = itemActivityRecord;
    this.itemDistance = itemDistance;
    this.itemDistanceLabel = itemDistanceLabel;
    this.itemDistanceParent = itemDistanceParent;
    this.itemDistanceRecord = itemDistanceRecord;
    this.itemInfo = itemInfo;
    this.itemMaxSprint = itemMaxSprint;
    this.itemMaxSprintLabel = itemMaxSprintLabel;
    this.itemMaxSprintParent = itemMaxSprintParent;
    this.itemMaxSprintRecord = itemMaxSprintRecord;
    this.itemRace = itemRace;
    this.itemRaceLabel = itemRaceLabel;
    this.itemRaceParent = itemRaceParent;
    this.itemRaceRecord = itemRaceRecord;
    this.itemSprints = itemSprints;
    this.itemSprintsLabel = itemSprintsLabel;
    this.itemSprintsParent = itemSprintsParent;
    this.itemSprintsRecord = itemSprintsRecord;
  }

  /**
   * The concrete subclass implements this by assigning mModel.
   */
  public abstract void setModel(@Nullable BaseViewModel Model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  /**
   * Fills in DataBindingUtil's default component and defers to the four-argument overload.
   */
  @NonNull
  public static SessionReportPhysicalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionReportPhysicalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching to it only when attachToRoot is true, and returns
    // the binding typed as this class.
    return ViewDataBinding.<SessionReportPhysicalContentBinding>inflateInternal(inflater, R.layout.session_report_physical_content, root, attachToRoot, component);
  }

  @NonNull
  public static SessionReportPhysicalContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionReportPhysicalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SessionReportPhysicalContentBinding>inflateInternal(inflater, R.layout.session_report_physical_content, null, false, component);
  }

  @NonNull
  public static SessionReportPhysicalContentBinding bind(@NonNull View view) {
    // Uses the default component, for callers that hold a view inflated from this layout but no
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionReportPhysicalContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the view against this layout's id and casts the result to this
    // type.
    return (SessionReportPhysicalContentBinding)bind(component, view, R.layout.session_report_physical_content);
  }
}
