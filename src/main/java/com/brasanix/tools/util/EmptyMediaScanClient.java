/*
 * Package-private MediaScannerConnection client whose connect and scan-complete callbacks do
 * nothing.
 */
package com.brasanix.tools.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class EmptyMediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    @Override
    public void onMediaScannerConnected() {

    }
    @Override
    public void onScanCompleted(String s, Uri uri) {

    }
}
