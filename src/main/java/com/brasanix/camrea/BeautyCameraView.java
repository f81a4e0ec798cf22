/*
 * Camera control overlay that inflates the beauty camera layout, wires its buttons and record
 * button to a CameraListener, and tracks flash, beauty, night and lens state locally. Clicks
 * update the local state and icons first, then are forwarded to the listener if one is set. Record
 * callbacks hide the controls while recording and show them again afterwards. Touches below the
 * top band place an animated focus marker, and two-finger moves measure finger distance against a
 * step size taken from the screen width. The night and beauty buttons do nothing at all until
 * setCameraListener has been called.
 */
package com.brasanix.camrea;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.camrea.cameralibrary.util.LogUtil;
import com.brasanix.camrea.cameralibrary.util.ScreenUtils;
import com.brasanix.camrea.listener.CameraListener;
import com.brasanix.camrea.listener.RecordListener;
import com.brasanix.gpuimage.camerarecorder.LensFacing;

/**
 * 描述：美颜相机界面
 */
public class BeautyCameraView extends FrameLayout {

    public static final int TYPE_DEFAULT = 0x04; //默认
    public static final int TYPE_PICTURE = 0x01; //拍摄照片
    public static final int TYPE_VIDEO = 0x02;   //拍摄视频
    public static final int TYPE_SHORT = 0x03;   //拍摄时间过短
    /**
     * Flash state values, passed unchanged to CameraListener.setFlashRes and switched on in
     * setFlashRes to pick the icon.
     */
    public static final int TYPE_FLASH_OFF = 0x23;   //闪光灯关
    public static final int TYPE_FLASH_ON = 0x22;    //闪光灯开
    /**
     * Button modes handed to BeautyButton by setButton_state; ONLY_CAPTURE sets the tap prompt as
     * the tip, and any other value sets the long-press prompt.
     */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;  //拍照按钮
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;  //视频录制按钮
    public static final int BUTTON_STATE_BOTH = 0x103;  //视频和录制按钮
    private BeautyButton beautyButton;
    private ImageView mSwitchCamera;  //切换摄像头
    private ImageView mFlashLamp;     //闪光灯
    private ImageView mNightView;
    private FocusView mFoucsView;     //聚焦
    private TextView tvTip;
    private CameraListener cameraListener;
    private ImageView ivClose;
    private ImageView ivLeft;
    private ImageView ivrRight;
    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;
    private LinearLayout titleLayout;
    private RelativeLayout recordLayout;
    private int layout_width;
    private int buttonWidth; //按钮宽
    private int buttonHeigh; //按钮高
    /**
     * Finger-distance step in pixels for pinch tracking, set in initData to one sixteenth of the
     * screen width.
     */
    private int zoomGradient = 0;  //缩放
    private Context mContext;
    //闪光灯
    private int type_flash = TYPE_FLASH_OFF;
    //摄像头类型，默认后置
    protected LensFacing lensFacing = LensFacing.BACK;
    //是否美颜
    private boolean isBeauty = false;
    /**
     * Night and beauty are exclusive: turning either one on through its button clears the other,
     * and refreshUi redraws both icons.
     */
    private boolean isNight = false;

    public BeautyCameraView(Context context) {
        this(context, null);
    }

