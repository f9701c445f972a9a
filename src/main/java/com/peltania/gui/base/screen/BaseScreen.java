package com.peltania.gui.base.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.activity.result.ActivityResult;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.peltania.AppApplication;
import com.peltania.gui.base.result.BaseResult;
import com.peltania.gui.comp.AppLoadViewUtil;
import com.peltania.gui.comp.AppNoDataView;

import java.util.List;

/**
 * Base activity of every screen: inflates the binding, creates the view model, hands the intent
 * extras to onBundle and then calls onScreenReady.
 */
public abstract class BaseScreen<VB extends ViewBinding, VM extends ViewModel> extends AppCompatActivity {

    private VB binding;
    private VM viewModel;
    /**
     * Built when the activity is constructed, so it exists before onCreate and before any
     * startActivityForResult call.
     */
    private final BaseResult<Intent, ActivityResult> baseResult = BaseResult.registerActivityForResult(this);

    /**
     * Receives the result of a screen opened with {@link #startActivityForResult(Intent, OnResult)}.
     */
    public interface OnResult {
        void onResult(int resultCode, Intent data);
    }

    /**
     * The context static openers start their intents from: the activity on top.
     */
    public static Context getIntentContext() {
        return AppApplication.Companion.getActivity();
    }

    protected abstract VB getView(LayoutInflater inflater);

    protected abstract VM getViewModel(LifecycleOwner owner);

    protected abstract void onBundle(Bundle bundle);

    protected abstract void onScreenReady(VB binding, VM viewModel);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getView(getLayoutInflater());
        // The content view is set before the view model is created, so a view model built in
        // getViewModel can already see the layout.
        setContentView(binding.getRoot());
        viewModel = getViewModel(this);
        if (binding instanceof ViewDataBinding) {
            ((ViewDataBinding) binding).setLifecycleOwner(this);
            ((ViewDataBinding) binding).setVariable(1, viewModel);
        }
        // Extras are read before onScreenReady, so fields filled from them can be used there; the
        // bundle is null when the intent has no extras.
        onBundle(getIntent().getExtras());
        onScreenReady(binding, viewModel);
    }

    public VB getBinding() {
        return binding;
    }

    public Context getContext() {
        return this;
    }

    public void startActivityForResult(Intent intent, OnResult onResult) {
        // result.getData() may be null, for instance when the opened screen is closed with back.
        baseResult.launch(intent, result -> onResult.onResult(result.getResultCode(), result.getData()));
    }

    public LifecycleOwner getOwner() {
        return this;
    }

    public AppCompatActivity getAppActivity() {
        return this;
    }

    /**
     * Sets the toolbar as action bar with the given title; a screen that is not the task root gets
     * an up arrow that goes back.
     */
    protected void addActionBar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            // Only the arrow's visibility depends on the task root; the click handler below is set
            // in every case.
            actionBar.setDisplayHomeAsUpEnabled(!isTaskRoot());
        }
        // Goes through the back dispatcher, so back callbacks registered by the screen also run
        // when the arrow is tapped.
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    }

    protected void addShowNoDataCheck(List<?> items) {
        if (items == null || items.isEmpty()) {
            AppNoDataView.getInstance().showLoadNoData(this);
        } else {
            AppNoDataView.getInstance().hideLoadNoData(this);
        }
    }

    protected void onShowLoad() {
        AppLoadViewUtil.getInstance().showBigLoad(this);
    }

    protected void onHideLoad() {
        AppLoadViewUtil.getInstance().hideBigLoad(this);
    }
}
