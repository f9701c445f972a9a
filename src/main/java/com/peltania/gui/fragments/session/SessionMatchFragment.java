/*
 * Hosts two child screens for one session, a report and a comparison, and a radio group of tabs
 * switches between them. The session details come in through the fragment arguments and are read
 * in onBundle. They are then passed to whichever child fragment the checked tab selects. The tab
 * row is shown only when the session allows updates.
 */
package com.peltania.gui.fragments.session;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.databinding.SessionMatchFragmentBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.fragments.session.compare.SessionCompareFragment;
import com.peltania.gui.fragments.session.report.SessionReportFragment;
import com.peltania.logic.models.SessionDetails;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.bridge.FragmentBridge;

public class SessionMatchFragment extends BaseFragment<SessionMatchFragmentBinding, BaseViewModel> {
    private SessionDetails details;

    /**
     * This extra key must stay the same as the key onBundle reads back.
     */
    public static SessionMatchFragment newInstance(SessionDetails details) {
        return (SessionMatchFragment) new FragmentBridge.Builder(new SessionMatchFragment())
                .addExtra("EXTRA_SESSION_DETAILS", details)
                .build().get();
    }

    @Override
    protected void onBundle(@Nullable Bundle bundle) {
        // Without arguments, details stays null.
        if (bundle != null) {
            details = bundle.getParcelable("EXTRA_SESSION_DETAILS");
        }
    }

    @Override
    protected SessionMatchFragmentBinding getView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return SessionMatchFragmentBinding.inflate(inflater, parent, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onFragmentReady(SessionMatchFragmentBinding binding, BaseViewModel viewModel) {
        binding.itemTabsGroup.setVisibility(BooleanUtils.read(details.isCanUpdate())
                ? View.VISIBLE : View.GONE);
        // Each tab change replaces the child fragment in the container, so only one child is shown
        // at a time. The listener is registered before the first tab is checked below. That check
        // fires it and loads the first child at start, even when the tab row is hidden.
        binding.itemTabsGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.item_tab_reports) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(binding.itemContainer.getId(), SessionReportFragment.newInstance(details));
                // Committing with state loss allowed lets the change go through even after the
                // fragment's state is saved. executePendingTransactions then applies it at once
                // instead of on a later pass.
                transaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
            else if (checkedId == R.id.item_tab_comparison) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(binding.itemContainer.getId(), SessionCompareFragment.newInstance(details));
                transaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
        });
        ((RadioButton)binding.itemTabsGroup.getChildAt(0)).setChecked(true);
    }
}
