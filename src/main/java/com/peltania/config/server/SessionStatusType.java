/*
 * Lists session processing states; getString maps each to a two-letter code: NOT_PROCESSED to
 * "NP", PROCESSING to "PG", ALREADY_PROCESSED to "OK".
 */
package com.peltania.config.server;

public enum SessionStatusType {
    NOT_PROCESSED() {
        @Override
        public String getString() {
            return "NP";
        }
    },
    PROCESSING() {
        @Override
        public String getString() {
            return "PG";
        }
    },
    ALREADY_PROCESSED() {
        @Override
        public String getString() {
            return "OK";
        }
    },
    ;

    public abstract String getString();

}
