/*
 * Shows one session's comparison options and a radar chart of how closely the session's play style
 * matches each style entry. newInstance packs the SessionDetails into the arguments, onBundle
 * reads it back, and onFragmentReady then wires the four comparison entries before building the
 * chart. The chart, its axis labels and the three name views all read one list that
 * addPlayStyleChart sorts, so index 0 is always the closest match. Tapping a name calls
 * addShowFifaPlayerInfo, which starts a request, and addPlayerInfo shows the first result in a
 * dialog.
 */
package com.peltania.gui.fragments.session.compare;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.config.PositionType;
import com.peltania.databinding.FifaPlayerContentBinding;
import com.peltania.databinding.SessionCompareFragmentBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.fragments.session.compare.control.SessionCompareControl;
import com.peltania.gui.screen.session.compare.CompareAverageScreen;
import com.peltania.gui.screen.session.compare.CompareFollowerScreen;
import com.peltania.gui.screen.session.compare.CompareGameScreen;
import com.peltania.gui.screen.session.compare.ComparePlayerScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.FifaPlayer;
import com.peltania.logic.models.FifaPlayerResponse;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.TrinityStyle;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetFifaPlayerInfoObs;
import com.peltania.utils.bridge.FragmentBridge;
import com.peltania.utils.image.AppImage;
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
import java.util.List;
import java.util.Locale;

public class SessionCompareFragment extends BaseFragment<SessionCompareFragmentBinding, BaseViewModel> {
    /**
     * Set only by onBundle and left null when the fragment has no arguments. addPlayStyleChart
     * returns early on null, but addComparisons still hands null to the comparison screens.
     */
    private SessionDetails sessionDetails;

    /**
     * The key "EXTRA_SESSION_DETAILS" must match the one onBundle reads, or sessionDetails stays
     * null.
     */
    public static SessionCompareFragment newInstance(SessionDetails sessionDetails) {
        return (SessionCompareFragment) new FragmentBridge
                .Builder(new SessionCompareFragment())
                .addExtra("EXTRA_SESSION_DETAILS", sessionDetails)
                .build().get();
    }

    @Override
    protected void onBundle(Bundle fragmentArgument) {
        if (fragmentArgument != null) {
            // A missing or null bundle leaves sessionDetails unchanged, which is null on a fresh
            // instance.
            sessionDetails = fragmentArgument.getParcelable("EXTRA_SESSION_DETAILS");
        }
    }

    @Override
    protected SessionCompareFragmentBinding getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return SessionCompareFragmentBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onFragmentReady(SessionCompareFragmentBinding view, BaseViewModel viewModel) {
        // Both calls read the field set in onBundle, so they depend on onBundle having run before
        // this method.
        addComparisons(view, sessionDetails);
        addPlayStyleChart(view, sessionDetails);
    }

    private void addComparisons(SessionCompareFragmentBinding view, SessionDetails session) {
        // Each tap disables the item and posts a re-enable on the main looper after 600 ms, so a
        // quick double tap cannot start two selection flows at once. The same pattern repeats for
        // the next two items.
        view.itemAnotherSession.setOnClickListener(what -> {
            view.itemAnotherSession.setEnabled(false);
            new Handler(Looper.getMainLooper()).postDelayed(() -> view.itemAnotherSession.setEnabled(true), 600);

            // A fresh SessionCompareControl is built per tap from the hosting activity. Only the
            // second callback argument goes to the screen; the first is ignored.
            new SessionCompareControl(requireActivity()).selectAPlayer(session, (as, best) -> CompareGameScreen.openScreen(session, best));
        });

        view.itemAnotherFollower.setOnClickListener(what -> {
            view.itemAnotherFollower.setEnabled(false);
            new Handler(Looper.getMainLooper()).postDelayed(() -> view.itemAnotherFollower.setEnabled(true), 600);

            new SessionCompareControl(requireActivity()).selectAFollower(session, (af, best) -> CompareFollowerScreen.openScreen(session, best));
        });

        view.itemAnotherPlayer.setOnClickListener(what -> {
            view.itemAnotherPlayer.setEnabled(false);
            new Handler(Looper.getMainLooper()).postDelayed(() -> view.itemAnotherPlayer.setEnabled(true), 600);

            // This item is wired to selectAGame but opens ComparePlayerScreen, so renaming either
            // side means checking both.
            new SessionCompareControl(requireActivity()).selectAGame(session, (ap, best) -> ComparePlayerScreen.openScreen(session, best));
        });

        // Unlike the three items above, this one has no 600 ms guard and needs no selection step.
        view.itemAveragePlayers.setOnClickListener(what -> CompareAverageScreen.openScreen(session));
    }

