/* Stand-in for the Tencent COS SDK (not served, and its storage service can't be reached from
   here): where an upload is kept (a file URI on this machine). */
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
