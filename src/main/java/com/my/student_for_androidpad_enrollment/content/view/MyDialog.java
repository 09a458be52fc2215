/*
 * Shows a prompt dialog built from my_dialog with a title, a message and two buttons. Both buttons
 * start with a handler that only dismisses the dialog. setPositiveButton and setNegativeButton
 * replace that handler with one that first calls the given listener with this dialog and
 * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE. setNegativeButtonGone hides the negative
 * button, and setNegativeButton makes it visible again.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.R;

/**
 * 提示对话框: 标题, 内容, 确定和取消两个按钮
 */
public class MyDialog extends Dialog {

	private TextView tvTitle;
	private TextView tvMessage;
	private Button btnPositive;
	private Button btnNegative;

	public MyDialog(Context context) {
		// setContentView must come before the findViewById calls below; otherwise they find
		// nothing.
		super(context, R.style.MyDialog);
		setContentView(R.layout.my_dialog);
		tvTitle = (TextView) findViewById(R.id.tv_dialogTitle);
		tvMessage = (TextView) findViewById(R.id.tv_dialogMessage);
		btnPositive = (Button) findViewById(R.id.btn_dialogPositive);
		btnNegative = (Button) findViewById(R.id.btn_dialogNegative);
		btnPositive.setOnClickListener(click(null, DialogInterface.BUTTON_POSITIVE));
		btnNegative.setOnClickListener(click(null, DialogInterface.BUTTON_NEGATIVE));
	}

	/**
	 * This overloads Dialog.setTitle(CharSequence) rather than overriding it. A String argument
	 * resolves here and sets the layout's title text, while a CharSequence argument goes to the
	 * window title instead.
	 */
	public void setTitle(String title) {
		tvTitle.setText(title);
	}

	public void setMessage(String message) {
		tvMessage.setText(message);
	}

	public void setMessageSize(float size) {
		// The size is in scaled pixels, so a value such as 18 follows the user's font-scale
		// setting.
		tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void setNegativeButtonGone() {
		btnNegative.setVisibility(View.GONE);
	}

	/**
	 * 文字为空时用默认的"确定"
	 */
	public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		if (text != null && !text.equals("")) {
			btnPositive.setText(text);
		}
		btnPositive.setOnClickListener(click(listener, DialogInterface.BUTTON_POSITIVE));
	}

	/**
	 * 文字为空时用默认的"取消"
	 */
	public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		if (text != null && !text.equals("")) {
			btnNegative.setText(text);
		}
		btnNegative.setVisibility(View.VISIBLE);
		btnNegative.setOnClickListener(click(listener, DialogInterface.BUTTON_NEGATIVE));
	}

	// 按钮先交给监听, 然后关闭对话框
	private View.OnClickListener click(final DialogInterface.OnClickListener listener, final int which) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(MyDialog.this, which);
				}
				// The dialog is dismissed after the listener returns, and also when no listener
				// was given.
				dismiss();
			}
		};
	}
}
