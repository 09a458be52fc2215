// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which cannot be had here.
package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which cannot be had here.
 * 分享的消息：标题、描述、缩略图和分享的对象（如网页）。
 */
public class WXMediaMessage {

	/**
	 * 可以分享的对象
	 */
	public interface IMediaObject {
	}

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
