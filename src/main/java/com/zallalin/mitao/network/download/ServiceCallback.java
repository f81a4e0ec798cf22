/*
 * Turns download listener events into service calls, each sending a state code with the URL: 6
 * start, 7 pause, 16 progress, 9 cancel, 17 complete, 18 error, 19 delete. Pause, complete, error
 * and delete also store the new code through updateState first; start, progress and cancel only
 * send.
 */
package com.zallalin.mitao.network.download;

import java.io.File;

/**
 * 下载服务回调
 *
 */
class ServiceCallback implements DownloadListener {

    final  DownloadManngerService service;

    ServiceCallback(DownloadManngerService service) {
        this.service = service;
    }

    @Override
    public void onStart(String url) {
        service.sendState(6,url,0L,0L,false,"","",0L);
    }

    @Override
    public void onPause(String url) {
        service.updateState(url,7);
        service.sendState(7,url,0L,0L,false,"","",0L);
    }

    @Override
    public void onProgress(long progress, long total, boolean downloading, String url, long speed) {
        service.sendState(16,url,progress,total,false,"","",speed);
    }

    @Override
    public void onCancel(String url) {
        service.sendState(9,url,0L,0L,false,"","",0L);
    }

    @Override
    public void onComplete(String url, File file) {
        service.updateState(url,17);
        // Only completion passes true and the file's absolute path; error passes its message in
        // the slot after the path.
        service.sendState(17,url,0L,0L,true,file.getAbsolutePath(),"",0L);
    }

    @Override
    public void error(String url, String e) {
        service.updateState(url,18);
        service.sendState(18,url,0L,0L,false,"",e,0L);
    }

    @Override
    public void delete(String url) {
        service.updateState(url,19);
        service.sendState(19,url,0L,0L,false,"","",0L);
    }
}
