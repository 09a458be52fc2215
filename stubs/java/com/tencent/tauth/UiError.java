// Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which cannot be had here.
package com.tencent.tauth;

/**
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which cannot be had here.
 * 分享出错时交给 IUiListener.onError 的错误（此处的分享不会出错）。
 */
public class UiError {
}
