/*
 * Renders a coupon-picking list that mixes group-title rows (view type 0) and coupon rows (view
 * type 1), and registers a layout for each type when the adapter is built. convert casts each item
 * to the bean class that matches its view type, so every item must report 0 only if it is a
 * DatasBean and 1 only if it is a ListBean. A coupon row first picks its badge from the coupon
 * type code: either a sized text amount or an icon. It then fills the shared name, rules, date,
 * tick and minimum-spend fields, and finally recolours the whole card from status, where "1" means
 * usable.
 */
package com.brasanix.shop.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brasanix.shop.R
import com.brasanix.shop.bean.CreateOrderData
import com.brasanix.tools.util.ImageUrlUtils
class SelectCouponAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        // 1: coupon item, 0: group title
        addItemType(1,R.layout.item_select_coupon)
        addItemType(0,R.layout.item_select_coupon_title)
    }
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // With a null holder nothing is bound and the row keeps whatever its recycled views last
        // showed.
        if (helper == null) return
        when(helper.itemViewType){
            0->{
                // This cast relies on the view type being 0, so an item must never report type 0
                // unless it is a DatasBean.
                val entity = item as CreateOrderData.ResultBean.CouponInfoBean.DatasBean
                helper.setText(R.id.tv_title,entity.title)
            }
            1->{
                val entity = item as CreateOrderData.ResultBean.CouponInfoBean.DatasBean.ListBean
                //优惠券类型 zk 折扣券，mj 满减券，pt 拼团券，yf 运费券
                when(entity.ctype){
                    "zk"->{
                        //折扣券
                        helper.setVisible(R.id.tv_unit,true)
                        helper.setVisible(R.id.iv_coupon,false)

                        var price = if(!TextUtils.isEmpty(entity.money)){
                            ImageUrlUtils.getFromatPrice(entity.money.toDouble())
                        }else{
                            ""
                        }
                        price =  price+"折"

                        // The number is drawn at 27sp and only the last character, the "折" suffix,
                        // at 14sp. For example, if the formatter returns "8.5", the text "8.5折"
                        // gets 27sp on "8.5" and 14sp on "折".
                        val spPrice = SpannableString(price)
                        spPrice.setSpan(
                            AbsoluteSizeSpan(27, true),
                            0,
                            price.length - 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        spPrice.setSpan(
                            AbsoluteSizeSpan(14, true),
                            price.length - 1,
                            price.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        helper.setText(R.id.tv_unit,spPrice)
                    }
                    "mj"->{
                        //满减券
                        helper.setVisible(R.id.tv_unit,true)
                        helper.setVisible(R.id.iv_coupon,false)
                        helper.setText(R.id.tv_unit,entity.name)

                        var price = if(!TextUtils.isEmpty(entity.money)){
                            ImageUrlUtils.getFromatPrice(entity.money.toDouble())
                        }else{
                            ""
                        }
                        // The amount gets a "¥" prefix, so indexOf("¥")+1 is always 1 and splits
                        // the sign from the digits.
                        price = "¥$price"

                        // For example, "¥20" is drawn with "¥" at 14sp and "20" at 27sp. With an
                        // empty money value, only the 14sp sign is shown.
                        val spPrice = SpannableString(price)
                        spPrice.setSpan(
                            AbsoluteSizeSpan(14, true),
                            0,
                            price.indexOf("¥")+1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        spPrice.setSpan(
                            AbsoluteSizeSpan(27, true),
                            price.indexOf("¥")+1,
                            price.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        // This spanned amount replaces the coupon name set into tv_unit a few
                        // lines above.
                        helper.setText(R.id.tv_unit,spPrice)
                    }
                    "pt"->{
                        //拼团券
                        helper.setVisible(R.id.tv_unit,false)
                        helper.setVisible(R.id.iv_coupon,true)
                        helper.setImageResource(R.id.iv_coupon,R.drawable.ic_coupon_group)
                        // The group-coupon icon depends only on status: "1" gives the usable
                        // artwork, and any other value, including null, gives the unusable one.
                        if(entity.status=="1"){
                            //可使用
                            helper.setImageResource(R.id.iv_coupon,R.drawable.ic_coupon_group_normal)
                        }else{
                            //不可使用
                            helper.setImageResource(R.id.iv_coupon,R.drawable.ic_coupon_group_no_use)
                        }
                    }
                    "yf"->{
                        //运费券
                        helper.setVisible(R.id.tv_unit,false)
                        helper.setVisible(R.id.iv_coupon,true)
                        // The free-shipping icon follows the same rule: status "1" is usable,
                        // anything else is unusable.
                        if(entity.status=="1"){
                            //可使用
                            helper.setImageResource(R.id.iv_coupon,R.drawable.ic_coupon_free_normal)
                        }else{
                            //不可使用
                            helper.setImageResource(R.id.iv_coupon,R.drawable.ic_coupon_free_no_use)

                        }
                    }
                }

                // These fields are filled for every coupon row whatever its type code.
                helper.setText(R.id.tv_content,entity.name)
                helper.setText(R.id.tv_rules,entity.remark)
                helper.setText(R.id.tv_time,"有效日期"+entity.availableDate)
                // Only the exact string "1" counts as selected, and this sets just the tick image.
                // The tick's visibility is decided by the status block below.
                if(entity.select=="1"){
                    //选中
                    helper.setImageResource(R.id.iv_status,R.drawable.ic_order_select)
                }else{
                    //不选中
                    helper.setImageResource(R.id.iv_status,R.drawable.icon_pay_nochecked)
                }
                //是否限额
                if(!TextUtils.isEmpty(entity.limit)&&entity.limit.toDouble()>0){
                    // The label appears only when limit parses to more than zero. For example,
                    // limit "100" shows the formatted amount inside "满…元可用", while an empty or "0"
                    // limit hides it.
                    helper.setVisible(R.id.tv_limit_num,true)
                    helper.setText(R.id.tv_limit_num,"满${ImageUrlUtils.getFromatPrice(entity.limit.toDouble())}元可用")
                }else{
                    helper.setVisible(R.id.tv_limit_num,false)
                }

                // For an unusable coupon every text is greyed, the card background switches, and
                // the tick is hidden, so the selection state is not visible on it.
                if(entity.status=="1"){
                    //可使用
                    helper.setTextColor(R.id.tv_unit,mContext.resources.getColor(R.color.color_f55a5a))
                    helper.setTextColor(R.id.tv_content,mContext.resources.getColor(R.color.color_333333))
                    helper.setTextColor(R.id.tv_rules,mContext.resources.getColor(R.color.color_666666))
                    helper.setTextColor(R.id.tv_limit_num,mContext.resources.getColor(R.color.color_333333))
                    helper.setTextColor(R.id.tv_time,mContext.resources.getColor(R.color.color_666666))
                    helper.setBackgroundRes(R.id.item_layout,R.drawable.bg_item_coupon_normal)
                    helper.setVisible(R.id.iv_status,true)
                }else{
                    //不可使用
                    helper.setTextColor(R.id.tv_unit,mContext.resources.getColor(R.color.color_ffc9c9))
                    helper.setTextColor(R.id.tv_content,mContext.resources.getColor(R.color.color_c4c4c4))
                    helper.setTextColor(R.id.tv_rules,mContext.resources.getColor(R.color.color_c1c1c1))
                    helper.setTextColor(R.id.tv_limit_num,mContext.resources.getColor(R.color.color_c1c1c1))
                    helper.setTextColor(R.id.tv_time,mContext.resources.getColor(R.color.color_c1c1c1))
                    helper.setVisible(R.id.iv_status,false)
                    helper.setBackgroundRes(R.id.item_layout,R.drawable.bg_item_coupon_no_use)

                }

            }
        }
    }
}
