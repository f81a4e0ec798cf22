/*
 * Uploads a local file or an in-memory byte array to a COS bucket and reports the result to an
 * UploadCallback on the main thread. The one shared instance comes from getInstance. setCosInfo
 * must run before any upload: it creates the main-thread Handler, loads the CosInfo settings and
 * builds the CosXmlService that both uploadPic overloads use. Settings come from the "cos_info"
 * preference, or on first use from the bundled config, which is then cached in preferences. Each
 * upload builds a remote key under /images/ or /videos/, signs the request, sends it
 * asynchronously and posts its outcome through the Handler.
 */
package com.android.live.comment.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fensato.www.bean.CosInfo;
import com.fensato.www.callback.UploadCallback;
import com.miteria.common.utils.LogUtils;
import com.brasanix.tools.util.ConfigReader;
import com.brasanix.tools.prefs.AppPrefs;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.util.Date;

public class TCUploadHelper {

    private static final String TAG = "TCUploadHelper";
    private static final int MESSAGE_CODE_RESULT = 1;
    /**
     * Stays null until setCosInfo builds it; both upload methods send their request through it.
     */
    private CosXmlService mCosService;
    /**
     * Main-looper Handler that moves SDK callbacks onto the UI thread; it is created in
     * setCosInfo, which therefore has to run first.
     */
    private Handler mMainHandler;

    /**
     * Upload kinds chosen from the file suffix; createNetUrl maps them to a folder.
     */
    public static final int TYPE_IMG = 100;
    public static final int TYPE_VIDEO = 101;
    /**
     * Passed as the first argument of onUploadResult; success pairs with a URL, failure with an
     * error text.
     */
    public static final int UPLOAD_RESULT_FAIL  = -1;
    public static final int UPLOAD_RESULT_SUCCESS  = 0;


    /**
     * Order matters: initCosInfo has to fill mCosInfo before the config builder reads its appID
     * and region and the credential provider gets its secretID. Calling this again replaces both
     * the Handler and the service.
     */
    public void setCosInfo(Context context) {
        mMainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MESSAGE_CODE_RESULT:
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        initCosInfo(context);
        // setDebuggable(true) turns on the SDK's debug mode for this service.
        CosXmlServiceConfig builder = new CosXmlServiceConfig.Builder()
                .setAppidAndRegion(mCosInfo.appID, mCosInfo.region)
                .setDebuggable(true)
                .builder();

        mCosService = new CosXmlService(context, builder, new TCCOSNetworkCredentialProvider(mCosInfo.secretID));
    }


    /**
     * Parsed settings; their bucket, appID, region and secretID feed the service and every
     * request.
     */
    private CosInfo mCosInfo;



    /**
     * Prefers the cached "cos_info" preference. Only when that string is empty does it read the
     * bundled config through ConfigReader and cache the result, so later runs skip the config
     * read. A non-empty cached value is never overwritten here.
     */
    private void initCosInfo(Context context) {
        String cosStr  = AppPrefs.getString("cos_info");
        LogUtils.verboseWithTag("RuolanLive", "初始化cos");
        if (cosStr.isEmpty()) {
            LogUtils.verboseWithTag("RuolanLive", "本地没有，取json值");
            cosStr = ConfigReader.readValue(context, "cos_info");
            AppPrefs.putString("cos_info", cosStr);
        }else {
            LogUtils.verboseWithTag("RuolanLive", "本地已有cos配置");
        }
        // Parsed on every call, so mCosInfo always matches the string just read or cached.
        mCosInfo = JSON.parseObject(cosStr, CosInfo.class);
    }







    /**
     * Holder idiom: the JVM creates the instance once, when getInstance first touches this class,
     * with no explicit locking.
     */
    private static class TCUploadHelperHolder {
        private static TCUploadHelper instance = new TCUploadHelper();
    }

    public static TCUploadHelper getInstance() {
        return TCUploadHelperHolder.instance;
    }

    /**
     * Only TYPE_VIDEO maps to /videos/; any other value, TYPE_IMG included, goes under /images/.
     * For example, "media_1.mp4" with TYPE_VIDEO gives "/videos/media_1.mp4".
     */
    private String createNetUrl(String fileName, int type){
        String netUrl;
        if (type == TYPE_VIDEO) {
            netUrl = "/videos/" + fileName;
        } else {
            netUrl = "/images/" + fileName;
        }
        return netUrl;
    }

