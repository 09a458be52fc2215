/*
 * Shows the legal notice screen. onCreate clears the window background and sets the law layout
 * through the base class; initView is empty, so the page shows only that layout's content.
 */
package com.my.student_for_androidpad_enrollment.content.activity.Register;

import android.os.Bundle;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;

/**
 * 法律声明页面
 */
public class LegalNoticeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(null);
		BaseSetContentView(R.layout.law);
		initView();
	}

	private void initView() {
	}
}
