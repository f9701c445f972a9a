/*
 * Shows how the division changed at the end of the last championship. onCreate binds the views and
 * then requests the last championship data through GetLastChampObserver. On success, the first
 * result's evolution list and level are stored in fields, and updateDivisionStatusUI fills the
 * texts, colour and icons from them. A missing or empty result, an empty evolution list or a
 * failed request closes the screen through onBackPressed, as does the continue button.
 */
package com.peltania.gui.screens.division;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltania.R;
import com.peltania.config.server.EvolutionType;
import com.peltania.gui.base.BaseScreen;
import com.peltania.logic.models.LastChampResponse;
import com.peltania.logic.observers.api.GetLastChampObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;

import java.util.List;
import java.util.Locale;

public class DivisionStatusScreen extends BaseScreen {

    // =============================================================================================
    //region Members
    // =============================================================================================

    @BindView(R.id.division_status)
    AppCompatTextView divisionStatus;

    @BindView(R.id.division_info)
    AppCompatTextView divisionInfo;

    @BindView(R.id.division_level)
    AppCompatTextView divisionLevel;

    @BindView(R.id.division_dots)
    AppCompatImageView divisionDots;

    @BindView(R.id.division_crown)
    AppCompatImageView divisionCrown;

    @BindView(R.id.division_continue)
    AppCompatButton divisionContinue;

    /**
     * Copied from the first result in onSuccess; only the first element of divisionEvolutions
     * decides which outcome is shown.
     */
    private List<Integer> divisionEvolutions;
    private int lastPoolRank;
    private int level;

    //endregion

    // =============================================================================================
    // Public static methods
    // =============================================================================================

    public static void openScreen(AppCompatActivity activity) {
        activity.startActivity(new Intent(activity, DivisionStatusScreen.class));
    }

    // =============================================================================================
    //region Public methods
    // =============================================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.division_status_screen);
        ButterKnife.bind(this);

        // The title is empty and the android_close_black_24 drawable is passed as the toolbar
        // icon.
        setActionBar((Toolbar) findViewById(R.id.toolbar), "", true, R.drawable.android_close_black_24);

        // The views keep their layout defaults until a successful response reaches
        // updateDivisionStatusUI.
        getLastChampionshipData();

        divisionContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBundle(Bundle extras) {

    }
    //endregion

    // =============================================================================================
    //region Private methods
    // =============================================================================================

    private void getLastChampionshipData(){
        GetLastChampObserver observer = new GetLastChampObserver(new UserInterfaceCallback<LastChampResponse>() {
            @Override
            public void onSuccess(LastChampResponse response) {
                // Each link is checked because any of them may be absent; only results.get(0) is
                // used, so extra results are ignored.
                if(response != null && response.getResults() != null && !response.getResults().isEmpty()) {
                    divisionEvolutions = response.getResults().get(0).getDivision_evolutions();
                    level = response.getResults().get(0).getLevel();
                    lastPoolRank = response.getResults().get(0).getLast_pool_rank();
                    updateDivisionStatusUI();
                } else {
                    // With no result there is nothing to show, so the screen closes.
                    onBackPressed();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // The error is shown first, then the screen closes, since no data is available to
                // display.
                onShowError(error);
                onBackPressed();
            }

            // No loading indicator is shown; both load hooks are left empty.
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadDone() {

            }
        });

        // No request or callback runs until startObserver is called with this screen.
        observer.startObserver(this);
    }

    private void updateDivisionStatusUI() {

        // Only the first evolution value picks the outcome; an empty list closes the screen
        // instead.
        if (!divisionEvolutions.isEmpty()) {
            int divisionEvolution = divisionEvolutions.get(0);
            int devisionLevel = this.level;

            // Values 2, 1, 0 and -1 map to champion, promoted, maintained and relegated. Any other
            // value leaves status, info, dots and crown as the layout set them, though the level
            // text below is still written.
            if (divisionEvolution == 2) {
                this.divisionStatus.setText(getString(R.string.division_end_time_champion));
                this.divisionStatus.setTextColor(EvolutionType.YELLOW.getColor());
                this.divisionInfo.setText(getString(R.string.division_end_time_champion_info));
                this.divisionDots.setVisibility(View.VISIBLE);
                this.divisionCrown.setVisibility(View.VISIBLE);
            } else if(divisionEvolution == 1) {
                this.divisionStatus.setText(getString(R.string.division_end_time_promoted));
                this.divisionStatus.setTextColor(EvolutionType.GREEN.getColor());
                // The level in the promoted text is capped at 10: level 12 shows 10, and level 7
                // shows 7.
                this.divisionInfo.setText(String.format(Locale.getDefault(), getString(R.string.division_end_time_promoted_info), devisionLevel < 10 ? devisionLevel : 10));
                this.divisionDots.setVisibility(View.VISIBLE);
                this.divisionCrown.setVisibility(View.GONE);
            } else if(divisionEvolution == 0) {
                this.divisionStatus.setText(getString(R.string.division_end_time_maintained));
                this.divisionStatus.setTextColor(Color.WHITE);
                this.divisionInfo.setText(String.format(Locale.getDefault(), getString(R.string.division_end_time_maintained_info), devisionLevel));
                this.divisionDots.setVisibility(View.GONE);
                this.divisionCrown.setVisibility(View.GONE);
            } else if (divisionEvolution == -1) {
                this.divisionStatus.setText(getString(R.string.division_end_time_relegated));
                this.divisionStatus.setTextColor(EvolutionType.RED.getColor());
                // The level in the relegated text is floored at 1: level 0 shows 1, and level 3
                // shows 3.
                this.divisionInfo.setText(String.format(Locale.getDefault(), getString(R.string.division_end_time_relegated_info), devisionLevel > 1 ? devisionLevel : 1));
                this.divisionDots.setVisibility(View.GONE);
                this.divisionCrown.setVisibility(View.GONE);
            }

            // Written for every first evolution value. It shows the raw level, without the cap or
            // floor used in the info texts.
            this.divisionLevel.setText(String.valueOf(devisionLevel));
        } else {
            onBackPressed();
        }
    }

    //endregion

}
