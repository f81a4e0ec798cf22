/* Stand-in for the Tencent COS SDK's service. The SDK is not served and its storage service can't
   be reached from here, so an upload is kept on this machine instead: under the app's files, in
   cos/<the request's host>/<its path>. It runs on its own thread and answers there, as the SDK
   does: progress as it copies, then where the file is, or the failure when the source is missing
   or can't be copied. */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CosXmlService {
    private final File root;
    private final CosXmlServiceConfig config;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.root = new File(context.getFilesDir(), "cos");
        this.config = config;
    }

    public void putObjectAsync(final PutObjectRequest request, final CosXmlResultListener listener) {
        new Thread(() -> {
            File target = new File(root, request.getHost(config.appid, config.region) + request.getPath());
            try {
                put(request, target);
            } catch (IOException e) {
                listener.onFail(request, new CosXmlClientException(e.getMessage()), null);
                return;
            }
            CosXmlResult result = new CosXmlResult();
            result.accessUrl = target.toURI().toString();
            listener.onSuccess(request, result);
        }, "cos-upload").start();
    }

    private static void put(PutObjectRequest request, File target) throws IOException {
        long size;
        InputStream in;
        if (request.getData() != null) {
            size = request.getData().length;
            in = new ByteArrayInputStream(request.getData());
        } else {
            File source = new File(request.getSrcPath());
            if (!source.isFile()) {
                throw new IOException("no file to upload at " + request.getSrcPath());
            }
            size = source.length();
            in = new FileInputStream(source);
        }
        File folder = target.getParentFile();
        if (!folder.isDirectory() && !folder.mkdirs()) {
            in.close();
            throw new IOException("can't make " + folder);
        }
        CosXmlProgressListener progress = request.getProgressListener();
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                done += n;
                if (progress != null) {
                    progress.onProgress(done, size);
                }
            }
        }
    }
}
