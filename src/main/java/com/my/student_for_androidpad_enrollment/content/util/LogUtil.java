/*
 * Writes a message to the Android log at info level.
 */
package com.my.student_for_androidpad_enrollment.content.util;

import android.util.Log;

public class LogUtil {

	/**
	 * 日志输入到控制台
	 */
	public static void print(String msg) {
		Log.i("======", msg);
	}
}