    /**
     * 上传图片
     * @param filePath 本地图片路径
     * @param listener 结果回调
     */
    public void uploadPic(String filePath, final UploadCallback listener, int isHead) {
        Log.d(TAG, "uploadPic do upload path:" + filePath);

        // filePath must contain '/'. The extracted name keeps its leading slash, so "/sd/a.mp4"
        // gives "/a.mp4".
        int start = filePath.lastIndexOf("/");
        String fileName = filePath.substring(start);

        int type = TYPE_IMG;
        String fileSuffix = "";
        // A name with no dot keeps an empty suffix. That skips the video check, so the upload
        // stays TYPE_IMG and its remote name has no extension.
        int dot = fileName.lastIndexOf('.');
        if ((dot > 0)) {
            fileSuffix = fileName.substring(dot);
        }
        if (!TextUtils.isEmpty(fileSuffix)) {
            // The suffix is compared in upper case, so ".mp4" and ".MP4" both count as video. Any
            // suffix outside this list, such as ".jpg", keeps TYPE_IMG.
            String fileSuffixUpper = fileSuffix.toUpperCase();
            if (fileSuffixUpper.equals(".MP4") || fileSuffixUpper.equals(".AVI") ||
                    fileSuffixUpper.equals(".3GP") || fileSuffixUpper.equals(".MKV") ||
                    fileSuffixUpper.equals(".MOV") || fileSuffixUpper.equals(".VOB") ||
                    fileSuffixUpper.equals(".MPG")) {
                type = TYPE_VIDEO;
            }
        }

        // The remote name drops the local name: a millisecond timestamp with the isHead digits
        // appended, then the suffix. For example, time 1234, isHead 1 and ".jpg" give
        // "media_12341.jpg". Two uploads in the same millisecond with equal isHead and suffix get
        // the same key.
        fileName = "media_" + new Date().getTime() + isHead + fileSuffix;

        String netUrl = createNetUrl(fileName, type);
        LogUtils.verboseWithTag(TAG,"netUrl" + netUrl);

        // The bucket comes from mCosInfo and the object key is netUrl; the SDK reads the content
        // from filePath.
        PutObjectRequest put = new PutObjectRequest(mCosInfo.bucket, netUrl, filePath);
         // Progress is posted through mMainHandler, so the listener's onProgress runs on the main
         // thread.
         put.setProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(final long complete, final long target) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onProgress(complete, target);
                        }
                    }
                });
            }
        });

        // Sets a signature duration of 600 seconds, with no extra header or query keys added to
        // the signature.
        put.setSign(600L,null,null);

        // Reports the text "mCosService==null" as a failure when setCosInfo has not built the
        // service.
        if (mCosService == null){
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onUploadResult(UPLOAD_RESULT_FAIL, "mCosService==null");
                    }
                }
            });
        }

        mCosService.putObjectAsync(put, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The reported URL is a fixed host prefix plus the request path, which is netUrl.
                // Unlike the byte-array overload, it does not ask the request for the bucket host.
                final String url = "http://images.example" + request.getPath();
                Log.d(TAG, "uploadPic do upload sucess, url:" + url);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onUploadResult(UPLOAD_RESULT_SUCCESS, url);
                        }
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // Uses the client exception's message when there is one and otherwise the service
                // exception's toString, so the listener always gets a single text.
                final StringBuilder stringBuilder = new StringBuilder();
                if (exception != null) {
                    stringBuilder.append(exception.getMessage());
                } else {
                    stringBuilder.append(serviceException.toString());
                }
                Log.e(TAG, "uploadPic do upload fail, msg:" + stringBuilder.toString());
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onUploadResult(UPLOAD_RESULT_FAIL, stringBuilder.toString());
                        }
                    }
                });
            }
        });
    }

    /**
     * 上传图片
     * @param data 图片数据
     * @param listener 结果回调
     */
    public void uploadPic(byte[] data, final UploadCallback listener) {
        // Byte uploads are always named as JPEG images under /images/ and get no isHead digits.
        // For example, time 1234 gives "/images/media_1234.jpg".
        String fileName = "media_" + new Date().getTime() + ".jpg";

        String netUrl = createNetUrl(fileName, TYPE_IMG);
        LogUtils.verboseWithTag(TAG,"netUrl" + netUrl);

        PutObjectRequest put = new PutObjectRequest(mCosInfo.bucket, netUrl, data);
        // Unlike the path overload, progress goes straight to the listener on whatever thread the
        // SDK calls it on, not through mMainHandler.
        put.setProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(final long complete, final long target) {
                if (listener != null) {
                    listener.onProgress(complete, target);
                }
            }
        });

        put.setSign(600L,null,null);

        if (mCosService == null){
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onUploadResult(UPLOAD_RESULT_FAIL, "mCosService==null");
                    }
                }
            });
        }

        mCosService.putObjectAsync(put, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The URL is built from the host the request reports for this appID and region,
                // plus the request path.
                final String url = "http://" + request.getHost(mCosInfo.appID, mCosInfo.region) + request.getPath();
                Log.d(TAG, "uploadPic do upload sucess, url:" + url);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onUploadResult(UPLOAD_RESULT_SUCCESS, url);
                        }
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                final StringBuilder stringBuilder = new StringBuilder();
                if (exception != null) {
                    stringBuilder.append(exception.getMessage());
                } else {
                    stringBuilder.append(serviceException.toString());
                }
                Log.e(TAG, "uploadPic do upload fail, msg:" + stringBuilder.toString());
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onUploadResult(UPLOAD_RESULT_FAIL, stringBuilder.toString());
                        }
                    }
                });
            }
        });

    }



}
