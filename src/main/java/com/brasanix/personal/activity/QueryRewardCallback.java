/*
 * Fills the eight prize slots of LuckyDrawActivity from a reward query and shows the remaining
 * draw count. Result entry i goes to the i-th text and image pair, tvOne/ivOne through
 * tvEight/ivEight. Each image URL is passed through ImageUrlUtils.resize to a 53 dp square before
 * Glide loads it into the slot.
 */
package com.brasanix.personal.activity;

import com.bumptech.glide.Glide;
import com.brasanix.personal.api.ApiCallback;
import com.brasanix.personal.entry.QueryRewardData;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageUrlUtils;

class QueryRewardCallback extends ApiCallback<QueryRewardData>{
    final LuckyDrawActivity activity;
    QueryRewardCallback(LuckyDrawActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(QueryRewardData data) {
        // rewardList is assigned before the loop, so it holds the reply's list even when it has
        // more or fewer than eight entries.
        activity.rewardList=data.getResult();
        // Entries past index 7 match no case and are skipped. With fewer than eight entries, e.g.
        // five, slots six to eight keep whatever they showed before.
        for (int i = 0; i < data.getResult().size(); i++) {
            switch (i) {
                case 0: {
                    // Each case repeats the same steps for one slot; the switch only decides which
                    // text and image views receive entry i.
                    activity.tvOne.setText(data.getResult().get(i).getReward());
                    // The 53 dp target is converted to pixels for the current screen density, e.g.
                    // 159 px at a density of 3.0, and is used for both width and height.
                    Glide.with(activity.getBaseContext()).load(ImageUrlUtils.resize(data.getResult().get(i).getImgUrl(),
                            DensityUtils.dpToPx(activity.getBaseContext(), 53.0F), DensityUtils.dpToPx(activity.getBaseContext(), 53.0F))).into(activity.ivOne);
                    break;
                }
                case 1: {
                    activity.tvTwo.setText(data.getResult().get(i).getReward());
                    Glide.with(activity.getBaseContext()).load(ImageUrlUtils.resize(data.getResult().get(i).getImgUrl(),
                            DensityUtils.dpToPx(activity.getBaseContext(), 53.0F), DensityUtils.dpToPx(activity.getBaseContext(), 53.0F))).into(activity.ivTwo);
                    break;
                }
                case 2: {
                    activity.tvThree.setText(data.getResult().get(i).getReward());
                    Glide.with(activity.getBaseContext()).load(ImageUrlUtils.resize(data.getResult().get(i).getImgUrl(),
                            DensityUtils.dpToPx(activity.getBaseContext(), 53.0F), DensityUtils.dpToPx(activity.getBaseContext(), 53.0F))).into(activity.ivThree);
                    break;
                }
                case 3: {
                    activity.tvFour.setText(data.getResult().get(i).getReward());
                    Glide.with(activity.getBaseContext()).load(ImageUrlUtils.resize(data.getResult().get(i).getImgUrl(),
                            DensityUtils.dpToPx(activity.getBaseContext(), 53.0F), DensityUtils.dpToPx(activity.getBaseContext(), 53.0F))).into(activity.ivFour);
                    break;
                }
                case 4: {
                    activity.tvFive.setText(data.getResult().get(i).getReward());
                    Glide.with(activity.getBaseContext()).load(ImageUrlUtils.resize(data.getResult().get(i).getImgUrl(),
                            DensityUtils.dpToPx(activity.getBaseContext(), 53.0F), DensityUtils.dpToPx(activity.getBaseContext(), 53.0F))).into(activity.ivFive);
                    break;
                }
                case 5: {
                    activity.tvSix.setText(data.getResult().get(i).getReward());
                    Glide.with(activity.getBaseContext()).load(ImageUrlUtils.resize(data.getResult().get(i).getImgUrl(),
                            DensityUtils.dpToPx(activity.getBaseContext(), 53.0F), DensityUtils.dpToPx(activity.getBaseContext(), 53.0F))).into(activity.ivSix);
                    break;
                }
                case 6: {
                    activity.tvSeven.setText(data.getResult().get(i).getReward());
                    Glide.with(activity.getBaseContext()).load(ImageUrlUtils.resize(data.getResult().get(i).getImgUrl(),
                            DensityUtils.dpToPx(activity.getBaseContext(), 53.0F), DensityUtils.dpToPx(activity.getBaseContext(), 53.0F))).into(activity.ivSeven);
                    break;
                }
                case 7: {
                    activity.tvEight.setText(data.getResult().get(i).getReward());
                    Glide.with(activity.getBaseContext()).load(ImageUrlUtils.resize(data.getResult().get(i).getImgUrl(),
                            DensityUtils.dpToPx(activity.getBaseContext(), 53.0F), DensityUtils.dpToPx(activity.getBaseContext(), 53.0F))).into(activity.ivEight);
                    break;
                }
            }
        }
        // The remaining-draw count comes from the reply's times value and is set after the slots,
        // however many entries there were.
        activity.remainingDraws=data.getTimes();
        // Joining with an empty string yields a String, so the text overload of setText is used,
        // e.g. 3 shows as "3".
        activity.numberText.setText(""+activity.remainingDraws);
    }
}
