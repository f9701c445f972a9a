/*
 * Fills one row of the sessions list, which has a front face with the session figures and a back
 * face with an info message. onBind runs each add* step against the front binding, then
 * addAnimation chooses which face is visible, and finally it sets a click listener that passes the
 * session to the adapter's selection callbacks. The delete button opens a confirm dialog, calls
 * SessionDeleteObs and posts SessionDeleted on the bus whether the call succeeds or fails; the
 * fragment's bus listener then removes the row. Every step does nothing for a null session.
 */
package com.peltania.gui.fragments.nav.profile.sessions.holder;

import android.text.TextUtils;
import android.view.View;

import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.config.GameType;
import com.peltania.databinding.SessionDeleteContentBinding;
import com.peltania.databinding.UserSessionItemBinding;
import com.peltania.databinding.UserSessionItemFrontBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.fragments.nav.profile.sessions.adapter.UserSessionsAdapter;
import com.peltania.logic.models.Session;
import com.peltania.logic.models.local.SessionDeleted;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.SessionDeleteObs;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.bus.AppBusProvider;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.metric.AppMetricUtils;

import java.text.DateFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * UserSessionHolder
 */
public class UserSessionHolder extends BaseHolder<UserSessionsAdapter, UserSessionItemBinding> {

    /**
     * Instantiates a new user session holder
     *
     * @param adapter the adapter
     * @param binding the binding
     */
    public UserSessionHolder(final UserSessionsAdapter adapter, final UserSessionItemBinding binding) {
        super(adapter, binding);
    }

    /**
     * On bind
     *
     * @param session  the session
     * @param position the position
     */
    public void onBind(final Session session, final int position) {
        // Holders are recycled, so every step runs on each bind; a step that skips a view leaves
        // that view's earlier text, as addDate does when the start date is null.
        addDelete(getBinding().userSessionItemFront, session);
        addDate(getBinding().userSessionItemFront, session);
        addBadges(getBinding().userSessionItemFront, session);
        addDistance(getBinding().userSessionItemFront, session);
        addActivityTime(getBinding().userSessionItemFront, session);
        addBallsOrPace(getBinding().userSessionItemFront, session);
        addMatchType(getBinding().userSessionItemFront, session);
        addAnimation(session);

        // The listener is replaced on each bind and captures the session and position as they were
        // at bind time.
        getItemView().setOnClickListener(((View view) -> {
            // Three selection overloads are called in turn with growing arguments; the fragment's
            // listener implements onSelect(item, position).
            getAdapter().onSelectItem(session);
            getAdapter().onSelectItem(session, position);
            getAdapter().onSelectItem(session, position, getAdapter().getItems());
        }));
    }

    /**
     * Add delete
     *
     * @param content the content
     * @param session the session
     */
    private void addDelete(final UserSessionItemFrontBinding content, final Session session) {
        if (session != null) {
            content.itemDelete.setOnClickListener(view -> {
                final SessionDeleteContentBinding binding = SessionDeleteContentBinding.inflate(getInflater());
                // The dialog has an empty title and message, and its content is the inflated
                // delete layout. The positive button starts the delete request; the negative
                // button has no action beyond closing.
                AppDialogs.getInstance().general("", "")
                        .withView(binding.getRoot())
                        .withPositiveButtonListener(
                                getString(R.string.button_validate),
                                () -> new SessionDeleteObs(session.getId(), new BaseObs.BaseObsCallback<retrofit2.Response<Void>>() {
                                    @Override
                                    public void onSuccess(retrofit2.Response<Void> response) {
                                        // The whole session is posted, and the fragment finds the
                                        // row to remove by matching its id.
                                        AppBusProvider.Companion.getInstance().postObject(new SessionDeleted(session));
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        // Trigger session delete anyway
                                        AppBusProvider.Companion.getInstance().postObject(new SessionDeleted(session));
                                    }
                                }).start(getOwner()))
                        .withNegativeButtonListener(getString(R.string.button_cancel), null)
                        .show();
            });
        }
    }

    /**
     * Add date
     *
     * @param content the content
     * @param session the session
     */
    private void addDate(final UserSessionItemFrontBinding content, final Session session) {
        if (session != null && session.getStartDate() != null) {
            // FULL style in the default locale, i.e. the weekday, day, month name and year.
            final DateFormat formatter = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
            content.itemDate.setText(formatter.format(session.getStartDate()));
        }
    }

