/*
 * Answers SettingActivity's version check: with haveVersion 1 it opens a dialog with the version
 * and update notes, whose confirm button hands the package URL to an ACTION_VIEW intent; otherwise
 * a toast says the app is current.
 */
package com.brasanix.personal.activity;

import android.content.Intent;
import android.net.Uri;

import com.brasanix.mitao.network.net.RxCallback;
import com.brasanix.personal.entry.VersionUpdateData;
import com.brasanix.tools.util.ToastUtils;
import com.fensato.www.custom.JGDialogToast;

/**
 * The settings page's version check: with a newer version it offers the download, else it says
 * the app is up to date.
 */
class VersionCheckCallback extends RxCallback<VersionUpdateData> {
    final SettingActivity activity;

    VersionCheckCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VersionUpdateData data) {
        // A null answer, a null result, or any haveVersion other than 1 all count as up to date.
        if (data == null || data.getResult() == null || data.getResult().getHaveVersion() != 1) {
            ToastUtils.showToast("已是最新版本");
            return;
        }
        // Read once here so the button lambda captures a final local.
        final String url = data.getResult().getPackageAddressUrl();
        JGDialogToast.Builder builder = new JGDialogToast.Builder(activity);
        builder.setMessage("发现新版本" + data.getResult().getVersion() + "\n" + data.getResult().getUpdateContent());
        builder.setPositiveButton("立即更新", (dialog, which) -> {
            dialog.dismiss();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }
}
