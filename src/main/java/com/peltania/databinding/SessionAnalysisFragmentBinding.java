/*
 * Exposes the session_analysis_fragment layout as typed fields: a chart background image, six
 * progress bars, four text views and a RadarChart, all beneath a LinearLayoutCompat root. inflate
 * builds the view tree and calls bind, which looks up those twelve children one after another by
 * ID. Binding succeeds only when every child is found; the first missing ID stops the search and
 * is reported in a NullPointerException. Once built, the object only holds references and does no
 * updates of its own.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.material.textview.MaterialTextView;

public final class SessionAnalysisFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * An image placed behind the chart; it is bound like the rest and is equally required.
   */
  @NonNull
  public final AppCompatImageView itemChartBg;

  /**
   * Six ProgressBar fields follow, one per ID from item_collective to item_offensive, and bind
   * checks them in that alphabetical ID order.
   */
  @NonNull
  public final ProgressBar itemCollective;

  @NonNull
  public final ProgressBar itemDefensive;

  @NonNull
  public final ProgressBar itemEnduring;

  @NonNull
  public final ProgressBar itemExplosive;

  @NonNull
  public final ProgressBar itemIndividual;

  @NonNull
  public final ProgressBar itemOffensive;

  /**
   * The player text fields are declared and looked up in the order one, three, two, so a layout
   * missing both item_player_two and item_player_three reports item_player_three.
   */
  @NonNull
  public final MaterialTextView itemPlayerOne;

  @NonNull
  public final MaterialTextView itemPlayerThree;

  @NonNull
  public final MaterialTextView itemPlayerTwo;

  @NonNull
  public final MaterialTextView itemSessionCoach;

  /**
   * The radar chart view bound under item_style_chart; this class only stores it and sets no data
   * on it.
   */
  @NonNull
  public final RadarChart itemStyleChart;

  /**
   * Takes thirteen views, the root plus twelve children, and its parameter order must match the
   * call at the end of bind.
   */
  private SessionAnalysisFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemChartBg, @NonNull ProgressBar itemCollective,
      @NonNull ProgressBar itemDefensive, @NonNull ProgressBar itemEnduring,
      @NonNull ProgressBar itemExplosive, @NonNull ProgressBar itemIndividual,
      @NonNull ProgressBar itemOffensive, @NonNull MaterialTextView itemPlayerOne,
      @NonNull MaterialTextView itemPlayerThree, @NonNull MaterialTextView itemPlayerTwo,
      @NonNull MaterialTextView itemSessionCoach, @NonNull RadarChart itemStyleChart) {
    this.rootView = rootView;
    this.itemChartBg = itemChartBg;
    this.itemCollective = itemCollective;
    this.itemDefensive = itemDefensive;
    this.itemEnduring = itemEnduring;
    this.itemExplosive = itemExplosive;
    this.itemIndividual = itemIndividual;
    this.itemOffensive = itemOffensive;
    this.itemPlayerOne = itemPlayerOne;
    this.itemPlayerThree = itemPlayerThree;
    this.itemPlayerTwo = itemPlayerTwo;
    this.itemSessionCoach = itemSessionCoach;
    this.itemStyleChart = itemStyleChart;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attaching is handled separately.
    View root = inflater.inflate(R.layout.session_analysis_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionAnalysisFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a break id names exactly the child that failed,
    // and nothing after that point is looked up.
    missingId: {
      id = R.id.item_chart_bg;
      AppCompatImageView itemChartBg = ViewBindings.findChildViewById(rootView, id);
      if (itemChartBg == null) {
        break missingId;
      }

      id = R.id.item_collective;
      ProgressBar itemCollective = ViewBindings.findChildViewById(rootView, id);
      if (itemCollective == null) {
        break missingId;
      }

      id = R.id.item_defensive;
      ProgressBar itemDefensive = ViewBindings.findChildViewById(rootView, id);
      if (itemDefensive == null) {
        break missingId;
      }

      id = R.id.item_enduring;
      ProgressBar itemEnduring = ViewBindings.findChildViewById(rootView, id);
      if (itemEnduring == null) {
        break missingId;
      }

      id = R.id.item_explosive;
      ProgressBar itemExplosive = ViewBindings.findChildViewById(rootView, id);
      if (itemExplosive == null) {
        break missingId;
      }

      id = R.id.item_individual;
      ProgressBar itemIndividual = ViewBindings.findChildViewById(rootView, id);
      if (itemIndividual == null) {
        break missingId;
      }

      id = R.id.item_offensive;
      ProgressBar itemOffensive = ViewBindings.findChildViewById(rootView, id);
      if (itemOffensive == null) {
        break missingId;
      }

      id = R.id.item_player_one;
      MaterialTextView itemPlayerOne = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayerOne == null) {
        break missingId;
      }

      id = R.id.item_player_three;
      MaterialTextView itemPlayerThree = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayerThree == null) {
        break missingId;
      }

      id = R.id.item_player_two;
      MaterialTextView itemPlayerTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayerTwo == null) {
        break missingId;
      }

      id = R.id.item_session_coach;
      MaterialTextView itemSessionCoach = ViewBindings.findChildViewById(rootView, id);
      if (itemSessionCoach == null) {
        break missingId;
      }

      id = R.id.item_style_chart;
      RadarChart itemStyleChart = ViewBindings.findChildViewById(rootView, id);
      if (itemStyleChart == null) {
        break missingId;
      }

      // The arguments must keep the constructor's order: the six ProgressBar and four
      // MaterialTextView parameters share types, so a swap would still compile and bind the wrong
      // views.
      return new SessionAnalysisFragmentBinding((LinearLayoutCompat) rootView, itemChartBg,
          itemCollective, itemDefensive, itemEnduring, itemExplosive, itemIndividual, itemOffensive,
          itemPlayerOne, itemPlayerThree, itemPlayerTwo, itemSessionCoach, itemStyleChart);
    }
    // Runs only after a break, using the id of the failed lookup to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
