/*
 * Downloads an update package on a background thread while a progress dialog that cannot be
 * cancelled stays up. It then returns to the main thread to close the dialog and either show a
 * failure toast or open the package installer. download writes the whole body to update.apk in a
 * cache directory and returns null on any failure, and install hands that file to the system.
 * checkUpdateInfo expects dto's url to be filled in already.
 */
package com.my.student_for_androidpad_enrollment.content.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.UpdateApkInfoDto;
import com.my.student_for_androidpad_enrollment.content.view.MyProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本的安装包, 然后交给系统安装
 */
public class UpdateAppManager {

	private static final String TAG = "UpdateAppManager";
	private Context mContext;
	/**
	 * Bound to the main looper, so the posted runnable can close the dialog and show a toast even
	 * though the download runs on another thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	public UpdateAppManager(Context context) {
		mContext = context;
	}

	/**
	 * 下载 dto.getUrl() 的安装包
	 */
	public void checkUpdateInfo(final UpdateApkInfoDto dto) {
		final MyProgressDialog progressDialog = MyProgressDialog.createDialog(mContext);
		progressDialog.setCancelable(false);
		progressDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				final File apk = download(dto.getUrl());
				handler.post(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
						if (apk == null) {
							Toast.makeText(mContext, R.string.base_download_failed, Toast.LENGTH_SHORT).show();
						} else {
							install(apk);
						}
					}
				});
			}
		}).start();
	}

	private File download(String url) {
		HttpURLConnection conn = null;
		try {
			// Goes through HttpQuery.server, so the same server override applies. The read timeout
			// is 60 seconds, against HttpQuery's 20.
			conn = (HttpURLConnection) new URL(HttpQuery.server(url)).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(60000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			// The external cache is used when present and the internal one otherwise. The fixed
			// name means each download overwrites the previous file.
			File dir = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
			File apk = new File(dir, "update.apk");
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(apk);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			out.close();
			in.close();
			return apk;
		} catch (Exception e) {
			Log.i(TAG, "download " + url + " : " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private void install(File apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		// NEW_TASK lets this start from a context that is not an Activity. A failure to start is
		// only logged, with no message to the user.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			mContext.startActivity(intent);
		} catch (Exception e) {
			Log.i(TAG, "install : " + e);
		}
	}
}
