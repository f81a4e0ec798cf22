/*
 * Crops an image chosen elsewhere and hands back the path of the cropped file. onCreate reads the
 * source path from SRC_PATH_TYPE and closes at once when it is empty. Otherwise it inflates the
 * layout, binds the CutterView, wires the cancel and confirm buttons, and passes the RATIO extra
 * and the source to the view. On confirm the clipped bitmap is written as a JPEG into the cache
 * directory. The path then goes to the current SelectPicUtils handler as a CLIPPING message if an
 * instance exists, or back through setResult otherwise.
 */
package com.brasanix.album;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.brasanix.album.utils.SelectPicUtils;
import com.brasanix.camrea.R;
import com.brasanix.customviews.clipping.CutterView;
import com.brasanix.tools.ClickHelper.SafeClickListener;
import com.brasanix.tools.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ClippingActivity extends AppCompatActivity{
    private CutterView mCutterView;

    /**
     * These are intent extra keys. SelectPicUtils.clipping fills SRC_PATH_TYPE and RATIO, and
     * RESULT_PATH carries the output when no SelectPicUtils instance is alive.
     */
    public static final String SRC_PATH_TYPE = "src_path_type";

    public static final String RATIO = "ratio";

    public static final String RESULT_PATH = "result_path";

    private String mSrc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSrc = getIntent().getStringExtra(SRC_PATH_TYPE);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so the
        // activity finishes before setContentView and init never runs.
        if (TextUtils.isEmpty(mSrc)){
            ToastUtils.showToast("请选择图片");
            finish();
            return;
        }

        setContentView(R.layout.activity_clipping);

        init();
    }

    private void init() {
        // initView must come before configData, which dereferences mCutterView; the field stays
        // null until findViewById assigns it.
        initView();
        setClick();
        configData();
    }

    private void configData() {
        // The ratio string is passed on as given and is null when the launching intent lacked it;
        // SelectPicUtils.Config defaults it to "1:1".
        mCutterView.setRatio(getIntent().getStringExtra(RATIO));
        mCutterView.setSrc(mSrc);
    }

    private void initView() {
        mCutterView = (CutterView) findViewById(R.id.cutter_view);
    }

    private void setClick() {
        SafeClickListener onToolClickListener = new SafeClickListener(){
            @Override
            public void onClick(View v) {
                super.onClick(v);
                switch (id){
                    case R.id.cancel:
                        finish();
                        break;
                    case R.id.confirm:
                        // A null bitmap from the view means nothing was cut, so the user is told
                        // and the page closes without a result.
                        Bitmap bitmap = mCutterView.getClippedBitmap();
                        if (bitmap == null){
                            ToastUtils.showToast("剪裁失败");
                            finish();
                            return;
                        }

                        // Cleared only after the temp file is created and compress succeeds with no
                        // IOException. It decides both the failure path and whether a result is
                        // delivered.
                        boolean isCatch = true;
                        File file = null;
                        FileOutputStream fileOutputStream = null;
                        try {
                            // createTempFile inserts a unique part between prefix and suffix, so
                            // repeated crops never overwrite each other's files in getCacheDir.
                            file = File.createTempFile("cutter_result", ".jpg", getCacheDir());

                            fileOutputStream = new FileOutputStream(file);

                            // Quality 100 is the highest JPEG setting. A false return from
                            // compress leaves isCatch true, which is handled the same as an
                            // exception.
                            isCatch = !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }finally {
                            // The stream is still null when createTempFile or the FileOutputStream
                            // constructor threw, so there is nothing to flush or close.
                            if (fileOutputStream != null){
                                try {
                                    fileOutputStream.flush();
                                    fileOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (isCatch){
                                ToastUtils.showToast("剪裁失败");
                                finish();
                            }
                        }

                        if (!isCatch){
                            // A null argument never creates or replaces the shared instance; it
                            // only reads it, and yields null once the owning activity has been
                            // destroyed.
                            SelectPicUtils selectPicUtils = SelectPicUtils.getSamePageInstance(null);

                            // With no live SelectPicUtils, the path is returned as this activity's
                            // result under RESULT_PATH.
                            if (selectPicUtils == null){
                                Intent intent = new Intent();
                                intent.putExtra(RESULT_PATH, file.getAbsolutePath());

                                setResult(RESULT_OK, intent);
                            }else {
                                // The message is handled on the handler's thread, where the
                                // CLIPPING case wraps the path in a one-element list for the
                                // listener.
                                Handler handler = selectPicUtils.getHandler();

                                Message message = handler.obtainMessage();
                                message.what = SelectPicUtils.CLIPPING;
                                message.obj = file.getAbsolutePath();

                                handler.sendMessage(message);
                            }

                            //关闭页面
                            finish();
                        }
                        break;
                }
            }
        };

        // One listener serves both buttons and tells them apart by view id.
        findViewById(R.id.cancel).setOnClickListener(onToolClickListener);
        findViewById(R.id.confirm).setOnClickListener(onToolClickListener);
    }
}
