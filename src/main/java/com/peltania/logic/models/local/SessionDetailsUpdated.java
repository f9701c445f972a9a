/*
 * Wraps a single SessionDetails reference in its own type, holding it as given with no copying or
 * checks.
 */
package com.peltania.logic.models.local;

import com.peltania.logic.models.SessionDetails;

public class SessionDetailsUpdated {
    private SessionDetails sessionDetails;

    public SessionDetailsUpdated(SessionDetails sessionDetails) {
        this.sessionDetails = sessionDetails;
    }

    public SessionDetails getSessionDetails() {
        return sessionDetails;
    }

    public void setSessionDetails(SessionDetails sessionDetails) {
        this.sessionDetails = sessionDetails;
    }
}
