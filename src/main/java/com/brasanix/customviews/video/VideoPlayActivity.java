/*
 * A full-screen screen for one video. The intent's list supplies the address to play and, if
 * present, a cover picture. A single-page ScaleViewPager holds the player so the page can be
 * dragged down to close, and the global player library is pointed at the Ijk media backend before
 * playback is set up. Save and mobile-data prompts share one dialog helper, and download progress
 * reaches the screen through a Handler that is cleared on destroy.
 */
package com.brasanix.customviews.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brasanix.customviews.R;
import com.brasanix.customviews.dialog.TDialog;
import com.brasanix.customviews.dialog.base.BindViewHolder;
import com.brasanix.customviews.dialog.listener.DialogViewBinder;
import com.brasanix.customviews.utils.FileDownloader;

import java.io.File;
import java.util.ArrayList;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;

/**
 * Plays one video full screen: the list it is started with holds the video's address and then
 * its cover. The page can be pulled down to close it, the save button downloads the video into
 * the gallery, and on mobile data the user is asked before it plays.
 */
public class VideoPlayActivity extends AppCompatActivity {

    static final String URLS = "urls";
    static final String IS_ARTICLE = "is_article";

    /**
     * The player, cover and loading views all come from the single page inflated in onCreate, not
     * from the activity's own layout.
     */
    VideoPlayer player;
    ImageView thumbImageView;
    View loadingBar;
    boolean isArticle;
    String currentUrl;
    /**
     * Holds whichever prompt was shown last; each showPrompt call replaces it.
     */
    TDialog promptDialog;
    TDialog downloadDialog;
    /**
     * Stays null until the download dialog binds its layout.
     */
    TextView progressText;
    Handler handler;

    public static void start(Activity activity, ArrayList<String> urls, int position, View clickView) {
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        intent.putStringArrayListExtra(URLS, urls);
        // Without a clicked view the screen opens normally; with one, it scales up from that
        // view's bounds. This form never sets the article flag, so it reads as false.
        if (clickView == null) {
            activity.startActivity(intent);
        } else {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(clickView, 0, 0, clickView.getWidth(), clickView.getHeight());
            ActivityCompat.startActivity(activity, intent, options.toBundle());
        }
    }

    public static void start(Activity activity, ArrayList<String> urls, int position, boolean isArticle) {
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        intent.putStringArrayListExtra(URLS, urls);
        intent.putExtra(IS_ARTICLE, isArticle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        // The list must be present and non-empty, since its first entry is read without a check; a
        // second entry, if any, is the cover.
        ArrayList<String> urls = getIntent().getStringArrayListExtra(URLS);
        isArticle = getIntent().getBooleanExtra(IS_ARTICLE, false);
        currentUrl = urls.get(0);
        handler = new VideoDownloadHandler(this);

        // The page is inflated once, and the adapter's only page adds and removes this same view.
        final View page = getLayoutInflater().inflate(R.layout.video_play_page, null);
        player = page.findViewById(R.id.gpVideo);
        thumbImageView = page.findViewById(R.id.thumb);
        loadingBar = page.findViewById(R.id.loading);
        if (urls.size() > 1) {
            Glide.with(this).load(urls.get(1)).into(thumbImageView);
        }
        ScaleViewPager pager = findViewById(R.id.viewPager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The pager has to know this page, because dragView moves and scales it directly.
        pager.setCurrentShowView(page);
        pager.setAnimCloseListener(new VideoActivityCloseListener(this));
        findViewById(R.id.ivBack).setOnClickListener(new VideoBackClickListener(this));
        findViewById(R.id.ivDown).setOnClickListener(new VideoOptionClickListener(this));

        // The media interface is set globally, before setUp, so the player set up next plays
        // through this backend.
        JZVideoPlayer.setMediaInterface(new IjkVideoPlayer());
        player.setOnPlayStateListener(new VideoPlayerStateListener(this));
        player.setUp(currentUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
        // On Wi-Fi the video starts at once; otherwise it waits for the user to answer the
        // mobile-data prompt.
        if (JZUtils.isWifiConnected(this)) {
            player.startVideo();
        } else {
            showPrompt(getString(R.string.views_video_mobile_data), new DialogViewBinder() {
                @Override
                public void bindView(BindViewHolder holder) {
                    holder.getView(R.id.btnOk).setOnClickListener(new DialogRefreshClickListener(VideoPlayActivity.this, true, promptDialog));
                    holder.getView(R.id.btnClear).setOnClickListener(new DialogDismissClickListener(VideoPlayActivity.this, promptDialog));
                }
            });
        }
    }

    /** Asks whether to save the video at url, and downloads it if so. */
    void showPopMenu(Activity activity, final String url) {
        showPrompt(getString(R.string.views_video_save), new DialogViewBinder() {
            @Override
            public void bindView(BindViewHolder holder) {
                holder.getView(R.id.btnOk).setOnClickListener(new VideoDialogConfirmClickListener(VideoPlayActivity.this, true, url));
                holder.getView(R.id.btnClear).setOnClickListener(new VideoDialogDismissListener(VideoPlayActivity.this));
            }
        });
    }

    /**
     * Puts the text in the shared layout, then lets the caller wire its two buttons. A tap outside
     * does not dismiss it, so the user has to pick a button.
     */
    private void showPrompt(final String text, final DialogViewBinder buttons) {
        promptDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_content)
                .setOnBindViewListener(new DialogViewBinder() {
                    @Override
                    public void bindView(BindViewHolder holder) {
                        holder.setText(R.id.tvContent, text);
                        buttons.bindView(holder);
                    }
                })
                .setCancelableOutside(false)
                .create()
                .show();
    }

    void downloadVideo(String url) {
        // The handler is told before the download begins, so it can act on the start.
        handler.sendEmptyMessage(111);
        File folder = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // Saves into the app's movies folder, or the cache folder when that folder is unavailable
        // (null). The millisecond timestamp gives each download its own name.
        File target = new File(folder != null ? folder : getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
        FileDownloader.download(url, target, new VideoDownloadCallback(this));
    }

    void showDownloadDialog() {
        downloadDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_download_status)
                .setOnBindViewListener(new DialogViewBinder() {
                    @Override
                    public void bindView(BindViewHolder holder) {
                        progressText = holder.getView(R.id.percent);
                    }
                })
                .setCancelableOutside(false)
                .create()
                .show();
    }

    @Override
    public void onBackPressed() {
        // The player library gets the first chance to handle Back and consumes it when it does
        // something with it.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler messages are dropped so none reaches the activity after it is destroyed,
        // and every player is released.
        handler.removeCallbacksAndMessages(null);
        JZVideoPlayer.releaseAllVideos();
    }
}
