/*
 * Fills the three view fields of a NotificationsAdapter.NotificationHolder from its row view and
 * clears them again. The constructor finds each child by id, checks it against the expected widget
 * class and stores it on the holder. unbind() drops the holder and nulls those fields so they stop
 * pointing at the views.
 */
package com.peltania.gui.fragments.menu.notifications.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;
import com.google.android.material.imageview.ShapeableImageView;

public class NotificationsAdapter$NotificationHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind(), which is how a second call is detected.
   */
  private NotificationsAdapter.NotificationHolder target;

  @UiThread
  public NotificationsAdapter$NotificationHolder_ViewBinding(
      NotificationsAdapter.NotificationHolder target, View source) {
    this.target = target;

    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ShapeableImageView.class);
    target.itemMessage = Utils.findRequiredViewAsType(source, R.id.item_message, "field 'itemMessage'", AppCompatTextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsAdapter.NotificationHolder target = this.target;
    // Unbinding twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.itemMessage = null;
    target.itemDate = null;
  }
}
