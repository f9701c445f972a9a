/*
 * Gives session edit screens three shared helpers: picking the window background for a game type,
 * finding a spinner index, and building one Calendar from two timestamps. One timestamp supplies
 * the calendar date and the other supplies the time of day. Subclasses call these during setup and
 * when saving. The helpers read and write no fields of their own, so call order does not matter.
 */
package com.peltania.gui.screen.session.edit;

import android.graphics.Color;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.peltania.R;
import com.peltania.config.GameType;
import com.peltania.gui.base.screen.BaseScreen;

import java.util.Calendar;
import java.util.List;

public abstract class SessionBaseEditScreen<VB extends ViewBinding, MD extends ViewModel> extends BaseScreen<VB, MD> {

    /**
     * Compares the key against the game type keys. Three types share one solid dark colour, the
     * running and training types use drawables, and any other key leaves the background as it was.
     * The argument must not be null because equals is called on it, so callers pass an empty
     * string instead.
     */
    public void addBackGround(String type) {

        if (type.equals(GameType.TYPE_11.getKey()) || type.equals(GameType.TYPE_8.getKey()) || type.equals(GameType.TYPE_SS.getKey())) {

            findViewById(android.R.id.content).setBackgroundColor(Color.parseColor("#1F222C"));
        }

        else if (type.equals(GameType.TYPE_RU.getKey())) {
            findViewById(android.R.id.content).setBackgroundResource(R.drawable.session_running_bg);
        }
        else if (type.equals(GameType.TYPE_TR.getKey())) {
            findViewById(android.R.id.content).setBackgroundResource(R.drawable.session_training_bg);
        }
    }

    /**
     * Returns the index of the first element equal to the key. A null list or no match returns 0,
     * so the spinner falls back to its first entry. For example, ["A","B","C"] with "C" gives 2,
     * and with "Z" gives 0.
     */
    protected int getSelectedPosition(List<String> list, String key)
    {
        int index = 0;

        if (list != null) {

            for (String s : list) {

                if (s.equals(key)) {
                    return index;
                }

                index++;
            }
        }

        return 0;
    }

    /**
     * Takes the year, month and day from startDate and the hour, minute, second and millisecond
     * from startTIme, both read in the default time zone. For example, a startDate at midnight of
     * day D and a startTIme at 14:30 of any other day give day D at 14:30.
     */
    protected Calendar getStartDate(long startDate, long startTIme) {

        Calendar sDate = Calendar.getInstance();
        sDate.setTimeInMillis(startDate);

        Calendar sTime = Calendar.getInstance();
        sTime.setTimeInMillis(startTIme);

        // Every field is overwritten below, so nothing from the current time that getInstance
        // returns survives into the result.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, sDate.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, sDate.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, sDate.get(Calendar.DAY_OF_MONTH));

        calendar.set(Calendar.HOUR_OF_DAY, sTime.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, sTime.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, sTime.get(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, sTime.get(Calendar.MILLISECOND));

        return calendar;
    }

    /**
     * Same merge as getStartDate, applied to the stop values.
     */
    protected Calendar getStopDate(long stopDate, long stopTIme) {

        Calendar sDate = Calendar.getInstance();
        sDate.setTimeInMillis(stopDate);

        Calendar sTime = Calendar.getInstance();
        sTime.setTimeInMillis(stopTIme);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, sDate.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, sDate.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, sDate.get(Calendar.DAY_OF_MONTH));

        calendar.set(Calendar.HOUR_OF_DAY, sTime.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, sTime.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, sTime.get(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, sTime.get(Calendar.MILLISECOND));

        return calendar;
    }
}
