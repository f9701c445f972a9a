/*
 * Binds one search result row: the avatar, the full name, and a follow toggle whose label and fill
 * depend on whether the adapter's following list holds the user's id. Tapping the toggle sends a
 * follow or unfollow request and edits the adapter's list from the request callbacks, so the row
 * reflects the change before the server replies. A successful request also posts a
 * FollowAddOrDelete event on the app bus. Tapping the rest of the row passes the item to the
 * adapter's selection methods.
 */
package com.peltania.gui.screen.search.user.holder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.databinding.SearchItemBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.screen.search.user.adapter.SearchAdapter;
import com.peltania.logic.models.local.FollowAddOrDelete;
import com.peltania.logic.models.local.SearchedUser;
import com.peltania.logic.models.post.FollowCreate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.FollowAddObs;
import com.peltania.logic.server.obs.FollowDeleteObs;
import com.peltania.utils.bus.AppBusProvider;
import com.peltania.utils.image.AppImage;

import java.text.MessageFormat;

public class SearchHolder extends BaseHolder<SearchAdapter, SearchItemBinding> {


    public SearchHolder(SearchAdapter adapter, SearchItemBinding binding) {
        super(adapter, binding);
    }

    public void onBind(SearchedUser item, int position) {
        AppImage.INSTANCE.user(item.getProfilePicUrl(), getBinding().itemIcon, true);

        // MessageFormat joins the two names with one space, and a null part is printed as the text
        // null.
        getBinding().itemName.setText(MessageFormat.format("{0} {1}",
                item.getFirstName(),
                item.getLastName()
        ));
        // Computed once per bind. The click listener below uses this captured value, so the
        // request it sends matches the label shown when the row was last bound.
        boolean isFollowed = getAdapter().isAlreadyFollowed(item);

        getBinding().itemAction.setText(StringUtils.getString(isFollowed ? R.string.follow_delete : R.string.follow_add));
        // Followed users get a button filled in the button color, others a transparent fill. The
        // stroke set on the next line keeps the outline visible in both states.
        getBinding().itemAction.setBackgroundTintList(ColorStateList.valueOf(isFollowed ? ColorUtils.getColor(R.color.general_buttons_color) : Color.TRANSPARENT));
        getBinding().itemAction.setStrokeColor(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_buttons_color)));
        // The toggle is hidden on the row of the signed-in user, found by comparing ids.
        getBinding().itemAction.setVisibility(DataManager.getInstance().getUser().getId() == item.getId() ? View.GONE : View.VISIBLE);
        getBinding().itemAction.setOnClickListener(v -> {
            FollowCreate model = new FollowCreate();
            model.setFollow(item.getId());
            if (isFollowed) {
                // The list changes in onStart, before the request returns, so the button flips at
                // once; onSuccess changes it again, and onFailure restores it.
                new FollowDeleteObs(model, new BaseObs.BaseObsCallback<FollowCreate>() {
                    @Override
                    public void onStart() {
                        getAdapter().onUnFollowItem(item);
                    }

                    @Override
                    public void onSuccess(FollowCreate response) {
                        getAdapter().onUnFollowItem(item);
                        AppBusProvider.Companion.getInstance().postObject(new FollowAddOrDelete(item.getId(), false));
                    }

                    @Override
                    public void onFailure(Throwable response) {
                        getAdapter().onFollowItem(item);
                    }
                }).start(getOwner());
                return;
            }
            // Mirror of the delete branch: onStart adds the record at once, and onFailure takes it
            // back out.
            new FollowAddObs(model, new BaseObs.BaseObsCallback<FollowCreate>() {
                @Override
                public void onStart() {
                    getAdapter().onFollowItem(item);
                }

                @Override
                public void onSuccess(FollowCreate response) {
                    getAdapter().onFollowItem(item);
                    AppBusProvider.Companion.getInstance().postObject(new FollowAddOrDelete(item.getId(), true));
                }

                @Override
                public void onFailure(Throwable response) {
                    getAdapter().onUnFollowItem(item);
                }
            }).start(getOwner());

        });
        // All three onSelectItem overloads are called in turn with this item, and position is the
        // value captured at bind time.
        getItemView().setOnClickListener(v -> {
            getAdapter().onSelectItem(item);
            getAdapter().onSelectItem(item, position);
            getAdapter().onSelectItem(item, position, getAdapter().getItems());
        });
    }
}
