/*
 * Holds a coach's live session: tracker devices and associates keyed by string, the current game,
 * an on/off flag and a lifecycle STATE. The query methods fold over the device map to decide
 * whether the session should run, whether device statuses still need reading and whether every
 * device is dumped. applyAttributions writes player assignments onto devices, matched by MAC
 * address. writeToParcel and the nested Creator share one field order, and the two must change
 * together.
 */
package com.peltania.logic.models.local

import android.os.Parcel
import android.os.Parcelable
import com.peltania.logic.models.Associate
import com.peltania.logic.models.Attribution
import com.peltania.logic.models.Game
import com.peltania.logic.models.GamePlayer
import com.peltania.logic.models.GameSession
import com.google.gson.annotations.SerializedName

@OptIn(ExperimentalStdlibApi::class)
data class CoachOngoingSession(
    @SerializedName("devices")
    var devices: LinkedHashMap<String, TrackerDevice> = LinkedHashMap(),

    @SerializedName("associates")
    var associates: LinkedHashMap<String, Associate> = LinkedHashMap(),

    @SerializedName("game")
    var game: Game? = null,

    @SerializedName("isSessionOn")
    var isSessionOn: Boolean = false,

    @SerializedName("state")
    var state: STATE = STATE.NOT_VALIDATED
): Parcelable {

    /**
     * Lifecycle stage, parcelled by constant name so it can be read on its own or as the last
     * field of the session parcel.
     */
    enum class STATE: Parcelable {
        NOT_VALIDATED,
        VALIDATED,
        DOWNLOADING,
        DOWNLOADED,
        FINISHED;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.name)
        }

        class Creator : Parcelable.Creator<STATE> {
            override fun createFromParcel(parcel: Parcel): STATE {
                // valueOf needs the exact constant name, so a null or unknown string throws.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<STATE?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<STATE> = Creator()
        }

    }

    /**
     * True when every device has a player; an empty map counts as fully allocated.
     */
    fun isFullAllocated() : Boolean {
        return devices.values.all { it.player != null }
    }

    /**
     * An empty map, all devices disconnected, or all devices with full memory gives false.
     * Otherwise disconnected and full devices are ignored, and every remaining device must report
     * on. For example, one disconnected device plus one connected, non-full device that is on
     * gives true; turning that second device off gives false.
     */
    fun shouldBeSessionOn() : Boolean {
        if (isAllDisconnected() || isAllWithoutMemory()) return false
        return devices.values.all {
            if (it.sessionState != TrackerDevice.SESSION.CONNECTED) true    // Because the device is disconnected
            else if (it.hasMemoryFull()) true             // Its memory is full
            else it.isOn()
        }
    }

    /**
     * With no devices there is nothing to read; otherwise true while any device's status has not
     * been read.
     */
    fun shouldReadDeviceStatus() : Boolean {
        return if (devices.isEmpty()) false
        else devices.values.any { !it.statusWasRead }
    }

    /**
     * With no devices there is nothing left to dump, so an empty map gives true.
     */
    fun isAllDumped() : Boolean {
        return if (devices.isEmpty()) true
        else devices.values.all { it.dumpState == TrackerDevice.DUMP.DONE }
    }

    /**
     * Both private helpers treat an empty map as true, which makes shouldBeSessionOn return false
     * when there are no devices.
     */
    private fun isAllWithoutMemory() : Boolean {
        return if (devices.isEmpty()) true
        else devices.values.all { it.hasMemoryFull() }
    }

    private fun isAllDisconnected() : Boolean {
        return if (devices.isEmpty()) true
        else devices.values.all { it.sessionState != TrackerDevice.SESSION.CONNECTED }
    }

    /**
     * An attribution is skipped if it has no tracker MAC, no device matches that MAC, or it has no
     * player. A match keeps the device's existing session and replaces its id, player, cantonaId
     * and MAC, or builds a new session if there is none. If several attributions share a MAC, the
     * last one wins.
     */
    fun applyAttributions(attributions: List<Attribution>) {
        attributions.forEach {
            val mac = it.trackerMac
            if (mac != null) {
                // Linear search by macAddressAsID; only the first device with that MAC is updated.
                val device = devices.values.firstOrNull() { device ->
                    device.macAddressAsID == mac
                }
                if (device != null && it.player != null) {
                    val session = device.gameSession
                    device.gameSession = if (session != null) session.copy(id = it.id, player = GamePlayer(it.player!!, it.name!!), cantonaId = it.cantonaId, trackerMac = mac)
                    else GameSession(it.id, GamePlayer(it.player!!, it.name!!), null, it.cantonaId, null, mac)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: device count then key/device pairs, associate count then key/associate pairs, a 0/1
     * game flag followed by the game when 1, the isSessionOn int, and finally the state name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(devices.size)
        devices.forEach() { entry ->
            dest.writeString(entry.key)
            entry.value.writeToParcel(dest, flags)
        }
        dest.writeInt(associates.size)
        associates.forEach() { entry ->
            dest.writeString(entry.key)
            entry.value.writeToParcel(dest, flags)
        }
        if (game == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            game?.writeToParcel(dest, flags)
        }
        dest.writeInt(if(isSessionOn) 1 else 0)
        state.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<CoachOngoingSession> {
        /**
         * Reads in exactly the write order, and LinkedHashMap insertion restores the original key
         * order.
         */
        override fun createFromParcel(parcel: Parcel): CoachOngoingSession {
            // Deserialize devices map
            val devices: LinkedHashMap<String, TrackerDevice> = LinkedHashMap<String, TrackerDevice>()
            var size = parcel.readInt()
            for (i in 0 until size) {
                devices[parcel.readString()!!] = TrackerDevice.CREATOR.createFromParcel(parcel)
            }

            // Deserialize associates map
            val associates: LinkedHashMap<String, Associate> = LinkedHashMap<String, Associate>()
            size = parcel.readInt()
            for (i in 0 until size) {
                associates[parcel.readString()!!] = Associate.CREATOR.createFromParcel(parcel)
            }

            val game: Game? = if (parcel.readInt() == 0) null else Game.CREATOR.createFromParcel(parcel)
            // Arguments are evaluated left to right, so the isSessionOn int is read before the
            // state name, matching the write order.
            return CoachOngoingSession(devices, associates, game, parcel.readInt() != 0, STATE.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CoachOngoingSession?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoachOngoingSession> = Creator()
    }


}
