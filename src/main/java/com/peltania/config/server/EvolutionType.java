/*
 * Pairs four evolution codes (-1, 0, 1 and 2) with display colours parsed from hex strings.
 * getEvolutionColor scans the constants for the matching code and falls back to GRAY for any other
 * value.
 */
package com.peltania.config.server;

import android.graphics.Color;

public enum EvolutionType {
    RED {
        @Override
        public int getColor() {
            return Color.parseColor("#FF0000");
        }

        @Override
        public int getType() {
            return -1;
        }
    }, GRAY {
        @Override
        public int getColor() {
            return Color.parseColor("#2B2D37");
        }

        @Override
        public int getType() {
            return 0;
        }
    }, GREEN {
        @Override
        public int getColor() {
            return Color.parseColor("#76DB82");
        }

        @Override
        public int getType() {
            return 1;
        }
    }, YELLOW {
        @Override
        public int getColor() {
            return Color.parseColor("#F0CA5C");
        }

        @Override
        public int getType() {
            return 2;
        }
    };

    /**
     * Example: type 1 returns GREEN's colour, and type 5 matches nothing, so it returns GRAY's.
     * Each call parses the hex string again through Color.parseColor.
     */
    public static int getEvolutionColor(int type) {
        for (EvolutionType c : EvolutionType.values()) {
            if (c.getType() == type) {
                return c.getColor();
            }
        }
        return GRAY.getColor();
    }

    public abstract int getColor();

    public abstract int getType();
}
