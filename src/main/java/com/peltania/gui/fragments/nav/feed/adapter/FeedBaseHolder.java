/*
 * Holds the binding helpers shared by the three feed row holders: avatar, nickname with premium
 * icon, date and like button. Each helper both fills its view and attaches click handling from the
 * given SessionFeed, so holders call them on every bind to overwrite what a recycled view showed
 * before.
 */
package com.peltania.gui.fragments.nav.feed.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.peltania.R;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.comp.AppMaterialTextView;
import com.peltania.gui.screen.user.UserProfileScreen;
import com.peltania.logic.models.LikeToggle;
import com.peltania.logic.models.SessionFeed;
import com.peltania.logic.server.obs.PostSessionFeedLikeObs;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.date.AppDate;
import com.peltania.utils.image.AppImage;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FeedBaseHolder<BA extends BaseAdapter<?>, VB extends ViewBinding> extends BaseHolder<BA, VB> {

    public FeedBaseHolder(final BA adapter, final VB binding) {
        super(adapter, binding);
    }

    /**
     * A missing profile gives the image loader an empty string. The click handler checks the
     * profile again because it runs later against the captured element, and it does nothing when
     * the profile is null.
     */
    protected void addUserIcon(final SessionFeed element, final AppCompatImageView icon) {
        AppImage.INSTANCE.user(element.getProfile() != null ? element.getProfile().getProfilePic() : "", icon, true);
        icon.setOnClickListener(v -> {
            if (element.getProfile() == null) {
                return;
            }
            getActivity().startActivity(UserProfileScreen.getOpenIntent(element.getProfile().getId(), false));
        });
    }

    /**
     * Without a profile the method returns before touching the label, so its text, listener and
     * end icon are not set in that case.
     */
    protected void addUserName(final SessionFeed element, final AppMaterialTextView label) {
        if (element.getProfile() == null) {
            return;
        }
        label.setText(element.getProfile().getNickname());
        label.setOnClickListener(v -> {
            if (element.getProfile() == null) {
                return;
            }
            getActivity().startActivity(UserProfileScreen.getOpenIntent(element.getProfile().getId(), false));
        });

        // Display Premium icon if Premium user
        label.setIconEnd((element.getProfile() != null && BooleanUtils.read(element.getProfile().isPremium())) ? R.drawable.crow_premium_icon : 0);
    }

    protected void addDate(final SessionFeed element, final MaterialTextView label) {
        // A missing session date falls back to the current time, so the row shows today's date;
        // the pattern gives the full month name, then day and year.
        final long date = element.getDate() != null ? element.getDate().getTime() : System.currentTimeMillis();
        label.setText(AppDate.DATE.fromMilliseconds(date, "MMMM dd yyyy"));
    }

    /**
     * The like state is toggled on the element held in the adapter's list and the row is refreshed
     * before the server call, so the UI changes at once. A decrement is clamped at zero: liked
     * with count 0 stays 0 after unliking. The position was captured at bind time.
     */
    protected void addLike(final SessionFeed element, final MaterialButton like, final int position) {
        like.setText(String.valueOf(element.getLikeCount()));
        like.setIconResource(BooleanUtils.read(element.isLiked()) ? R.drawable.feed_like_filled : R.drawable.feed_like_unfilled);

        like.setOnClickListener(v -> {
            if (BooleanUtils.read(element.isLiked())) {
                element.setLiked(false);
                element.setLikeCount(Math.max(element.getLikeCount() - 1, 0));
            } else {
                element.setLiked(true);
                element.setLikeCount(element.getLikeCount() + 1);
            }

            // Notify an update
            getAdapter().onUpdate(position);
            // The session id is sent as a string with the "accounts.session" label. The callback
            // is null, so the outcome is not handled here and the local toggle is kept whatever
            // the server returns.
            new PostSessionFeedLikeObs(new LikeToggle(String.valueOf(element.getId()), "accounts.session"), null).start(getOwner());
        });
    }
}
