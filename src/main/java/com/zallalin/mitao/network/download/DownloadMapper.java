/*
 * Acts as the map step of the download stream: it writes the response body through ResponseWriter
 * into the file at the shared info's local path, then emits that same info object.
 */
package com.zallalin.mitao.network.download;

import java.io.File;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * 用于在Map中的变化
 *
 */
class DownloadMapper implements Function<ResponseBody,DownloadInfo> {

    final  DownloadManager manager;

    DownloadMapper(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public DownloadInfo apply(ResponseBody body) throws Exception {
        //写入文件
        ResponseWriter.write(body,new File(manager.info.getLocalPath()),manager. info);
        return manager.info;
    }
}
