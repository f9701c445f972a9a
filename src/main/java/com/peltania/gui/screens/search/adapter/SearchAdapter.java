/*
 * Shows searched users as rows, each with a follow or unfollow button, using a list of users and a
 * separate list of followed accounts that decides each button's state. The adapter owns both
 * lists, and the row holder reads the followed list through isAlreadyFollowed when it binds. A
 * button click sends a server request and changes the followed list at once, after which the
 * adapter redraws every row. A failed request calls the opposite list change to restore the
 * earlier state.
 */
package com.peltania.gui.screens.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.global.GlobalUser;
import com.peltania.gui.screens.user.UserProfileScreen;
import com.peltania.logic.models.UserSocial;
import com.peltania.logic.models.local.SearchedUser;
import com.peltania.logic.models.post.FollowCreate;
import com.peltania.logic.observers.api.FollowAddObserver;
import com.peltania.logic.observers.api.FollowDeleteObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.image.AppImageLoad;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.MessageFormat;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A null items list shows no rows. A null following list makes every row show the add action
     * and makes the follow helpers do nothing.
     */
    private List<SearchedUser> items;
    private List<UserSocial> following;

    public SearchAdapter(List<SearchedUser> items, List<UserSocial> following) {
        this.items = items;
        this.following = following;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.search_item, viewGroup, false);
        // There is only one view type, so onBindViewHolder can cast every holder to
        // SearchedUserHolder.
        RecyclerView.ViewHolder vh = new SearchedUserHolder(v, this);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchedUser item = items.get(position);
        ((SearchedUserHolder) holder).onBind(item, position);
    }


    /**
     * Both lists are replaced by reference and all rows are redrawn, since any row's button may
     * depend on the new followed list.
     */
    public void onUpdate(List<SearchedUser> items, List<UserSocial> following) {
        this.items = items;
        this.following = following;
        notifyDataSetChanged();
    }

    public void onRemoveItem(int position) {
        if (items != null) {
            if (!items.isEmpty()) {
                // The list is changed in place, so the list handed to the constructor or to
                // onUpdate shrinks as well.
                items.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Removing and then inserting at the same index replaces the entry, and notifyItemChanged
     * rebinds only that row.
     */
    public void onUpdateItem(int position, SearchedUser item) {
        if (items != null) {
            if (!items.isEmpty()) {
                items.remove(position);
                items.add(position, item);
                notifyItemChanged(position);
            }
        }
    }


    /**
     * Scans the followed list by id. A null or empty followed list returns false, so the row shows
     * the add action.
     */
    public boolean isAlreadyFollowed(SearchedUser searchedUser) {
        boolean isExit = false;
        if (following != null && !following.isEmpty()) {
            for (UserSocial item : following) {
                if (item.getId() == searchedUser.getId()) {
                    isExit = true;
                    break;
                }
            }
        }
        return isExit;
    }

    /**
     * Only the first entry with a matching id is removed, and the whole list is redrawn even when
     * no entry matched.
     */
    public void onUnFollowItem(SearchedUser searchedUser) {
        if (following != null) {
            int index = -1;
            for (int i = 0; i < following.size(); i++) {
                UserSocial item = following.get(i);
                if (item.getId() == searchedUser.getId()) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                following.remove(index);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The new entry carries only the id, which is all that isAlreadyFollowed compares.
     */
    public void onFollowItem(SearchedUser searchedUser) {
        if (following != null) {
            UserSocial userSocial = new UserSocial();
            userSocial.setId(searchedUser.getId());
            following.add(userSocial);
            notifyDataSetChanged();
        }
    }

    public static class SearchedUserHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_icon)
        ShapeableImageView itemIcon;
        @BindView(R.id.item_name)
        AppCompatTextView itemName;
        @BindView(R.id.item_action)
        AppCompatButton itemAction;
        SearchAdapter adapter;

        public SearchedUserHolder(View itemView, SearchAdapter adapter) {
            super(itemView);
            // The fields are bound once here, so every later onBind call on a recycled holder can
            // use them.
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
        }

        public void onBind(SearchedUser item, int position) {

            AppImageLoad.getInstance()
                    .user(item.getProfilePicUrl(), itemIcon,
                            300, true);
            itemName.setText(MessageFormat.format("{0} {1}", item.getFirstName(), item.getLastName()));

            // This value is read once per bind and captured by the click listener. The list change
            // after a click calls notifyDataSetChanged, which rebinds the row, so the next click
            // sees the new state.
            final boolean isAlreadyFollowed = adapter.isAlreadyFollowed(item);

            // Followed rows show the delete label on the filled button style, and other rows show
            // the add label on the unfilled style.
            itemAction.setText(StringUtils.getString(isAlreadyFollowed ? R.string.follow_delete : R.string.follow_add));
            itemAction.setBackgroundResource(isAlreadyFollowed ? R.drawable.general_button_selector : R.drawable.general_button_un_fill_selector);

            // Users cannot follow themselves
            itemAction.setVisibility(GlobalUser.getInstance().getLoggedUser().getId() == item.getId() ? View.GONE : View.VISIBLE);

            itemAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The local list changes at once, without waiting for the server; a failed
                    // request changes it back.
                    if (isAlreadyFollowed) {
                        addUnFollow(item);
                        adapter.onUnFollowItem(item);

                    } else {
                        addFollow(item);
                        adapter.onFollowItem(item);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile screen is opened from the activity that AppApplication returns,
                    // using this row's user id.
                    UserProfileScreen.openScreenByUserId(AppApplication.getCompactActivity(), item.getId());
                }
            });
        }

        /**
         * Sends the unfollow request for the user's id; a failure lists the user as followed again.
         */
        private void addUnFollow(SearchedUser searchedUser) {
            // The same request model type, holding only the followee id, is used for both the
            // delete call and the add call.
            final FollowCreate model = new FollowCreate();
            model.setFollowee(searchedUser.getId());
            new FollowDeleteObserver(model, new UserInterfaceCallback<FollowCreate>() {
                @Override
                public void onLoadStart() {

                }

                @Override
                public void onSuccess(FollowCreate response) {

                }

                @Override
                public void onFailure(Throwable error) {
                    adapter.onFollowItem(searchedUser);
                }

                @Override
                public void onLoadDone() {

                }
            }).startObserver();
        }

        /**
         * Sends the follow request for the user's id; a failure takes the user off the followed list
         * again.
         */
        private void addFollow(SearchedUser searchedUser) {
            final FollowCreate model = new FollowCreate();
            model.setFollowee(searchedUser.getId());
            new FollowAddObserver(model, new UserInterfaceCallback<FollowCreate>() {
                @Override
                public void onLoadStart() {

                }

                @Override
                public void onSuccess(FollowCreate response) {

                }

                @Override
                public void onFailure(Throwable error) {
                    adapter.onUnFollowItem(searchedUser);
                }

                @Override
                public void onLoadDone() {

                }
            }).startObserver();
        }
    }

    public List<SearchedUser> getItems() {
        // Returns the adapter's own list, not a copy, so changes made through it skip the
        // adapter's notify calls.
        return items;
    }
}
