// Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which cannot be had here.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which cannot be had here.
 * It does not reach QQ: every share is kept in {@link #sharedBundles} (the Bundle the app built:
 * req_type, title, summary, targetUrl) and answered as done through the listener.
 */
public class Tencent {

	/**
	 * 分享过的内容，按分享的先后
	 */
	public static final List<Bundle> sharedBundles = new ArrayList<Bundle>();

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	/**
	 * 分享给QQ好友
	 */
	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		sharedBundles.add(new Bundle(params));
		if (listener != null) {
			listener.onComplete(new JSONObject());
		}
	}

	/**
	 * 分享的结果已在 shareToQQ 中交出，这里没有要处理的结果。
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
