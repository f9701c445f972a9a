/*
 * A RecyclerView adapter that lists the tracker devices of one coaching session. All rows share
 * one layout, chosen by the session's current state: before validation, after validation, or
 * download. The item list is a copy of the values in the session's device map. onUpdate(session)
 * replaces both the session and the whole list. onUpdate(tracker) swaps one row, matched by MAC
 * address, and passes the tracker as a change payload, so download rows are rebound straight from
 * that payload. Every holder gets the same callbacks object and reports user actions through it.
 */
package com.peltania.gui.fragments.nav.coach.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.peltania.databinding.CoachAfterAllocationItemBinding;
import com.peltania.databinding.CoachBeforeAllocationItemBinding;
import com.peltania.databinding.CoachDownloadItemBinding;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.fragments.nav.coach.adapter.holders.CoachDownloadItemHolder;
import com.peltania.gui.fragments.nav.coach.adapter.holders.CoachNotValidatedHolder;
import com.peltania.gui.fragments.nav.coach.adapter.holders.CoachValidatedHolder;
import com.peltania.logic.models.local.CoachOngoingSession;
import com.peltania.logic.models.local.TrackerDevice;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.stream.IntStream;

import lombok.Getter;

public class CoachAdapter extends BaseAdapter<TrackerDevice> {
    /**
     * When this is null the list is built empty, so getItemViewType, which reads the session
     * state, is not reached for any row.
     */
    @Getter
    private CoachOngoingSession session;
    private final  CoachCallbacks callbacks;

    /**
     * Every method has an empty default, so a caller overrides only the actions it handles;
     * holders attach their click and toggle listeners to these methods.
     */
    public interface CoachCallbacks {
        default void onSync(TrackerDevice device) {
        }

        default void onOffOn(TrackerDevice device, boolean status) {
        }

        default void onEmpty(TrackerDevice device) {
        }

        default void onRemove(TrackerDevice device) {
        }

        default void onInitPlayers(TrackerDevice device) {
        }

    }

    /**
     * The session's map values are copied into a new list so rows can be indexed and replaced by
     * position; a null session gives an empty list.
     */
    public CoachAdapter(LifecycleOwner owner, CoachOngoingSession session, CoachCallbacks callbacks) {
        super(owner, session != null ? new ArrayList<>(session.getDevices().values()) : new ArrayList<>());
        this.session = session;
        this.callbacks = callbacks;
    }

    /**
     * These view type codes are returned by getItemViewType and tested again in both
     * onCreateViewHolder and onBindViewHolder, so the three values must stay distinct.
     */
    private final int SESSION_NOT_VALIDATED = 0;
    private final int SESSION_VALIDATED = 1;
    private final int SESSION_DOWNLOADING = 2;

    /**
     * Position is ignored: the type follows only the session state, so all rows share one layout.
     * Any state other than NOT_VALIDATED or VALIDATED falls to the download layout.
     */
    @Override
    public int getItemViewType(int position) {
        if(session.getState() == CoachOngoingSession.STATE.NOT_VALIDATED) {
            return SESSION_NOT_VALIDATED;
        }
        else if(session.getState() == CoachOngoingSession.STATE.VALIDATED) {
            return SESSION_VALIDATED;
        }
        else {
            return SESSION_DOWNLOADING;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SESSION_NOT_VALIDATED) {
            var binding = CoachBeforeAllocationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new  CoachNotValidatedHolder(this, binding);
        }
        else if(viewType == SESSION_VALIDATED) {
            var binding = CoachAfterAllocationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CoachValidatedHolder(this, binding);
        }
        else {
            var binding = CoachDownloadItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CoachDownloadItemHolder(this, binding);
        }
    }


    /**
     * Only the first payload is checked; a TrackerDevice payload on a download row binds that row
     * from the payload object instead of from the list entry.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Check if we have a payload and if it's a TrackerDevice
        if (!payloads.isEmpty()) {
            Object payload = payloads.get(0);
            if (payload instanceof TrackerDevice) {
                TrackerDevice tracker = (TrackerDevice) payload;

                // Update only the dump data for DOWNLOAD_DUMP ViewHolder
                if (holder instanceof CoachDownloadItemHolder) {
                    ((CoachDownloadItemHolder) holder).bind(tracker, callbacks);
                    // Returning here skips the full bind for download rows only; other rows fall
                    // through to the full bind below.
                    return;
                }
            }
        }
        // Without a TrackerDevice payload, delegate to the default update method (full bind)
        onBindViewHolder(holder, position);
    }

    /**
     * The casts hold because onCreateViewHolder built each holder from the same view type code;
     * the tracker is read from the list at this position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        var tracker = getItems().get(position);

        if (holder.getItemViewType() == SESSION_NOT_VALIDATED) {
            var notValidatedHolder = (CoachNotValidatedHolder) holder;
            notValidatedHolder.bind(tracker, callbacks);
        } else if(holder.getItemViewType() == SESSION_VALIDATED) {
            var validatedHolder = (CoachValidatedHolder) holder;
            validatedHolder.bind(tracker, callbacks);
        }
        else {
            var dumpHolder = (CoachDownloadItemHolder) holder;
            dumpHolder.bind(tracker, callbacks);
        }
    }

    /**
     * The session is replaced before the list is rebuilt, so rows rebound after the list update
     * already see the new state; a null session gives an empty list.
     */
    public void onUpdate(CoachOngoingSession session) {
        this.session = session;
        onUpdate(this.session != null ? new ArrayList<>(this.session.getDevices().values()) : new ArrayList<>());
    }

    /**
     * The lookup by MAC address, the list write and the notify all run in one main-thread task, so
     * the position found is still current when written; a tracker not in the list is dropped
     * silently.
     */
    public void onUpdate(TrackerDevice tracker) {
        Single.fromCallable(() -> getItemPosition(tracker))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(oi -> {
                    if (oi.isPresent()) {
                        var position = oi.getAsInt();
                        getItems().set(position, tracker);
                        // Example: with trackers whose MACs are A, B and C, an update for B
                        // replaces index 1 and calls notifyItemChanged(1, tracker), which reaches
                        // the payload bind above.
                        notifyItemChanged(position, tracker);
                    }
                }, throwable -> LogUtils.e("AdapterUpdate", "\u26a0\ufe0f Failed to update tracker in list", throwable));
    }

    /**
     * A linear scan that compares MAC strings with equals; the first match wins, and the result is
     * an empty OptionalInt when no row matches.
     */
    private OptionalInt getItemPosition(TrackerDevice tracker) {
        return IntStream.range(0, getItems().size())
                .filter(i -> getItems().get(i).getMacAddress().equals(tracker.getMacAddress()))
                .findFirst();
    }

}
