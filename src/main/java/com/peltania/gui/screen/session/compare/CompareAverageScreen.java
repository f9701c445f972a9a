/*
 * Compares one session against a second session returned by a comparison-average request, showing
 * the first session's date and a row per statistic with the higher value of each pair highlighted.
 * openScreen passes the session details as an extra and onBundle reads them; onScreenReady then
 * calls addGetData, which requests the comparison by session id, moves the session with that id to
 * the front, and fills the screen only when at least two sessions come back. A loading indicator
 * is shown from the start of the request until it is done.
 */
package com.peltania.gui.screen.session.compare;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.databinding.CompareAverageScreenBinding;
import com.peltania.databinding.CompareItemBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.Session;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.SessionResponse;
import com.peltania.logic.models.local.StatsComparedItem;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetGameComparisonAverageObs;
import com.peltania.utils.bridge.ActivityBridge;
import com.peltania.utils.metric.AppMetricUtils;
import com.google.android.material.textview.MaterialTextView;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

public class CompareAverageScreen extends BaseScreen<CompareAverageScreenBinding, BaseViewModel> {
  /**
   * addGetData reads its id, so it needs the extra set by openScreen.
   */
  private SessionDetails sessionDetails;

  public static void openScreen(SessionDetails sessionDetails) {
    Intent intent = new Intent(getIntentContext(), CompareAverageScreen.class);
    getIntentContext().startActivity(
        new ActivityBridge.Builder(getIntentContext(), intent)
            .addExtra("EXTRA_SESSION_DETAILS", sessionDetails)
            .build().get());
  }

  @Override
  protected void onBundle(Bundle bundle) {
    if (bundle != null) {
      sessionDetails = bundle.getParcelable("EXTRA_SESSION_DETAILS");
    }
  }

  @Override
  protected CompareAverageScreenBinding getView(LayoutInflater inflater) {
    return CompareAverageScreenBinding.inflate(inflater);
  }

  @Override
  protected BaseViewModel getViewModel(LifecycleOwner owner) {
    return new BaseViewModel(owner);
  }

  @Override
  protected void onScreenReady(CompareAverageScreenBinding binding, BaseViewModel baseViewModel) {
    addActionBar(binding.toolbarApp.toolbar, "");
    addGetData(binding, sessionDetails);
  }

