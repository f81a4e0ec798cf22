/*
 * Shows, uploads and replaces the user's WeChat QR card. The activity starts from an optional
 * "card" URL extra; the submit button opens a bottom sheet whose album and camera choices go
 * through WeChatPermissionHelper to openPicker or openCamera. The returned image path reaches
 * updateImg, which previews it and uploads it through WeChatUploadListener, which then calls
 * saveCardUrl, whose WeChatSaveCallback sets cardUpdated and isNewCard. onDestroy uses cardUpdated
 * and cardUrl to broadcast the new card and cancels the points task.
 */
package com.brasanix.personal.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.live.linstener.ModelLinsenterHelper;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.base.PointsTaskHelper;
import com.fensato.www.base.PointsTaskView;
import com.fensato.www.eventbus.FansCardMessage;
import com.brasanix.album.PickerActivity;
import com.brasanix.album.entity.Media;
import com.brasanix.config.AppConfig;
import com.brasanix.personal.R;
import com.brasanix.personal.api.PersonalApi;
import com.brasanix.tools.prefs.AppPrefs;
import com.zallalin.mitao.network.net.dialog.CustomProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeChatActivity extends JGActivityBase implements View.OnClickListener,PointsTaskView{


    private TextView submitButton;
    private ImageView cardImageView;
    private TextView noCardText;

    private Dialog chooseDialog;
    private View chooseView;
    private View cardLayout;

    /**
     * Remote URL of the current card; empty or null means none yet, and WeChatUploadListener
     * replaces it with the upload result.
     */
    String cardUrl;
    private File cameraImageFile;//照片文件
    /**
     * cardUpdated is set only by WeChatSaveCallback; isNewCard decides the title here and the
     * toast wording there.
     */
    boolean  cardUpdated = false;
    boolean isNewCard = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardUrl = getIntent().getStringExtra("card");
        isNewCard = TextUtils.isEmpty(cardUrl);
        addContentLayout(R.layout.activity_wechat_card);
        setTitle(isNewCard?"上传微信二维码":"微信二维码");
        setDefaultBackButton();
        // Views must be bound before initView, which reads cardLayout, noCardText and
        // submitButton.
        initErrorViews();
        initView();
    }

    protected void initErrorViews() {
        submitButton = findViewById(R.id.tv_submit);
        cardImageView = findViewById(R.id.iv_card);
        noCardText = findViewById(R.id.tv_no_card);
        cardLayout = findViewById(R.id.card_ll);
        submitButton.setOnClickListener(this);
    }


    protected void initView() {
        // isCard is true when there is no card URL, so it hides the card layout and shows the
        // placeholder text.
        boolean isCard = TextUtils.isEmpty(cardUrl);
        cardLayout.setVisibility(isCard?View.GONE:View.VISIBLE);
        noCardText.setVisibility(isCard?View.VISIBLE:View.GONE);
        submitButton.setText(isCard?"上传微信二维码":"更新微信二维码");
        if(!isCard){
            // The remote card is loaded with one colour shown both while loading and on failure.
            RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(getBaseContext()).load(cardUrl);
            requestBuilder.placeholder(R.color.color_linedeep_color);
            requestBuilder.error(R.color.color_linedeep_color);
            requestBuilder.into(cardImageView);
        }

    }
    /**
     * 弹窗
     * 底部弹出
     */
    private void showChoosePic() {
        // A new dialog and view are built on each submit click, replacing the previous ones held
        // in the fields.
        chooseDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        chooseView = LayoutInflater.from(this).inflate(R.layout.personal_dialog_choose, null);

        chooseView.findViewById(R.id.choosePhoto).setOnClickListener(this);
        chooseView.findViewById(R.id.takePhoto).setOnClickListener(this);
        chooseView.findViewById(R.id.cancel).setOnClickListener(this);

        chooseDialog.setContentView(chooseView);
        /*窗口置于底部*/
        chooseDialog.getWindow().setGravity(Gravity.BOTTOM);
        chooseDialog.show();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = chooseDialog.getWindow().getAttributes();
        // Stretches the sheet to the full display width after showing it.
        lp.width = display.getWidth();
        chooseDialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_submit) {//提交
            showChoosePic();

        } else if (i == R.id.cancel) {
            chooseDialog.cancel();

        } else if (i == R.id.choosePhoto) {
            // The sheet is cancelled right after the helper opens the picker or asks for
            // permission.
            WeChatPermissionHelper.pickPhotoWithPermission(this);
            chooseDialog.cancel();

        } else if (i == R.id.takePhoto) {
            WeChatPermissionHelper.takePhotoWithPermission(this);
            chooseDialog.cancel();
        }
    }

    /**
     * 打开相机拍照
     */
    void openCamera() {

        File cacheDir = new File(AppConfig.cacheDir);
        if(!cacheDir.exists()){
            cacheDir.mkdirs();
        }
        // The millisecond timestamp in the name gives each shot its own file; a same-named
        // leftover is deleted and recreated empty for the camera to fill.
        String filename = System.currentTimeMillis()+"_output_image.jpg";
        cameraImageFile = new File(AppConfig.cacheDir, filename);
        try {
            if (cameraImageFile.exists()) {
                cameraImageFile.delete();
            }
            cameraImageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri imageUri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(cameraImageFile);
        } else {
            imageUri = FileProvider.getUriForFile(this, "com.brasanix.zimeihui.fileProvider", cameraImageFile);
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 1 makes onActivityResult read cameraImageFile's path when the camera
        // returns RESULT_OK.
        startActivityForResult(intent, 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                updateImg(cameraImageFile.getPath());
            }
        }
        // Picker results arrive with request code 200 and this specific result code rather than
        // RESULT_OK, so they are checked separately from the camera branch.
        if (requestCode == 200 && resultCode == 19901026) {
            // 判断手机系统版本号
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                handleImageOnKitKat(data);
            } else {
                handleImageBeforeKitKat(data);
            }
        }
    }


    /**
     * 版本大于等于4.4，处理选择相册的相片
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitKat(Intent data) {
        String imagePath;

        List<Media> selectList = data.getParcelableArrayListExtra("select_result");
        // Only the first selected item is used; openPicker limits the selection to one.
        imagePath = selectList.get(0).path;

        updateImg(imagePath);
    }

    private void handleImageBeforeKitKat(Intent data) {
        String imagePath;

        List<Media> selectList = data.getParcelableArrayListExtra("select_result");
        imagePath = selectList.get(0).path;

        updateImg(imagePath);

    }


    void openPicker() {
        Intent intent = new Intent(this, PickerActivity.class);
        // The size limit is 180 × 1024 × 1024 = 188,743,680 bytes, computed as long.
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_size", (long) 180 * 1024 * 1024);
        intent.putExtra("max_select_count", 1);
        startActivityForResult(intent, 200);
    }

    void showStoragePermissionDenied() {
        Toast.makeText(getBaseContext(), "无法获取存储权限，请去设置中打开权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WeChatPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    private void updateImg(String path) {
        cardLayout.setVisibility(View.VISIBLE);
        // The local file is previewed at once, before the upload finishes, and the no-card text is
        // hidden.
        RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(this).load(path);// 引入图片的地址
        requestBuilder.centerCrop();
        requestBuilder.into(cardImageView);//显示到imageView
        noCardText.setVisibility(View.GONE);

        final CustomProgressDialog progressDialog =
                new CustomProgressDialog.Builder(this)
                        .setTheme(com.zallalin.mitao.network.R.style.ProgressDialogStyle)
                        .build();

        progressDialog.show();



        // The listener receives the dialog and dismisses it when the upload reports a result.
        ModelLinsenterHelper.Companion.getInstener().uploadAsync(path, new WeChatUploadListener(this, progressDialog),21);

    }

    final void saveCardUrl(String url){
        Map<String,Object>map=new HashMap<>();
        // The card URL goes in relationBizDesc and the stored userID in relationBizId; the reply
        // reaches WeChatSaveCallback.
        map.put("relationBizDesc",url);
        map.put("channelType","ANDROID");
        map.put("relationBizId", AppPrefs.getString("userID"));
        PersonalApi.getInstance().getIntegral(map, this, new WeChatSaveCallback(this));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a saved, non-empty card is broadcast as a refresh_item FansCardMessage; the points
        // task is cancelled in every case.
        if(cardUpdated && !TextUtils.isEmpty(cardUrl)){
            FansCardMessage message = new FansCardMessage();
            message.setType("refresh_item");
            message.setCardUrl(cardUrl);
            org.greenrobot.eventbus.EventBus.getDefault().post(message);
        }
        refreshPointsView();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void refreshPointsView() {
        // Refreshing the points view here means cancelling the pending points task through
        // PointsTaskHelper.
        PointsTaskHelper.cancelPointsTask(this);
    }

    @Override
    public void requestPoints(Map<String, Object> map) {
        PointsTaskHelper.requestPointsTask(this, map);
    }
}