    /**
     * Add badges
     *
     * @param content the content
     * @param session the session
     */
    private void addBadges(final UserSessionItemFrontBinding content, final Session session) {
        if (session != null) {
            content.itemBadges.setText(String.valueOf(session.getBadgeCount()));
            // The count is always set, but a count of 0 hides it.
            content.itemBadges.setVisibility(session.getBadgeCount() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Add distance
     *
     * @param content the content
     * @param session the session
     */
    private void addDistance(final UserSessionItemFrontBinding content, final Session session) {
        if (session != null) {
            final String distanceUnit = AppMetricUtils.getConvertedDistanceWithUnit(session.getDistance());
            content.itemDistance.itemLabel.setText(getString(R.string.txt_distance));
            // The converted distance string, the locale's decimal separator and SMALL_COEFFICIENT
            // are passed to AppUtils.spannableStringBuilder to build the styled value.
            content.itemDistance.itemValue.setText(AppUtils.spannableStringBuilder(distanceUnit, DecimalFormatSymbols.getInstance().getDecimalSeparator(), AppConfig.SMALL_COEFFICIENT));
        }
    }

    /**
     * Add activity time
     *
     * @param content the content
     * @param session the session
     */
    private void addActivityTime(final UserSessionItemFrontBinding content, final Session session) {
        if (session != null) {
            content.itemTime.itemLabel.setText(getString(R.string.txt_activity_time));

            // A missing start or stop date is replaced with the current time. With both missing
            // the row shows "0h 00m"; with only the stop missing it shows the time elapsed since
            // the start.
            final Date start = session.getStartDate() != null ? session.getStartDate() : new Date();
            final Date end = session.getStopDate() != null ? session.getStopDate() : new Date();

            long durationMillis = (end.getTime() - start.getTime());
            long secondsDurationTime = TimeUnit.MILLISECONDS.toSeconds(durationMillis);

            // Seconds are dropped by integer division. For example, 5,430,000 ms is 5430 s, giving
            // 1 hour and (5430 % 3600) / 60 = 30 minutes, shown as "1h 30m".
            int hours = (int) (secondsDurationTime / 3600);
            int minutes = (int) ((secondsDurationTime % 3600) / 60);

            final String txtTimeDone = String.format(Locale.getDefault(), "%01dh %02dm", hours, minutes);
            content.itemTime.itemValue.setText(txtTimeDone);
        }
    }

    /**
     * Add balls or pace
     *
     * @param content the content
     * @param session the session
     */
    private void addBallsOrPace(final UserSessionItemFrontBinding content, final Session session) {
        if (session != null) {
            // A null game type becomes "", so the equals check cannot fail with a null and the row
            // falls through to balls played.
            final String type = session.getGameType() != null ? session.getGameType() : "";
            if (type.equals(GameType.TYPE_RU.getKey())) {
                content.itemBalls.itemLabel.setText(getString(R.string.txt_pace_session_item));

                // The pace times 1000 is truncated to whole seconds, and only minutes and seconds
                // are shown. For example, 0.25 gives 250 s, which is 4 minutes and 10 seconds,
                // shown as "4'10\" / <km>".
                int totalSecondsInt = (int) (session.getPace() * 1000);
                int hours = totalSecondsInt / 3600;
                int minutes = (totalSecondsInt % 3600) / 60;
                int seconds = totalSecondsInt % 60;

                String elapsedTime = new StringBuilder().append(String.format(Locale.getDefault(), "%s'%02d\"", minutes, seconds)).append(" / ").append(getString(R.string.unit_km)).toString();
                // The apostrophe after the minutes is the split character passed to
                // spannableStringBuilder.
                content.itemBalls.itemValue.setText(AppUtils.spannableStringBuilder(elapsedTime, '\'', AppConfig.SMALL_COEFFICIENT));
            } else {
                content.itemBalls.itemLabel.setText(getString(R.string.txt_balls_played));
                content.itemBalls.itemValue.setText(String.valueOf(session.getBallsPlayed()));
            }
        }
    }

    /**
     * Add match type
     *
     * @param content the content
     * @param session the session
     */
    private void addMatchType(final UserSessionItemFrontBinding content, final Session session) {
        if (session != null) {
            // Both a null and an empty game type become "" before the icon, label and background
            // lookups.
            final String type = !TextUtils.isEmpty(session.getGameType()) ? session.getGameType() : "";
            content.itemMatchTypeIcon.setImageResource(GameType.Companion.getIcon(type));
            content.itemMatchTypeTxt.setText(GameType.Companion.getValue(type));
            content.itemMatchTypeParent.setBackground(GameType.Companion.getBackground(type));
        }
    }

    /**
     * Add animation
     *
     * @param session the session
     */
    private void addAnimation(final Session session) {
        if (session != null) {
            // While an update is in progress, only the back face shows, with the calculation
            // message and the title cleared and hidden.
            if (BooleanUtils.read(session.isUpdateInProgress())) {
                // Show info view
                getBinding().userSessionItemFront.getRoot().setVisibility(View.GONE);
                getBinding().userSessionItemBack.getRoot().setVisibility(View.VISIBLE);
                // Set info
                getBinding().userSessionItemBack.itemTitle.setText("");
                getBinding().userSessionItemBack.itemTitle.setVisibility(View.GONE);
                getBinding().userSessionItemBack.itemInfo.setText(R.string.session_calculation);
            } else {
                // Otherwise the front face shows only once the animation has been played; until
                // then the back face shows the animation info. The fragment sets that flag when a
                // row is tapped, so the rebind after a tap shows the front.
                getBinding().userSessionItemFront.getRoot().setVisibility(!BooleanUtils.read(session.isAnimationPlayed()) ? View.GONE : View.VISIBLE);
                getBinding().userSessionItemBack.getRoot().setVisibility(!BooleanUtils.read(session.isAnimationPlayed()) ? View.VISIBLE : View.GONE);
                // Set info
                getBinding().userSessionItemBack.itemTitle.setText(R.string.session_anim_info);
                getBinding().userSessionItemBack.itemTitle.setVisibility(View.VISIBLE);
                getBinding().userSessionItemBack.itemInfo.setText(R.string.session_anim_info_1);
            }
        }
    }
}
