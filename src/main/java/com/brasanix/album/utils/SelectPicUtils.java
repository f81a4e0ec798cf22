/*
 * Drives a pick-then-optionally-crop flow for images and video, keeping one shared instance tied
 * to the context that created it. Config collects the options, and creatUploadPicUtils copies them
 * onto that instance and registers a lifecycle observer. start() then posts START_SELECT, so
 * select() opens the gallery picker or the camera screen. Results reach the instance as messages
 * on its Handler. With clipping on, the first chosen picture is sent to ClippingActivity, whose
 * CLIPPING message returns the cropped path; otherwise the paths go straight to OnSelectListener.
 */
package com.brasanix.album.utils;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.brasanix.album.ClippingActivity;
import com.brasanix.album.PickerActivity;
import com.brasanix.album.entity.Media;
import com.brasanix.camrea.ZmhBeautyCameraActivity;

import java.util.ArrayList;

public class SelectPicUtils {
    /**
     * This is the single shared instance, which ClippingActivity reads through
     * getSamePageInstance(null). It is replaced whenever a different context asks and set back to
     * null on the owner's ON_DESTROY.
     */
    private static SelectPicUtils sSelectPicUtils;

    /**
     * START_SELECT, SELECT_PIC, SELECT_VIDEO and CLIPPING are message what values for mHandler;
     * GALLERY and CAMERA are the only selectWay values select() acts on.
     */
    public static final int START_SELECT = 0;//启动所选方式

    public static final int GALLERY = 11;//相册
    public static final int CAMERA = 22;//摄影

    public static final int SELECT_PIC = 66;
    public static final int SELECT_VIDEO = 77;
    public static final int CLIPPING = 88;

    protected Context mContext;

    private int selectWay;//所选方式

    private int selectModle;//选择模式

    protected long maxSelectSize;//最大图片所选的大小

    protected int selectCount;//最大可选择图片数量

    protected boolean isClipping;//选择之后是否跳转到剪裁页面

    private int requestCode;//请求勾子

    private String ratio;

