/*
 * Lists distance units, with getValue giving each unit's lowercase code: KM gives "km" and MILES
 * gives "miles".
 */
package com.peltania.config.app;

public enum AppMetricType {
    KM {
        @Override
        public String getValue() {
            return "km";
        }
    },
    MILES {
        @Override
        public String getValue() {
            return "miles";
        }
    };

    public abstract String getValue();

}
