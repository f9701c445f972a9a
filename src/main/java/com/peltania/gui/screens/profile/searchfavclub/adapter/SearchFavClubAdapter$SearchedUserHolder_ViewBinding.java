/*
 * Assigns a search row's logo image and name text from the inflated row view with ButterKnife, and
 * clears both in unbind.
 */
package com.peltania.gui.screens.profile.searchfavclub.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;
import com.google.android.material.imageview.ShapeableImageView;

public class SearchFavClubAdapter$SearchedUserHolder_ViewBinding implements Unbinder {
  private SearchFavClubAdapter.SearchedUserHolder target;

  public SearchFavClubAdapter$SearchedUserHolder_ViewBinding(SearchFavClubAdapter.SearchedUserHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or if the view there has a
    // different type, so search_item must contain both views.
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ShapeableImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchFavClubAdapter.SearchedUserHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.itemName = null;
  }
}
