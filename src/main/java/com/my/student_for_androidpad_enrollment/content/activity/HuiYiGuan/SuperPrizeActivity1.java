/*
 * Reuses SuperPrizeActivity's layout and refresh but inverts the "finishall" extra. True shows the
 * already-received text; false claims the prize with type "1" for
 * Const.NEWENGLISHTAG_YINGYONG_PID, which EnUpgradeActivity sets.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;

import java.util.HashMap;

/**
 * 学霸专属的超级大奖：finishall 为 true 表示已经领过
 */
public class SuperPrizeActivity1 extends SuperPrizeActivity {

	@Override
	protected void initData() {
		setMimgTitle(R.drawable.title_huiyiguan);
		if (getIntent().getBooleanExtra("finishall", false)) {
			tvPrize.setText(R.string.superprize_gotten);
		} else {
			// 领取奖励，与 269 同样的 did、type
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("userID", userID);
			map.put("did", Const.NEWENGLISHTAG_YINGYONG_PID);
			map.put("type", "1");
			getData_new(map, Task.YIGUAN_PRIZE_SETJIANGLI_TUITI);
		}
	}
}
