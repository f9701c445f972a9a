/*
 * Request body for registering a device for push messages, with four values sent under the
 * annotated JSON keys. It has the same keys as FirebaseCloudMessagingRegistrationResponse, so one
 * instance's values can be copied field by field into the other.
 */
package com.peltania.logic.models.post;

import com.google.gson.annotations.SerializedName;

public class FirebaseCloudMessagingRegistrationPost {
    @SerializedName("registration_id")
    private String registrationId;

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("cloud_message_type")
    private String cloudMessageType;

    /**
     * A Boolean wrapper, so leaving it unset keeps it null rather than false.
     */
    @SerializedName("active")
    private Boolean active;

    public String getRegistrationId() {
        return registrationId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getCloudMessageType() {
        return cloudMessageType;
    }

    public Boolean getActive() {
        return active;
    }

    /**
     * Every setter stores its argument as given; no value is validated or trimmed here.
     */
    public void setRegistrationId(String mRegistrationId) {
        this.registrationId = mRegistrationId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCloudMessageType(String cloudMessageType) {
    this.cloudMessageType = cloudMessageType;
}

    public void setActive(Boolean active) {
        this.active = active;
    }
}
