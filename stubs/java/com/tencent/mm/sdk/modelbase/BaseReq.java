// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which cannot be had here.
package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which cannot be had here.
 * 发给微信的请求。
 */
public abstract class BaseReq {
	/**
	 * 唯一标识一个请求
	 */
	public String transaction;
}
