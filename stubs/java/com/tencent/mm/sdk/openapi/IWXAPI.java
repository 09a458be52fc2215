// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which cannot be had here.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which cannot be had here.
 */
public interface IWXAPI {

	/**
	 * 将应用注册到微信
	 */
	boolean registerApp(String appId);

	/**
	 * 发送请求到微信
	 */
	boolean sendReq(BaseReq req);
}
