/*
 * Keeps reply texts in memory by key, along with the time each one was stored. A read returns the
 * text only while its age is within the model's span, and null otherwise. Both maps are static and
 * both methods are synchronized, so all threads share one cache.
 */
package com.my.student_for_androidpad_enrollment.content.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口返回数据的缓存 (章节树等), 按键保存原文, 过期后不再返回
 */
public class ConfigCacheUtil {

	/**
	 * 缓存的有效时间
	 */
	public enum ConfigCacheModel {
		// 一小时
		CONFIG_CACHE_MODEL_ML(60 * 60 * 1000L);

		/**
		 * The span in milliseconds; one hour is 3,600,000.
		 */
		private final long time;

		ConfigCacheModel(long time) {
			this.time = time;
		}
	}

	private static final Map<String, String> data = new HashMap<String, String>();
	private static final Map<String, Long> saved = new HashMap<String, Long>();

	/**
	 * 取缓存, 没有或已过期返回null
	 */
	public static synchronized String getUrlCache(String key, ConfigCacheModel model) {
		Long time = saved.get(key);
		// An age equal to the span still counts as fresh. For example, text stored at 0 and read
		// at 3,600,001 ms gives null. An expired entry stays in both maps until the next set for
		// its key replaces it.
		if (time == null || System.currentTimeMillis() - time > model.time) {
			return null;
		}
		return data.get(key);
	}

	/**
	 * 存缓存, 请求失败时 (null) 不存
	 */
	public static synchronized void setUrlCache(String result, String key) {
		if (result == null) {
			return;
		}
		data.put(key, result);
		saved.put(key, System.currentTimeMillis());
	}
}
