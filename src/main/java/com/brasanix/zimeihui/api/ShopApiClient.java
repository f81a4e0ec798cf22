/*
 * Singleton front for the ShopApi Retrofit service, covering cart, order, address, refund and
 * return, collage, wallet, page report and configuration requests. getInstance creates the shared
 * service the first time it runs, and every request method goes through it. Each method gets a
 * request observable from that service and hands it, with the caller's RxCallback, to RxUtils, so
 * results arrive only through the callback and no request method returns a value. Where a method
 * takes an activity, it chooses setSubscribe or setSubscribeLoading by that argument, and the
 * class holds no per-request state, so calls are independent of each other.
 */
package com.brasanix.zimeihui.api;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.brasanix.zimeihui.entity.BuryData;
import com.brasanix.zimeihui.entity.CheckOrderData;
import com.zallalin.shop.bean.ReturnData;
import com.brasanix.zimeihui.entity.center.OrderListData;
import com.brasanix.zimeihui.entity.center.ReturnTrueData;
import com.brasanix.zimeihui.entity.collage.CollageCheckData;
import com.brasanix.zimeihui.entity.collage.CollageCheckUserData;
import com.brasanix.zimeihui.entity.collage.CollageGoodPD;
import com.brasanix.zimeihui.entity.collage.CollageInfoData;
import com.brasanix.zimeihui.entity.collage.CollageListData;
import com.brasanix.zimeihui.entity.collage.CollageMessageData;
import com.brasanix.zimeihui.entity.collage.CollageOngoingDialogData;
import com.brasanix.zimeihui.entity.collage.CollageStatusData;
import com.brasanix.zimeihui.entity.collage.HotGroupListData;
import com.brasanix.zimeihui.entity.collage.MyCollageData;
import com.brasanix.zimeihui.entity.order.FxOrderListData;
import com.brasanix.zimeihui.entity.shop.CartData;
import com.brasanix.zimeihui.entity.shop.CartListData;
import com.brasanix.zimeihui.entity.shop.LogisticsData;
import com.brasanix.zimeihui.entity.shop.OrderPayData;
import com.brasanix.zimeihui.entity.shop.RefundData;
import com.brasanix.zimeihui.entity.shop.RefundMoneyPhone;
import com.brasanix.zimeihui.entity.shop.RefundParam;
import com.zallalin.mitao.network.net.RetrofitClient;
import com.brasanix.mitao.network.net.RxCallback;
import com.zallalin.mitao.network.net.RxUtils;
import com.zallalin.shop.bean.AddressData;
import com.zallalin.shop.bean.CreateOrderData;
import com.brasanix.shop.bean.MyWalletData;
import com.zallalin.shop.bean.RefundGoodsData;
import com.zallalin.shop.bean.ShopGoodsData;

import java.util.HashMap;
import java.util.Map;

/**
 * 商城ApiClient
 */
public class ShopApiClient extends RxUtils {
    /**
     * Created once by getInstance and kept for the life of the process; the constructor is
     * private, so getInstance is the only way to obtain it.
     */
    private static volatile ShopApiClient instance;
    /**
     * Retrofit proxy for ShopApi shared by every method here. It is assigned only inside
     * getInstance, right before instance, so any method reached through the returned instance finds
     * it set.
     */
    private static ShopApi service;

    /**
     * Private and empty, so instances come only from getInstance; the superclass RxUtils's
     * no-argument constructor runs implicitly.
     */
    private ShopApiClient() {
    }