    private void addPlayStyleChart(SessionCompareFragmentBinding view, SessionDetails session) {
        if (session == null) return;

        // A null style list becomes an empty one, so the chart gets no entries, the name views
        // stay blank and every name tap does nothing.
        List<TrinityStyle> values = session.getTrinityStyle() != null ? session.getTrinityStyle() : new ArrayList<>();
        // The arguments are swapped in the compare, so the sort is descending: similarities 0.2,
        // 0.7, 0.5 become 0.7, 0.5, 0.2. It sorts the list the getter returns.
        values.sort((t, t1) -> Double.compare(t1.getSimilarity(), t.getSimilarity())); // Inverse Order

        view.itemStyleChart.setBackgroundColor(Color.TRANSPARENT);
        view.itemStyleChart.getDescription().setEnabled(false);
        view.itemStyleChart.setWebColor(Color.WHITE);
        view.itemStyleChart.setWebColorInner(Color.WHITE);
        view.itemStyleChart.setWebLineWidthInner(1f);
        view.itemStyleChart.setWebLineWidth(1f);
        view.itemStyleChart.setRotationEnabled(false);
        view.itemStyleChart.setWebAlpha(50);
        view.itemStyleChart.setDrawWeb(false);

        ArrayList<RadarEntry> entries = new ArrayList<>();
        ArrayList<String> lables = new ArrayList<>();

        for (TrinityStyle trinity : values) {
            // Similarity is scaled by 100 to fit the fixed 0–100 Y axis, so 0.734 plots at 73.4.
            // The TrinityStyle rides along as the entry's data object.
            entries.add(new RadarEntry((float) (trinity.getSimilarity() * 100), trinity));
            lables.add(trinity.getName());
        }

        RadarDataSet set = new RadarDataSet(entries, getString(R.string.session_my_play_style));
        set.setColor(ColorUtils.getColor(R.color.general_accent_color));
        set.setFillColor(ColorUtils.setAlphaComponent(ColorUtils.getColor(R.color.general_accent_color), 100));
        set.setDrawFilled(true);
        set.setFillAlpha(80);
        set.setLineWidth(2f);
        set.setDrawHighlightCircleEnabled(true);
        set.setHighlightCircleFillColor(ColorUtils.getColor(R.color.general_accent_color));
        set.setHighlightCircleOuterRadius(8);
        set.setDrawHighlightIndicators(true);
        set.setDrawHorizontalHighlightIndicator(true);
        set.setHighLightColor(ColorUtils.getColor(R.color.general_accent_1_color));

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set);

        RadarData data = new RadarData(sets);
        data.setValueTextSize(14f);
        data.setDrawValues(false);
        data.setValueTextColor(ColorUtils.getColor(R.color.general_accent_1_color));
        // Labels are added in the same sorted order as the entries, so label i names entry i.
        data.setLabels(lables);
        data.setValueFormatter(new PercentFormatter());
        data.setHighlightEnabled(true);


        // Data is set before invalidate and the 1400 ms animation, so the animation runs over the
        // new data set.
        view.itemStyleChart.setData(data);
        view.itemStyleChart.invalidate();
        view.itemStyleChart.animateXY(1400, 1400, Easing.EaseInOutQuad, Easing.EaseInOutQuad);

