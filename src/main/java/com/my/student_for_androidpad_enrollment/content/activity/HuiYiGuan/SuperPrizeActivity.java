/*
 * Shows the grand-prize status. When the "finishall" extra is true, it claims the prize for the
 * diagnosis in Const.HUIYIGUAN_DID, which YuWenPingFenActivity stores. refresh then puts the
 * success text or the server message into tvPrize and repeats it as a toast. Otherwise only the
 * not-finished text is shown.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.os.Bundle;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.dto.ReportDto;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;

import java.util.HashMap;

/**
 * 提分总方案的超级大奖：方案全部完成（finishall）才领取
 */
public class SuperPrizeActivity extends BaseActivity {
	/**
	 * Protected so SuperPrizeActivity1 can fill it from its own initData.
	 */
	protected TextView tvPrize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseSetContentView(R.layout.activity_super_prize);
		tvPrize = (TextView) findViewById(R.id.tvPrize);
		// tvPrize is found first because initData, including a subclass override, writes to it.
		initData();
	}

	protected void initData() {
		setMimgTitle(R.drawable.title_tifen);
		if (getIntent().getBooleanExtra("finishall", false)) {
			// 领取奖励
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("userID", userID);
			map.put("did", Const.HUIYIGUAN_DID);
			getData_new(map, Task.YIGUAN_PRIZE_SETJIANGLI);
		} else {
			tvPrize.setText(R.string.superprize_notfinish);
		}
	}

	@Override
	public void refresh(Object... param) {
		int type = (Integer) param[0];
		Object obj = param[1];
		switch (type) {
		case Task.YIGUAN_PRIZE_SETJIANGLI:
		// Both task ids share this handling, so SuperPrizeActivity1 needs no refresh of its own.
		case Task.YIGUAN_PRIZE_SETJIANGLI_TUITI:
			ReportDto rdto = (ReportDto) obj;
			if ("1".equals(rdto.success)) {
				tvPrize.setText(R.string.superprize_success);
			} else {
				tvPrize.setText(rdto.message);
			}
			showToast(tvPrize.getText().toString());
			break;
		default:
			break;
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
