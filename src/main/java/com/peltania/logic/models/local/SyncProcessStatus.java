/*
 * Tracks progress through one sync file: an index fixed at construction and a counter of sessions
 * handled so far.
 */
package com.peltania.logic.models.local;

public class SyncProcessStatus {
    private int fileIndex;
    private int processedSessions;

    public SyncProcessStatus(int mFileIndex) {
        this.fileIndex = mFileIndex;
        this.processedSessions = 0;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public int getProcessedSessions() {
        return processedSessions;
    }

    /**
     * The counter starts at 0 in the constructor and can only grow by one per call; there is no
     * reset, so a new file needs a new instance.
     */
    public void incrementProcessedSessions() {
        this.processedSessions += 1;
    }
}