        XAxis xAxis = view.itemStyleChart.getXAxis();
        xAxis.setXOffset(0);
        xAxis.setYOffset(0);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(ColorUtils.getColor(R.color.general_accent_color));

        /** Titeles or label **/
        if (values.size() == 3) {
            xAxis.setValueFormatter(new IndexAxisValueFormatter() {
                // Each factor is built once, when the formatter is created, from the sorted list.
                // For example, 0.734 becomes "73.4" and then "73.4%"; a comma-decimal locale gives
                // "73,4%".
                private final String[] factors = new String[]{String.format("%s%%", String.format(Locale.getDefault(), "%.1f", values.get(0).getSimilarity() * 100)), String.format("%s%%", String.format(Locale.getDefault(), "%.1f", values.get(1).getSimilarity() * 100)), String.format("%s%%", String.format(Locale.getDefault(), "%.1f", values.get(2).getSimilarity() * 100))};

                @Override
                public String getFormattedValue(float value) {
                    // The cast and modulo keep the index between 0 and 2, so a value of 3 wraps
                    // back to the first factor. Upper-casing does not change digits or the percent
                    // sign.
                    return factors[(int) value % factors.length].toUpperCase(Locale.getDefault());
                }
            });
        }

        YAxis yAxis = view.itemStyleChart.getYAxis();

        // Fixed 0–100 bounds match the values scaled by 100 above, so a 100% match reaches the
        // outer ring.
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum(100);
        yAxis.setTextSize(9);
        yAxis.setLabelCount(5, false);
        yAxis.setDrawLabels(false);

        view.itemStyleChart.getLegend().setEnabled(false);

        // Names appear only when there are exactly three styles. The click guards below check only
        // the size, so with four or more styles a blank name view still opens that player's info.
        view.itemPlayerOne.setText(values.size() == 3 ? values.get(0).getName() : "");
        view.itemPlayerOne.setOnClickListener(player1 -> {
            // The guard uses the same sorted list, so the first view always maps to the highest
            // similarity.
            if (!values.isEmpty()) addShowFifaPlayerInfo(values.get(0));
        });

        view.itemPlayerTwo.setText(values.size() == 3 ? values.get(1).getName() : "");
        view.itemPlayerTwo.setOnClickListener(player2 -> {
            if (values.size() > 1) addShowFifaPlayerInfo(values.get(1));
        });

