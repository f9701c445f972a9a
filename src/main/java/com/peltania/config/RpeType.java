/*
 * Defines five effort levels, each with a numeric type, an icon, a localized label and a colour,
 * plus static helpers that find a level by its type or label. The types are the sparse values 0,
 * 2, 5, 7 and 10. Every lookup is a linear scan of values() in declaration order, with a fallback
 * value when nothing matches.
 */
package com.peltania.config;

import android.graphics.Color;

import com.peltania.AppApplication;
import com.peltania.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The declaration order is the order getValues lists the labels in.
 */
public enum RpeType {
    VERY_EASY {
        @Override
        public int getType() {
            return 0;
        }

        @Override
        public String getIcon() {
            return "😁";
        }

        @Override
        public String getLabel() {
            // The label is read from string resources on each call rather than stored in the
            // constant.
            return AppApplication.Companion.getString(R.string.rpe_very_easy);
        }

        @Override
        public int getColor() {
            return Color.parseColor("#37A730");
        }
    },
    EASY {
        @Override
        public int getType() {
            return 2;
        }
        @Override
        public String getIcon() {
            return "🙂";
        }

        @Override
        public String getLabel() {
            return AppApplication.Companion.getString(R.string.rpe_easy);
        }

        @Override
        public int getColor() {
            return Color.parseColor("#30D960");
        }
    },
    NORMAL {
        @Override
        public int getType() {
            return 5;
        }
        @Override
        public String getIcon() {
            return "😐";
        }

        @Override
        public String getLabel() {
            return AppApplication.Companion.getString(R.string.rpe_normal);
        }

        @Override
        public int getColor() {
            return Color.parseColor("#F3C541");
        }
    },
    DIFFICULT {
        @Override
        public int getType() {
            return 7;
        }
        @Override
        public String getIcon() {
            return "🙁";
        }

        @Override
        public String getLabel() {
            return AppApplication.Companion.getString(R.string.rpe_difficult);
        }

        @Override
        public int getColor() {
            return Color.parseColor("#FBAD7A");
        }
    },
    VERY_DIFFICULT {
        @Override
        public int getType() {
            return 10;
        }
        @Override
        public String getIcon() {
            return "😫";
        }

        @Override
        public String getLabel() {
            return AppApplication.Companion.getString(R.string.rpe_very_difficult);
        }

        @Override
        public int getColor() {
            return Color.parseColor("#F7335D");
        }
    };

    public abstract int getType();

    public abstract String getIcon();

    public abstract String getLabel();

    public abstract int getColor();

    /**
     * Only the five listed types map to a constant; any other number, such as 3, gives null.
     */
    public static RpeType getType(int type) {
        for (RpeType feedType : RpeType.values()) {
            if (feedType.getType() == type) {
                return feedType;
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a localized label; an unknown label yields 0, which is also VERY_EASY's
     * type.
     */
    public static int getKey(String label) {
        RpeType type = null;
        for (RpeType feedType : RpeType.values()) {
            if (feedType.getLabel().equals(label)) {
                type = feedType;
                break;
            }
        }
        return type != null ? type.getType() : 0;
    }


    /**
     * An unknown type gives an empty icon, and getLabel below falls back to "" in the same way.
     */
    public static String getIcon(int type) {
        for (RpeType feedType : RpeType.values()) {
            if (feedType.getType() == type) {
                return feedType.getIcon();
            }
        }
        return "";
    }

    public static String getLabel(int type) {
        for (RpeType feedType : RpeType.values()) {
            if (feedType.getType() == type) {
                return feedType.getLabel();
            }
        }
        return "";
    }

    /**
     * An unknown type returns 0, which as an Android colour int is fully transparent.
     */
    public static int getColor(int type) {
        for (RpeType feedType : RpeType.values()) {
            if (feedType.getType() == type) {
                return feedType.getColor();
            }
        }
        return 0;
    }

    /**
     * Returns the labels from VERY_EASY to VERY_DIFFICULT, so a label's position in the list is
     * not its type; getKey maps a chosen label back to its type.
     */
    public static List<String> getValues() {
        List<String> list = new ArrayList<>();
        for (RpeType feedType : RpeType.values()) {
            list.add(feedType.getLabel());
        }
        return list;
    }
}
