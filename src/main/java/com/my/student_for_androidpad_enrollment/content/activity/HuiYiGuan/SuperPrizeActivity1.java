package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.os.Bundle;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.dto.ReportDto;
import com.my.student_for_androidpad_enrollment.content.util.Const;

import java.util.HashMap;

/**
 * 学霸专属的超级大奖：finishall 为 true 表示已经领过
 */
public class SuperPrizeActivity1 extends BaseActivity {
	private TextView tvPrize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseSetContentView(R.layout.activity_super_prize1);
		initView();
		initData();
	}

	private void initView() {
		setMimgTitle(R.drawable.title_huiyiguan);
		tvPrize = (TextView) findViewById(R.id.tvPrize1);
	}

	private void initData() {
		if (getIntent().getBooleanExtra("finishall", false)) {
			tvPrize.setText(R.string.superprize_gotten);
		} else {
			// 领取奖励，与 269 同样的 did、type
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("userID", userID);
			map.put("did", Const.NEWENGLISHTAG_YINGYONG_PID);
			map.put("type", "1");
			getData_new(map, 324);
		}
	}

	@Override
	public void refresh(Object... param) {
		int type = (Integer) param[0];
		Object obj = param[1];
		switch (type) {
		case 324:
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
