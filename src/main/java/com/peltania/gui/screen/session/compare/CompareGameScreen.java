/*
 * Shows a side-by-side comparison of two game sessions: the one passed in and the one picked to
 * compare against it. openScreen puts both into intent extras, onBundle reads them back into the
 * two fields, and onScreenReady sets up the toolbar and calls addGetData, which requests both
 * sessions by a comma-joined pair of ids. On success the selected session is put first.
 * addSessionDates then fills the two date labels and wires the picker that restarts the whole
 * request. addStatsData builds one row per statistic, formats each value and marks the larger side
 * with a gradient and a dot.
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
import com.peltania.databinding.CompareGameScreenBinding;
import com.peltania.databinding.CompareItemBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.fragments.session.compare.control.SessionCompareControl;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.LookupComparison;
import com.peltania.logic.models.Session;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.SessionResponse;
import com.peltania.logic.models.local.StatsComparedItem;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetGameComparisonObs;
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

public class CompareGameScreen extends BaseScreen<CompareGameScreenBinding, BaseViewModel> {


    /**
     * Both fields are set only in onBundle from the launch extras, and they stay null if the
     * screen starts without extras.
     */
    private SessionDetails sessionDetails;
    private LookupComparison comparison;


    /**
     * The extra keys written here must match the ones onBundle reads; both sessions travel as
     * parcelables through ActivityBridge.
     */
    public static void openScreen(SessionDetails details, LookupComparison comparison) {
        Intent screen = new Intent(BaseScreen.getIntentContext(), CompareGameScreen.class);
        ActivityBridge.Builder builder = new ActivityBridge.Builder(getIntentContext(), screen);
        getIntentContext().startActivity(builder.addExtra("EXTRA_SESSION_DETAILS", details)
                .addExtra("EXTRA_COMPARISON", comparison)
                .build()
                .get());
    }

    @Override
    protected void onBundle(Bundle extras) {
        if (extras != null) {
            sessionDetails = extras.getParcelable("EXTRA_SESSION_DETAILS");
            comparison = extras.getParcelable("EXTRA_COMPARISON");
        }
    }

    @Override
    protected CompareGameScreenBinding getView(LayoutInflater layoutInflater) {
        return CompareGameScreenBinding.inflate(layoutInflater);

    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner lifecycleOwner) {
        return new BaseViewModel(lifecycleOwner);
    }

    /**
     * onBundle has to run before this, because addGetData reads the two fields it fills.
     */
    @Override
    protected void onScreenReady(CompareGameScreenBinding binding, BaseViewModel viewModel) {
        addActionBar(binding.toolbarApp.toolbar, "");
        addGetData(binding, sessionDetails, comparison);
    }


    private void addGetData(CompareGameScreenBinding binding, SessionDetails sessionDetails, LookupComparison comparison) {
        // The server gets both ids in one string, so session 12 compared with session 34 sends
        // "12,34".
        String ids = sessionDetails.getId() + "," + comparison.getId();
        new GetGameComparisonObs(ids, new BaseObs.BaseObsCallback<SessionResponse>() {
            @Override
            public void onStart() {
                CompareGameScreen.this.onShowLoad();
            }

            @Override
            public void onDone() {
                CompareGameScreen.this.onHideLoad();
                // The picker is re-enabled after every finished request, which undoes the disable
                // set in the picker callback before a reload.
                binding.itemDateCompared.setEnabled(true);
            }

            @Override
            public void onSuccess(SessionResponse data) {
                // This reads the method's parameter, not the field, so after a re-pick the newly
                // chosen session is the one moved to the front.
                int selectedId = sessionDetails.getId();
                // The selected session is placed first
                List<Session> list = (data.getResults() != null ? data.getResults() : new ArrayList<Session>()).stream().filter(Objects::nonNull).sorted((o1, o2) -> {
                    if (o1.getId() == selectedId) {
                        return -1;
                    }
                    if (o2.getId() == selectedId) {
                        return 1;
                    }
                    return 0;
                }).toList();

                // With fewer than two sessions, nothing is drawn; after a re-pick the rows stay
                // empty and the dates stay "-".
                if (list.size() >= 2) {
                    addSessionDates(binding, sessionDetails, list.get(0), list.get(1));
                    addStatsData(binding, list.get(0), list.get(1));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Request errors are handed to the shared AppErrorManager instead of being shown
                // here.
                AppErrorManager.getInstance().errorManager(t);
            }
        }).start(getOwner());
    }

    private void addSessionDates(CompareGameScreenBinding binding, SessionDetails sessionDetails, Session value1, Session value2) {
        if (value1 == null || value2 == null)
            return;

        // Dates show as day/month/four-digit year, and "-" is shown when a session has no start
        // date.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        binding.itemDate.setText(value1.getStartDate() != null ? sdf.format(value1.getStartDate()) : "-");
        binding.itemDateComparedValue.setText(value2.getStartDate() != null ? sdf.format(value2.getStartDate()) : "-");
        // Picking a new session clears the rows and dates and disables this control until the
        // request finishes, so a second tap cannot start a parallel request.
        binding.itemDateCompared.setOnClickListener(v -> new SessionCompareControl(this).selectAPlayer(sessionDetails, (v1, compare) -> {
            binding.itemStats.removeAllViews();
            binding.itemDate.setText("-");
            binding.itemDateComparedValue.setText("-");
            binding.itemDateCompared.setEnabled(false);
            addGetData(binding, v1, compare);
        }));
        // setOnClickListener replaces any earlier listener, so each successful load leaves exactly
        // one picker handler, bound to the current session.
        binding.itemDateCompared.setEnabled(true);
    }

    private void addStatsData(CompareGameScreenBinding binding, Session value1, Session value2) {
        if (value1 == null || value2 == null)
            return;

        // The eleven rows keep this fixed order. Each row's label string is also the key for
        // formatMap and for the unit choice below. Activity is scaled from a fraction, so 0.734
        // becomes 73, and balls touched is passes plus shots, so 20 and 5 give 25.
        List<StatsComparedItem> list = Arrays.asList(
                new StatsComparedItem(getString(R.string.txt_duration), value1.getDuration(), value2.getDuration()),
                new StatsComparedItem(getString(R.string.txt_distance), value1.getDistance(), value2.getDistance()),
                new StatsComparedItem(getString(R.string.txt_max_sprint), value1.getSprintSpeed(), value2.getSprintSpeed()),
                new StatsComparedItem(getString(R.string.txt_sprints), value1.getSprintCount(), value2.getSprintCount()),
                new StatsComparedItem(getString(R.string.txt_activity), Math.round(value1.getActivity() * 100.0), Math.round(value2.getActivity() * 100.0)),
                new StatsComparedItem(getString(R.string.txt_race), value1.getTimeRunning(), value2.getTimeRunning()),
                new StatsComparedItem(getString(R.string.txt_balls_touched), value1.getPassCount() + value1.getShotCount(), value2.getPassCount() + value2.getShotCount()),
                new StatsComparedItem(getString(R.string.txt_passes), value1.getPassCount(), value2.getPassCount()),
                new StatsComparedItem(getString(R.string.txt_shoots), value1.getShotCount(), value2.getShotCount()),
                new StatsComparedItem(getString(R.string.txt_max_shoot), value1.getShotSpeed(), value2.getShotSpeed()),
                new StatsComparedItem(getString(R.string.txt_possession), value1.getTimeWithBall(), value2.getTimeWithBall()));

        // The map is keyed by the localized labels; the four rows with no entry (sprints, balls
        // touched, passes, shots) fall back to the rounded "%.0f" format in the row loop.
        Map<String, Function<Double, String>> formatMap = new HashMap<>();

        // Duration shows hours and zero-padded minutes only: 5430 s gives 1 hour, 1830 s left, 30
        // minutes, so "1h30".
        formatMap.put(getString(R.string.txt_duration), seconds -> {
            int total = seconds != null ? seconds.intValue() : 0;

            int hours = total / 3600;
            int minutes = (total % 3600) / 60;
            int secs = total % 60;

            return String.format(Locale.getDefault(), "%dh%02d", hours, minutes);
        });

        // Appliquer le formatage pour les distances
        formatMap.put(getString(R.string.txt_distance), AppMetricUtils::getConvertedDistanceWithoutUnit);

        // Appliquer le formatage pour les vitesses
        formatMap.put(getString(R.string.txt_max_sprint), speed -> String.format(Locale.getDefault(), "%.1f", speed * 3.6));
        formatMap.put(getString(R.string.txt_max_shoot), speed -> String.format(Locale.getDefault(), "%.1f", speed * 3.6));

        // Appliquer la formatage pour l'activité
        formatMap.put(getString(R.string.txt_activity), value -> String.format(Locale.getDefault(), "%.0f%%", value));



        // Appliquer la formatage pour le temps de course
        formatMap.put(getString(R.string.txt_race), seconds -> {
            // Running time shows hours only when there is at least one: 3725 s gives "1:02'05\"",
            // while 125 s gives "2'05\"".
            int total = seconds != null ? seconds.intValue() : 0;

            int hours = total / 3600;
            int minutes = (total % 3600) / 60;
            int secs = total % 60;

            if (hours > 0) {
                return String.format(Locale.getDefault(), "%d:%02d'%02d\"", hours, minutes, secs);
            } else {
                return String.format(Locale.getDefault(), "%d'%02d\"", minutes, secs);
            }
        });



        // Possession time uses the same layout as running time.
        formatMap.put(getString(R.string.txt_possession), seconds -> {
            int total = seconds != null ? seconds.intValue() : 0;

            int hours = total / 3600;
            int minutes = (total % 3600) / 60;
            int secs = total % 60;

            if (hours > 0) {
                return String.format(Locale.getDefault(), "%d:%02d'%02d\"", hours, minutes, secs);
            } else {
                return String.format(Locale.getDefault(), "%d'%02d\"", minutes, secs);
            }
        });


        // Clearing first keeps a second successful load from adding a second set of rows.
        binding.itemStats.removeAllViews();
        for (StatsComparedItem item : list) {
            // Each row is freshly inflated, so no gradient shader from an earlier load carries
            // over.
            CompareItemBinding b = CompareItemBinding.inflate(getLayoutInflater(), binding.itemStats, false);
            String label = item.getItemLabel();
            b.label.setText(label);
            Function<Double, String> formatter = formatMap.get(label);
            // When a formatter exists it replaces the default rounding completely, so both sides
            // of a row always use the same format.
            String text1 = formatter != null ? formatter.apply(item.getItemValue1()) : String.format(Locale.getDefault(), "%.0f", item.getItemValue1());
            b.value1.setText(text1);
            String text2 = formatter != null ? formatter.apply(item.getItemValue2()) : String.format(Locale.getDefault(), "%.0f", item.getItemValue2());
            b.value2.setText(text2);

            // The winner is chosen from the raw values, not the formatted text, so two durations
            // that both show "1h30" can still differ by seconds and mark one side.
            double val1 = item.getItemValue1();
            double val2 = item.getItemValue2();

            // Only distance and the two speed rows show a unit; the others use GONE so the unit
            // view takes no space.
            if (label.equals(getString(R.string.txt_distance))) {
                b.value1Unit.setText(AppMetricUtils.getConvertedDistanceUnit());
                b.value2Unit.setText(AppMetricUtils.getConvertedDistanceUnit());
                b.value1Unit.setVisibility(View.VISIBLE);
                b.value2Unit.setVisibility(View.VISIBLE);
            } else if (label.equals(getString(R.string.txt_max_sprint))) {
                b.value1Unit.setText(getString(R.string.unit_km_hour));
                b.value2Unit.setText(getString(R.string.unit_km_hour));
                b.value1Unit.setVisibility(View.VISIBLE);
                b.value2Unit.setVisibility(View.VISIBLE);
            } else if (label.equals(getString(R.string.txt_max_shoot))) {
                b.value1Unit.setText(getString(R.string.unit_km_hour));
                b.value2Unit.setText(getString(R.string.unit_km_hour));
                b.value1Unit.setVisibility(View.VISIBLE);
                b.value2Unit.setVisibility(View.VISIBLE);
            } else {
                b.value1Unit.setVisibility(View.GONE);
                b.value2Unit.setVisibility(View.GONE);
            }

            // The higher value is marked for every stat. The marked side gets the gradient and a
            // dot on its inner edge, the other side is white, and equal values leave both white.
            if (val1 > val2) {
                applyGradientToTextView(b.value1);
                // The dot is added to the text the formatter already set, so "27.0" becomes "27.0
                // •".
                b.value1.setText(MessageFormat.format("{0} •", b.value1.getText().toString()));
                b.value2.setTextColor(Color.WHITE);
            } else if (val2 > val1) {
                b.value1.setTextColor(Color.WHITE);
                applyGradientToTextView(b.value2);
                b.value2.setText(MessageFormat.format("• {0}", b.value2.getText().toString()));
            } else {
                b.value1.setTextColor(Color.WHITE);
                b.value2.setTextColor(Color.WHITE);
            }

            binding.itemStats.addView(b.getRoot());
        }
    }

    private void applyGradientToTextView(MaterialTextView textView) {
        // The gradient runs vertically over one text height, gold to light gold and back to gold.
        // Null positions spread the three colours evenly, and CLAMP repeats the edge colour past
        // the ends.
        LinearGradient gradient = new LinearGradient(
                0, 0,
                0, textView.getTextSize(), // gradient vertical
                new int[]{
                        Color.parseColor("#F3C541"),
                        Color.parseColor("#FFEDBB"),
                        Color.parseColor("#F3C541")
                },
                null,
                Shader.TileMode.CLAMP);

        // A shader on the paint takes over from the text colour; invalidate forces a redraw so the
        // gradient shows at once.
        textView.getPaint().setShader(gradient);
        textView.invalidate();
    }
}
