// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which cannot be had here.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which cannot be had here.
 * 发送消息到微信的请求。
 */
public class SendMessageToWX {

	public static class Req extends BaseReq {
		/**
		 * 发到会话（好友）
		 */
		public static final int WXSceneSession = 0;

		public WXMediaMessage message;
		public int scene;

		public Req() {
		}
	}
}
