/*
 * Finds the views ProfileInfoFragment needs in its inflated layout and stores them in the
 * fragment's fields, then sets those fields back to null on unbind. The constructor must run
 * before the fragment uses the fields, and unbind may run only once.
 */
package com.peltania.gui.fragments.menu.profile.info;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ProfileInfoFragment_ViewBinding implements Unbinder {
  private ProfileInfoFragment target;

  public ProfileInfoFragment_ViewBinding(ProfileInfoFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the source layout, and the error names
    // the quoted field.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.profileHeaderContent = Utils.findRequiredView(source, R.id.profile_header_content, "field 'profileHeaderContent'");
    target.profileCumulativeContent = Utils.findRequiredView(source, R.id.profile_cumulative_content, "field 'profileCumulativeContent'");
    target.profileScoresGraphContent = Utils.findRequiredView(source, R.id.profile_scores_graph_content, "field 'profileScoresGraphContent'");
    target.profilePrivateContent = Utils.findRequiredView(source, R.id.profile_private_content, "field 'profilePrivateContent'");
  }

  @Override
  public void unbind() {
    ProfileInfoFragment target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.profileHeaderContent = null;
    target.profileCumulativeContent = null;
    target.profileScoresGraphContent = null;
    target.profilePrivateContent = null;
  }
}
