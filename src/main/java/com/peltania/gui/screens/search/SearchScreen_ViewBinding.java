/*
 * Fills and clears the single RecyclerView field of SearchScreen. The one-argument constructor
 * searches the activity window's decor view, and the other searches a given root. unbind nulls the
 * field and the target, and throws if called again.
 */
package com.peltania.gui.screens.search;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class SearchScreen_ViewBinding implements Unbinder {
  private SearchScreen target;

  @UiThread
  public SearchScreen_ViewBinding(SearchScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchScreen_ViewBinding(SearchScreen target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
