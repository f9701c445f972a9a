/*
 * Binds and clears the toolbar title and list fields of the country picker for ButterKnife. The
 * one-argument constructor searches the activity's whole window decor view; unbind nulls both
 * fields and throws if it is called a second time.
 */
package com.peltania.gui.screens.profile.additional.general.country;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ProfileGeneralCountriesScreen_ViewBinding implements Unbinder {
  private ProfileGeneralCountriesScreen target;

  @UiThread
  public ProfileGeneralCountriesScreen_ViewBinding(ProfileGeneralCountriesScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileGeneralCountriesScreen_ViewBinding(ProfileGeneralCountriesScreen target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    // A missing id or a view of another type makes this lookup throw, so the layout must keep
    // recycler_view as a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileGeneralCountriesScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.recyclerView = null;
  }
}
