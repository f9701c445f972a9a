/*
 * Describes five session types, each with a short server code, a localized label, a background
 * drawable, a player count and a stats icon. Static helpers scan values() in declaration order.
 * getIcon, getBackground, getValue and getCount match on the code, while getKey and getKeyCount
 * match on the label. A label shown from getValues can therefore be turned back into a code or a
 * count. Labels and drawables are loaded through the application context on each call.
 */
package com.peltania.config.server;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.peltania.AppApplication;
import com.peltania.R;

import java.util.ArrayList;
import java.util.List;

public enum GameType {
    type_ss {
        @Override
        public String getType() {
            return "ss";
        }

        @Override
        public String getLabel() {
            return AppApplication.getContext().getString(R.string.txt_5_side);
        }

        @Override
        public Drawable getBackground() {
            return ContextCompat.getDrawable(AppApplication.getContext(), R.drawable.session_match_type_ss);
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_5_a_side;
        }
    },
    type_8 {
        @Override
        public String getType() {
            // The code "mf" differs from the constant name type_8, so lookups must pass the code
            // and not name().
            return "mf";
        }

        @Override
        public String getLabel() {
            return AppApplication.getContext().getString(R.string.txt_8_side);
        }

        @Override
        public Drawable getBackground() {
            return ContextCompat.getDrawable(AppApplication.getContext(), R.drawable.session_match_type_8);
        }

        @Override
        public int getCount() {
            return 8;
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_8_a_side;
        }
    },
    type_11 {
        @Override
        public String getType() {
            return "11";
        }

        @Override
        public String getLabel() {
            return AppApplication.getContext().getString(R.string.txt_11_side);
        }

        @Override
        public Drawable getBackground() {
            return ContextCompat.getDrawable(AppApplication.getContext(), R.drawable.session_match_type_11);
        }

        @Override
        public int getCount() {
            return 11;
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_11_a_side;
        }
    },
    type_ru {
        @Override
        public String getType() {
            return "ru";
        }


        @Override
        public String getLabel() {
            return AppApplication.getContext().getString(R.string.txt_running);
        }

        @Override
        public Drawable getBackground() {
            return ContextCompat.getDrawable(AppApplication.getContext(), R.drawable.session_match_type_ru);
        }

        @Override
        public int getCount() {
            // The count is 0 for this type, which the count lookups cannot tell apart from an
            // unknown code.
            return 0;
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_running;
        }
    },
    type_tr {
        @Override
        public String getType() {
            return "tr";
        }


        @Override
        public String getLabel() {
            return AppApplication.getContext().getString(R.string.txt_training);
        }

        @Override
        public Drawable getBackground() {
            return ContextCompat.getDrawable(AppApplication.getContext(), R.drawable.session_match_type_tr);
        }

        @Override
        public int getCount() {
            // Training reports 5, the same as type_ss, so a count does not identify a single type.
            return 5;
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_training;
        }
    };

    /**
     * The reverse of getValue: it compares against the current localized label. Example: type_11's
     * label returns "11", while a label saved in another language returns "".
     */
    public static String getKey(String value) {
        for (GameType e : GameType.values()) {
            if (e.getLabel().equals(value)) {
                return e.getType();
            }
        }
        return "";
    }

    /**
     * Returns 0 when no code matches, so callers must check the result before using it as a
     * drawable resource.
     */
    public static int getIcon(String key) {
        for (GameType e : GameType.values()) {
            if (e.getType().equals(key)) {
                return e.getIcon();
            }
        }
        return 0;
    }

    /**
     * Returns null for an unknown code, so callers must guard the result before applying it as a
     * background.
     */
    public static Drawable getBackground(String key) {
        for (GameType e : GameType.values()) {
            if (e.getType().equals(key)) {
                return e.getBackground();
            }
        }
        return null;
    }

    /**
     * Code to label. Example: "ru" gives the running label and "tr" gives the training label.
     */
    public static String getValue(String key) {
        for (GameType e : GameType.values()) {
            if (e.getType().equals(key)) {
                return e.getLabel();
            }
        }
        return "";
    }

    /**
     * Example: "mf" returns 8, "ru" returns 0, and an unknown code also returns 0.
     */
    public static int getCount(String key) {
        for (GameType e : GameType.values()) {
            if (e.getType().equals(key)) {
                return e.getCount();
            }
        }
        return 0;
    }

    /**
     * Same as getCount, but keyed by the localized label as returned by getValues.
     */
    public static int getKeyCount(String key) {
        for (GameType e : GameType.values()) {
            if (e.getLabel().equals(key)) {
                return e.getCount();
            }
        }
        return 0;
    }

    /**
     * Labels come out in declaration order, so each list index matches the constant's ordinal.
     */
    public static List<String> getValues() {
        List<String> values = new ArrayList<>();
        for (GameType e : GameType.values()) {
            values.add(e.getLabel());
        }
        return values;
    }

    public abstract String getType();

    public abstract String getLabel();

    public abstract Drawable getBackground();

    public abstract int getCount();

    public abstract int getIcon();
}
