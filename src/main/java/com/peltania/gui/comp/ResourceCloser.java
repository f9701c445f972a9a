/*
 * Disposes of a resource according to its type: AutoCloseable first, then ExecutorService,
 * TypedArray and MediaMetadataRetriever. Anything else, null included, reaches rejectUnknown and
 * gets an IllegalArgumentException. Any throwable from closing, checked or not, is rethrown
 * unchanged without being declared.
 */
package com.peltania.gui.comp;

import android.content.res.TypedArray;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * Closes or releases a resource of a supported type.
 */
public final class ResourceCloser {

  public static void close(Object resource) {
    try {
      // Checked first, so an object that is both AutoCloseable and an ExecutorService is closed
      // through close() and never reaches the shutdown loop.
      if (resource instanceof AutoCloseable) {
        ((AutoCloseable)resource).close();
      }
      else if (resource instanceof ExecutorService) {
        close((ExecutorService)resource);
      }
      else if (resource instanceof TypedArray) {
        ((TypedArray)resource).recycle();
      }
      else if (resource instanceof MediaMetadataRetriever) {
        ((MediaMetadataRetriever)resource).release();
      }
      else {
        rejectUnknown(resource);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void close(ExecutorService executor) {
    if (executor == ForkJoinPool.commonPool()) {
      // The common pool is never shut down.
    } else if (!executor.isTerminated()) {
      executor.shutdown();
      boolean interrupted = false;
      boolean terminated = false;

      while(!terminated) {
        try {
          // Waits in one-day steps until the executor terminates. The first interrupt triggers
          // shutdownNow and waiting goes on, and the flag is restored afterwards so the caller
          // still sees the interrupt.
          terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
        } catch (InterruptedException e) {
          if (!interrupted) {
            executor.shutdownNow();
            interrupted = true;
          }
        }
      }

      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }

  }

  public static void rejectUnknown(Object resource) {
    throw new IllegalArgumentException();
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is not checked at run time, so the original throwable leaves as it is. The
    // RuntimeException return type only lets callers write "throw rethrow(t)".
    throw (T) thrown;
  }
}
