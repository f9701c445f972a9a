// Stand-in for the unserved Workable ErrorHandler library: decides whether a throwable belongs to an error code.
package com.workable.errorhandler;

public interface Matcher {
    boolean matches(Throwable throwable);
}
