/*
 * Shows an AnimDetail's current-session stats as six rows, one per skill. Each row holds the skill
 * label, the raw session value, an info text, a help text built from the coefficients, and the
 * points earned. newInstance stores the model as JSON in the arguments, onGetBundleExtra parses it
 * into response, and onFragmentReady calls addStats once per selector. Rows have no animation or
 * listeners; each is filled once and given a 16 dp bottom margin.
 */
package com.peltania.gui.fragments.anim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.gui.base.BaseFragment;
import com.peltania.logic.models.AnimDetail;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.gson.AppGson;

import java.text.DecimalFormatSymbols;

public class AnimSessionFragment extends BaseFragment {

    @BindView(R.id.container)
    LinearLayoutCompat container;

    /**
     * Selectors for addStats; the call order in onFragmentReady fixes the order of rows.
     */
    private final int DRI = 0;
    private final int PHY = 1;
    private final int VIT = 2;
    private final int TIR = 3;
    private final int PAS = 4;
    private final int DEF = 5;

    /**
     * Stays null until onGetBundleExtra parses the arguments. While it is null, no rows are added.
     */
    private AnimDetail response;

    public static AnimSessionFragment newInstance(AnimDetail response) {

        Bundle args = new Bundle();
        // The key must match the one read in onGetBundleExtra.
        args.putString("EXTRA_ANIM_DETAILS", AppGson.getInstance().objectToJson(response));
        AnimSessionFragment fragment = new AnimSessionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.anim_session_fragment, container, false);
    }

    @Override
    public void onInitActionBar(View view) {
        // nothing to do
    }

    @Override
    public void onInitComponents(View view) {
        // nothing to do
    }

    @Override
    public void onFragmentReady() {

        addStats(DRI, response, container);
        addStats(PHY, response, container);
        addStats(VIT, response, container);
        addStats(TIR, response, container);
        addStats(PAS, response, container);
        addStats(DEF, response, container);
    }

    @Override
    public void onGetBundleExtra(Bundle extras) {

        if (extras != null) {
            response = AppGson.getInstance().getGson().fromJson(extras.getString("EXTRA_ANIM_DETAILS"), AnimDetail.class);
        }
    }

    /**
     * Builds one row and appends it to container. Each value falls back to 0 when the scores, the
     * skill or the coefficients are absent, so a sparse model still shows a row of zeros. An
     * unknown index adds a row of empty texts with points of 0.
     */
    private void addStats(int index, AnimDetail response, LinearLayoutCompat container) {

        if (response != null) {

            View child = getLayoutInflater().inflate(R.layout.anim_session_item, null);
            AppCompatTextView spec = child.findViewById(R.id.item_spec);
            AppCompatTextView value = child.findViewById(R.id.item_value);
            AppCompatTextView valueInfo = child.findViewById(R.id.item_value_info);
            AppCompatTextView valueInfoHelp = child.findViewById(R.id.item_value_info_help);
            AppCompatTextView points = child.findViewById(R.id.item_points);

            String strSpec = "";
            String strValue = "";
            String strValueInfo = "";
            String strValueInfoHelp = "";
            int strPoints = 0;

            switch (index) {

                case DRI: {

                    strSpec = StringUtils.getString(R.string.txt_dri_no_dots);
                    // Rounds the raw stat to a whole number and appends a space and the seconds
                    // unit; for example, 42.5 gives "43" plus the unit because rounding is half
                    // up. The help text formats its resource string with the dribble duration
                    // truncated to int.
                    strValue = String.format(AppConfig.FORMAT_LOCALE, "%.0f", response.getScores() != null && response.getScores().getDribbling() != null ? response.getScores().getDribbling().getCurrentSessionRawStat() : 0) + " " + StringUtils.getString(R.string.unit_sec);
                    strValueInfo = StringUtils.getString(R.string.anim_session_dri_info);
                    strValueInfoHelp = String.format(AppConfig.FORMAT_LOCALE, StringUtils.getString(R.string.anim_session_dri_info_help), response.getCoefficients() != null ? (int) response.getCoefficients().getDribbleDuration() : 0);
                    // The int cast truncates toward zero, so 12.9 points show as 12.
                    strPoints = response.getScores() != null && response.getScores().getDribbling() != null ? (int) response.getScores().getDribbling().getCurrentSessionPoints() : 0;
                    break;
                }

                case PHY: {

                    strSpec = StringUtils.getString(R.string.txt_phy_no_dots);
                    // Physicality is measured in metres; its help text uses the distance
                    // coefficient.
                    strValue = String.format(AppConfig.FORMAT_LOCALE, "%.0f", response.getScores() != null && response.getScores().getPhysicality() != null ? response.getScores().getPhysicality().getCurrentSessionRawStat() : 0) + " " + StringUtils.getString(R.string.unit_m);
                    strValueInfo = StringUtils.getString(R.string.anim_session_phy_info);
                    strValueInfoHelp = String.format(AppConfig.FORMAT_LOCALE, StringUtils.getString(R.string.anim_session_phy_info_help), response.getCoefficients() != null ? (int) response.getCoefficients().getDistance() : 0);
                    strPoints = response.getScores() != null && response.getScores().getPhysicality() != null ? (int) response.getScores().getPhysicality().getCurrentSessionPoints() : 0;
                    break;
                }

                case VIT: {

                    strSpec = StringUtils.getString(R.string.txt_vit_no_dots);
                    // VIT reads the pace scores and the sprint duration coefficient.
                    strValue = String.format(AppConfig.FORMAT_LOCALE, "%.0f", response.getScores() != null && response.getScores().getPace() != null ? response.getScores().getPace().getCurrentSessionRawStat() : 0) + " " + StringUtils.getString(R.string.unit_sec);
                    strValueInfo = StringUtils.getString(R.string.anim_session_vit_info);
                    strValueInfoHelp = String.format(AppConfig.FORMAT_LOCALE, StringUtils.getString(R.string.anim_session_vit_info_help), response.getCoefficients() != null ? (int) response.getCoefficients().getSprintDuration() : 0);
                    strPoints = response.getScores() != null && response.getScores().getPace() != null ? (int) response.getScores().getPace().getCurrentSessionPoints() : 0;
                    break;
                }

                case TIR: {

                    strSpec = StringUtils.getString(R.string.txt_sho_no_dots);
                    // Shooting, passing and defending values carry no unit, and their help texts
                    // receive the coefficient counts without a cast.
                    strValue = String.format(AppConfig.FORMAT_LOCALE, "%.0f", response.getScores() != null && response.getScores().getShooting() != null ? response.getScores().getShooting().getCurrentSessionRawStat() : 0);
                    strValueInfo = StringUtils.getString(R.string.anim_session_shot_info);
                    strValueInfoHelp = String.format(AppConfig.FORMAT_LOCALE, StringUtils.getString(R.string.anim_session_shot_info_help), response.getCoefficients() != null ? response.getCoefficients().getShotCount() : 0);
                    strPoints = response.getScores() != null && response.getScores().getShooting() != null ? (int) response.getScores().getShooting().getCurrentSessionPoints() : 0;
                    break;
                }

                case PAS: {

                    strSpec = StringUtils.getString(R.string.txt_pas_no_dots);
                    strValue = String.format(AppConfig.FORMAT_LOCALE, "%.0f", response.getScores() != null && response.getScores().getPassing() != null ? response.getScores().getPassing().getCurrentSessionRawStat() : 0);
                    strValueInfo = StringUtils.getString(R.string.anim_session_pas_info);
                    strValueInfoHelp = String.format(AppConfig.FORMAT_LOCALE, StringUtils.getString(R.string.anim_session_pas_info_help), response.getCoefficients() != null ? response.getCoefficients().getPassCount() : 0);
                    strPoints = response.getScores() != null && response.getScores().getPassing() != null ? (int) response.getScores().getPassing().getCurrentSessionPoints() : 0;
                    break;
                }

                case DEF: {

                    strSpec = StringUtils.getString(R.string.txt_def_no_dots);
                    strValue = String.format(AppConfig.FORMAT_LOCALE, "%.0f", response.getScores() != null && response.getScores().getDefending() != null ? response.getScores().getDefending().getCurrentSessionRawStat() : 0);
                    strValueInfo = StringUtils.getString(R.string.anim_session_def_info);
                    strValueInfoHelp = String.format(AppConfig.FORMAT_LOCALE, StringUtils.getString(R.string.anim_session_def_info_help), response.getCoefficients() != null ? response.getCoefficients().getTackleCount() : 0);
                    strPoints = response.getScores() != null && response.getScores().getDefending() != null ? (int) response.getScores().getDefending().getCurrentSessionPoints() : 0;
                    break;
                }
            }

            spec.setText(strSpec);
            // The space passed here is the character that separates the number from the unit in
            // strValue.
            value.setText(AppUtils.spannableStringBuilder(strValue, ' ', AppConfig.SMALL_COEFFICIENT));
            valueInfo.setText(strValueInfo);
            valueInfoHelp.setText(strValueInfoHelp);
            // Points go through the same helper, passing the default locale's decimal separator.
            points.setText(AppUtils.spannableStringBuilder(String.valueOf(strPoints), DecimalFormatSymbols.getInstance().getDecimalSeparator(), AppConfig.SMALL_COEFFICIENT));

            // The row was inflated with a null root and has no layout params of its own. These
            // params supply full width, wrapped height and a 16 dp gap below each row.
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, ConvertUtils.dp2px(16));
            child.setLayoutParams(params);

            container.addView(child);
        }
    }

}
