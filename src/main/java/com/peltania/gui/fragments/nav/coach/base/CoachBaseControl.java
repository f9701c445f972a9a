/*
 * Shared base for the coach screen controllers. It keeps the fragment and its activity, both
 * captured at construction, and resolves strings through that activity. It also wraps the
 * AppDialogs singleton to show a blocking loader dialog and to close it again.
 */
package com.peltania.gui.fragments.nav.coach.base;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.peltania.databinding.GeneralDialogLoadBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.dialogs.AppDialogs;

public class CoachBaseControl {

    public final long SCAN_TIME = 4000;
    private final BaseFragment<?, ?> baseFragment;
    private final AppCompatActivity activity;

    public CoachBaseControl(BaseFragment<?, ?> baseFragment) {
        this.baseFragment = baseFragment;
        this.activity = baseFragment.getAppActivity();
    }

    public BaseFragment<?, ?> getBaseFragment() {
        return baseFragment;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public String getString(int resId) {
        return activity.getString(resId);
    }

    /**
     * Inflates a fresh loader layout on each call and shows it as a general dialog with an empty
     * title and message; addHideLoader undoes this through the same singleton's close.
     */
    public void addShowLoader() {
        GeneralDialogLoadBinding baseLoader = GeneralDialogLoadBinding.inflate(activity.getLayoutInflater());
        AppDialogs.getInstance().general("", "")
                .withView(baseLoader.getRoot()).show();
    }

    public void addHideLoader() {
        AppDialogs.getInstance().close();
    }

    /**
     * Static, so permission checks need no instance; it delegates to the utility library's check
     * for the given permissions.
     */
    public static boolean isGranted(String[] permission) {
        return PermissionUtils.isGranted(permission);
    }
}
