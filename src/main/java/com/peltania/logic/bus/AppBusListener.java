/*
 * Bus subscriber base holding a registered flag that AppBusProvider reads and sets.
 */
package com.peltania.logic.bus;

public class AppBusListener {

    private boolean isRegistered;

    public void setIsRegistered(boolean isRegistered) {
        this.isRegistered = isRegistered;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

}
