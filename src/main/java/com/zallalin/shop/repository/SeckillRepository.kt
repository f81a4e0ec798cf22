/*
 * Lists seckill time slots, pages seckill goods and changes a seckill subscription by a status
 * string. The goods and subscribe calls both send the stored "userID". hostType is left at the
 * BaseModel default.
 */
package com.zallalin.shop.repository

import com.miteria.common.baseUI.BaseModel
import com.brasanix.tools.prefs.AppPrefs
import com.zallalin.shop.bean.OperateSubscribeBean
import com.zallalin.shop.bean.OperateSubscribeBody
import com.zallalin.shop.bean.SecondsKillTimeListBean
import com.zallalin.shop.bean.SecoundsGoodsBean
import com.zallalin.shop.api.ShopApi
import io.reactivex.Flowable

class SeckillRepository:BaseModel<ShopApi>() {



    fun getSecondsKillTimeList():Flowable<SecondsKillTimeListBean>{
        return api?.getSecondsKillTimeList()!!
    }

    fun getSecondsGoods(sceneCodes:String,page:String,limit:String):Flowable<SecoundsGoodsBean>{
        // page and limit stay Strings, and the user ID goes in as the second argument.
        return api?.getSecondsGoods(sceneCodes,AppPrefs.getString("userID"),page, limit)!!
    }

    fun subscribeSeckill(seckillCode:String,status:String,sceneCode:String):Flowable<OperateSubscribeBean>{
        return  api?.operateSubscribe(OperateSubscribeBody(seckillCode ,AppPrefs.getString("userID") ,status  ,    sceneCode ))!!
    }
}
