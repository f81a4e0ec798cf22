package com.brasanix.tools.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.brasanix.tools.ToolsConfig;

import java.io.ByteArrayOutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collections;

/**
 * The screens' small helpers: picture addresses sized for the view that shows them, prices,
 * phone numbers, view sizes and a few device facts. The screens reach the same helper under
 * several names.
 */
public class ImageUrlUtils {

    /**
     * The address of a copy of the picture sized for width x height pixels, in the form each
     * picture host takes; a gif, and a picture on any other host, is left as it is. A side of 0
     * is left free.
     */
    public static String getResizedUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.toLowerCase().contains(".gif")) {
            return url;
        }
        if (url.contains("pic.images.example")) {
            // Bounds the smaller side only.
            return url + (height > 0 && width > height ? "?imageMogr2/thumbnail/x" + height : "?imageMogr2/thumbnail/" + width + "x");
        }
        if (url.contains("pic.store.example/group1/M00")) {
            return url + "_" + width + "x" + 10000 + "." + url.substring(url.lastIndexOf(".") + 1);
        }
        if (url.contains("media.example")) {
            return url + (height > 0 ? String.format("?x-oss-process=image/resize,m_lfit,h_%d,w_%d", height, width) : String.format("?x-oss-process=image/resize,m_lfit,w_%d", width));
        }
        return url;
    }

    public static String getSizedUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String getImageUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    /**
     * The editor's form, which passes a height of 0 (free) and two flags that no picture host's
     * form here has a use for.
     */
    public static String getImageUrl(String url, int width, int height, boolean keepGif, boolean crop) {
        return getResizedUrl(url, width, height);
    }

    public static String getScaledUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String getScaledUrl(String url, int width, int height, boolean keepGif, boolean crop) {
        return getResizedUrl(url, width, height);
    }

    public static String resize(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String resizeUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String getResizeUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String getResizedImageUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String getSizedImageUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String getSizeImgUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String thumbUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String getThumbUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String thumbnailUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String getThumbnailUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String buildSizedUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String buildImageUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String formatUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String getUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    /**
     * Two decimals: 3.5 gives "3.50".
     */
    public static String formatPrice(double price) {
        return new DecimalFormat("#0.00").format(price);
    }

    public static String getFromatPrice(double price) {
        return formatPrice(price);
    }

    /**
     * No grouping, at most three decimals: 12345.6789 gives "12345.679".
     */
    public static String formatNumber(double number) {
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(false);
        return format.format(number);
    }

    /**
     * Hides the middle four digits: "13812345678" gives "138****5678".
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String formatPhone(String phone) {
        return maskPhone(phone);
    }

    public static boolean isNumeric(char c) {
        return c >= '0' && c <= '9';
    }

    /**
     * True when every character is the same, as in "111111".
     */
    public static boolean isSameDigits(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 1; i < text.length(); i++) {
            if (text.charAt(i) != text.charAt(0)) {
                return false;
            }
        }
        return true;
    }

    public static String getQueryParam(String url, String name) {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url).getQueryParameter(name);
    }

    public static String getUrlParam(String url, String name) {
        return getQueryParam(url, name);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setLayoutSize(View view, int width, int height) {
        setViewSize(view, width, height);
    }

    /**
     * Turns off the list's over-scroll glow, so scrolling to the end goes straight on to loading
     * the next page.
     */
    public static void enableScrollLoading(RecyclerView recyclerView) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public static void disableOverScroll(RecyclerView recyclerView) {
        enableScrollLoading(recyclerView);
    }

    /**
     * The picture as PNG bytes, for a share thumbnail; recycle frees the bitmap afterwards.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    public static byte[] compressBitmap(Bitmap bitmap, boolean recycle) {
        return bitmapToBytes(bitmap, recycle);
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void cp(String text) {
        DeviceUtil.setClipboardText(ToolsConfig.context, text);
    }

    public static String getVersionName(Context context) {
        return DeviceUtil.getVersionName(context);
    }

    /**
     * The device's first IPv4 address that is not a loopback one, or "" when it has none.
     */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }
}
