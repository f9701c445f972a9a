package com.peltania.utils.bus

/**
 * Base for bus subscribers (their @Subscribe methods); the flag lets the provider skip a double
 * register or unregister.
 */
open class AppBusListener {

    /**
     * Set true only after bus.register succeeds and false after bus.unregister succeeds.
     */
    var isRegistered: Boolean = false

}
