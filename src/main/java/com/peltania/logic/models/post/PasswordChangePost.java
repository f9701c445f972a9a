/*
 * Request body for a password change, sending the old password and two copies of the new one under
 * the annotated JSON keys.
 */
package com.peltania.logic.models.post;

import com.google.gson.annotations.SerializedName;

public class PasswordChangePost {
    @SerializedName("old_password")
    private String old_password;

    /**
     * The two new-password fields are stored separately, and nothing here checks that they match.
     */
    @SerializedName("new_password1")
    private String new_password1;

    @SerializedName("new_password2")
    private String new_password2;

    public String getOldPassword() {
        return old_password;
    }

    public void setOldPassword(String mOldPassword) {
        this.old_password = mOldPassword;
    }

    public String getNewPassword1() {
        return new_password1;
    }

    public void setNewPassword1(String mNewPassword1) {
        this.new_password1 = mNewPassword1;
    }

    public String getNewPassword2() {
        return new_password2;
    }

    public void setNewPassword2(String mNewPassword2) {
        this.new_password2 = mNewPassword2;
    }
}
