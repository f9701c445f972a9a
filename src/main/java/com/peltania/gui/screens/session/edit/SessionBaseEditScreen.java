/*
 * Shared base for session edit screens. Subclasses write their form input into a SessionDetails
 * and then call addOnUpdateProcess. That method turns the details into a SessionUpdatePost and
 * sends it through SessionUpdateObserver with this screen as host. On success it hands the details
 * back as the activity result, posts a SessionUpdated event on the app bus and closes the screen.
 * getSelectedPosition maps a stored label to a spinner index, and getStartDate/getStopDate rebuild
 * one instant from a date pick plus a time pick.
 */
package com.peltania.gui.screens.session.edit;

import android.app.Activity;
import android.content.Intent;

import com.peltania.config.server.GameType;
import com.peltania.gui.base.BaseScreen;
import com.peltania.logic.bus.AppBusProvider;
import com.peltania.logic.models.Session;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.SessionUpdateResponse;
import com.peltania.logic.models.local.SessionUpdated;
import com.peltania.logic.models.post.SessionUpdatePost;
import com.peltania.logic.observers.api.SessionUpdateObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.gson.AppGson;

import java.util.Calendar;
import java.util.List;

public abstract class SessionBaseEditScreen extends BaseScreen {

    /**
     * Does nothing for null details. The game type must be non-null because equals is called on
     * it. The count is looked up from the original type, while only type_8 is rewritten to type_11
     * before sending.
     */
    protected void addOnUpdateProcess(SessionDetails details) {
        if (details != null) {
            final String type = details.getGameType();
            final int count = GameType.getCount(details.getGameType());
            final String updateGameType = type.equals(GameType.type_8.getType()) ?
                    GameType.type_11.getType() : type;
            SessionUpdatePost updatePost = new SessionUpdatePost();
            updatePost.setId(details.getId());
            updatePost.setTitle(details.getTitle());
            updatePost.setDescription(details.getDescription());
            // When date changes are not allowed, both dates go out as null, so dates written into
            // the details are not sent. Otherwise both dates must be non-null and are sent as
            // ISO-8601 instants.
            updatePost.setStartDate(details.isCanUpdateDate() ?
                    details.getStartDate().toInstant().toString() : null);
            updatePost.setStopDate(details.isCanUpdateDate() ?
                    details.getStopDate().toInstant().toString() : null);
            updatePost.setMatchType(updateGameType);
            updatePost.setMatchTypeCount(count);
            updatePost.setPosition(details.getPosition());
            updatePost.setProPlayersPool(details.getProPlayersPool());
            updatePost.setGoalsScored(details.getGoalsScored());
            updatePost.setAssistsDelivered(details.getAssistsDelivered());
            updatePost.setRpe(details.getRpe());
            updatePost.setTrainingType(details.getTrainingType());
            new SessionUpdateObserver(updatePost, new UserInterfaceCallback<SessionUpdateResponse>() {
                @Override
                public void onLoadStart() {
                    onShowProgressLoad("");
                }

                @Override
                public void onLoadDone() {
                    onHideProgressLoad();
                }

                @Override
                public void onSuccess(SessionUpdateResponse response) {
                    // The intent that opened the screen gets its EXTRA_SESSION_DETAILS replaced by
                    // the edited details, so the caller reads the result under the same key it
                    // used to pass them in.
                    final Intent intent = getIntent();
                    intent.putExtra("EXTRA_SESSION_DETAILS",
                            AppGson.getInstance().objectToJson(details));
                    setResult(Activity.RESULT_OK, intent);
                    // The event carries a Session with only its id set; none of the edited fields
                    // travel with it.
                    final Session session = new Session();
                    session.setId(details.getId());
                    AppBusProvider.getInstance().postObject(new SessionUpdated(session));
                    // The result is set before the screen closes so it is delivered to the caller.
                    onBackPressed();
                }

                @Override
                public void onFailure(Throwable error) {
                    onShowError(error);
                }
            }).startObserver(this);
        }

    }

    /**
     * Linear search returning the index of the first item equal to key. An empty list or an
     * unmatched or null key gives 0, which looks the same as a match on the first entry. Example:
     * [A, B, C] with key C gives 2, with key D gives 0.
     */
    protected int getSelectedPosition(List<String> items, String key) {
        int position = 0;
        for (String item : items) {
            if (item.equals(key)) {
                return position;
            }
            position++;
        }
        return 0;
    }

    /**
     * Returns a new default-zone Calendar with year, month and day taken from startDateValue and
     * hour through millisecond taken from startTimeValue. A date value at 09:12 and a time value
     * on another day at 18:30:00.000 give the first day at 18:30:00.000. The same millis passed
     * twice give back that moment.
     */
    protected Calendar getStartDate(long startDateValue, long startTimeValue) {
        final Calendar start_date = Calendar.getInstance();
        start_date.setTimeInMillis(startDateValue);
        Calendar start_time = Calendar.getInstance();
        start_time.setTimeInMillis(startTimeValue);
        Calendar mergedCalendar = Calendar.getInstance();
        mergedCalendar.set(Calendar.YEAR, start_date.get(Calendar.YEAR));
        mergedCalendar.set(Calendar.MONTH, start_date.get(Calendar.MONTH));
        mergedCalendar.set(Calendar.DAY_OF_MONTH, start_date.get(Calendar.DAY_OF_MONTH));
        mergedCalendar.set(Calendar.HOUR_OF_DAY, start_time.get(Calendar.HOUR_OF_DAY));
        mergedCalendar.set(Calendar.MINUTE, start_time.get(Calendar.MINUTE));
        mergedCalendar.set(Calendar.SECOND, start_time.get(Calendar.SECOND));
        mergedCalendar.set(Calendar.MILLISECOND, start_time.get(Calendar.MILLISECOND));
        return mergedCalendar;
    }

    /**
     * Same merge as getStartDate, applied to the end date and end time picks.
     */
    protected Calendar getStopDate(long endDateValue, long endTimeValue) {
        final Calendar end_date = Calendar.getInstance();
        end_date.setTimeInMillis(endDateValue);
        Calendar end_time = Calendar.getInstance();
        end_time.setTimeInMillis(endTimeValue);
        Calendar mergedCalendar = Calendar.getInstance();
        mergedCalendar.set(Calendar.YEAR, end_date.get(Calendar.YEAR));
        mergedCalendar.set(Calendar.MONTH, end_date.get(Calendar.MONTH));
        mergedCalendar.set(Calendar.DAY_OF_MONTH, end_date.get(Calendar.DAY_OF_MONTH));
        mergedCalendar.set(Calendar.HOUR_OF_DAY, end_time.get(Calendar.HOUR_OF_DAY));
        mergedCalendar.set(Calendar.MINUTE, end_time.get(Calendar.MINUTE));
        mergedCalendar.set(Calendar.SECOND, end_time.get(Calendar.SECOND));
        mergedCalendar.set(Calendar.MILLISECOND, end_time.get(Calendar.MILLISECOND));
        return mergedCalendar;
    }
}
