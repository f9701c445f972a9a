/*
 * Request body for creating a session: start and stop times as strings, a tracker id and a
 * location object, each under its annotated JSON key.
 */
package com.peltania.logic.models.post;

import com.peltania.logic.models.SessionLocation;
import com.google.gson.annotations.SerializedName;

public class SessionCreatePost {
    /**
     * The dates are plain strings; no format or ordering between start and stop is enforced here,
     * so callers must format them as the server expects.
     */
    @SerializedName("start_date")
    private String start_date;

    @SerializedName("stop_date")
    private String stop_date;

    /**
     * A Long wrapper, so an unset tracker stays null rather than 0.
     */
    @SerializedName("tracker")
    private Long tracker;

    @SerializedName("location")
    private SessionLocation sessionLocation;

    public String getStartDate() {
        return start_date;
    }

    public void setStartDate(String startDate) {
        this.start_date = startDate;
    }

    public String getStopDate() {
        return stop_date;
    }

    public void setStopDate(String stopDate) {
        this.stop_date = stopDate;
    }

    public Long getTracker() {
        return tracker;
    }

    public void setTracker(Long tracker) {
        this.tracker = tracker;
    }

    public SessionLocation getSessionLocation() {
        return sessionLocation;
    }

    public void setSessionLocation(SessionLocation sessionLocation) {
        this.sessionLocation = sessionLocation;
    }
}
