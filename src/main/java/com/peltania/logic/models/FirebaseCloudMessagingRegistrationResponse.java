/*
 * Holds the reply to a push-message registration as four values read from JSON under the keys
 * given in the annotations. A caller reads them through the getters. The setters can also fill an
 * instance by hand.
 */
package com.peltania.logic.models;

import com.google.gson.annotations.SerializedName;

public class FirebaseCloudMessagingRegistrationResponse {
    /**
     * A Boolean wrapper rather than a primitive, so a reply that lacks "active" leaves this null
     * instead of false; callers that unbox it must allow for that.
     */
    @SerializedName("active")
    private Boolean active;

    @SerializedName("registration_id")
    private String registrationId;

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("cloud_message_type")
    private String cloudMessageType;

    public Boolean getActive() {
        return active;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getCloudMessageType() {
        return cloudMessageType;
    }

    /**
     * The setters only assign; nothing checks the values or keeps the fields consistent with each
     * other.
     */
    public void setRegistrationId(String mRegistrationId) {
        this.registrationId = mRegistrationId;
    }

    public void setDeviceId(String mDeviceId) {
        this.deviceId = mDeviceId;
    }

    public void setCloudMessageType(String mCloudMessageType) {
        this.cloudMessageType = mCloudMessageType;
    }

    public void setActive(Boolean mActive) {
        this.active = mActive;
    }
}
