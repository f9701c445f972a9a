package com.peltania.stats;

import org.junit.rules.ExternalResource;

/**
 * Crashlytics' handler ends the JVM (System.exit) on an uncaught error of a background thread when no
 * default handler is set, e.g. a Firebase task still running as the test run ends; this prints it instead.
 */
public class StrayErrors extends ExternalResource {

    @Override
    protected void before() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("Uncaught in " + thread.getName() + ":");
            error.printStackTrace();
        });
    }
}
