/*
 * Collects a feedback type, a text and pictures, then sends them. onCreate asks PersonalApi for
 * the type list with FeedbackDictCallback. The type dialog lists feedbackTypes and hands a pick to
 * FeedbackTypePickListener. images holds the picked paths followed by the ADD_IMAGE marker while
 * room is left. submit checks that typeCode and the text are set, then either sends at once or
 * uploads the pictures with ImageUploader behind a loading dialog, passing the text to
 * FeedbackImageUploadListener. submitFeedback posts the type, content and imageUrls.
 */
package com.brasanix.personal.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.album.PickerActivity;
import com.brasanix.album.entity.Media;
import com.brasanix.personal.R;
import com.brasanix.personal.adapter.AddressItemClickListener;
import com.brasanix.personal.adapter.ImageListAdapter;
import com.brasanix.personal.api.PersonalApi;
import com.brasanix.tools.util.ToastUtils;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.utils.common.upload.ImageUploader;
import com.zallalin.mitao.network.net.dialog.CustomProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feedback page: a type from the server's list, a text and up to eight pictures, which are
 * uploaded before the feedback is sent.
 */
public class FeedbackActivity extends JGActivityBase implements View.OnClickListener, AddressItemClickListener {

    /** The last item of images: the button that adds pictures. */
    private static final String ADD_IMAGE = "add_image";

    final ArrayList<String> feedbackTypes = new ArrayList<>();
    final ArrayList<String> feedbackCodes = new ArrayList<>();
    TextView typeText;
    /**
     * An empty value means no type is picked yet; submit refuses until it is set.
     */
    String typeCode = "";
    Dialog typeDialog;
    Dialog loadingDialog;
    /**
     * Sent as it is in the images field; with no picture attached it stays the empty JSON array.
     */
    String imageUrls = "[]";
    private EditText contentEdit;
    private final List<String> images = new ArrayList<>();
    private ImageListAdapter imageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_feedback);
        setDefaultBackButton();
        setTitle("意见反馈");
        typeText = (TextView) findViewById(R.id.tv_type);
        typeText.setOnClickListener(this);
        contentEdit = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        // The list starts with only the add button, so the grid shows it alone.
        images.add(ADD_IMAGE);
        imageAdapter = new ImageListAdapter(this, images);
        imageAdapter.setAddImage(ADD_IMAGE);
        imageAdapter.setOnItemClickListener(this);
        RecyclerView imageList = (RecyclerView) findViewById(R.id.rv_images);
        imageList.setLayoutManager(new GridLayoutManager(this, 4));
        imageList.setAdapter(imageAdapter);
        // The type list is requested with null params as soon as the page opens.
        PersonalApi.getInstance().getFeedback(null, new FeedbackDictCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_type) {
            showTypeDialog();
        } else if (v.getId() == R.id.tv_submit) {
            submit();
        }
    }

    private void showTypeDialog() {
        // The names are copied when the dialog opens, and which indexes this array.
        final String[] names = feedbackTypes.toArray(new String[0]);
        final FeedbackTypePickListener listener = new FeedbackTypePickListener(this);
        typeDialog = new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> listener.onItemSelect(which, names[which]))
                .create();
        typeDialog.show();
    }

    private void submit() {
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(typeCode)) {
            ToastUtils.showToast("请选择反馈类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入反馈内容");
            return;
        }
        // Works on a copy without the marker, so the grid's list keeps its add button.
        List<String> paths = new ArrayList<>(images);
        paths.remove(ADD_IMAGE);
        // With no pictures, the upload and the loading dialog are skipped and imageUrls keeps its
        // current value.
        if (paths.isEmpty()) {
            submitFeedback(content);
            return;
        }
        loadingDialog = new CustomProgressDialog.Builder(this).setTheme(com.zallalin.mitao.network.R.style.ProgressDialogStyle).build();
        loadingDialog.show();
        new ImageUploader().upload(paths, new FeedbackImageUploadListener(this, content));
    }

    final void submitFeedback(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", typeCode);
        map.put("content", content);
        map.put("images", imageUrls);
        PersonalApi.getInstance().queryPageJson(map, this, new FeedbackSubmitCallback(this));
    }

    /** A tap on the add button picks pictures; a tap on a picture's corner removes it. */
    @Override
    public void onItemClick(View v, int position) {
        // Negative positions are ignored.
        if (position < 0) {
            return;
        }
        if (ADD_IMAGE.equals(images.get(position))) {
            // A tap on the add button first asks for storage access, with request code 1.
            FeedbackStoragePermissions.requestStorage(this, 1);
        } else if (v.getId() == R.id.layoutitem_g_releasedele) {
            images.remove(position);
            // At eight pictures the marker is gone, and removing one brings it back: 8 paths
            // become 7 paths plus the button.
            if (!images.contains(ADD_IMAGE)) {
                images.add(ADD_IMAGE);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    final void openImagePicker(int feedbackType) {
        Intent intent = new Intent(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        // The limit is 180 * 1024 * 1024 bytes, 188,743,680, computed as a long.
        intent.putExtra("max_select_size", (long) 180 * 1024 * 1024);
        // images still counts the marker here, so with 3 pictures plus the button the picker
        // allows 9 - 4 = 5 more.
        intent.putExtra("max_select_count", 9 - images.size());
        startActivityForResult(intent, 200);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results go to FeedbackStoragePermissions whatever the request code.
        FeedbackStoragePermissions.onRequestPermissionsResult(this, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 200 with result code 19901026 and non-null data is taken; anything else
        // changes nothing.
        if (requestCode == 200 && resultCode == 19901026 && data != null) {
            List<Media> selected = data.getParcelableArrayListExtra("select_result");
            // The marker is taken off so new paths follow the old ones, then put back only below
            // eight: 5 pictures plus 3 picked gives 8 and no add button.
            images.remove(ADD_IMAGE);
            for (Media media : selected) {
                images.add(media.path);
            }
            if (images.size() < 8) {
                images.add(ADD_IMAGE);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getTrackName(android.content.Context context) {
        // The page's tracking name comes from the FeedbackPage string.
        return context.getString(R.string.FeedbackPage);
    }
}
