/*
 * Base for the feed row holders. It keeps the owning FeedAdapter and offers helpers that fill the
 * shared parts of a row (avatar, nickname, premium and record badges, date, like button) and route
 * taps to the adapter's OnItemClick callback. Subclasses implement onBind and call the helpers
 * their layout needs. The like helper changes the SessionFeed in place, asks the adapter to redraw
 * that position, then sends a toggle to the server.
 */
package com.peltania.gui.fragments.menu.feed.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.logic.models.LikeToggle;
import com.peltania.logic.models.SessionFeed;
import com.peltania.logic.observers.api.PostSessionFeedLikeObserver;
import com.peltania.utils.image.AppImageLoad;
import com.google.android.material.textview.MaterialTextView;

import java.text.DateFormat;

public abstract class FeedBaseHolder extends RecyclerView.ViewHolder
{
    /**
     * Gives the helpers access to the click callback and to onUpdateItem.
     */
    private FeedAdapter adapter;

    public FeedBaseHolder(@NonNull View itemView, final FeedAdapter adapter)
    {
        super(itemView);
        this.adapter = adapter;
    }

    public FeedAdapter getAdapter()
    {
        return adapter;
    }

    public abstract void onBind(SessionFeed item, int position);

    protected void addUserIcon(final SessionFeed item, final AppCompatImageView view)
    {
        AppImageLoad.getInstance().user(item.getProfile().getProfilePic(), view, null, true);
        // A tap on the avatar reports the item's profile; if the adapter has no callback, nothing
        // happens.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (getAdapter().getCallback() != null)
                {
                    getAdapter().getCallback().onItemClick(item.getProfile());
                }
            }
        });
    }

    protected void addUserName(final SessionFeed item, final MaterialTextView view)
    {
        view.setText(item.getProfile().getNickname());
    }

    protected void addUserPremiumIndicator(final SessionFeed item, final AppCompatImageView view)
    {
        // A missing profile hides the badge, as does a profile that is not premium.
        view.setVisibility(item.getProfile() != null && item.getProfile().IsPremium() ? View.VISIBLE : View.GONE);
    }

    protected void addUserRecordIndicator(final SessionFeed item, final LinearLayoutCompat view)
    {
        // For example, 0 records hides the record indicator and 3 records shows it.
        view.setVisibility(item.getNbRecords() > 0 ? View.VISIBLE : View.GONE);
    }

    protected void addDate(final SessionFeed item, final MaterialTextView view)
    {
        // Medium-style date in the app's fixed locale, not the device locale.
        view.setText(DateFormat.getDateInstance(DateFormat.MEDIUM, AppConfig.FORMAT_LOCALE).format(item.getDate()));
    }

    protected void addLike(final SessionFeed item, final AppCompatImageView view, final MaterialTextView likeLabel, final int position)
    {
        likeLabel.setText(String.valueOf(item.getLikeCount()));
        // The listener goes on the icon's parent, so the whole like area responds to taps.
        view.setImageResource(item.IsLiked() ? R.drawable.feed_like_filled : R.drawable.feed_like_unfilled);
        ((View) view.getParent()).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The tap toggles the like locally: liked with 5 likes becomes unliked with 4, a
                // count of 0 stays 0 because of Math.max, and unliked with 4 becomes liked with 5.
                if (item.IsLiked())
                {
                    item.setIsLiked(false);
                    item.setLikeCount(Math.max(item.getLikeCount() - 1, 0));
                }else
                {
                    item.setIsLiked(true);
                    item.setLikeCount(item.getLikeCount() + 1);
                }
                // Uses the position captured at bind time to put the changed item back and redraw
                // the row. The server request that follows has no callback, so the local change
                // does not wait for the reply.
                getAdapter().onUpdateItem(item, position);

                // send the like toggle to the server
                new PostSessionFeedLikeObserver(new LikeToggle(String.valueOf(item.getId())), null).startObserver();
            }
        });
    }

    protected void addOnItemClick(final SessionFeed item, final View view)
    {
        // A tap anywhere on the given view reports the whole feed item, if a callback is set.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (getAdapter().getCallback() != null)
                {
                    getAdapter().getCallback().onItemClick(item);
                }
            }
        });
    }
}
