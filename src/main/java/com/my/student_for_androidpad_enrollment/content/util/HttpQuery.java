/*
 * Sends form, query-string or JSON requests over HttpURLConnection and returns the reply body as
 * UTF-8 text. The public request methods only shape the address and pick the body kind. Each of
 * them goes through request, which builds the body with form, swaps the host with server, and
 * reads the reply. Any status other than 200, and any exception, is logged and turned into null,
 * so callers must check for null. Each call opens and disconnects its own connection, and the
 * calls block.
 */
package com.my.student_for_androidpad_enrollment.content.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * 网络请求. 每个方法返回服务器的返回文本, 任何失败都返回null.
 * 设置了系统属性 server (例如 http://127.0.0.1:8080) 时, 所有请求都发到它, 路径和参数不变.
 */
public class HttpQuery {

	private static final String TAG = "HttpQuery";
	private static final int CONNECT_TIMEOUT = 10000;
	private static final int READ_TIMEOUT = 20000;

	/**
	 * 表单POST到 base/path
	 */
	public static String httpPostQuest(String base, String path, Map params) {
		// For example, base ".../v2" and path "a.php" give ".../v2/a.php". A base that already
		// ends in "/" yields a doubled slash, since nothing trims it.
		return request("POST", base + "/" + path, params, null);
	}

	/**
	 * 表单POST到 base/path (参数里有JSON列表)
	 */
	public static String httpPostListQuest(String base, String path, Map params) {
		return request("POST", base + "/" + path, params, null);
	}

	public static String httpPostQuest2(String base, String path, Map params) {
		return request("POST", base + "/" + path, params, null);
	}

	/**
	 * 学生和咨询信息: 表单POST到 base/path (type, student 的JSON, diagnosisId)
	 */
	public static String httpPostStudentInfor(String base, String path, Map params) {
		return request("POST", base + "/" + path, params, null);
	}

	/**
	 * JSON 正文POST到 url
	 */
	public static String httpPostQuestinfo(String url, String json) {
		return request("POST", url, null, json);
	}

	/**
	 * 短信验证码 (发送和校验): GET url?参数
	 */
	public static String httpGetAuthCode(int type, String url, Map params) {
		// type only reaches the log; the request itself is the same for every type.
		Log.i(TAG, "httpGetAuthCode " + type);
		return request("GET", url, params, null);
	}

	/**
	 * 当前时间 yyyy-MM-dd HH:mm:ss
	 */
	public static String getTime() {
		// Uses the device's default time zone and locale.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * GET: 参数接在地址后面. POST: 参数作表单正文, 或 json 作JSON正文.
	 */
	private static String request(String method, String url, Map params, String json) {
		HttpURLConnection conn = null;
		try {
			String body = null;
			String contentType = "application/x-www-form-urlencoded; charset=utf-8";
			// A json body wins, and params are then ignored. For POST without json, the params
			// become the form body. For GET, they go after "?" only when there are any, so an
			// empty map leaves the url unchanged.
			if (json != null) {
				body = json;
				contentType = "application/json; charset=utf-8";
			} else if (method.equals("POST")) {
				body = form(params);
			} else if (params != null && !params.isEmpty()) {
				url = url + "?" + form(params);
			}
			// server runs after the query is appended, so the query string survives the host swap.
			conn = (HttpURLConnection) new URL(server(url)).openConnection();
			conn.setRequestMethod(method);
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", contentType);
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			int code = conn.getResponseCode();
			// Only 200 counts as success; 201, 204 and any error code return null.
			if (code != HttpURLConnection.HTTP_OK) {
				Log.i(TAG, method + " " + url + " -> " + code);
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				bytes.write(buf, 0, n);
			}
			in.close();
			// The whole reply is collected as bytes before decoding, so a multi-byte character
			// split across two reads still decodes whole.
			return bytes.toString("UTF-8");
		} catch (Exception e) {
			Log.i(TAG, method + " " + url + " : " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 系统属性 server 设置时, 换掉地址的协议和主机 (端口), 保留路径和参数
	 */
	public static String server(String url) {
		String server = System.getProperty("server");
		if (server == null || server.isEmpty()) {
			return url;
		}
		int host = url.indexOf("://");
		int path = host < 0 ? -1 : url.indexOf('/', host + 3);
		return server.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
	}

	/**
	 * 参数编成 a=1&b=2; 值用它的文本 (JSONObject/JSONArray 是JSON), null 为空
	 */
	private static String form(Map params) throws Exception {
		StringBuilder sb = new StringBuilder();
		if (params == null) {
			return "";
		}
		// Pairs follow the map's iteration order, and keys and values are URL-encoded, so a space
		// becomes "+". For example, a map iterating a=1 then b=null gives "a=1&b=".
		for (Iterator it = params.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry entry = (Map.Entry) it.next();
			if (sb.length() > 0) {
				sb.append('&');
			}
			Object value = entry.getValue();
			sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
					.append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
		}
		return sb.toString();
	}
}
