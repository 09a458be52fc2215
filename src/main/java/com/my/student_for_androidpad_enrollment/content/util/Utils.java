/*
 * Holds small shared helpers: a click-rate guard, top-activity lookups based on the first running
 * task, and the ids for a Chinese diagnosis behaviour record built from Const state. startTime and
 * stopTime are plain statics that any caller may set.
 */
package com.my.student_for_androidpad_enrollment.content.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 公用的小工具
 */
public class Utils {

	// 诊断开始和结束的时间 yyyy-MM-dd HH:mm:ss
	public static String startTime = "";
	public static String stopTime = "";

	private static long lastClickTime;

	/**
	 * 0.5秒内的第二次点击算快速点击
	 */
	public static synchronized boolean isFastClick() {
		long time = System.currentTimeMillis();
		// For example, clicks at 1000, 1300 and 1600 ms give false, true, false. A fast click does
		// not move lastClickTime, so 1600 is measured from 1000.
		if (time - lastClickTime < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * 这个界面是否在最上面
	 */
	public static boolean isTopActivy(Context context) {
		ComponentName top = topActivity(context);
		// When no task is reported, the caller is treated as being on top.
		return top == null || top.getClassName().equals(context.getClass().getName());
	}

	/**
	 * 最上面界面的类名 (不带包名), MainService.getActivityByName 用它找界面
	 */
	public static String getTopActivity(Context context) {
		ComponentName top = topActivity(context);
		if (top == null) {
			return context.getClass().getSimpleName();
		}
		String name = top.getClassName();
		// For example, "a.b.MainActivity" becomes "MainActivity", and a name without a dot is
		// returned whole.
		return name.substring(name.lastIndexOf('.') + 1);
	}

	private static ComponentName topActivity(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty()) {
			return null;
		}
		return tasks.get(0).topActivity;
	}

	/**
	 * 语文诊断行为记录的 ids
	 */
	public static JSONObject getYuwenXingweiJO(String did) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("bookID", Const.YuWenBook.getBookID());
			jo.put("zhangID", Const.HUIYIGUAN_CHARPTER_ID);
			jo.put("jieID", Const.HUIYIGUAN_SECTION_ID);
			// courseID is fixed to "07", the Chinese subject id noted in Const.
			jo.put("courseID", "07");
			jo.put("did", did);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo;
	}
}
