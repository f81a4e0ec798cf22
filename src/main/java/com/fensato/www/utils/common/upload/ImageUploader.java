/*
 * Uploads the paths strictly one at a time: next starts the upload at the index equal to the
 * number of results so far, and the callback of each upload calls next again. The growing list of
 * results is both the record of progress and the position in the queue. The first non-zero result
 * code stops the chain, and the results gathered up to then are not handed over.
 */
package com.fensato.www.utils.common.upload;

import com.android.live.linstener.ModelLinsenterHelper;
import com.fensato.www.callback.UploadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads pictures one after another through the app's file upload (ModelLinsenterHelper) and
 * hands over their addresses in the order given, or reports the first failure.
 */
public class ImageUploader {

    public interface UploadListener {
        void onSuccess(List<UploadResult> uploadTasks);

        void onProgress(int progress);

        void onFailure();
    }

    public void upload(final List<String> paths, final UploadListener listener) {
        next(paths, new ArrayList<UploadResult>(), listener);
    }

    private void next(final List<String> paths, final List<UploadResult> done, final UploadListener listener) {
        // An empty path list succeeds at once with an empty list and starts no upload.
        if (done.size() == paths.size()) {
            listener.onSuccess(done);
            return;
        }
        final String path = paths.get(done.size());
        ModelLinsenterHelper.Companion.getInstener().uploadAsync(path, new UploadCallback() {
            @Override
            public void onProgress(long progress, long max) {
            }

            @Override
            public void onUploadResult(int code, String result) {
                // Any code other than 0 counts as a failure; nothing after this path is uploaded.
                if (code != 0) {
                    listener.onFailure();
                    return;
                }
                done.add(new UploadResult(path, result));
                // Integer percent of the paths done, e.g. with 3 paths it reports 33, 66, then
                // 100.
                listener.onProgress(done.size() * 100 / paths.size());
                next(paths, done, listener);
            }
        }, -1);
    }
}
