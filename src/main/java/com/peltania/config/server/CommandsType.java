/*
 * Enumerates seven command names. Each constant overrides getCommand to return its lowercase
 * string, for example ALLDONE gives "alldone". The enum has no reverse lookup, so turning a
 * received string back into a constant needs a loop over values().
 */
package com.peltania.config.server;

public enum CommandsType {
    META {
        @Override
        public String getCommand() {
            return "meta";
        }
    },
    SIZE {
        @Override
        public String getCommand() {
            return "size";
        }
    },
    DATE {
        @Override
        public String getCommand() {
            return "date";
        }
    },
    DUMP {
        @Override
        public String getCommand() {
            return "dump";
        }
    },
    TRACE {
        @Override
        public String getCommand() {
            return "trace";
        }
    },
    ERASE {
        @Override
        public String getCommand() {
            return "erase";
        }
    },
    ALLDONE {
        @Override
        public String getCommand() {
            return "alldone";
        }
    };

    public abstract String getCommand();

}