    /**
     * 与activity生命周期绑定
     */
    private void init() {
        // Only an AppCompatActivity gets an observer here. For any other context the static
        // instance and its handler are never cleared automatically.
        if (mContext instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) mContext;
            activity.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                void onDestroy() {
                    if (mHandler != null) {
                        // removeCallbacksAndMessages(null) drops every pending message, so a
                        // queued START_SELECT or result cannot run after the activity is gone.
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler = null;
                    }

                    if (activity != null) {
                        activity.getLifecycle().removeObserver(this);
                    }

                    // If this is still the current instance, getSamePageInstance(null) then
                    // returns null, and ClippingActivity falls back to setResult.
                    if (sSelectPicUtils == SelectPicUtils.this) {
                        sSelectPicUtils = null;
                    }
                }
            });
        }
    }

    private OnSelectListener mOnSelectListener;

    private SelectPicUtils() {
    }

    /**
     * A null context returns the current instance unchanged, possibly null. With a context, an
     * instance is created when none exists and replaced when its stored context differs;
     * creatUploadPicUtils then stores the context on it.
     */
    public static SelectPicUtils getSamePageInstance(Context context) {
        if (context != null) {
            if (sSelectPicUtils == null) {
                synchronized (SelectPicUtils.class) {
                    if (sSelectPicUtils == null) {
                        sSelectPicUtils = new SelectPicUtils();
                    }
                }
            }

            if (!context.equals(sSelectPicUtils.mContext)) {
                sSelectPicUtils = new SelectPicUtils();
            }
        }

        return sSelectPicUtils;
    }

    /**
     * 提供外部对外部调用handler接口
     */
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the instance, so
     * messages are handled there. Building it on a thread without a Looper throws.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case START_SELECT:
                    select();
                    break;
                case SELECT_PIC:
                    // The list must hold at least one element, because get(0) is read before any
                    // size check. The type of that first element decides whether the list is
                    // treated as Media objects or String paths.
                    if (msg.obj instanceof ArrayList) {
                        ArrayList objects = (ArrayList) msg.obj;
                        if (objects.get(0) instanceof Media) {
                            // When clipping, only the first picture is used, matching the count
                            // cap of 1 in select(). The listener is not called until
                            // ClippingActivity posts CLIPPING.
                            if (isClipping) {
                                clipping(((Media) objects.get(0)).path);
                            } else if (mOnSelectListener != null) {
                                ArrayList<String> uris = new ArrayList<>();
                                for (Media uri : (ArrayList<Media>) objects) {
                                    uris.add(uri.path);
                                }

                                mOnSelectListener.onSelect(uris, requestCode, OnSelectListener.PICTURE);
                            }
                        } else if (objects.get(0) instanceof String) {
                            if (isClipping) {
                                clipping((String) objects.get(0));
                            } else if (mOnSelectListener != null) {
                                // The cast is unchecked: every element is assumed to be a String
                                // because the first one is.
                                mOnSelectListener.onSelect((ArrayList<String>) objects, requestCode, OnSelectListener.PICTURE);
                            }
                        }
                    }
                    break;
                case SELECT_VIDEO:
                    // A video result arrives as one path string. It is wrapped in a one-element
                    // list and reported with the VIDEO key.
                    if (msg.obj instanceof String) {
                        if (mOnSelectListener != null) {
                            ArrayList<String> uris = new ArrayList<>();
                            uris.add((String) msg.obj);

                            mOnSelectListener.onSelect(uris, requestCode, OnSelectListener.VIDEO);
                        }
                    }
                    break;
                case CLIPPING:
                    // This is the cropped file path from ClippingActivity. It is reported with the
                    // PICTURE key and the same requestCode an uncropped selection would use.
                    if (msg.obj instanceof String) {
                        if (mOnSelectListener != null) {
                            ArrayList<String> uris = new ArrayList<>();
                            uris.add((String) msg.obj);

                            mOnSelectListener.onSelect(uris, requestCode, OnSelectListener.PICTURE);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 通过接口调出图片选择页面对外回调图片地址
     */
    public interface OnSelectListener {
        String PICTURE = "picture";

        String VIDEO = "video";

        /**
         * select holds the chosen paths, requestCode is the Config value (-1 by default), and
         * typeKey is PICTURE or VIDEO.
         */
        void onSelect(ArrayList<String> select, int requestCode, String typeKey);
    }

    /**
     * 启动所选方式进行图片或视频的所选
     */
    private void select() {
        Intent intent;

        // Any other selectWay launches nothing.
        switch (selectWay) {
            case GALLERY:
                intent = new Intent(mContext, PickerActivity.class);
                break;
            case CAMERA:
                intent = new Intent(mContext, ZmhBeautyCameraActivity.class);
                break;
            default:
                return;
        }

        intent.putExtra("select_mode", selectModle);
        //可选文件最大尺寸
        intent.putExtra("max_select_size", maxSelectSize);
        //最大可选择图片数量
        intent.putExtra("max_select_count", isClipping ? (selectCount > 1 ? 1 : selectCount) : selectCount);
        //是否选择gif
        intent.putExtra("is_select_gif", !isClipping);

        // The screen is started with startActivity, so no activity result from it returns to
        // mContext.
        mContext.startActivity(intent);
    }

    /**
     * ClippingActivity closes at once unless this path is non-empty. ratio is null only if
     * setRatio(null) was called.
     */
    private void clipping(String path) {
        Intent intent = new Intent(mContext, ClippingActivity.class);
        intent.putExtra(ClippingActivity.RATIO, ratio);
        intent.putExtra(ClippingActivity.SRC_PATH_TYPE, path);

        mContext.startActivity(intent);
    }

    public void start() {
        // Selection is posted rather than called directly, so select() runs on the handler's
        // thread on a later pass of its loop.
        mHandler.sendEmptyMessage(START_SELECT);
    }

    public static class Config {
        private Context mContext;

        private OnSelectListener mOnSelectListener;

        //所选方式
        private int selectWay = GALLERY;

        //选择模式
        private int selectModle = 100;

        /**
         * 180 * 1024 * 1024 = 188,743,680 is computed in int and fits below Integer.MAX_VALUE
         * before widening to long.
         */
        private long maxSelectSize = 180 * 1024 * 1024;//最大图片所选的大小

        private int selectCount = 1;//最大可选择图片数量


        //请求勾子
        private int requestCode = -1;

        //选择之后是否跳转到剪裁页面
        private boolean isClipping = false;

        /**
         * This value is passed to ClippingActivity as the RATIO extra and from there to
         * CutterView.setRatio.
         */
        private String ratio = "1:1";

        public Config init(Context context, OnSelectListener onSelectListener) {
            mContext = context;

            mOnSelectListener = onSelectListener;

            return this;
        }

        /**
         * 设置是否跳转到剪裁页面
         */
        public Config setClipping(boolean flag) {
            isClipping = flag;

            return this;
        }

        public Config setMaxSelectSize(long maxSelectSize) {
            this.maxSelectSize = maxSelectSize;
            return this;
        }

        /**
         * 选中图片的上限
         */
        public Config setSelectCount(int selectCount) {
            this.selectCount = selectCount;
            return this;
        }

        /**
         * 选择模式
         */
        public Config setSelectModle(int selectModle) {
            this.selectModle = selectModle;
            return this;
        }

        public Config setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * 所选方式
         */
        public Config setSelectWay(int selectWay) {
            this.selectWay = selectWay;
            return this;
        }

        public Config setRatio(String ratio) {
            this.ratio = ratio;

            return this;
        }

        public SelectPicUtils creatUploadPicUtils() {
            // For the same context, the existing instance is returned and its options are
            // overwritten rather than a second instance being made.
            SelectPicUtils selectPicUtils = getSamePageInstance(mContext);
            selectPicUtils.mContext = mContext;
            selectPicUtils.mOnSelectListener = mOnSelectListener;
            selectPicUtils.isClipping = isClipping;
            selectPicUtils.maxSelectSize = maxSelectSize;
            selectPicUtils.selectCount = selectCount;
            selectPicUtils.requestCode = requestCode;
            selectPicUtils.selectWay = selectWay;
            selectPicUtils.selectModle = selectModle;

            selectPicUtils.ratio = ratio;

            // init must run after mContext is assigned because it tests mContext. Each call
            // registers one more lifecycle observer.
            selectPicUtils.init();

            return selectPicUtils;
        }
    }
}
