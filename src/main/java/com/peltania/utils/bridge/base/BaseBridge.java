/*
 * Converts Serializable objects to and from GZIP-compressed Java serialization bytes through a
 * lazily created singleton. compressObject writes the object via ObjectOutputStream into GZIP, and
 * decompressObject reverses that chain. I/O failures are logged, not thrown.
 */
package com.peltania.utils.bridge.base;

import com.blankj.utilcode.util.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class BaseBridge {
    private static volatile BaseBridge instance;

    public static BaseBridge getInstance() {
        if (instance == null) {
            synchronized (BaseBridge.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating separate instances; volatile makes the published instance visible to
                // other threads.
                if (instance == null) instance = new BaseBridge();
            }
        }

        return instance;
    }

    public byte[] compressObject(Serializable data) {
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
        try (GZIPOutputStream gzipOut = new GZIPOutputStream(new BufferedOutputStream(bytesOut));
             ObjectOutputStream objectOut = new ObjectOutputStream(gzipOut)) {
            objectOut.writeObject(data);
        }  catch (IOException e) {
            LogUtils.e(e);
        }

        // Read only after try-with-resources has closed the streams, which flushes the buffer and
        // writes the GZIP trailer. On IOException, whatever bytes reached the buffer are returned.
        return bytesOut.toByteArray();
    }

    public Object decompressObject(byte[] data) {
        try (ByteArrayInputStream bytesIn =  new ByteArrayInputStream(data);
             GZIPInputStream gzipIn = new GZIPInputStream(new BufferedInputStream(bytesIn));
             ObjectInputStream objectIn = new ObjectInputStream(gzipIn)) {
            return objectIn.readObject();
        } catch (IOException | ClassNotFoundException e) {
            LogUtils.e(e);
        }

        // Reached on IOException or ClassNotFoundException, so callers get null for unreadable
        // input and must otherwise cast the returned Object.
        return null;
    }
}
