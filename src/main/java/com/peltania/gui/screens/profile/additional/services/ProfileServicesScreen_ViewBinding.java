/*
 * Binds ProfileServicesScreen's connect view and RecyclerView to views found by id, and releases
 * them on unbind.
 */
package com.peltania.gui.screens.profile.additional.services;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ProfileServicesScreen_ViewBinding implements Unbinder {

  private ProfileServicesScreen target;

  @UiThread
  public ProfileServicesScreen_ViewBinding(ProfileServicesScreen target) {
    // Uses the window's decor view, so the content view must already be set, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileServicesScreen_ViewBinding(ProfileServicesScreen target, View source) {
    this.target = target;

    // The connect view is bound as a plain View, so any view type with this id fits; the
    // RecyclerView lookup also checks the type.
    target.servicesConnect = Utils.findRequiredView(source, R.id.services_connect, "field 'servicesConnect'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileServicesScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servicesConnect = null;
    target.recyclerView = null;
  }
}
