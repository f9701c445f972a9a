/*
 * Generic base for binding-based fragments: subclasses supply the binding and view model factories
 * and receive both in onFragmentReady once the view exists. The view model and data binding are
 * tied to the view's lifecycle rather than the fragment's, and the load, no-data and action bar
 * helpers act on the host BaseScreen or this fragment's root view.
 */
package com.peltania.gui.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.comp.AppLoadViewUtil;
import com.peltania.gui.comp.AppNoDataView;

import java.util.List;

/**
 * Base fragment: inflates the binding, hands the arguments to onBundle, and calls onFragmentReady
 * with a view model tied to the view's lifecycle.
 */
public abstract class BaseFragment<VB extends ViewBinding, VM extends BaseViewModel> extends Fragment {

    private VB binding;
    private VM viewModel;

    protected abstract VB getView(LayoutInflater inflater, ViewGroup container);

    protected abstract VM getViewModel(LifecycleOwner owner);

    protected abstract void onBundle(Bundle bundle);

    protected abstract void onFragmentReady(VB binding, VM viewModel);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = getView(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view lifecycle owner exists only after onCreateView has returned a view, which is
        // why the view model is made here and not in onCreateView.
        viewModel = getViewModel(getOwner());
        // Only data binding layouts get the lifecycle owner and the variable with id 1; plain view
        // bindings skip this.
        if (binding instanceof ViewDataBinding) {
            ((ViewDataBinding) binding).setLifecycleOwner(getOwner());
            ((ViewDataBinding) binding).setVariable(1, viewModel);
        }
        // Arguments are handed over after the view model exists and before onFragmentReady; they
        // are null when none were set.
        onBundle(getArguments());
        onFragmentReady(binding, viewModel);
    }

    public VB getBinding() {
        return binding;
    }

    public LifecycleOwner getOwner() {
        // getViewLifecycleOwner throws if called before onCreateView or after the view is
        // destroyed.
        return getViewLifecycleOwner();
    }

    public BaseScreen<?, ?> getAppActivity() {
        return (BaseScreen<?, ?>) requireActivity();
    }

    protected void addActionBar(Toolbar toolbar, String title) {
        getAppActivity().setSupportActionBar(toolbar);
        if (getAppActivity().getSupportActionBar() != null) {
            getAppActivity().getSupportActionBar().setTitle(title);
        }
    }

    protected void addShowNoDataCheck(List<?> items) {
        if (items == null || items.isEmpty()) {
            AppNoDataView.getInstance().showLoadNoData(this);
        } else {
            AppNoDataView.getInstance().hideLoadNoData(this);
        }
    }

    protected void onShowLoad() {
        // The no-argument getView here is Fragment's root view, not the abstract binding factory.
        AppLoadViewUtil.getInstance().showBigLoad(getView());
    }

    protected void onHideLoad() {
        AppLoadViewUtil.getInstance().hideBigLoad(getView());
    }
}
