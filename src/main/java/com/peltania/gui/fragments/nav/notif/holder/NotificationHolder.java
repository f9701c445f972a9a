/*
 * Draws one notification row: the icon, the message colored by read state, and a relative creation
 * time. For OPEN_SESSION notifications whose session has no game type yet, it fetches the session
 * details and writes the first result's game type into the item's own extra session. The row is
 * not redrawn after that fetch, so the change only shows up through the item data. A tap forwards
 * the item to the adapter's selection hooks.
 */
package com.peltania.gui.fragments.nav.notif.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.config.NotificationType;
import com.peltania.databinding.NotificationItemBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.fragments.nav.notif.adapter.NotificationsAdapter;
import com.peltania.logic.models.Notification;
import com.peltania.logic.models.NotificationExtra;
import com.peltania.logic.models.Session;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.SessionDetailsResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetSessionDetailsObs;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.image.AppImage;

import java.util.Objects;

public class NotificationHolder extends BaseHolder<NotificationsAdapter, NotificationItemBinding> {

    public NotificationHolder(NotificationsAdapter adapter, NotificationItemBinding binding) {
        super(adapter, binding);
    }

    public void onBind(Notification item, int position) {
        AppImage.INSTANCE.user(item.getIcon(), getBinding().itemIcon, false);
        getBinding().itemMessage.setText(item.getMessage());
        // Read notifications show in white; unread ones, or ones whose flag BooleanUtils reads as
        // not set, use the accent color.
        getBinding().itemMessage.setTextColor(BooleanUtils.read(item.isRead()) ? Color.WHITE : ColorUtils.getColor(R.color.general_accent_color));

        // The creation date must be set, or requireNonNull throws here. The text is relative to
        // now with minute resolution, such as "5 minutes ago".
        getBinding().itemDate.setText(DateUtils.getRelativeTimeSpanString(Objects.requireNonNull(item.getCreated()).getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
        
        // Check if this is an OPEN_SESSION notification and if we need to fetch session details
        if (item.getClickAction() != null && 
            item.getClickAction().equals(NotificationType.OPEN_SESSION.getClickAction()) &&
            item.getExtra() != null && 
            item.getExtra().getExtraSession() != null && 
            TextUtils.isEmpty(item.getExtra().getExtraSession().getGameType())) {

            // The request is made on every bind while the game type stays empty, so scrolling the
            // row back into view can repeat it until a result arrives.
            new GetSessionDetailsObs(item.getExtra().getExtraSession().getId(), new BaseObs.BaseObsCallback<SessionDetailsResponse>() {
                @Override
                public void onSuccess(SessionDetailsResponse object) {
                    // Only the first details entry is used; a null or empty result list leaves the
                    // session unchanged.
                    SessionDetails details = (object.getResults() != null && !object.getResults().isEmpty()) ? object.getResults().get(0) : null;
                    if (details != null) {
                        NotificationExtra extra = item.getExtra();
                        Session session = extra.getExtraSession();
                        // The session object is changed in place and then set back onto the extra
                        // and the item.
                        session.setGameType(details.getGameType());
                        extra.setExtraSession(session);
                        item.setExtra(extra);
                    }
                }
            }).start(getOwner());
        }

        // One tap calls the adapter's three onSelectItem overloads in this order: with the item
        // alone, then with its bound position, then with that position and the adapter's item
        // list.
        getItemView().setOnClickListener(v -> {
            getAdapter().onSelectItem(item);
            getAdapter().onSelectItem(item, position);
            getAdapter().onSelectItem(item, position, getAdapter().getItems());
        });
    }
}
