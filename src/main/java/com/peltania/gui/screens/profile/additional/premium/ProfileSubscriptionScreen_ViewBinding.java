/*
 * Connects the five view fields of ProfileSubscriptionScreen to the views in its window, and
 * clears them on unbind.
 */
package com.peltania.gui.screens.profile.additional.premium;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ProfileSubscriptionScreen_ViewBinding implements Unbinder {
  private ProfileSubscriptionScreen target;

  public ProfileSubscriptionScreen_ViewBinding(ProfileSubscriptionScreen target) {
    // The one-argument form searches the activity's decor view, so the content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileSubscriptionScreen_ViewBinding(ProfileSubscriptionScreen target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing from the layout or if the view has another
    // type.
    target.editSubscription = Utils.findRequiredViewAsType(source, R.id.editSubscription, "field 'editSubscription'", AppCompatTextView.class);
    target.cancelSub = Utils.findRequiredViewAsType(source, R.id.cancel_sub, "field 'cancelSub'", AppCompatTextView.class);
    target.subType = Utils.findRequiredViewAsType(source, R.id.sub_type, "field 'subType'", AppCompatTextView.class);
    target.dateNextWithdrawal = Utils.findRequiredViewAsType(source, R.id.date_next_withdrawal, "field 'dateNextWithdrawal'", AppCompatTextView.class);
    target.priceNextWithdrawal = Utils.findRequiredViewAsType(source, R.id.price_next_withdrawal, "field 'priceNextWithdrawal'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ProfileSubscriptionScreen target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the screen's references to its views, so anything that reads
    // them after unbind sees null.
    target.editSubscription = null;
    target.cancelSub = null;
    target.subType = null;
    target.dateNextWithdrawal = null;
    target.priceNextWithdrawal = null;
  }
}
