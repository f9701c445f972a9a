/*
 * Fills one row of the profile sessions list from a Session. onBind runs a fixed chain of helpers,
 * and each one writes one part of the item binding: the delete button, the date, the badge count,
 * three stat cells, the match type and the front or back face. It then installs the row click.
 * Because rows are recycled, each helper sets every property it touches on every bind, so values
 * from a previously bound session do not carry over. The delete button opens a
 * SessionDeleteFragment on the top activity, while row clicks go to the adapter's OnItemClick.
 */
package com.peltania.gui.fragments.menu.profile.sessions.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.config.server.GameType;
import com.peltania.databinding.ProfileSessionItemBinding;
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.fragments.session.actions.SessionDeleteFragment;
import com.peltania.logic.models.Session;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.metric.AppMetricUtils;

import java.text.DateFormat;
import java.text.DecimalFormatSymbols;
import java.util.concurrent.TimeUnit;

public class ProfileSessionHolder extends RecyclerView.ViewHolder {
    private final ProfileSessionItemBinding binding;

    public ProfileSessionHolder(ProfileSessionItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Order matters for the last step: addOnItemClick captures this position, and it installs a
     * new listener on each bind, so the listener always holds the position from the latest bind.
     */
    public void onBind(final Session session, final int position, final ProfileSessionsAdapter.OnItemClick listener) {
        if (session != null) {
            addDelete(session, binding);
            addDate(session, binding);
            addBadges(session, binding);
            addStat1(session, binding);
            addStat2(session, binding);
            addStat3(session, binding);
            addMatchType(session, binding);
            addAnimation(session, binding);
            addOnItemClick(session, position, listener);
        }
    }

    private void addDelete(final Session session, ProfileSessionItemBinding binding) {
        if (session != null) {
            // The session is captured at bind time. The top activity must be a BaseScreen for the
            // cast to succeed, and the dialog is shown on that activity's fragment manager, not on
            // one tied to this row.
            binding.sessionItemFront.itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SessionDeleteFragment fragment = SessionDeleteFragment.newInstance(session);
                    fragment.show(((BaseScreen) ActivityUtils.getTopActivity()).getSupportFragmentManager(), fragment.getTag());
                }
            });
        }
    }

    private void addDate(Session session, ProfileSessionItemBinding binding) {
        if (session != null) {
            // Uses the FULL date style in AppConfig.FORMAT_LOCALE, and a new DateFormat is built
            // on every bind.
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, AppConfig.FORMAT_LOCALE);
            binding.sessionItemFront.itemDate.setText(dateFormat.format(session.getStartDate()));
        }
    }

    private void addBadges(final Session session, ProfileSessionItemBinding binding) {
        if (session != null) {
            binding.sessionItemFront.itemBadges.setText(String.valueOf(session.getBadgeCount()));
            // The text is set even when the count is zero; the badge is only hidden, so a recycled
            // row never shows a stale count once it becomes visible again.
            binding.sessionItemFront.itemBadges.setVisibility(session.getBadgeCount() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    private void addStat1(Session session, ProfileSessionItemBinding binding) {
        if (session != null) {
            String distanceTxt = AppMetricUtils.getConvertedDistanceWithUnit(session.getDistance());
            binding.sessionItemFront.itemDistance.itemLabel.setText(binding.getRoot().getContext().getString(R.string.txt_distance));
            // The decimal separator is taken from the device default locale and passed with 0.7f
            // to AppUtils.spannableStringBuilder, the same call the pace cell makes with an
            // apostrophe.
            binding.sessionItemFront.itemDistance.itemValue.setText(AppUtils.spannableStringBuilder(distanceTxt, DecimalFormatSymbols.getInstance().getDecimalSeparator(), 0.7f));
        }
    }

    private void addStat2(Session session, ProfileSessionItemBinding binding) {
        if (session != null) {
            binding.sessionItemFront.itemTime.itemLabel.setText(binding.getRoot().getContext().getString(R.string.txt_activity_time));
            // The duration is stop minus start in milliseconds, and seconds left over after whole
            // minutes are dropped. For example, 5,430,000 ms gives 5430 s, which is 1 hour and
            // (5430 % 3600) / 60 = 30 minutes, shown as "1h 30m". Hours are not wrapped at 24, so
            // 26 hours prints as "26h".
            long totalTime = session.getStopDate().getTime() - session.getStartDate().getTime();
            long secondTime = TimeUnit.MILLISECONDS.toSeconds(totalTime);
            int hours = (int) (secondTime / 3600);
            int minutes = (int) ((secondTime % 3600) / 60);
            String timeTxt = String.format(AppConfig.FORMAT_LOCALE, "%01dh %02dm", hours, minutes);
            binding.sessionItemFront.itemTime.itemValue.setText(timeTxt);
        }
    }

    private void addStat3(Session session, ProfileSessionItemBinding binding) {
        if (session != null) {
            // A null game type falls to the balls-played branch, as addMatchType allows for an empty one.
            if (GameType.type_ru.getType().equals(session.getGameType())) {
                binding.sessionItemFront.itemBalls.itemLabel.setText(binding.getRoot().getContext().getString(R.string.txt_pace_session_item));
                // The pace is multiplied by 1000 and truncated to whole seconds, and only minutes
                // and seconds go into the text. For example, a pace of 0.35 gives 350 s, which is
                // 5 minutes and 50 seconds, shown as 5'50" followed by " / " and the km unit
                // string.
                int secondTime = (int) (session.getPace() * 1000);
                int hours = secondTime / 3600;
                int minutes = (secondTime % 3600) / 60;
                int seconds = (secondTime % 60);
                String strTime = String.format(AppConfig.FORMAT_LOCALE, "%s'%02d\"", minutes, seconds);
                strTime = strTime + " / " + binding.getRoot().getContext().getString(R.string.unit_km);
                binding.sessionItemFront.itemBalls.itemValue.setText(AppUtils.spannableStringBuilder(strTime, '\'', 0.7f));
            } else {
                binding.sessionItemFront.itemBalls.itemLabel.setText(binding.getRoot().getContext().getString(R.string.txt_balls_played));
                binding.sessionItemFront.itemBalls.itemValue.setText(String.valueOf(session.getBallsPlayed()));
            }
        }
    }

    private void addMatchType(Session session, ProfileSessionItemBinding binding) {
        if (session != null) {
            // A null or empty game type becomes the empty string, so all three GameType lookups
            // below get a non-null key.
            String gameType = "";
            if (!TextUtils.isEmpty(session.getGameType())) {
                gameType = session.getGameType();
            }
            binding.sessionItemFront.itemMatchTypeIcon.setImageResource(GameType.getIcon(gameType));
            binding.sessionItemFront.itemMatchTypeTxt.setText(GameType.getValue(gameType));
            binding.sessionItemFront.itemMatchTypeParent.setBackground(GameType.getBackground(gameType));
        }
    }

    private void addAnimation(Session session, ProfileSessionItemBinding binding) {
        if (session != null) {
            // While an update is in progress, the back face shows the calculation message with its
            // title cleared and hidden. Otherwise the face depends on whether the animation has
            // played, and the title is restored. Both branches set all four views because a
            // recycled row may arrive from the other state.
            if (session.isUpdateInProgress()) {
                binding.sessionItemFront.itemParentReveled.setVisibility(View.GONE);
                binding.sessionItemBack.itemParentUnReveled.setVisibility(View.VISIBLE);

                binding.sessionItemBack.itemUnReveledTitle.setText("");
                binding.sessionItemBack.itemUnReveledTitle.setVisibility(View.GONE);
                binding.sessionItemBack.itemUnReveledText.setText(R.string.session_calcul);
            } else {
                // Exactly one face is visible: the front once the animation has played, the back
                // before that.
                binding.sessionItemFront.itemParentReveled.setVisibility(session.isAnimationPlayed() ? View.VISIBLE : View.GONE);
                binding.sessionItemBack.itemParentUnReveled.setVisibility(session.isAnimationPlayed() ? View.GONE : View.VISIBLE);

                binding.sessionItemBack.itemUnReveledTitle.setText(R.string.session_anim_info);
                binding.sessionItemBack.itemUnReveledTitle.setVisibility(View.VISIBLE);
                binding.sessionItemBack.itemUnReveledText.setText(R.string.session_anim_info_1);
            }
        }
    }

    private void addOnItemClick(final Session session, final int position, final ProfileSessionsAdapter.OnItemClick listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isUpdateInProgress is read when the click happens, not at bind time, so clicks
                // are ignored while an update runs. A null listener also leaves the row inert.
                if (listener != null && !session.isUpdateInProgress())
                    listener.onItemClick(position, session);
            }
        });
    }
}
