/*
 * Sends tracker device state to the server and parses raw trace records read from a tracker.
 * notifyPraulog turns a TrackerDevice, a status string and optional traces into a Tracker. It
 * wraps that Tracker, together with the stored user location and token, in a MobileUpdate and
 * starts a MobileUpdateObs to send it. getTraces decodes a byte buffer of fixed 5-byte records
 * into Trace objects of the kind notifyPraulog accepts as traces.
 */
package com.peltania.logic.services

import com.blankj.utilcode.util.LogUtils
import com.peltania.logic.models.MobileUpdate
import com.peltania.logic.models.Trace
import com.peltania.logic.models.Tracker
import com.peltania.logic.models.local.TrackerDevice
import com.peltania.logic.models.local.UserLocation
import com.peltania.logic.prefs.AppPreferences
import com.peltania.logic.server.obs.MobileUpdateObs

import java.time.Instant

import no.nordicsemi.android.ble.data.Data

object PraulogService {

    const val TRACE = "trace"

    const val SES_CREA_OK = "SesCreaOk"
    const val SES_CREA_FAIL = "SesCreaFail"
    const val UPLOADING = "uploading"
    const val UPLOADING_FAIL = "uploadingFail"
    const val UPLOADING_SUCC = "uploadingSucc"

    const val UNPAIRED = "unpaired"
    const val PAIRED = "paired"
    const val IDENTIFIED = "identified"
    const val SYNCHRONIZING = "synchronizing"
    const val FULL_SYNC_OK = "FullSyncOK"
    const val FULL_SYNC_NOT_OK = "FullSyncNotOK"
    const val ERASING = "erasing"

    fun notifyPraulog(trackerDevice: TrackerDevice, status: String?, traces: List<Trace>?) {
        // MAC address without separators and without its first two bytes
        val macAddress: String = trackerDevice.macAddress
            .replace(":", "")
            .substring(4)

        // Build trackers and mobileUpdate
        val tracker = Tracker()

        // Example: "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", and substring(4) leaves "CCDDEEFF",
        // parsed as hex 0xCCDDEEFF. The same number is used for both id and mac, and a non-hex
        // address throws NumberFormatException.
        tracker.id = macAddress.toLong(16)
        tracker.mac = macAddress.toLong(16)
        tracker.status = status
        tracker.traces = traces
        tracker.name = trackerDevice.name

        tracker.batteryPercentage = trackerDevice.battery

        val metaInfo = trackerDevice.metaInfo

        // A missing metaInfo leaves the firmware version null.
        tracker.fwVersion = metaInfo?.firmwareVersion

        // Mobile
        val userLocation: UserLocation? = AppPreferences.getInstance().userLocation

        val locationItem: MobileUpdate.LocationItem?

        locationItem = if (userLocation != null) {
            MobileUpdate.LocationItem(
                "Point",
                mutableListOf(
                    userLocation.lng,
                    userLocation.lat
                )
            )
        } else {
            MobileUpdate.LocationItem("Point", arrayListOf())
        }

        val mobileUpdate = MobileUpdate(
            listOf(tracker),
            "4.4.3",
            "a",
            AppPreferences.getInstance().token,
            locationItem)

        // Sending starts here, and no result is returned to the caller of notifyPraulog.
        MobileUpdateObs(mobileUpdate, null).start()
    }

    fun getTraces(data: ByteArray): List<Trace> {
        val traces: MutableList<Trace> = mutableListOf()

        // Fewer than 5 bytes cannot hold a single record, so the result is empty.
        if (data.size < 5) return emptyList()

        var index = 0
        // Each record is 5 bytes: a 4-byte unsigned timestamp in seconds, then one transition
        // byte. A trailing partial record is skipped; for example, 12 bytes yield two traces and
        // the last 2 bytes are ignored.
        while ((index + 5) <= data.size) {
            val readData = Data(data.copyOfRange(index, index + 4))
            val timestamp: Int? = readData.getIntValue(Data.FORMAT_UINT32, 0)

            if (timestamp == null) {
                LogUtils.e("Invalid timestamp at index $index")
                index += 5
                continue
            }

            // Kotlin bytes are signed, so values 128 to 255 become negative; for example, 0xFF
            // gives "-1".
            val traceNature: Int? = data.getOrNull(index + 4)?.toInt()

            if (traceNature == null) {
                LogUtils.e("Invalid traceNature at index $index")
                index += 5
                continue
            }

            val trace = Trace()
            // Epoch seconds become an ISO-8601 UTC string; for example, 0 gives
            // "1970-01-01T00:00:00Z".
            trace.happeningDate = Instant.ofEpochSecond(timestamp.toLong()).toString()
            trace.trackerTransition = traceNature.toString()

            traces.add(trace)
            index += 5
        }

        return traces
    }
}
