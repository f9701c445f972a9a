/*
 * Request body carrying an app version, OS name, registration id, a point location and a list of
 * trackers, each under its annotated JSON key. The location is built as a nested point object by
 * setLocation rather than passed in directly.
 */
package com.peltania.logic.models.post;

import com.peltania.logic.models.Tracker;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MobileUpdateBody {
    @SerializedName("version")
    private String version;

    @SerializedName("os")
    private String os;

    @SerializedName("registration_id")
    private String registrationId;

    /**
     * Stays null until setLocation is called, so a body built without a location has no point
     * object.
     */
    @SerializedName("location")
    private LocationItem location;

    /**
     * The list reference is stored and returned as is, so changes a caller makes to that list
     * after setTrackers show up in this body.
     */
    @SerializedName("trackers")
    private List<Tracker> trackers;

    public List<Tracker> getTrackers() {
        return trackers;
    }

    public String getVersion() {
        return version;
    }

    public String getOs() {
        return os;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public LocationItem getLocation() { return location; }

    public void setTrackers(List<Tracker> trackers) {
        this.trackers = trackers;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setRegistrationId(String row) {
        this.registrationId = row;
    }

    /**
     * Builds a fresh LocationItem on every call and drops the previous one. It always sets type
     * "Point", so callers supply only the two numbers. Example: setLocation(2.35, 48.85) produces
     * type "Point" with coordinates [2.35, 48.85].
     */
    public void setLocation(Double longitude, Double latitude) {
        location = new MobileUpdateBody.LocationItem();
        location.setType("Point");
        location.setCoordinates(longitude, latitude);
    }

    /**
     * Nested and package-private, so code outside this package cannot name the type and can only
     * set it through setLocation.
     */
    static
    class LocationItem {
        @SerializedName("type")
        private String type;

        /**
         * Final and allocated with length 2 at construction, so the array is never null and always
         * has two slots, which stay null until setCoordinates fills them.
         */
        @SerializedName("coordinates")
        private final Double[] coordinates = new Double[2];

        public String getType() { return type; }

        public Double[] getCoordinates() { return coordinates; }

        public void setType(String type) { this.type = type; }

        /**
         * Stored longitude first, then latitude (GeoJSON order), exactly in argument order. Either
         * value may be null and will be written as such.
         */
        public void setCoordinates(Double longitude, Double latitude) {
            this.coordinates[0] = longitude;
            this.coordinates[1] = latitude;
        }
    }
}
