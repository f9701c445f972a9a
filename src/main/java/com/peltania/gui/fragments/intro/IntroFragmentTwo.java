/*
 * Shows the second static intro page; only the layout is inflated, and the BaseFragment hooks for
 * arguments, components, action bar and readiness are left empty.
 */
package com.peltania.gui.fragments.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.peltania.R;
import com.peltania.gui.base.BaseFragment;

public class IntroFragmentTwo extends BaseFragment
{
    public static IntroFragmentTwo newInstance()
    {
        return new IntroFragmentTwo();
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container)
    {
        // The inflater must not attach the view here, since attaching a fragment's view is the
        // fragment manager's job.
        return inflater.inflate(R.layout.intro_fragment_two, container, false);
    }

    @Override
    public void onGetBundleExtra(Bundle bundle)
    {

    }

    @Override
    public void onInitComponents(@NonNull final View view)
    {

    }

    @Override
    public void onInitActionBar(@NonNull final View view)
    {

    }

    @Override
    public void onFragmentReady()
    {

    }

}
