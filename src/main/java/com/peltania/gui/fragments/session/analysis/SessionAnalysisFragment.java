/*
 * Shows a session's analysis screen: a coach text, a radar chart of the closest play-style
 * matches, and six style progress bars. The session details reach the fragment as JSON in its
 * arguments and are parsed back in onGetBundleExtra. They are then read by the three add methods
 * that onFragmentReady calls in turn. Tapping one of the three player names under the chart
 * fetches that player's card from the server and shows it in a dialog. Each add method returns
 * early when the details are null, leaving its views as inflated.
 */
package com.peltania.gui.fragments.session.analysis;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.config.server.PositionType;
import com.peltania.databinding.FifaPlayerInfoBinding;
import com.peltania.databinding.SessionAnalysisFragmentBinding;
import com.peltania.gui.base.BaseFragment;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.logic.models.FifaPlayer;
import com.peltania.logic.models.FifaPlayerResponse;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.TrinityStyle;
import com.peltania.logic.observers.api.GetFifaPlayerInfoObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.connection.AppConnectionCheck;
import com.peltania.utils.gson.AppGson;
import com.peltania.utils.image.AppImageLoad;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionAnalysisFragment extends BaseFragment {

    private SessionAnalysisFragmentBinding binding;
    private SessionDetails sessionDetails;

    /**
     * The details are stored as a JSON string in the arguments Bundle and read back under the same
     * key in onGetBundleExtra, so both places must use matching keys.
     */
    public static SessionAnalysisFragment newInstance(SessionDetails details) {

        Bundle args = new Bundle();
        args.putString("EXTRA_SESSION_DETAILS", AppGson.getInstance().objectToJson(details));

        SessionAnalysisFragment fragment = new SessionAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onGetBundleExtra(Bundle bundle) {
        if (bundle != null) {
            // If the key is absent, getString yields null, and Gson's fromJson returns null for
            // null input. In that case sessionDetails stays null and every add method skips its
            // work.
            this.sessionDetails = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_SESSION_DETAILS"), SessionDetails.class);
        }
    }

    @Override
    public void onInitComponents(View view) {
    }

    @Override
    public void onInitActionBar(View view) {
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        this.binding = SessionAnalysisFragmentBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onFragmentReady() {
        // All three methods read the same details object. Only the chart step mutates it, by
        // sorting its style list.
        this.addCoachInfo(this.getSessionDetails(), this.getBinding());
        this.addPlayStyleChart(this.getSessionDetails(), this.getBinding());
        this.addPlayStyleValues(this.getSessionDetails(), this.getBinding());
    }

    private void addCoachInfo(SessionDetails details, SessionAnalysisFragmentBinding binding) {
        if (details == null) return;
        // Falls back to a waiting message while the details carry no AI coach text.
        binding.itemSessionCoach.setText(details.getCoachAnalysisAi() != null ? details.getCoachAnalysisAi() : this.getString(R.string.session_details_analysis_waiting_status));
    }

    private void addPlayStyleChart(SessionDetails details, SessionAnalysisFragmentBinding binding) {
        if (details == null) return;

        // This list belongs to the details object and is sorted in place below, so its order also
        // changes for any later reader of the details.
        List<TrinityStyle> items = details.getTrinityStyle();
        if (items == null) return;
        // Sort by similarity, highest first
        Collections.sort(items, (o1, o2) -> Double.compare(o2.getSimilarity(), o1.getSimilarity()));

        binding.itemStyleChart.setBackgroundColor(Color.TRANSPARENT);
        binding.itemStyleChart.getDescription().setEnabled(false);

        binding.itemStyleChart.setWebColor(Color.WHITE);
        binding.itemStyleChart.setWebColorInner(Color.WHITE);
        binding.itemStyleChart.setWebLineWidthInner(1f);
        binding.itemStyleChart.setWebLineWidth(1f);
        binding.itemStyleChart.setRotationEnabled(false);
        binding.itemStyleChart.setWebAlpha(50);
        binding.itemStyleChart.setDrawWeb(false);

        ArrayList<RadarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();

        for (TrinityStyle item : items) {
            // Similarity is multiplied by 100 to fit the 0–100 Y axis, so 0.853 becomes 85.3. The
            // TrinityStyle is attached as the entry's data object.
            entries.add(new RadarEntry((float) (item.getSimilarity() * 100), item));
            labels.add(item.getName());
        }

        RadarDataSet radarDataSet = new RadarDataSet(entries, this.getString(R.string.session_my_play_style));
        radarDataSet.setColor(ColorUtils.getColor(R.color.general_accent_color));
        radarDataSet.setFillColor(ColorUtils.setAlphaComponent(ColorUtils.getColor(R.color.general_accent_color), 100));
        radarDataSet.setDrawFilled(true);
        radarDataSet.setFillAlpha(80);
        radarDataSet.setLineWidth(2f);
        radarDataSet.setDrawHighlightCircleEnabled(true);
        radarDataSet.setHighlightCircleFillColor(ColorUtils.getColor(R.color.general_accent_color));
        radarDataSet.setHighlightCircleOuterRadius(8f);
        radarDataSet.setDrawHighlightIndicators(true);
        radarDataSet.setDrawHorizontalHighlightIndicator(true);
        radarDataSet.setHighLightColor(ColorUtils.getColor(R.color.general_accent_1_color));

        ArrayList<IRadarDataSet> dataSet = new ArrayList<>();
        dataSet.add(radarDataSet);

        RadarData data = new RadarData(dataSet);
        data.setValueTextSize(14f);
        // Values are not drawn at the points, so the percentages appear only through the X-axis
        // labels built below.
        data.setDrawValues(false);
        data.setValueTextColor(ColorUtils.getColor(R.color.general_accent_1_color));
        data.setLabels(labels);
        data.setValueFormatter(new PercentFormatter());
        data.setHighlightEnabled(true);

        binding.itemStyleChart.setData(data);
        binding.itemStyleChart.invalidate();

        binding.itemStyleChart.animateXY(1400, 1400, Easing.EaseInOutQuad, Easing.EaseInOutQuad);

        XAxis xAxis = binding.itemStyleChart.getXAxis();
        xAxis.setXOffset(0f);
        xAxis.setYOffset(0f);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(ColorUtils.getColor(R.color.general_accent_color));

        // Custom axis labels are built only for exactly three styles, matching the three fixed
        // name views further down. Any other count keeps the axis's default formatting.
        if (items.size() == 3) {
            IndexAxisValueFormatter formatter = new IndexAxisValueFormatter() {
                private final String[] factors;

                {
                    // The factors are taken from the list after sorting, so index 0 is the highest
                    // similarity. With the app's format locale, 0.853 becomes "85.3" and then
                    // "85.3%".
                    this.factors = new String[]{
                            String.format("%s%%", String.format(AppConfig.FORMAT_LOCALE, "%.1f", items.get(0).getSimilarity() * 100)),
                            String.format("%s%%", String.format(AppConfig.FORMAT_LOCALE, "%.1f", items.get(1).getSimilarity() * 100)),
                            String.format("%s%%", String.format(AppConfig.FORMAT_LOCALE, "%.1f", items.get(2).getSimilarity() * 100))
                    };
                }

                @Override
                public String getFormattedValue(float value) {
                    // The chart passes an axis index as value, and the modulo keeps it inside the
                    // three-entry array. A value of 4, for example, maps to index 1.
                    return factors[((int) value) % factors.length].toUpperCase(AppConfig.FORMAT_LOCALE);
                }
            };

            xAxis.setValueFormatter(formatter);
        }

        YAxis yAxis = binding.itemStyleChart.getYAxis();
        yAxis.setAxisMinimum(0f);
        // A fixed 0–100 range means a 100% match reaches the outer ring, whatever the data's own
        // maximum is.
        yAxis.setAxisMaximum(100f);
        yAxis.setTextSize(9f);
        yAxis.setLabelCount(5, false);
        yAxis.setDrawLabels(false);

        binding.itemStyleChart.getLegend().setEnabled(false);

        // Names are shown only for exactly three styles, in sorted order, so the first view holds
        // the closest match. For any other count, all three views are blank.
        binding.itemPlayerOne.setText(items.size() == 3 ? items.get(0).getName() : "");
        binding.itemPlayerOne.setOnClickListener(view -> {
            // The size check keeps a tap from reading past a shorter list. A request is made only
            // when hasConnection(false) reports a connection.
            if (items.size() > 0 && AppConnectionCheck.getInstance().hasConnection(false)) {
                this.addShowFifaPlayerInfo(items.get(0));
            }
        });

        binding.itemPlayerTwo.setText(items.size() == 3 ? items.get(1).getName() : "");
        binding.itemPlayerTwo.setOnClickListener(view -> {
            if (items.size() > 1 && AppConnectionCheck.getInstance().hasConnection(false)) {
                this.addShowFifaPlayerInfo(items.get(1));
            }
        });

        binding.itemPlayerThree.setText(items.size() == 3 ? items.get(2).getName() : "");
        binding.itemPlayerThree.setOnClickListener(view -> {
            if (items.size() > 2 && AppConnectionCheck.getInstance().hasConnection(false)) {
                this.addShowFifaPlayerInfo(items.get(2));
            }
        });

    }

    private void addShowFifaPlayerInfo(TrinityStyle trinityStyle) {
        if (trinityStyle == null) return;
        // The player id is sent as a string. The progress indicator is shown when loading starts
        // and hidden when it finishes.
        new GetFifaPlayerInfoObserver(String.valueOf(trinityStyle.getFifaId()), new UserInterfaceCallback<FifaPlayerResponse>() {
            @Override
            public void onLoadStart() {
                SessionAnalysisFragment.this.onShowProgressLoad("");
            }

            @Override
            public void onLoadDone() {
                SessionAnalysisFragment.this.onHideProgressLoad();
            }

            @Override
            public void onSuccess(FifaPlayerResponse response) {
                // Only the first result of the response is shown.
                FifaPlayer fifaPlayer = response.getResults().get(0);
                FifaPlayerInfoBinding fifaPlayerInfoBinding = FifaPlayerInfoBinding.inflate(SessionAnalysisFragment.this.getLayoutInflater());
                AppImageLoad.getInstance().user(fifaPlayer.getPicture(), fifaPlayerInfoBinding.playerImage, 200, false);
                fifaPlayerInfoBinding.playerClub.setText(fifaPlayer.getClub());
                AppImageLoad.getInstance().image(fifaPlayer.getLogo(), fifaPlayerInfoBinding.playerClubLogo, 200, false);
                // The cast truncates rather than rounds, so a score of 87.9 shows as 87.
                fifaPlayerInfoBinding.playerScore.setText(String.valueOf((int) fifaPlayer.getScore()));
                fifaPlayerInfoBinding.playerPosition.setText(PositionType.getKey(fifaPlayer.getPosition()).toUpperCase());
                // The name comes from the tapped style entry rather than the fetched player, so
                // the dialog matches the label under the chart.
                fifaPlayerInfoBinding.playerName.setText(trinityStyle.getName());

                // country
                fifaPlayerInfoBinding.playerCountryName.setText(fifaPlayer.getNationality());
                AppImageLoad.getInstance().user(fifaPlayer.getFlag(), fifaPlayerInfoBinding.playerCountryLogo, 200, false);

                // features
                View pac = fifaPlayerInfoBinding.getRoot().findViewById(R.id.stats_pac);
                // Each stat row is an included layout that reuses the ids item_label and
                // item_value, so the row is found first and its children are looked up inside it.
                // The %.0f format rounds, so a pace of 84.6 shows as 85.
                AppCompatTextView pacLabel = pac.findViewById(R.id.item_label);
                AppCompatTextView pacValue = pac.findViewById(R.id.item_value);
                pacLabel.setText(SessionAnalysisFragment.this.getString(R.string.txt_pac_dots));
                pacValue.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", fifaPlayer.getPace()));

                View dri = fifaPlayerInfoBinding.getRoot().findViewById(R.id.stats_dri);
                AppCompatTextView driLabel = dri.findViewById(R.id.item_label);
                AppCompatTextView driValue = dri.findViewById(R.id.item_value);
                driLabel.setText(SessionAnalysisFragment.this.getString(R.string.txt_dri_dots));
                driValue.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", fifaPlayer.getDribbling()));

                View sho = fifaPlayerInfoBinding.getRoot().findViewById(R.id.stats_sho);
                AppCompatTextView shoLabel = sho.findViewById(R.id.item_label);
                AppCompatTextView shoValue = sho.findViewById(R.id.item_value);
                shoLabel.setText(SessionAnalysisFragment.this.getString(R.string.txt_sho_dots));
                shoValue.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", fifaPlayer.getShooting()));

                View def = fifaPlayerInfoBinding.getRoot().findViewById(R.id.stats_def);
                AppCompatTextView defLabel = def.findViewById(R.id.item_label);
                AppCompatTextView defValue = def.findViewById(R.id.item_value);
                defLabel.setText(SessionAnalysisFragment.this.getString(R.string.txt_def_dots));
                defValue.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", fifaPlayer.getDefending()));

                View pas = fifaPlayerInfoBinding.getRoot().findViewById(R.id.stats_pas);
                AppCompatTextView pasLabel = pas.findViewById(R.id.item_label);
                AppCompatTextView pasValue = pas.findViewById(R.id.item_value);
                pasLabel.setText(SessionAnalysisFragment.this.getString(R.string.txt_pas_dots));
                pasValue.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", fifaPlayer.getPassing()));

                View phy = fifaPlayerInfoBinding.getRoot().findViewById(R.id.stats_phy);
                AppCompatTextView phyLabel = phy.findViewById(R.id.item_label);
                AppCompatTextView phyValue = phy.findViewById(R.id.item_value);
                phyLabel.setText(SessionAnalysisFragment.this.getString(R.string.txt_phy_dots));
                phyValue.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", fifaPlayer.getPhysical()));

                // The filled player card becomes the dialog's content view. The close button is
                // given a listener with an empty body.
                AppDialogs.getInstance()
                        .general("", "")
                        .isCancelable(true)
                        .withView(fifaPlayerInfoBinding.getRoot())
                        .withPositiveButtonListener(SessionAnalysisFragment.this.getString(R.string.button_close), new AppDialogs.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                            }
                        })
                        .show();
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure the base fragment's error display is used and no dialog is built.
                SessionAnalysisFragment.this.onShowError(e);
            }
        }).startObserver(this);
    }

    private void addPlayStyleValues(SessionDetails details, SessionAnalysisFragmentBinding binding) {
        if (details == null) return;

        // Each style value is multiplied by 100 and truncated to an int progress, so 0.657 gives
        // 65. A null style sets every bar to 0.
        binding.itemExplosive.setProgress(details.getStyle() != null ? (int) (details.getStyle().getExplosiveness() * 100) : 0);
        binding.itemCollective.setProgress(details.getStyle() != null ? (int) (details.getStyle().getColective() * 100) : 0);
        binding.itemOffensive.setProgress(details.getStyle() != null ? (int) (details.getStyle().getOffensive() * 100) : 0);
        binding.itemEnduring.setProgress(details.getStyle() != null ? (int) (details.getStyle().getEndurance() * 100) : 0);
        binding.itemIndividual.setProgress(details.getStyle() != null ? (int) (details.getStyle().getIndividual() * 100) : 0);
        binding.itemDefensive.setProgress(details.getStyle() != null ? (int) (details.getStyle().getDefensive() * 100) : 0);

    }

    private SessionDetails getSessionDetails() {
        return sessionDetails;
    }

    private SessionAnalysisFragmentBinding getBinding() {
        return binding;
    }

}
