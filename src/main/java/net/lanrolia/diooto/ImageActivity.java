/*
 * Reads the static config that Diooto.start() leaves behind, and closes at once if none is set.
 * Each page is an ImageFragment that a FragmentStatePagerAdapter builds from the url list. The
 * static indicator holds a callback on this activity's index text; it is set in onCreate and
 * cleared in onDestroy.
 */
package net.lanrolia.diooto;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import net.lanrolia.diooto.config.DiootoConfig;

/**
 * The image viewer: the pictures Diooto was given, one a page, starting at its position, with a
 * "2/5" page indicator that fades while a page is pulled down.
 */
public class ImageActivity extends AppCompatActivity {

    static Indicator indicator;
    static Progress progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DiootoConfig config = Diooto.config;
        // Diooto.config is static, so it stays null until start() has set it; in that case the
        // activity closes without ever showing a screen.
        if (config == null) {
            finish();
            return;
        }
        if (config.immersive) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_images);
        final TextView indexView = findViewById(R.id.tvIndex);
        // The index shows only when indicatorVisibility is VISIBLE and there are at least two
        // pictures. Any other value, INVISIBLE included, hides it as GONE.
        indexView.setVisibility(config.indicatorVisibility == View.VISIBLE && config.urls.size() > 1 ? View.VISIBLE : View.GONE);
        indicator = new Indicator() {
            @Override
            public void move(float moveX, float moveY) {
                // Any movement hides the index completely instead of fading it.
                indexView.setAlpha(0f);
            }

            @Override
            public void fingerRelease(boolean isToMax, boolean isToMin) {
                // The index returns only when the page goes back; after a close it stays hidden.
                indexView.setAlpha(isToMax ? 1f : 0f);
            }
        };
        ViewPager pager = findViewById(R.id.viewPager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ImageFragment.newInstance(config.urls.get(position), position, config.type);
            }

            @Override
            public int getCount() {
                return config.urls.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the second of five pages is shown with 2 and 5.
                indexView.setText(getString(R.string.views_image_index, position + 1, config.urls.size()));
            }
        });
        // Subtracts the header views so the position counts pictures only, then clamps the result
        // into range. With position 3, headerSize 1 and 5 urls, the viewer opens page 2. A
        // negative result becomes 0, and a position past the end becomes 4. An empty list gives
        // min(..., -1), which max then lifts to 0.
        int first = Math.max(0, Math.min(config.position - config.headerSize, config.urls.size() - 1));
        pager.setCurrentItem(first);
        // Set directly here because setCurrentItem reports no selection for a page that is already
        // current, such as page 0.
        indexView.setText(getString(R.string.views_image_index, first + 1, config.urls.size()));
    }

    /** Closes the viewer. */
    public void exit() {
        finish();
        // Called right after finish, so the close plays no enter animation and fades this activity
        // out.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the callback that holds this activity's views, so the static field no longer
        // refers to them.
        indicator = null;
    }

    /** Follows a page while it is pulled and let go. */
    interface Indicator {
        void move(float moveX, float moveY);

        void fingerRelease(boolean isToMax, boolean isToMin);
    }

    /** Shows a video page's loading progress. */
    interface Progress {
        void onStart(int position);

        View getProgressView(int position);
    }
}
