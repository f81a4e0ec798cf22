/*
 * Poster save listener for ShareUrlCallback. onCopy builds a GoodPicRecommendedDialog from the
 * bitmap, wires in the ShareDialog's save, share-status and permission listeners, stores the
 * dialog on the ShareDialog and shows it. onFiale shows a failure toast and onSuccess does
 * nothing.
 */
package com.brasanix.zimeihui.dialog;

import android.graphics.Bitmap;

import com.fensato.www.utils.poster.PosterGenerator;
import com.brasanix.tools.util.ToastUtils;

class ShareBitmapCallback implements PosterGenerator.OnSaveListener {

    final ShareUrlCallback owner;

    ShareBitmapCallback(ShareUrlCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String path) {
    }

    @Override
    public void onFiale() {
        ToastUtils.showToast("失败");
    }

    @Override
    public void onCopy(Bitmap bitmap) {
        // owner.owner is the ShareDialog behind the ShareUrlCallback. The new dialog replaces any
        // earlier goodPicRecommendedDialog reference held there.
        owner.owner.goodPicRecommendedDialog = new GoodPicRecommendedDialog(owner.owner.context).setBitmap(bitmap).setSaveListener(owner.owner.onSaveScreenListener).setShareStatusListener(owner.owner.onShareStatusListener).setPermissionListener(owner.owner.onIsChildPermissionsListener);
        owner.owner.goodPicRecommendedDialog.show();
    }
}
