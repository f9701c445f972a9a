/*
 * Enumerates three sign-in methods. Each one overrides getType to give its lowercase string code,
 * for example GOOGLE gives "google".
 */
package com.peltania.config.app;

public enum AppLoginType {
    GOOGLE {
        @Override
        public String getType() {
            return "google";
        }
    },
    FACEBOOK {
        @Override
        public String getType() {
            return "facebook";
        }
    },
    EMAIL {
        @Override
        public String getType() {
            return "email";
        }
    };

    public abstract String getType();

}
