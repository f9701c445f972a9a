/*
 * Wires the search row holder to its layout. The constructor looks up the icon, name and action
 * button by id in the row view and stores them in the holder's fields. unbind sets those fields
 * back to null, so the holder no longer keeps the views.
 */
package com.peltania.gui.screens.search.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;
import com.google.android.material.imageview.ShapeableImageView;

public class SearchAdapter$SearchedUserHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SearchedUserHolder target;

  public SearchAdapter$SearchedUserHolder_ViewBinding(SearchAdapter.SearchedUserHolder target,
      View source) {
    this.target = target;

    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ShapeableImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", AppCompatTextView.class);
    target.itemAction = Utils.findRequiredViewAsType(source, R.id.item_action, "field 'itemAction'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    SearchAdapter.SearchedUserHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.itemName = null;
    target.itemAction = null;
  }
}
