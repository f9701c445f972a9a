/*
 * Shows a list of notifications in a RecyclerView. Each row gets an icon, the message coloured by
 * read state and a relative creation time. For open-session notifications whose session has no
 * game type, binding fetches session details on a worker thread and writes the game type back onto
 * the Notification on the main thread. A tap first runs the notification's action, then marks it
 * read on the server in the background. Back on the main thread it flags the item read and swaps
 * it into the shared items list through the adapter, which redraws every row.
 */
package com.peltania.gui.fragments.menu.notifications.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.peltania.R;
import com.peltania.config.server.NotificationType;
import com.peltania.logic.models.Notification;
import com.peltania.logic.models.NotificationExtra;
import com.peltania.logic.models.Session;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.SessionDetailsResponse;
import com.peltania.logic.server.NetworkManager;
import com.peltania.utils.image.AppImageLoad;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;
import java.util.concurrent.Executors;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case the list shows no rows; onUpdate and onUpdateItem change it in
     * place or replace it.
     */
    private List<Notification> items;

    public NotificationsAdapter(List<Notification> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        return new NotificationHolder(v, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row is built by onCreateViewHolder as a NotificationHolder, so the cast below
        // holds.
        Notification item = items.get(position);
        ((NotificationHolder) holder).onBind(item, position);
    }

    public void onUpdate(List<Notification> items) {
        // The caller's list is kept as the live backing list, not a snapshot, and every row is
        // redrawn.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Replaces the element at position while keeping the size. For a 5-item list and position 2,
     * element 2 is removed, the new item goes back at index 2, and indexes 3 and 4 are unchanged.
     * items must be non-null and modifiable, and position must be within 0..size-1, or remove
     * throws.
     */
    public void onUpdateItem(Notification item, int position){
        items.remove(position);
        items.add(position, item);
        notifyDataSetChanged();
    }


    public static class NotificationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_icon)
        ShapeableImageView itemIcon;
        @BindView(R.id.item_message)
        AppCompatTextView itemMessage;
        @BindView(R.id.item_date)
        AppCompatTextView itemDate;


        /**
         * Lets the click handler reach onUpdateItem after the read state changes.
         */
        NotificationsAdapter adapter;

        public NotificationHolder(@NonNull View itemView, NotificationsAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
        }

        public void onBind(Notification item, int position) {
            AppImageLoad
                    .getInstance()
                    .user(
                            item.getIcon(),
                            itemIcon,
                            null,
                            false
                    );

            itemMessage.setText(item.getMessage());
            // Unread notifications use the accent colour and read ones use white, so the colour
            // follows IsRead() on every rebind.
            itemMessage.setTextColor(item.IsRead() ? Color.WHITE : ColorUtils.getColor(R.color.general_accent_color));

            // Time is measured from creation to now, at a resolution no finer than minutes; an
            // item made five minutes ago reads like "5 minutes ago".
            itemDate.setText(DateUtils.getRelativeTimeSpanString(
                    item.getCreated().getTime(),
                    System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS
                    )
            );

            // Session notifications without a game type get it filled in from the session details
            if (

                    item.getClickAction().equals(NotificationType.OPEN_SESSION.getClickAction()) &&
                    item.getExtra() != null &&
                    item.getExtra().getExtraSession() != null &&
                    TextUtils.isEmpty(item.getExtra().getExtraSession().getGameType())

            ) {
                // Bound to the main looper so the fetched game type is applied on the UI thread,
                // not the worker thread.
                Handler handler = new Handler(Looper.getMainLooper());
                Executors.newSingleThreadExecutor().execute(() -> {
                    // Stays null if any step of the chain below throws, for example a network
                    // error or an empty results list at get(0), because the catch logs and carries
                    // on.
                    SessionDetails response = null;

                    try {
                        response = NetworkManager
                                .getInstance()
                                .getNetworkOkocha()
                                .getSessionDetailsCall(item.getExtra().getExtraSession().getId())
                                .execute()
                                .body()
                                .getResults()
                                .get(0);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }

                    // A separate effectively final copy is needed for the lambda to capture the
                    // result.
                    SessionDetails finalResponse = response;
                    handler.post(() -> {
                        // Only a successful fetch changes the item. The Notification is updated in
                        // place, and no notify call follows, so the row is not redrawn here.
                        if (finalResponse != null){
                            NotificationExtra e = item.getExtra();
                            Session s = e.getExtraSession();
                            s.setGameType(finalResponse.getGameType());
                            e.setExtraSession(s);
                            item.setExtra(e);
                        }

                    });
                });
            }

            // A fresh listener is set on every bind, capturing this bind's item and position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action runs at once on the UI thread, before the server is told the
                    // notification was read.
                    NotificationType.openAction(item);

                    Handler handler = new Handler(Looper.getMainLooper());
                    Executors.newSingleThreadExecutor().execute(() -> {
                        // Runs off the main thread. The read flag below is set after this returns,
                        // whatever it returns.
                        NetworkManager
                                .getInstance()
                                .getNetworkOkocha()
                                .updateNotification(item.getId());



                        handler.post(() -> {
                            item.setIsRead(true);
                            // Uses the position captured at bind time and redraws the whole list,
                            // so the text colour switches to white.
                            getAdapter().onUpdateItem(item, position);
                        });

                    });

                }
            });

        }

        public NotificationsAdapter getAdapter() {
            return adapter;
        }
    }

}
