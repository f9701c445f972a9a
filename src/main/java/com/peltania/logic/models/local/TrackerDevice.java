/*
 * Keeps one tracker's state for the app: four enums track connection, session, dump and upload,
 * next to readings such as battery and recorded memory. getDumpProgress derives a percentage from
 * memory and dumpedDataSize. MetaInfo decodes meta bytes on demand, and getMetaLogFileName
 * combines it with getMacAddressAsID to name a dump file. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them.
 */
package com.peltania.logic.models.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltania.logic.models.GamePlayer;
import com.peltania.logic.models.GameSession;
import com.peltania.logic.models.TrackerLock;

/**
 * A tracker seen over Bluetooth and what the app knows of it: LED state, battery, used memory, the
 * bytes dumped from it and the coach session it belongs to.
 */
public class TrackerDevice implements Parcelable {

    /**
     * Each enum is parcelled with writeSerializable, which Java enums support.
     */
    public enum SESSION { CONNECTED, NOT_CONNECTED }

    /**
     * Values for dumpState; a new device starts at NOT_STARTED.
     */
    public enum DUMP { NOT_STARTED, STARTED, ONGOING, DONE }

    public enum UPLOAD { NOT_UPLOADED, UPLOADED }

    /**
     * Values for connectionState; a new device starts DISCONNECTED.
     */
    public enum STATE { CONNECTING, CONNECTED, READY, DISCONNECTING, DISCONNECTED, FAILED }

    // Tracker memory is 4 MiB; with fewer than 60 bytes left it counts as full.
    private static final int MEMORY_SIZE = 4 * 1024 * 1024;
    private static final int MEMORY_FULL_MARGIN = 60;

    private String name;
    /**
     * Empty until set. getMacAddressAsID then returns 0, because substring(4) on an empty string
     * throws and the catch maps that to 0.
     */
    private String macAddress = "";
    private boolean on;
    private int battery;
    private int memory;
    private byte[] data;
    private byte[] metaData;
    /**
     * Bytes dumped so far. In this class, only getDumpProgress and the Parcel code read it.
     */
    private int dumpedDataSize;
    private boolean dfuTarget;
    private boolean statusWasRead;
    /**
     * A fresh device is NOT_CONNECTED, NOT_STARTED, NOT_UPLOADED and DISCONNECTED until the
     * setters change it.
     */
    private SESSION sessionState = SESSION.NOT_CONNECTED;
    private DUMP dumpState = DUMP.NOT_STARTED;
    private UPLOAD uploadState = UPLOAD.NOT_UPLOADED;
    private STATE connectionState = STATE.DISCONNECTED;
    private TrackerLock trackerLock;
    private GameSession gameSession;

    /**
     * Fields keep their defaults until the setters run.
     */
    public TrackerDevice() {
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getMacAddress() { return macAddress; }
    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }

