package com.peltania.gui.comp;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.peltania.R;

/**
 * Class to show load spin view progress.
 */
public class AppLoadViewUtil {

  /**
   * Holder class gives lazy, thread-safe creation of the single instance on first getInstance
   * call.
   */
  private static class Loader {
    static final AppLoadViewUtil INSTANCE = new AppLoadViewUtil();
  }

  public static AppLoadViewUtil getInstance() {
    return AppLoadViewUtil.Loader.INSTANCE;
  }

  private AppLoadViewUtil() {
  }

  /**
   * Method to show progress load activity.
   */
  public void showBigLoad(AppCompatActivity activity) {
    // Skips a null or finishing activity, and a layout without progress_load is ignored silently.
    if (activity != null && !activity.isFinishing()) {
      final View progress = activity.findViewById(R.id.progress_load);
      if (progress != null) {
        // Only a hidden view is switched, so repeated calls while it is visible do nothing.
        if (progress.getVisibility() == View.INVISIBLE || progress.getVisibility() == View.GONE) {
          progress.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * Method to hide progress load activity.
   */
  public void hideBigLoad(AppCompatActivity activity) {
    if (activity != null && !activity.isFinishing()) {
      final View progress = activity.findViewById(R.id.progress_load);
      if (progress != null) {
        progress.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Method to show progress load fragment.
   * We have to pass the fragment root view object, to show the progress view set on it.
   */
  public void showBigLoad(View view) {
    // The view passed in must contain progress_load, typically a fragment root; a null view is
    // ignored.
    if (view != null) {
      final View progress = view.findViewById(R.id.progress_load);
      if (progress != null) {
        if (progress.getVisibility() == View.INVISIBLE || progress.getVisibility() == View.GONE) {
          progress.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * Method to hide progress load fragment.
   * We have to pass the fragment root view object in order to hide the progress view.
   */
  public void hideBigLoad(View view) {
    if (view != null) {
      final View progress = view.findViewById(R.id.progress_load);
      if (progress != null) {
        progress.setVisibility(View.GONE);
      }
    }
  }
}
