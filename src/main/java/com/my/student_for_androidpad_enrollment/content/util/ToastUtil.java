/*
 * Shows toast messages from any thread, given either as text or as a string resource id, with
 * short or caller-chosen length. Each call starts a thread that posts the work to a handler on the
 * main looper, where one shared Toast is updated under a lock and shown.
 */
package com.my.student_for_androidpad_enrollment.content.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

	/**
	 * Bound to the main looper, so every toast update runs on the UI thread whatever thread called
	 * showMessage.
	 */
	private static Handler handler = new Handler(Looper.getMainLooper());

	private static Toast toast = null;
	/**
	 * Lock guarding creation and reuse of the shared toast.
	 */
	private static Object synObj = new Object();

	public static void showMessage(final Context act, final String msg) {
		showMessage(act, msg, Toast.LENGTH_SHORT);
	}

	/**
	 * Here msg is a string resource id, which Toast resolves to text.
	 */
	public static void showMessage(final Context act, final int msg) {
		showMessage(act, msg, Toast.LENGTH_SHORT);
	}

	public static void showMessage(final Context act, final String msg,
			final int len) {
		new Thread(new Runnable() {
			public void run() {
				handler.post(new Runnable() {
					public void run() {
						synchronized (synObj) {
							// One toast is reused, so a new message replaces the current text
							// instead of queuing. It keeps the application context, not the
							// calling screen.
							if (toast != null) {
								toast.setText(msg);
								toast.setDuration(len);
							} else {
								toast = Toast.makeText(act.getApplicationContext(), msg, len);
							}
							toast.show();
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Same flow as the text version, with msg passed as a string resource id to setText and
	 * makeText.
	 */
	public static void showMessage(final Context act, final int msg,
			final int len) {
		new Thread(new Runnable() {
			public void run() {
				handler.post(new Runnable() {
					public void run() {
						synchronized (synObj) {
							if (toast != null) {
								toast.setText(msg);
								toast.setDuration(len);
							} else {
								toast = Toast.makeText(act.getApplicationContext(), msg, len);
							}
							toast.show();
						}
					}
				});
			}
		}).start();
	}
}
