// Stand-in for the unserved Workable ErrorHandler library: builds the matcher for an error code.
package com.workable.errorhandler;

public interface MatcherFactory<T> {
    Matcher build(T errorCode);
}
