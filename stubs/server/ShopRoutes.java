package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Part of the backend stand-in: the shop's paths (com.zallalin.shop.api.ShopApi and
 * com.brasanix.zimeihui.api.ShopApi): goods, banners, cart, addresses, coupons, orders with their
 * states, refunds, the wallet's pay password, seckills and the mall's live list; the group-buying
 * paths are in CollageRoutes. Seed data: seed/shop.json.
 *
 * Order states, as the order screens read them: 10 to pay, 20 paid (to ship), 22 shipped,
 * 30 finished, 31 closed (cancelled), 40 refund applied, 42 refund approved (return the goods),
 * 43 refund in progress, 45 refund cancelled, 46 refunded. Orders are "shipped" and "finished"
 * only through the stand-in's ship() (an order paid and then shipped by the shop) and the user's
 * confirm receipt.
 */
public class ShopRoutes implements StandInServer.Routes {

    static final BigDecimal FREE_SHIPPING = new BigDecimal("99");
    static final BigDecimal SHIPPING = new BigDecimal("10");

    private Store store;
    private final CollageRoutes collage = new CollageRoutes();
    /** Seckill scenes are timed in minutes from when the stand-in started (the seed's start, stop). */
    private final long startedAt = System.currentTimeMillis();

    @Override
    public void register(StandInServer server, Store store) {
        this.store = store;
        collage.register(server, store);
        // goods
        server.get("api/fx/category/query.json", request -> result(store.all("shopCategories")));
        server.get("ash/api/goods/category/page", request -> page(request, goods("categoryCode", request.param("code"))));
        server.get("ash/api/goods/hotSale/page", request -> page(request, goods("isHot", "1")));
        server.get("ash/api/goods/commendQuery", request -> result(goods("isRecommend", "1")));
        server.get("ash/api/goods/search", this::searchGoods);
        server.get("ash/api/goods/goodsInfoQuery", this::searchGoods);
        server.get("ash/api/brand/search", this::searchBrands);
        server.get("amn/api/banner/list", request -> result(array(store.findAll("shopBanners", "bannerPosition", request.param("bannerPosition")))));
        server.get("ash/api/goods/storage/get", request -> storage(request.require("virtualGoodsCode")));
        server.get("ash/api/goods/share/info", request -> result(goodsOrFail(request.require("virtualGoodsCode"))));
        server.get("ash/api/goods/limit/check", this::limitCheck);
        server.post("api/common/makeShortUrl", this::shortUrl);
        server.get("amn/appSkin/read", request -> result(new JsonArray()));
        // cart
        server.post("ash/api/cart/add", this::addToCart);
        server.get("ash/api/cart/count", request -> result(String.valueOf(cartItems(me(request)).size())));
        server.get("ash/api/cart/query/list", request -> cart(me(request)));
        server.get("ash/api/cart/update/num", this::updateCartNum);
        server.get("ash/api/cart/update/check", this::checkCart);
        server.get("ash/api/cart/delete", this::deleteCart);
        // addresses, coupons, wallet
        server.get("ash/api/shop/deliveryAddress/default/get", request -> result(defaultAddress(me(request))));
        server.post("ash/api/shop/deliveryAddress/add", this::addAddress);
        server.get("ash/api/coupon/receive/list", this::receiveCoupons);
        server.get("ash/api/coupon/user/list", this::userCoupons);
        server.get("use/api/user/my/wallet", request -> result(wallet(me(request))));
        server.get("pay/api/pay/password", request -> result(String.valueOf(Store.text(wallet(me(request)), "payPassword") != null)));
        server.post("pay/api/pay/check/password", this::checkPayPassword);
        // orders
        server.post("ash/api/order/init/orderData", request -> result(priceOrder(me(request), request.json(), goodsInfo(request.require("goodsInfo")), null)));
        server.post("ash/api/order/coupon/select", this::selectCoupons);
        server.post("ash/api/order/submit", this::submitOrder);
        server.post("ash/api/order/pt/submit", this::submitOrder);
        server.get("ash/api/order/result/get", this::orderResult);
        server.post("ash/api/order/user/orderList/get", this::orderList);
        server.get("ash/api/order/orderDetail/get", request -> result(orderDetail(order(request))));
        server.get("ash/api/order/success/get", this::paySuccess);
        server.post("ash/api/order/orderCancel", this::cancelOrder);
        server.post("ash/api/order/orderReceiveConfirm", this::confirmReceipt);
        server.get("ash/api/order/delete", this::deleteOrder);
        server.post("ash/api/order/payChannelChange", this::changePayChannel);
        server.post("ash/api/order/ptOrderCheckAllowStatus", this::checkAllowStatus);
        server.get("ash/api/order/shipping/info/get", this::logistics);
        // refunds
        server.get("ash/api/order/orderAmount/get", this::refundAmount);
        server.get("ash/api/dic/propertyList/get", request -> result(array(store.findAll("shopDictionary", "type", request.require("type")))));
        server.post("rest/com/zallalin/api/fx/refund/db/meetao_dict_express_action_3.0.0.json", request -> result(array(store.findAll("shopDictionary", "type", "express"))));
        server.get("ash/api/order/refund/goodsList/get", request -> result(refundGoods(order(request))));
        server.post("ash/api/order/refund/info/submit", this::applyRefund);
        server.get("ash/api/order/refundDetail/get", request -> result(refundDetail(order(request))));
        server.get("ash/api/order/refund/apply/cancel", this::cancelRefund);
        server.post("ash/api/order/refund/shipping/save", this::saveReturnExpress);
        // seckills
        server.get("ash/api/seckill/time/list", request -> result(seckillScenes()));
        server.get("ash/api/seckill/goods/list", this::seckillGoods);
        server.get("ash/api/seckill/in/list", this::seckillIn);
        server.post("ash/api/seckill/subscribe", this::remind);
        server.post("ash/api/seckill/status/update", this::takeSeckill);
        // zero-price buying
        server.get("ash/api/zerobuy/check", request -> zeroCheck(me(request)));
        server.get("ash/api/zerobuy/sku/list", this::zeroSkus);
        // the mall's lives: the live area's shows (LiveRoutes)
        server.get("live/api/mall/live/list", request -> result(mallLives()));
        server.get("live/api/live/authority", request -> authority(request.param("appUserid")));
        server.get("live/api/live/sell/goods", this::sellGoods);
    }

    // ---------------------------------------------------------------- common

    /** The user this token was given to (see LoginRoutes); any other token has timed out. */
    JsonObject me(Request request) {
        JsonObject user = store.find("users", "userId", request.param("userId"));
        String token = request.param("simt_token");
        if (user == null || token == null || !token.equals(Store.text(user, "simt_token"))) {
            throw new ApiError("40000", "token time out.");
        }
        return user;
    }

    static JsonObject result(Object value) {
        JsonObject data = new JsonObject();
        if (value instanceof JsonElement) {
            data.add("result", (JsonElement) value);
        } else if (value instanceof Boolean) {
            data.addProperty("result", (Boolean) value);
        } else if (value != null) {
            data.addProperty("result", value.toString());
        }
        return data;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    /** One page of a list (page from 1, limit 20 unless sent), with total, page and limit. */
    static JsonObject page(Request request, JsonArray items) {
        int page = number(request.param("page"), 1);
        int limit = number(request.param("limit"), 20);
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(items.size(), page * limit); i++) {
            part.add(items.get(i));
        }
        JsonObject data = result(part);
        data.addProperty("total", items.size());
        data.addProperty("page", page);
        data.addProperty("limit", limit);
        return data;
    }

