/*
 * Connects SearchFavClubScreen to its layout with ButterKnife: it assigns recyclerView from the
 * view tree and clears it again in unbind.
 */
package com.peltania.gui.screens.profile.searchfavclub;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class SearchFavClubScreen_ViewBinding implements Unbinder {
  private SearchFavClubScreen target;

  public SearchFavClubScreen_ViewBinding(SearchFavClubScreen target) {
    // Uses the window's decor view as the root, so the lookup covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public SearchFavClubScreen_ViewBinding(SearchFavClubScreen target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchFavClubScreen target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
