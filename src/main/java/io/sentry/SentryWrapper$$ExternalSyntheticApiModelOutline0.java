/*
 * Static, stateless helpers that forward to Android framework and Material component calls. They
 * construct a resources loader or typeface span, read or set autofill and focus-highlight state on
 * views, and look up a key with a default on event data. No state is shared, so the methods can be
 * called in any order.
 */
package io.sentry;

import android.content.res.loader.ResourcesLoader;
import android.graphics.Typeface;
import android.text.style.TypefaceSpan;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.textfield.TextInputLayout;

import io.intercom.android.nexus.EventData;

// Static outlines of framework and library calls, invoked by name from other classes.
public final class SentryWrapper$$ExternalSyntheticApiModelOutline0 {
    /**
     * Each call returns a new loader instance.
     */
    public static ResourcesLoader m() {
        return new ResourcesLoader();
    }

    public static TypefaceSpan m(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

    public static AutofillId m(TextInputLayout textInputLayout) {
        return textInputLayout.getAutofillId();
    }

    public static Object m(EventData eventData, Object key, Object defaultValue) {
        return eventData.getOrDefault(key, defaultValue);
    }

    public static void m_2() {}

    public static void m(NavigationBarItemView navigationBarItemView, boolean enabled) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(enabled);
    }

    public static void m(TextInputLayout textInputLayout, ViewStructure viewStructure, int flags) {
        textInputLayout.onProvideAutofillStructure(viewStructure, flags);
    }

    public static void m$1() {}

    /**
     * Unlike the m overload above, which fills the structure for the view itself, this forwards to
     * the virtual-structure variant, which Android uses for views that report virtual children.
     */
    public static void m$1(TextInputLayout textInputLayout, ViewStructure viewStructure, int flags) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags);
    }
}