        view.itemPlayerThree.setText(values.size() == 3 ? values.get(2).getName() : "");
        view.itemPlayerThree.setOnClickListener(player3 -> {
            if (values.size() > 2) addShowFifaPlayerInfo(values.get(2));
        });
    }

    private void addShowFifaPlayerInfo(TrinityStyle trinityStyle) {
        // A null style returns before any request is made.
        if (trinityStyle == null) return;

        // The request is keyed by the style's FIFA id. Success hands the style and the response to
        // addPlayerInfo, and failure goes to the shared error manager with no dialog shown.
        new GetFifaPlayerInfoObs(trinityStyle.getFifaId(), new BaseObs.BaseObsCallback<FifaPlayerResponse>() {
            @Override
            public void onSuccess(FifaPlayerResponse result) {
                addPlayerInfo(trinityStyle, result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).start(getOwner());
    }

    private void addPlayerInfo(TrinityStyle trinityStyle, FifaPlayerResponse fifaPlayerResponse) {
        // Only the first result is used. A null or empty result list ends here silently, with no
        // dialog and no error.
        FifaPlayer fifaPlayer = fifaPlayerResponse.getResults() == null || fifaPlayerResponse.getResults().isEmpty() ? null : fifaPlayerResponse.getResults().get(0);

        if (fifaPlayer == null) return;

        final FifaPlayerContentBinding player = FifaPlayerContentBinding.inflate(getLayoutInflater());
        AppImage.INSTANCE.user(fifaPlayer.getPicture(), player.playerImage, false);
        player.playerClub.setText(fifaPlayer.getClub());
        AppImage.INSTANCE.image(fifaPlayer.getLogo(), player.playerClubLogo, false);
        // The cast truncates rather than rounds, so a score of 87.9 shows as "87".
        player.playerScore.setText(String.valueOf((int) fifaPlayer.getScore()));
        // The position goes through PositionType.getKey, and its key is upper-cased with the
        // device locale before display.
        player.playerPosition.setText(PositionType.getKey(fifaPlayer.getPosition()).toUpperCase(Locale.getDefault()));
        // The name comes from the style entry, not from the fetched player, so it matches the
        // label that was tapped.
        player.playerName.setText(trinityStyle.getName());
        player.playerCountryName.setText(fifaPlayer.getNationality());
        AppImage.INSTANCE.user(fifaPlayer.getFlag(), player.playerCountryLogo, false);

        // REGION: Pas
        View statsPas = player.getRoot().findViewById(R.id.stats_pas);

        AppCompatTextView itemLabelPas = statsPas.findViewById(R.id.item_label);
        AppCompatTextView itemValuePas = statsPas.findViewById(R.id.item_value);

        itemLabelPas.setText(getString(R.string.txt_pas_dots));
        // "%.0f" rounds to whole numbers, so 74.6 passing shows as "75". The same format is used
        // for each stat below.
        itemValuePas.setText(String.format(Locale.getDefault(), "%.0f", fifaPlayer.getPassing()));
        // ENDREGION: Pas

        // REGION: Dri
        View statsDri = player.getRoot().findViewById(R.id.stats_dri);

        AppCompatTextView itemLabelDri = statsDri.findViewById(R.id.item_label);
        AppCompatTextView itemValueDri = statsDri.findViewById(R.id.item_value);

        itemLabelDri.setText(getString(R.string.txt_dri_dots));
        itemValueDri.setText(String.format(Locale.getDefault(), "%.0f", fifaPlayer.getDribbling()));
        // ENDREGION: Dri

        // REGION: Def
        View statsDef = player.getRoot().findViewById(R.id.stats_def);

        AppCompatTextView itemLabelDef = statsDef.findViewById(R.id.item_label);
        AppCompatTextView itemValueDef = statsDef.findViewById(R.id.item_value);

        itemLabelDef.setText(getString(R.string.txt_def_dots));
        itemValueDef.setText(String.format(Locale.getDefault(), "%.0f", fifaPlayer.getDefending()));
        // ENDREGION: Def

        // REGION: Sho
        View statsSho = player.getRoot().findViewById(R.id.stats_sho);

        AppCompatTextView itemLabelSho = statsSho.findViewById(R.id.item_label);
        AppCompatTextView itemValueSho = statsSho.findViewById(R.id.item_value);

        itemLabelSho.setText(getString(R.string.txt_sho_dots));
        itemValueSho.setText(String.format(Locale.getDefault(), "%.0f", fifaPlayer.getShooting()));
        // ENDREGION: Sho

        // REGION: Phy
        View statsPhy = player.getRoot().findViewById(R.id.stats_phy);

        AppCompatTextView itemLabelPhy = statsPhy.findViewById(R.id.item_label);
        AppCompatTextView itemValuePhy = statsPhy.findViewById(R.id.item_value);

        itemLabelPhy.setText(getString(R.string.txt_phy_dots));
        itemValuePhy.setText(String.format(Locale.getDefault(), "%.0f", fifaPlayer.getPhysical()));
        // ENDREGION: Phy

        // REGION: Pac
        View statsPace = player.getRoot().findViewById(R.id.stats_pac);

        AppCompatTextView itemLabelPac = statsPace.findViewById(R.id.item_label);
        AppCompatTextView itemValuePac = statsPace.findViewById(R.id.item_value);

        itemLabelPac.setText(getString(R.string.txt_pac_dots));
        itemValuePac.setText(String.format(Locale.getDefault(), "%.0f", fifaPlayer.getPace()));
        // ENDREGION: Pac


        AppDialogs.getInstance().general("", "")
                .withCancelable(true)
                .withView(player.getRoot())
                .withPositiveButtonListener(getString(R.string.button_close), null)
                .show();
    }
}
