/*
 * Binds the list screen's recyclerView field to the recycler_view view in a given tree, by default
 * the window's decor view, and nulls it on unbind.
 */
package com.peltania.gui.screens.profile.additional.services;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ServicesListScreen_ViewBinding implements Unbinder {
  private ServicesListScreen target;

  public ServicesListScreen_ViewBinding(ServicesListScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicesListScreen_ViewBinding(ServicesListScreen target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServicesListScreen target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
