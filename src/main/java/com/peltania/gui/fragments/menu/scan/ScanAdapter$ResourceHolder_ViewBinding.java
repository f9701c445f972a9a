/*
 * Looks up the name and MAC text views of a scan row by id and stores them in the holder's fields
 * at construction, then nulls them on unbind, which may run only once.
 */
package com.peltania.gui.fragments.menu.scan;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ScanAdapter$ResourceHolder_ViewBinding implements Unbinder {
  private ScanAdapter.ResourceHolder target;

  public ScanAdapter$ResourceHolder_ViewBinding(ScanAdapter.ResourceHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an AppCompatTextView; the string names the
    // field in that error.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", AppCompatTextView.class);
    target.itemMac = Utils.findRequiredViewAsType(source, R.id.item_mac, "field 'itemMac'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ScanAdapter.ResourceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemMac = null;
  }
}
