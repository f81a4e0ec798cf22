/*
 * Binds a coupon picker list that mixes two row kinds, section titles and coupon rows, both read
 * from CreateOrderData coupon beans. The base adapter picks the row layout from each item's type
 * using the table registered in init, then calls convert, which casts the item to the bean class
 * for that type. A coupon row first draws its value area by ctype, then the shared texts, the
 * selected mark and the minimum-spend line, and last a colour scheme chosen by status. Rows are
 * recycled, so each branch sets every view state it relies on instead of trusting defaults.
 */
package com.zallalin.shop.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brasanix.tools.util.ImageUrlUtils
import com.zallalin.shop.R
import com.zallalin.shop.bean.CreateOrderData

class SelectCouponAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data as MutableList<MultiItemEntity>?) {


    /**
     * Type numbers must match the itemType the beans report: 1 for coupon rows, 0 for section
     * titles.
     */
    init {
        addItemType(1, R.layout.item_select_coupon)
        addItemType(0, R.layout.item_select_coupon_title)
    }

    /**
     * Dispatches on the holder's view type, so the cast in each branch holds only if the bean's
     * type and class agree; a mismatched bean throws ClassCastException.
     */
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when (helper?.itemViewType) {
            0 -> {
                val titleData = (item as CreateOrderData.ResultBean.CouponInfoBean.DatasBean)
                helper!!.setText(R.id.tv_title, titleData.title)
            }
            1 -> {
                val data = (item as CreateOrderData.ResultBean.CouponInfoBean.DatasBean.ListBean)

                // A null ctype skips the value area entirely, and a ctype other than the four
                // below matches no branch.
                val ctype: String? = data.ctype
                if (ctype != null) {
                    when (ctype) {
                        "mj" -> {
                            // Amount style: the text value is shown and the image slot hidden, the
                            // reverse of the "pt" and "yf" branches.
                            helper!!.setVisible(R.id.tv_unit, true)
                            helper.setVisible(R.id.iv_coupon, false)
                            helper.setText(R.id.tv_unit, data.name)
                            var priceMoney = ""
                            if (!TextUtils.isEmpty(data.money)) {
                                priceMoney = ImageUrlUtils.formatPrice(data.money.orEmpty().toDouble())
                            }
                            // The currency sign is always the first character, so indexOf returns
                            // 0 below. Example: if formatPrice yields "20", the text is "¥20", the
                            // sign spans 0..1 at 14dp and "20" spans 1..3 at 27dp; with empty
                            // money the text is just "¥" and the second span is empty.
                            priceMoney = "¥$priceMoney"
                            val sp = SpannableString(priceMoney)
                            sp.setSpan(
                                AbsoluteSizeSpan(14, true),
                                0,
                                priceMoney.indexOf("¥") + 1,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            sp.setSpan(
                                AbsoluteSizeSpan(27, true),
                                priceMoney.indexOf("¥") + 1,
                                priceMoney.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            helper.setText(R.id.tv_unit, sp)
                        }
                        "zk" -> {
                            helper!!.setVisible(R.id.tv_unit, true)
                            helper.setVisible(R.id.iv_coupon, false)
                            var zkMoney = ""
                            if (!TextUtils.isEmpty(data.money)) {
                                zkMoney = ImageUrlUtils.formatPrice(data.money.orEmpty().toDouble())
                            }
                            // The suffix is always the last character. Example: "8.5" becomes
                            // "8.5折", the number spans 0..3 at 27dp and the suffix spans 3..4 at
                            // 14dp.
                            zkMoney = "${zkMoney}折"
                            val sp2 = SpannableString(zkMoney)
                            sp2.setSpan(
                                AbsoluteSizeSpan(27, true),
                                0,
                                zkMoney.length - 1,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            sp2.setSpan(
                                AbsoluteSizeSpan(14, true),
                                zkMoney.length - 1,
                                zkMoney.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            helper.setText(R.id.tv_unit, sp2)
                        }
                        "pt" -> {
                            // Image-only style: tv_unit is hidden, and status "1" picks the normal
                            // drawable while any other value picks the no_use one.
                            helper!!.setVisible(R.id.tv_unit, false)
                            helper.setVisible(R.id.iv_coupon, true)
                            helper.setImageResource(R.id.iv_coupon, R.drawable.ic_coupon_group)
                            if ("1" == item.status) {
                                helper.setImageResource(
                                    R.id.iv_coupon,
                                    R.drawable.ic_coupon_group_normal
                                )
                            } else {
                                helper.setImageResource(
                                    R.id.iv_coupon,
                                    R.drawable.ic_coupon_group_no_use
                                )
                            }

                        }
                        "yf" -> {
                            // Same image-only pattern as "pt", using the ic_coupon_free drawables.
                            helper!!.setVisible(R.id.tv_unit, false)
                            helper.setVisible(R.id.iv_coupon, true)
                            if ("1" == item.status) {
                                helper.setImageResource(
                                    R.id.iv_coupon,
                                    R.drawable.ic_coupon_free_normal
                                )
                            } else {
                                helper.setImageResource(
                                    R.id.iv_coupon,
                                    R.drawable.ic_coupon_free_no_use
                                )
                            }

                        }
                    }
                }

                // These fields are set for every coupon row whatever its ctype.
                helper!!.setText(R.id.tv_content, data.name)
                helper.setText(R.id.tv_rules, data.remark)
                helper.setText(R.id.tv_time, "有效日期" + data.availableDate)
                // Only select equal to "1" shows the checked icon; null or any other value shows
                // the unchecked one.
                if ("1" == item.select) {
                    helper.setImageResource(
                        R.id.iv_status,
                        R.drawable.ic_order_select
                    )
                } else {
                    helper.setImageResource(R.id.iv_status, R.drawable.icon_pay_nochecked)
                }

                if (!TextUtils.isEmpty(item.limit) && item.limit.orEmpty().toDouble() > 0) {
                    helper.setVisible(R.id.tv_limit_num, true)
                    helper.setText(
                        R.id.tv_limit_num,
                        "满" + ImageUrlUtils.formatPrice((data.limit.orEmpty()).toDouble()) + "元可用"
                    )
                } else {
                    helper.setVisible(R.id.tv_limit_num, false)
                }

                // status "1" gets the normal palette, background and a visible iv_status; every
                // other status greys all texts, swaps to the no_use background and hides
                // iv_status, so such rows show no selection mark.
                if ("1" == item.status) {
                    helper.setTextColor(
                        R.id.tv_unit,
                        mContext.resources.getColor(R.color.color_f55a5a)
                    )
                    helper.setTextColor(
                        R.id.tv_content,
                        mContext.resources.getColor(R.color.color_333333)
                    )
                    helper.setTextColor(
                        R.id.tv_rules,
                        mContext.resources.getColor(R.color.color_666666)
                    )
                    helper.setTextColor(
                        R.id.tv_limit_num,
                        mContext.resources.getColor(R.color.color_333333)
                    )
                    helper.setTextColor(
                        R.id.tv_time,
                        mContext.resources.getColor(R.color.color_666666)
                    )
                    helper.setBackgroundRes(R.id.item_layout, R.drawable.bg_item_coupon_normal)
                    helper.setVisible(R.id.iv_status, true)
                } else {
                    helper.setTextColor(
                        R.id.tv_unit,
                        mContext.resources.getColor(R.color.color_ffc9c9)
                    )
                    helper.setTextColor(
                        R.id.tv_content,
                        mContext.resources.getColor(R.color.color_c4c4c4)
                    )
                    helper.setTextColor(
                        R.id.tv_rules,
                        mContext.resources.getColor(R.color.color_c1c1c1)
                    )
                    helper.setTextColor(
                        R.id.tv_limit_num,
                        mContext.resources.getColor(R.color.color_c1c1c1)
                    )
                    helper.setTextColor(
                        R.id.tv_time,
                        mContext.resources.getColor(R.color.color_c1c1c1)
                    )
                    helper.setVisible(R.id.iv_status, false)
                    helper.setBackgroundRes(
                        R.id.item_layout,
                        R.drawable.bg_item_coupon_no_use
                    )
                }
            }
        }

    }
}
