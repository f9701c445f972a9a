/*
 * Adapter for the club search results. It turns each AlgoliaClub into a row showing the logo and
 * the name. Tapping a row sets that club's objectID as the logged-in user's favorite and sends the
 * changed user through UpdateUserObserver. It then pushes the value to Intercom, logs an analytics
 * event and leaves SearchFavClubScreen. The list can be null and is replaced whole by onUpdate.
 */
package com.peltania.gui.screens.profile.searchfavclub.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltania.R;
import com.peltania.global.GlobalUser;
import com.peltania.gui.screens.profile.searchfavclub.SearchFavClubScreen;
import com.peltania.logic.models.AlgoliaClub;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.observers.api.UpdateUserObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.services.analitycs.AnalyticsTracker;
import com.peltania.utils.image.AppImageLoad;
import com.google.android.material.imageview.ShapeableImageView;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomError;
import io.intercom.android.sdk.IntercomStatusCallback;
import io.intercom.android.sdk.UserAttributes;

import java.util.List;

public class SearchFavClubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Keeps the caller's list reference and does not copy it. A null list shows zero rows.
   */
  private List<AlgoliaClub> items;

  public SearchFavClubAdapter(List<AlgoliaClub> items) {
    this.items = items;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
    return new SearchedUserHolder(view, this);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast is valid because onCreateViewHolder only creates SearchedUserHolder.
    AlgoliaClub item = items.get(position);
    ((SearchedUserHolder) holder).onBind(item);
  }

  @Override public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  /**
   * Replaces the whole list and redraws every row, because no change positions are reported.
   */
  public void onUpdate(final List<AlgoliaClub> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  /**
   * Reads the favorite club id from the logged-in user, so it must run after setFavClubId in the
   * click handler. Both callbacks are empty, so the outcome is ignored.
   */
  private static void updateUserIntercom() {
    UserAttributes userAttributes = new UserAttributes.Builder()
        .withCustomAttribute("favorite_club", GlobalUser.getInstance().getLoggedUser().getFavClubId())
        .build();
    Intercom.client().updateUser(userAttributes, new IntercomStatusCallback() {
      @Override public void onSuccess() { }
      @Override public void onFailure(IntercomError intercomError) { }
    });
  }

  public static class SearchedUserHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_icon) ShapeableImageView itemIcon;
    @BindView(R.id.item_name) AppCompatTextView itemName;

    SearchFavClubAdapter adapter;

    public SearchedUserHolder(View itemView, SearchFavClubAdapter adapter) {
      super(itemView);

      ButterKnife.bind(this, itemView);

      this.adapter = adapter;
    }

    /**
     * Sets a new click listener on each bind, so a recycled row always acts on the club it is
     * showing now.
     */
    public void onBind(AlgoliaClub item) {
      AppImageLoad.getInstance().user(item.getLogo(), itemIcon, 300, true);

      itemName.setText(item.getName());

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          String itemSelectedId = item.getObjectID();
          FootbarUser user = GlobalUser.getInstance().getLoggedUser();
          // Changes the shared logged-in user object at once, before the server answers. The
          // failure callback below only shows the error.
          user.setFavClubId(itemSelectedId);
          onUpdateUserProcess(user);
          updateUserIntercom();
          AnalyticsTracker.getInstance().logFavClubModification("FavClubModified");
          // Leaves the search screen through the stored instance, because the holder has no other
          // reference to the activity.
          SearchFavClubScreen.getInstance().onBackPressed();
        }
      });
    }

    /**
     * Sends the changed user to the server. On success the returned user replaces the global
     * logged-in user; on failure the error is shown on the search screen, which is also passed to
     * startObserver.
     */
    private void onUpdateUserProcess(FootbarUser user) {
      UpdateUserObserver observer = new UpdateUserObserver(user, new UserInterfaceCallback<FootbarUser>() {
        @Override public void onLoadStart() { }

        @Override public void onLoadDone() { }

        @Override public void onSuccess(FootbarUser user) {
          GlobalUser.getInstance().setLoggedUser(user);
        }

        @Override public void onFailure(Throwable error) {
          SearchFavClubScreen.getInstance().onShowError(error);
        }
      });
      observer.startObserver(SearchFavClubScreen.getInstance());
    }
  }
}
