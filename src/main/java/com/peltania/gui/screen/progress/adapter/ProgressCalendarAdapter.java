/*
 * Builds a fixed, newest-first list of date ranges for a progress calendar, stepping back from the
 * current moment. The constructor normalises the span key, and addPrepareData turns it into
 * DataModel pairs of epoch milliseconds. The span is kept so onBindViewHolder can pass it with
 * each pair to ProgressCalendarHolder, which formats the row as "preview - start". The list is
 * fixed when the adapter is built, so ranges stay anchored to that moment.
 */
package com.peltania.gui.screen.progress.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.ProgressCalendarItemBinding;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.screen.progress.holder.ProgressCalendarHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProgressCalendarAdapter extends BaseAdapter<ProgressCalendarAdapter.DataModel> {
    /**
     * Never null: the constructor stores "" in place of null, so the holder's equals checks cannot
     * throw.
     */
    private final String timeSpan;

    public ProgressCalendarAdapter(@NonNull LifecycleOwner lifecycleOwner, String timeSpan) {
        // The same null-to-"" rule is applied before the list is built, because a static call is
        // needed inside super.
        super(lifecycleOwner, addPrepareData(timeSpan != null ? timeSpan : ""));
        this.timeSpan = timeSpan != null ? timeSpan : "";
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var binding = ProgressCalendarItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProgressCalendarHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        var item = getItems().get(position);

        ((ProgressCalendarHolder) holder).onBind(item, timeSpan);
    }

    /**
     * Position-based lookup into the prepared list, for callers outside the binding path.
     */
    public DataModel getItem(int position) {
        return getItems().get(position);
    }

    // Builds successive periods going back in time from now for the given time span.
    private static List<DataModel> addPrepareData(String timeSpan) {
        // Returns an empty list for "" or any unrecognised key, so the adapter shows no rows.
        var items = new ArrayList<DataModel>();
        // "one_week" gives 260 ranges of seven inclusive days. The first is now-6d to now, the
        // next now-13d to now-7d, and so on, with each start one day before the previous preview.
        if (timeSpan != null && timeSpan.equals("one_week")) {
            long start = -1;
            long preview = -1;

            for (int i = 0; i < 260; i++) {
                // The -1 sentinel marks the first pass, which anchors on the current time. Later
                // passes chain from the last preview, and every value keeps the current time of
                // day.
                if (start == -1) {
                    var calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
                    start = calendar.getTimeInMillis();

                    var calPreview = Calendar.getInstance();
                    calPreview.setTimeInMillis(calendar.getTimeInMillis());
                    calPreview.add(Calendar.DAY_OF_YEAR, -7);
                    calPreview.add(Calendar.DAY_OF_YEAR, 1);
                    preview = calPreview.getTimeInMillis();
                } else {
                    var calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(preview);
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    start = calendar.getTimeInMillis();

                    var calPreview = Calendar.getInstance();
                    calPreview.setTimeInMillis(calendar.getTimeInMillis());
                    calPreview.add(Calendar.DAY_OF_YEAR, -7);
                    calPreview.add(Calendar.DAY_OF_YEAR, 1);
                    preview = calPreview.getTimeInMillis();
                }

                items.add(new DataModel(start, preview));
            }
        } else if (timeSpan != null && timeSpan.equals("one_month")) {
            long start = -1;
            long preview = -1;

            for (int i = 0; i < 60; i++) {
                if (start == -1) {
                    var calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
                    start = calendar.getTimeInMillis();

                    var calPreview = Calendar.getInstance();
                    calPreview.setTimeInMillis(calendar.getTimeInMillis());
                    calPreview.add(Calendar.MONTH, -1);
                    // Calendar clamps the day when a month has fewer days, so starting on the 31st
                    // can shift later ranges onto earlier days.
                    calPreview.add(Calendar.DAY_OF_MONTH, 1);
                    preview = calPreview.getTimeInMillis();
                } else {
                    var calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(preview);
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    start = calendar.getTimeInMillis();

                    var calPreview = Calendar.getInstance();
                    calPreview.setTimeInMillis(calendar.getTimeInMillis());
                    calPreview.add(Calendar.MONTH, -1);
                    calPreview.add(Calendar.DAY_OF_MONTH, 1);
                    preview = calPreview.getTimeInMillis();
                }

                items.add(new DataModel(start, preview));
            }
        } else if (timeSpan != null && timeSpan.equals("six_months")) {
            long start = -1;
            long preview = -1;

            for (int i = 0; i < 10; i++) {
                if (start == -1) {
                    var calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
                    start = calendar.getTimeInMillis();

                    var calPreview = Calendar.getInstance();
                    calPreview.setTimeInMillis(calendar.getTimeInMillis());
                    calPreview.add(Calendar.MONTH, -5);
                    calPreview.add(Calendar.DAY_OF_MONTH, 4);
                    preview = calPreview.getTimeInMillis();
                } else {
                    var calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(preview);
                    // With the first preview at now-5 months+4 days, this second start is now-6
                    // months+4 days and its preview now-11 months+4 days.
                    calendar.add(Calendar.MONTH, -1);
                    start = calendar.getTimeInMillis();

                    var calPreview = Calendar.getInstance();
                    calPreview.setTimeInMillis(calendar.getTimeInMillis());
                    calPreview.add(Calendar.MONTH, -5);
                    preview = calPreview.getTimeInMillis();
                }

                items.add(new DataModel(start, preview));
            }
        } else if (timeSpan != null && timeSpan.equals("one_year")) {
            long start = -1;
            long preview = -1;

            for (int i = 0; i < 5; i++) {
                if (start == -1) {
                    var calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
                    start = calendar.getTimeInMillis();

                    var calPreview = Calendar.getInstance();
                    calPreview.setTimeInMillis(calendar.getTimeInMillis());
                    calPreview.add(Calendar.YEAR, -1);
                    calPreview.add(Calendar.MONTH, 1);
                    preview = calPreview.getTimeInMillis();
                } else {
                    var calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(preview);
                    calendar.add(Calendar.MONTH, -1);
                    start = calendar.getTimeInMillis();

                    var calPreview = Calendar.getInstance();
                    calPreview.setTimeInMillis(calendar.getTimeInMillis());
                    calPreview.add(Calendar.YEAR, -1);
                    calPreview.add(Calendar.MONTH, 1);
                    preview = calPreview.getTimeInMillis();
                }

                items.add(new DataModel(start, preview));
            }
        }
        return items;
    }

    /**
     * One row's range: previewTime is the earlier bound and startTime the later one, both epoch
     * milliseconds fixed when the list was built.
     */
    public static class DataModel {
        private final long startTime, previewTime;

        public DataModel(long startTime, long previewTime) {
            this.startTime = startTime;
            this.previewTime = previewTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getPreviewTime() {
            return previewTime;
        }
    }
}
