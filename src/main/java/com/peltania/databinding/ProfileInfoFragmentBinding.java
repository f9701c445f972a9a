/*
 * Binds the profile_info_fragment layout, a CoordinatorLayout that holds a NestedScrollView and
 * four included sections. For each section, bind finds the included root by id and hands it to
 * that section's own binding class; the header's views, for instance, come from
 * ProfileHeaderContentBinding.bind. The outer object reaches the whole tree through these nested
 * bindings rather than through flat fields.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class ProfileInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Nested bindings are whole objects, and the views inside a section are reached through them,
   * for example profileHeaderContent.itemScore.
   */
  @NonNull
  public final ProfileCumulativeContentBinding profileCumulativeContent;

  @NonNull
  public final ProfileHeaderContentBinding profileHeaderContent;

  @NonNull
  public final ProfilePrivateContentBinding profilePrivateContent;

  @NonNull
  public final ProfileScoresGraphContentBinding profileScoresGraphContent;

  private ProfileInfoFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView nestedScroll,
      @NonNull ProfileCumulativeContentBinding profileCumulativeContent,
      @NonNull ProfileHeaderContentBinding profileHeaderContent,
      @NonNull ProfilePrivateContentBinding profilePrivateContent,
      @NonNull ProfileScoresGraphContentBinding profileScoresGraphContent) {
    this.rootView = rootView;
    this.nestedScroll = nestedScroll;
    this.profileCumulativeContent = profileCumulativeContent;
    this.profileHeaderContent = profileHeaderContent;
    this.profilePrivateContent = profilePrivateContent;
    this.profileScoresGraphContent = profileScoresGraphContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, as in the other bindings, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.profile_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failure can surface in two ways. A missing include root breaks here with that include's
    // id, while a missing view inside an include makes the nested bind throw its own exception,
    // which passes straight out of this method.
    missingId: {
      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.profile_cumulative_content;
      View profileCumulativeContent = ViewBindings.findChildViewById(rootView, id);
      if (profileCumulativeContent == null) {
        break missingId;
      }
      // The nested bind runs before the next include is searched, so a fault inside the cumulative
      // section is reported even when later includes are also missing.
      ProfileCumulativeContentBinding binding_profileCumulativeContent = ProfileCumulativeContentBinding.bind(profileCumulativeContent);

      id = R.id.profile_header_content;
      View profileHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderContent == null) {
        break missingId;
      }
      ProfileHeaderContentBinding binding_profileHeaderContent = ProfileHeaderContentBinding.bind(profileHeaderContent);

      id = R.id.profile_private_content;
      View profilePrivateContent = ViewBindings.findChildViewById(rootView, id);
      if (profilePrivateContent == null) {
        break missingId;
      }
      ProfilePrivateContentBinding binding_profilePrivateContent = ProfilePrivateContentBinding.bind(profilePrivateContent);

      id = R.id.profile_scores_graph_content;
      View profileScoresGraphContent = ViewBindings.findChildViewById(rootView, id);
      if (profileScoresGraphContent == null) {
        break missingId;
      }
      ProfileScoresGraphContentBinding binding_profileScoresGraphContent = ProfileScoresGraphContentBinding.bind(profileScoresGraphContent);

      // Only nestedScroll is kept as a raw view; the include root views are not stored as fields
      // here, only their bindings.
      return new ProfileInfoFragmentBinding((CoordinatorLayout) rootView, nestedScroll,
          binding_profileCumulativeContent, binding_profileHeaderContent,
          binding_profilePrivateContent, binding_profileScoresGraphContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