    static int number(String text, int otherwise) {
        return text == null || !text.matches("-?\\d+") ? otherwise : Integer.parseInt(text);
    }

    static BigDecimal money(JsonObject item, String field) {
        String text = Store.text(item, field);
        return text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    static String text(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---------------------------------------------------------------- goods

    JsonArray goods(String field, String value) {
        return array(store.findAll("shopGoods", field, value));
    }

    JsonObject goodsOrFail(String virtualGoodsCode) {
        JsonObject goods = store.find("shopGoods", "virtualGoodsCode", virtualGoodsCode);
        if (goods == null) {
            throw new ApiError("300401", "商品不存在");
        }
        return goods;
    }

    JsonObject sku(String goodsCode) {
        JsonObject sku = store.find("shopSkus", "goodsCode", goodsCode);
        if (sku == null) {
            throw new ApiError("300402", "商品规格不存在");
        }
        return sku;
    }

    /** Goods whose name, key words or description hold the words, or of the category sent. */
    private Object searchGoods(Request request) {
        String words = first(request.param("content"), request.param("keyword"), request.param("goodsName"));
        String category = first(request.param("categoryId"), request.param("secondCode"), request.param("categoryCode"));
        if ((words == null || words.trim().isEmpty()) && category == null) {
            throw new ApiError("300403", "请输入搜索内容");
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : store.all("shopGoods")) {
            JsonObject goods = element.getAsJsonObject();
            boolean matches = category == null || category.equals(Store.text(goods, "typeId"))
                    || category.equals(Store.text(goods, "categoryCode"));
            if (words != null && !words.trim().isEmpty()) {
                String haystack = Store.text(goods, "goodsName") + " " + Store.text(goods, "keyWords");
                matches &= haystack.contains(words.trim());
            }
            if (matches) {
                found.add(goods);
            }
        }
        return page(request, found);
    }

    static String first(String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    /** A brand's goods (isGood 0 with brandId), or goods and brands whose names hold the words. */
    private Object searchBrands(Request request) {
        String words = request.param("content");
        boolean ofBrand = "0".equals(request.param("isGood")) && request.param("brandId") != null
                && !request.param("brandId").isEmpty();
        JsonArray found = new JsonArray();
        for (JsonElement element : store.all("shopBrandGoods")) {
            JsonObject goods = element.getAsJsonObject();
            boolean matches = !ofBrand || request.param("brandId").equals(Store.text(goods, "brandId"));
            if (words != null && !words.isEmpty()) {
                matches &= (Store.text(goods, "goodsName") + " " + Store.text(goods, "brandName")).contains(words);
            }
            if (matches) {
                found.add(goods);
            }
        }
        return page(request, found);
    }

    /** The standards of a product, with its price range and stock. */
    private Object storage(String virtualGoodsCode) {
        JsonObject goods = goodsOrFail(virtualGoodsCode);
        JsonArray skus = new JsonArray();
        for (JsonObject sku : store.findAll("shopSkus", "virtualGoodsCode", virtualGoodsCode)) {
            skus.add(sku.deepCopy());
        }
        BigDecimal low = null;
        BigDecimal high = null;
        int stock = 0;
        for (JsonElement element : skus) {
            JsonObject sku = element.getAsJsonObject();
            BigDecimal price = money(sku, "price");
            low = low == null || price.compareTo(low) < 0 ? price : low;
            high = high == null || price.compareTo(high) > 0 ? price : high;
            stock += number(Store.text(sku, "inventory"), 0);
            sku.addProperty("goodsName", Store.text(goods, "goodsName"));
            sku.addProperty("isKill", seckillOf(virtualGoodsCode) != null ? "0" : "1");
            JsonObject seckill = seckillOf(virtualGoodsCode);
            sku.addProperty("killCode", seckill == null ? "" : Store.text(seckill, "seckill_code"));
        }
        JsonObject data = result(skus);
        data.addProperty("stock", stock);
        data.addProperty("priceRange", low == null ? "" : low.equals(high) ? text(low) : text(low) + "-" + text(high));
        return data;
    }

    /** "1" when the number asked for, with what the user already bought, passes the product's limit. */
    private Object limitCheck(Request request) {
        JsonObject user = me(request);
        JsonObject sku = sku(request.require("goodsCode"));
        JsonObject goods = goodsOrFail(Store.text(sku, "virtualGoodsCode"));
        int limit = number(Store.text(goods, "limitNum"), 0);
        int bought = 0;
        for (JsonObject order : store.findAll("shopOrders", "userId", Store.text(user, "userId"))) {
            if (number(Store.text(order, "orderStatus"), 0) != 31) {
                for (JsonElement line : order.getAsJsonArray("goods")) {
                    if (Store.text(goods, "virtualGoodsCode").equals(Store.text(line.getAsJsonObject(), "virtualGoodsCode"))) {
                        bought += number(Store.text(line.getAsJsonObject(), "num"), 0);
                    }
                }
            }
        }
        boolean over = limit > 0 && bought + number(request.require("buyNum"), 1) > limit;
        return result(over ? "1" : "0");
    }

    /** A short link kept on this machine, pointing at the long one. */
    private Object shortUrl(Request request) {
        String url = request.require("url");
        JsonObject link = store.find("shopShortUrls", "url", url);
        if (link == null) {
            link = new JsonObject();
            link.addProperty("shortUrl", "s/" + store.nextId("shopShortUrls", "id"));
            link.addProperty("id", store.nextId("shopShortUrls", "id"));
            link.addProperty("url", url);
            store.add("shopShortUrls", link);
        }
        JsonObject data = new JsonObject();
        data.addProperty("shortUrl", Store.text(link, "shortUrl"));
        return data;
    }

    // ---------------------------------------------------------------- cart

    List<JsonObject> cartItems(JsonObject user) {
        return store.findAll("shopCart", "userId", Store.text(user, "userId"));
    }

    /** Adds a standard to the cart (once per standard: adding again adds to its number). */
    private Object addToCart(Request request) {
        JsonObject user = me(request);
        JsonObject sku = sku(request.require("goodsCode"));
        int num = number(request.require("buyNum"), 0);
        if (num <= 0) {
            throw new ApiError("300404", "购买数量有误");
        }
        if ("1".equals(Store.text(sku, "isOut"))) {
            throw new ApiError("300405", "商品已下架");
        }
        JsonObject item = null;
        for (JsonObject line : cartItems(user)) {
            if (Store.text(sku, "goodsCode").equals(Store.text(line, "goodsCode"))) {
                item = line;
            }
        }
        if (item == null) {
            item = new JsonObject();
            item.addProperty("id", store.nextId("shopCart", "id"));
            item.addProperty("userId", Store.text(user, "userId"));
            item.addProperty("goodsCode", Store.text(sku, "goodsCode"));
            item.addProperty("num", 0);
            item.addProperty("isCheck", 1);
            store.add("shopCart", item);
        }
        int total = number(Store.text(item, "num"), 0) + num;
        if (total > number(Store.text(sku, "inventory"), 0)) {
            throw new ApiError("300406", "库存不足");
        }
        item.addProperty("num", total);
        return null;
    }

    /** The cart: goods on sale (with the checked ones' sum), and goods sold out or off the shelf. */
    JsonObject cart(JsonObject user) {
        JsonArray valid = new JsonArray();
        JsonArray invalid = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        int checked = 0;
        for (JsonObject item : cartItems(user)) {
            JsonObject sku = sku(Store.text(item, "goodsCode"));
            JsonObject goods = goodsOrFail(Store.text(sku, "virtualGoodsCode"));
            JsonObject line = new JsonObject();
            line.addProperty("id", Store.text(item, "id"));
            line.addProperty("goodsCode", Store.text(sku, "goodsCode"));
            line.addProperty("virtualGoodsCode", Store.text(sku, "virtualGoodsCode"));
            line.addProperty("goodsName", Store.text(goods, "goodsName"));
            line.addProperty("imgUrl", Store.text(sku, "imgUrl"));
            line.addProperty("specifications", Store.text(sku, "specifications"));
            line.addProperty("price", Store.text(sku, "price"));
            line.addProperty("num", number(Store.text(item, "num"), 0));
            line.addProperty("inventory", number(Store.text(sku, "inventory"), 0));
            line.addProperty("isOut", number(Store.text(sku, "isOut"), 0));
            line.addProperty("isCheck", number(Store.text(item, "isCheck"), 0));
            if ("1".equals(Store.text(sku, "isOut")) || number(Store.text(sku, "inventory"), 0) <= 0) {
                invalid.add(line);
            } else {
                valid.add(line);
                if ("1".equals(Store.text(item, "isCheck"))) {
                    sum = sum.add(money(sku, "price").multiply(new BigDecimal(Store.text(item, "num"))));
                    checked += number(Store.text(item, "num"), 0);
                }
            }
        }
        JsonObject cart = new JsonObject();
        cart.add("cartResult", valid);
        cart.add("cartOutResult", invalid);
        cart.addProperty("price", sum.setScale(2, RoundingMode.HALF_UP).doubleValue());
        cart.addProperty("checkNum", checked);
        return result(cart);
    }

    JsonObject cartItem(Request request, JsonObject user) {
        for (JsonObject item : cartItems(user)) {
            if (request.require("id").equals(Store.text(item, "id"))) {
                return item;
            }
        }
        throw new ApiError("300407", "购物车里没有这件商品");
    }

    private Object updateCartNum(Request request) {
        JsonObject user = me(request);
        JsonObject item = cartItem(request, user);
        int num = number(request.require("num"), 0);
        if (num <= 0) {
            throw new ApiError("300404", "购买数量有误");
        }
        if (num > number(Store.text(sku(Store.text(item, "goodsCode")), "inventory"), 0)) {
            throw new ApiError("300406", "库存不足");
        }
        item.addProperty("num", num);
        return result("true");
    }

    /** Checks or unchecks one item (id) or, with id "all", every item. */
    private Object checkCart(Request request) {
        JsonObject user = me(request);
        String check = request.require("isCheck");
        for (JsonObject item : "all".equals(request.param("id")) ? cartItems(user) : Collections.singletonList(cartItem(request, user))) {
            item.addProperty("isCheck", number(check, 0));
        }
        return result("true");
    }

    /** Removes the items whose ids are sent, comma separated. */
    private Object deleteCart(Request request) {
        JsonObject user = me(request);
        List<String> ids = Arrays.asList(request.require("ids").split(","));
        for (JsonObject item : cartItems(user)) {
            if (ids.contains(Store.text(item, "id"))) {
                store.remove("shopCart", item);
            }
        }
        return result("true");
    }

    // ---------------------------------------------------------------- addresses, coupons, wallet

    JsonObject defaultAddress(JsonObject user) {
        List<JsonObject> addresses = store.findAll("shopAddresses", "userId", Store.text(user, "userId"));
        for (JsonObject address : addresses) {
            if ("1".equals(Store.text(address, "defaultAddress"))) {
                return address;
            }
        }
        return addresses.isEmpty() ? null : addresses.get(addresses.size() - 1);
    }

    private Object addAddress(Request request) {
        JsonObject user = me(request);
        JsonObject address = new JsonObject();
        address.addProperty("id", store.nextId("shopAddresses", "id"));
        address.addProperty("userId", Store.text(user, "userId"));
        for (String field : new String[]{"name", "phone", "province", "city", "district", "address"}) {
            address.addProperty(field, request.require(field));
        }
        if (!request.param("phone").matches("1\\d{10}")) {
            throw new ApiError("300101", "请输入正确的手机号");
        }
        address.addProperty("defaultAddress", first(request.param("defaultAddress"), "0"));
        store.add("shopAddresses", address);
        return result(Store.text(address, "id"));
    }

    List<JsonObject> couponsOf(JsonObject user) {
        return store.findAll("shopUserCoupons", "userId", Store.text(user, "userId"));
    }

    /** The coupons given on entering the shop that the user has not had yet; they are now the user's. */
    private Object receiveCoupons(Request request) {
        JsonObject user = me(request);
        JsonArray given = new JsonArray();
        for (JsonObject coupon : store.findAll("shopCoupons", "giveOnEnter", "true")) {
            boolean had = false;
            for (JsonObject mine : couponsOf(user)) {
                had |= Store.text(coupon, "id").equals(Store.text(mine, "couponId"));
            }
            if (!had) {
                given.add(give(store, coupon, user));
            }
        }
        return result(given);
    }

    /** The user's own copy of a coupon, unused (the group buying's first-group coupon too). */
    static JsonObject give(Store store, JsonObject coupon, JsonObject user) {
        JsonObject mine = coupon.deepCopy();
        mine.addProperty("couponId", Store.text(coupon, "id"));
        mine.addProperty("id", store.nextId("shopUserCoupons", "id"));
        mine.addProperty("userId", Store.text(user, "userId"));
        mine.addProperty("useStatus", "0");
        return store.add("shopUserCoupons", mine);
    }

    /** The user's coupons with this use status (0 to use, 1 used, 2 expired). */
    private Object userCoupons(Request request) {
        JsonObject user = me(request);
        JsonArray found = new JsonArray();
        for (JsonObject coupon : couponsOf(user)) {
            if (request.require("useStatus").equals(Store.text(coupon, "useStatus"))) {
                found.add(coupon);
            }
        }
        return page(request, found);
    }

    JsonObject wallet(JsonObject user) {
        JsonObject wallet = store.find("shopWallets", "userId", Store.text(user, "userId"));
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("userId", Store.text(user, "userId"));
            wallet.addProperty("isOpenWallet", "0");
            wallet.addProperty("totalAmount", "0.00");
            wallet.addProperty("unAvailAmount", "0.00");
            store.add("shopWallets", wallet);
        }
        return wallet;
    }

    /** The wallet's pay password: the app sends it encrypted, as it was set. */
    private Object checkPayPassword(Request request) {
        JsonObject wallet = wallet(me(request));
        if (!request.require("paymentPassword").equals(Store.text(wallet, "payPassword"))) {
            throw new ApiError("300501", "支付密码错误");
        }
        return result("true");
    }

    // ---------------------------------------------------------------- order prices and coupons

    /** goodsInfo as the app sends it: a JSON array of {goodsCode, num, isKill, killCode}. */
    static JsonArray goodsInfo(String text) {
        JsonArray lines = JsonParser.parseString(text).getAsJsonArray();
        if (lines.size() == 0) {
            throw new ApiError("300408", "请选择商品");
        }
        return lines;
    }

    /**
     * An order's prices: the goods (one pack), shipping (free from 99 yuan), and the user's
     * coupons, each available or not for this order. With chosen null the best coupon is taken
     * (the largest discount); otherwise the chosen ids are, one money coupon (mj, zk) and one
     * shipping coupon (yf) at most, the larger discount winning.
     */
    JsonObject priceOrder(JsonObject user, JsonObject sent, JsonArray lines, List<String> chosen) {
        JsonArray packList = new JsonArray();
        BigDecimal goodsAmount = BigDecimal.ZERO;
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            JsonObject sku = sku(Store.text(line, "goodsCode"));
            JsonObject goods = goodsOrFail(Store.text(sku, "virtualGoodsCode"));
            int num = number(Store.text(line, "num"), 0);
            if (num <= 0) {
                throw new ApiError("300404", "购买数量有误");
            }
            if (num > number(Store.text(sku, "inventory"), 0)) {
                throw new ApiError("300406", Store.text(goods, "goodsName") + "库存不足");
            }
            BigDecimal price = money(sku, "price");
            JsonObject activity = store.find("collageActivities", "activityId", Store.text(sent, "activityId"));
            if (activity != null && Store.text(sku, "virtualGoodsCode").equals(Store.text(activity, "virtualGoodsCode"))) {
                price = money(activity, "activityPrice");
            }
            JsonObject seckill = seckillOf(Store.text(goods, "virtualGoodsCode"));
            if (seckill != null && "0".equals(Store.text(line, "isKill"))) {
                price = money(seckill, "goods_price");
            }
            JsonObject pack = new JsonObject();
            pack.addProperty("goodsCode", Store.text(sku, "goodsCode"));
            pack.addProperty("virtualGoodsCode", Store.text(sku, "virtualGoodsCode"));
            pack.addProperty("goodsName", Store.text(goods, "goodsName"));
            pack.addProperty("imgUrl", Store.text(sku, "imgUrl"));
            pack.addProperty("specifications", Store.text(sku, "specifications"));
            pack.addProperty("sellingPrice", text(price));
            pack.addProperty("num", String.valueOf(num));
            pack.addProperty("isCoupons", number(Store.text(goods, "isCoupons"), 0));
            packList.add(pack);
            goodsAmount = goodsAmount.add(price.multiply(new BigDecimal(num)));
        }
        BigDecimal shipping = goodsAmount.compareTo(FREE_SHIPPING) >= 0 ? BigDecimal.ZERO : SHIPPING;

        JsonArray available = new JsonArray();
        JsonArray unavailable = new JsonArray();
        JsonObject bestMoney = null;
        JsonObject bestShipping = null;
        for (JsonObject coupon : couponsOf(user)) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"id", "ctype", "name", "remark", "availableDate"}) {
                item.addProperty(field, Store.text(coupon, field));
            }
            item.addProperty("money", "zk".equals(Store.text(coupon, "ctype")) ? Store.text(coupon, "discount") : Store.text(coupon, "money"));
            item.addProperty("limit", Store.text(coupon, "limitMoney"));
            boolean usable = "0".equals(Store.text(coupon, "useStatus"))
                    && goodsAmount.compareTo(money(coupon, "limitMoney")) >= 0
                    && (!"yf".equals(Store.text(coupon, "ctype")) || shipping.signum() > 0);
            item.addProperty("status", usable ? "1" : "0");
            item.addProperty("select", "0");
            if (usable && (chosen == null || chosen.contains(Store.text(coupon, "id")))) {
                BigDecimal discount = discount(coupon, goodsAmount, shipping);
                if ("yf".equals(Store.text(coupon, "ctype"))) {
                    bestShipping = bestShipping == null || discount.compareTo(discount(bestShipping, goodsAmount, shipping)) > 0 ? coupon : bestShipping;
                } else {
                    bestMoney = bestMoney == null || discount.compareTo(discount(bestMoney, goodsAmount, shipping)) > 0 ? coupon : bestMoney;
                }
            }
            (usable ? available : unavailable).add(item);
        }
        BigDecimal couponDiscount = bestMoney == null ? BigDecimal.ZERO : discount(bestMoney, goodsAmount, shipping);
        BigDecimal freightDiscount = bestShipping == null ? BigDecimal.ZERO : shipping;
        int selected = 0;
        for (JsonElement element : available) {
            String id = Store.text(element.getAsJsonObject(), "id");
            if ((bestMoney != null && id.equals(Store.text(bestMoney, "id"))) || (bestShipping != null && id.equals(Store.text(bestShipping, "id")))) {
                element.getAsJsonObject().addProperty("select", "1");
                selected++;
            }
        }
        JsonArray datas = new JsonArray();
        datas.add(couponGroup("可用优惠券", available));
        datas.add(couponGroup("不可用优惠券", unavailable));
        JsonObject couponInfo = new JsonObject();
        couponInfo.add("datas", datas);
        couponInfo.addProperty("discountMoney", text(couponDiscount.add(freightDiscount)));
        couponInfo.addProperty("selectCount", String.valueOf(selected));

        JsonObject pack = new JsonObject();
        pack.addProperty("packShippingAmount", text(shipping));
        pack.add("packList", packList);
        JsonArray goodsList = new JsonArray();
        goodsList.add(pack);

        JsonObject order = new JsonObject();
        order.add("goodsList", goodsList);
        order.add("couponInfo", couponInfo);
        order.addProperty("goodsAmount", text(goodsAmount));
        order.addProperty("shippingAmount", text(shipping));
        order.addProperty("singleItemDiscounts", "0.00");
        order.addProperty("vipDiscounts", "0.00");
        order.addProperty("orderDiscounts", "0.00");
        order.addProperty("colonelDiscounts", "0.00");
        order.addProperty("couponDiscounts", text(couponDiscount));
        order.addProperty("freightDiscounts", text(freightDiscount));
        order.addProperty("totalDiscounts", text(couponDiscount.add(freightDiscount)));
        order.addProperty("payAmount", text(goodsAmount.add(shipping).subtract(couponDiscount).subtract(freightDiscount).max(BigDecimal.ZERO)));
        order.addProperty("sign", Store.text(sent, "orderType"));
        return order;
    }

    /** A coupon's discount on this order: mj its money, zk the part above its rate (9 = 90%), yf the shipping. */
    static BigDecimal discount(JsonObject coupon, BigDecimal goodsAmount, BigDecimal shipping) {
        switch (String.valueOf(Store.text(coupon, "ctype"))) {
            case "mj":
                return money(coupon, "money").min(goodsAmount);
            case "zk":
                return goodsAmount.multiply(BigDecimal.TEN.subtract(money(coupon, "discount")))
                        .divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
            case "yf":
                return shipping;
            default:
                return BigDecimal.ZERO;
        }
    }

    static JsonObject couponGroup(String title, JsonArray list) {
        JsonObject group = new JsonObject();
        group.addProperty("title", title);
        group.add("list", list);
        return group;
    }

    /** The goods of an order's packs, as goodsInfo lines. */
    static JsonArray linesOf(JsonArray goodsList) {
        JsonArray lines = new JsonArray();
        for (JsonElement pack : goodsList) {
            for (JsonElement element : pack.getAsJsonObject().getAsJsonArray("packList")) {
                JsonObject line = new JsonObject();
                line.addProperty("goodsCode", Store.text(element.getAsJsonObject(), "goodsCode"));
                line.addProperty("num", Store.text(element.getAsJsonObject(), "num"));
                lines.add(line);
            }
        }
        return lines;
    }

    /** The coupon ids selected ("1") in a couponInfo. */
    static List<String> selectedCoupons(JsonObject couponInfo) {
        List<String> ids = new ArrayList<>();
        if (couponInfo != null && couponInfo.has("datas")) {
            for (JsonElement group : couponInfo.getAsJsonArray("datas")) {
                for (JsonElement item : group.getAsJsonObject().getAsJsonArray("list")) {
                    if ("1".equals(Store.text(item.getAsJsonObject(), "select"))) {
                        ids.add(Store.text(item.getAsJsonObject(), "id"));
                    }
                }
            }
        }
        return ids;
    }

    /** The order priced again with the coupons the user selected. */
    private Object selectCoupons(Request request) {
        JsonObject sent = request.json();
        return result(priceOrder(me(request), sent, linesOf(sent.getAsJsonArray("goodsList")),
                selectedCoupons(sent.getAsJsonObject("couponInfo"))));
    }

    // ---------------------------------------------------------------- orders

    /**
     * Places an order from what the order page sent (SubmitOrder): the goods and coupons are priced
     * again, the coupons used and the cart emptied of a cart purchase. A balance payment is taken
     * at once (the order is paid); other channels leave it to pay (isNeedPay 0). Seckill orders
     * queue: they answer a waitKey that ash/api/order/result/get then resolves.
     */
    private Object submitOrder(Request request) {
        JsonObject user = me(request);
        String addressId = request.param("addressId");
        JsonObject address = store.find("shopAddresses", "id", addressId);
        if (address == null || !Store.text(user, "userId").equals(Store.text(address, "userId"))) {
            throw new ApiError("300409", "请填写收货地址");
        }
        JsonArray goodsList = JsonParser.parseString(request.require("goodsList")).getAsJsonArray();
        String couponText = request.param("couponInfo");
        JsonObject couponInfo = couponText == null ? null : JsonParser.parseString(couponText).getAsJsonObject();
        JsonObject priced = priceOrder(user, request.json(), linesOf(goodsList), selectedCoupons(couponInfo));
        String payChannel = first(request.param("payChannel"), "4");
        JsonObject wallet = wallet(user);
        if ("2".equals(payChannel)) {
            if (!request.require("payPassword").equals(Store.text(wallet, "payPassword"))) {
                throw new ApiError("300501", "支付密码错误");
            }
            if (money(wallet, "unAvailAmount").compareTo(money(priced, "payAmount")) < 0) {
                throw new ApiError("300502", "余额不足");
            }
        }

        JsonObject order = new JsonObject();
        String orderId = "SO" + (100000 + Integer.parseInt(store.nextId("shopOrders", "number")));
        order.addProperty("number", store.nextId("shopOrders", "number"));
        order.addProperty("orderId", orderId);
        order.addProperty("userId", Store.text(user, "userId"));
        order.addProperty("orderType", first(request.param("orderType"), "1"));
        order.addProperty("createTime", now());
        order.addProperty("payChannel", payChannel);
        order.addProperty("payPlanCode", "P" + orderId);
        order.addProperty("remark", first(request.param("remark"), ""));
        for (String field : new String[]{"province", "city", "district", "address"}) {
            order.addProperty(field, Store.text(address, field));
        }
        order.addProperty("consignee", Store.text(address, "name"));
        order.addProperty("mobile", Store.text(address, "phone"));
        for (String field : new String[]{"goodsAmount", "shippingAmount", "payAmount", "couponDiscounts", "freightDiscounts"}) {
            order.addProperty(field, Store.text(priced, field));
        }
        if ("5".equals(Store.text(order, "orderType"))) {
            collage.placeGroupOrder(user, order, request);
        }
        JsonArray goods = new JsonArray();
        for (JsonElement pack : priced.getAsJsonArray("goodsList")) {
            for (JsonElement element : pack.getAsJsonObject().getAsJsonArray("packList")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject sku = sku(Store.text(line, "goodsCode"));
                JsonObject row = new JsonObject();
                row.addProperty("goodsCode", Store.text(line, "goodsCode"));
                row.addProperty("virtualGoodsCode", Store.text(line, "virtualGoodsCode"));
                row.addProperty("name", Store.text(line, "goodsName"));
                row.addProperty("imgProduct", Store.text(line, "imgUrl"));
                row.addProperty("remarkProduct", Store.text(line, "specifications"));
                row.addProperty("price", Store.text(line, "sellingPrice"));
                row.addProperty("marketPrice", Store.text(goodsOrFail(Store.text(line, "virtualGoodsCode")), "lowMarketPrice"));
                row.addProperty("num", number(Store.text(line, "num"), 0));
                goods.add(row);
                sku.addProperty("inventory", number(Store.text(sku, "inventory"), 0) - number(Store.text(line, "num"), 0));
                if ("2".equals(request.param("buyWay"))) {
                    for (JsonObject item : cartItems(user)) {
                        if (Store.text(line, "goodsCode").equals(Store.text(item, "goodsCode"))) {
                            store.remove("shopCart", item);
                        }
                    }
                }
            }
        }
        order.add("goods", goods);
        JsonArray used = new JsonArray();
        for (JsonElement group : priced.getAsJsonObject("couponInfo").getAsJsonArray("datas")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("list")) {
                if ("1".equals(Store.text(item.getAsJsonObject(), "select"))) {
                    JsonObject coupon = store.find("shopUserCoupons", "id", Store.text(item.getAsJsonObject(), "id"));
                    coupon.addProperty("useStatus", "1");
                    used.add(Store.text(coupon, "id"));
                }
            }
        }
        order.add("coupons", used);
        setStatus(order, 10);
        if ("2".equals(payChannel)) {
            wallet.addProperty("unAvailAmount", text(money(wallet, "unAvailAmount").subtract(money(order, "payAmount"))));
            paid(order);
        }
        store.add("shopOrders", order);

        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", orderId);
        answer.addProperty("isNeedPay", "2".equals(payChannel) ? 1 : 0);
        if ("7".equals(Store.text(order, "orderType"))) {
            order.addProperty("waitKey", "W" + orderId);
            answer.addProperty("iswait", 0);
            answer.addProperty("waitKey", "W" + orderId);
        } else {
            answer.addProperty("iswait", 1);
        }
        return result(answer);
    }

    /** A queued order's result: code 200 with the order once it is placed. */
    private Object orderResult(Request request) {
        JsonObject order = store.find("shopOrders", "waitKey", request.require("traceId"));
        JsonObject answer = new JsonObject();
        if (order == null) {
            answer.addProperty("code", "600");
            answer.addProperty("errMsg", "下单失败");
        } else {
            answer.addProperty("code", "200");
            answer.addProperty("orderId", Store.text(order, "orderId"));
            answer.addProperty("isNeedPay", number(Store.text(order, "orderStatus"), 10) == 10 ? 0 : 1);
        }
        return result(answer);
    }

    static final String[] STATUS_NAMES = {"10", "待付款", "20", "待发货", "22", "待收货", "30", "已完成", "31", "交易关闭",
            "40", "退款申请中", "42", "退款待发货", "43", "退款处理中", "45", "退款已取消", "46", "退款成功"};

    static void setStatus(JsonObject order, int status) {
        order.addProperty("orderStatus", status);
        for (int i = 0; i < STATUS_NAMES.length; i += 2) {
            if (STATUS_NAMES[i].equals(String.valueOf(status))) {
                order.addProperty("orderStatusName", STATUS_NAMES[i + 1]);
            }
        }
    }

    /** The order paid: the state the payment services' answer moves it to. */
    public static void paid(JsonObject order) {
        order.addProperty("payTime", now());
        setStatus(order, 20);
    }

    /** The shop sends a paid order: its express and route are known from now on. */
    public static void ship(JsonObject order, String shippingName, String shippingNo) {
        order.addProperty("fhTime", now());
        order.addProperty("shippingName", shippingName);
        order.addProperty("shippingNo", shippingNo);
        JsonArray route = new JsonArray();
        JsonObject step = new JsonObject();
        step.addProperty("time", now());
        step.addProperty("context", "商家已发货，" + shippingName + "已揽收");
        route.add(step);
        order.add("shipping", route);
        setStatus(order, 22);
    }

    /** The user's order named by orderId (or orderid). */
    JsonObject order(Request request) {
        JsonObject user = me(request);
        JsonObject order = store.find("shopOrders", "orderId", first(request.param("orderId"), request.param("orderid")));
        if (order == null || !Store.text(user, "userId").equals(Store.text(order, "userId")) || order.has("deleted")) {
            throw new ApiError("300410", "订单不存在");
        }
        return order;
    }

    /** The user's orders for a tab: 0 all, 1 to pay, 2 to ship, 3 to receive, 4 finished, 5 after-sales. */
    private Object orderList(Request request) {
        JsonObject user = me(request);
        String tab = first(request.param("orderStatus"), "0");
        JsonArray found = new JsonArray();
        List<JsonObject> orders = store.findAll("shopOrders", "userId", Store.text(user, "userId"));
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            int status = number(Store.text(order, "orderStatus"), 0);
            boolean inTab = "0".equals(tab) || ("1".equals(tab) && status == 10) || ("2".equals(tab) && status == 20)
                    || ("3".equals(tab) && status == 22) || ("4".equals(tab) && status == 30)
                    || ("5".equals(tab) && status >= 40);
            if (inTab && !order.has("deleted")) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"orderId", "orderType", "orderStatus", "orderStatusName", "payPlanCode", "createTime"}) {
                    row.add(field, order.get(field));
                }
                row.addProperty("orderAmount", money(order, "payAmount").doubleValue());
                row.add("retOrderGoods", order.get("goods"));
                found.add(row);
            }
        }
        return page(request, found);
    }

    JsonObject orderDetail(JsonObject order) {
        JsonObject detail = order.deepCopy();
        detail.remove("goods");
        detail.addProperty("orderAmount", money(order, "payAmount").doubleValue());
        detail.addProperty("creTime", Store.text(order, "createTime"));
        detail.addProperty("isPay", number(Store.text(order, "orderStatus"), 10) == 10 ? "0" : "1");
        if (number(Store.text(order, "orderStatus"), 10) == 10) {
            // Unpaid orders close 30 minutes after they were placed; endTime is the time left (ms).
            detail.addProperty("endTime", Math.max(0, created(order) + 30 * 60 * 1000L - System.currentTimeMillis()));
            detail.addProperty("otm", System.currentTimeMillis());
        }
        JsonObject pack = new JsonObject();
        pack.addProperty("packId", "1");
        pack.addProperty("packStatus", Store.text(order, "orderStatusName"));
        JsonArray lines = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("goods")) {
            JsonObject line = element.getAsJsonObject().deepCopy();
            line.addProperty("orderId", Store.text(order, "orderId"));
            line.addProperty("packId", "1");
            line.addProperty("productId", Store.text(line, "goodsCode"));
            line.addProperty("packStatus", Store.text(order, "orderStatusName"));
            line.addProperty("packStatusTime", first(Store.text(order, "fhTime"), Store.text(order, "payTime"), Store.text(order, "createTime")));
            lines.add(line);
        }
        pack.add("goodsList", lines);
        JsonArray packs = new JsonArray();
        packs.add(pack);
        detail.add("packList", packs);
        return detail;
    }

    static long created(JsonObject order) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Store.text(order, "createTime")).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }

    private Object paySuccess(Request request) {
        JsonObject order = order(request);
        JsonObject answer = new JsonObject();
        answer.addProperty("payChannel", "2".equals(Store.text(order, "payChannel")) ? "余额支付"
                : "5".equals(Store.text(order, "payChannel")) ? "支付宝支付" : "微信支付");
        answer.addProperty("amount", money(order, "payAmount").doubleValue());
        answer.addProperty("orderAmount", money(order, "payAmount").doubleValue());
        return result(answer);
    }

    /** Cancels an order to pay (it closes, its coupons and stock come back, it leaves its group) or asks a paid one's refund. */
    private Object cancelOrder(Request request) {
        JsonObject order = order(request);
        int status = number(Store.text(order, "orderStatus"), 0);
        if (status == 10) {
            order.addProperty("canlTime", now());
            setStatus(order, 31);
            JsonObject group = store.find("collageGroups", "groupId", Store.text(order, "groupId"));
            if (group != null) {
                group.getAsJsonArray("members").remove(new com.google.gson.JsonPrimitive(Store.text(order, "userId")));
            }
            for (JsonElement id : order.getAsJsonArray("coupons")) {
                store.find("shopUserCoupons", "id", id.getAsString()).addProperty("useStatus", "0");
            }
            for (JsonElement element : order.getAsJsonArray("goods")) {
                JsonObject sku = sku(Store.text(element.getAsJsonObject(), "goodsCode"));
                sku.addProperty("inventory", number(Store.text(sku, "inventory"), 0) + number(Store.text(element.getAsJsonObject(), "num"), 0));
            }
        } else if (status == 20) {
            refund(order, "2", "不想要了", "");
        } else {
            throw new ApiError("300411", "订单当前状态不能取消");
        }
        return result(true);
    }

    private Object confirmReceipt(Request request) {
        JsonObject order = order(request);
        int status = number(Store.text(order, "orderStatus"), 0);
        if (status != 22 && status != 41 && status != 45) {
            throw new ApiError("300412", "订单当前状态不能确认收货");
        }
        order.addProperty("exceTime", now());
        setStatus(order, 30);
        return result(true);
    }

    /** Only closed orders are deleted; they leave every list. */
    private Object deleteOrder(Request request) {
        JsonObject order = order(request);
        if (number(Store.text(order, "orderStatus"), 0) != 31) {
            throw new ApiError("300413", "订单当前状态不能删除");
        }
        order.addProperty("deleted", true);
        return result(true);
    }

    /** The channel an unpaid order is to be paid with (4 WeChat, 5 Alipay). */
    private Object changePayChannel(Request request) {
        JsonObject order = order(request);
        if (number(Store.text(order, "orderStatus"), 0) != 10) {
            throw new ApiError("300414", "订单已支付");
        }
        order.addProperty("payChannel", request.require("payChannel"));
        return result(true);
    }

    /** Whether the order's cancel or refund may be asked now: not for a refund under way. */
    private Object checkAllowStatus(Request request) {
        JsonObject order = order(request);
        int status = number(Store.text(order, "orderStatus"), 0);
        if (status == 40 || status == 42 || status == 43 || status == 46 || status == 31) {
            throw new ApiError("300415", "该订单已在售后处理中");
        }
        return result("true");
    }

    private Object logistics(Request request) {
        JsonObject order = order(request);
        if (!order.has("shipping")) {
            throw new ApiError("300416", "暂无物流信息");
        }
        JsonObject info = new JsonObject();
        for (String field : new String[]{"shippingName", "shippingNo", "province", "city", "district", "address"}) {
            info.addProperty(field, Store.text(order, field));
        }
        info.addProperty("productImg", Store.text(order.getAsJsonArray("goods").get(0).getAsJsonObject(), "imgProduct"));
        JsonObject answer = new JsonObject();
        answer.add("orderInfo", info);
        answer.add("shippingInfo", order.get("shipping"));
        return result(answer);
    }

    // ---------------------------------------------------------------- refunds

    private Object refundAmount(Request request) {
        JsonObject order = order(request);
        JsonObject answer = new JsonObject();
        answer.addProperty("amount", money(order, "payAmount").doubleValue());
        answer.addProperty("phone", "400-000-0000");
        return result(answer);
    }

    private Object refundGoods(JsonObject order) {
        JsonArray goods = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("goods")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("name", Store.text(line, "name"));
            row.addProperty("num", number(Store.text(line, "num"), 0));
            row.addProperty("productId", Store.text(line, "goodsCode"));
            row.addProperty("remarkProduct", Store.text(line, "remarkProduct"));
            row.addProperty("price", money(line, "price").doubleValue());
            row.addProperty("imgProduct", Store.text(line, "imgProduct"));
            goods.add(row);
        }
        return goods;
    }

    /**
     * Records a refund and moves the order to it: a return of goods (type 1) is approved at once
     * and waits for the return express (42); a refund of money only (type 2) is applied for (40).
     */
    JsonObject refund(JsonObject order, String type, String reason, String note) {
        JsonObject refund = new JsonObject();
        refund.addProperty("refundOrderId", "R" + Store.text(order, "orderId"));
        refund.addProperty("orderId", Store.text(order, "orderId"));
        refund.addProperty("refundType", type);
        refund.addProperty("refundTypeName", "1".equals(type) ? "退货退款" : "仅退款");
        refund.addProperty("applyReasonName", reason);
        refund.addProperty("leaveMessage", note);
        refund.addProperty("applyTime", now());
        refund.addProperty("realityRefundAmount", Store.text(order, "payAmount"));
        refund.addProperty("statusBefore", number(Store.text(order, "orderStatus"), 0));
        store.add("shopRefunds", refund);
        setRefundStatus(order, refund, "1".equals(type) ? 42 : 40);
        return refund;
    }

    void setRefundStatus(JsonObject order, JsonObject refund, int status) {
        setStatus(order, status);
        refund.addProperty("refundStatus", String.valueOf(status));
        refund.addProperty("refundStatusName", Store.text(order, "orderStatusName"));
        refund.addProperty("refundTime", now());
    }

    JsonObject refundOf(JsonObject order) {
        List<JsonObject> refunds = store.findAll("shopRefunds", "orderId", Store.text(order, "orderId"));
        if (refunds.isEmpty()) {
            throw new ApiError("300417", "没有退款记录");
        }
        return refunds.get(refunds.size() - 1);
    }

    private Object applyRefund(Request request) {
        JsonObject order = order(request);
        int status = number(Store.text(order, "orderStatus"), 0);
        if (status != 20 && status != 22 && status != 30 && status != 45) {
            throw new ApiError("300418", "订单当前状态不能申请退款");
        }
        String type = request.require("refundType");
        String reason = request.require("applyReason");
        JsonObject reasonItem = store.find("shopDictionary", "value", reason);
        refund(order, type, reasonItem == null ? reason : Store.text(reasonItem, "name"), first(request.param("applyDesc"), ""));
        return result("true");
    }

    private Object refundDetail(JsonObject order) {
        JsonObject refund = refundOf(order).deepCopy();
        refund.addProperty("payChannel", "2".equals(Store.text(order, "payChannel")) ? "余额" : "原路退回");
        refund.addProperty("isFefund", "46".equals(Store.text(refund, "refundStatus")) ? "1" : "0");
        refund.addProperty("remainingTime", "7天");
        JsonObject returnTo = store.all("shopReturnAddress").size() > 0 ? store.all("shopReturnAddress").get(0).getAsJsonObject() : new JsonObject();
        for (String field : new String[]{"address", "consignee", "phone"}) {
            refund.addProperty(field, Store.text(returnTo, field));
        }
        JsonArray goods = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("goods")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("productName", Store.text(line, "name"));
            row.addProperty("productDesc", Store.text(line, "remarkProduct"));
            row.addProperty("img", Store.text(line, "imgProduct"));
            row.addProperty("price", Store.text(line, "price"));
            row.addProperty("num", number(Store.text(line, "num"), 0));
            goods.add(row);
        }
        refund.add("goodsDetail", goods);
        return refund;
    }

    /** Cancels a refund not yet done: the order is back to where it was, refund cancelled (45). */
    private Object cancelRefund(Request request) {
        JsonObject order = order(request);
        JsonObject refund = refundOf(order);
        int status = number(Store.text(order, "orderStatus"), 0);
        if (status != 40 && status != 42 && status != 43) {
            throw new ApiError("300419", "退款当前状态不能取消");
        }
        setRefundStatus(order, refund, 45);
        return result(true);
    }

    /** The return express of an approved return: the refund is then in progress (43). */
    private Object saveReturnExpress(Request request) {
        JsonObject order = order(request);
        JsonObject refund = refundOf(order);
        if (number(Store.text(order, "orderStatus"), 0) != 42) {
            throw new ApiError("300420", "当前不需要填写退货物流");
        }
        refund.addProperty("shippingName", request.require("shippingName"));
        refund.addProperty("shippingNo", request.require("shippingNo"));
        refund.addProperty("shippingDesc", request.param("shippingDesc") == null ? "" : request.param("shippingDesc"));
        setRefundStatus(order, refund, 43);
        return result(true);
    }

    // ---------------------------------------------------------------- seckills

    /** A seckill scene's state by the clock: SECONDS_IN running, SECONDS_START to come, SECONDS_OVER over. */
    String sceneState(JsonObject scene, long now) {
        return now < time(scene, "start") ? "SECONDS_START" : now < time(scene, "stop") ? "SECONDS_IN" : "SECONDS_OVER";
    }

    long time(JsonObject scene, String field) {
        return startedAt + number(Store.text(scene, field), 0) * 60_000L;
    }

    String clock(JsonObject scene, String field) {
        return new SimpleDateFormat("HH:mm").format(new Date(time(scene, field)));
    }

    private JsonArray seckillScenes() {
        JsonArray scenes = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement element : store.all("shopSeckillScenes")) {
            JsonObject scene = element.getAsJsonObject();
            String state = sceneState(scene, now);
            JsonObject item = new JsonObject();
            item.addProperty("type", state);
            item.addProperty("timeShowName", clock(scene, "start"));
            item.addProperty("wordShowName", "SECONDS_IN".equals(state) ? "抢购中" : "SECONDS_START".equals(state) ? "即将开始" : "已结束");
            item.addProperty("sceneCodes", Store.text(scene, "sceneCode"));
            item.addProperty("result", "SECONDS_IN".equals(state) ? "0" : "1");
            scenes.add(item);
        }
        return scenes;
    }

    /** The seckill a product is in now, or null. */
    JsonObject seckillOf(String virtualGoodsCode) {
        for (JsonObject seckill : store.findAll("shopSeckills", "seckill_virtual_goods_code", virtualGoodsCode)) {
            JsonObject scene = store.find("shopSeckillScenes", "sceneCode", Store.text(seckill, "scene_code"));
            if (scene != null && "SECONDS_IN".equals(sceneState(scene, System.currentTimeMillis()))) {
                return seckill;
            }
        }
        return null;
    }

    boolean reminded(String userId, String seckillCode) {
        return store.find("shopSeckillReminders", "appUserid", userId, "seckillCode", seckillCode) != null;
    }

    /**
     * The goods of scenes: result "0" while a scene runs (buy now), "1" before it (remind me),
     * and isOver when it ended or sold out.
     */
    private Object seckillGoods(Request request) {
        String userId = request.param("userId");
        JsonArray found = new JsonArray();
        long now = System.currentTimeMillis();
        for (String sceneCode : request.require("sceneCodes").split(",")) {
            JsonObject scene = store.find("shopSeckillScenes", "sceneCode", sceneCode);
            if (scene == null) {
                continue;
            }
            String state = sceneState(scene, now);
            for (JsonObject seckill : store.findAll("shopSeckills", "scene_code", sceneCode)) {
                JsonObject item = seckill.deepCopy();
                int stock = number(Store.text(seckill, "seckill_virtual_goods_stock"), 0);
                int sold = number(Store.text(seckill, "seckill_sales_volume"), 0);
                item.addProperty("result", "SECONDS_IN".equals(state) ? "0" : "1");
                item.addProperty("isOver", "SECONDS_OVER".equals(state) || sold >= stock ? 1 : 0);
                item.addProperty("isRemind", userId != null && reminded(userId, Store.text(seckill, "seckill_code")) ? 1 : 0);
                item.addProperty("sellRate", stock == 0 ? "100" : String.valueOf(sold * 100 / stock));
                item.addProperty("scene_start_time", clock(scene, "start"));
                item.addProperty("scene_stop_time", clock(scene, "stop"));
                found.add(item);
            }
        }
        JsonObject data = page(request, found);
        return data;
    }

    /** The seckills running now, for the shop's home banner. */
    private Object seckillIn(Request request) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.all("shopSeckills")) {
            JsonObject seckill = element.getAsJsonObject();
            boolean taken = false;
            for (JsonObject took : store.findAll("shopSeckillTaken", "appUserid", request.param("userId"))) {
                taken |= Store.text(seckill, "seckill_code").equals(Store.text(took, "seckillCode"));
            }
            if (!taken && seckillOf(Store.text(seckill, "seckill_virtual_goods_code")) == seckill) {
                JsonObject item = new JsonObject();
                item.addProperty("seckillCode", Store.text(seckill, "seckill_code"));
                item.addProperty("sceneCode", Store.text(seckill, "scene_code"));
                item.addProperty("seckillVirtualGoodsCode", Store.text(seckill, "seckill_virtual_goods_code"));
                item.addProperty("seckillVirtualGoodsName", Store.text(seckill, "seckill_virtual_goods_name"));
                item.addProperty("seckillVirtualGoodsImg", Store.text(seckill, "seckill_virtual_goods_img"));
                item.addProperty("seckillVirtualGoodsPrice", Store.text(seckill, "goods_price"));
                item.addProperty("seckillVirtualGoodsStock", number(Store.text(seckill, "seckill_virtual_goods_stock"), 0));
                item.addProperty("seckillSalesVolume", number(Store.text(seckill, "seckill_sales_volume"), 0));
                found.add(item);
            }
        }
        return result(found);
    }

    /** The user took a running seckill from the home banner: it leaves the user's banner. */
    private Object takeSeckill(Request request) {
        JsonObject taken = new JsonObject();
        taken.addProperty("appUserid", request.require("appUserid"));
        taken.addProperty("seckillCode", request.require("seckillCode"));
        store.add("shopSeckillTaken", taken);
        return result("1");
    }

    /** Turns the reminder of a seckill on (status 1, or no status: it toggles) or off (status 0). */
    private Object remind(Request request) {
        String userId = request.require("appUserid");
        String code = request.require("seckillCode");
        boolean on = request.param("status") == null ? !reminded(userId, code) : "0".equals(request.param("status"));
        for (JsonObject remind : store.findAll("shopSeckillReminders", "appUserid", userId)) {
            if (code.equals(Store.text(remind, "seckillCode"))) {
                store.remove("shopSeckillReminders", remind);
            }
        }
        if (on) {
            JsonObject remind = new JsonObject();
            remind.addProperty("appUserid", userId);
            remind.addProperty("seckillCode", code);
            store.add("shopSeckillReminders", remind);
        }
        return result(on ? "1" : "0");
    }

    // ---------------------------------------------------------------- zero-price buying, lives

    /** A new user (no order yet) may buy one zero-price good: flag 1. */
    private Object zeroCheck(JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("flag", store.findAll("shopOrders", "userId", Store.text(user, "userId")).isEmpty() ? 1 : 0);
        return result(answer);
    }

    private Object zeroSkus(Request request) {
        JsonObject zero = store.find("shopZeroGoods", "zeroCode", request.require("zeroCode"));
        if (zero == null) {
            throw new ApiError("300421", "活动不存在");
        }
        JsonArray skus = new JsonArray();
        for (JsonObject sku : store.findAll("shopSkus", "virtualGoodsCode", Store.text(zero, "virtualGoodsCode"))) {
            JsonObject item = new JsonObject();
            item.addProperty("goodsCode", Store.text(sku, "goodsCode"));
            item.addProperty("goodsImg", Store.text(sku, "imgUrl"));
            item.addProperty("goodsPrice", Store.text(zero, "price"));
            item.addProperty("goodsOriginalPrice", Store.text(sku, "price"));
            item.addProperty("goodsSpecifications", Store.text(sku, "specifications"));
            item.addProperty("goodsStock", Store.text(sku, "inventory"));
            item.addProperty("goodsLimitNum", "1");
            item.addProperty("virtualGoodsCode", Store.text(sku, "virtualGoodsCode"));
            item.addProperty("zeroCode", Store.text(zero, "zeroCode"));
            skus.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("meetaoZerobuyGoodsSkuVOList", skus);
        return result(answer);
    }

    /** Whether a user may start a live: those with a live show in the live area may. */
    private Object authority(String userId) {
        JsonObject answer = new JsonObject();
        answer.addProperty("isHaveLive", store.find("liveshows", "appUserid", userId) != null ? 1 : 0);
        answer.addProperty("isHaveLiving", 0);
        answer.addProperty("isPunishment", 0);
        return result(answer);
    }

    private Object sellGoods(Request request) {
        return page(request, liveGoods(request.require("liveId")));
    }

    /** The live area's shows on the air ("2") or with a replay, each with its anchor and the goods on sale in it. */
    private JsonArray mallLives() {
        JsonArray lives = new JsonArray();
        for (JsonElement element : store.all("liveshows")) {
            JsonObject live = element.getAsJsonObject().deepCopy();
            String replay = Store.text(live, "playbackAddress");
            if ("2".equals(Store.text(live, "liveshowStatus")) || replay != null && !replay.isEmpty()) {
                JsonObject anchor = store.find("users", "userId", Store.text(live, "appUserid"));
                live.addProperty("compereName", anchor == null ? "" : Store.text(anchor, "nickName"));
                live.addProperty("compereHeadImgUrl", anchor == null ? "" : Store.text(anchor, "headImgUrl"));
                JsonArray goods = liveGoods(Store.text(live, "id"));
                JsonArray pictures = new JsonArray();
                goods.forEach(item -> pictures.add(item.getAsJsonObject().get("pictUrl")));
                live.addProperty("liveGoodsNum", String.valueOf(goods.size()));
                live.add("anchorGoodsImgs", pictures);
                lives.add(live);
            }
        }
        return lives;
    }

    /** The goods on sale in a live show: the live area's sellGoods, from its goods. */
    private JsonArray liveGoods(String liveId) {
        JsonArray found = new JsonArray();
        for (JsonObject sell : store.findAll("sellGoods", "liveId", liveId)) {
            found.add(store.find("goods", "id", Store.text(sell, "goodsId")));
        }
        return found;
    }
}
