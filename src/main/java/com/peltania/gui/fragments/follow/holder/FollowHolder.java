/*
 * Binds one follow row with an avatar, a name and a button whose label and tint follow the
 * alreadyFollowed flag. A click sends FollowAddObs or FollowDeleteObs for the row's user id. In a
 * following list a successful unfollow removes the row. In a followers list the flag is flipped in
 * onStart and flipped back in onFailure, with updateItem redrawing the row. Each success posts
 * FollowAddOrDelete on the app bus, which makes both fragments reload.
 */
package com.peltania.gui.fragments.follow.holder;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.databinding.FollowItemBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.fragments.follow.adapter.FollowAdapter;
import com.peltania.logic.models.UserSocial;
import com.peltania.logic.models.local.FollowAddOrDelete;
import com.peltania.logic.models.post.FollowCreate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.FollowAddObs;
import com.peltania.logic.server.obs.FollowDeleteObs;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.bus.AppBusProvider;
import com.peltania.utils.image.AppImage;

import java.text.MessageFormat;

public class FollowHolder extends BaseHolder<FollowAdapter, FollowItemBinding> {

    public FollowHolder(FollowAdapter adapter, FollowItemBinding binding) {
        super(adapter, binding);
    }

    public void onBind(UserSocial item, int type, int position) {
        // Read once at bind time to pick the label and tint.
        boolean alreadyFollowed = BooleanUtils.read(item.getAlreadyFollowed());

        AppImage.INSTANCE.user(item.getProfilePic(), getBinding().itemIcon, true);
        // "{0}{1}" joins the two names with no separator, so "Ana" and "Diaz" display as
        // "AnaDiaz".
        getBinding().itemName.setText(MessageFormat.format("{0}{1}", item.getFirstName(), item.getLastName()));
        getBinding().itemAction.setText(StringUtils.getString(alreadyFollowed ? R.string.follow_delete : R.string.follow_add));
        // A followed user gets the button color tint, while an unfollowed user gets a transparent
        // background.
        getBinding().itemAction.setBackgroundTintList(alreadyFollowed ? ColorStateList.valueOf(getColor(R.color.general_buttons_color)) : ColorStateList.valueOf(Color.TRANSPARENT));
        // The listener captures item, type and position from this bind, and each rebind replaces
        // it.
        getBinding().itemAction.setOnClickListener(view -> {
            FollowCreate followCreate = new FollowCreate();
            // The request body carries only the id of the user in this row.
            followCreate.setFollow(item.getId());

            // In a following list every row is a followed user, so a click always unfollows
            // without checking the flag.
            if (type == FollowAdapter.TYPE_FOLLOWING) {

                new FollowDeleteObs(followCreate, new BaseObs.BaseObsCallback<FollowCreate>() {
                    @Override
                    public void onSuccess(FollowCreate response) {
                        // The position is read again when the response arrives, because rows may
                        // have moved during the request. It is -1 when the holder is no longer
                        // bound, and then nothing is removed.
                        int current = getAdapterPosition();
                        if (current >= 0) {
                            getAdapter().removeItem(current);
                        }

                        // false marks a removal, and both fragments refetch on this event.
                        AppBusProvider.Companion.getInstance()
                                .postObject(new FollowAddOrDelete(item.getId(), false));
                    }
                }).start(getOwner());

            } else if (type == FollowAdapter.TYPE_FOLLOWERS) {

                // The flag is re-read at click time instead of using alreadyFollowed from bind, so
                // it reflects earlier clicks on the same item object.
                if (BooleanUtils.read(item.getAlreadyFollowed())) {
                    new FollowDeleteObs(followCreate, new BaseObs.BaseObsCallback<FollowCreate>() {
                        @Override
                        public void onStart() {
                            // Update the button before the request completes
                            item.setAlreadyFollowed(false);
                            // This uses the position captured at bind time, not the current
                            // adapter position.
                            getAdapter().updateItem(position, item);
                        }

                        @Override
                        public void onSuccess(FollowCreate response) {
                            // The event is posted only after the server confirms, so the fragments
                            // reload real data.
                            AppBusProvider.Companion.getInstance()
                                    .postObject(new FollowAddOrDelete(item.getId(), false));
                        }

                        @Override
                        public void onFailure(Throwable response) {
                            // The request failed: the row shows the user followed again
                            item.setAlreadyFollowed(true);
                            getAdapter().updateItem(position, item);
                        }
                    }).start(getOwner());
                } else {
                    // The user is not followed yet, so the click follows, showing the new state
                    // immediately in onStart.
                    new FollowAddObs(followCreate, new BaseObs.BaseObsCallback<FollowCreate>() {
                        @Override
                        public void onStart() {
                            item.setAlreadyFollowed(true);
                            getAdapter().updateItem(position, item);
                        }

                        @Override
                        public void onSuccess(FollowCreate response) {
                            // This repeats the onStart change so the row shows the user as
                            // followed once the request is confirmed.
                            item.setAlreadyFollowed(true);
                            getAdapter().updateItem(position, item);

                            // true marks an addition for the listening fragments.
                            AppBusProvider.Companion.getInstance()
                                    .postObject(new FollowAddOrDelete(item.getId(), true));
                        }

                        @Override
                        public void onFailure(Throwable response) {
                            // The request failed: the row shows the user not followed again
                            item.setAlreadyFollowed(false);
                            getAdapter().updateItem(position, item);
                        }
                    }).start(getOwner());
                }

            }
        });
    }

}
