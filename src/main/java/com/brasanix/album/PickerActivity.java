/*
 * Queries the MediaStore once in onCreate and keeps the results in the adapter, while the ticked
 * pictures stay in selected, which the adapter reads to draw its badges. Taps go to onMediaClick.
 * A video ends the pick at once. A picture is toggled in selected, limited by maxCount, and then
 * its cell and the done label are refreshed. done hands the pick either to the Handler of a
 * waiting SelectPicUtils or to setResult, and then finishes the screen in both cases.
 */
package com.brasanix.album;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brasanix.album.entity.Media;
import com.brasanix.album.utils.SelectPicUtils;
import com.brasanix.camrea.R;
import com.brasanix.tools.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * The album: lists the phone's pictures (select_mode 100), pictures and videos (101) or videos
 * (102), newest first, leaving out files above max_select_size and, unless is_select_gif, GIFs.
 * Up to max_select_count pictures are ticked and handed back with the done button; a tapped video
 * is handed back at once. What is picked goes to the page's SelectPicUtils when one is waiting,
 * else back to the caller as result 19901026 (the Media list under select_result) or 19901027
 * (the video's path under video_path).
 */
public class PickerActivity extends AppCompatActivity {

    public static final int RESULT_PICTURES = 19901026;
    public static final int RESULT_VIDEO = 19901027;

    private final ArrayList<Media> selected = new ArrayList<>();
    private MediaAdapter adapter;
    private TextView doneView;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        // Missing extras fall back to pictures only, no size limit, a single pick and GIFs
        // allowed.
        int mode = getIntent().getIntExtra("select_mode", 100);
        long maxSize = getIntent().getLongExtra("max_select_size", Long.MAX_VALUE);
        maxCount = getIntent().getIntExtra("max_select_count", 1);
        boolean gif = getIntent().getBooleanExtra("is_select_gif", true);

        doneView = findViewById(R.id.done);
        // The adapter shares this same selected list, so any change made here shows in the grid
        // after a notify call.
        adapter = new MediaAdapter(loadMedia(mode, maxSize, gif), selected);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                onMediaClick(adapter.getItem(position), position);
            }
        });
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) {
                    // A copy is handed on, so later changes to selected never reach the receiver.
                    // Nothing happens while no picture is ticked.
                    done(SelectPicUtils.SELECT_PIC, new ArrayList<>(selected));
                }
            }
        });
        updateDone();
    }

    /** The media the mode shows, newest first. */
    private ArrayList<Media> loadMedia(int mode, long maxSize, boolean gif) {
        ArrayList<Media> medias = new ArrayList<>();
        String image = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        String video = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        // Mode 102 shows videos, 101 shows both, and any other value shows pictures. The OR is
        // wrapped in parentheses so the size test added below applies to either type; for example,
        // mode 101 with maxSize 5000 queries (image OR video) AND SIZE<=5000.
        String selection = mode == 102 ? video : mode == 101 ? "(" + image + " OR " + video + ")" : image;
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] columns = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns._ID, MediaStore.Video.Media.DURATION};
        // The size limit is passed as a bound argument, so with the default Long.MAX_VALUE no file
        // is left out for size. Sorting by DATE_ADDED DESC puts the newest files first.
        Cursor cursor = getContentResolver().query(uri, columns, selection + " AND " + MediaStore.Files.FileColumns.SIZE + "<=?",
                new String[]{String.valueOf(maxSize)}, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return medias;
        }
        while (cursor.moveToNext()) {
            // Columns are read by their position in columns: 0 path, 1 name, 2 date added, 3 type,
            // 4 size, 5 id, 6 duration.
            String path = cursor.getString(0);
            // The GIF check only looks at the path's ending with case ignored, so a.GIF is also
            // left out when gif is false.
            if (!gif && path.toLowerCase().endsWith(".gif")) {
                continue;
            }
            // A path with no parent directory gives an empty parentDir.
            File parent = new File(path).getParentFile();
            medias.add(new Media(path, cursor.getString(1), cursor.getLong(2), cursor.getInt(3),
                    cursor.getLong(4), cursor.getInt(5), parent == null ? "" : parent.getName(), cursor.getLong(6)));
        }
        cursor.close();
        return medias;
    }

    private void onMediaClick(Media media, int position) {
        // A video ignores maxCount and any ticked pictures, and is handed on alone at once.
        if (media.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
            done(SelectPicUtils.SELECT_VIDEO, media.path);
            return;
        }
        if (selected.contains(media)) {
            // Unticking a picture shifts the badge number of every later pick, so the whole grid
            // is redrawn rather than just this cell.
            selected.remove(media);
            adapter.notifyDataSetChanged();
        } else if (selected.size() < maxCount) {
            selected.add(media);
        } else {
            // At the limit the tap only shows a toast; selected, the cell and the label stay as
            // they were.
            ToastUtils.showToast(getString(R.string.views_picker_max, maxCount));
            return;
        }
        adapter.notifyItemChanged(position);
        updateDone();
    }

    private void updateDone() {
        // The label gets the ticked count and the limit, for example 2 and 9.
        doneView.setText(getString(R.string.views_picker_done, selected.size(), maxCount));
    }

    /** Hands the pick to the waiting SelectPicUtils, or back to the caller, and closes. */
    private void done(int what, Object picked) {
        SelectPicUtils selectPicUtils = SelectPicUtils.getSamePageInstance(null);
        // When a SelectPicUtils with a Handler is found, the pick is sent as a Message whose what
        // is SELECT_PIC or SELECT_VIDEO and whose obj is the list or the path, and no result is
        // set.
        Handler handler = selectPicUtils == null ? null : selectPicUtils.getHandler();
        if (handler != null) {
            Message message = handler.obtainMessage(what, picked);
            handler.sendMessage(message);
        } else if (what == SelectPicUtils.SELECT_VIDEO) {
            // This cast holds because SELECT_VIDEO is only sent together with a path String.
            setResult(RESULT_VIDEO, new Intent().putExtra("video_path", (String) picked));
        } else {
            // Here picked is the ArrayList copy made by the done button. Media is Parcelable, so
            // the list fits a Parcelable list extra.
            setResult(RESULT_PICTURES, new Intent().putParcelableArrayListExtra("select_result", (ArrayList<Media>) picked));
        }
        finish();
    }
}
