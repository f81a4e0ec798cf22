/*
 * Passes raw onProgress calls on as onUpdate at most every 100 ms plus the final call, and
 * computes speed in bytes per millisecond from the bytes read since the last update.
 */
package com.miteria.common.progress;

public abstract class ThrottledProgressListener implements ProgressListener {
  boolean started;
  long lastUpdateTime = 0;
  long lastBytes = 0;
  int updateIntervalMs = 100;

  @Override public final void onProgress(long numBytes, long totalBytes, float percent) {
    if (!started) {
      onStart(totalBytes);
      started = true;
    }

    if (numBytes == -1 && totalBytes == -1 && percent == -1) {
      onUpdate(-1, -1, -1f, -1f);
      return;
    }

    long time = System.currentTimeMillis();
    if (time - lastUpdateTime >= updateIntervalMs || numBytes == totalBytes || percent >= 1.0f) {

      long timeInterval = (time - lastUpdateTime);
      if (timeInterval == 0){
        timeInterval++;
      }
      long bytesInc = numBytes - lastBytes;
      // Integer division: 4000 new bytes over 300 ms gives 13; a zero interval is raised to 1 to
      // avoid dividing by zero.
      long speed = bytesInc / timeInterval;

      onUpdate(numBytes, totalBytes, percent,speed);
      lastUpdateTime = System.currentTimeMillis();
      lastBytes = numBytes;
    }

    if (numBytes ==totalBytes|| percent>=1.0f){
      onComplete();
    }
  }

  public abstract void onStart(long totalBytes);

  public abstract void onComplete();

  public abstract void onUpdate(long numBytes, long totalBytes, float percent,float speed);
}