    public BeautyCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeautyCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initData();
        initView();
    }

    /**
     * Derives sizes from the screen. On a 1080x1920 screen zoomGradient is (int)(1080/16f) = 67
     * and touchY is 1920/9 = 213, so taps in the top 213 pixels do not focus. It runs before
     * initView, so both values are set before any touch can arrive.
     */
    private void initData() {
        layout_width = ScreenUtils.getScreenWidth(mContext);
        zoomGradient = (int) (layout_width / 16f);
        LogUtil.i("zoom = " + zoomGradient);
        touchY = ScreenUtils.getScreenHeight(mContext) / 9;
    }

    private void initView() {
        setWillNotDraw(false);
        // Inflating with this view as the root attaches the layout to it, so each findViewById
        // below searches the inflated children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.beauty_camera_view, this);
        mSwitchCamera = view.findViewById(R.id.image_switch);
        mFlashLamp = view.findViewById(R.id.image_flash);
        ivClose = view.findViewById(R.id.iv_camera_close);
        ivLeft = view.findViewById(R.id.iv_left);
        ivrRight = view.findViewById(R.id.iv_right);
        leftLayout = view.findViewById(R.id.left_layout);
        rightLayout = view.findViewById(R.id.right_layout);
        beautyButton = view.findViewById(R.id.beautyButton);
        mNightView = view.findViewById(R.id.image_night);
        titleLayout = view.findViewById(R.id.title_layout);
        recordLayout = view.findViewById(R.id.record_layout);
        // Draws the icon for the initial flash-off state before any click.
        setFlashRes();
        tvTip = (TextView) findViewById(R.id.tv_tip);
        mFlashLamp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mFoucsView = (FocusView) view.findViewById(R.id.fouce_view);
        // Record start hides every control, while record end and too-short restore them; too-short
        // also shows a tip. Each callback is then forwarded if a listener is set.
        beautyButton.setListener(new RecordListener() {
            @Override
            public void takePictures() {
                if (cameraListener != null)
                    cameraListener.takePictures();
            }

            @Override
            public void recordShort(long time) {
                viewShow();
                setTextWithAnimation("录制时间过短");
                if (cameraListener != null) {
                    cameraListener.recordShort();
                }
            }

            @Override
            public void recordStart() {
                viewHide();
                if (cameraListener != null)
                    cameraListener.recordStart();
            }

            @Override
            public void recordEnd(long time) {
                viewShow();
                if (cameraListener != null) {
                    cameraListener.recordEnd();
                }
            }

            @Override
            public void recordError() {
            }
        });
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cameraListener != null)
                    cameraListener.closeCamera();
            }
        });
        rightLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraListener != null)
                    cameraListener.openAlbum();
            }
        });
        mSwitchCamera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cameraListener != null)
                    cameraListener.switchCamera();
                // A lit flash is set back to off and its icon redrawn on each lens switch; the
                // listener receives only switchCamera here, not setFlashRes.
                if (type_flash == TYPE_FLASH_ON) {
                    type_flash = TYPE_FLASH_OFF;
                    setFlashRes();
                }
            }
        });
        mFlashLamp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the front lens, as last set by setLensFacing, flash clicks are ignored and
                // neither the state nor the listener changes.
                if (lensFacing == LensFacing.FRONT) {
                    return;
                }
                if (type_flash == TYPE_FLASH_ON) {
                    type_flash = TYPE_FLASH_OFF;
                } else {
                    type_flash = TYPE_FLASH_ON;
                }
                setFlashRes();
                if (cameraListener != null)
                    cameraListener.setFlashRes(type_flash);
            }
        });
        mNightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag flips only when a listener exists, so the icon changes only when
                // openNight is also called.
                if (cameraListener != null) {
                    isNight = !isNight;
                    cameraListener.openNight(isNight);
                    isBeauty = false;
                    refreshUi();
                }
            }
        });
        leftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cameraListener != null) {
                    isBeauty = !isBeauty;
                    isNight = false;
                    cameraListener.openBeautyCamera(isBeauty);
                    refreshUi();
                }
            }
        });
    }

    public void startRecordAnimation() {
        beautyButton.startRecordAnimation();
    }

    public void stopRecordAnimation() {
        beautyButton.stopRecordAnimation();
    }

    /**
     * Chooses each icon from the current flags; call it after any change to isNight or isBeauty.
     */
    private void refreshUi() {
        if (isNight) {
            mNightView.setImageResource(R.drawable.ic_beauty_camera_night_s);
        } else {
            mNightView.setImageResource(R.drawable.ic_beauty_camera_night_n);
        }
        if (isBeauty) {
            ivLeft.setImageResource(R.drawable.ic_beauty_camera_skin_1);
        } else {
            ivLeft.setImageResource(R.drawable.ic_beauty_camera_skin_2);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private void viewShow() {
        mSwitchCamera.setVisibility(VISIBLE);
        mFlashLamp.setVisibility(VISIBLE);
        ivClose.setVisibility(VISIBLE);
        leftLayout.setVisibility(VISIBLE);
        rightLayout.setVisibility(VISIBLE);
        mNightView.setVisibility(VISIBLE);
        recordLayout.setVisibility(VISIBLE);
        tvTip.setVisibility(VISIBLE);
        titleLayout.setVisibility(VISIBLE);
    }

    private void viewHide() {
        mSwitchCamera.setVisibility(GONE);
        mFlashLamp.setVisibility(GONE);
        ivClose.setVisibility(GONE);
        leftLayout.setVisibility(GONE);
        rightLayout.setVisibility(GONE);
        mNightView.setVisibility(GONE);
        recordLayout.setVisibility(GONE);
        tvTip.setVisibility(GONE);
        titleLayout.setVisibility(GONE);
    }

    private boolean firstTouch = true;
    private float firstTouchLength = 0;
    private int touchY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every path except the focus tap returns true, which keeps this view receiving the rest
        // of the gesture. Returning false from ACTION_DOWN after a focus tap means later events of
        // that touch are not delivered here.
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if(event.getPointerCount()==1) {
                    //点击位置在顶部区域以下时聚焦
                    if (event.getY() > touchY) {
                        setFocusViewWidthAnimation(event.getX(), event.getY());
                        return false;
                    }
                }
                if(event.getPointerCount()==2){
                    Log.i("CJT","ACTION_DOWN = " + 2);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A single finger resets the baseline, so the next two-finger move starts
                // measuring afresh.
                if (event.getPointerCount() == 1) {
                    firstTouch = true;
                }
                if (event.getPointerCount() == 2) {
                    //第一个触摸点的坐标
                    float point_1_X = event.getX(0);
                    float point_1_Y = event.getY(0);

                    //第二个触摸点的坐标
                    float point_2_X = event.getX(1);
                    float point_2_Y = event.getY(1);

                    // Straight-line distance between the two pointers, in pixels.
                    float result = (float) Math.sqrt(Math.pow(point_1_X - point_2_X, 2) + Math.pow((point_1_Y - point_2_Y), 2));

                    if (firstTouch) {
                        firstTouchLength = result;
                        firstTouch = false;
                    }

                    // The cast applies to the difference before the integer division. With
                    // zoomGradient 67 and a baseline of 300, a current distance of 380 gives 80/67
                    // = 1, so the baseline is reset on the next move; 360 gives 60/67 = 0 and the
                    // baseline is kept. A pinch-in of 80 gives -1, so both directions count.
                    if ((int) (result - firstTouchLength) / zoomGradient != 0) {
                        firstTouch = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger clears the baseline for the next pinch.
                firstTouch = true;
                break;
        }
        return true;
    }

    private float screenProp = -1.0f;

    /**
     * 设置聚焦动画
     *
     * @param x 坐标x
     * @param y 坐标y
     */
    private void setFocusViewWidthAnimation(float x, float y) {
        handlerFoucs(x, y);
    }

    /**
     * Clamps the marker centre so the marker stays within the screen width and does not go above
     * the top edge, then places it by its top-left corner. With a marker 120 pixels wide on a 1080
     * layout, x is held in 60..1020 and y is at least 60. The bottom edge is not clamped, and the
     * y limit also uses the width. The method always returns true.
     */
    public boolean handlerFoucs(float x, float y) {
        mFoucsView.setVisibility(VISIBLE);
        if (x < mFoucsView.getWidth() / 2) {
            x = mFoucsView.getWidth() / 2;
        }
        if (x > layout_width - mFoucsView.getWidth() / 2) {
            x = layout_width - mFoucsView.getWidth() / 2;
        }
        if (y < mFoucsView.getWidth() / 2) {
            y = mFoucsView.getWidth() / 2;
        }

        mFoucsView.setX(x - mFoucsView.getWidth() / 2);
        mFoucsView.setY(y - mFoucsView.getHeight() / 2);

        ObjectAnimator scaleX =
                ObjectAnimator.ofFloat(mFoucsView, "scaleX", 1, 0.6f);
        ObjectAnimator scaleY =
                ObjectAnimator.ofFloat(mFoucsView, "scaleY", 1, 0.6f);
        ObjectAnimator alpha =
                ObjectAnimator.ofFloat(mFoucsView, "alpha", 1f, 0.4f, 1f, 0.4f, 1f, 0.4f, 1f);
        AnimatorSet animSet = new AnimatorSet();
        // scaleX and scaleY shrink together, then alpha blinks three times. setDuration on the set
        // gives each child 400 ms, so the run lasts about 800 ms before the marker is hidden.
        animSet.play(scaleX).with(scaleY).before(alpha);
        animSet.setDuration(400);
        animSet.start();
        // The listener still receives the end callback even though it is added after start,
        // because the animation ends on a later frame.
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mFoucsView.setVisibility(INVISIBLE);
            }
        });
        return true;
    }

    /**
     * Any other value leaves the current icon unchanged.
     */
    private void setFlashRes() {
        switch (type_flash) {
            case TYPE_FLASH_ON:
                mFlashLamp.setImageResource(R.drawable.ic_beauty_camera_flash_s);
                break;
            case TYPE_FLASH_OFF:
                mFlashLamp.setImageResource(R.drawable.ic_beauty_camera_flash_n);
                break;
            default:
                break;
        }
    }

    /**
     * Fades the tip in and out over 2.5 s, then makes it opaque again and puts back the long-press
     * prompt, whatever text setButton_state had set.
     */
    public void setTextWithAnimation(String tip) {
        tvTip.setText(tip);
        ObjectAnimator animator_txt_tip = ObjectAnimator.ofFloat(tvTip, "alpha", 0f, 1f, 1f, 0f);
        animator_txt_tip.setDuration(2500);
        animator_txt_tip.start();
        animator_txt_tip.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvTip.setAlpha(1f);
                tvTip.setText("长按拍摄视频");
            }
        });
    }

    public CameraListener getCameraListener() {
        return cameraListener;
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public float getScreenProp() {
        return screenProp;
    }

    /**
     * Resets flash, beauty and night to their defaults and redraws their icons without calling the
     * listener; lensFacing keeps its last value.
     */
    public void releaseView() {
        isBeauty = false;
        isNight = false;
        type_flash = TYPE_FLASH_OFF;
        refreshUi();
        setFlashRes();
    }

    public void setButton_state(int button_state) {
        beautyButton.setButton_state(button_state);
        if (button_state==BUTTON_STATE_ONLY_CAPTURE){
            tvTip.setText("单击拍照");
        }else {
            tvTip.setText("长按拍摄视频");
        }
    }

    /**
     * This must match the active camera, because the flash button reads it to decide whether to
     * ignore clicks.
     */
    public void setLensFacing(LensFacing lensFacing){
        this.lensFacing = lensFacing;
    }
}
