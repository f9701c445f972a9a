/*
 * Connects the four view fields of ProfileSubscriptionHolder to the views in its row, and clears
 * them again on unbind.
 */
package com.peltania.gui.screens.profile.additional.premium;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ProfileSubscriptionHolder_ViewBinding implements Unbinder {
  private ProfileSubscriptionHolder target;

  public ProfileSubscriptionHolder_ViewBinding(ProfileSubscriptionHolder target, View source) {
    this.target = target;

    // Each lookup is required: it fails if the id is absent from the row or if the view is not of
    // the given type.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.sku_item_name, "field 'itemName'", AppCompatTextView.class);
    target.itemYearlyPrice = Utils.findRequiredViewAsType(source, R.id.sku_item_yearly_price, "field 'itemYearlyPrice'", AppCompatTextView.class);
    target.itemMonthlyPrice = Utils.findRequiredViewAsType(source, R.id.sku_item_monthly_price, "field 'itemMonthlyPrice'", AppCompatTextView.class);
    target.selectedBorder = Utils.findRequiredViewAsType(source, R.id.sku_selected_border, "field 'selectedBorder'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileSubscriptionHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.itemName = null;
    target.itemYearlyPrice = null;
    target.itemMonthlyPrice = null;
    target.selectedBorder = null;
  }
}
