/*
 * Binds the profile_sessions_fragment tree: a CoordinatorLayout holding a RecyclerView and an
 * included section that gets its own nested binding. inflate builds the tree and passes its top
 * view to bind. bind checks each required child in turn and either returns a binding holding all
 * of them or throws naming the first one not found.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileSessionsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  // Held as a nested binding built by ProfileSessionsAnalyseBinding.bind from the included view,
  // not as a raw view.
  @NonNull
  public final ProfileSessionsAnalyseBinding profileSessionsAnalyse;

  @NonNull
  public final RecyclerView recyclerView;

  private ProfileSessionsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProfileSessionsAnalyseBinding profileSessionsAnalyse,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.profileSessionsAnalyse = profileSessionsAnalyse;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSessionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSessionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_sessions_fragment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSessionsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.profile_sessions_analyse;
      View profileSessionsAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (profileSessionsAnalyse == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before recycler_view is looked up, so
      // its own binding work runs even when the recycler view later turns out to be missing.
      ProfileSessionsAnalyseBinding binding_profileSessionsAnalyse = ProfileSessionsAnalyseBinding.bind(profileSessionsAnalyse);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ProfileSessionsFragmentBinding((CoordinatorLayout) rootView,
          binding_profileSessionsAnalyse, recyclerView);
    }
    // Reached only through a break. At that point id holds the id of the lookup that failed, for
    // example R.id.recycler_view when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
