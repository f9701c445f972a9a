/*
 * Fixes the order of setup steps for subclasses within the fragment lifecycle: the view and its
 * bound fields exist before any subclass hook runs, and arguments are read before the action bar
 * and components are set up.
 */
package com.peltania.gui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base fragment of the older generation's fragments (intro pages, session recap tabs): inflates
 * getContentView, binds its ButterKnife fields, hands the arguments to onGetBundleExtra, then calls
 * onInitActionBar, onInitComponents and onFragmentReady.
 */
public abstract class BaseFragment extends Fragment {

    public abstract View getContentView(LayoutInflater inflater, ViewGroup container);

    public abstract void onGetBundleExtra(Bundle bundle);

    public abstract void onInitActionBar(@NonNull View view);

    public abstract void onInitComponents(@NonNull View view);

    public abstract void onFragmentReady();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getContentView(inflater, container);
        // Binding before returning the view means the annotated fields are already set when
        // onViewCreated starts the hooks.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is null when the fragment was created without arguments, so
        // onGetBundleExtra must accept null.
        onGetBundleExtra(getArguments());
        onInitActionBar(view);
        onInitComponents(view);
        onFragmentReady();
    }

    public AppCompatActivity getCompactActivity() {
        // getActivity is null while the fragment is detached, and the cast throws if the host is
        // not an AppCompatActivity.
        return (AppCompatActivity) getActivity();
    }
}
