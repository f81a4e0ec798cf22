/*
 * Handles the group-info response for CollagePaySuccessActivity. It rebuilds the participant
 * header and replaces the recommended product list with the response's group list. It then settles
 * the refresh layout and adds the share button. The header view is added to the adapter on the
 * first response only; later responses refresh the same view in place.
 */
package com.brasanix.zimeihui.activity.collage;

import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.collage.CollageInfoData;
import com.zallalin.shop.bean.ProduceBean;

import java.util.List;

class CollageInfoCallback extends CallbackBase<CollageInfoData> {
        final CollagePaySuccessActivity activity;

        CollageInfoCallback(CollagePaySuccessActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(CollageInfoData collageInfoData) {
            //更新头部
            activity.productList.clear();
            List<ProduceBean> lists = collageInfoData.getResult().getGroupList();
            // isShow is true only for a non-null, non-empty group list. It shows or hides the
            // header's recommendation section and decides whether load-more stays enabled.
            boolean isShow = lists != null && lists.size() > 0;
            // createHeaderView assigns participateHeader, so the header is added to the adapter
            // only on the first response.
            if (activity.participateHeader == null) {
                activity.recommendedAdapter.addHeaderView(activity.createHeaderView(collageInfoData.getResult().getPDinfo().getGroupDetail(), isShow));
            } else {
                activity.createHeaderView(collageInfoData.getResult().getPDinfo().getGroupDetail(), isShow);
            }
            //更新推荐商品
            if (isShow) {
                activity.productList.addAll(lists);
                activity.recommendedAdapter.notifyDataSetChanged();
                activity.finishLoading(true);  //加载但还有更多数据
            } else {
                activity.recommendedAdapter.notifyDataSetChanged();
                activity.finishLoading(false);  //加载但没有更多数据
            }
            // With the is_show_share extra, the share dialog opens by itself with share type 2 for
            // status 0 and 4 otherwise. participateInfo was set by createHeaderView above.
            if (activity.getIntent().getBooleanExtra("is_show_share", false)) {
                //自动分享
                activity.showCountdownDialog(activity.participateInfo.getGrouponStatus() == 0 ? 2 : 4);
            }
            activity.addShareButton();
        }
    }
