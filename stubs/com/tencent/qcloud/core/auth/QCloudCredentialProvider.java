/* Stand-in for the Tencent COS SDK's credential provider (the SDK is not served, and its storage
   service can't be reached from here): the stand-in COS service keeps files on this machine and
   asks for no credentials. */
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
