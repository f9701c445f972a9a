/*
 * Draws a vertical bar chart of sprint counts for one session, with one bar per five-minute
 * interval. The SessionDetails given to newInstance is stored in the fragment arguments under a
 * key, and onBundle reads it back from there. When the view is ready, the y-axis labels are built
 * before the bars, and both steps scale to the same peak count from getMaxValue. A peak of zero,
 * or a missing interval list, shows the no-data view instead of the chart. A null session leaves
 * the layout as it was inflated.
 */
package com.peltania.gui.fragments.session.highlights;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.databinding.HighlightsSprintsFragmentBinding;
import com.peltania.databinding.HighlightsSprintsInfoItemBinding;
import com.peltania.databinding.HighlightsSprintsProgressItemBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.Sprint;
import com.peltania.utils.bridge.FragmentBridge;
import com.peltania.utils.generic.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HighLightsSprintsFragment extends BaseFragment<HighlightsSprintsFragmentBinding, BaseViewModel> {

    /**
     * Stays null when no arguments bundle arrives. In that case both chart builders return without
     * touching any view.
     */
    private SessionDetails sessionDetails;

    public HighLightsSprintsFragment() {
    }

    public static HighLightsSprintsFragment newInstance(SessionDetails sessionDetails) {
        // The extra key must match the one read in onBundle, or the session is not restored.
        return (HighLightsSprintsFragment) new FragmentBridge.Builder(new HighLightsSprintsFragment())
                .addExtra("EXTRA_SESSION_DETAILS", sessionDetails)
                .build().get();
    }

    @Override
    protected void onBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            sessionDetails = bundle.getParcelable("EXTRA_SESSION_DETAILS");
        }
    }

    @Override
    protected HighlightsSprintsFragmentBinding getView(LayoutInflater inflater, ViewGroup container) {
        return HighlightsSprintsFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onFragmentReady(HighlightsSprintsFragmentBinding view, BaseViewModel viewModel) {
        addChartLabels(view, sessionDetails);
        addChartValues(view, sessionDetails);
    }

    private void addChartLabels(@NonNull HighlightsSprintsFragmentBinding view, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            int maxValue = getMaxValue(sessionDetails);
            view.highLightsNoData.setVisibility(maxValue != 0 ? View.GONE : View.VISIBLE);
            view.highLightsTime.setVisibility(maxValue != 0 ? View.VISIBLE : View.GONE);
            // The bar container is also cleared by addChartValues, which rebuilds it right after
            // this method.
            view.highLightsContainer.removeAllViews();

            if (maxValue != 0) {
                // Up to 7 axis labels, rounded to a multiple that grows with the maximum
                double stepValue = (double) maxValue / 7;
                // Caps the label count: the loop adds at most numberOfValues - 1 intermediate
                // labels, and the peak is appended after it.
                int numberOfValues = maxValue < 7 ? maxValue : 7;
                // Keyed by the label value, so two steps that round to the same number leave one
                // entry at its first position.
                LinkedHashMap<Integer, Integer> up = new LinkedHashMap<>();
                for (int i = 1; i < numberOfValues; i++) {
                    // For a peak of 7 or less each integer is its own label: a peak of 5 yields 1,
                    // 2, 3 and 4, then 5 after the loop.
                    if (maxValue <= 7) {
                        up.put(i, i);
                    } else if (maxValue < 30) {
                        // Larger peaks are split into steps of peak / 7, rounded to multiples of
                        // 2, 5 or 10 depending on the peak's range. A peak of 20 gives raw steps
                        // of about 2.86, 5.71 and so on.
                        int numB = (int) AppUtils.roundToNearestMultiple(i * stepValue, 2);
                        up.put(numB, numB);
                    } else if (maxValue < 70) {
                        int numB = (int) AppUtils.roundToNearestMultiple(i * stepValue, 5);
                        up.put(numB, numB);
                    } else {
                        int numB = (int) AppUtils.roundToNearestMultiple(i * stepValue, 10);
                        up.put(numB, numB);
                    }
                }
                // The peak itself always becomes the top label. If a rounded step already equals
                // it, putting the key again keeps its earlier place in the map order.
                if (maxValue <= 7) {
                    up.put(Math.round(maxValue), Math.round(maxValue));
                } else if (maxValue < 30) {
                    up.put(Math.round(maxValue), Math.round(maxValue));
                } else if (maxValue < 70) {
                    up.put(Math.round(maxValue), Math.round(maxValue));
                } else {
                    up.put(Math.round(maxValue), Math.round(maxValue));
                }

                List<Integer> items = new ArrayList<>(up.values());
                view.highLightsInfoContainer.removeAllViews();
                // Iterating backwards adds the largest value first, so the labels read top-down
                // from the peak in the vertical container.
                for (int j = items.size() - 1; j >= 0; j--) {
                    Integer number = items.get(j);
                    HighlightsSprintsInfoItemBinding bindingItem = HighlightsSprintsInfoItemBinding.inflate(getLayoutInflater(), view.highLightsInfoContainer, false);

                    // A zero height with weight 1 gives every label an equal share of the
                    // container height.
                    LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT, 0, 1);
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    bindingItem.getRoot().setLayoutParams(params);
                    // A value of zero, if rounding produced one, shows the minimum text in bold,
                    // anchored to the bottom. Other values sit at the top of their slot.
                    if (number == 0) {
                        bindingItem.itemValue.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                        bindingItem.itemValue.setText(getString(R.string.session_min));
                        bindingItem.itemValue.setTypeface(null, Typeface.BOLD);
                        view.highLightsInfoContainer.addView(bindingItem.getRoot());
                    } else {
                        bindingItem.itemValue.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                        bindingItem.itemValue.setText(String.valueOf(number));
                        view.highLightsInfoContainer.addView(bindingItem.getRoot());
                    }
                }
            }
        }
    }

    private void addChartValues(@NonNull HighlightsSprintsFragmentBinding view, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            // Recomputed here rather than passed in, from the same data, so labels and bars scale
            // to the same peak.
            int maxValue = getMaxValue(sessionDetails);
            view.highLightsContainer.removeAllViews();
            view.highLightsNoData.setVisibility(maxValue != 0 ? View.GONE : View.VISIBLE);
            view.highLightsTime.setVisibility(maxValue != 0 ? View.VISIBLE : View.GONE);
            if (sessionDetails.getSprintsCount5min() != null && maxValue != 0) {
                int row = 0;
                for (Sprint sprint : sessionDetails.getSprintsCount5min()) {
                    HighlightsSprintsProgressItemBinding bindingItem = HighlightsSprintsProgressItemBinding.inflate(getLayoutInflater(), view.highLightsContainer, false);
                    // The weight is the count as a percentage of the peak, using integer division:
                    // a count of 3 with a peak of 8 gives 37, and the peak bar gives 100.
                    int itemProgress = (sprint.getSprintsCount() * 100) / maxValue;
                    LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) bindingItem.stackProgress.getLayoutParams();
                    params.weight = itemProgress;
                    bindingItem.stackProgress.setLayoutParams(params);
                    // Row r ends at 5 + 5r minutes. Only even rows show that text (5, 15, 25),
                    // while odd rows stay INVISIBLE so they keep their spacing.
                    if (row == 0) {
                        bindingItem.stackInfo.setText(String.valueOf(5));
                        bindingItem.stackInfo.setVisibility(View.VISIBLE);
                    } else if (row % 2 == 0) {
                        bindingItem.stackInfo.setText(String.valueOf(5 + (row * 5)));
                        bindingItem.stackInfo.setVisibility(View.VISIBLE);
                    } else {
                        bindingItem.stackInfo.setVisibility(View.INVISIBLE);
                    }
                    row++;
                    view.highLightsContainer.addView(bindingItem.getRoot());
                }
            }
        }
    }

    /**
     * Returns the largest sprint count across all intervals. It returns 0 when the session or its
     * list is null or empty, or when no count is above zero.
     */
    private int getMaxValue(SessionDetails sessionDetails) {
        int maxValue = 0;
        if (sessionDetails != null && sessionDetails.getSprintsCount5min() != null) {
            for (Sprint sprint : sessionDetails.getSprintsCount5min()) {
                if (sprint.getSprintsCount() > maxValue) {
                    maxValue = sprint.getSprintsCount();
                }
            }
        }
        return maxValue;
    }
}
