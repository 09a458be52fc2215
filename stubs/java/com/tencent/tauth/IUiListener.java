// Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which cannot be had here.
package com.tencent.tauth;

/**
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which cannot be had here.
 * 分享结果的回调：完成、出错、取消。
 */
public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
