package com.android.live.comment.upload;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

/**
 * The credentials of the live module's uploads to COS, for the secret id of the COS settings.
 */
public class TCCOSNetworkCredentialProvider implements QCloudCredentialProvider {
    private final String secretId;

    public TCCOSNetworkCredentialProvider(String secretId) {
        this.secretId = secretId;
    }
}
