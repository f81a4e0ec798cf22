/* Stand-in for the Tencent COS SDK (not served, and its storage service can't be reached from
   here): an error the storage service answers; the stand-in has no service, so none comes. */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
}
