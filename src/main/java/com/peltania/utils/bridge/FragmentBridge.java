package com.peltania.utils.bridge;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Gives a fragment its arguments, each put by its runtime type (see ActivityBridge.putExtra).
 */
public class FragmentBridge {

    private final Fragment fragment;

    private FragmentBridge(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment get() {
        return fragment;
    }

    public static class Builder {
        private final Fragment fragment;
        private final Bundle arguments;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
            // Arguments the fragment already holds are kept.
            this.arguments = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        }

        public Builder addExtra(String key, Object value) {
            ActivityBridge.putExtra(arguments, key, value);
            return this;
        }

        public FragmentBridge build() {
            // Sets the bundle again even when it was the fragment's own.
            fragment.setArguments(arguments);
            return new FragmentBridge(fragment);
        }
    }
}
