/*
 * Draws a bar chart of balls played in each 5-minute slot of a session, taken from a
 * SessionDetails parcelable passed in the fragment arguments. getMaxValue finds the highest
 * per-slot count. addChartLabels turns that maximum into up to seven descending axis labels, and
 * addChartValues adds one bar per slot, weighted by its share of the maximum. Both chart methods
 * clear highLightsContainer and toggle the no-data and time views on whether the maximum is zero.
 * onFragmentReady therefore has to call the label method first, or its clearing would remove the
 * bars.
 */
package com.peltania.gui.fragments.session.highlights;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.databinding.HighlightsBallsFragmentBinding;
import com.peltania.databinding.HighlightsBallsInfoItemBinding;
import com.peltania.databinding.HighlightsBallsProgressItemBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.logic.models.Ball;
import com.peltania.logic.models.SessionDetails;
import com.peltania.utils.bridge.FragmentBridge;
import com.peltania.utils.generic.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HighLightsBallsFragment extends BaseFragment<HighlightsBallsFragmentBinding, BaseViewModel> {
    /**
     * Read back in onBundle under the key written by newInstance; when it stays null, both chart
     * methods do nothing.
     */
    private SessionDetails sessionDetails;

    public static HighLightsBallsFragment newInstance(SessionDetails sessionDetails) {
        return (HighLightsBallsFragment) new FragmentBridge.Builder(new HighLightsBallsFragment())
                .addExtra("EXTRA_SESSION_DETAILS", sessionDetails)
                .build()
                .get();
    }

    @Override
    protected void onBundle(Bundle bundle) {
        if (bundle != null) {
            sessionDetails = bundle.getParcelable("EXTRA_SESSION_DETAILS");
        }
    }

    @Override
    protected HighlightsBallsFragmentBinding getView(LayoutInflater inflater, ViewGroup parent) {
        return HighlightsBallsFragmentBinding.inflate(inflater, parent, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner viewLifecycleOwner) {
        return new BaseViewModel(viewLifecycleOwner);
    }

    @Override
    protected void onFragmentReady(HighlightsBallsFragmentBinding binding, BaseViewModel viewModel) {
        addChartLabels(binding, sessionDetails);
        addChartValues(binding, sessionDetails);
    }

    private void addChartLabels(HighlightsBallsFragmentBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            // getMaxValue returns an int, so this is always a whole number. Zero, from a null list
            // or from all counts being zero, shows the no-data view and builds no labels.
            double maxValue = getMaxValue(sessionDetails);
            binding.highLightsInfoContainer.removeAllViews();
            binding.highLightsNoData.setVisibility(maxValue != 0 ? GONE : VISIBLE);
            binding.highLightsTime.setVisibility(maxValue != 0 ? VISIBLE : GONE);

            binding.highLightsContainer.removeAllViews();
            if (maxValue != 0) {
                double interval = maxValue / 7.0;
                // The loop below fills the labels below the top one, and the top value is added
                // after it. For example, with maxValue 5 the loop adds 1, 2, 3 and 4, then 5 is
                // added, giving five labels. With 7 or more, six intermediate labels plus the top
                // label make seven.
                int maxLabels = maxValue < 7 ? (int) maxValue : 7; // Limit to 7 labels if maxValue >= 7

                // Use a LinkedHashMap to ensure unique values
                LinkedHashMap<Integer, Integer> labelMap = new LinkedHashMap<>();
                for (int i = 1; i < maxLabels; i++) { // Start from 1 to exclude 0, exclude last value
                    double value = i * interval;

                    // Up to 7, the label is the loop counter itself. Above 7, i times interval is
                    // passed to roundToNearestMultiple with a step of 2, 5 or 10. Because each
                    // value is also the map key, a value that was already produced is not added
                    // again, and insertion order is kept.
                    if (maxValue <= 7) {
                        labelMap.put(i, i);
                    } else if (maxValue < 30) {
                        // Round to nearest even number if maxValue < 30
                        int roundedValue = (int) AppUtils.roundToNearestMultiple(value, 2);
                        labelMap.put(roundedValue, roundedValue);
                    } else if (maxValue < 70) {
                        // Round to nearest multiple of 5 if maxValue < 70
                        int roundedValue = (int) AppUtils.roundToNearestMultiple(value, 5);
                        labelMap.put(roundedValue, roundedValue);
                    } else {
                        // Round to nearest multiple of 10 if maxValue >= 70
                        int roundedValue = (int) AppUtils.roundToNearestMultiple(value, 10);
                        labelMap.put(roundedValue, roundedValue);
                    }
                }
                // Manually add the last value
                if (maxValue <= 7) {
                    // In every range the top label is maxValue rounded. If it matches an
                    // intermediate value already in the map, put keeps that entry in its earlier
                    // position instead of moving it to the end.
                    labelMap.put((int) Math.round(maxValue), (int) Math.round(maxValue));
                } else if (maxValue < 30) {
                    labelMap.put((int) Math.round(maxValue), (int) Math.round(maxValue));
                } else if (maxValue < 70) {
                    labelMap.put((int) Math.round(maxValue), (int) Math.round(maxValue));
                } else {
                    labelMap.put((int) Math.round(maxValue), (int) Math.round(maxValue));
                }
                List<Integer> labels = new ArrayList<>(labelMap.values());
                // Walking the list backwards adds the largest label first, so the vertical
                // container reads top-down, for example 5, 4, 3, 2, 1.
                for (int i = labels.size() - 1; i >= 0; i--) { // Iterate in reverse order
                    int value = labels.get(i);
                    HighlightsBallsInfoItemBinding infoItem = HighlightsBallsInfoItemBinding.inflate(getLayoutInflater(), binding.highLightsInfoContainer, false);

                    // A zero height with weight 1 gives every label cell an equal share of the
                    // container height, so the labels are spread evenly.
                    LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            0, // Set height to 0 for weight to take effect
                            1.0f // Set weight to 1
                    );
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL; // Center horizontally
                    infoItem.getRoot().setLayoutParams(layoutParams);

                    // A label of 0 shows the session_min string in bold, pinned to the bottom of
                    // its cell; every other value sits at the top of its cell.
                    if (value == 0) {
                        infoItem.itemValue.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        infoItem.itemValue.setText(getString(R.string.session_min));
                        infoItem.itemValue.setTypeface(null, Typeface.BOLD);
                        binding.highLightsInfoContainer.addView(infoItem.getRoot());
                    } else {
                        infoItem.itemValue.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                        infoItem.itemValue.setText(String.valueOf(value));
                        binding.highLightsInfoContainer.addView(infoItem.getRoot());
                    }
                }
            }
        }
    }

    private void addChartValues(HighlightsBallsFragmentBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            // The same maximum is recomputed here. It is only used as a divisor inside the check
            // below, which excludes zero.
            int maxValue = getMaxValue(sessionDetails);

            binding.highLightsContainer.removeAllViews();
            binding.highLightsNoData.setVisibility(maxValue != 0 ? GONE : VISIBLE);
            binding.highLightsTime.setVisibility(maxValue != 0 ? VISIBLE : GONE);

            // Each call rebuilds the bars from scratch after the clear above, so calling it again
            // does not duplicate bars.
            if (sessionDetails.getBallsPlayed5min() != null && maxValue != 0) {
                int index = 0; // Adaugă un index pentru a parcurge elementele lui ballsPlayed5min
                for (Ball ball : sessionDetails.getBallsPlayed5min()) {
                    HighlightsBallsProgressItemBinding progressItem = HighlightsBallsProgressItemBinding.inflate(getLayoutInflater(), binding.highLightsContainer, false);
                    // Calculează procentajul față de valoarea maximă ballsPlayed
                    int progressInPercent = (ball.getBallsPlayed() * 100) / maxValue;

                    // The percent is integer division of ballsPlayed times 100 by the maximum, for
                    // example 12 balls against a maximum of 40 gives 1200 / 40 = 30, and the
                    // busiest slot gets 100. The percent becomes the layout weight of
                    // stackProgress. The cast requires that view's parent to be a
                    // LinearLayoutCompat.
                    LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) progressItem.stackProgress.getLayoutParams();
                    layoutParams.weight = progressInPercent;
                    progressItem.stackProgress.setLayoutParams(layoutParams);

                    // Setează text-ul pe baza valorilor 5, 15, 25 ....
                    if (index == 0) {
                        // Index 0 is labelled 5, and every other even index n is labelled n times
                        // 5 plus 5, so index 2 gives 15 and index 4 gives 25. Odd indices use
                        // INVISIBLE rather than GONE, so they still take up space and the bars
                        // stay evenly spaced.
                        progressItem.stackInfo.setText(String.valueOf(5));  // Primul element are valoarea 5
                        progressItem.stackInfo.setVisibility(VISIBLE); // Set VISIBLE
                    } else if (index % 2 == 0) {  // Afisez valoarea pentru indecsii pari
                        progressItem.stackInfo.setText(String.valueOf((index * 5) + 5));  // Elementele 15, 25, 35
                        progressItem.stackInfo.setVisibility(VISIBLE); // Set VISIBLE
                    } else {
                        progressItem.stackInfo.setVisibility(INVISIBLE); // Pentru indecsii impari, folosesc INVISIBLE in loc de GONE
                    }
                    index++;
                    binding.highLightsContainer.addView(progressItem.getRoot());
                }
            }
        }
    }

    /**
     * Scans every slot's count and keeps the largest. Null details or a null list return 0, and
     * the double result is truncated to int.
     */
    private int getMaxValue(SessionDetails result) {
        double maxValue = 0;
        // Verificare dacă obiectul sessionDetails nu este null
        if (result != null && result.getBallsPlayed5min() != null) {
            for (Ball ball : result.getBallsPlayed5min()) {
                double ballsPlayed = ball.getBallsPlayed();
                if (ballsPlayed > maxValue) {
                    maxValue = ballsPlayed;
                }
            }
        }

        return (int) maxValue;
    }
}
