/*
 * Appends one page of hot-group products to the activity's recommended list. It then records that
 * page as the current one and ends the load, keeping load-more on only after a full page of 20
 * items.
 */
package com.brasanix.zimeihui.activity.collage;

import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.collage.HotGroupListData;
import com.zallalin.shop.bean.ProduceBean;

import java.util.List;

class HotGroupListCallback extends CallbackBase<HotGroupListData> {
        final CollagePaySuccessActivity activity;
        final int page;

        HotGroupListCallback(CollagePaySuccessActivity activity, int page) {
            this.activity = activity;
            this.page = page;
        }

        @Override
        public void onSuccess(HotGroupListData hotGroupListData) {
            List<ProduceBean> lists = hotGroupListData.getResult();
            if (lists != null) {
                activity.productList.addAll(lists);
            }
            activity.recommendedAdapter.notifyDataSetChanged();
            activity.pageNo = page;
            activity.finishLoading(lists != null && lists.size() >= 20);  //满一页时还有更多数据
        }

        @Override
        public void handleError(Throwable e) {
            super.handleError(e);
            // On error, load-more is turned off until a later successful load enables it again.
            activity.finishLoading(false);
        }
    }
