/*
 * Draws a stacked bar chart of the distance covered in each 5-minute slot, with each bar split
 * into low, normal and high parts, plus three percentage texts. The data comes from a
 * SessionDetails parcelable passed in the fragment arguments. getMaxValue sums each slot's three
 * parts and keeps the largest sum. addChartLabels turns that sum into axis labels, and
 * addChartValues sizes the bars and their segments against it. addInfoPercents fills the
 * percentage texts from a separate session-wide summary and does not use the maximum. The label
 * method must run before the value method, because both clear highLightsContainer.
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
import com.peltania.databinding.HighlightsDistanceFragmentBinding;
import com.peltania.databinding.HighlightsDistanceInfoItemBinding;
import com.peltania.databinding.HighlightsDistanceProgressItemBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.logic.models.Distance;
import com.peltania.logic.models.SessionDetails;
import com.peltania.utils.bridge.FragmentBridge;
import com.peltania.utils.generic.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class HighLightsDistanceFragment extends BaseFragment<HighlightsDistanceFragmentBinding, BaseViewModel> {
    /**
     * Read back in onBundle under the key written by newInstance; when it stays null, all three
     * fill methods do nothing.
     */
    private SessionDetails sessionDetails;

    public static HighLightsDistanceFragment newInstance(SessionDetails sessionDetails) {
        return (HighLightsDistanceFragment) new FragmentBridge.Builder(new HighLightsDistanceFragment())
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
    protected HighlightsDistanceFragmentBinding getView(LayoutInflater inflater, ViewGroup parent) {
        return HighlightsDistanceFragmentBinding.inflate(inflater, parent, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner viewLifecycleOwner) {
        return new BaseViewModel(viewLifecycleOwner);
    }

    @Override
    protected void onFragmentReady(HighlightsDistanceFragmentBinding binding, BaseViewModel viewModel) {
        addChartLabels(binding, sessionDetails);
        addChartValues(binding, sessionDetails);
        addInfoPercents(binding, sessionDetails);
    }

    private void addChartLabels(HighlightsDistanceFragmentBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            // This is a whole number because getMaxValue truncates. Zero shows the no-data view
            // and skips the labels.
            double maxDistance = getMaxValue(sessionDetails);
            binding.highLightsNoData.setVisibility(maxDistance != 0 ? GONE : VISIBLE);
            binding.highLightsTime.setVisibility(maxDistance != 0 ? VISIBLE : GONE);

            binding.highLightsContainer.removeAllViews();
            if (maxDistance != 0) {
                double interval = maxDistance / 7.0;
                // The loop builds the labels below the top one, and the top label is added
                // afterwards. For example, with a maximum of 3 the loop adds 1 and 2, then 3 is
                // added.
                int maxLabels = maxDistance < 7 ? (int) maxDistance : 7; // Limit to 7 labels if maxValue >= 7

                // Use a LinkedHashMap to ensure unique values
                LinkedHashMap<Integer, Integer> labelMap = new LinkedHashMap<>();
                for (int i = 1; i < maxLabels; i++) { // Start from 1 to exclude 0, exclude last value
                    double value = i * interval;
                    // Up to 7, the counter is the label itself. Above 7, i times interval is
                    // rounded by roundToNearestMultiple with a step of 2, 5 or 10. A rounded value
                    // that repeats an earlier one is the same map key, so no duplicate label is
                    // made.
                    if (maxDistance <= 7) {
                        labelMap.put(i, i);
                    } else if (maxDistance < 30) {
                        // Round to nearest even number if maxValue < 30
                        int roundedValue = (int) AppUtils.roundToNearestMultiple(value, 2);
                        labelMap.put(roundedValue, roundedValue);
                    } else if (maxDistance < 70) {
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
                if (maxDistance <= 7) {
                    // In every range the top label is the maximum rounded. If it already exists as
                    // a key, it keeps its earlier position in the map.
                    labelMap.put((int) Math.round(maxDistance), (int) Math.round(maxDistance));
                } else if (maxDistance < 30) {
                    labelMap.put((int) Math.round(maxDistance), (int) Math.round(maxDistance));
                } else if (maxDistance < 70) {
                    labelMap.put((int) Math.round(maxDistance), (int) Math.round(maxDistance));
                } else {
                    labelMap.put((int) Math.round(maxDistance), (int) Math.round(maxDistance));
                }
                List<Integer> labels = new ArrayList<>(labelMap.values());
                // The info container is cleared only here, once there is a non-zero maximum to
                // draw labels for.
                binding.highLightsInfoContainer.removeAllViews();
                // Walking backwards puts the largest label at the top of the vertical container.
                for (int i = labels.size() - 1; i >= 0; i--) { // Iterate in reverse order
                    int value = labels.get(i);
                    HighlightsDistanceInfoItemBinding infoItem = HighlightsDistanceInfoItemBinding.inflate(getLayoutInflater(), binding.highLightsInfoContainer, false);

                    LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            0, // Set height to 0 for weight to take effect
                            1.0f // Set weight to 1
                    );
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL; // Center horizontally
                    infoItem.getRoot().setLayoutParams(layoutParams);

                    // A label of 0 shows the session_min string in bold at the bottom of its cell;
                    // every other value is placed at the top of its cell.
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

    private void addChartValues(HighlightsDistanceFragmentBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            int maxDistance = getMaxValue(sessionDetails);
            binding.highLightsContainer.removeAllViews();
            binding.highLightsNoData.setVisibility(maxDistance != 0 ? GONE : VISIBLE);
            binding.highLightsTime.setVisibility(maxDistance != 0 ? VISIBLE : GONE);
            // Unlike the balls chart, this one also hides or shows highLightsDistance depending on
            // whether there is any distance.
            binding.highLightsDistance.setVisibility(maxDistance != 0 ? VISIBLE : GONE);

            // Counts slots so that the time label under each bar can be derived from its position.
            int index = 0; // Inițializează indexul în afara buclei
            if (sessionDetails.getDistance5min() != null && maxDistance != 0) {
                // Iterarea prin obiectele Distance din sessionDetails.getDistance5min()
                for (Distance distance : sessionDetails.getDistance5min()) {
                    HighlightsDistanceProgressItemBinding progressItem = HighlightsDistanceProgressItemBinding.inflate(
                            getLayoutInflater(),
                            binding.highLightsContainer,
                            false
                    );

                    // Calculează totalul distanței parcurse
                    int distanceMeters = (int) distance.getLow() + (int) distance.getNormal() + (int) distance.getHigh();
                    // Here each part is truncated to int before summing, while getMaxValue sums
                    // the doubles and then truncates, so a bar can fall slightly short of 100. For
                    // example, parts of 10.6, 20.7 and 5.9 give a maximum of 37 but an int sum of
                    // 35, so the weight is 3500 / 37 = 94.
                    int progressInPercent = (distanceMeters * 100) / maxDistance;

                    // The cast requires stackProgress's parent to be a LinearLayoutCompat; the
                    // percent becomes its layout weight.
                    LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) progressItem.stackProgress.getLayoutParams();
                    layoutParams.weight = progressInPercent;
                    progressItem.stackProgress.setLayoutParams(layoutParams);

                    // Asigură-te că distanceMeters nu e zero pentru a evita împărțirea la zero
                    int lowProgressInPercent = distanceMeters != 0 ? ((int) distance.getLow() * 100) / distanceMeters : 0;
                    // Each segment is a truncated percent of this slot's int sum. Parts of 10, 20
                    // and 5 over 35 give weights of 28, 57 and 14, which add up to 99. An int sum
                    // of zero gives all three segments a weight of zero instead of dividing by
                    // zero.
                    LinearLayoutCompat.LayoutParams layoutParams1 = (LinearLayoutCompat.LayoutParams) progressItem.progressBar1.getLayoutParams();
                    layoutParams1.weight = lowProgressInPercent;
                    progressItem.progressBar1.setLayoutParams(layoutParams1);

                    int midProgressInPercent = distanceMeters != 0 ? ((int) distance.getNormal() * 100) / distanceMeters : 0;
                    LinearLayoutCompat.LayoutParams layoutParams2 = (LinearLayoutCompat.LayoutParams) progressItem.progressBar2.getLayoutParams();
                    layoutParams2.weight = midProgressInPercent;
                    progressItem.progressBar2.setLayoutParams(layoutParams2);

                    int highProgressInPercent = distanceMeters != 0 ? ((int) distance.getHigh() * 100) / distanceMeters : 0;
                    LinearLayoutCompat.LayoutParams layoutParams3 = (LinearLayoutCompat.LayoutParams) progressItem.progressBar3.getLayoutParams();
                    layoutParams3.weight = highProgressInPercent;
                    progressItem.progressBar3.setLayoutParams(layoutParams3);

                    // Setează text-ul pe baza valorilor 5, 15, 25 ....
                    if (index == 0) {
                        // Index 0 is labelled 5, and every other even index n is labelled n times
                        // 5 plus 5, such as 15 or 25. Odd indices are INVISIBLE, so they keep
                        // their width.
                        progressItem.stackInfo.setText(String.valueOf(5));  // Primul element are valoarea 5
                        progressItem.stackInfo.setVisibility(VISIBLE); // Set VISIBLE
                    } else if (index % 2 == 0) {  // Afisez valoarea pentru indecsii pari
                        progressItem.stackInfo.setText(String.valueOf((index * 5) + 5));  // Elementele 15, 25, 35
                        progressItem.stackInfo.setVisibility(VISIBLE); // Set VISIBLE
                    } else {
                        progressItem.stackInfo.setVisibility(INVISIBLE); // Pentru indecsii impari
                    }

                    index++; // Incrementezi indexul
                    binding.highLightsContainer.addView(progressItem.getRoot());
                }
            }
        }
    }

    private void addInfoPercents(HighlightsDistanceFragmentBinding binding, SessionDetails result) {
        if (result != null) {
            // A missing summary gives all three values as 0, so the texts still show 0.
            double mergePercent = result.getDistance5minSummary() != null ? result.getDistance5minSummary().getLow() : 0;
            double runPercent = result.getDistance5minSummary() != null ? result.getDistance5minSummary().getNormal() : 0;
            double highRunPercent = result.getDistance5minSummary() != null ? result.getDistance5minSummary().getHigh() : 0;

            // The summary values are treated as fractions: times 100 and rounded, so 0.347 becomes
            // 35.
            double mergePercentRounded = Math.round(mergePercent * 100);
            double runPercentRounded = Math.round(runPercent * 100);
            double highRunPercentRounded = Math.round(highRunPercent * 100);

            // Each rounded number is formatted with "%.0f" in the default locale and passed as a
            // string argument into its resource's format string.
            binding.walkingPercent.setText(String.format(Locale.getDefault(), getString(R.string.session_highlights_walking), String.format(Locale.getDefault(), "%.0f", mergePercentRounded)));
            binding.runningPercent.setText(String.format(Locale.getDefault(), getString(R.string.session_highlights_running), String.format(Locale.getDefault(), "%.0f", runPercentRounded)));
            binding.sprintPercent.setText(String.format(Locale.getDefault(), getString(R.string.session_highlights_sprint), String.format(Locale.getDefault(), "%.0f", highRunPercentRounded)));
        }
    }

    /**
     * For each slot, sums low, normal and high as doubles and keeps the largest sum, then
     * truncates it, so 37.2 becomes 37. Null details or a null list return 0.
     */
    private int getMaxValue(SessionDetails result) {
        double maxValue = 0;
        // Verificare dacă obiectul sessionDetails nu este null
        if (result != null && result.getDistance5min() != null) {
            for (Distance distance : result.getDistance5min()) {
                double distanceSum = distance.getLow() + distance.getNormal() + distance.getHigh();
                if (distanceSum > maxValue) {
                    maxValue = distanceSum;
                }
            }
        }

        return (int) maxValue;
    }
}
