/*
 * Builds the statistics dialog shown when a live show ends, filling it from fragment arguments. It
 * shows a blurred cover, the host's avatar and name, and, when a "stopBean" is passed, the show's
 * counts, order totals and formatted duration. A details row opens LiveStopDetailActivity with the
 * live id and the cover URL. The back icon and the cancel buttons finish the host activity. When
 * "isRecording" is set, a playback button loads the show's detail by id and routes to playback
 * through ARouter, and isClick blocks repeat requests until a response or error arrives.
 */
package com.android.live.prepare;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.live.R;
import com.android.live.bean.LiveBean;
import com.android.live.bean.LiveDetailBean;
import com.android.live.bean.StopLiveBean;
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

public class FinishStatisticsDialogFragment extends DialogFragment {
    /**
     * Holds the "liveId" argument; 0 means no id was passed, and the playback button then ignores
     * clicks.
     */
    int liveId = 0;
    /**
     * True while a detail request is running; it is cleared in both onNext and onError so the
     * playback button works again afterwards.
     */
    boolean isClick;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog mDetailDialog = new Dialog(getActivity(), R.style.errorDialog);
        // One layout holds both the statistics fields and the playback row; setCancelable(false)
        // below leaves the buttons as the only way out.
        mDetailDialog.setContentView(R.layout.dialog_p_publish_detail2);
        mDetailDialog.setCancelable(false);
        TextView tvPublishTips = (TextView) mDetailDialog.findViewById(R.id.tvPublishTips);
        ImageView ivUserAvatar = (ImageView) mDetailDialog.findViewById(R.id.ivUserAvatar);
        TextView tvUserName = (TextView) mDetailDialog.findViewById(R.id.tvUserName);
        TextView tvDetailTime = (TextView) mDetailDialog.findViewById(R.id.tv_time);
        TextView tvHot = (TextView) mDetailDialog.findViewById(R.id.tv_hot);
        TextView tvMoods = (TextView) mDetailDialog.findViewById(R.id.tvMoods);
        TextView tvVolamount = (TextView) mDetailDialog.findViewById(R.id.tvVolamount);
        TextView tvPrice = (TextView) mDetailDialog.findViewById(R.id.tvPrice);
        TextView tvMember = (TextView) mDetailDialog.findViewById(R.id.tvMember);
        LinearLayout llGoDetail = (LinearLayout) mDetailDialog.findViewById(R.id.llGoDetail);
        TextView tvCancel = (TextView) mDetailDialog.findViewById(R.id.btn_cancel);
        LinearLayout llTranscribe = (LinearLayout) mDetailDialog.findViewById(R.id.llTranscribe);
        TextView tvCancel2 = (TextView) mDetailDialog.findViewById(R.id.btn_cancel2);
        TextView btnTranscribe = (TextView) mDetailDialog.findViewById(R.id.btn_transcribe);
        mDetailDialog.findViewById(R.id.llTime);
        ImageView ivFinshBg = (ImageView) mDetailDialog.findViewById(R.id.ivFinshBg);
        ImageView ivBack = (ImageView) mDetailDialog.findViewById(R.id.ivBack);
        // Unlike the cancel buttons, this neither records a tracker event nor dismisses the
        // dialog; it only finishes the activity.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tvPublishTips.setText("直播结束");
        BlurTransformation blurTransformation = new BlurTransformation(14, 3);
        RequestBuilder requestBuilder = Glide
                .with(getActivity()).load(getArguments().getString("coverImgUrl"));
        requestBuilder.transform(new Transformation[]{blurTransformation});
        requestBuilder.into(ivFinshBg);
        TCUtils.showPicWithUrl(getActivity(), ivUserAvatar, getArguments().getString("userAvatar"), R.drawable.icon_default_head);
        tvUserName.setText(getArguments().getString("userName"));
        // stopBean is optional; when it is absent, the statistics views keep whatever text the
        // layout gives them.
        StopLiveBean liveBean = (StopLiveBean) getArguments().getSerializable("stopBean");
        if (liveBean != null) {
            tvHot.setText(liveBean.getResult().getWatchTimes());
            tvMoods.setText(liveBean.getResult().getLiveshowThumbsUp());
            tvVolamount.setText(liveBean.getResult().getOrderNum());
            tvPrice.setText(liveBean.getResult().getOrderTotalAmount());
            tvMember.setText(liveBean.getResult().getLiveshowRealNum());
            // The duration is divided by 1000L, so it is read as milliseconds and passed to
            // formattedTime as whole seconds; for example, 3,725,000 ms becomes 3725.
            tvDetailTime.setText(TCUtils.formattedTime(liveBean.getResult().getLiveDuration() / 1000L));
        }
        // Read before any click can happen, so the details row and the playback button both see
        // the argument value.
        liveId = getArguments().getInt("liveId", 0);
        llGoDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LiveStopDetailActivity.class);
                // The id is sent as a string, so 0 becomes "0", and the receiving activity has to
                // read it with getStringExtra.
                intent.putExtra("liveId", liveId + "");
                intent.putExtra("bg", getArguments().getString("coverImgUrl"));
                startActivity(intent);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.INSTANCE.trackDialogView(view);
                mDetailDialog.dismiss();
                getActivity().finish();
            }
        });
        // Without isRecording, the playback row keeps its layout visibility and only btn_cancel
        // has a listener.
        if (getArguments().getBoolean("isRecording")) {
            llTranscribe.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            btnTranscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both guards must pass: a real id, and no request already running.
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
                // An empty playback address means the replay is not ready yet; the toast tells the
                // user, and tapping again is allowed because isClick is reset below.
                if (mLiveBean.getPlaybackAddress().isEmpty()) {
                    ToastUtils.show("回放视频还在录制中，请稍等片刻。。。");
                } else {
                    // The playback page gets the response's address, cover, ids, hot value and
                    // start and end times, plus the avatar from this fragment's arguments.
                    ARouter.getInstance().build("/live/v/lvideo2")
                            .withString("path", mLiveBean.getPlaybackAddress())
                            .withString("img", mLiveBean.getCoverImgUrl())
                            .withInt("liveId", mLiveBean.getId())
                            .withString("appUserid", mLiveBean.getAppUserid())
                            .withString("headImg", getArguments().getString("userAvatar"))
                            .withString("hot", mLiveBean.getLiveshowHot())
                            .withString("startTime", mLiveBean.getBeginTime())
                            .withString("endTime", mLiveBean.getEndTime())
                            .navigation(getActivity());
                }
                // Reset after either branch so a later tap can retry.
                isClick = false;

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.show("网络异常");
                LogUtils.verboseWithTag("DaLongLive", "直播开启失败");
                // Reset on failure too; without it the playback button would stay locked.
                isClick = false;
            }
        };
        // The work runs on the io scheduler and the callbacks run on the main thread, where the
        // toast and the navigation touch the UI.
        RetrofitManager.Companion.getInstance(4).create(
                BaseApiService.class).getLiveShowInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