    /**
     * Builds the singleton lazily with a check, a lock, then a second check, so two threads that
     * both pass the first check still create only one object and one service.
     */
    public static ShopApiClient getInstance() {
        // Unlocked fast path: after the first successful call, every caller returns from this
        // check without taking the lock, and the volatile field makes the fully built object
        // visible to them.
        if (instance == null) {
            // The lock is the RetrofitClient class object, not ShopApiClient, so this block contends
            // with any other code that synchronizes on RetrofitClient.class; changing the lock
            // object changes which callers it waits on.
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    // Runs only once, together with the instance creation; later getInstance calls
                    // reuse this proxy and never call createService again.
                    service = RetrofitClient.getInstance().createService(ShopApi.class);
                    // Assigned only after createService has returned; if createService throws, the
                    // exception leaves getInstance, neither field is set, and the next call tries
                    // the whole creation again.
                    instance = new ShopApiClient();
                }
            }
        }
        // Not null on a normal return, since either an earlier call or this one has set it.
        return instance;
    }

    /***
     * 创建订单
     */
    public void createOrder(Map<String, Object> params, Activity activity, RxCallback<CreateOrderData> callback) {
        // Pattern used by every request method below that takes an activity. A null activity
        // subscribes with setSubscribe, and a non-null one goes through setSubscribeLoading with
        // that activity. The service call sits inside each branch, so exactly one request
        // observable is built per call.
        if (activity == null) {
            // params reaches the service as given, with no keys added or checked here, so the
            // caller must already have put in everything the order needs.
            RxUtils.setSubscribe(service.createOrder(params), callback);
        } else {
            // The activity is handed only to setSubscribeLoading; setSubscribe never receives it.
            RxUtils.setSubscribeLoading(service.createOrder(params), callback, activity);
        }
    }

    /***
     * 获取购物车列表
     */
    public void getCartList(Activity activity, RxCallback<CartListData> callback) {
        // service.getCartList takes no arguments, so only the activity changes from one call to
        // the next.
        if (activity == null) {
            RxUtils.setSubscribe(service.getCartList(), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getCartList(), callback, activity);
        }
    }

    /**
     * 查询购物车
     */
    public void queryCart(Map<String, Object> params, Activity activity, RxCallback<CartData> callback) {
        // queryCart, modifyCart and selectCartItems all deliver CartData, so one
        // RxCallback<CartData> implementation can serve any of the three.
        if (activity == null) {
            RxUtils.setSubscribe(service.queryCart(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.queryCart(params), callback, activity);
        }
    }

    /***
     * 修改购物车
     */
    public void modifyCart(Map<String, Object> params, Activity activity, RxCallback<CartData> callback) {
        // Same map-in, CartData-out shape as queryCart; only the service method being called
        // differs.
        if (activity == null) {
            RxUtils.setSubscribe(service.modifyCart(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.modifyCart(params), callback, activity);
        }
    }

    /***
     * 选择购物车商品
     */
    public void selectCartItems(Map<String, Object> params, Activity activity, RxCallback<CartData> callback) {
        // The selection to apply travels inside the caller's map; nothing here adds or checks keys
        // before the service call.
        if (activity == null) {
            RxUtils.setSubscribe(service.selectCartItems(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.selectCartItems(params), callback, activity);
        }
    }

    /***
     * 获取物流信息
     */
    public void getLogistics(Map<String, Object> params, Activity activity, RxCallback<LogisticsData> callback) {
        // Delivers LogisticsData for the map as given; no order or pack id is added here.
        if (activity == null) {
            RxUtils.setSubscribe(service.getLogistics(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getLogistics(params), callback, activity);
        }
    }

    /***
     * 获取待支付订单详情
     */
    public void getOrderPayInfo(String params, Activity activity, RxCallback<OrderPayData> callback) {
        // params here is a single String handed directly to the service, not a map.
        if (activity == null) {
            RxUtils.setSubscribe(service.getOrderPayInfo(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getOrderPayInfo(params), callback, activity);
        }
    }

    /***
     * 检查订单支付状态
     */
    public void checkOrder(String orderId, Activity activity, RxCallback<CheckOrderData> callback) {
        // orderId is wrapped in a new map under the key "orderId" on each call. A null orderId is
        // still put, since HashMap accepts null values, and reaches the service as such.
        Map<String, Object> params = new HashMap<>();
        // Example: checkOrder("A1", null, cb) sends the map {orderId=A1} through setSubscribe,
        // because activity is null.
        params.put("orderId", orderId);
        if (activity == null) {
            RxUtils.setSubscribe(service.checkOrder(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.checkOrder(params), callback, activity);
        }
    }

    /**
     * 获取收货地址列表
     */
    public void getAddressList(Activity activity, RxCallback<AddressData> callback) {
        // Like getCartList, no request data is passed; the callback receives AddressData.
        if (activity == null) {
            RxUtils.setSubscribe(service.getAddressList(), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getAddressList(), callback, activity);
        }
    }

    /***
     * 查询退款选项
     */
    public void getRefundMoneyPhone(String params, Activity activity, RxCallback<RefundMoneyPhone> callback) {
        // getRefundMoneyPhone, getRefundParam and getRefundGoods each hand one String straight to
        // the service; a null or empty string is not rejected here.
        if (activity == null) {
            RxUtils.setSubscribe(service.getRefundMoneyPhone(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getRefundMoneyPhone(params), callback, activity);
        }
    }

    /**
     * 查询退货订单参数
     */
    public void getRefundParam(String params, Activity activity, RxCallback<RefundParam> callback) {
        // Delivers RefundParam, the same type getRefundSettings delivers, though that call takes
        // no input.
        if (activity == null) {
            RxUtils.setSubscribe(service.getRefundParam(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getRefundParam(params), callback, activity);
        }
    }

    /**
     * 商品属性为退货时,查询商品
     */
    public void getRefundGoods(String params, Activity activity, RxCallback<RefundGoodsData> callback) {
        // The String goes to service.getRefundGoods unchanged, and the RefundGoodsData result
        // arrives only through the callback.
        if (activity == null) {
            RxUtils.setSubscribe(service.getRefundGoods(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getRefundGoods(params), callback, activity);
        }
    }

    /***
     * 测试JSONDate
     */
    public void requestJson(Map<String, Object> params, Activity activity, RxCallback<com.alibaba.fastjson.JSONObject> callback) {
        // The callback receives a fastjson JSONObject rather than a typed entity, so callers read
        // fields by name.
        if (activity == null) {
            RxUtils.setSubscribe(service.requestJson(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.requestJson(params), callback, activity);
        }
    }

    /***
     * 查询退货详情
     */
    public void getRefundData(String orderId, Activity activity, RxCallback<RefundData> callback) {
        // Unlike checkOrder, the orderId goes to the service as a bare String, not wrapped in a
        // map. RefundData is the type whose nested GoodsDetailBean items RefundProductAdapter
        // lists.
        if (activity == null) {
            RxUtils.setSubscribe(service.getRefundData(orderId), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getRefundData(orderId), callback, activity);
        }
    }

    /***
     * 获取退货订单状态
     */
    public void getReturnStatus(String orderId, String refundOrderId, Activity activity, RxCallback<ReturnTrueData> callback) {
        // Both ids are passed positionally, so their order must match the parameters of the
        // service method.
        if (activity == null) {
            RxUtils.setSubscribe(service.getReturnStatus(orderId, refundOrderId), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getReturnStatus(orderId, refundOrderId), callback, activity);
        }
    }

    /***
     * 查询店铺设置
     */
    public void getRefundSettings(Activity activity, RxCallback<RefundParam> callback) {
        if (activity == null) {
            RxUtils.setSubscribe(service.getRefundSettings(), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getRefundSettings(), callback, activity);
        }
    }

    /**
     * 提交退货单
     */
    public void submitReturn(Map<String, Object> params, Activity activity, RxCallback<ReturnTrueData> callback) {
        // ReturnTrueData is also what getReturnStatus, cancelOrder, confirmOrder and
        // confirmReceipt deliver, so one callback class can handle any of them.
        if (activity == null) {
            RxUtils.setSubscribe(service.submitReturn(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.submitReturn(params), callback, activity);
        }
    }

    /**
     * 获取首页界面的商品
     */
    public void getShopGoods(Activity activity, RxCallback<ShopGoodsData> callback) {
        // getShopGoods and searchShopGoods both deliver ShopGoodsData, whose nested result type is
        // what GoodsClickListener turns into a details page navigation.
        if (activity == null) {
            RxUtils.setSubscribe(service.getShopGoods(), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getShopGoods(), callback, activity);
        }
    }

    /**
     * 根据关键字搜索商品
     */
    public void searchShopGoods(Map<String, Object> params, Activity activity, RxCallback<ShopGoodsData> callback) {
        // The search terms travel inside params exactly as the caller built the map; no keyword
        // key is added here.
        if (activity == null) {
            RxUtils.setSubscribe(service.searchShopGoods(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.searchShopGoods(params), callback, activity);
        }
    }

    /**
     * 获取微小店流水
     */
    public void getFxOrderList(Map<String, Object> params, Activity activity, RxCallback<FxOrderListData> callback) {
        // The caller's map reaches service.getFxOrderList unchanged, and FxOrderListData comes
        // back only through the callback.
        if (activity == null) {
            RxUtils.setSubscribe(service.getFxOrderList(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getFxOrderList(params), callback, activity);
        }
    }

    /**
     * 获取查看物流信息
     */
    public void getOrderList(String orderId, Activity activity, RxCallback<OrderListData> callback) {
        // orderId is passed as a bare String. OrderListData is the type whose
        // PackListBean.GoodsListBean items OrderGoodsAdapter binds, grouping them by pack id.
        if (activity == null) {
            RxUtils.setSubscribe(service.getOrderList(orderId), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getOrderList(orderId), callback, activity);
        }
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId, Activity activity, RxCallback<ReturnTrueData> callback) {
        // Same single-key "orderId" map as checkOrder, built fresh per call.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        if (activity == null) {
            RxUtils.setSubscribe(service.cancelOrder(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.cancelOrder(params), callback, activity);
        }
    }

    /***
     * 查询商品订单
     */
    public void getOrderJson(String orderId, Activity activity, RxCallback<com.alibaba.fastjson.JSONObject> callback) {
        // Same bare orderId as getOrderList, but the result is an untyped fastjson JSONObject
        // instead of OrderListData.
        if (activity == null) {
            RxUtils.setSubscribe(service.getOrderJson(orderId), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getOrderJson(orderId), callback, activity);
        }
    }

    /**
     * 确认订单
     */
    public void confirmOrder(String orderId, Activity activity, RxCallback<ReturnTrueData> callback) {
        // Same single-key "orderId" map as checkOrder, built fresh per call.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        if (activity == null) {
            RxUtils.setSubscribe(service.confirmOrder(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.confirmOrder(params), callback, activity);
        }
    }

    /**
     * 确认收货
     */
    public void confirmReceipt(Map<String, Object> params, Activity activity, RxCallback<ReturnTrueData> callback) {
        // Unlike confirmOrder, which builds its own orderId map, this takes a map from the caller,
        // so every key the service needs must already be in it.
        if (activity == null) {
            RxUtils.setSubscribe(service.confirmReceipt(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.confirmReceipt(params), callback, activity);
        }
    }

    /***
     * 检查订单是否加入了拼团流水
     */
    public void checkCollage(Map<String, Object> params, Activity activity, RxCallback<CollageCheckData> callback) {
        // Takes the caller's map and delivers CollageCheckData; no orderId key is added here,
        // unlike checkOrder.
        if (activity == null) {
            RxUtils.setSubscribe(service.checkCollage(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.checkCollage(params), callback, activity);
        }
    }

    /***
     * 创建订单时拼团的返回值
     */
    public void getCollageJson(Map<String, Object> params, Activity activity, RxCallback<JsonObject> callback) {
        // The callback type is JsonObject, matching the return type of the service method it subscribes to.
        if (activity == null) {
            RxUtils.setSubscribe(service.getCollageJson(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getCollageJson(params), callback, activity);
        }
    }

    /***
     * 查询拼团详情
     */
    public void getCollageStatus(String params, Activity activity, RxCallback<CollageStatusData> callback) {
        // Takes a single String, as getRefundData does, not a map.
        if (activity == null) {
            RxUtils.setSubscribe(service.getCollageStatus(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getCollageStatus(params), callback, activity);
        }
    }

    /***
     * 获取拼团订单
     */
    public void getCollageOrderJson(Map<String, Object> params, Activity activity, RxCallback<JsonObject> callback) {
        // getCollageJson, getCollageOrderJson and getCollageRecordJson deliver Gson's JsonObject,
        // while requestJson, getOrderJson, getCollageDetailJson, getBannerJson, getNoticeJson,
        // getUserJson, getSettingsJson and getAppConfig deliver fastjson's JSONObject; the two are
        // unrelated classes, so a callback typed for one cannot be passed to a method typed for
        // the other.
        if (activity == null) {
            RxUtils.setSubscribe(service.getCollageOrderJson(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getCollageOrderJson(params), callback, activity);
        }
    }

    /**
     * Follows the same null-activity rule as the other methods; params go to
     * service.getCollageRecordJson unchanged.
     */
    public void getCollageRecordJson(Map<String, Object> params, Activity activity, RxCallback<JsonObject> callback) {
        if (activity == null) {
            RxUtils.setSubscribe(service.getCollageRecordJson(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getCollageRecordJson(params), callback, activity);
        }
    }

    /***
     * 进行中拼团详情弹窗
     */
    public void getOngoingCollageDialog(Map<String, Object> params, Activity activity, RxCallback<CollageOngoingDialogData> callback) {
        // Takes the caller's map and delivers the typed CollageOngoingDialogData, not raw JSON.
        if (activity == null) {
            RxUtils.setSubscribe(service.getOngoingCollageDialog(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getOngoingCollageDialog(params), callback, activity);
        }
    }

    /***
     * 获取拼团商品
     */
    public void getCollageGoods(Map<String, Object> params, Activity activity, RxCallback<CollageGoodPD> callback) {
        // getCollageGoods, getCollageCheckUser, getCollageList, getMyCollage, getCollageMessages,
        // getCollageInfo and getHotGroupList each take a caller-built map and deliver their own
        // entity type, so each needs a callback typed for that entity.
        if (activity == null) {
            RxUtils.setSubscribe(service.getCollageGoods(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getCollageGoods(params), callback, activity);
        }
    }

    /***
     * 查询新人购买信息
     */
    public void getCollageCheckUser(Map<String, Object> params, Activity activity, RxCallback<CollageCheckUserData> callback) {
        if (activity == null) {
            RxUtils.setSubscribe(service.getCollageCheckUser(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getCollageCheckUser(params), callback, activity);
        }
    }

    /***
     * 获取拼团列表
     */
    public void getCollageList(Map<String, Object> params, Activity activity, RxCallback<CollageListData> callback) {
        if (activity == null) {
            RxUtils.setSubscribe(service.getCollageList(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getCollageList(params), callback, activity);
        }
    }

    /***
     * 获取拼团详情
     */
    public void getCollageDetailJson(Map<String, Object> params, Activity activity, RxCallback<com.alibaba.fastjson.JSONObject> callback) {
        // Untyped fastjson result, unlike the typed CollageInfoData that getCollageInfo delivers.
        if (activity == null) {
            RxUtils.setSubscribe(service.getCollageDetailJson(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getCollageDetailJson(params), callback, activity);
        }
    }

    /***
     * 获取拼团的Banner
     */
    public void getBannerJson(Activity activity, RxCallback<com.alibaba.fastjson.JSONObject> callback) {
        // getBannerJson and getNoticeJson take no input besides the activity and both deliver
        // fastjson JSONObject.
        if (activity == null) {
            RxUtils.setSubscribe(service.getBannerJson(), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getBannerJson(), callback, activity);
        }
    }

    /***
     * 获取拼团的滚动轴
     */
    public void getNoticeJson(Activity activity, RxCallback<com.alibaba.fastjson.JSONObject> callback) {
        if (activity == null) {
            RxUtils.setSubscribe(service.getNoticeJson(), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getNoticeJson(), callback, activity);
        }
    }

    /***
     * 查询我的拼团
     */
    public void getMyCollage(Map<String, Object> params, Activity activity, RxCallback<MyCollageData> callback) {
        if (activity == null) {
            RxUtils.setSubscribe(service.getMyCollage(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getMyCollage(params), callback, activity);
        }
    }

    /***
     * 查询我的消息
     */
    public void getCollageMessages(Map<String, Object> params, Activity activity, RxCallback<CollageMessageData> callback) {
        if (activity == null) {
            RxUtils.setSubscribe(service.getCollageMessages(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getCollageMessages(params), callback, activity);
        }
    }

    /***
     * 获取拼团信息
     */
    public void getCollageInfo(Map<String, Object> params, Activity activity, RxCallback<CollageInfoData> callback) {
        if (activity == null) {
            RxUtils.setSubscribe(service.getCollageInfo(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getCollageInfo(params), callback, activity);
        }
    }

    /***
     * 获取推荐的拼团
     */
    public void getHotGroupList(Map<String, Object> params, Activity activity, RxCallback<HotGroupListData> callback) {
        if (activity == null) {
            RxUtils.setSubscribe(service.getHotGroupList(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getHotGroupList(params), callback, activity);
        }
    }

    /***
     * 查询用户信息
     */
    public void getUserJson(Map<String, Object> params, Activity activity, RxCallback<com.alibaba.fastjson.JSONObject> callback) {
        // getUserJson and getSettingsJson both take a map and deliver fastjson JSONObject, so the
        // caller picks out fields by name.
        if (activity == null) {
            RxUtils.setSubscribe(service.getUserJson(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getUserJson(params), callback, activity);
        }
    }

    /***
     * 查询网站设置
     */
    public void getSettingsJson(Map<String, Object> params, Activity activity, RxCallback<com.alibaba.fastjson.JSONObject> callback) {
        if (activity == null) {
            RxUtils.setSubscribe(service.getSettingsJson(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getSettingsJson(params), callback, activity);
        }
    }

    /***
     * 查询我的钱包
     */
    public void getMyWallet(Activity activity, RxCallback<MyWalletData> callback) {
        // MyWalletData arrives from a call with no input besides the activity.
        if (activity == null) {
            RxUtils.setSubscribe(service.getMyWallet(), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getMyWallet(), callback, activity);
        }
    }

    /***
     * 获取自己的退货订单
     */
    public void getReturnData(Activity activity, RxCallback<ReturnData> callback) {
        // getReturnData takes no input while queryReturnData takes a map; both deliver ReturnData,
        // so the same callback type fits either call.
        if (activity == null) {
            RxUtils.setSubscribe(service.getReturnData(), callback);
        } else {
            RxUtils.setSubscribeLoading(service.getReturnData(), callback, activity);
        }
    }

    /***
     * 查询退货订单列表
     */
    public void queryReturnData(Map<String, Object> params, Activity activity, RxCallback<ReturnData> callback) {
        if (activity == null) {
            RxUtils.setSubscribe(service.queryReturnData(params), callback);
        } else {
            RxUtils.setSubscribeLoading(service.queryReturnData(params), callback, activity);
        }
    }

    /***
     * 上报页面方法
     */
    public void reportBuryData(Map<String, Object> params, RxCallback<BuryData> callback) {
        // There is no activity parameter, so this request always uses setSubscribe and never the
        // loading variant.
        RxUtils.setSubscribe(service.reportBuryData(params), callback);
    }

    /***
     * 获取ShopApp的配置
     */
    public void getAppConfig(RxCallback<com.alibaba.fastjson.JSONObject> callback) {
        // Like reportBuryData, this always subscribes without an activity.
        RxUtils.setSubscribe(service.getAppConfig(), callback);
    }
}
