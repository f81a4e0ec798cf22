/*
 * Runs a full-screen camera screen that shows the preview through a GPU filter chain, takes
 * filtered pictures and records video. Every result goes to a preview activity before it is
 * returned to the caller, whether it was shot here or picked in the album. The listener on the
 * control view drives the recorder, and the recorder's callbacks feed back into this activity.
 * Results come back through onActivityResult. The recorder is rebuilt on each resume and released
 * on each pause, except across the album round trip, and it is null while released. The flags
 * isTake, isShort, isPicker and toggleClick carry state between these callbacks.
 */
package com.brasanix.camrea;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;

import com.fensato.www.utils.FileUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.BarHide;
import com.brasanix.album.PickerActivity;
import com.brasanix.album.entity.Media;
import com.brasanix.album.utils.SelectPicUtils;
import com.brasanix.camrea.effect.EffectConfig;
import com.brasanix.camrea.effect.EffectDocument;
import com.brasanix.camrea.effect.EffectRender;
import com.brasanix.camrea.listener.CameraListener;
import com.brasanix.config.AppConfig;
import com.brasanix.gpuimage.GPUImageCameraView;
import com.brasanix.gpuimage.GPUImageHandler;
import com.brasanix.gpuimage.VideoFileInfo;
import com.brasanix.gpuimage.camerarecorder.CameraRecordListener;
import com.brasanix.gpuimage.camerarecorder.GPUCameraRecorder;
import com.brasanix.gpuimage.camerarecorder.GPUCameraRecorderBuilder;
import com.brasanix.gpuimage.camerarecorder.LensFacing;
import com.brasanix.gpuimage.egl.filter.GPUImageFilter;
import com.brasanix.gpuimage.util.Rotation;
import com.brasanix.gpuimage.util.RotationUtil;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.util.ImageSaveUtil;
import com.brasanix.tools.util.VideoFrameUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class ZmhBeautyCameraActivity extends AppCompatActivity implements CameraRecordListener {
    /**
     * Null whenever the camera is released. Every use in this class checks for null first, since
     * UI callbacks can arrive between a pause and the next setup.
     */
    protected GPUCameraRecorder GPUCameraRecorder;
    private GPUImageCameraView cameraGLView = null;
    VideoFileInfo videoInfo = null;
    GPUImageHandler imageHandler = null;
    /**
     * Set by a camera switch so that onCameraThreadFinish rebuilds the camera once the old
     * recorder's thread has ended. It is cleared after each such callback.
     */
    private boolean toggleClick = false;
    protected LensFacing lensFacing = LensFacing.BACK;

    private static int PRE_IMAGE_STATE = 1210;  //图片预览界面返回结果
    private static int PRE_VIDEO_STATE = 1211;  //视频预览界面返回结果
    /**
     * True when a press ended as a short tap, so onRecordComplete discards the file instead of
     * previewing it.
     */
    private boolean isShort;
    private String filePath;
    private String camerPath;
    /**
     * Set when an album result arrives. onActivityResult runs before onResume, so the flag makes
     * the following resume and pause skip camera setup and release, after which onPause clears it.
     */
    private boolean isPicker;
    private EffectDocument effectDocument;
    /**
     * Index into the effect list of the filter now on the preview. 0 means the plain
     * GPUImageFilter, and takePictures rebuilds the same filter for the still image.
     */
    private int currentPos;
    private BeautyCameraView cameraView;
    /**
     * Guards against overlapping captures: set while a picture is being taken or a recording runs.
     * It is cleared when the image is saved, on a short tap, on error and on pause.
     */
    private boolean isTake;
    private int mMode;
    private int picNum;
    private int state = 259;  //输入的显示模式
    private String videoFilePath = AppConfig.VIDEO_FILE_PATH;   //默认的存放路径
    /**
     * Cleared when a picture is taken, so tap-to-focus is ignored until the next onResume sets it
     * again.
     */
    private boolean isFocus = true;  //是否聚焦完成
    private OrientationEventListener mOrEventListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beacuty_camera);
        mMode = getIntent().getIntExtra("select_mode", 101);  //获取数据选择模式
        picNum = getIntent().getIntExtra("max_select_count", 40); //获取选择模式最多选择的图片

        // Maps the select mode to the control view's button state, e.g. 100 gives 257 and 102
        // gives 258. Any unlisted mode keeps the default 259.
        if (mMode == 101)
            state = 259;
        else if (mMode == 100)
            state = 257;
        else if (mMode == 102)
            state = 258;

        cameraView = (BeautyCameraView) findViewById(R.id.camera_control);
        initEffectDocument();
        startOrientationChangeListener();
        imageHandler = new GPUImageHandler();
        imageHandler.setContext(getBaseContext());
        videoInfo = new VideoFileInfo(videoFilePath);
        // Only imageSaved does work here; it runs after the recorder has rendered a picture
        // through this handler.
        imageHandler.addListener(new GPUImageHandler.GPUImageHandlerListener() {
            @Override
            public void imageReady() {

            }

            @Override
            public void imageFilterApplied() {

            }

            @Override
            public void imageSaved(String fileName) {
                // Frees the handler and the capture lock, then sends the saved file to the preview
                // as a one-item list. The answer arrives in onActivityResult under
                // PRE_IMAGE_STATE.
                isTake = false;
                imageHandler.release();
                ArrayList<String> listData = new ArrayList<>();
                listData.add(fileName);
                startActivityForResult(new Intent(ZmhBeautyCameraActivity.this, BeautyPreviewActivity.class)
                        .putExtra("pathsList", listData)
                        .putExtra("comeType", "camera"), PRE_IMAGE_STATE);
            }
        });
        cameraView.setCameraListener(new CameraListener() {
            @Override
            public void takePictures() {
                isFocus = false;
                if (!isTake && GPUCameraRecorder != null) {
                    isTake = true;
                    try {
                        // Rebuilds the preview's current filter for the still image so the saved
                        // picture matches what was on screen. If EffectRender throws, the
                        // exception is only printed and the handler keeps whatever filter it
                        // already had.
                        if (currentPos == 0)
                            imageHandler.setFilter(new GPUImageFilter());
                        else {
                            EffectRender effectRender = new EffectRender(effectDocument.getEffectList().get(currentPos));
                            imageHandler.setFilter(effectRender.getFilterGroup());
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    //处理图片时的旋转问题
                    if (lensFacing == LensFacing.BACK)
                        imageHandler.setRotation(Rotation.NORMAL, false, false);
                    else
                        imageHandler.setRotation(Rotation.NORMAL, true, false);
                    // The rotation was just set to NORMAL, with the first flag raised only for the
                    // front lens. The rendered picture comes back through imageSaved.
                    GPUCameraRecorder.takePicture(imageHandler);
                }
            }

            @Override
            public void recordShort() {
                // A short press stops a running recording but marks it short, so onRecordComplete
                // deletes the file instead of opening the preview.
                isShort = true;
                isTake = false;
                if (GPUCameraRecorder != null && GPUCameraRecorder.isStarted()) {
                    GPUCameraRecorder.stop();  //结束录制
                }
            }

            @Override
            public void recordStart() {
                if (GPUCameraRecorder != null && !isTake) {   //确保没有进行任何拍摄动作
                    isTake = true;
                    isShort = false;
                    // The video target is set before start so the recording goes to videoInfo's
                    // path, which onRecordComplete later reads.
                    GPUCameraRecorder.setVideoInfo(videoInfo);
                    GPUCameraRecorder.start();    //开始录制
                }
            }

            @Override
            public void recordEnd() {
                isShort = false;
                // isTake stays set after a normal stop. It is cleared by onPause once the preview
                // opens, or by onError.
                if (GPUCameraRecorder == null)
                    return;
                GPUCameraRecorder.stop();  //结束录制
            }

            @Override
            public void setFlashRes(int flashId) {
                onFlashOnOffPressed();
            }

            @Override
            public void openAlbum() {
                Intent intent = new Intent(ZmhBeautyCameraActivity.this, PickerActivity.class);
                intent.putExtra("select_mode", mMode);  //获取所选数据模式
                // 180 × 1024 × 1024 = 188743680 bytes.
                intent.putExtra("max_select_size", 188743680L); //默认选图片大小为180M
                intent.putExtra("max_select_count", picNum);
                // Request code 200 is handled at the top of onActivityResult, where the result
                // code tells picked pictures from a picked video.
                startActivityForResult(intent, 200);
            }

            @Override
            public void closeCamera() {
                ZmhBeautyCameraActivity.this.finish();
            }

            @Override
            public void openNight(boolean isNight) {
                // The night effect is the last entry and the beauty effect the second to last,
                // e.g. with five effects these are indices 4 and 3. Switching either off returns
                // to index 0.
                if (isNight)
                    setFilter(effectDocument.getEffectList().size() - 1);
                else
                    setFilter(0);
            }

            @Override
            public void switchCamera() {
                onSwitchCameraPressed();
            }

            @Override
            public void openBeautyCamera(boolean isBeautyCamera) {
                if (isBeautyCamera)
                    setFilter(effectDocument.getEffectList().size() - 2);
                else
                    setFilter(0);
            }
        });
        cameraView.setButton_state(state);
    }

    private void startOrientationChangeListener() {
        mOrEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Folds the device angle into two values. Near upright or upside down (315–45 and
                // 135–225) gives 0, and sideways (45–135 and 225–315) gives 90. For example, 100
                // gives 90 and 200 gives 0. A negative angle, as reported for an unknown
                // orientation, falls to the last branch and also gives 0.
                if (((rotation >= 0) && (rotation <= 45)) || (rotation > 315)) {
                    RotationUtil.setCurrentRotation(0);
                } else if ((rotation > 45) && (rotation <= 135)) {
                    RotationUtil.setCurrentRotation(90);
                } else if ((rotation > 135) && (rotation <= 225)) {
                    RotationUtil.setCurrentRotation(0);
                } else if ((rotation > 225) && (rotation <= 315)) {
                    RotationUtil.setCurrentRotation(90);
                } else {
                    RotationUtil.setCurrentRotation(0);
                }
            }
        };
        // Stays enabled until onDestroy disables it.
        mOrEventListener.enable();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // From KitKat on, the sticky immersive flags keep both system bars hidden and let them
        // reappear only briefly after a swipe. Older versions hide only the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                            View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("resultCode===" + resultCode + "requestCode==" + requestCode);
        // Album results come back under request code 200. Either branch sets isPicker before
        // forwarding to the preview, so the camera stays released while the preview opens.
        if (requestCode == 200) { //跳转原来 的选择界面

            // Picked pictures are reduced to their paths and sent on as a list, the same way as a
            // picture taken here.
            if (resultCode == 19901026) {  //普通的图片选择
                isPicker = true;
                ArrayList<Media> selects = data.getParcelableArrayListExtra("select_result");
                ArrayList<String> listData = new ArrayList<>();
                for (Media media : selects) {
                    listData.add(media.path);
                }
                startActivityForResult(new Intent(this, BeautyPreviewActivity.class)
                        .putExtra("pathsList", listData)
                        .putExtra("comeType", "camera"), PRE_IMAGE_STATE);
            } else if (resultCode == 19901027) { //视频获取得结果
                isPicker = true;
                filePath = data.getStringExtra("video_path");  //获取视频的路径
                camerPath = filePath;
                //截取视频的第一帧做为视频的缩略图
                String head_img_name = "mitao" + System.currentTimeMillis() + ".jpg";
                // The video's first frame becomes the preview's thumbnail. The millisecond
                // timestamp in the name gives each thumbnail its own file.
                String thumbnail = VideoFrameUtils.saveBitmap(VideoFrameUtils.extractFirstFrame(camerPath), head_img_name);
                Logger.info("缩略图地址" + thumbnail);
                startActivityForResult(new Intent(this, BeautyPreviewActivity.class)
                        .putExtra("videoPath", camerPath)
                        .putExtra("thumbnail", thumbnail)
                        .putExtra("comeType", "videoType"), PRE_VIDEO_STATE);
            }
        }

        // Preview results count only when confirmed with RESULT_OK. Any other result leaves the
        // camera open for another try.
        if (resultCode == RESULT_OK) { //跳转我们自定义的预览界面
            //图片结果集
            if (requestCode == PRE_IMAGE_STATE) {
                // When getSamePageInstance returns an instance, the list goes to its handler as
                // message 66 instead of through setResult. Either way the activity then finishes.
                SelectPicUtils selectPicUtils = SelectPicUtils.getSamePageInstance(null);
                ArrayList<String> listData = data.getStringArrayListExtra("pre_result");
                if (selectPicUtils == null) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("pathList", listData);
                    setResult(19901026, intent);
                } else {
                    Handler handler = selectPicUtils.getHandler();
                    Message message = handler.obtainMessage();
                    message.what = 66;
                    message.obj = listData;
                    handler.sendMessage(message);
                }
                finish();
            }
            //视频结果集
            if (requestCode == PRE_VIDEO_STATE) {
                // Follows the same route as pictures, with a single path sent as message 77 or
                // returned under result code 19901027.
                SelectPicUtils selectPicUtils = SelectPicUtils.getSamePageInstance(null);
                String path = data.getStringExtra("pre_result");
                if (selectPicUtils == null) {
                    Intent intent = new Intent();
                    intent.putExtra("videoPath", path);
                    setResult(19901027, intent);
                } else {
                    Handler handler = selectPicUtils.getHandler();
                    Message message = handler.obtainMessage();
                    message.what = 77;
                    message.obj = path;
                    handler.sendMessage(message);
                }
                finish();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Reads the static EffectConfig.effectDocument, so setFilter, takePictures and the night and
     * beauty toggles all index into that same effect list.
     */
    private void initEffectDocument() {
        effectDocument = EffectConfig.effectDocument;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new recorder and GL view are built on each resume, except right after an album result;
        // see isPicker.
        if (!isPicker) {
            setUpCamera();
        }
        isFocus = true;
        // 视口隐藏，沉浸式模式
        ImmersionBar sbHelper = ImmersionBar.with(this);
        sbHelper.init();
        sbHelper.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        sbHelper.init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera on every pause except the one right after an album result, when the
        // camera was already released as the album opened. isPicker is then cleared so the next
        // resume sets the camera up again.
        if (!isPicker) {
            releaseCamera();
        }
        isPicker = false;
        isTake = false;
    }

    /**
     * Releases the camera but builds nothing here. The recorder for the other lens is created in
     * onCameraThreadFinish once the old one reports its thread finished, which toggleClick
     * enables.
     */
    public void onSwitchCameraPressed() {
        releaseCamera();
        if (lensFacing == LensFacing.BACK)
            lensFacing = LensFacing.FRONT;
        else
            lensFacing = LensFacing.BACK;
        toggleClick = true;
        cameraView.setLensFacing(lensFacing);
    }

    public void onFlashOnOffPressed() {
        if (GPUCameraRecorder == null)
            return;
        // Each press toggles the flash mode and also calls changeAutoFocus on the recorder.
        GPUCameraRecorder.switchFlashMode();
        GPUCameraRecorder.changeAutoFocus();
    }

    private void setUpCameraView() {
        // Drops any earlier GL view from the overlay so that only the new one renders the preview.
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frameOverlay);
        frameLayout.removeAllViews();

        cameraGLView = null;

        cameraGLView = new GPUImageCameraView(getApplicationContext());
        cameraGLView.setTouchListener(new GPUImageCameraView.TouchListener() {
            @Override
            public void onTouch(MotionEvent event, int surfaceViewWidth, int surfaceViewHeight) {
                // Taps reach the recorder as manual focus points, together with the view's size,
                // and only while isFocus is set.
                if (GPUCameraRecorder != null && isFocus)
                    GPUCameraRecorder.changeManualFocusPoint(event.getX(), event.getY(),
                            surfaceViewWidth, surfaceViewHeight);
            }
        });

        frameLayout.addView(cameraGLView);
    }

    private void setFilter(int pos) {
        // pos must be a valid index into the effect list. 0 selects the plain filter without
        // reading the list.
        currentPos = pos; //记录当前处于的位置，默认为0
        GPUImageFilter filter = null;
        if (pos == 0)
            filter = new GPUImageFilter();
        else {
            try {
                EffectRender effectRender = new EffectRender(effectDocument.getEffectList().get(pos));
                filter = effectRender.getFilterGroup();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // Without a recorder, only currentPos changes.
        if (GPUCameraRecorder != null)
            GPUCameraRecorder.setFilter(filter);
    }

    private void setUpCamera() {
        // The GL view must exist before the builder runs, since the recorder is built around it.
        // The recorder reports back through this activity's CameraRecordListener methods.
        setUpCameraView();
        GPUCameraRecorder = new GPUCameraRecorderBuilder(this, cameraGLView)
                .cameraRecordListener(this)
                .lensFacing(lensFacing)
                .build();
    }

    private void releaseCamera() {
        // The filter index goes back to 0 with each release, so a picture taken after a rebuild
        // uses the plain filter.
        currentPos = 0;
        if (cameraGLView != null) {
            cameraGLView.onPause();
        }

        cameraView.releaseView();

        if (GPUCameraRecorder != null) {
            // Nulling the field is what the checks elsewhere rely on to ignore input while the
            // camera is released.
            GPUCameraRecorder.release();
            GPUCameraRecorder = null;
        }
    }

    @Override
    public void onGetFlashSupport(boolean flashSupport) {
    }

    @Override
    public void onRecordComplete() {
        // A short tap's recording is discarded: whatever is at videoFilePath is deleted and
        // videoInfo is cleared, with no preview.
        if (isShort) {
            FileUtils.delete(new File(videoFilePath));
            videoInfo.clear();
            return;
        }
        // A full recording is added to the media index before its path goes to the preview under
        // PRE_VIDEO_STATE.
        ImageSaveUtil.scanFile(getApplicationContext(), videoInfo.getFullFilePath());
        startActivityForResult(new Intent(this, BeautyPreviewActivity.class)
                .putExtra("videoPath", videoInfo.getFullFilePath())
                .putExtra("comeType", "videoType"), PRE_VIDEO_STATE);
    }

    @Override
    public void onRecordStart() {
        // The animation is posted to the UI thread, where view changes must run.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cameraView.startRecordAnimation();
            }
        });
    }

    @Override
    public void onError(Exception exception) {
        Log.e("GPUCameraRecorder", exception.toString());
        cameraView.stopRecordAnimation();  //中断录制的动画
        isTake = false;    //允许进行其他的操作拍摄、切换摄像头、开启灯光等
        // Removes any partial recording and clears videoInfo, the same cleanup as a short tap.
        FileUtils.delete(new File(videoFilePath));
        videoInfo.clear();
    }

    @Override
    public void onCameraThreadFinish() {
        // Only a camera switch rebuilds here; a release from onPause leaves setup to the next
        // onResume. Setup is posted to the UI thread because it creates and attaches views.
        if (toggleClick) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setUpCamera();
                }
            });
        }
        toggleClick = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar sbHelper = ImmersionBar.with(this);
        sbHelper.destroy();
        // Stops the orientation callbacks started in onCreate.
        if (mOrEventListener != null)
            mOrEventListener.disable();
    }

}
