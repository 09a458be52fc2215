/*
 * Reads the installed version name and shows a notice built from an UpdateApkInfoDto. When the
 * reply describes a different version, the confirm button is wired to UpdateAppManager.
 */
package com.my.student_for_androidpad_enrollment.content.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.UpdateApkInfoDto;
import com.my.student_for_androidpad_enrollment.content.view.MyDialog;

/**
 * 检查更新: 版本号, 更新提示
 */
public class UpdateManager {

	private Context mContext;

	public UpdateManager(Context context) {
		mContext = context;
	}

	/**
	 * 本程序的版本名
	 */
	public static String getVerName(Context context) {
		try {
			// Returns "" when the package can't be found, which then differs from any non-empty a.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * 显示 dto 的提示. 有新版本时 (有下载地址, 版本号和日期, 且版本号不同) 确定后下载安装
	 */
	public void updateDialog(final UpdateApkInfoDto dto) {
		final MyDialog my = new MyDialog(mContext);
		my.setTitle(mContext.getResources().getString(R.string.notice));
		my.setMessage(dto.getMessage());
		// a is checked only for equality with the installed name. For example, installed "1.2" and
		// a "1.3" differ, so the dialog gets both buttons. An a equal to the installed name, or an
		// empty url, version or date, shows the message with one button and no click action.
		boolean newVersion = !TextUtils.isEmpty(dto.getA_url()) && !TextUtils.isEmpty(dto.getA())
				&& !TextUtils.isEmpty(dto.getDate()) && dto.getA().compareTo(getVerName(mContext)) != 0;
		if (newVersion) {
			my.setPositiveButton("", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The url is copied here because UpdateAppManager downloads from url, not from
					// a_url.
					dto.setUrl(dto.getA_url());
					new UpdateAppManager(mContext).checkUpdateInfo(dto);
				}
			});
			my.setNegativeButton("", null);
		} else {
			my.setNegativeButtonGone();
			my.setPositiveButton("", null);
		}
		my.show();
	}
}
