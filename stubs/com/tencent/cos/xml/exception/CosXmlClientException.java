/* Stand-in for the Tencent COS SDK (not served, and its storage service can't be reached from
   here): an upload that failed on this side, such as a missing source file. */
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }
}
