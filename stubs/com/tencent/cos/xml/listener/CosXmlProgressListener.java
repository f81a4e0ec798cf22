/* Stand-in for the Tencent COS SDK (not served, and its storage service can't be reached from
   here): told how many bytes of an upload are done. */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
