// Stand-in for the unserved Workable ErrorHandler library: what to do with a handled throwable.
package com.workable.errorhandler;

public interface Action {
    void execute(Throwable throwable, ErrorHandler errorHandler);
}
