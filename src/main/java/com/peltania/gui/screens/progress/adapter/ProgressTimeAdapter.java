/*
 * Builds a list of back-to-back date ranges that step backward from the current moment, and shows
 * each range as a one-line "earlier - later" label in a RecyclerView. The constructor and onUpdate
 * both rebuild the whole list through addPrepareData from a span key, and keep that key in a
 * field. The key is handed to every holder at bind time, where it picks the date patterns. Each
 * DataModel stores the later bound as startTime and the earlier bound as previewTime, both in
 * epoch milliseconds. A null or unrecognised key produces an empty list, so no rows are shown.
 */
package com.peltania.gui.screens.progress.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.ProgressCalendarItemBinding;
import com.peltania.utils.date.AppDateUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProgressTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Always replaced with a new list as a whole, never changed in place, so getItem and
     * onBindViewHolder read a stable snapshot.
     */
    private List<DataModel> items;
    /**
     * Only "one_week", "one_month", "six_months" and "one_year" produce rows; the same value also
     * drives the formatting in ProgressCalendarHolder.onBind.
     */
    private String timeSpan;

    public ProgressTimeAdapter(String timeSpan) {
        this.timeSpan = timeSpan;
        this.items = addPrepareData(this.timeSpan);
    }

    /**
     * Recomputes every range from the current clock, so ranges shift if the date has changed since
     * the last build; notifyDataSetChanged is used because the whole list may differ in length and
     * content.
     */
    public void onUpdate(String timeSpan) {
        this.timeSpan = timeSpan;
        this.items = addPrepareData(this.timeSpan);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ProgressCalendarItemBinding itemBinding = ProgressCalendarItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProgressCalendarHolder(itemBinding, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates no other holder type.
        DataModel dataModel = items.get(position);
        ((ProgressCalendarHolder) holder).onBind(dataModel, timeSpan);
    }

    public DataModel getItem(int position) {
        return items.get(position);
    }

    /**
     * Returns ranges newest first: 260 weekly, 60 monthly, 10 six-month or 5 yearly entries. The
     * first range ends at the current moment, and each later one is derived from the previous
     * range's earlier bound. All bounds keep the current time of day, because Calendar.add only
     * shifts date fields; only the day, month and year are shown.
     */
    private List<DataModel> addPrepareData(String timeSpan) {
        List<DataModel> translation = new ArrayList<>();
        if (timeSpan != null && timeSpan.equals("one_week")) {
            // -1 marks "no range built yet", which sends the first pass into the branch anchored
            // on the current time.
            long startTime = -1l;
            long previewTime = -1l;

            // 260 weeks of seven days cover roughly five years.
            for (int i = 0; i < 260; i++) {
                if (startTime == -1l) {
                    Calendar calStart = Calendar.getInstance();
                    calStart.setTimeInMillis(Calendar.getInstance().getTimeInMillis());

                    startTime = calStart.getTimeInMillis();

                    Calendar preCal = Calendar.getInstance();
                    preCal.setTimeInMillis(calStart.getTimeInMillis());
                    // Going back seven days and then forward one gives a range of seven calendar
                    // days counted inclusively; a start on the 15th gives an earlier bound on the
                    // 9th.
                    preCal.add(Calendar.DAY_OF_YEAR, -7);
                    preCal.add(Calendar.DAY_OF_YEAR, 1);

                    previewTime = preCal.getTimeInMillis();

                } else {
                    Calendar calStart = Calendar.getInstance();
                    calStart.setTimeInMillis(previewTime);
                    // The next range ends the day before the previous one began, so weeks neither
                    // overlap nor leave gaps; continuing the example gives the 8th back to the
                    // 2nd.
                    calStart.add(Calendar.DAY_OF_MONTH, -1);

                    startTime = calStart.getTimeInMillis();

                    Calendar preCal = Calendar.getInstance();
                    preCal.setTimeInMillis(calStart.getTimeInMillis());
                    preCal.add(Calendar.DAY_OF_YEAR, -7);
                    preCal.add(Calendar.DAY_OF_YEAR, 1);

                    previewTime = preCal.getTimeInMillis();
                }

                translation.add(new DataModel(startTime, previewTime));
            }

        } else if (timeSpan != null && timeSpan.equals("one_month")) {
            long startTime = -1l;
            long previewTime = -1l;

            // 60 monthly ranges span five years.
            for (int i = 0; i < 60; i++) {
                if (startTime == -1l) {
                    Calendar calStart = Calendar.getInstance();
                    calStart.setTimeInMillis(Calendar.getInstance().getTimeInMillis());

                    startTime = calStart.getTimeInMillis();

                    Calendar preCal = Calendar.getInstance();
                    preCal.setTimeInMillis(calStart.getTimeInMillis());
                    // One month back plus one day: a start on the 15th gives an earlier bound on
                    // the 16th of the prior month, so one month is covered inclusively.
                    preCal.add(Calendar.MONTH, -1);
                    preCal.add(Calendar.DAY_OF_MONTH, 1);

                    previewTime = preCal.getTimeInMillis();

                } else {
                    Calendar calStart = Calendar.getInstance();
                    calStart.setTimeInMillis(previewTime);
                    // The next range ends the day before the previous earlier bound, so with a
                    // previous bound on the 16th it ends on the 15th of that month and reaches
                    // back to the 16th of the month before.
                    calStart.add(Calendar.DAY_OF_MONTH, -1);

                    startTime = calStart.getTimeInMillis();

                    Calendar preCal = Calendar.getInstance();
                    preCal.setTimeInMillis(calStart.getTimeInMillis());
                    preCal.add(Calendar.MONTH, -1);

                    preCal.add(Calendar.DAY_OF_MONTH, 1);

                    previewTime = preCal.getTimeInMillis();
                }
                translation.add(new DataModel(startTime, previewTime));

            }
        } else if (timeSpan != null && timeSpan.equals("six_months")) {
            long startTime = -1l;
            long previewTime = -1l;

            for (int i = 0; i < 10; i++) {
                if (startTime == -1l) {
                    Calendar calStart = Calendar.getInstance();
                    calStart.setTimeInMillis(Calendar.getInstance().getTimeInMillis());

                    startTime = calStart.getTimeInMillis();

                    Calendar preCal = Calendar.getInstance();
                    preCal.setTimeInMillis(calStart.getTimeInMillis());
                    // The first range goes five months back and then four days forward, so a start
                    // on the 15th gives an earlier bound on the 19th, five months earlier.
                    preCal.add(Calendar.MONTH, -5);
                    preCal.add(Calendar.DAY_OF_MONTH, 4);

                    previewTime = preCal.getTimeInMillis();

                } else {
                    Calendar calStart = Calendar.getInstance();
                    calStart.setTimeInMillis(previewTime);
                    // Later ranges step one whole month back from the previous earlier bound, not
                    // one day, and then span five months with no day adjustment. A previous bound
                    // on the 19th gives a range from the 19th six months earlier to the 19th one
                    // month earlier.
                    calStart.add(Calendar.MONTH, -1);

                    startTime = calStart.getTimeInMillis();

                    Calendar preCal = Calendar.getInstance();
                    preCal.setTimeInMillis(calStart.getTimeInMillis());
                    preCal.add(Calendar.MONTH, -5);

                    previewTime = preCal.getTimeInMillis();
                }
                translation.add(new DataModel(startTime, previewTime));

            }
        } else if (timeSpan != null && timeSpan.equals("one_year")) {
            long startTime = -1l;
            long previewTime = -1l;

            for (int i = 0; i < 5; i++) {
                if (startTime == -1l) {
                    Calendar calStart = Calendar.getInstance();
                    calStart.setTimeInMillis(Calendar.getInstance().getTimeInMillis());

                    startTime = calStart.getTimeInMillis();

                    Calendar preCal = Calendar.getInstance();
                    preCal.setTimeInMillis(calStart.getTimeInMillis());

                    // One year back and then one month forward: a start in a given month gives an
                    // earlier bound eleven months before it, on the same day of the month.
                    preCal.add(Calendar.YEAR, -1);
                    preCal.add(Calendar.MONTH, 1);

                    previewTime = preCal.getTimeInMillis();

                } else {
                    Calendar calStart = Calendar.getInstance();
                    calStart.setTimeInMillis(previewTime);
                    // Later yearly ranges end one month before the previous earlier bound and
                    // reach eleven months further back from there.
                    calStart.add(Calendar.MONTH, -1);

                    startTime = calStart.getTimeInMillis();

                    Calendar preCal = Calendar.getInstance();
                    preCal.setTimeInMillis(calStart.getTimeInMillis());
                    preCal.add(Calendar.YEAR, -1);
                    preCal.add(Calendar.MONTH, 1);

                    previewTime = preCal.getTimeInMillis();
                }
                translation.add(new DataModel(startTime, previewTime));

            }
        }

        return translation;
    }

    /**
     * Pair of range bounds: startTime is the later instant and previewTime the earlier one.
     */
    public static class DataModel {

        private long startTime;
        private long previewTime;

        public DataModel(long startTime, long previewTime) {
            this.startTime = startTime;
            this.previewTime = previewTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getPreviewTime() {
            return previewTime;
        }

        public void setPreviewTime(long previewTime) {
            this.previewTime = previewTime;
        }
    }

    private static class ProgressCalendarHolder extends RecyclerView.ViewHolder {

        ProgressCalendarItemBinding binding;
        ProgressTimeAdapter adapter;

        public ProgressCalendarHolder(final ProgressCalendarItemBinding binding, final ProgressTimeAdapter adapter) {
            super(binding.getRoot());
            this.binding = binding;
            this.adapter = adapter;
        }

        /**
         * timeSpan must be non-null here because equals is called on it; this holds in practice,
         * since a null span leaves the list empty and no row is ever bound. Week and month rows
         * show the earlier bound without a year, while the later bound always carries one.
         */
        public void onBind(final DataModel item, final String timeSpan) {
            String previewTimeStr = "";
            boolean isWeek = timeSpan.equals("one_week");
            if (isWeek) {
                previewTimeStr = AppDateUtils.DATE.fromMilliseconds(item.getPreviewTime(), "dd MMM");
            } else if (timeSpan.equals("one_month")) {
                previewTimeStr = AppDateUtils.DATE.fromMilliseconds(item.getPreviewTime(), "dd MMM");
            } else if (timeSpan.equals("six_months")) {
                previewTimeStr = AppDateUtils.DATE.fromMilliseconds(item.getPreviewTime(), "dd MMM yyy");
            } else if (timeSpan.equals("one_year")) {
                previewTimeStr = AppDateUtils.DATE.fromMilliseconds(item.getPreviewTime(), "dd MMM yyy");
            }

            String startTimeStr = "";
            if (timeSpan.equals("one_week")) {
                startTimeStr = AppDateUtils.DATE.fromMilliseconds(item.getStartTime(), "dd MMM yyy");

            } else if (timeSpan.equals("one_month")) {
                startTimeStr = AppDateUtils.DATE.fromMilliseconds(item.getStartTime(), "dd MMM yyy");

            } else if (timeSpan.equals("six_months")) {
                startTimeStr = AppDateUtils.DATE.fromMilliseconds(item.getStartTime(), "dd MMM yyy");
            } else if (timeSpan.equals("one_year")) {
                startTimeStr = AppDateUtils.DATE.fromMilliseconds(item.getStartTime(), "dd MMM yyy");
            }

            // The earlier bound comes first, so each row reads from the older date to the newer
            // date.
            binding.itemValue.setText(MessageFormat.format("{0} - {1}", previewTimeStr, startTimeStr));

        }

    }

}
