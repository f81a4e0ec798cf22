package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

/**
 * Part of the backend stand-in: the base layer's paths. Payments (com.brasanix.pay.api.PayService)
 * are kept as "payments", each unpaid, since no payment service answers here; the log upload
 * (kafka/writeFile, a base64 gzip file) is kept as "logs"; files of the "downloads" collection
 * (the app update) are served whole or, with a RANGE header, from the given byte on.
 */
public class BaseRoutes implements StandInServer.Routes {

    private Store store;

    @Override
    public void register(StandInServer server, Store store) {
        this.store = store;
        server.post("pay/api/order/entrance", request -> payment(request, "order", request.require("orderId"),
                channel("shopOrders", request.require("orderId"), "payChannel")));
        server.post("pay/api/recharge/entrance", request -> payment(request, "recharge", request.require("orderId"),
                channel("rechargeOrders", request.require("orderId"), "payChanel")));
        server.post("pay/api/member/order", request -> {
            JsonObject payment = record(request, "member", store.nextId("payments", "orderId"));
            JsonObject result = new JsonObject();
            result.addProperty("orderId", Store.text(payment, "orderId"));
            result.addProperty("sign", payData(payment, request.param("payChannel")));
            return wrap(result);
        });
        server.get("pay/api/alipay/auth", request -> {
            JsonObject result = new JsonObject();
            result.addProperty("authInfo", "apiname=com.alipay.account.auth&target_id=" + store.nextId("authRequests", "id"));
            store.add("authRequests", result);
            return wrap(result);
        });
        server.post("kafka/writeFile", this::writeLog);
        server.get("download/{name}", this::download);
    }

    /** The pay data of an order: what the pay SDK of its channel is handed. */
    private Object payment(Request request, String scene, String orderId, String channel) {
        JsonObject result = new JsonObject();
        result.addProperty("result", payData(record(request, scene, orderId), channel));
        return result;
    }

    /** The channel the order is to be paid by, as the area that placed it keeps it (null when unknown). */
    private String channel(String orders, String orderId, String field) {
        JsonObject order = store.find(orders, "orderId", orderId);
        return order == null ? null : Store.text(order, field);
    }

    /**
     * For WeChat (channel 4, WX or 1) the fields of its pay request, as JSON, from the payment; else
     * the Alipay order string. No merchant key is held here, so the request carries no signature.
     */
    private static String payData(JsonObject payment, String channel) {
        if (!"4".equals(channel) && !"WX".equals(channel) && !"1".equals(channel)) {
            return Store.text(payment, "orderInfo");
        }
        JsonObject request = new JsonObject();
        request.addProperty("appid", "YOUR_WECHAT_APP_ID");
        request.addProperty("partnerid", "stand-in");
        request.addProperty("prepayid", "wx" + Store.text(payment, "orderId"));
        request.addProperty("package_str", "Sign=WXPay");
        request.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        request.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        request.addProperty("sign", "");
        return request.toString();
    }

    private JsonObject record(Request request, String scene, String orderId) {
        JsonObject payment = store.find("payments", "orderId", orderId);
        if (payment == null) {
            payment = new JsonObject();
            payment.addProperty("orderId", orderId);
            payment.addProperty("scene", scene);
            payment.addProperty("amount", request.param("amount"));
            payment.addProperty("state", "unpaid");
            payment.addProperty("orderInfo", "out_trade_no=" + orderId + "&subject=" + scene
                    + "&timestamp=" + System.currentTimeMillis());
            store.add("payments", payment);
        }
        return payment;
    }

    private static JsonObject wrap(JsonObject result) {
        JsonObject data = new JsonObject();
        data.add("result", result);
        return data;
    }

    private Object writeLog(Request request) {
        byte[] gzip = Base64.getMimeDecoder().decode(request.require("file"));
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(gzip))) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
            JsonObject log = new JsonObject();
            log.addProperty("content", new String(text.toByteArray(), StandardCharsets.UTF_8));
            store.add("logs", log);
        } catch (IOException e) {
            throw new ApiError("300103", "日志文件无法解压");
        }
        return null;
    }

    private Object download(Request request) {
        JsonObject file = store.find("downloads", "name", request.require("name"));
        if (file == null) {
            return new StandInServer.Raw(404, "text/plain", "no file".getBytes(StandardCharsets.UTF_8));
        }
        byte[] bytes = Store.text(file, "content").getBytes(StandardCharsets.UTF_8);
        String range = request.header("RANGE");
        if (range == null || !range.startsWith("bytes=")) {
            return new StandInServer.Raw("application/octet-stream", bytes);
        }
        int from = Integer.parseInt(range.substring("bytes=".length()).split("-")[0]);
        byte[] rest = new byte[Math.max(0, bytes.length - from)];
        System.arraycopy(bytes, Math.min(from, bytes.length), rest, 0, rest.length);
        return new StandInServer.Raw(206, "application/octet-stream", rest);
    }
}
