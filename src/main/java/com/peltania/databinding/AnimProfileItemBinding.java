/*
 * Wraps the anim_profile_item layout, whose root is a LinearLayoutCompat. The root contains three
 * AppCompatTextViews, item_goal, item_level and item_spec, and an AppCompatSeekBar with ID
 * item_progress. The inflate methods create the tree and call bind. bind finds the four views in
 * order and returns an instance holding them and the root. If any view is missing, bind throws,
 * naming the first one it could not find.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class AnimProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView itemGoal;

  @NonNull
  public final AppCompatTextView itemLevel;

  /**
   * item_progress is bound as an AppCompatSeekBar, so the layout must declare that view as one. A
   * view of another type under this ID would make the assignment fail with ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar itemProgress;

  @NonNull
  public final AppCompatTextView itemSpec;

  private AnimProfileItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView itemGoal, @NonNull AppCompatTextView itemLevel,
      @NonNull AppCompatSeekBar itemProgress, @NonNull AppCompatTextView itemSpec) {
    this.rootView = rootView;
    this.itemGoal = itemGoal;
    this.itemLevel = itemLevel;
    this.itemProgress = itemProgress;
    this.itemSpec = itemSpec;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView only when asked, means a caller can use
    // parent just for its layout parameters.
    View root = inflater.inflate(R.layout.anim_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimProfileItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order item_goal, item_level, item_progress, item_spec. For example,
    // if item_goal and item_level are found but item_progress is missing, the search stops there,
    // and the message names item_progress without item_spec ever being checked.
    missingId: {
      id = R.id.item_goal;
      AppCompatTextView itemGoal = ViewBindings.findChildViewById(rootView, id);
      if (itemGoal == null) {
        break missingId;
      }

      id = R.id.item_level;
      AppCompatTextView itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
        break missingId;
      }

      id = R.id.item_progress;
      AppCompatSeekBar itemProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemProgress == null) {
        break missingId;
      }

      id = R.id.item_spec;
      AppCompatTextView itemSpec = ViewBindings.findChildViewById(rootView, id);
      if (itemSpec == null) {
        break missingId;
      }

      // Every public field is non-null once this line is reached, because each lookup above
      // returns early on null.
      return new AnimProfileItemBinding((LinearLayoutCompat) rootView, itemGoal, itemLevel,
          itemProgress, itemSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
