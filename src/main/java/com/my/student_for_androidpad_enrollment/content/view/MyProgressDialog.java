/*
 * Shows a waiting dialog in the MyDialog style using my_progress_dialog. createDialog makes
 * touches outside the dialog not close it, while setCancelable keeps its default, so the back key
 * still can.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.app.Dialog;
import android.content.Context;

import com.my.student_for_androidpad_enrollment.content.R;

/**
 * 加载中的等待框
 */
public class MyProgressDialog extends Dialog {

	public MyProgressDialog(Context context) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.my_progress_dialog);
	}

	public static MyProgressDialog createDialog(Context context) {
		MyProgressDialog dialog = new MyProgressDialog(context);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
}
