// Stand-in for the unserved Workable ErrorHandler library: binds error codes to matchers, runs the actions of every code a throwable matches, else the otherwise actions.
package com.workable.errorhandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorHandler {
    private static final ErrorHandler DEFAULT = new ErrorHandler();
    private final Map<String, MatcherFactory<? super String>> mFactories = new HashMap<>();
    private final List<Matcher> mMatchers = new ArrayList<>();
    private final List<Action> mActions = new ArrayList<>();
    private final List<Action> mOtherwise = new ArrayList<>();

    public static ErrorHandler defaultErrorHandler() { return DEFAULT; }

    public synchronized ErrorHandler bind(String errorCode, MatcherFactory<? super String> factory) {
        mFactories.put(errorCode, factory);
        return this;
    }

    public synchronized ErrorHandler on(String errorCode, Action action) {
        MatcherFactory<? super String> factory = mFactories.get(errorCode);
        if (factory == null) throw new IllegalArgumentException("No matcher bound to " + errorCode);
        mMatchers.add(factory.build(errorCode));
        mActions.add(action);
        return this;
    }

    public synchronized ErrorHandler otherwise(Action action) {
        mOtherwise.add(action);
        return this;
    }

    /**
     * Matched actions run in the order they were added, and the otherwise actions only when
     * nothing matched; the library also has always actions, which this stub lacks.
     */
    public void handle(Throwable throwable) {
        List<Action> run = new ArrayList<>();
        synchronized (this) {
            for (int i = 0; i < mMatchers.size(); i++) if (mMatchers.get(i).matches(throwable)) run.add(mActions.get(i));
            if (run.isEmpty()) run.addAll(mOtherwise);
        }
        for (Action a : run) a.execute(throwable, this);
    }
}
