package com.brasanix.camrea;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows what the camera or the album gave (the first picture of pathsList, or a video's
 * thumbnail) to be used or taken again. Using it returns RESULT_OK with pre_result: the picture
 * paths, or the video's path.
 */
public class BeautyPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_preview);
        final boolean video = "videoType".equals(getIntent().getStringExtra("comeType"));
        final ArrayList<String> paths = getIntent().getStringArrayListExtra("pathsList");
        String shown = video ? getIntent().getStringExtra("thumbnail") : paths.get(0);
        if (shown != null) {
            Glide.with(this).load(new File(shown)).into((ImageView) findViewById(R.id.preview));
        }
        findViewById(R.id.retake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                if (video) {
                    result.putExtra("pre_result", getIntent().getStringExtra("videoPath"));
                } else {
                    result.putStringArrayListExtra("pre_result", paths);
                }
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }
}
