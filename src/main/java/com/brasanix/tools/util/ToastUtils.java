/*
 * Shows long toasts with ToolsConfig.context, skipping null or empty text and swallowing any
 * exception from building or showing the toast; showToastIfEnabled also checks
 * ToolsConfig.toastEnabled first.
 */
package com.brasanix.tools.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.brasanix.tools.ToolsConfig;

public class ToastUtils {
	public static void showToast(String message) {
		if (TextUtils.isEmpty(message)) {
			return;
		}
		try {
			Toast.makeText(ToolsConfig.context, message, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
		}
	}

	public static void showToastIfEnabled(String message) {
		if (!ToolsConfig.toastEnabled) {
			return;
		}
		showToast(message);
	}
}
