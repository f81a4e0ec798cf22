/*
 * Recycler adapter that shows one filter preview bitmap per row, with a caption and a selection
 * ring. Row 0 always gets the fixed normal caption, and every other row takes its caption from
 * nameList at the same position. This means nameList must be set, and hold an entry for every
 * non-zero position, before those rows bind. setSelectId moves the pink border to one row and
 * redraws the whole list.
 */
package com.brasanix.camrea;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasanix.customviews.CircleImageView;
import com.brasanix.gpuimage.GPUImageRenderer;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

    GPUImageRenderer gpuImageRenderer;
    private ArrayList<String> nameList;
    private String imagePath;
    /**
     * Position of the highlighted row; it is 0, the normal row, until setSelectId changes it.
     */
    private int selectId = 0;


    public FilterAdapter(@Nullable List<Bitmap> data) {
        super(R.layout.adapter_select_filter,data);
        // Field initializers leave gpuImageRenderer null when this check runs, so each adapter
        // always creates its own renderer.
        if (gpuImageRenderer ==null){
            gpuImageRenderer = new GPUImageRenderer();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Bitmap item) {

        CircleImageView ivFilter =  helper.getView(R.id.iv_filter);
        TextView tvFilter = helper.getView(R.id.tv_filter);
        ivFilter.setImageBitmap(item);
        if (helper.getAdapterPosition()==0){
            tvFilter.setText("正常");
        }else {
            // Index 0 of nameList is never read here. Three bitmaps, for example, need a nameList
            // of size at least 3 so that positions 1 and 2 exist.
            tvFilter.setText(nameList.get(helper.getAdapterPosition()));
        }
        // Unselected rows get a transparent border colour rather than keeping the old one, so a
        // recycled row never keeps an earlier highlight.
        if (selectId==helper.getAdapterPosition()){
            ivFilter.setBorderColor(mContext.getResources().getColor(R.color.main_pink_color));
        }else {
            ivFilter.setBorderColor(mContext.getResources().getColor(R.color.color_00000000));
        }
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public ArrayList<String> getNameList() {
        return nameList;
    }

    public void setNameList(ArrayList<String> nameList) {
        this.nameList = nameList;
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }
}
