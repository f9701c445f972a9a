/*
 * Shows a player's progress for one stat item, which arrives as a parcelable intent extra read in
 * onBundle and kept in statItem. Once the observed user is present and premium, it fetches
 * progress data and enables a radio button per match type. Checking a type fills the record block
 * and the graph block. The graph block's period spinner rebuilds a horizontally paged calendar,
 * and each settled page requests session details for that period. The bar chart is built on a
 * background executor and posted back to the main thread.
 */
package com.peltania.gui.screen.progress;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.config.StatsType;
import com.peltania.data.DataManager;
import com.peltania.databinding.ProgressExplainContentBinding;
import com.peltania.databinding.ProgressGraphBlockBinding;
import com.peltania.databinding.ProgressGraphBlockItemBinding;
import com.peltania.databinding.ProgressInfoBlockBinding;
import com.peltania.databinding.ProgressScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screen.progress.adapter.ProgressCalendarAdapter;
import com.peltania.gui.view.PageSnapOnScrollListener;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.ProgressDetails;
import com.peltania.logic.models.ProgressSession;
import com.peltania.logic.models.ProgressSessionInfo;
import com.peltania.logic.models.local.ProgressionStatItem;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetProgressDataObs;
import com.peltania.logic.server.obs.GetProgressSessionDetailsObs;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.bridge.ActivityBridge;
import com.peltania.utils.date.AppDate;
import com.peltania.utils.executor.AppExecutorService;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.graph.BarChartNonStackedRender;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class ProgressScreen extends BaseScreen<ProgressScreenBinding, BaseViewModel> {

    /**
     * Set only from the intent extra in onBundle; onScreenReady dereferences it without a null
     * check, so the screen depends on openScreen's guard having sent a non-null item.
     */
    private ProgressionStatItem statItem;

    /**
     * A null item returns before any intent is built, so the screen is never started without its
     * item; the extra key must match the one onBundle reads.
     */
    public static void openScreen(ProgressionStatItem statItem) {
        if (statItem == null) return;

        Intent i = new Intent(getIntentContext(), ProgressScreen.class);

        getIntentContext().startActivity(new ActivityBridge.Builder(getIntentContext(), i)
                .addExtra("EXTRA_PROGRESS", statItem)
                .build()
                .get());
    }

    @Override
    protected void onBundle(Bundle bundle) {
        // With no bundle, statItem stays null and the later title and action bar calls would fail
        // on it.
        if (bundle == null) return;

        statItem = bundle.getParcelable("EXTRA_PROGRESS");
    }

    @Override
    protected ProgressScreenBinding getView(LayoutInflater inflater) {
        return ProgressScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {

        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(ProgressScreenBinding binding, BaseViewModel viewModel) {
        // The action bar title and the title block both come from the same stat item, and there is
        // no loading state before the fetch.
        addActionBar(binding.toolbarApp.toolbar, statItem.getItemValue());
        addTitleBlock(binding, statItem);

        // Each emission of a non-null user while the premium flag is set starts a fresh fetch, so
        // repeated emissions reload the whole screen; non-premium users only get the title block.
        viewModel.liveUser.observe(getOwner(), user -> {
            if (user != null && DataManager.getInstance().isPremiumUser()) {
               addGetData(binding, statItem);
           }
       });
    }

    private void addTitleBlock(ProgressScreenBinding binding, ProgressionStatItem statItem) {
        if (statItem == null) return;

        binding.progressTitleBlock.itemImage.setImageResource(statItem.getItemIcon());
        binding.progressTitleBlock.itemTxt.setText(statItem.getItemValue());
        // Tapping the title opens a dialog whose title and body are the stat type's name and
        // description, looked up by the item key.
        binding.progressTitleBlock.itemTxt.setOnClickListener(v -> AppDialogs.getInstance().general(
                        StatsType.Companion.getValue(statItem.getItemKey()),
                        StatsType.Companion.getDescription(statItem.getItemKey())
                )
                .withPositiveButtonListener(getString(R.string.button_close), null)
                .show());
    }

    /**
     * The user is read from DataManager rather than from the observed value; the request is keyed
     * by stat key and user id, and success hands the result to addFilterData.
     */
    private void addGetData(ProgressScreenBinding binding, ProgressionStatItem statItem) {
        FootbarUser user = DataManager.getInstance().getUser();

        if (statItem == null  || user == null) return;

        new GetProgressDataObs(statItem.getItemKey(), user.getId(), new BaseObs.BaseObsCallback<>() {
            @Override
            public void onStart() {
                onShowLoad();
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(GetProgressDataObs.ProgressData viewModel) {
                addFilterData(binding, viewModel);
            }

            @Override
            public void onFailure(Throwable e) {
                AppErrorManager.getInstance().errorManager(e);
            }
        }).start(getOwner());
    }

    private void addFilterData(ProgressScreenBinding binding, GetProgressDataObs.ProgressData viewModel) {
        // True only when all five type flags are false; it drives the swap between the data blocks
        // and the no-data block at the end of addFilterData.
        boolean isNoData = Stream.of(
            viewModel.isTypeAtEnabled(),
            viewModel.isType11Enabled(),
            viewModel.isType8Enabled(),
            viewModel.isTypeSsEnabled(),
            viewModel.isTypeTrEnabled()
        ).noneMatch(Boolean::booleanValue);


        // Unavailable types are disabled and drawn at half alpha; map iteration order is
        // irrelevant because each entry is handled independently.
        Map.of(
            (BooleanSupplier) viewModel::isTypeAtEnabled, binding.progressFilterBlock.typeAt,
            (BooleanSupplier) viewModel::isType11Enabled, binding.progressFilterBlock.type11,
            (BooleanSupplier) viewModel::isType8Enabled, binding.progressFilterBlock.type8,
            (BooleanSupplier) viewModel::isTypeSsEnabled, binding.progressFilterBlock.typeSs,
            (BooleanSupplier) viewModel::isTypeTrEnabled, binding.progressFilterBlock.typeTr
        ).forEach((typeCallBack, view) -> {
            boolean isEnabled = typeCallBack.getAsBoolean();

            view.setEnabled(isEnabled);
            view.setAlpha(isEnabled ? 1f : 0.5f);
        });


        binding.progressFilterBlock.itemMatchTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Details are fetched from the response only when a type is checked, so each switch
            // reads the matching type's details afresh.
            private final Map<Integer, Supplier<ProgressDetails>> detailsMap = Map.of(
                R.id.type_at, viewModel::getDetailsAt,
                R.id.type_11, viewModel::getDetails11,
                R.id.type_8, viewModel::getDetails8,
                R.id.type_ss, viewModel::getDetailsSs,
                R.id.type_tr, viewModel::getDetailsTr
            );

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids not in the map, such as the -1 RadioGroup reports when its check is cleared,
                // are ignored.
                var callback = detailsMap.get(checkedId);
                if (callback == null) return;

                ProgressDetails progressDetails = callback.get();
                addInfoBlock(binding, progressDetails);
                addGraphBlock(binding, progressDetails);
            }
        });

        // After 100 ms the first enabled type, in the order at, 11, 8, ss, tr, is checked, which
        // fires the listener above. It assumes the group's children 0 to 4 are RadioButtons in
        // that order. If none is enabled, nothing is checked and only the no-data block shows.
        binding.progressFilterBlock.itemMatchTypeGroup.postDelayed(() -> {
            if (viewModel.isTypeAtEnabled())
                ((RadioButton) binding.progressFilterBlock.itemMatchTypeGroup.getChildAt(0)).setChecked(true);
            else if (viewModel.isType11Enabled())
                ((RadioButton) binding.progressFilterBlock.itemMatchTypeGroup.getChildAt(1)).setChecked(true);
            else if (viewModel.isType8Enabled())
                ((RadioButton) binding.progressFilterBlock.itemMatchTypeGroup.getChildAt(2)).setChecked(true);
            else if (viewModel.isTypeSsEnabled())
                ((RadioButton) binding.progressFilterBlock.itemMatchTypeGroup.getChildAt(3)).setChecked(true);
            else if (viewModel.isTypeTrEnabled())
                ((RadioButton) binding.progressFilterBlock.itemMatchTypeGroup.getChildAt(4)).setChecked(true);

            // Visibility is set after the default check, so it overrides the visibility that
            // addInfoBlock and addGraphBlock just applied.
            binding.progressInfoBlock.getRoot().setVisibility(isNoData ? View.GONE : View.VISIBLE);
            binding.progressGraphBlock.getRoot().setVisibility(isNoData ? View.GONE : View.VISIBLE);
            binding.progressNoDataBlock.getRoot().setVisibility(isNoData ? View.VISIBLE : View.GONE);
        }, 100);
    }

    private void addInfoBlock(ProgressScreenBinding binding, ProgressDetails progressDetails) {
        ProgressInfoBlockBinding bindingInfo = binding.progressInfoBlock;

        // A null details object hides the whole record block rather than showing stale values from
        // a previously checked type.
        bindingInfo.getRoot().setVisibility(progressDetails == null ? View.GONE : View.VISIBLE);

        if (progressDetails == null) return;

        // A missing label falls back to an empty key for the unit formatter.
        String statKey = progressDetails.getAttributeLabel() != null
            ? progressDetails.getAttributeLabel()
            : "";

        String newStatValue = StatsType.Companion.getFormattedValueWithUnit(statKey, progressDetails.getRecordValue(), false);
        // A record counts as new only when a last session exists and the record is strictly above
        // it. For example, record 12 and last 10 gives true; a last value of 0 always gives false.
        boolean isNewRecord = progressDetails.getLastSessionValue() != 0 && progressDetails.getRecordValue() > progressDetails.getLastSessionValue();

        //new record
        bindingInfo.itemNewValueTxt.setText(getString(isNewRecord ? R.string.progress_new_record : R.string.progress_record));

        // The gradient highlight is used only for an unread new record. Otherwise the shader is
        // cleared, because the same TextView is reused across type switches and a gradient set
        // earlier would otherwise stay on the text.
        if (isNewRecord && !BooleanUtils.read(progressDetails.getRecordIsRead())) {
            bindingInfo.itemNewValueTxt.setTextColor(Color.WHITE);
            AppUtils.txtGradientColor(bindingInfo.itemNewValueTxt, Color.parseColor("#FBAD7A"), Color.parseColor("#FD395E"));
        } else {
            bindingInfo.itemNewValueTxt.getPaint().setShader(null);
            bindingInfo.itemNewValueTxt.setTextColor(ColorUtils.getColor(R.color.general_txt_lighter));
        }

        //new record stat value
        bindingInfo.itemNewValue.setText(AppUtils.spannableStringBuilder(newStatValue, ' ', AppConfig.EXTRA_SMALL_COEFFICIENT));

        //new record stat value date
        Date newDate = progressDetails.getRecordDate() != null ? progressDetails.getRecordDate() : new Date();
        // A missing record date falls back to the current time, so a date is always shown.
        bindingInfo.itemNewDate.setText(AppDate.DATE.fromMilliseconds(newDate.getTime(), "dd/MM/yyy"));


        //last session
        String oldStatValue = StatsType.Companion.getFormattedValueWithUnit(progressDetails.getAttributeLabel(), progressDetails.getLastSessionValue(), false);

        // The last-session value goes through the same unit formatting and span builder as the
        // record value, but its label is passed unchecked rather than with the empty fallback.
        bindingInfo.itemOldValue.setText(AppUtils.spannableStringBuilder(oldStatValue, ' ', AppConfig.EXTRA_SMALL_COEFFICIENT));

        // A missing last-session date also falls back to now.
        Date oldDate = progressDetails.getLastSessionDate() != null ? progressDetails.getLastSessionDate() : new Date();
        bindingInfo.itemOldDate.setText(AppDate.DATE.fromMilliseconds(oldDate.getTime(), "dd/MM/yyy"));
    }

    /**
     * Null details hide the graph block. Otherwise the spinner is rebuilt with four fixed periods,
     * and its selection drives addDates.
     */
    private void addGraphBlock(ProgressScreenBinding binding, final ProgressDetails progressDetails) {
        ProgressGraphBlockBinding content = binding.progressGraphBlock;
        content.getRoot().setVisibility(progressDetails == null ? View.GONE : View.VISIBLE);

        if (progressDetails == null) return;

        content.itemTxt.setText(getStatItem().getItemValue());

        List<String> spinnerTypes = new ArrayList<>();
        spinnerTypes.add(getString(R.string.progress_time_one_week));
        spinnerTypes.add(getString(R.string.progress_time_one_month));
        spinnerTypes.add(getString(R.string.progress_time_six_months));
        spinnerTypes.add(getString(R.string.progress_time_one_year));

        // A new adapter and listener are installed on every type switch, replacing those of the
        // previous type.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getAppActivity(), R.layout.general_simple_spinner_item, spinnerTypes);
        content.itemSpinner.setAdapter(spinnerAdapter);
        content.itemSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's shown view is recolored on each selection, and only when the view
                // exists.
                if (parent.getChildAt(0) != null) {
                    ((TextView) parent.getChildAt(0)).setTextColor(ColorUtils.getColor(R.color.general_accent_color));
                }

                // Spinner positions 0 to 3 map to the period keys sent to the calendar adapter and
                // the session request; any other position does nothing.
                if (position == 0)
                    addDates(content, progressDetails, "one_week");
                else if(position == 1)
                    addDates(content, progressDetails, "one_month");
                else if (position == 2)
                    addDates(content, progressDetails, "six_months");
                else if (position == 3)
                    addDates(content, progressDetails, "one_year");

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Selecting the week option explicitly makes the listener build the calendar for the
        // default period.
        content.itemSpinner.setSelection(0, true);
    }

    private void addDates(ProgressGraphBlockBinding content, ProgressDetails progressDetails, String date) {
        if (progressDetails == null) return;

        content.itemDate.setLayoutManager(null);
        content.itemDate.setAdapter(null);
        // The old fling listener must be cleared, because PagerSnapHelper.attachToRecyclerView
        // throws IllegalStateException when one is already set. Clearing scroll listeners stops
        // page callbacks from the previous period firing against the new adapter.
        content.itemDate.setOnFlingListener(null);
        content.itemDate.clearOnScrollListeners();
        // With reverseLayout set to true, position 0 sits at the trailing end, which is why the
        // next arrow is hidden at position 0.
        content.itemDate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        content.itemDate.setAdapter(new ProgressCalendarAdapter(getOwner(), date));

        final PagerSnapHelper pagerSnapHelperDate = new PagerSnapHelper();
        pagerSnapHelperDate.attachToRecyclerView(content.itemDate);
        // On each settled page, it requests the graph for that page's start time and hides the
        // arrow that would move past either end of the calendar.
        content.itemDate.addOnScrollListener(new PageSnapOnScrollListener(pagerSnapHelperDate,
            1,
            true,
            position -> {
                // The adapter is read from the RecyclerView at callback time, so it is always the
                // one installed by the latest addDates call.
                ProgressCalendarAdapter.DataModel dataModel = ((ProgressCalendarAdapter) Objects.requireNonNull(content.itemDate.getAdapter())).getItem(position);
                addGraphByDate(content, progressDetails, date, AppDate.DATE.fromMilliseconds(dataModel.getStartTime(), "yyy-MM-dd"));

                content.itemDateNext.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                content.itemDatePreview.setVisibility(position == (content.itemDate.getAdapter().getItemCount() - 1) ? View.INVISIBLE : View.VISIBLE);
            }
        ));

        // Moves one page further from position 0. For example, with 5 pages and the first visible
        // at 1, the target is 2; once the next index reaches count minus 1, the target becomes the
        // item count.
        content.itemDatePreview.setOnClickListener(v -> {
            int dateCount = Objects.requireNonNull(content.itemDate.getAdapter()).getItemCount();
            int positionDate = ((LinearLayoutManager) Objects.requireNonNull(content.itemDate.getLayoutManager())).findFirstVisibleItemPosition();
            positionDate += 1;
            content.itemDate.getLayoutManager().smoothScrollToPosition(
                content.itemDate,
                null,
                positionDate < (dateCount - 1) ? positionDate : dateCount
            );
        });

        // Moves one page toward position 0, clamped at 0 so a first visible index of 0 stays at 0.
        content.itemDateNext.setOnClickListener(v -> {
            int positionDate = ((LinearLayoutManager) Objects.requireNonNull(content.itemDate.getLayoutManager())).findFirstVisibleItemPosition();
            positionDate -= 1;
            content.itemDate.getLayoutManager().smoothScrollToPosition(content.itemDate, null, Math.max(positionDate, 0));
        });
    }

    /**
     * A missing user or details skips the request; a null attribute or game type is sent as an
     * empty string.
     */
    private void addGraphByDate(ProgressGraphBlockBinding binding, ProgressDetails details, String spinnerTime, String date) {
        FootbarUser user = DataManager.getInstance().getUser();
        if (details == null || user == null) return;

        String session = details.getAttribute() != null ? details.getAttribute() : "";
        String gameType = details.getGameType() != null ? details.getGameType() : "";

        new GetProgressSessionDetailsObs(user.getId(), spinnerTime, date, session, gameType, new BaseObs.BaseObsCallback<>() {
            @Override
            public void onSuccess(ProgressSession viewModel) {
                // The handler is bound to the main looper so chart building can run on the
                // executor while view inflation and updates are posted back to the UI thread.
                final Handler handler = new Handler(Looper.getMainLooper());

                new AppExecutorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        // A null info list is treated as empty, which gives no labels, no entries
                        // and an empty chart.
                        List<ProgressSessionInfo> dataGraph = viewModel.getInfo() != null ? viewModel.getInfo() : new ArrayList<>();
                        final String[] xAxisLabels = getXAxisLabels(dataGraph);
                        final ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                        final ArrayList<BarEntry> dataEntry = new ArrayList<>();

                        //data
                        float maxDataGraph = 0;

                        // Each bar's x is its list index, which lines up with the label array
                        // index. Its y is the session average, and the source info object is
                        // attached to the entry.
                        for (int i = 0; i < dataGraph.size(); i++) {
                            ProgressSessionInfo info = dataGraph.get(i);

                            float avg = (float) info.getAverage();
                            BarEntry entry = new BarEntry(i, avg);
                            entry.setData(info);
                            dataEntry.add(entry);

                            if (avg > maxDataGraph) {
                                maxDataGraph = avg;
                            }
                        }

                        BarDataSet dataSet = new BarDataSet(dataEntry, "");
                        dataSet.setGradientColor(Color.parseColor("#FBAD7A"), Color.parseColor("#FD395E"));

                        dataSets.add(dataSet);

                        BarData lineData = new BarData(dataSets);
                        lineData.setDrawValues(false);

                        float average = (float) viewModel.getAverage();
                        float categoryAverage = (float) viewModel.getCategoryAverage();
                        // The y range is twice the session average when that is nonzero and covers
                        // the tallest bar, otherwise the tallest bar. For example, average 4 and
                        // max 6 gives 8; average 2 and max 6 gives 6.
                        final float maxGraphValue = (average != 0 && (average * 2f) >= maxDataGraph) ? (average * 2f) : maxDataGraph;

                        // Computed off the main thread so the UI post only picks between clearing
                        // the chart and setting its data.
                        final boolean isEmptyData = isDataGraphEmpty(dataGraph);

                        handler.post(() -> {
                            // A fresh chart view is inflated for each response and not attached
                            // yet; it replaces the container's contents at the end of the post.
                            ProgressGraphBlockItemBinding bindingItem = ProgressGraphBlockItemBinding.inflate(
                                getLayoutInflater(),
                                binding.itemContainer,
                                false
                            );
                            bindingItem.setModel(new BaseViewModel(getOwner()));

                            XAxis xAxis = bindingItem.itemChart.getXAxis();
                            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                            xAxis.setEnabled(true);
                            xAxis.setDrawGridLines(false);
                            xAxis.setDrawAxisLine(false);
                            xAxis.setGranularity(1.0f);
                            xAxis.setLabelCount(15);
                            xAxis.setTextColor(ColorUtils.getColor(R.color.general_txt_gray));
                            xAxis.setGridColor(ColorUtils.getColor(R.color.general_txt_gray));
                            xAxis.setSpaceMin(0.5f);
                            xAxis.setTextSize(10);
                            xAxis.setAxisMinimum(0);
                            // The x range runs from 0 to the last label index, so every bar index
                            // has a label; IndexAxisValueFormatter returns an empty string for
                            // indices outside the array.
                            xAxis.setAxisMaximum(xAxisLabels.length - 1);
                            xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisLabels) {
                                @Override
                                public String getFormattedValue(float value) {
                                    return super.getFormattedValue(value);
                                }
                            });

                            YAxis axisLeft = bindingItem.itemChart.getAxisLeft();
                            axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                            axisLeft.setDrawAxisLine(false);
                            axisLeft.setDrawGridLines(true);
                            axisLeft.enableGridDashedLine(10f, 10f, 2f);
                            axisLeft.setEnabled(true);
                            // The ceiling computed on the background thread fixes the left axis
                            // range, and the minimum is pinned at 0.
                            axisLeft.setAxisMaximum(maxGraphValue);
                            axisLeft.setAxisMinimum(0);
                            axisLeft.setTextColor(ColorUtils.getColor(R.color.general_txt_gray));
                            axisLeft.setGridColor(ColorUtils.getColor(R.color.general_txt_gray));
                            axisLeft.setDrawZeroLine(true);
                            axisLeft.setZeroLineColor(ColorUtils.getColor(R.color.general_txt_gray));
                            axisLeft.setZeroLineWidth(1);
                            axisLeft.setTextSize(10);
                            // Left axis labels use the same unit formatting as the record block;
                            // the empty fallback is re-evaluated for every label.
                            axisLeft.setValueFormatter(new ValueFormatter() {
                                @Override
                                public String getFormattedValue(float value) {
                                    String statKey = details.getAttributeLabel() != null ? details.getAttributeLabel() : "";
                                    return StatsType.Companion.getFormattedValueWithUnit(statKey, value, false);
                                }
                            });

                            YAxis axisRight = bindingItem.itemChart.getAxisRight();
                            axisRight.setDrawGridLines(true);
                            axisRight.setDrawAxisLine(false);
                            axisRight.enableGridDashedLine(10f, 10f, 2f);
                            // The right axis is configured but disabled, so only the left axis
                            // draws labels and grid lines.
                            axisRight.setEnabled(false);
                            axisRight.setTextSize(10);

                            // The dashed category-average line is drawn only when that average is
                            // nonzero.
                            if (categoryAverage != 0) {
                                LimitLine line = new LimitLine(categoryAverage, "");
                                line.setLineColor(Color.WHITE);
                                line.setLineWidth(2);
                                line.enableDashedLine(25f, 25f, 2f);
                                axisLeft.addLimitLine(line);
                            }

                            bindingItem.itemChart.getLegend().setEnabled(false);
                            bindingItem.itemChart.getDescription().setEnabled(false);
                            bindingItem.itemChart.setDrawGridBackground(false);
                            // Touch is disabled, so the chart is a static picture with no
                            // highlight or zoom.
                            bindingItem.itemChart.setTouchEnabled(false);
                            bindingItem.itemChart.setPinchZoom(false);

                            bindingItem.itemChart.setNoDataTextColor(ColorUtils.getColor(R.color.general_txt_gray));
                            bindingItem.itemChart.setNoDataText(getString(R.string.progress_chart_no_data));

                            // The custom bar renderer replaces the chart's default one before data
                            // is set.
                            BarChartNonStackedRender chartRender = new BarChartNonStackedRender(bindingItem.itemChart, bindingItem.itemChart.getAnimator(), bindingItem.itemChart.getViewPortHandler());
                            chartRender.setRadius(20);
                            bindingItem.itemChart.setRenderer(chartRender);

                            // When every average is zero, the chart is cleared so its no-data text
                            // shows instead of bars of height zero.
                            if (isEmptyData) {
                                bindingItem.itemChart.clear();
                                bindingItem.itemChart.invalidate();
                            } else {
                                bindingItem.itemChart.setData(lineData);
                            }

                            //averages
                            addAverageInfo(binding, details, viewModel);

                            //add graph
                            binding.itemContainer.removeAllViews();
                            binding.itemContainer.addView(bindingItem.getRoot());
                        });
                    }
                }, getOwner());
            }

            @Override
            public void onFailure(Throwable e) {
                AppErrorManager.getInstance().errorManager(e);
            }
        }).start(getOwner());
    }

    /**
     * A null response, null details or a zero session average resets the icon and texts to
     * placeholders and hides the averages row.
     */
    private void addAverageInfo(ProgressGraphBlockBinding binding, ProgressDetails details, ProgressSession progressSession) {
        if (details == null || progressSession == null || progressSession.getAverage() == 0) {
            binding.itemAverageIcon.setImageResource(0);
            binding.itemAverage.setText("-");
            binding.itemCategoryAverage.setText("-");
            binding.itemAverageParent.setVisibility(View.GONE);
            return;
        }

        String statKey = details.getAttributeLabel() != null ? details.getAttributeLabel() : "";

        // The icon comes from the screen's stat item, not from the session response.
        binding.itemAverageIcon.setImageResource(getStatItem().getItemIcon());

        binding.itemAverage.setText(AppUtils.spannableStringBuilder(
            StatsType.Companion.getFormattedValueWithUnit(statKey, progressSession.getAverage(), true),
            ' ',
            AppConfig.EXTRA_SMALL_COEFFICIENT
        ));

        binding.itemCategoryAverage.setText(AppUtils.spannableStringBuilder(
            StatsType.Companion.getFormattedValueWithUnit(statKey, progressSession.getCategoryAverage(), true),
            ' ',
            AppConfig.EXTRA_SMALL_COEFFICIENT
        ));

        // The tip dialog has an empty title and message; its content is the inflated explanation
        // layout.
        binding.itemAverageTip.setOnClickListener(v -> {
            AppDialogs.getInstance().general(
                "",
                ""
            )
            .withView(ProgressExplainContentBinding.inflate(getLayoutInflater()).getRoot())
            .withPositiveButtonListener(getString(R.string.button_close), null)
            .show();
        });

        binding.itemAverageParent.setVisibility(View.VISIBLE);
    }

    private boolean isDataGraphEmpty(List<ProgressSessionInfo> dataGraph) {
        // An empty list also counts as empty, because allMatch on an empty stream returns true.
        return dataGraph == null || dataGraph.stream().allMatch(item -> item.getAverage() == 0);
    }
    /**
     * Labels are cut to at most three characters, and a null label becomes an empty string. For
     * example, "Monday" becomes "Mon" and "Q1" is kept whole.
     */
    private String[] getXAxisLabels(List<ProgressSessionInfo> dataGraph) {
        if (dataGraph == null || dataGraph.isEmpty()) return new String[]{};

        return dataGraph.stream().map(item -> {
            if (item.getLabel() == null) return "";

            return item.getLabel().substring(0, Math.min(item.getLabel().length(), 3));
        }).toArray(String[]::new);
    }




    /**
     * Read by the graph and averages code for the title text and icon, so it relies on onBundle
     * having set the item.
     */
    public ProgressionStatItem getStatItem() {
        return statItem;
    }
}