    /** The MAC without its first two bytes, read as hex: AA:BB:00:00:01:2C gives 300. */
    public long getMacAddressAsID() {
        // Any RuntimeException gives 0: a NullPointerException from a null address, an
        // out-of-range substring on a short one, or a NumberFormatException on non-hex text.
        try {
            // A standard address leaves 12 hex digits without its colons. substring(4) keeps the
            // last 8, at most 0xFFFFFFFF, so the result is never negative.
            return Long.parseLong(macAddress.replace(":", "").substring(4), 16);
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public boolean isOn() { return on; }
    public void setOn(boolean on) { this.on = on; }

    public int getBattery() { return battery; }
    public void setBattery(int battery) { this.battery = battery; }

    /** Bytes recorded on the tracker and not yet erased. */
    public int getMemory() { return memory; }
    public void setMemory(int memory) { this.memory = memory; }

    /**
     * Zero or a negative reading means nothing to dump.
     */
    public boolean hasData() { return memory > 0; }
    /**
     * With 4,194,304 bytes of capacity, a memory of 4,194,300 leaves 4 bytes, which is under 60,
     * so the tracker counts as full. At 4,194,244 exactly 60 remain, which is not full.
     */
    public boolean hasMemoryFull() { return MEMORY_SIZE - memory < MEMORY_FULL_MARGIN; }

    /**
     * Returns the stored array itself, so a caller's changes show here; the same holds for
     * getMetaData.
     */
    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }

    public byte[] getMetaData() { return metaData; }
    public void setMetaData(byte[] metaData) { this.metaData = metaData; }

    public void setDumpedDataSize(int dumpedDataSize) { this.dumpedDataSize = dumpedDataSize; }

    /** Percent of the tracker's recorded bytes dumped so far, 0 to 100. */
    public int getDumpProgress() {
        // memory <= 0 returns 0 before the division. 100L makes the product a long, so large byte
        // counts cannot overflow int, and min caps the result when more was dumped than memory
        // reports. Example: 1,500 of 6,000 bytes gives 150,000 / 6,000 = 25.
        return memory <= 0 ? 0 : (int) Math.min(100L, dumpedDataSize * 100L / memory);
    }

    public void setDfuTarget(boolean dfuTarget) { this.dfuTarget = dfuTarget; }

    public boolean getStatusWasRead() { return statusWasRead; }
    public void setStatusWasRead(boolean statusWasRead) { this.statusWasRead = statusWasRead; }

    public SESSION getSessionState() { return sessionState; }
    public void setSessionState(SESSION sessionState) { this.sessionState = sessionState; }

    public DUMP getDumpState() { return dumpState; }
    public void setDumpState(DUMP dumpState) { this.dumpState = dumpState; }

    public UPLOAD getUploadState() { return uploadState; }
    public void setUploadState(UPLOAD uploadState) { this.uploadState = uploadState; }

    public STATE getConnectionState() { return connectionState; }
    public void setConnectionState(STATE connectionState) { this.connectionState = connectionState; }

    public TrackerLock getTrackerLock() { return trackerLock; }
    public void setTrackerLock(TrackerLock trackerLock) { this.trackerLock = trackerLock; }

    public GameSession getGameSession() { return gameSession; }
    public void setGameSession(GameSession gameSession) { this.gameSession = gameSession; }

    /**
     * Returns null when no game session is attached, otherwise the session's player.
     */
    public GamePlayer getPlayer() { return gameSession != null ? gameSession.getPlayer() : null; }

    /** What the meta block says, or null before it was read. */
    public MetaInfo getMetaInfo() { return metaData != null ? new MetaInfo(metaData) : null; }

    /** The name of the file a dump is saved in: tracker id in hex, recording start, ".mlog". */
    public String getMetaLogFileName(byte[] meta) {
        // Uses the meta argument, not this.metaData. Example: AA:BB:00:00:01:2C gives ID 300, hex
        // "12c", and a start of 1,000,000 ms gives "12c_1000000.mlog". A null or short meta falls
        // back to the current time, so the name then depends on when it is called.
        return Long.toHexString(getMacAddressAsID()) + "_" + new MetaInfo(meta).getStartTime() + ".mlog";
    }

    /** The tracker's meta block: bytes 8 to 11 hold the recording start in seconds (little-endian), byte 12 the firmware version. */
    public static class MetaInfo {
        /**
         * In milliseconds; it is set once in the constructor and never changes.
         */
        private final long startTime;
        private final Integer firmwareVersion;

        public MetaInfo(byte[] meta) {
            // The current time is the start when meta is null or shorter than 12 bytes.
            long start = System.currentTimeMillis();
            // Twelve bytes cover indexes 8 to 11; byte 12 is checked on its own below.
            if (meta != null && meta.length >= 12) {
                long seconds = 0;
                // The loop runs from byte 11 down to byte 8, shifting the sum left one byte each
                // step, so byte 8 ends lowest; & 0xFF stops sign extension. Example: bytes 8 to 11
                // = 0x10, 0x27, 0x00, 0x00 give 0x2710 = 10,000 seconds.
                for (int i = 11; i >= 8; i--) seconds = (seconds << 8) | (meta[i] & 0xFF);
                // Converts seconds to milliseconds in long arithmetic.
                start = seconds * 1000L;
            }
            startTime = start;
            // The cast keeps the byte's sign, so the version ranges from -128 to 127. It is null
            // when byte 12 is absent, including when meta is null.
            firmwareVersion = meta != null && meta.length >= 13 ? (int) meta[12] : null;
        }

        /** Recording start, in milliseconds since the epoch. */
        public long getStartTime() { return startTime; }

        public Integer getFirmwareVersion() { return firmwareVersion; }
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing one without the other shifts every
     * later field onto the wrong bytes.
     */
    protected TrackerDevice(Parcel in) {
        // The class's own loader lets readParcelable find the TrackerLock and GameSession classes.
        ClassLoader cl = TrackerDevice.class.getClassLoader();
        name = in.readString();
        macAddress = in.readString();
        // Booleans travel as ints, 1 for true, and any nonzero value reads back as true.
        on = in.readInt() != 0;
        battery = in.readInt();
        memory = in.readInt();
        // A null array written by writeByteArray comes back from createByteArray as null, so null
        // data survives the round trip.
        data = in.createByteArray();
        metaData = in.createByteArray();
        dumpedDataSize = in.readInt();
        dfuTarget = in.readInt() != 0;
        statusWasRead = in.readInt() != 0;
        sessionState = (SESSION) in.readSerializable();
        dumpState = (DUMP) in.readSerializable();
        uploadState = (UPLOAD) in.readSerializable();
        connectionState = (STATE) in.readSerializable();
        trackerLock = in.readParcelable(cl);
        gameSession = in.readParcelable(cl);
    }

    /**
     * The write order must stay identical to the Parcel constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(macAddress);
        dest.writeInt(on ? 1 : 0);
        dest.writeInt(battery);
        dest.writeInt(memory);
        dest.writeByteArray(data);
        dest.writeByteArray(metaData);
        dest.writeInt(dumpedDataSize);
        dest.writeInt(dfuTarget ? 1 : 0);
        dest.writeInt(statusWasRead ? 1 : 0);
        dest.writeSerializable(sessionState);
        dest.writeSerializable(dumpState);
        dest.writeSerializable(uploadState);
        dest.writeSerializable(connectionState);
        dest.writeParcelable(trackerLock, flags);
        dest.writeParcelable(gameSession, flags);
    }

    /**
     * No file descriptors are flattened.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this static CREATOR field to rebuild TrackerDevice objects.
     */
    public static final Creator<TrackerDevice> CREATOR = new Creator<TrackerDevice>() {
        @Override
        public TrackerDevice createFromParcel(Parcel in) {
            return new TrackerDevice(in);
        }

        @Override
        public TrackerDevice[] newArray(int size) {
            return new TrackerDevice[size];
        }
    };
}
