package com.brasanix.zimeihui.activity.shop;

import com.brasanix.zimeihui.adapter.shop.ShowImageAdapter;

/** A tap on a previewed picture closes the preview and shows the form again. */
class ImagePreviewListener implements ShowImageAdapter.ImageClickListener {
    final ApplyRefundActivity activity;

    ImagePreviewListener(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick(int position) {
        activity.showFormView();
    }
}
