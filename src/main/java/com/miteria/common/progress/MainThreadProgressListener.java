/*
 * Delivers throttled progress callbacks on the main thread: when called there it dispatches
 * directly, otherwise it packs the arguments into a Message for a lazily created
 * MainThreadHandler, which calls the same dispatch methods later on the main looper. Subclasses
 * must implement dispatchUpdate and may override dispatchStart and dispatchComplete.
 */
package com.miteria.common.progress;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class MainThreadProgressListener extends ThrottledProgressListener {
  private Handler handler;

  /**
   * Creates the handler on first use from a background thread, re-checking null under a lock on
   * the class so a thread that waited on the lock reuses the handler another one built.
   */
  private void ensureHandler() {
    if (handler != null) {
      return;
    }

    synchronized(MainThreadProgressListener.class) {
      if (handler == null) {
        handler = new MainThreadHandler(this, Looper.getMainLooper());
      }
    }
  }

  @Override public final void onUpdate(long numBytes, long totalBytes, float percent,float speed) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      dispatchUpdate(numBytes, totalBytes, percent,speed);

    } else {
      ensureHandler();

      Message message = handler.obtainMessage();

      // Code 2 selects the update branch in MainThreadHandler; the keys below are read back there
      // by name.
      message.what = 2;

      Bundle data = new Bundle();
      data.putLong("numBytes", numBytes);
      data.putLong("totalBytes", totalBytes);
      data.putFloat("percent", percent);
      data.putFloat("speed",speed);
      message.setData(data);

      handler.sendMessage(message);
    }
  }

  @Override public final void onStart(long totalBytes) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      dispatchStart(totalBytes);

    } else {
      ensureHandler();

      Message message = handler.obtainMessage();

      message.what = 1;

      Bundle data = new Bundle();
      data.putLong("totalBytes", totalBytes);
      message.setData(data);

      handler.sendMessage(message);
    }
  }

  @Override public final void onComplete() {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      dispatchComplete();
    } else {
      ensureHandler();

      Message message = handler.obtainMessage();

      message.what = 3;

      handler.sendMessage(message);
    }
  }

  public void dispatchStart(long totalBytes) {
  }
  public void dispatchComplete() {
  }
  public abstract void dispatchUpdate( long numBytes,  long totalBytes,
                                         float percent,  float speed);
}
