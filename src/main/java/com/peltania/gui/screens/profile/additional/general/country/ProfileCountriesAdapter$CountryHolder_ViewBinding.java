/*
 * Binds and releases the three view fields of a country row holder for ButterKnife. The
 * constructor finds each view by id in the row view and stores it on the holder, and unbind clears
 * them again; the binding can be cleared only once.
 */
package com.peltania.gui.screens.profile.additional.general.country;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ProfileCountriesAdapter$CountryHolder_ViewBinding implements Unbinder {
  private ProfileCountriesAdapter.CountryHolder target;

  @UiThread
  public ProfileCountriesAdapter$CountryHolder_ViewBinding(ProfileCountriesAdapter.CountryHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so the
    // layout and these field types must change together.
    target.countryFlag = Utils.findRequiredViewAsType(source, R.id.country_flag, "field 'countryFlag'", AppCompatImageView.class);
    target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", AppCompatTextView.class);
    target.countryCapital = Utils.findRequiredViewAsType(source, R.id.country_capital, "field 'countryCapital'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileCountriesAdapter.CountryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryFlag = null;
    target.countryName = null;
    target.countryCapital = null;
  }
}