  private void addGetData(CompareAverageScreenBinding binding, SessionDetails sessionDetails) {
    new GetGameComparisonAverageObs(sessionDetails.getId(), new BaseObs.BaseObsCallback<SessionResponse>() {
      @Override
      public void onStart() {
        onShowLoad();
      }

      @Override
      public void onDone() {
        onHideLoad();
      }

      @Override
      public void onSuccess(SessionResponse response) {
        // Null results are treated as an empty list, which gives fewer than two sessions, so
        // nothing is filled in.
        List<Session> results= response.getResults() != null ? response.getResults() : new ArrayList<>();
        int id1=sessionDetails.getId();
        // The comparator puts the entry whose id equals the viewed session's id first and treats
        // all other pairs as equal; the ordered stream keeps their original order. For example,
        // ids [7, 12] viewing session 12 become [12, 7].
        List<Session> sessions = results.stream()
            .filter(Objects::nonNull)
            .sorted((obj1, obj2) -> {
              if (obj1.getId() == id1) {
                return -1;
              }
              else if (obj2.getId() == id1) {
                return 1;
              }
              return 0;
            })
            .collect(Collectors.toList());
        // The first entry is the viewed session and the second is the one it is compared with;
        // extra entries are ignored. The info block is only made visible when both exist.
        if (sessions.size() >= 2) {
          addDates(binding, sessions.get(0));
          addStatsData(binding, sessions.get(0), sessions.get(1));
          binding.itemInfo.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        AppErrorManager.getInstance().errorManager(throwable);
      }
    }).start(getOwner());
  }

  private void addDates(CompareAverageScreenBinding binding, Session session) {
    if (session != null) {
      // The pattern is fixed as day, month, four-digit year whatever the locale; a missing start
      // date shows "-".
      SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
      binding.itemDate.setText(session.getStartDate() != null ? dateFormat.format(session.getStartDate()) : "-");
    }
  }

  private void addStatsData(CompareAverageScreenBinding binding, Session session1, Session session2) {
    if (session1 != null && session2 != null) {
      // Rows appear in this order. Activity is scaled by 100 and rounded, so 0.634 becomes 63;
      // balls touched is passes plus shots, so 12 passes and 3 shots give 15.
      List<StatsComparedItem> data = Arrays.asList(
          new StatsComparedItem(getString(R.string.txt_duration), session1.getDuration(), session2.getDuration()),
          new StatsComparedItem(getString(R.string.txt_distance), session1.getDistance(), session2.getDistance()),
          new StatsComparedItem(getString(R.string.txt_max_sprint), session1.getSprintSpeed(), session2.getSprintSpeed()),
          new StatsComparedItem(getString(R.string.txt_sprints), session1.getSprintCount(), session2.getSprintCount()),
          new StatsComparedItem(getString(R.string.txt_activity), Math.round(session1.getActivity() * 100.0), Math.round(session2.getActivity() * 100.0)),
          new StatsComparedItem(getString(R.string.txt_race), session1.getTimeRunning(), session2.getTimeRunning()),
          new StatsComparedItem(getString(R.string.txt_balls_touched), session1.getPassCount() + session1.getShotCount(), session2.getPassCount() + session2.getShotCount()),
          new StatsComparedItem(getString(R.string.txt_passes), session1.getPassCount(), session2.getPassCount()),
          new StatsComparedItem(getString(R.string.txt_shoots), session1.getShotCount(), session2.getShotCount()),
          new StatsComparedItem(getString(R.string.txt_max_shoot), session1.getShotSpeed(), session2.getShotSpeed()),
          new StatsComparedItem(getString(R.string.txt_possession), session1.getTimeWithBall(), session2.getTimeWithBall()));
      // Formatters are looked up by the row's label text, so the keys must be the exact strings
      // used when building the rows. Rows with no formatter fall back to a whole number.
      Map<String, Function<Double, String>> editValues = new HashMap<String, Function<Double, String>>() {
        {
          put(getString(R.string.txt_duration), (value) -> {
            // A null value is shown as zero. Seconds are computed but dropped from the result:
            // 3725 seconds shows as "1h02".
            int intValue = value != null ? value.intValue() : 0;
            int sessionDurationHours = intValue / 3600;
            int sessionDurationMins = (intValue % 3600) / 60;
            int sessionDurationSecs = intValue % 60;
            return String.format(Locale.getDefault(), "%dh%02d", sessionDurationHours, sessionDurationMins);
          });
          put(getString(R.string.txt_distance), (value) -> AppMetricUtils.getConvertedDistanceWithoutUnit(value));
          // Multiplying by 3.6 turns metres per second into km/h, the unit shown next to it: 8.5
          // becomes "30.6".
          put(getString(R.string.txt_max_sprint), (value) -> String.format(Locale.getDefault(), "%.1f", value * 3.6));
          put(getString(R.string.txt_max_shoot), (value) -> String.format(Locale.getDefault(), "%.1f", value * 3.6));
          // The value is already scaled to a percentage when the row is built, so 63 shows as
          // "63%".
          put(getString(R.string.txt_activity), (value) -> String.format(Locale.getDefault(), "%.0f%%", value));
          // Hours appear only when non-zero: 3725 seconds shows as 1:02'05" and 125 seconds as
          // 2'05".
          put(getString(R.string.txt_race), (value) -> {
            int intValue = value != null ? value.intValue() : 0;
            int sessionDurationHours = intValue / 3600;
            int sessionDurationMins = (intValue % 3600) / 60;
            int sessionDurationSecs = intValue % 60;
            if (sessionDurationHours > 0) {
              return String.format(Locale.getDefault(), "%d:%02d'%02d\"", sessionDurationHours, sessionDurationMins, sessionDurationSecs);
            }
            else {
              return String.format(Locale.getDefault(), "%d'%02d\"", sessionDurationMins, sessionDurationSecs);
            }
          });
          // Same layout as the running time, so 125 seconds of possession shows as 2'05".
          put(getString(R.string.txt_possession), (value) -> {
            int intValue = value != null ? value.intValue() : 0;
            int sessionDurationHours = intValue / 3600;
            int sessionDurationMins = (intValue % 3600) / 60;
            int sessionDurationSecs = intValue % 60;
            if (sessionDurationHours > 0) {
              return String.format(Locale.getDefault(), "%d:%02d'%02d\"", sessionDurationHours, sessionDurationMins, sessionDurationSecs);
            }
            else {
              return String.format(Locale.getDefault(), "%d'%02d\"", sessionDurationMins, sessionDurationSecs);
            }
          });
        }
      };
      // Rows are rebuilt from scratch so a repeated call does not stack duplicates.
      binding.itemStats.removeAllViews();
      for (StatsComparedItem item : data) {
        CompareItemBinding itemBinding = CompareItemBinding.inflate(getLayoutInflater(), binding.itemStats, false);
        String label = item.getItemLabel();
        itemBinding.label.setText(label);
        Function<Double, String> editFunction = editValues.get(label);
        String value1 = editFunction != null ? editFunction.apply(item.getItemValue1()) : String.format(Locale.getDefault(), "%.0f", item.getItemValue1());
        itemBinding.value1.setText(value1);
        String value2 = editFunction != null ? editFunction.apply(item.getItemValue2()) : String.format(Locale.getDefault(), "%.0f", item.getItemValue2());
        itemBinding.value2.setText(value2);
        // The winner is decided on the raw values, not the formatted text, so 30.64 against 30.61
        // both read "30.6" yet the first is still highlighted.
        double itemValue1 = item.getItemValue1();
        double itemValue2 = item.getItemValue2();
        // Only distance and the two speed rows show unit labels; every other row hides them.
        if (label.equals(getString(R.string.txt_distance))) {
          itemBinding.value1Unit.setText(AppMetricUtils.getConvertedDistanceUnit());
          itemBinding.value2Unit.setText(AppMetricUtils.getConvertedDistanceUnit());
          itemBinding.value1Unit.setVisibility(View.VISIBLE);
          itemBinding.value2Unit.setVisibility(View.VISIBLE);
        }
        else if (label.equals(getString(R.string.txt_max_sprint))) {
          itemBinding.value1Unit.setText(getString(R.string.unit_km_hour));
          itemBinding.value2Unit.setText(getString(R.string.unit_km_hour));
          itemBinding.value1Unit.setVisibility(View.VISIBLE);
          itemBinding.value2Unit.setVisibility(View.VISIBLE);
        }
        else if (label.equals(getString(R.string.txt_max_shoot))) {
          itemBinding.value1Unit.setText(getString(R.string.unit_km_hour));
          itemBinding.value2Unit.setText(getString(R.string.unit_km_hour));
          itemBinding.value1Unit.setVisibility(View.VISIBLE);
          itemBinding.value2Unit.setVisibility(View.VISIBLE);
        }
        else {
          itemBinding.value1Unit.setVisibility(View.GONE);
          itemBinding.value2Unit.setVisibility(View.GONE);
        }
        // The higher value gets the gradient and a bullet on the side facing the other value, and
        // the lower one is drawn white; on a tie both are white.
        if (itemValue1 > itemValue2) {
          applyGradientToTextView(itemBinding.value1);
          itemBinding.value1.setText(MessageFormat.format("{0} \u2022", itemBinding.value1.getText().toString()));
          itemBinding.value2.setTextColor(Color.WHITE);
        }
        else if (itemValue2 > itemValue1) {
          itemBinding.value1.setTextColor(Color.WHITE);
          applyGradientToTextView(itemBinding.value2);
          itemBinding.value2.setText(MessageFormat.format("\u2022 {0}", itemBinding.value2.getText().toString()));
        }
        else {
          itemBinding.value1.setTextColor(Color.WHITE);
          itemBinding.value2.setTextColor(Color.WHITE);
        }
        binding.itemStats.addView(itemBinding.getRoot());
      }
    }
  }

  /**
   * Paints the text with a vertical gold gradient running from the top of the view down to one
   * text-size of height. CLAMP repeats the edge colour past that height, and the shader takes over
   * from the text colour while drawing.
   */
  private void applyGradientToTextView(MaterialTextView textView) {
    // Define the gradient colors
    int[] colors = new int[] {
        Color.parseColor("#F3C541"), // Top color
        Color.parseColor("#FFEDBB"), // Center color
        Color.parseColor("#F3C541")  // Bottom color
    };
    // Create a vertical shader for the gradient
    LinearGradient gradient = new LinearGradient(
        0, 0, 0, textView.getTextSize(), // Start and end positions of the gradient
        colors,                          // The gradient colors
        null,                            // Positions of the colors (null means evenly distributed)
        Shader.TileMode.CLAMP            // How to handle the shader when it exceeds bounds
    );
    // Apply the shader to the text paint
    textView.getPaint().setShader(gradient);
    // Forces a redraw so the new shader is used right away.
    textView.invalidate();
  }

}
