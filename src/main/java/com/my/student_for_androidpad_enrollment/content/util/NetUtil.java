/*
 * Reports whether the device has a connected active network, and returns false when the
 * connectivity service or active network is missing.
 */
package com.my.student_for_androidpad_enrollment.content.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtil {

	/**
	 * 是否连着网
	 */
	public static boolean isNetworking(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
