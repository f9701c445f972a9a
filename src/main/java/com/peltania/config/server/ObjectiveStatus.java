/*
 * Lists objective status filters; each constant gives, through getType, the short code that
 * identifies it, for example ONGOING yields "on".
 */
package com.peltania.config.server;

public enum ObjectiveStatus {
    ALL() {
        @Override
        public String getType() {
            return "";
        }
    },
    REACHED() {
        @Override
        public String getType() {
            return "re";
        }
    },
    ONGOING() {
        @Override
        public String getType() {
            return "on";
        }
    },
    ARCHIVED() {
        @Override
        public String getType() {
            return "ar";
        }
    },
    ;

    public abstract String getType();

}
