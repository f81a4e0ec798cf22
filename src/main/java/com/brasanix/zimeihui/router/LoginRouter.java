/*
 * Entry point to the login screen. getLoginClass exposes the target class, and startLogin launches
 * PhoneLoginActivity, turning its optional arguments into intent extras through startActivityWith.
 */
package com.brasanix.zimeihui.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brasanix.login.activity.PhoneLoginActivity;

/**
 *  登陸模塊的跳轉目標
 */
public class LoginRouter  {


    public static Class getLoginClass(){
        return PhoneLoginActivity.class;
    }

    public static void startLogin(Activity mcontext, Object... with) {
        startActivityWith(mcontext, PhoneLoginActivity.class, with);
    }


    /**
     * 以键值对交替排列的参数启动目标页面
     */
    private static void startActivityWith(Activity context, Class clz, Object... with) {
        Bundle param = null;
        // With no extra arguments, with is an empty array, so an empty Bundle is still attached;
        // it is null only when null is passed explicitly.
        if (with != null) {
            // Arguments alternate key and value, so an odd count is rejected; startLogin(a,
            // "from", "home", "code", 3) yields extras from="home" and code=3.
            if (with.length % 2 != 0)
                throw new IllegalStateException("参数不符合规范");

            param = new Bundle();
            for (int i = 0; i < with.length; i += 2) {
                // A key that is not a String throws ClassCastException.
                String key = (String) with[i];
                Object value = with[i + 1];
                // Only String, Integer, Float, Double and Boolean values are accepted; any other
                // type, or a null value, throws.
                if (value instanceof String)
                    param.putString(key, (String) value);

                else if (value instanceof Integer)
                    param.putInt(key, (Integer) value);

                else if (value instanceof Float)
                    param.putFloat(key, (Float) value);

                else if (value instanceof Double)
                    param.putDouble(key, (Double) value);

                else if (value instanceof Boolean)
                    param.putBoolean(key, (Boolean) value);

                else
                    throw new IllegalStateException("格式不符合规范");
            }
        }

        Intent intent = new Intent(context, clz);
        if (param != null)
            intent.putExtras(param);

        context.startActivity(intent);
    }

}
