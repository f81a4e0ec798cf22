/*
 * Binds each Media in the grid to its cell: Glide loads the picture from its path, the tick badge
 * comes from the item's place in the selected list, and the video mark comes from its media type.
 * The selected list is the picker's own list, so after the picker changes it, it must notify the
 * adapter to redraw.
 */
package com.brasanix.album;

import android.provider.MediaStore;
import android.widget.ImageView;

import com.brasanix.album.entity.Media;
import com.brasanix.camrea.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.List;

/**
 * The album's grid: each picture or video, marked with its place in the pick (1, 2, ...) once
 * ticked, videos marked as such.
 */
class MediaAdapter extends BaseQuickAdapter<Media, BaseViewHolder> {

    private final List<Media> selected;

    MediaAdapter(List<Media> data, List<Media> selected) {
        super(R.layout.item_picker_media, data);
        this.selected = selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, Media item) {
        Glide.with(mContext).load(new File(item.path)).into((ImageView) helper.getView(R.id.media_image));
        // Media does not override equals, so indexOf finds the very object that was ticked. A
        // result of -1 means unticked; otherwise the badge shows index + 1, so the first pick
        // reads 1.
        int index = selected.indexOf(item);
        helper.setText(R.id.check, index < 0 ? "" : String.valueOf(index + 1));
        helper.setBackgroundRes(R.id.check, index < 0 ? R.drawable.views_check_n : R.drawable.views_check_s);
        helper.setVisible(R.id.video_mark, item.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
    }
}
