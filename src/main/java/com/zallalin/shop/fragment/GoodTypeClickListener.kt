/*
 * Turns a tap on a goods category into an ARouter navigation to /shop/type/good. The navigation
 * carries the categoryId read from the category's appDictParms JSON and the category name.
 */
package com.zallalin.shop.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fensato.www.listener.ItemClickListener

class GoodTypeClickListener(val fragment: HomeItemFragment) : ItemClickListener {
    override fun onItemClick(v: View, pos: Int) {
        var parmsType = v.tag
        // Only views tagged "100" act on the tap; the tag is cast to String, so each view passed
        // in needs a String tag.
        if ("100" == parmsType as String) {
            var parms = fragment?.goodType?.goodsCategory?.get(pos)?.appDictParms
            val json = JSON.parse(parms as String) as JSONObject
            val categoryId = json.getString("categoryId")
           val  categoryName =fragment?.goodType?.goodsCategory?.get(pos)?.name

            ARouter.getInstance()
                    .build("/shop/type/good")
                    .withString("categoryId", categoryId)
                    .withString("name", categoryName)
                    .navigation()
        }
    }

}
