/*
 * Feeds a RecyclerView with Subscription items. Each item gets a row inflated from
 * profile_subscription_item and held by a ProfileSubscriptionHolder, which fills the row and
 * reports clicks to the one listener given at construction.
 */
package com.peltania.gui.screens.profile.additional.premium;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.peltania.R;
import com.peltania.logic.models.Subscription;
import com.peltania.utils.subscription.RecyclerViewClickListener;

public class ProfileSubscriptionAdapter extends ListAdapter<Subscription, ProfileSubscriptionHolder> {

    private final RecyclerViewClickListener itemClickedListener;

    public ProfileSubscriptionAdapter(RecyclerViewClickListener itemClickedListener) {
        // ListAdapter uses Subscription.DIFF_CALLBACK to work out which rows changed when a new
        // list is submitted.
        super(Subscription.DIFF_CALLBACK);
        this.itemClickedListener = itemClickedListener;
    }


    /**
     * The following two functions are executed by the ListAdapter.
     */
    @Override
    public ProfileSubscriptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false leaves the row unattached, because RecyclerView attaches it itself.
        View target = inflater.inflate(R.layout.profile_subscription_item, parent, false);

        // Every holder shares the same click listener instance.
        return new ProfileSubscriptionHolder(target, itemClickedListener);
    }

    @Override
    public void onBindViewHolder(ProfileSubscriptionHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
