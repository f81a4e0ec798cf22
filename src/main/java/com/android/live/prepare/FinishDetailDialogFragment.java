/*
 * Builds the dialog shown when a live show ends, filling it from fragment arguments and picking
 * one of two layouts by the "isp" flag. It shows a blurred cover background, the member count, the
 * host's name and avatar, and an optional time row. When both "isp" and "isRecording" are set, a
 * playback button asks the server for the show's detail by liveId through Retrofit and RxJava. If
 * that detail has a playback address, the button routes to the playback page through ARouter.
 * Every cancel button dismisses the dialog and finishes the host activity.
 */
package com.android.live.prepare;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.live.R;
import com.android.live.bean.LiveBean;
import com.android.live.bean.LiveDetailBean;
import com.android.live.comment.utils.TCUtils;
import com.android.live.http.BaseApiService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.miteria.common.http.RetrofitManager;
import com.miteria.common.rx.BaseSubscriber;
import com.miteria.common.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.zallalin.mitao.network.net.http.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class FinishDetailDialogFragment extends DialogFragment {
    /**
     * Holds the "liveId" argument read in onCreateDialog; 0 means no id was passed, and the
     * playback button then does nothing.
     */
    int liveId = 0;
    /**
     * True while a detail request is running; the playback button sets it and both onNext and
     * onError clear it, so only one request runs at a time.
     */
    boolean isClick;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog mDetailDialog = new Dialog(getActivity(), R.style.errorDialog);
        // The fragment must be created with an arguments bundle, or this call throws.
        boolean isP = getArguments().getBoolean("isp");
        if (isP) {
            mDetailDialog.setContentView(R.layout.dialog_p_publish_detail);
        } else {
            mDetailDialog.setContentView(R.layout.dialog_v_publish_detail);
        }
        // Back presses and taps outside cannot close the dialog, so the buttons are the only way
        // to leave it.
        mDetailDialog.setCancelable(false);
        TextView tvCancel = (TextView) mDetailDialog.findViewById(R.id.btn_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.INSTANCE.trackDialogView(view);
                mDetailDialog.dismiss();
                // Finishing the host activity means closing the dialog also leaves the screen
                // behind it.
                getActivity().finish();
            }
        });
        if (isP) {
            TextView btnTranscribe = (TextView) mDetailDialog.findViewById(R.id.btn_transcribe);
            LinearLayout llTranscribe = (LinearLayout) mDetailDialog.findViewById(R.id.llTranscribe);
            TextView tvCancel2 = (TextView) mDetailDialog.findViewById(R.id.btn_cancel2);

            // The playback row replaces the single cancel button only on the isp layout and only
            // for recorded shows; otherwise the playback and second cancel buttons get no
            // listeners.
            if (getArguments().getBoolean("isRecording")) {
                llTranscribe.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                btnTranscribe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // liveId is assigned further down in onCreateDialog, before any click can
                        // happen, so this check sees the argument value; isClick blocks double
                        // taps while a request runs.
                        if (liveId != 0 && !isClick) {
                            isClick = true;
                            loadLiveDetail();
                        }
                    }
                });
                tvCancel2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Tracker.INSTANCE.trackDialogView(view);
                        mDetailDialog.dismiss();
                        getActivity().finish();
                    }
                });
            }

        }

        TextView tvDetailTime = (TextView) mDetailDialog.findViewById(R.id.tv_time);
        TextView tvPublishTips = (TextView) mDetailDialog.findViewById(R.id.tvPublishTips);
        tvPublishTips.setText("直播结束");
        TextView tvDetailWatchCount = (TextView) mDetailDialog.findViewById(R.id.tv_members);
        ImageView ivUserAvatar = (ImageView) mDetailDialog.findViewById(R.id.ivUserAvatar);
        TextView tvUserName = (TextView) mDetailDialog.findViewById(R.id.tvUserName);
        LinearLayout llTime = (LinearLayout) mDetailDialog.findViewById(R.id.llTime);
        liveId = getArguments().getInt("liveId", 0);

        // A missing "time" argument hides the whole time row instead of showing empty text.
        if (getArguments().getString("time") == null) {
            llTime.setVisibility(View.GONE);
        } else {
            llTime.setVisibility(View.VISIBLE);
            tvDetailTime.setText(getArguments().getString("time"));
        }
        ImageView ivFinshBg = (ImageView) mDetailDialog.findViewById(R.id.ivFinshBg);
        // Radius 14 and sampling 3 in the library's constructor order: the cover is scaled down by
        // a factor of 3 and then blurred to fill the background.
        BlurTransformation blurTransformation = new BlurTransformation(14, 3);
        RequestBuilder requestBuilder = Glide
                .with(getActivity()).load(getArguments().getString("coverImgUrl"));
        requestBuilder.transform(new Transformation[]{blurTransformation});
        requestBuilder.into(ivFinshBg);
        String totalMemberCount = getArguments().getString("totalMemberCount");
        // Null and empty counts both map to empty text.
        tvDetailWatchCount.setText(TextUtils.isEmpty(totalMemberCount) ? "" : totalMemberCount);
        tvUserName.setText(getArguments().getString("userName"));
        TCUtils.showPicWithUrl(getActivity(), ivUserAvatar, getArguments().getString("userAvatar"), R.drawable.icon_default_head);

        return mDetailDialog;
    }

    /**
     * 获取直播地址
     */
    private void loadLiveDetail() {
        // The request carries only the live id, under the key "id".
        Map<String, Object> map = new HashMap();
        map.put("id", liveId);
        BaseSubscriber<LiveDetailBean> subscriber = new BaseSubscriber<LiveDetailBean>() {
            @Override
            public void onNext(LiveDetailBean liveDetailBean) {
                super.onNext(liveDetailBean);
                LiveBean mLiveBean = liveDetailBean.getResult();
                // An empty playback address means the replay is not ready yet, so the user gets a
                // toast and can tap again, because isClick is reset below.
                if(mLiveBean.getPlaybackAddress().isEmpty()){
                    ToastUtils.show("回放视频还在录制中，请稍等片刻。。。");
                }else {
                    // Sends the playback address, cover, ids, hot value and start and end times to
                    // the playback page; the avatar comes from this fragment's arguments, not from
                    // the response.
                    ARouter.getInstance().build("/live/v/lvideo2")
                            .withString("path", mLiveBean.getPlaybackAddress())
                            .withString("img", mLiveBean.getCoverImgUrl())
                            .withInt("liveId", mLiveBean.getId())
                            .withString("appUserid", mLiveBean.getAppUserid())
                            .withString("headImg",getArguments().getString("userAvatar"))
                            .withString("hot",mLiveBean.getLiveshowHot())
                            .withString("startTime",mLiveBean.getBeginTime())
                            .withString("endTime",mLiveBean.getEndTime())
                            .navigation(getActivity());
                }
                // Reset after either branch so the button responds again.
                isClick = false;
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.show("网络异常");
                LogUtils.verboseWithTag("DaLongLive", "直播开启失败");
                // Reset on failure too; without it the playback button would stay locked for the
                // dialog's lifetime.
                isClick = false;
            }
        };
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // toast and the navigation touch the UI.
        RetrofitManager.Companion.getInstance(4).create(
                BaseApiService.class).getLiveShowInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
