/*
 * Runs a background queue that turns requests from screens into results delivered back to those
 * screens. Screens register in allActivity and add Task objects through newTask. A single worker
 * thread, started in onCreate, polls allTask every 100 ms and passes the head task to doTask.
 * doTask calls the DataService method chosen by the task id and posts the returned value to the
 * handler hand under that same id. The handler switches on the id, finds the receiving screen by a
 * short class name through getActivityByName and calls its refresh method; both lists are static,
 * so every instance of the service shares them.
 */
package com.my.student_for_androidpad_enrollment.content.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.my.student_for_androidpad_enrollment.content.util.QueryDateInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 服务类
 */
public class MainService extends Service implements Runnable {

	private static final String LOGTAG = "MainService";

	/**
	 * A shared FIFO of pending requests. The UI side adds through newTask, and the single worker
	 * thread takes the head, runs it and removes it. It is static, so it outlives any one service
	 * instance. A copy-on-write list, so a screen can add while the worker reads or removes.
	 */
	public static CopyOnWriteArrayList<Task> allTask = new CopyOnWriteArrayList<Task>();
	/**
	 * Registry of open screens that can receive results. addActivity drops the first matching
	 * entry before appending, so each class normally has one entry, and getActivityByName returns
	 * the first entry whose class name matches. It is a plain ArrayList: add and remove are
	 * synchronized on the class, but the lookup made from the handler is not.
	 */
	public static ArrayList<Activity> allActivity = new ArrayList<Activity>();

	/**
	 * One-shot request to empty the pending queue. Setting it does nothing by itself; the next
	 * newTask call sees it, clears allTask, resets it to false and then appends its own task, so
	 * that task is the only one left.
	 */
	public static boolean is_del = false; // 是否执行清空action的功能

	/**
	 * Loop condition for the worker in run. onCreate sets it before the thread starts and
	 * onDestroy clears it, after which the loop ends at its next check.
	 */
	public boolean isrun = false;
	/**
	 * The worker thread running this object's run method; onDestroy clears the reference once it
	 * has stopped a live thread.
	 */
	private Thread t = null;

	int num = 0;

	/**
	 * Returns no binder, so clients cannot call into the service through a bound interface;
	 * requests arrive only through the static queue and replies leave only through the handler.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		Log.d(LOGTAG, "onBind()...");
		return null;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Log.d(LOGTAG, "onUnbind()...");
		t.stop();
		return false;
	}

	@Override
	public void onRebind(Intent intent) {
		Log.d(LOGTAG, "onRebind()...");
		t.start();
	}

	/**
	 * Starts the worker as soon as the service exists, before any start command arrives. Because
	 * allTask is static, tasks queued before the service was created are picked up on the first
	 * pass of the loop.
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		Log.d(LOGTAG, "onCreate()...");

		// Must be set before t.start(); otherwise the new thread could test the while condition
		// while it is still false and end at once.
		isrun = true;

		t = new Thread(this);
		t.start();

		// Makes this a foreground service. The notification id is the current time in milliseconds
		// cast to int, which keeps only the low 32 bits of the long value.
		startForeground((int) System.currentTimeMillis(), new Notification()); // 设置前台优先级

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, Service.START_STICKY, startId);
	}

	/**
	 * Stops the worker and discards results still waiting in the handler, so screens are not
	 * refreshed from this service after it is gone.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		if (t != null) {
			// Only a live thread is stopped here; if run has already returned, t keeps its
			// reference and isrun is left as it was.
			if (t.isAlive()) {
				// The order matters: isrun is cleared first, then the interrupt wakes a worker
				// blocked in Thread.sleep with an InterruptedException, which the inner catch in
				// run prints. The loop then sees isrun false and ends. A task already inside
				// doTask still runs to completion before this happens.
				isrun = false;
				t.interrupt();
				t = null;
			}
		}

		// Passing null removes every pending message and callback on this handler, so results
		// posted by doTask but not yet handled are dropped. A task that was still running when
		// onDestroy began can post one more message after this call.
		hand.removeCallbacksAndMessages(null);

	}

	/**
	 * Polls the queue until isrun is cleared. Each pass holds the allTask monitor while it logs
	 * every queued id with its position and the queue length and runs the head task through
	 * doTask, then sleeps 100 ms outside the lock. One task is handled per pass, so tasks run one
	 * at a time in the order added. For example, with three tasks queued at once, the first starts
	 * immediately, the second at least 100 ms after the first finishes, and the third at least 100
	 * ms after the second.
	 */
	@Override
	public void run() {

		while (isrun) {

			try {
				// The monitor is held for the whole of doTask, including the DataService call.
				// newTask does not take this monitor, so screens can still add tasks while one is
				// running; the copy-on-write list handles that concurrent add by itself.
				synchronized (allTask) {
					if (allTask.size() > 0) {
						for (int i = 0; i < allTask.size(); i++) {
							Log.i("allTask", "allTask 第 " + i + "个= "
									+ allTask.get(i).getTaskID() + ";此时的长度 = "
									+ allTask.size());
						}
						// Always takes the head. The removal at the end of doTask is what moves
						// the queue forward, and it runs even when the task's call throws an
						// Exception.
						Task task = allTask.get(0);
						doTask(task);
					}
				}

				// The pause comes after the lock is released, so nothing waiting on the allTask
				// monitor is blocked while the worker idles. With an empty queue the loop just
				// wakes about ten times a second.
				try {
					Thread.sleep(100);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Queues a request for the worker without taking the allTask monitor, so it never waits for a
	 * running task. When is_del is set the queue is emptied first: with four tasks pending and
	 * is_del true, newTask(x) leaves just [x] and sets is_del back to false. The clear can also
	 * drop the task the worker is running right now; that task still finishes and posts its
	 * result, and its later removal finds nothing to remove.
	 */
	public static void newTask(Task task) {

		if (is_del) {
			Log.i("allTask", " clear>>>>>>>>>>>>>>>>>>>>>>>>>>> ");
			allTask.clear();
			is_del = false;
		}
		// Tasks are appended, so they run in the order added. Adding the same Task object twice
		// queues it twice, and each removal in doTask takes out only the first occurrence, so it
		// runs twice.
		allTask.add(task);
	}

	/**
	 * 执行任务
	 */
	public void doTask(Task task) {

		// Turns one task into one message: what carries the task id, obj the value returned by the
		// DataService method the switch picks. obtainMessage ties the message to hand, so
		// sendMessage below delivers it on the handler's thread rather than on this worker thread.
		Message mess = hand.obtainMessage();
		mess.what = task.getTaskID();
		try {
			// Many ids share one DataService method but keep their own id in mess.what, and that
			// id alone decides the receiving screen. For example LOGIN and LOGIN_OUTTIME both call
			// DataService.login, yet the handler gives the first result to LoginActivity and the
			// second to MainActivity.
			switch (task.getTaskID()) {
			case Task.REGISTER:
				Log.i("MainService", "register");
				mess.obj = DataService.register(task);
				break;
			case Task.LOGIN:
				Log.i("MainService", "login");
				mess.obj = DataService.login(task);
				break;

			case Task.COMM_GETBOOKS:
				mess.obj = DataService.comm_getbooks(task);
				break;
			case Task.GERENXINXI_GETGERENXINXI:
				mess.obj = DataService.gerenxinxi_getgerenxinxi(task);
				break;
			case Task.XITONGSHEZHI_GETSTUDENTINFOBYID:
				Log.i("MainService", "MainService 中的doTask");
				mess.obj = DataService.xitongshezhi_getstudentinfobyid(task);
				break;
			case Task.XITONGSHEZHI_MODIFYPASSWORDINFO:
				Log.i("MainService", "MainService 中的doTask");
				mess.obj = DataService.xitongshezhi_modifypasswordinfo(task);
				break;
			// YIGUAN_GETCHAPTERS1 and GUOZIJIAN_YIGUAN_GETCHAPTERS1 make the same call; the
			// handler sends the first result to HuiYiGuanActivity and the second to
			// GuoZiJianToHuiYiGuanActivity. The STARTEXAM1, STARTEXAM2 and STARTEXAMEN pairs below
			// split the same way.
			case Task.YIGUAN_GETCHAPTERS1:
				mess.obj = DataService.yiguan_getchapters1(task);
				break;
			case Task.YIGUAN_STARTEXAM1:
				mess.obj = DataService.yiguan_startexam1(task);
				break;

			// yiguan_sendexerciseresultlist serves YIGUAN_, YIGUAN_ENGLISH_, RENWUTA_,
			// RENWUTA_ENGLISH_ and LIANGONGFANG_SENDEXERCISERESULTLIST. The handler routes these
			// ids to ZhishidianActivity, ZhishidianENActivity, RenWuTaZhishidianActivity,
			// RenWuTaZhishidianENActivity and ChallengeActivity respectively.
			case Task.YIGUAN_SENDEXERCISERESULTLIST:
				mess.obj = DataService.yiguan_sendexerciseresultlist(task);
				break;

			case Task.YIGUAN_SETSTUCHAPTERS:
				mess.obj = DataService.yiguan_setstuchapters(task);
				break;
			case Task.YIGUAN_GETREPORT1:
				mess.obj = DataService.yiguan_getreport1(task);
				break;
			case Task.DANGAN_ZHENDUANLIST:
				mess.obj = DataService.dangan_zhenduanlist(task);
				break;
			case Task.YIGUAN_GETCHAPTERS2:
				mess.obj = DataService.yiguan_getchapters2(task);
				break;
			case Task.YIGUAN_STARTEXAM2:
				mess.obj = DataService.yiguan_startexam2(task);
				break;
			case Task.YIGUAN_STARTEXAMEN:
				mess.obj = DataService.yiguan_startexamen(task);
				break;
			case Task.DANGAN_INFOLIST_NEW:
				mess.obj = DataService.dangan_infolist_new(task);
				break;
			case Task.YIGUAN_TREATMENT_ZHILIAO:
				mess.obj = DataService.yiguan_treatment_zhiliao(task);
				break;
			case Task.TIAOZHAN_GETKIDVIDEOS:
				mess.obj = DataService.tiaozhan_getkidvideos(task);
				break;
			case Task.YIGUAN_ENGLISH_SENDEXERCISERESULTLIST:
				mess.obj = DataService.yiguan_sendexerciseresultlist(task);
				break;

			case Task.YIGUAN_GETREPORT2:
				mess.obj = DataService.yiguan_getreport2(task);
				break;

			case Task.YIGUAN_GETREPORT3:
				mess.obj = DataService.yiguan_getreport3(task);
				break;
			case Task.YIGUAN_YGCHECK:
				mess.obj = DataService.yiguan_ygcheck(task);
				break;
			case Task.YIGUAN_SETLASTTRUE2:
				mess.obj = DataService.yiguan_setlasttrue2(task);
				break;
			// COMM_ZHUCE_JIAOCAI and COMM_SETTING_JIAOCAI both call jiaocai. The first result goes
			// to MySettingVersionDialog and JiaoCaiActivity, the second only to
			// MySettingVersionDialog.
			case Task.COMM_ZHUCE_JIAOCAI:
				Log.i("MainService", "MainService 中的doTask");
				mess.obj = DataService.jiaocai(task);
				break;
			// xingwei_zhishidian_zhiliao backs every XINGWEI_ id in this switch and
			// TIFENWANG_SEND_XINGWEI_INTERFACE. The handler spreads the results over
			// UpGradeTotalActivity, ZhishidianActivity, ZhishidianENActivity, the two RenWuTa
			// screens, GuoZiJianActivity and SuperPrizeActivity according to the id alone.
			case Task.XINGWEI_ZHISHIDIAN_ZHILIAO:
				mess.obj = DataService.xingwei_zhishidian_zhiliao(task);
				break;
			case Task.XINGWEI_KAODIAN_ZHILIAO:
				mess.obj = DataService.xingwei_zhishidian_zhiliao(task);
				break;
			case Task.JIAZHANGDUAN_GETSTUDENT:
				mess.obj = DataService.jiazhangduan_getstudent(task);
				break;
			case Task.MESSAGES_MESSAGESENDTOPAR:
				mess.obj = DataService.messages_messagesendtopar(task);
				break;
			case Task.YIGUAN_TREATMENT_QIANGHUA:
				mess.obj = DataService.yiguan_treatment_qianghua(task);
				break;
			// YIGUAN_SETLASTTRUE3 falls through so both ids share one call. mess.what still holds
			// whichever id came in, so the handler sends the first to QianghuaQuestionActivity and
			// the second to YuWenStartExamActivity.
			case Task.YIGUAN_SETLASTTRUE3:
			case Task.YIGUAN_SETLASTTRUE_YUWEN2:
				mess.obj = DataService.yiguan_setlasttrue3(task);
				break;
			case Task.COMM_GETQ:
				mess.obj = DataService.comm_getq(task);
				break;
			case Task.MESSAGES_GETMESSAGEDATA:
				mess.obj = DataService.getmessagedata(task);
				break;
			case Task.MESSAGES_CHANGEMESSAGESTATUS:
				mess.obj = DataService.changemessagestatus(task);
				break;
			case Task.MESSAGES_DELMSG:
				mess.obj = DataService.messages_delmsg(task);
				break;
			case Task.ZHUCE_SAVEBANBEN:
				Log.i("MainService", "MainService 中的doTask");
				mess.obj = DataService.user_savebanben(task);
				break;
			case Task.XITONGSHEZHI_SAVESTUDENTPERSONINFO:
				Log.i("MainService", "MainService 中的doTask");
				mess.obj = DataService.xitongshezhi_savestudentpersoninfo(task);
				break;
			case Task.COMM_GETUSERINFO:
				mess.obj = DataService.comm_getuserinfo(task);
				break;
			case Task.COMM_SETTING_JIAOCAI:
				Log.i("MainService", "MainService 中的doTask");
				mess.obj = DataService.jiaocai(task);
				break;
			case Task.SETTING_SAVEBANBEN:
				Log.i("MainService", "MainService 中的doTask");
				mess.obj = DataService.user_savebanben(task);
				break;
			case Task.MESSAGES_CHANGEMESSAGESTATUS_ID:
				mess.obj = DataService.changemessagestatus(task);
				break;
			case Task.MESSAGES_UPDATENEWS:
				mess.obj = DataService.messages_updatenews(task);
				break;
			case Task.XINGWEI_ZHISHIDIAN:
				mess.obj = DataService.xingwei_zhishidian_zhiliao(task);
				break;
			case Task.XINGWEI_KAODIAN:
				mess.obj = DataService.xingwei_zhishidian_zhiliao(task);
				break;
			case Task.XINGWEI_ENGLISH:
				mess.obj = DataService.xingwei_zhishidian_zhiliao(task);
				break;
			case Task.USERS_CHECKMAC:
				Log.i("MainService", "USERS_CHECKMAC");
				mess.obj = DataService.users_checkmac(task);
				break;
			// USER_USERPOWER_HUIYIGUAN and USER_USERPOWER_DANGANGUAN share user_userpower; the
			// reply goes to HuiYiGuanActivity or DangAnGuanActivity by id.
			case Task.USER_USERPOWER_HUIYIGUAN:
				mess.obj = DataService.user_userpower(task);
				break;
			case Task.USER_USERPOWER_DANGANGUAN:
				mess.obj = DataService.user_userpower(task);
				break;
			case Task.COMM_GETMINGSHIBOOKS:
				mess.obj = DataService.comm_getmingshibooks(task);
				break;
			case Task.YIGUAN_STARTEXAMREWU1:
				mess.obj = DataService.yiguan_startexamrewu1(task);
				break;
			case Task.YIGUAN_STARTEXAMREWUEN:
				mess.obj = DataService.yiguan_startexamrewuen(task);
				break;
			case Task.RENWUTA_ENGLISH_SENDEXERCISERESULTLIST:
				mess.obj = DataService.yiguan_sendexerciseresultlist(task);
				break;
			case Task.RENWUTA_SENDEXERCISERESULTLIST:
				mess.obj = DataService.yiguan_sendexerciseresultlist(task);
				break;
			case Task.XINGWEI_RENWUTA_ENGLISH:
				mess.obj = DataService.xingwei_zhishidian_zhiliao(task);
				break;
			case Task.RENWUTA_GETREPORT2:
				mess.obj = DataService.yiguan_getreport2(task);
				break;
			case Task.XINGWEI_RENWUTA_ZHISHIDIAN:
				mess.obj = DataService.xingwei_zhishidian_zhiliao(task);
				break;
			// XITONG_UPDATEAPP and SETTING_UPDATEAPP share xitong_updateapp; the first result
			// reaches LoginActivity, the second SettingActivity2.
			case Task.XITONG_UPDATEAPP:
				Log.i("MainService", "XITONG_UPDATEAPP");
				mess.obj = DataService.xitong_updateapp(task);
				break;
			case Task.RENWUTA_GETREPORT1:
				mess.obj = DataService.yiguan_getreport1(task);
				break;
			case Task.XINGWEI_COMM_GETMINGSHIBOOKS:
				mess.obj = DataService.xingwei_zhishidian_zhiliao(task);
				break;
			case Task.XITONG_USERLOGOUT_APP:
				Log.i("MainService", "XITONG_USERLOGOUT_APP");
				mess.obj = DataService.xitong_userlogout_app(task);
				break;
			case Task.BAIDUPUSH:
				mess.obj = DataService.baidupush(task);
				break;
			case Task.GUOZIJIAN_YIGUAN_GETCHAPTERS1:
				mess.obj = DataService.yiguan_getchapters1(task);
				break;
			case Task.GUOZIJIAN_YIGUAN_STARTEXAM1:
				mess.obj = DataService.yiguan_startexam1(task);
				break;
			case Task.GUOZIJIAN_YIGUAN_GETCHAPTERS2:
				mess.obj = DataService.guozijian_yiguan_getchapters2(task);
				break;
			case Task.GUOZIJIAN_YIGUAN_STARTEXAMEN:
				mess.obj = DataService.yiguan_startexamen(task);
				break;
			case Task.GUOZIJIAN_YIGUAN_STARTEXAM2:
				mess.obj = DataService.yiguan_startexam2(task);
				break;

			case Task.SETTING_UPDATEAPP:
				mess.obj = DataService.xitong_updateapp(task);
				break;

			case Task.XINGWEI_JIANGLI:
				mess.obj = DataService.xingwei_zhishidian_zhiliao(task);
				break;

			case Task.DANGAN_ZHILIAOLIST:
				mess.obj = DataService.dangan_zhiliaolist(task);
				break;
			case Task.XITONGSHEZHI_PUSHON:
				mess.obj = DataService.xitong_pushon(task);
				break;
			case Task.LIANGONGFANG_GETCHAPTERS:
				mess.obj = DataService.liangongfang_getchapters(task);
				break;
			case Task.YUANLOU_GETSCHOOLLIST:
				mess.obj = DataService.zhuangyuanlou_schoollist(task);
				break;
			case Task.LIANGONGFANG_STARTEXAM1:
				mess.obj = DataService.liangongfang_startexam1(task);
				break;
			case Task.LIANGONGFANG_STARTEXAM2:
				mess.obj = DataService.liangongfang_startexamen(task);
				break;
			case Task.LIANGONGFANG_ENDCHALLENGE:
				mess.obj = DataService.liangongfang_endechallenge(task);
				break;
			case Task.LIANGONGFANG_SENDEXERCISERESULTLIST:
				mess.obj = DataService.yiguan_sendexerciseresultlist(task);
				break;
			case Task.LIANGONGFANG_ENGLISH_SENDEXERCISERESULTLIST:
				mess.obj = DataService.liangongfang_english_send_exercise_result_list(task);
				break;
			case Task.PK_CREATEROOM:
				mess.obj = DataService.pk_createroom(task);
				break;
			// PK_JOINROOM and SUIJI_JOINROOM share pk_joinroom and both land on
			// YanWuChangActivity, but each arrives with its own id in refresh, which is how that
			// screen tells them apart.
			case Task.PK_JOINROOM:
				mess.obj = DataService.pk_joinroom(task);
				break;
			// pk_lisstu backs several *_PK_LISSTU ids. The handler sends PK_PK_LISSTU to
			// PKActivity, WAIT_PK_LISSTU to YanWuChangWaitActivity, ANSWER_PK_LISSTU to
			// YanWuChangAnswerActivity and VIDEO_PK_LISSTU to YanWuChangVideoActivity.
			case Task.ROOM_PK_LISSTU:
				mess.obj = DataService.pk_lisstu(task);
				break;
			case Task.PK_ROOMLISTSTU:
				mess.obj = DataService.pk_roomliststu(task);
				break;
			// STUMSG_SENDMSG and WAIT_STUMSG_SENDMSG share stumsg_sendmsg, and the two RECEIVEMSG
			// ids share stumsg_receivemsg; the plain ids go to RoomActivity and the WAIT_ ids to
			// YanWuChangWaitActivity.
			case Task.STUMSG_SENDMSG:
				mess.obj = DataService.stumsg_sendmsg(task);
				break;
			case Task.STUMSG_RECEIVEMSG:
				mess.obj = DataService.stumsg_receivemsg(task);
				break;
			case Task.PK_KILLROOMSTU:
				mess.obj = DataService.pk_killroomstu(task);
				break;
			case Task.PK_PK_LISSTU:
				mess.obj = DataService.pk_lisstu(task);
				break;
			case Task.YANWUCHANG_SENDEXERCISERESULTLIST:
				mess.obj = DataService.sendexerciseresultlist(task);
				break;
			case Task.PK_ENDROOMPK:
				mess.obj = DataService.pk_endroompk(task);
				break;
			// pk_resultroompk serves PK_RESULTROOMPK, sent to PKActivity, and
			// WAIT_PK_RESULTROOMPK, sent to YanWuChangReportActivity.
			case Task.PK_RESULTROOMPK:
				mess.obj = DataService.pk_resultroompk(task);
				break;
			case Task.PK_P2RECORDS:
				mess.obj = DataService.pk_p2records(task);
				break;
			case Task.PK_GETROOMSTATUS:
				mess.obj = DataService.pk_getroomstatus(task);
				break;
			case Task.JINGJICHANG_SKILLCLICK:
				mess.obj = DataService.jingjichang_skillclick(task);
				break;
			case Task.GUOZIJIAN_LIANGONGFANG_GETCHAPTERS:
				mess.obj = DataService.liangongfang_getchapters(task);
				break;
			case Task.WAIT_STUMSG_SENDMSG:
				mess.obj = DataService.stumsg_sendmsg(task);
				break;
			case Task.WAIT_STUMSG_RECEIVEMSG:
				mess.obj = DataService.stumsg_receivemsg(task);
				break;
			case Task.WAIT_PK_LISSTU:
				mess.obj = DataService.pk_lisstu(task);
				break;
			case Task.WAIT_PK_RESULTROOMPK:
				mess.obj = DataService.pk_resultroompk(task);
				break;
			case Task.WAIT_PK_ENDROOMPK:
				mess.obj = DataService.pk_endroompk(task);
				break;
			// PK_OVERPKUSER and PK_SUIJI_OVERPKUSER share pk_overpkuser; the handler sends the
			// first to PKActivity and the second to PKSuiJiActivity.
			case Task.PK_OVERPKUSER:
				mess.obj = DataService.pk_overpkuser(task);
				break;

			case Task.PK_EXITROOM:
				mess.obj = DataService.pk_exitroom(task);
				break;

			// The same video call serves YANWUCHANG_ and LIANGONGFANG_ZHISHIDIANXIANGJIE_VIDEOS,
			// routed to YanWuChangVideoActivity and LianGongFangVideoActivity2.
			case Task.YANWUCHANG_ZHISHIDIANXIANGJIE_VIDEOS:
				mess.obj = DataService.lianggongfang_zhishidianxiangjie_getkidvideos(task);
				break;

			case Task.REPORT_PK_LISSTU:
				mess.obj = DataService.pk_lisstu(task);
				break;

			case Task.ANSWER_PK_LISSTU:
				mess.obj = DataService.pk_lisstu(task);
				break;

			case Task.VIDEO_PK_LISSTU:
				mess.obj = DataService.pk_lisstu(task);
				break;

			case Task.REPORT_EXITROOM:
				mess.obj = DataService.pk_exitroom(task);
				break;

			case Task.SUIJI_JOINROOM:
				mess.obj = DataService.pk_joinroom(task);
				break;
			case Task.JINGJICHANG_PKSAIENDEXAM:
				mess.obj = DataService.jingjichang_pksaiendexam(task);
				break;

			case Task.YANWUCHANG_SUIJI_SENDEXERCISERESULTLIST:
				mess.obj = DataService.yiguan_sendENexerciseresultlist(task);
				break;
			case Task.PK_SUIJI_OVERPKUSER:
				mess.obj = DataService.pk_overpkuser(task);
				break;

			case Task.PK_ADMINFINISH:
				mess.obj = DataService.pk_adminfinish(task);
				break;

			case Task.GETSTUDENTLIST:
				mess.obj = DataService.getStudentList(task);
				break;
			case Task.CHANGEPASSWORDSOS:
				mess.obj = DataService.changepasswordsos(task);
				break;
			case Task.UPDATESTUDENTANDCONSULTINFO:
				mess.obj = DataService.updateStudentAndConsultInfo(task);
				break;
			case Task.LIANGONGFANG_ENGLISH_ENDEXAM:
				mess.obj = DataService.liangongfang_english_endExam(task);
				break;
			case Task.LIANGONGFANG_ENGLISH_INSERT_RECORDS:
				mess.obj = DataService.liangongfang_english_insert_records(task);
				break;
			case Task.LIANGONGFANG_LK_ENDEXAM:
				mess.obj = DataService.liangongfang_lk_endExam(task);
				break;
			case Task.LIANGONGFANG_LK_INSERT_RECORDS:
				mess.obj = DataService.liangongfang_lk_insert_records(task);
				break;
			case Task.LIANGONGFANG_LK_SENDEXERCISERESULTLIST:
				mess.obj = DataService.liangongfang_lk_send_exercise_result_list(task);
				break;

			case Task.LIANGONGFANG_ZHISHIDIANXIANGJIE_VIDEOS:
				mess.obj = DataService.lianggongfang_zhishidianxiangjie_getkidvideos(task);
				break;
			case Task.UPDATE:
				mess.obj = DataService.update(task);
				break;
			case Task.TIFENWANG_SEND_XINGWEI_INTERFACE:{
				// The task parameters are read under the key "xname", and the value is cast to
				// String and must be decimal digits. A null value or non-numeric text makes
				// parseInt throw; the outer catch prints it, no message is sent, and the task is
				// still removed at the end.
				String xname = (String)task.getTaskParam().get("xname");
				int valueType = Integer.parseInt(xname);
				// arg1 记录子类型（加 1000），handler 据此分发到对应界面
				switch(valueType){
				// Only the listed subtypes set arg1. For example xname "7" gives arg1 1007, and
				// the handler subtracts 1000 to get 7 and refreshes HuiYiGuanActivity. For an
				// unlisted value such as "3", arg1 keeps the 0 of a freshly obtained message, the
				// handler computes -1000, reaches its default and refreshes nothing.
				case 1:
					mess.arg1 = valueType+1000;
					break;
				case 2:
					mess.arg1 = valueType+1000;
					break;
				case 4:
					mess.arg1 = valueType+1000;
					break;
				case 5:
					mess.arg1 = valueType+1000;
					break;
				case 7:
					mess.arg1 = valueType+1000;
					break;
				case 9:
					mess.arg1 = valueType+1000;
					break;
				case 10:
					mess.arg1 = valueType+1000;
					break;
				case 12:
					mess.arg1 = valueType+1000;
					break;
				case 13:
					mess.arg1 = valueType+1000;
					break;
				case 18:
					mess.arg1 = valueType+1000;
					break;
				case 20:
					mess.arg1 = valueType+1000;
					break;
				case 22:
					mess.arg1 = valueType+1000;
					break;
				case 24:
					mess.arg1 = valueType+1000;
					break;
				case 25:
					mess.arg1 = valueType+1000;
					break;
				case 26:
					mess.arg1 = valueType+1000;
					break;
				case 27:
					mess.arg1 = valueType+1000;
					break;
				case 34:
					mess.arg1 = valueType+1000;
					break;
				case 40:
					mess.arg1 = valueType+1000;
					break;
				case 50:
					mess.arg1 = valueType+1000;
					break;
				case 51:
					mess.arg1 = valueType+1000;
					break;

				}
				// The service call comes after arg1 is set, but because the whole switch sits
				// inside the try, a failure here means the message, arg1 included, is never sent.
				mess.obj = DataService.xingwei_zhishidian_zhiliao(task);
				Log.i("======", "返回的："+mess.obj);
				break;
			}

			case Task.LOGIN_INFO:
				mess.obj = DataService.getUserRealInfo(task);
				break;
			// ZHENDUAN_EFFECT and ZHENDUAN_EFFECT_ENGLISH share getZhenDuanEffectInfo; the handler
			// sends them to ZhenduanReportActivity and ZhenduanReportEnglishActivity respectively.
			case Task.ZHENDUAN_EFFECT:
				mess.obj = DataService.getZhenDuanEffectInfo(task);
				break;
			case Task.ZHENDUAN_EFFECT_ENGLISH:
				mess.obj = DataService.getZhenDuanEffectInfo(task);
				break;
			// yiguan_sendENexerciseresultlist also serves YANWUCHANG_SUIJI_SENDEXERCISERESULTLIST
			// above; that id is routed to PKSuiJiActivity, while this one is handled by the
			// ZhishidianENActivity2 case.
			case Task.YIGUAN_SENDZHISHIRESULTLIST:
				mess.obj = DataService.yiguan_sendENexerciseresultlist(task);
				break;
			case Task.YIGUAN_SENDZHISHIXIANGXIXINXI:
				mess.obj = DataService.getYiGuan_SendExerciseResultList(task);
				break;
			case Task.YIGUAN_YUYANYINGYONG:
				mess.obj = DataService.yiguan_yuyanyingyong(task);
				break;
			case Task.YIGUAN_YINGYONGREPORT:
				mess.obj = DataService.yiguan_yingyongreport(task);
				break;
			case Task.YIGUAN_STARTZHILIAO:
				mess.obj = DataService.getYiGuan_StartZhiLiao(task);
				break;
			case Task.YIGUAN_XUEBAZHUANSHU:
				mess.obj = DataService.yiguan_xuebazhuanshu(task);
				break;
				// YIGUAN_XITIJIEXI reuses comm_getq from COMM_GETQ; its result goes to
				// CheckAnswerActivity, while COMM_GETQ goes to QianghuaAnswerActivity.
				case Task.YIGUAN_XITIJIEXI:
					mess.obj = DataService.comm_getq(task);
			break;
			case Task.YIGUAN_ZHINENGTUITI:
				mess.obj = DataService.yiguan_tuiti(task);
				break;
			case Task.YIGUAN_YESORNO_JIANGLI:
				mess.obj = DataService.checkGetJiangLi(task);
				break;
			// getAuthCode serves GET_VERIFICATION_CODE, GET_VERIFICATION_CODE_FIND and
			// GET_NEW_SMS. The first is delivered to RegisterActivity and PersonInfoActivity, the
			// second to FindPassword, the third to SettingActivity2.
			case Task.GET_VERIFICATION_CODE: // 获取验证码
				Log.i("MainService", "GET_VERIFICATION_CODE");
				mess.obj = DataService.getAuthCode(task);
				break;
			// checkAuthCode serves CHECK_VERIFICATION_CODE, CHECK_VERIFICATION_CODE_FIND and
			// CHECK_SETTING_CODE, routed to PersonInfoActivity and RegisterActivity, to
			// FindPassword, and to SettingActivity2.
			case Task.CHECK_VERIFICATION_CODE: // 校验验证码
				Log.i("MainService", "CHECK_VERIFICATION_CODE");
				mess.obj = DataService.checkAuthCode(task);
				break;
			case Task.LOGIN_OUTTIME:
				mess.obj = DataService.login(task);
				break;
			// checkBinding serves CHECK_PHONE, CHECK_BINDING and CHECK_PHONE_SETTING, whose
			// results go to FindPassword, AuthCodeActivity and SettingActivity2 respectively.
			case Task.CHECK_PHONE:
				Log.i("MainService", "CHECK_PHONE");
				mess.obj = DataService.checkBinding(task);
				break;
			case Task.GET_VERIFICATION_CODE_FIND:
				Log.i("MainService", "GET_VERIFICATION_CODE_FIND");
				mess.obj = DataService.getAuthCode(task);
				break;
			case Task.CHECK_VERIFICATION_CODE_FIND:
				Log.i("MainService", "CHECK_VERIFICATION_CODE_FIND");
				mess.obj = DataService.checkAuthCode(task);
				break;
			case Task.CHANGEPASSWORD:
				Log.i("MainService", "CHANGEPASSWORD");
				mess.obj = DataService.changepassword(task);
				break;
			case Task.CHECK_BINDING:
				Log.i("MainService", "CHECK_BINDING Mian case");
				mess.obj = DataService.checkBinding(task);
				break;
			case Task.CHECK_UNAME:
				Log.i("MainService", "CHECK_UNAME Mian case");
				mess.obj = DataService.checkUserName(task);
				break;
			case Task.SETTINGUPDATEPSD:
				mess.obj = DataService.settingupdatepsd(task);
				break;
			case Task.PK_GETROOMQ:
				mess.obj = DataService.pk_getroomq(task);
				break;

			// pk_setStatusStu backs PK_SET_STATUS_STU, REPORT_SET_STATUS_STU and
			// ROOM_SET_STATUS_STU; the handler sends both PK_SET_STATUS_STU and
			// ROOM_SET_STATUS_STU to RoomActivity, each under its own id.
			case Task.PK_SET_STATUS_STU:
				mess.obj = DataService.pk_setStatusStu(task);
				break;
			case Task.PK_CHECK_PK_START:
				mess.obj = DataService.pk_checkPkStart(task);
				break;
			case Task.PK_CHECK_JIESUAN:
				mess.obj = DataService.pk_check_jiesuan(task);
				break;
			case Task.REPORT_SET_STATUS_STU:
				mess.obj = DataService.pk_setStatusStu(task);
				break;
			case Task.ROOM_SET_STATUS_STU:
				mess.obj = DataService.pk_setStatusStu(task);
				break;
			case Task.GET_NEW_SMS:
				mess.obj = DataService.getAuthCode(task);
				break;
			case Task.BIND_NEW_PHONE:
				mess.obj = DataService.bindNewPhone(task);
				break;
			case Task.CHECK_SETTING_CODE:
				mess.obj = DataService.checkAuthCode(task);
				break;
			case Task.CHECK_PHONE_SETTING:
				Log.i("MainService", "CHECK_PHONE_SETTING");
				mess.obj = DataService.checkBinding(task);
				break;
			case Task.HYG_YUWEN_STARTEXAM: // 语文大题提升中的开始考试
				mess.obj = DataService.yuwen_startexam(task);
				break;


			// user_savebanben also backs ZHUCE_SAVEBANBEN and SETTING_SAVEBANBEN. The three
			// results go to MySettingVersionDialog for this id, to HuiYiGuanActivity and
			// JiaoCaiActivity for ZHUCE_, and to SettingActivity2 for SETTING_.
			case Task.USER_SAVEBANBEN:
				mess.obj = DataService.user_savebanben(task);
				break;
				// COMM_REFRESH reuses comm_getuserinfo; its result goes to HuiYiGuanActivity
				// instead of the HomeActivity that COMM_GETUSERINFO reaches.
				case Task.COMM_REFRESH:
					mess.obj = DataService.comm_getuserinfo(task);
					break;
				case Task.GET_CONSULTINFOLIST:
					mess.obj = DataService.getConsultList(task);
					break;
			// An id with no case here leaves obj at the null of a freshly obtained message; the
			// message is still sent below with that id.
			default:
				break;
			}
			// Posting rather than calling hands the result to the handler's thread, so the worker
			// does not wait for the screen to update before it removes the task.
			hand.sendMessage(mess);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs whether or not the call failed, and that is what moves the worker on to the next
		// task. It removes the first element equal to task; if newTask cleared the queue in the
		// meantime, nothing is removed.
		allTask.remove(task);

	}

	/**
	 * Returns the first registered screen whose fully qualified class name contains a dot followed
	 * by name, or null. The dot anchors the match at the start of the simple name:
	 * ".ZhishidianActivity" is not found in "x.RenWuTaZhishidianActivity", since a letter precedes
	 * it, but ".ZhishidianENActivity" is found in "x.ZhishidianENActivity2", so a name can also
	 * pick up a screen whose name extends it.
	 */
	public static Activity getActivityByName(String name) // 当前Activity 是
															// Application
															// 中 存在的
	{
		Activity activity = null;

		// Unlike addActivity and removeActivity this lookup is not synchronized; the handler calls
		// it on the thread that created the service.
		Iterator<Activity> it = allActivity.iterator();
		while (it.hasNext()) {
			activity = it.next();
			if (activity.getClass().getName().indexOf("." + name) >= 0) {
				return activity;
			}
		}
		// Every caller in the handler treats null as the screen not being open and drops the
		// result for it.
		return null;
	}

	/**
	 * Registers a screen so results can reach it. The new screen's full class name is searched for
	 * in each entry's full name; the first entry containing it is removed and the search stops,
	 * then the new screen is appended. A second instance of the same class therefore replaces the
	 * older one, and later lookups find the newer one.
	 */
	public static synchronized void addActivity(Activity activity) {
		String name = activity.getClass().getName();
		Iterator<Activity> it = allActivity.iterator();
		Activity ac;
		int num = 0;
		while (it.hasNext()) {

			ac = it.next();
			// The test is containment of the full name, so "a.b.SettingActivity" is also found
			// inside "a.b.SettingActivity2"; registering SettingActivity can replace a
			// SettingActivity2 entry that comes earlier in the list.
			if (ac.getClass().getName().indexOf(name) >= 0) {
				// num counts the entries already passed, so it is the index of the current one.
				// Breaking right after the removal keeps the iterator from moving on over a list
				// it no longer matches, which would throw ConcurrentModificationException.
				allActivity.remove(num);
				break;
			}
			num++;
		}

		allActivity.add(activity);
	}

	/**
	 * Unregisters by class name, not by instance: the first entry whose full class name contains
	 * the given activity's class name is removed, even when it is a different instance of that
	 * class. Nothing happens when no entry matches.
	 */
	public static synchronized void removeActivity(Activity activity) {

		String name = activity.getClass().getName();

		Iterator<Activity> it = allActivity.iterator();
		Activity ac;
		int num = 0;
		while (it.hasNext()) {

			ac = it.next();
			if (ac.getClass().getName().indexOf(name) >= 0) {
				allActivity.remove(num);
				break;
			}
			num++;
		}

	}

	// 判断当前的 Activity 是否处于屏幕顶端
	private boolean isTopActivity(Activity ia) {
		boolean isTop = false;
		// getRunningTasks(1) asks for at most one task, the most recent, and get(0) requires the
		// returned list to be non-empty; topActivity is the component at the top of that task.
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		Log.d("ddd", "isTopActivity = " + cn.getClassName());
		if (cn.getClassName().contains("")) {
			isTop = true;
		}
		Log.d("ddd", "isTop = " + isTop);
		return isTop;
	}

	// Handler
	private Handler hand = new Handler() {
		// The handler is built with the no-argument constructor in a field initializer, so it runs
		// on the Looper of the thread that creates the service, the application's main thread, and
		// every refresh below runs there rather than on the worker. Each case looks up a screen by
		// short class name and calls refresh with the id and msg.obj only if that screen is
		// registered. The cast requires each looked-up screen to implement QueryDateInterface.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// Cases must use the same ids doTask writes into msg.what; routing depends only on
			// that id, never on which DataService call produced msg.obj.
			switch (msg.what) {
			// One result, up to three receivers: each registered screen among HuiYiGuanActivity,
			// RegisterActivity and JiaoCaiActivity gets refresh with REGISTER in that order, and a
			// missing one is just skipped.
			case Task.REGISTER:
				Log.i(LOGTAG, "REGISTER");
				QueryDateInterface ia = (QueryDateInterface) getActivityByName("HuiYiGuanActivity");
				if (ia != null) {
					ia.refresh(Task.REGISTER, msg.obj);
				}
				QueryDateInterface ia_register2 = (QueryDateInterface) getActivityByName("RegisterActivity");
				if (ia_register2 != null) {
					ia_register2.refresh(Task.REGISTER, msg.obj);
				}
				QueryDateInterface ia_jiaocai2 = (QueryDateInterface) getActivityByName("JiaoCaiActivity");
				if (ia_jiaocai2 != null) {
					ia_jiaocai2.refresh(Task.REGISTER, msg.obj);
				}
				break;

			case Task.LOGIN:
				Log.i(LOGTAG, "LOGIN");
				QueryDateInterface ial = (QueryDateInterface) getActivityByName("LoginActivity");
				if (ial != null) {
					ial.refresh(Task.LOGIN, msg.obj);
				}
				break;

			case Task.COMM_GETBOOKS:
				Log.i(LOGTAG, "Mainservice handler中COMM_GETBOOKS");
				QueryDateInterface iacg = (QueryDateInterface) getActivityByName("HuiYiGuanActivity");
				if (iacg != null) {
					iacg.refresh(Task.COMM_GETBOOKS, msg.obj);
				}
				break;
			case Task.GERENXINXI_GETGERENXINXI:
				Log.i(LOGTAG, "Mainservice GERENXINXI_GETGERENXINXI");
				QueryDateInterface iaggg = (QueryDateInterface) getActivityByName("MainActivity");
				if (iaggg != null) {
					iaggg.refresh(Task.GERENXINXI_GETGERENXINXI, msg.obj);
				}
				break;
			case Task.XITONGSHEZHI_GETSTUDENTINFOBYID:
				Log.i(LOGTAG, "Mainservice handler中LOGIN");
				// ".SettingActivity2" is not contained in a plain SettingActivity class name, so
				// this and the other SettingActivity2 cases reach only that screen.
				QueryDateInterface iash = (QueryDateInterface) getActivityByName("SettingActivity2");
				if (iash != null) {
					iash.refresh(Task.XITONGSHEZHI_GETSTUDENTINFOBYID, msg.obj);
				}
				break;
			case Task.XITONGSHEZHI_MODIFYPASSWORDINFO:
				Log.i(LOGTAG, "Mainservice handler中LOGIN");
				QueryDateInterface iasm = (QueryDateInterface) getActivityByName("SettingActivity2");
				if (iasm != null) {
					iasm.refresh(Task.XITONGSHEZHI_MODIFYPASSWORDINFO, msg.obj);
				}
				break;
			case Task.YIGUAN_GETCHAPTERS1:
				Log.i(LOGTAG, "Mainservice handler中YIGUAN_GETCHAPTERS1");
				QueryDateInterface iaygc1 = (QueryDateInterface) getActivityByName("HuiYiGuanActivity");
				if (iaygc1 != null) {
					iaygc1.refresh(Task.YIGUAN_GETCHAPTERS1, msg.obj);
				}
				break;
			case Task.YIGUAN_STARTEXAM1:
				Log.i(LOGTAG, "Mainservice handler中YIGUAN_STARTEXAM1");
				// ZhishidianActivity receives YIGUAN_STARTEXAM1, SENDEXERCISERESULTLIST,
				// SETSTUCHAPTERS, GETREPORT1, STARTEXAM2, GETREPORT2 and the XINGWEI_ZHISHIDIAN
				// and XINGWEI_KAODIAN results, and must tell them apart by the id passed to
				// refresh.
				QueryDateInterface iaysce1 = (QueryDateInterface) getActivityByName("ZhishidianActivity");
				if (iaysce1 != null) {
					iaysce1.refresh(Task.YIGUAN_STARTEXAM1, msg.obj);
				}
				break;

			case Task.YIGUAN_SENDEXERCISERESULTLIST:
				Log.i(LOGTAG, "Mainservice handler中YIGUAN_SENDEXERCISERESULTLIST");
				QueryDateInterface iaysert = (QueryDateInterface) getActivityByName("ZhishidianActivity");
				if (iaysert != null) {
					iaysert.refresh(Task.YIGUAN_SENDEXERCISERESULTLIST, msg.obj);
				}
				break;

			case Task.YIGUAN_SETSTUCHAPTERS:
				Log.i(LOGTAG, "Mainservice handler中YIGUAN_SETSTUCHAPTERS");
				QueryDateInterface iaysesc = (QueryDateInterface) getActivityByName("ZhishidianActivity");
				if (iaysesc != null) {
					iaysesc.refresh(Task.YIGUAN_SETSTUCHAPTERS, msg.obj);
				}
				break;

			case Task.YIGUAN_GETREPORT1:
				Log.i(LOGTAG, "Mainservice handler中YIGUAN_GETREPORT1");
				QueryDateInterface iaygr1 = (QueryDateInterface) getActivityByName("ZhishidianActivity");
				if (iaygr1 != null) {
					iaygr1.refresh(Task.YIGUAN_GETREPORT1, msg.obj);
				}
				break;

			case Task.DANGAN_ZHENDUANLIST:
				QueryDateInterface iadzdl = (QueryDateInterface) getActivityByName("DangAnGuanActivity");
				if (iadzdl != null) {
					iadzdl.refresh(Task.DANGAN_ZHENDUANLIST, msg.obj);
				}
				break;

			case Task.YIGUAN_GETCHAPTERS2:
				Log.i(LOGTAG, "Mainservice handler中YIGUAN_GETCHAPTERS2");
				QueryDateInterface iaygc2 = (QueryDateInterface) getActivityByName("HuiYiGuanActivity");
				if (iaygc2 != null) {
					iaygc2.refresh(Task.YIGUAN_GETCHAPTERS2, msg.obj);
				}
				break;

			case Task.YIGUAN_STARTEXAM2:
				Log.i(LOGTAG, "Mainservice handler中YIGUAN_STARTEXAM2");
				QueryDateInterface iaysce2 = (QueryDateInterface) getActivityByName("ZhishidianActivity");
				if (iaysce2 != null) {
					iaysce2.refresh(Task.YIGUAN_STARTEXAM2, msg.obj);
				}
				break;
			case Task.YIGUAN_STARTEXAMEN:
				Log.i(LOGTAG, "Mainservice handler中YIGUAN_STARTEXAMEN");
				// ".ZhishidianENActivity" is also found in the name of a ZhishidianENActivity2
				// class, so if such a screen is registered earlier in allActivity, it is the one
				// that receives these English results.
				QueryDateInterface iaysce = (QueryDateInterface) getActivityByName("ZhishidianENActivity");
				if (iaysce != null) {
					iaysce.refresh(Task.YIGUAN_STARTEXAMEN, msg.obj);
				}
				break;
			case Task.DANGAN_INFOLIST_NEW:
				QueryDateInterface iadzdlw = (QueryDateInterface) getActivityByName("DangAnGuanActivity");
				if (iadzdlw != null) {
					iadzdlw.refresh(Task.DANGAN_INFOLIST_NEW, msg.obj);
				}
				break;

			case Task.YIGUAN_TREATMENT_ZHILIAO:
				Log.i(LOGTAG, "Mainservice handler中YIGUAN_TREATMENT_ZHILIAO");
				QueryDateInterface iaygtz = (QueryDateInterface) getActivityByName("UpGradeContentActivity");
				if (iaygtz != null) {
					iaygtz.refresh(Task.YIGUAN_TREATMENT_ZHILIAO, msg.obj);
				}
				break;
			case Task.TIAOZHAN_GETKIDVIDEOS:
				Log.i(LOGTAG, "Mainservice handler中TIAOZHAN_GETKIDVIDEOS");
				QueryDateInterface iatg = (QueryDateInterface) getActivityByName("VideoActivity");
				if (iatg != null) {
					iatg.refresh(Task.TIAOZHAN_GETKIDVIDEOS, msg.obj);
				}
				break;
			case Task.YIGUAN_ENGLISH_SENDEXERCISERESULTLIST:
				Log.i(LOGTAG, "Mainservice handler中YIGUAN_ENGLISH_SENDEXERCISERESULTLIST");
				QueryDateInterface iayesert = (QueryDateInterface) getActivityByName("ZhishidianENActivity");
				if (iayesert != null) {
					iayesert.refresh(Task.YIGUAN_ENGLISH_SENDEXERCISERESULTLIST, msg.obj);
				}
				break;
			case Task.YIGUAN_GETREPORT2:
				Log.i(LOGTAG, "Mainservice handler中YIGUAN_GETREPORT2");
				QueryDateInterface iaygr2 = (QueryDateInterface) getActivityByName("ZhishidianActivity");
				if (iaygr2 != null) {
					iaygr2.refresh(Task.YIGUAN_GETREPORT2, msg.obj);
				}
				break;

			case Task.YIGUAN_GETREPORT3:
				Log.i(LOGTAG, "Mainservice handler中YIGUAN_GETREPORT3");
				QueryDateInterface iaygr3 = (QueryDateInterface) getActivityByName("ZhishidianENActivity");
				if (iaygr3 != null) {
					iaygr3.refresh(Task.YIGUAN_GETREPORT3, msg.obj);
				}
				break;
			case Task.YIGUAN_YGCHECK:
				Log.i(LOGTAG, "Mainservice handler中YIGUAN_YGCHECK");
				QueryDateInterface iaygc = (QueryDateInterface) getActivityByName("UpGradeTotalActivity");
				if (iaygc != null) {
					iaygc.refresh(Task.YIGUAN_YGCHECK, msg.obj);
				}
				break;
			case Task.YIGUAN_SETLASTTRUE2:
				Log.i(LOGTAG, "Mainservice handler中YIGUAN_SETLASTTRUE2");
				QueryDateInterface iayst2 = (QueryDateInterface) getActivityByName("UpGradeContentActivity");
				if (iayst2 != null) {
					iayst2.refresh(Task.YIGUAN_SETLASTTRUE2, msg.obj);
				}
				break;
			case Task.COMM_ZHUCE_JIAOCAI:
				Log.i(LOGTAG, "Mainservice handler中JIAOCAI");
				// MySettingVersionDialog is found like any screen, so it receives this result only
				// if it was registered through addActivity; JiaoCaiActivity is then refreshed as
				// well.
				QueryDateInterface iaj = (QueryDateInterface) getActivityByName("MySettingVersionDialog");
				if (iaj != null) {
					iaj.refresh(Task.COMM_ZHUCE_JIAOCAI, msg.obj);
				}
				QueryDateInterface ia_jiaocai26 = (QueryDateInterface) getActivityByName("JiaoCaiActivity");
				if (ia_jiaocai26 != null) {
					ia_jiaocai26.refresh(Task.COMM_ZHUCE_JIAOCAI, msg.obj);
				}
				break;

			case Task.XINGWEI_ZHISHIDIAN_ZHILIAO:
				Log.i(LOGTAG, "Mainservice handler中XINGWEI_ZHISHIDIAN_ZHILIAO");
				QueryDateInterface iaxwzsdz = (QueryDateInterface) getActivityByName("UpGradeTotalActivity");
				if (iaxwzsdz != null) {
					iaxwzsdz.refresh(Task.XINGWEI_ZHISHIDIAN_ZHILIAO, msg.obj);
				}
				break;

			case Task.XINGWEI_KAODIAN_ZHILIAO:
				Log.i(LOGTAG, "Mainservice handler中XINGWEI_KAODIAN_ZHILIAO");
				QueryDateInterface iaxwkz = (QueryDateInterface) getActivityByName("UpGradeTotalActivity");
				if (iaxwkz != null) {
					iaxwkz.refresh(Task.XINGWEI_KAODIAN_ZHILIAO, msg.obj);
				}
				break;

			// This case, the next three and XINGWEI_JIANGLI further down all deliver to
			// SuperPrizeActivity, which distinguishes them only by the id passed to refresh.
			case Task.YIGUAN_PRIZE_SETJIANGLI:
				Log.i(LOGTAG, "Mainservice handler中YIGUAN_PRIZE_SETJIANGLI");
				QueryDateInterface iaxwj = (QueryDateInterface) getActivityByName("SuperPrizeActivity");
				if (iaxwj != null) {
					iaxwj.refresh(Task.YIGUAN_PRIZE_SETJIANGLI, msg.obj);
				}
				break;

			case Task.YIGUAN_PARENT_SETJIANGLI:
				Log.i(LOGTAG, "Mainservice handler中YIGUAN_PARENT_SETJIANGLI");
				QueryDateInterface iaypsj = (QueryDateInterface) getActivityByName("SuperPrizeActivity");
				if (iaypsj != null) {
					iaypsj.refresh(Task.YIGUAN_PARENT_SETJIANGLI, msg.obj);
				}
				break;

			case Task.JIAZHANGDUAN_GETSTUDENT:
				Log.i(LOGTAG, "Mainservice handler中JIAZHANGDUAN_GETSTUDENT");
				QueryDateInterface iajdgs = (QueryDateInterface) getActivityByName("SuperPrizeActivity");
				if (iajdgs != null) {
					iajdgs.refresh(Task.JIAZHANGDUAN_GETSTUDENT, msg.obj);
				}
				break;

			case Task.MESSAGES_MESSAGESENDTOPAR:
				Log.i(LOGTAG, "Mainservice handler中MESSAGES_MESSAGESENDTOPAR");
				QueryDateInterface iaresulty = (QueryDateInterface) getActivityByName("SuperPrizeActivity");
				if (iaresulty != null) {
					iaresulty.refresh(Task.MESSAGES_MESSAGESENDTOPAR, msg.obj);
				}
				break;
			case Task.YIGUAN_TREATMENT_QIANGHUA:
				Log.i(LOGTAG, "Mainservice handler中YIGUAN_TREATMENT_QIANGHUA");
				QueryDateInterface iayq = (QueryDateInterface) getActivityByName("QianghuaQuestionActivity");
				if (iayq != null) {
					iayq.refresh(Task.YIGUAN_TREATMENT_QIANGHUA, msg.obj);
				}
				break;
			case Task.YIGUAN_SETLASTTRUE3:
				Log.i(LOGTAG, "Mainservice handler中YIGUAN_SETLASTTRUE3");
				QueryDateInterface iayq3 = (QueryDateInterface) getActivityByName("QianghuaQuestionActivity");
				if (iayq3 != null) {
					iayq3.refresh(Task.YIGUAN_SETLASTTRUE3, msg.obj);
				}
				break;
			case Task.COMM_GETQ:
				Log.i(LOGTAG, "Mainservice handler中COMM_GETQ");
				QueryDateInterface iaanswer = (QueryDateInterface) getActivityByName("QianghuaAnswerActivity");
				if (iaanswer != null) {
					iaanswer.refresh(Task.COMM_GETQ, msg.obj);
				}
				break;
			case Task.MESSAGES_GETMESSAGEDATA:
				Log.i(LOGTAG, "Mainservice handler中GETMESSAGEDATA");
				QueryDateInterface iamessage = (QueryDateInterface) getActivityByName("MessageActivity");
				if (iamessage != null) {
					iamessage.refresh(Task.MESSAGES_GETMESSAGEDATA, msg.obj);
				}
				break;
			// MESSAGES_CHANGEMESSAGESTATUS goes to MessageActivity, while
			// MESSAGES_CHANGEMESSAGESTATUS_ID, produced by the same changemessagestatus call, goes
			// to MessageContentActivity below.
			case Task.MESSAGES_CHANGEMESSAGESTATUS:
				Log.i(LOGTAG, "Mainservice handler中CHANGEMESSAGESTATUS");
				QueryDateInterface iachangestatus = (QueryDateInterface) getActivityByName("MessageActivity");
				if (iachangestatus != null) {
					iachangestatus.refresh(Task.MESSAGES_CHANGEMESSAGESTATUS, msg.obj);
				}
				break;
			case Task.MESSAGES_DELMSG:
				Log.i(LOGTAG, "Mainservice handler中MESSAGES_DELMSG");
				QueryDateInterface iamsgs = (QueryDateInterface) getActivityByName("MessageActivity");
				if (iamsgs != null) {
					iamsgs.refresh(Task.MESSAGES_DELMSG, msg.obj);
				}
				break;
			// Two receivers for the saved result: HuiYiGuanActivity, then JiaoCaiActivity, each
			// only if registered.
			case Task.ZHUCE_SAVEBANBEN:
				Log.i(LOGTAG, "Mainservice handler中USER_SAVEBANBEN");
				QueryDateInterface iasavebanben = (QueryDateInterface) getActivityByName("HuiYiGuanActivity");
				if (iasavebanben != null) {
					iasavebanben.refresh(Task.ZHUCE_SAVEBANBEN, msg.obj);
				}
				QueryDateInterface ia_jiaocai39 = (QueryDateInterface) getActivityByName("JiaoCaiActivity");
				if (ia_jiaocai39 != null) {
					ia_jiaocai39.refresh(Task.ZHUCE_SAVEBANBEN, msg.obj);
				}
				break;

			case Task.XITONGSHEZHI_SAVESTUDENTPERSONINFO:
				Log.i(LOGTAG, "Mainservice handler中XITONGSHEZHI_SAVESTUDENTPERSONINFO");
				QueryDateInterface iaxtsz = (QueryDateInterface) getActivityByName("SettingActivity2");
				if (iaxtsz != null) {
					iaxtsz.refresh(Task.XITONGSHEZHI_SAVESTUDENTPERSONINFO, msg.obj);
				}
				break;

			case Task.DANGAN_DANGANGUAN:
				QueryDateInterface iazdr = (QueryDateInterface) getActivityByName("DangAnGuanActivity");
				if (iazdr != null) {
					iazdr.refresh(Task.DANGAN_DANGANGUAN, msg.obj);
				}

				break;

			case Task.COMM_GETUSERINFO:
				QueryDateInterface iacommUsrinfo = (QueryDateInterface) getActivityByName("HomeActivity");
				if (iacommUsrinfo != null) {
					iacommUsrinfo.refresh(Task.COMM_GETUSERINFO, msg.obj);
				}
				break;

			case Task.COMM_SETTING_JIAOCAI:
				Log.i(LOGTAG, "Mainservice handler中COMM_SAVE_JIAOCAI");
				QueryDateInterface ia_saveJiaoCaiFirst = (QueryDateInterface) getActivityByName("MySettingVersionDialog");
				if (ia_saveJiaoCaiFirst != null) {
					ia_saveJiaoCaiFirst.refresh(Task.COMM_SETTING_JIAOCAI, msg.obj);
				}
				break;

			case Task.SETTING_SAVEBANBEN:
				Log.i(LOGTAG, "Mainservice handler中SETTING_SAVEBANBEN");
				QueryDateInterface iasavebanbenset = (QueryDateInterface) getActivityByName("SettingActivity2");
				if (iasavebanbenset != null) {
					iasavebanbenset.refresh(Task.SETTING_SAVEBANBEN, msg.obj);
				}
				break;

			case Task.MESSAGES_CHANGEMESSAGESTATUS_ID:
				Log.i(LOGTAG, "Mainservice MESSAGES_CHANGEMESSAGESTATUS_ID");
				QueryDateInterface iamesid = (QueryDateInterface) getActivityByName("MessageContentActivity");
				if (iamesid != null) {
					iamesid.refresh(Task.MESSAGES_CHANGEMESSAGESTATUS_ID, msg.obj);
				}

				break;
			case Task.MESSAGES_UPDATENEWS:
				Log.i(LOGTAG, "Mainservice MESSAGES_UPDATENEWS");
				QueryDateInterface iamenews = (QueryDateInterface) getActivityByName("MainActivity");
				if (iamenews != null) {
					iamenews.refresh(Task.MESSAGES_UPDATENEWS, msg.obj);
				}

				break;

			case Task.XINGWEI_ZHISHIDIAN:
				Log.i(LOGTAG, "Mainservice XINGWEI_ZHISHIDIAN");
				QueryDateInterface ia_xingWeiZhiShiDian = (QueryDateInterface) getActivityByName("ZhishidianActivity");
				if (ia_xingWeiZhiShiDian != null) {
					ia_xingWeiZhiShiDian.refresh(Task.XINGWEI_ZHISHIDIAN, msg.obj);
				}
				break;

			case Task.XINGWEI_KAODIAN:
				Log.i(LOGTAG, "Mainservice XINGWEI_KAODIAN");
				QueryDateInterface ia_xingWeiKaoDian = (QueryDateInterface) getActivityByName("ZhishidianActivity");
				if (ia_xingWeiKaoDian != null) {
					ia_xingWeiKaoDian.refresh(Task.XINGWEI_KAODIAN, msg.obj);
				}
				break;

			case Task.XINGWEI_ENGLISH:
				Log.i(LOGTAG, "Mainservice XINGWEI_ENGLISH");
				QueryDateInterface ia_xingWeiENGLISH = (QueryDateInterface) getActivityByName("ZhishidianENActivity");
				if (ia_xingWeiENGLISH != null) {
					ia_xingWeiENGLISH.refresh(Task.XINGWEI_ENGLISH, msg.obj);
				}
				break;

			case Task.USERS_CHECKMAC:
				Log.i(LOGTAG, "USERS_CHECKMAC");
				QueryDateInterface ia_checkmac = (QueryDateInterface) getActivityByName("LoginActivity");
				if (ia_checkmac != null) {
					ia_checkmac.refresh(Task.USERS_CHECKMAC, msg.obj);
				}
				break;

			case Task.USER_USERPOWER_HUIYIGUAN:
				Log.i(LOGTAG, "Mainservice USER_USERPOWER_HUIYIGUAN");
				QueryDateInterface ia_user_power_huiyiguan = (QueryDateInterface) getActivityByName("HuiYiGuanActivity");
				if (ia_user_power_huiyiguan != null) {
					ia_user_power_huiyiguan.refresh(Task.USER_USERPOWER_HUIYIGUAN, msg.obj);
				}
				break;

			case Task.USER_USERPOWER_DANGANGUAN:
				Log.i(LOGTAG, "Mainservice USER_USERPOWER_DANGANGUAN");
				QueryDateInterface ia_user_power_dangan = (QueryDateInterface) getActivityByName("DangAnGuanActivity");
				if (ia_user_power_dangan != null) {
					ia_user_power_dangan.refresh(Task.USER_USERPOWER_DANGANGUAN, msg.obj);
				}
				break;
			case Task.RENWUTA:
				QueryDateInterface ia_get_task = (QueryDateInterface) getActivityByName("RenWuTaActivity");
				if (ia_get_task != null) {
					ia_get_task.refresh(Task.RENWUTA, msg.obj);
				}
				break;
			case Task.COMM_GETMINGSHIBOOKS:
				QueryDateInterface ia_guozijian_getbooks = (QueryDateInterface) getActivityByName("GuoZiJianActivity");
				if (ia_guozijian_getbooks != null) {
					ia_guozijian_getbooks.refresh(Task.COMM_GETMINGSHIBOOKS, msg.obj);
				}
				break;
			case Task.MINGSHI_GETCHAPTERS:
				QueryDateInterface ia_guozijian_second = (QueryDateInterface) getActivityByName("GuoZiJianSecondActivity");
				if (ia_guozijian_second != null) {
					ia_guozijian_second.refresh(Task.MINGSHI_GETCHAPTERS, msg.obj);
				}
				break;
			// The RenWuTa cases split by language: the YIGUAN_STARTEXAMREWU1,
			// RENWUTA_SENDEXERCISERESULTLIST, RENWUTA_GETREPORT1/2 and XINGWEI_RENWUTA_ZHISHIDIAN
			// results reach RenWuTaZhishidianActivity, and the EN and ENGLISH ids reach
			// RenWuTaZhishidianENActivity.
			case Task.YIGUAN_STARTEXAMREWU1:
				QueryDateInterface ia_renwuta_startexam1 = (QueryDateInterface) getActivityByName("RenWuTaZhishidianActivity");
				if (ia_renwuta_startexam1 != null) {
					ia_renwuta_startexam1.refresh(Task.YIGUAN_STARTEXAMREWU1, msg.obj);
				}
				break;
			case Task.YIGUAN_STARTEXAMREWUEN:
				QueryDateInterface ia_renwuta_startexamen = (QueryDateInterface) getActivityByName("RenWuTaZhishidianENActivity");
				if (ia_renwuta_startexamen != null) {
					ia_renwuta_startexamen.refresh(Task.YIGUAN_STARTEXAMREWUEN, msg.obj);
				}
				break;
			case Task.YIGUAN_ENDEXAMRENWUEN_NEW:
				QueryDateInterface ia_renwuta_en_refresh = (QueryDateInterface) getActivityByName("RenWuTaZhishidianENActivity");
				if (ia_renwuta_en_refresh != null) {
					ia_renwuta_en_refresh.refresh(Task.YIGUAN_ENDEXAMRENWUEN_NEW, msg.obj);
				}
				break;
			case Task.RENWUTA_ENGLISH_SENDEXERCISERESULTLIST:
				QueryDateInterface ia_renwuta_en_send_result = (QueryDateInterface) getActivityByName("RenWuTaZhishidianENActivity");
				if (ia_renwuta_en_send_result != null) {
					ia_renwuta_en_send_result.refresh(Task.RENWUTA_ENGLISH_SENDEXERCISERESULTLIST, msg.obj);
				}
				break;
			case Task.RENWUTA_SENDEXERCISERESULTLIST:
				QueryDateInterface ia_renwuta_send_result = (QueryDateInterface) getActivityByName("RenWuTaZhishidianActivity");
				if (ia_renwuta_send_result != null) {
					ia_renwuta_send_result.refresh(Task.RENWUTA_SENDEXERCISERESULTLIST, msg.obj);
				}
				break;
			case Task.XINGWEI_RENWUTA_ENGLISH:
				QueryDateInterface ia_renwuta_en_xingwei = (QueryDateInterface) getActivityByName("RenWuTaZhishidianENActivity");
				if (ia_renwuta_en_xingwei != null) {
					ia_renwuta_en_xingwei.refresh(Task.XINGWEI_RENWUTA_ENGLISH, msg.obj);
				}
				break;
			case Task.RENWUTA_GETREPORT2:
				QueryDateInterface ia_renwuta_getreport2 = (QueryDateInterface) getActivityByName("RenWuTaZhishidianActivity");
				if (ia_renwuta_getreport2 != null) {
					ia_renwuta_getreport2.refresh(Task.RENWUTA_GETREPORT2, msg.obj);
				}
				break;
			case Task.XINGWEI_RENWUTA_ZHISHIDIAN:
				QueryDateInterface ia_guozijian_xingwei_kaodian = (QueryDateInterface) getActivityByName("RenWuTaZhishidianActivity");
				if (ia_guozijian_xingwei_kaodian != null) {
					ia_guozijian_xingwei_kaodian.refresh(Task.XINGWEI_RENWUTA_ZHISHIDIAN, msg.obj);
				}
				break;
			case Task.XITONG_UPDATEAPP:
				Log.i(LOGTAG, "REGISTER");
				QueryDateInterface ia_update_app = (QueryDateInterface) getActivityByName("LoginActivity");
				if (ia_update_app != null) {
					ia_update_app.refresh(Task.XITONG_UPDATEAPP, msg.obj);
				}
				break;
			case Task.RENWUTA_GET_MESSAGECOUNT:
				QueryDateInterface ia_main_refresh = (QueryDateInterface) getActivityByName("MainActivity");
				if (ia_main_refresh != null) {
					ia_main_refresh.refresh(Task.RENWUTA_GET_MESSAGECOUNT, msg.obj);
				}
				break;
			case Task.MINGSHI_VIDEOLIST:
				QueryDateInterface ia_guozijian_second2 = (QueryDateInterface) getActivityByName("GuoZiJianSecondActivity");
				if (ia_guozijian_second2 != null) {
					ia_guozijian_second2.refresh(Task.MINGSHI_VIDEOLIST, msg.obj);
				}
				break;
			case Task.RENWUTA_GETREPORT1:
				QueryDateInterface ia_guozijian_yiguan_getreport1 = (QueryDateInterface) getActivityByName("RenWuTaZhishidianActivity");
				if (ia_guozijian_yiguan_getreport1 != null) {
					ia_guozijian_yiguan_getreport1.refresh(Task.RENWUTA_GETREPORT1, msg.obj);
				}
				break;
			case Task.XINGWEI_COMM_GETMINGSHIBOOKS:
				QueryDateInterface ia_guozijian_xingwei_zhishidian_zhiliao = (QueryDateInterface) getActivityByName("GuoZiJianActivity");
				if (ia_guozijian_xingwei_zhishidian_zhiliao != null) {
					ia_guozijian_xingwei_zhishidian_zhiliao.refresh(Task.XINGWEI_COMM_GETMINGSHIBOOKS, msg.obj);
				}
				break;
			case Task.MINGSHI_GETCHAPTERSEN:
				QueryDateInterface ia_guozijian_second3 = (QueryDateInterface) getActivityByName("GuoZiJianSecondActivity");
				if (ia_guozijian_second3 != null) {
					ia_guozijian_second3.refresh(Task.MINGSHI_GETCHAPTERSEN, msg.obj);
				}
				break;
			case Task.XITONG_USERLOGOUT_APP:
				Log.i(LOGTAG, "XITONG_USERLOGOUT_APP");
				QueryDateInterface ia_xitong_userlogout_app = (QueryDateInterface) getActivityByName("SettingActivity2");
				if (ia_xitong_userlogout_app != null) {
					ia_xitong_userlogout_app.refresh(Task.XITONG_USERLOGOUT_APP, msg.obj);
				}
				break;
			case Task.BAIDUPUSH:
				QueryDateInterface ia_baidupush = (QueryDateInterface) getActivityByName("MainActivity");
				if (ia_baidupush != null) {
					ia_baidupush.refresh(Task.BAIDUPUSH, msg.obj);
				}
				break;
			// The five GUOZIJIAN_YIGUAN_ ids all go to GuoZiJianToHuiYiGuanActivity.
			// ".HuiYiGuanActivity" is not found in that class's name because a letter precedes it,
			// so the HuiYiGuanActivity cases never reach this screen.
			case Task.GUOZIJIAN_YIGUAN_GETCHAPTERS1:
				Log.i(LOGTAG, "Mainservice GUOZIJIAN_YIGUAN_GETCHAPTERS1");
				QueryDateInterface ia_Guozijian_yiguan_getchapters1 = (QueryDateInterface) getActivityByName("GuoZiJianToHuiYiGuanActivity");
				if (ia_Guozijian_yiguan_getchapters1 != null) {
					ia_Guozijian_yiguan_getchapters1.refresh(Task.GUOZIJIAN_YIGUAN_GETCHAPTERS1, msg.obj);
				}
				break;
			case Task.GUOZIJIAN_YIGUAN_STARTEXAM1:
				Log.i(LOGTAG, "Mainservice GUOZIJIAN_YIGUAN_STARTEXAM1");
				QueryDateInterface ia_Guozijian_yiguan_startexam1 = (QueryDateInterface) getActivityByName("GuoZiJianToHuiYiGuanActivity");
				if (ia_Guozijian_yiguan_startexam1 != null) {
					ia_Guozijian_yiguan_startexam1.refresh(Task.GUOZIJIAN_YIGUAN_STARTEXAM1, msg.obj);
				}
				break;
			case Task.GUOZIJIAN_YIGUAN_GETCHAPTERS2:
				Log.i(LOGTAG, "Mainservice GUOZIJIAN_YIGUAN_GETCHAPTERS1");
				QueryDateInterface ia_Guozijian_yiguan_getchapters2 = (QueryDateInterface) getActivityByName("GuoZiJianToHuiYiGuanActivity");
				if (ia_Guozijian_yiguan_getchapters2 != null) {
					ia_Guozijian_yiguan_getchapters2.refresh(Task.GUOZIJIAN_YIGUAN_GETCHAPTERS2, msg.obj);
				}
				break;
			case Task.GUOZIJIAN_YIGUAN_STARTEXAMEN:
				Log.i(LOGTAG, "Mainservice GUOZIJIAN_YIGUAN_STARTEXAMEN");
				QueryDateInterface ia_Guozijian_yiguan_startexamen = (QueryDateInterface) getActivityByName("GuoZiJianToHuiYiGuanActivity");
				if (ia_Guozijian_yiguan_startexamen != null) {
					ia_Guozijian_yiguan_startexamen.refresh(Task.GUOZIJIAN_YIGUAN_STARTEXAMEN, msg.obj);
				}
				break;
			case Task.GUOZIJIAN_YIGUAN_STARTEXAM2:
				Log.i(LOGTAG, "Mainservice GUOZIJIAN_YIGUAN_STARTEXAM2");
				QueryDateInterface ia_Guozijian_startexam2 = (QueryDateInterface) getActivityByName("GuoZiJianToHuiYiGuanActivity");
				if (ia_Guozijian_startexam2 != null) {
					ia_Guozijian_startexam2.refresh(Task.GUOZIJIAN_YIGUAN_STARTEXAM2, msg.obj);
				}
				break;
			case Task.SETTING_UPDATEAPP:
				Log.i(LOGTAG, "REGISTER");
				QueryDateInterface ia_update_app2 = (QueryDateInterface) getActivityByName("SettingActivity2");
				if (ia_update_app2 != null) {
					ia_update_app2.refresh(Task.SETTING_UPDATEAPP, msg.obj);
				}
				break;
			case Task.XINGWEI_JIANGLI:
				Log.i(LOGTAG, "Mainservice XINGWEI_JIANGLI");
				QueryDateInterface ia_guozijian_xingwei_jiangli = (QueryDateInterface) getActivityByName("SuperPrizeActivity");
				if (ia_guozijian_xingwei_jiangli != null) {
					ia_guozijian_xingwei_jiangli.refresh(Task.XINGWEI_JIANGLI, msg.obj);
				}
				break;
			case Task.DANGAN_ZHILIAOLIST:
				QueryDateInterface ia_guozijian_dangan_getzhiliaolist = (QueryDateInterface) getActivityByName("DangAnGuanActivity");
				if (ia_guozijian_dangan_getzhiliaolist != null) {
					ia_guozijian_dangan_getzhiliaolist.refresh(Task.DANGAN_ZHILIAOLIST, msg.obj);
				}
				break;
			case Task.XITONGSHEZHI_PUSHON:
				Log.i(LOGTAG, "REGISTER");
				// ".SettingActivity" is also found in "x.SettingActivity2", so if a
				// SettingActivity2 entry comes first in allActivity, it receives this result
				// instead of SettingActivity.
				QueryDateInterface ia_xitong_pushon = (QueryDateInterface) getActivityByName("SettingActivity");
				if (ia_xitong_pushon != null) {
					ia_xitong_pushon.refresh(Task.XITONGSHEZHI_PUSHON, msg.obj);
				}
				break;
			case Task.FENGSHENBANG_FENGSHENBANGNEW3:
				Log.i(LOGTAG, "FENGSHENBANG_FENGSHENBANGNEW3");
				QueryDateInterface ia_fengshenbang = (QueryDateInterface) getActivityByName("FengShenBangActivity");
				if (ia_fengshenbang != null) {
					ia_fengshenbang.refresh(Task.FENGSHENBANG_FENGSHENBANGNEW3, msg.obj);
				}
				break;
			case Task.PK_GETCHAPTERS:
				Log.i(LOGTAG, "PK_GETCHAPTERS");
				QueryDateInterface ia_yanwuchang_getchapters = (QueryDateInterface) getActivityByName("YanWuChangActivity");
				if (ia_yanwuchang_getchapters != null) {
					ia_yanwuchang_getchapters.refresh(Task.PK_GETCHAPTERS, msg.obj);
				}
				break;
			case Task.LIANGONGFANG_GETCHAPTERS:
				Log.i(LOGTAG, "LIANGONGFANG_GETCHAPTERS");
				QueryDateInterface ia_liangongfang = (QueryDateInterface) getActivityByName("LianGongFangActivity");
				if (ia_liangongfang != null) {
					ia_liangongfang.refresh(Task.LIANGONGFANG_GETCHAPTERS, msg.obj);
				}
				break;
			case Task.YUANLOU_GETSCHOOLLIST:
				Log.i(LOGTAG, "YUANLOU_GETSCHOOLLIST");
				QueryDateInterface ia_yuanlou = (QueryDateInterface) getActivityByName("ZhuangYuanLouActivity");
				if (ia_yuanlou != null) {
					ia_yuanlou.refresh(Task.YUANLOU_GETSCHOOLLIST, msg.obj);
				}
				break;
			case Task.YUANLOU_GETSHIJUANLIST:
				Log.i(LOGTAG, "YUANLOU_GETSCHOOLLIST");
				QueryDateInterface ia_yuanlou2 = (QueryDateInterface) getActivityByName("ZhuangYuanLouActivity");
				if (ia_yuanlou2 != null) {
					ia_yuanlou2.refresh(Task.YUANLOU_GETSHIJUANLIST, msg.obj);
				}
				break;
			case Task.LIANGONGFANG_STARTEXAM1:
				Log.i(LOGTAG, "LIANGONGFANG_GETCHAPTERS");
				// The LK exam flow is delivered to ChallengeLKActivity: LIANGONGFANG_STARTEXAM1
				// here and, further down, LIANGONGFANG_LK_ENDEXAM, LK_INSERT_RECORDS and
				// LK_SENDEXERCISERESULTLIST.
				QueryDateInterface ia_liangongfangstartExam3 = (QueryDateInterface) getActivityByName("ChallengeLKActivity");
				if (ia_liangongfangstartExam3 != null) {
					ia_liangongfangstartExam3.refresh(Task.LIANGONGFANG_STARTEXAM1, msg.obj);
				}
				break;
			case Task.LIANGONGFANG_STARTEXAM2:
				Log.i(LOGTAG, "Mainservice handler中LIANGONGFANG_STARTEXAM2");
				// The English exam flow, STARTEXAM2, ENGLISH_SENDEXERCISERESULTLIST,
				// ENGLISH_ENDEXAM and ENGLISH_INSERT_RECORDS, goes to ChallengeENActivity; that
				// lookup also matches a ChallengeENActivity2 class if it is registered first.
				QueryDateInterface ia_liangongfangstartEnglishExam = (QueryDateInterface) getActivityByName("ChallengeENActivity");
				if (ia_liangongfangstartEnglishExam != null) {
					ia_liangongfangstartEnglishExam.refresh(Task.LIANGONGFANG_STARTEXAM2, msg.obj);
				}
				break;
			case Task.XINGWEI_LIANGONGFANG_ZHISHIDIAN:
				Log.i(LOGTAG, "Mainservice handler中XINGWEI_LIANGONGFANG_ZHISHIDIAN");
				QueryDateInterface ia_liangongfang_xingwei = (QueryDateInterface) getActivityByName("MessageActivity");
				if (ia_liangongfang_xingwei != null) {
					ia_liangongfang_xingwei.refresh(Task.XINGWEI_LIANGONGFANG_ZHISHIDIAN, msg.obj);
				}
				break;
			case Task.LIANGONGFANG_SENDEXERCISERESULTLIST:
				Log.i(LOGTAG, "Mainservice handler中LIANGONGFANG_SENDEXERCISERESULTLIST");
				QueryDateInterface ia_liangonfanFSendExerciseResultList = (QueryDateInterface) getActivityByName("ChallengeActivity");
				if (ia_liangonfanFSendExerciseResultList != null) {
					ia_liangonfanFSendExerciseResultList.refresh(Task.LIANGONGFANG_SENDEXERCISERESULTLIST, msg.obj);
				}
				break;
			case Task.LIANGONGFANG_ENGLISH_SENDEXERCISERESULTLIST:
				Log.i(LOGTAG, "Mainservice handler中LIANGONGFANG_SENDEXERCISERESULTLIST");
				QueryDateInterface ia_liangonfanFSendExercisenEResultList = (QueryDateInterface) getActivityByName("ChallengeENActivity");
				if (ia_liangonfanFSendExercisenEResultList != null) {
					ia_liangonfanFSendExercisenEResultList.refresh(Task.LIANGONGFANG_ENGLISH_SENDEXERCISERESULTLIST, msg.obj);
				}
				break;
			case Task.PK_SUIJI:
				Log.i(LOGTAG, "PK_SUIJI");
				QueryDateInterface ia_pk_suiji = (QueryDateInterface) getActivityByName("YanWuChangActivity");
				if (ia_pk_suiji != null) {
					ia_pk_suiji.refresh(Task.PK_SUIJI, msg.obj);
				}
				break;
			// YanWuChangActivity receives PK_GETCHAPTERS, PK_SUIJI, PK_CREATEROOM, PK_JOINROOM and
			// SUIJI_JOINROOM, each with its own id.
			case Task.PK_CREATEROOM:
				Log.i(LOGTAG, "PK_CREATEROOM");
				QueryDateInterface create_room_actyvity_joinroom = (QueryDateInterface) getActivityByName("YanWuChangActivity");
				if (create_room_actyvity_joinroom != null) {
					create_room_actyvity_joinroom.refresh(Task.PK_CREATEROOM, msg.obj);
				}
				break;
			case Task.PK_JOINROOM:
				Log.i(LOGTAG, "PK_JOINROOM");
				QueryDateInterface room_activity_joinroom = (QueryDateInterface) getActivityByName("YanWuChangActivity");
				if (room_activity_joinroom != null) {
					room_activity_joinroom.refresh(Task.PK_JOINROOM, msg.obj);
				}
				break;
			case Task.PK_ROOMLISTSTU:
				Log.i(LOGTAG, "PK_ROOMLISTSTU");
				// RoomActivity is the target for the room flow: room list, message send and
				// receive, kick, start, room status, question fetch, status set and the start
				// check all arrive here under different ids.
				QueryDateInterface room_actyvity_liststu = (QueryDateInterface) getActivityByName("RoomActivity");
				if (room_actyvity_liststu != null) {
					room_actyvity_liststu.refresh(Task.PK_ROOMLISTSTU, msg.obj);
				}
				break;
			case Task.STUMSG_SENDMSG:
				Log.i(LOGTAG, "STUMSG_SENDMSG");
				QueryDateInterface room_activity_sendmsg = (QueryDateInterface) getActivityByName("RoomActivity");
				if (room_activity_sendmsg != null) {
					room_activity_sendmsg.refresh(Task.STUMSG_SENDMSG, msg.obj);
				}
				break;
			case Task.STUMSG_RECEIVEMSG:
				Log.i(LOGTAG, "STUMSG_RECEIVEMSG");
				QueryDateInterface room_activity_receviemsg = (QueryDateInterface) getActivityByName("RoomActivity");
				if (room_activity_receviemsg != null) {
					room_activity_receviemsg.refresh(Task.STUMSG_RECEIVEMSG, msg.obj);
				}
				break;
			case Task.PK_KILLROOMSTU:
				Log.i(LOGTAG, "PK_KILLROOMSTU");
				QueryDateInterface room_activity_killroom_stu = (QueryDateInterface) getActivityByName("RoomActivity");
				if (room_activity_killroom_stu != null) {
					room_activity_killroom_stu.refresh(Task.PK_KILLROOMSTU, msg.obj);
				}
				break;
			case Task.PK_PK_LISSTU:
				Log.i(LOGTAG, "PK_LISSTU");
				// PKActivity collects the match results: student list, answer submission, end,
				// result, records, progress, skill click and over-user, told apart by id.
				QueryDateInterface pk_activity_liststu = (QueryDateInterface) getActivityByName("PKActivity");
				if (pk_activity_liststu != null) {
					pk_activity_liststu.refresh(Task.PK_PK_LISSTU, msg.obj);
				}
				break;
			case Task.YANWUCHANG_SENDEXERCISERESULTLIST:
				Log.i(LOGTAG, "YANWUCHANG_SENDEXERCISERESULTLIST");
				QueryDateInterface pk_activity_send_result = (QueryDateInterface) getActivityByName("PKActivity");
				if (pk_activity_send_result != null) {
					pk_activity_send_result.refresh(Task.YANWUCHANG_SENDEXERCISERESULTLIST, msg.obj);
				}
				break;
			case Task.PK_ENDROOMPK:
				Log.i(LOGTAG, "PK_ENDROOMPK");
				QueryDateInterface pkroomaactivityendpk2 = (QueryDateInterface) getActivityByName("PKActivity");
				if (pkroomaactivityendpk2 != null) {
					pkroomaactivityendpk2.refresh(Task.PK_ENDROOMPK, msg.obj);
				}
				break;
			case Task.PK_RESULTROOMPK:
				Log.i(LOGTAG, "PK_RESULTROOMPK");
				QueryDateInterface enresult_stu = (QueryDateInterface) getActivityByName("PKActivity");
				if (enresult_stu != null) {
					enresult_stu.refresh(Task.PK_RESULTROOMPK, msg.obj);
				}
				break;
			case Task.PK_P2RECORDS:
				Log.i(LOGTAG, "PK_P2RECORDS");
				QueryDateInterface switch_pk = (QueryDateInterface) getActivityByName("PKActivity");
				if (switch_pk != null) {
					switch_pk.refresh(Task.PK_P2RECORDS, msg.obj);
				}
				break;
			case Task.PK_JINDUROOM:
				Log.i(LOGTAG, "PK_JINDUROOM");
				QueryDateInterface pk_activity_jinduroom = (QueryDateInterface) getActivityByName("PKActivity");
				if (pk_activity_jinduroom != null) {
					pk_activity_jinduroom.refresh(Task.PK_JINDUROOM, msg.obj);
				}
				break;
			case Task.PK_STARTROOM:
				Log.i(LOGTAG, "PK_STARTROOM");
				QueryDateInterface switch_pk_start = (QueryDateInterface) getActivityByName("RoomActivity");
				if (switch_pk_start != null) {
					switch_pk_start.refresh(Task.PK_STARTROOM, msg.obj);
				}
				break;
			case Task.PK_GETROOMSTATUS:
				Log.i(LOGTAG, "PK_GETROOMSTATUS");
				QueryDateInterface room_activity_status = (QueryDateInterface) getActivityByName("RoomActivity");
				if (room_activity_status != null) {
					room_activity_status.refresh(Task.PK_GETROOMSTATUS, msg.obj);
				}
				break;
			case Task.JINGJICHANG_SKILLCLICK: // 技能点击接口
				Log.i(LOGTAG, "JINGJICHANG_SKILLCLICK");
				QueryDateInterface switch_pk_jingjichang_skillclick = (QueryDateInterface) getActivityByName("PKActivity");
				if (switch_pk_jingjichang_skillclick != null) {
					switch_pk_jingjichang_skillclick.refresh(Task.JINGJICHANG_SKILLCLICK, msg.obj);
				}
				break;
			case Task.GUOZIJIAN_LIANGONGFANG_GETCHAPTERS:
				Log.i(LOGTAG, "Mainservice GUOZIJIAN_LIANGONGFANG_GETCHAPTERS");
				QueryDateInterface ia_Guozijian_liangongfang_getchapters = (QueryDateInterface) getActivityByName("GuoZiJianToLianGongFangActivity");
				if (ia_Guozijian_liangongfang_getchapters != null) {
					ia_Guozijian_liangongfang_getchapters.refresh(Task.GUOZIJIAN_LIANGONGFANG_GETCHAPTERS, msg.obj);
				}
				break;
			case Task.WAIT_STUMSG_SENDMSG:
				Log.i(LOGTAG, "STUMSG_SENDMSG");
				// YanWuChangWaitActivity receives the WAIT_ ids for messages, student list and
				// progress, plus PK_ADMINFINISH and PK_CHECK_JIESUAN.
				QueryDateInterface stumsg_activity_sendmsg = (QueryDateInterface) getActivityByName("YanWuChangWaitActivity");
				if (stumsg_activity_sendmsg != null) {
					stumsg_activity_sendmsg.refresh(Task.WAIT_STUMSG_SENDMSG, msg.obj);
				}
				break;
			case Task.WAIT_STUMSG_RECEIVEMSG:
				Log.i(LOGTAG, "STUMSG_RECEIVEMSG");
				QueryDateInterface wait_activity_receviemsg = (QueryDateInterface) getActivityByName("YanWuChangWaitActivity");
				if (wait_activity_receviemsg != null) {
					wait_activity_receviemsg.refresh(Task.WAIT_STUMSG_RECEIVEMSG, msg.obj);
				}
				break;
			case Task.WAIT_PK_LISSTU:
				Log.i(LOGTAG, "PK_LISSTU");
				QueryDateInterface create_room_wait_actyvity_liststu_saiqu = (QueryDateInterface) getActivityByName("YanWuChangWaitActivity");
				if (create_room_wait_actyvity_liststu_saiqu != null) {
					create_room_wait_actyvity_liststu_saiqu.refresh(Task.WAIT_PK_LISSTU, msg.obj);
				}
				break;
			case Task.WAIT_PK_JINDUROOM:
				Log.i(LOGTAG, "WAIT_PK_JINDUROOM");
				QueryDateInterface pk_wait_actyvity_jindu_room = (QueryDateInterface) getActivityByName("YanWuChangWaitActivity");
				if (pk_wait_actyvity_jindu_room != null) {
					pk_wait_actyvity_jindu_room.refresh(Task.WAIT_PK_JINDUROOM, msg.obj);
				}
				break;
			case Task.WAIT_PK_RESULTROOMPK:
				Log.i(LOGTAG, "PK_ENDROOMPK");
				// WAIT_PK_RESULTROOMPK goes to YanWuChangReportActivity, not to the wait screen
				// that receives the other WAIT_ ids.
				QueryDateInterface pkroomaactivityendpk = (QueryDateInterface) getActivityByName("YanWuChangReportActivity");
				if (pkroomaactivityendpk != null) {
					pkroomaactivityendpk.refresh(Task.WAIT_PK_RESULTROOMPK, msg.obj);
				}
				break;
			case Task.PK_OVERPKUSER:
				Log.i(LOGTAG, "PK_P2RECORDS");
				QueryDateInterface switch_wait_pk_p2records = (QueryDateInterface) getActivityByName("PKActivity");
				if (switch_wait_pk_p2records != null) {
					switch_wait_pk_p2records.refresh(Task.PK_OVERPKUSER, msg.obj);
				}
				break;
			case Task.YANWUCHANG_ZHISHIDIANXIANGJIE_VIDEOS:
				Log.i(LOGTAG, "WAIT_PK_JINDUROOM");
				QueryDateInterface pk_video_jindu_room = (QueryDateInterface) getActivityByName("YanWuChangVideoActivity");
				if (pk_video_jindu_room != null) {
					pk_video_jindu_room.refresh(Task.YANWUCHANG_ZHISHIDIANXIANGJIE_VIDEOS, msg.obj);
				}
				break;
			case Task.ANSWER_PK_LISSTU:
				Log.i(LOGTAG, "PK_LISSTU");
				QueryDateInterface answerpk_listStu = (QueryDateInterface) getActivityByName("YanWuChangAnswerActivity");
				if (answerpk_listStu != null) {
					answerpk_listStu.refresh(Task.ANSWER_PK_LISSTU, msg.obj);
				}
				break;
			case Task.VIDEO_PK_LISSTU:
				Log.i(LOGTAG, "PK_LISSTU");
				QueryDateInterface videoList = (QueryDateInterface) getActivityByName("YanWuChangVideoActivity");
				if (videoList != null) {
					videoList.refresh(Task.VIDEO_PK_LISSTU, msg.obj);
				}
				break;
			case Task.SUIJI_JOINROOM:
				Log.i(LOGTAG, "SUIJI_JOINROOM");
				QueryDateInterface suiji_join_room = (QueryDateInterface) getActivityByName("YanWuChangActivity");
				if (suiji_join_room != null) {
					suiji_join_room.refresh(Task.SUIJI_JOINROOM, msg.obj);
				}
				break;
			case Task.JINGJICHANG_PKSAIENDEXAM:
				Log.i(LOGTAG, "JINGJICHANG_PKSAIENDEXAM");
				// PKSuiJiActivity receives JINGJICHANG_PKSAIENDEXAM,
				// YANWUCHANG_SUIJI_SENDEXERCISERESULTLIST and PK_SUIJI_OVERPKUSER.
				QueryDateInterface pk_suiji_endexam = (QueryDateInterface) getActivityByName("PKSuiJiActivity");
				if (pk_suiji_endexam != null) {
					pk_suiji_endexam.refresh(Task.JINGJICHANG_PKSAIENDEXAM, msg.obj);
				}
				break;
			case Task.YANWUCHANG_SUIJI_SENDEXERCISERESULTLIST:
				Log.i(LOGTAG, "YANWUCHANG_SUIJI_SENDEXERCISERESULTLIST");
				QueryDateInterface enresutlist_stu = (QueryDateInterface) getActivityByName("PKSuiJiActivity");
				if (enresutlist_stu != null) {
					enresutlist_stu.refresh(Task.YANWUCHANG_SUIJI_SENDEXERCISERESULTLIST, msg.obj);
				}
				break;
			case Task.PK_SUIJI_OVERPKUSER:
				Log.i(LOGTAG, "PK_SUIJI_OVERPKUSER");
				QueryDateInterface pk_over_stu = (QueryDateInterface) getActivityByName("PKSuiJiActivity");
				if (pk_over_stu != null) {
					pk_over_stu.refresh(Task.PK_SUIJI_OVERPKUSER, msg.obj);
				}
				break;
			case Task.PK_ADMINFINISH:
				Log.i(LOGTAG, "PK_ADMINFINISH");
				QueryDateInterface create_room_wait_actyvity_adminfinish = (QueryDateInterface) getActivityByName(
						"YanWuChangWaitActivity");
				if (create_room_wait_actyvity_adminfinish != null) {
					create_room_wait_actyvity_adminfinish.refresh(Task.PK_ADMINFINISH, msg.obj);
				}
				break;
			case Task.GETSTUDENTLIST:
				QueryDateInterface ia_enrollment = (QueryDateInterface) getActivityByName("EnrollmentManageActivity");
				if (ia_enrollment != null) {
					ia_enrollment.refresh(Task.GETSTUDENTLIST, msg.obj);
				}
				break;
			case Task.CHANGEPASSWORDSOS:
				// FindPassword handles the whole recovery flow: this result and the
				// GET_VERIFICATION_CODE_FIND, CHECK_PHONE, CHECK_VERIFICATION_CODE_FIND and
				// CHANGEPASSWORD results below.
				QueryDateInterface ia_find_password = (QueryDateInterface) getActivityByName("FindPassword");
				if (ia_find_password != null) {
					ia_find_password.refresh(Task.CHANGEPASSWORDSOS, msg.obj);
				}
				break;
			case Task.UPDATESTUDENTANDCONSULTINFO:
				// MoreInforActivity receives this result and GET_CONSULTINFOLIST at the end of the
				// switch.
				QueryDateInterface consultInfo = (QueryDateInterface) getActivityByName("MoreInforActivity");
				if (consultInfo != null) {
					consultInfo.refresh(Task.UPDATESTUDENTANDCONSULTINFO, msg.obj);
				}
				break;
			case Task.LIANGONGFANG_ENGLISH_ENDEXAM:
				Log.i(LOGTAG, "LIANGONGFANG_ENGLISH_ENDEXAM");
				QueryDateInterface ia_english_endexam = (QueryDateInterface) getActivityByName("ChallengeENActivity");
				if (ia_english_endexam != null) {
					ia_english_endexam.refresh(Task.LIANGONGFANG_ENGLISH_ENDEXAM, msg.obj);
				}
				break;
			case Task.LIANGONGFANG_ENGLISH_INSERT_RECORDS:
				Log.i(LOGTAG, "LIANGONGFANG_ENGLISH_INSERT_RECORDS");
				QueryDateInterface ia_english_insert_records = (QueryDateInterface) getActivityByName("ChallengeENActivity");
				if (ia_english_insert_records != null) {
					ia_english_insert_records.refresh(Task.LIANGONGFANG_ENGLISH_INSERT_RECORDS, msg.obj);
				}
				break;
			case Task.LIANGONGFANG_LK_ENDEXAM:
				Log.i(LOGTAG, "LIANGONGFANG_LK_ENDEXAM");
				QueryDateInterface ia_lk_endexam = (QueryDateInterface) getActivityByName("ChallengeLKActivity");
				if (ia_lk_endexam != null) {
					ia_lk_endexam.refresh(Task.LIANGONGFANG_LK_ENDEXAM, msg.obj);
				}
				break;
			case Task.LIANGONGFANG_LK_INSERT_RECORDS:
				Log.i(LOGTAG, "LIANGONGFANG_LK_INSERT_RECORDS");
				QueryDateInterface ia_lk_insert_records = (QueryDateInterface) getActivityByName("ChallengeLKActivity");
				if (ia_lk_insert_records != null) {
					ia_lk_insert_records.refresh(Task.LIANGONGFANG_LK_INSERT_RECORDS, msg.obj);
				}
				break;
			case Task.LIANGONGFANG_LK_SENDEXERCISERESULTLIST:
				Log.i(LOGTAG, "Mainservice handler中LIANGONGFANG_SENDEXERCISERESULTLIST");
				QueryDateInterface ia_lk_send_result = (QueryDateInterface) getActivityByName("ChallengeLKActivity");
				if (ia_lk_send_result != null) {
					ia_lk_send_result.refresh(Task.LIANGONGFANG_LK_SENDEXERCISERESULTLIST, msg.obj);
				}
				break;
			case Task.LIANGONGFANG_ZHISHIDIANXIANGJIE_VIDEOS:
				QueryDateInterface wait_lianggongfang_kid_videos = (QueryDateInterface) getActivityByName("LianGongFangVideoActivity2");
				if (wait_lianggongfang_kid_videos != null) {
					wait_lianggongfang_kid_videos.refresh(Task.LIANGONGFANG_ZHISHIDIANXIANGJIE_VIDEOS, msg.obj);
				}
				break;
			case Task.UPDATE:
				QueryDateInterface ia_mainInfo = (QueryDateInterface) getActivityByName("HomeActivity");
				if (ia_mainInfo != null) {
					ia_mainInfo.refresh(Task.UPDATE, msg.obj);
				}
				break;
			case Task.TIFENWANG_SEND_XINGWEI_INTERFACE:{
				// 子类型由 doTask 写入 arg1（加了 1000）
				int valueType = msg.arg1 - 1000;
				// Several subtypes share a screen: 2, 18 and 22 go to SettingActivity2; 4, 27 and
				// 40 to ZhuangYuanLouActivity; 5 and 25 to LianGongFangActivity; 7 and 24 to
				// HuiYiGuanActivity; 9 and 13 to LianGongFangReportActivity. refresh gets only the
				// shared TIFENWANG id and msg.obj, not the subtype.
				switch(valueType){
					case 1:
						QueryDateInterface	iasdt = (QueryDateInterface) getActivityByName("MainActivity");
						if (iasdt != null) {
							iasdt.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 2:
						QueryDateInterface	iasdt1 = (QueryDateInterface) getActivityByName("SettingActivity2");
						if (iasdt1 != null) {
							iasdt1.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 4:
						QueryDateInterface	iasdt2 = (QueryDateInterface) getActivityByName("ZhuangYuanLouActivity");
						if (iasdt2 != null) {
							iasdt2.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 5:
						QueryDateInterface	iasdt3 = (QueryDateInterface) getActivityByName("LianGongFangActivity");
						if (iasdt3 != null) {
							iasdt3.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 7:
						QueryDateInterface	iasdt4 = (QueryDateInterface) getActivityByName("HuiYiGuanActivity");
						if (iasdt4 != null) {
							iasdt4.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 9:
						QueryDateInterface	iasdt5 = (QueryDateInterface) getActivityByName("LianGongFangReportActivity");
						if (iasdt5 != null) {
							iasdt5.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 10:
						QueryDateInterface	iasdt6 = (QueryDateInterface) getActivityByName("DangAnGuanActivity");
						if (iasdt6 != null) {
							iasdt6.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 12:
						QueryDateInterface	iasdt7 = (QueryDateInterface) getActivityByName("FengShenBangActivity");
						if (iasdt7 != null) {
							iasdt7.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 13:
						QueryDateInterface	iasdt8 = (QueryDateInterface) getActivityByName("LianGongFangReportActivity");
						if (iasdt8 != null) {
							iasdt8.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 18:
						QueryDateInterface	iasdt9 = (QueryDateInterface) getActivityByName("SettingActivity2");
						if (iasdt9 != null) {
							iasdt9.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 20:
						QueryDateInterface	iasdt10 = (QueryDateInterface) getActivityByName("GuoZiJianSecondActivity");
						if (iasdt10 != null) {
							iasdt10.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 22:
						QueryDateInterface	iasdt11 = (QueryDateInterface) getActivityByName("SettingActivity2");
						if (iasdt11 != null) {
							iasdt11.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 24:
						QueryDateInterface	iasdt12 = (QueryDateInterface) getActivityByName("HuiYiGuanActivity");
						if (iasdt12 != null) {
							iasdt12.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 25:
						QueryDateInterface	iasdt13 = (QueryDateInterface) getActivityByName("LianGongFangActivity");
						if (iasdt13 != null) {
							iasdt13.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 26:
						QueryDateInterface	iasdt14 = (QueryDateInterface) getActivityByName("GuoZiJianActivity");
						if (iasdt14 != null) {
							iasdt14.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 27:
						QueryDateInterface	iasdt15 = (QueryDateInterface) getActivityByName("ZhuangYuanLouActivity");
						if (iasdt15 != null) {
							iasdt15.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 34:
						QueryDateInterface	iagas = (QueryDateInterface) getActivityByName("YanWuChangReportActivity");
						if (iagas != null) {
							iagas.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 40:
						QueryDateInterface	iasdt16 = (QueryDateInterface) getActivityByName("ZhuangYuanLouActivity");
						if (iasdt16 != null) {
							iasdt16.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 50:
						QueryDateInterface	iasdt17 = (QueryDateInterface) getActivityByName("RenWuTaZhishidianActivity");
						if (iasdt17 != null) {
							iasdt17.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					case 51:
						QueryDateInterface	iasdt18 = (QueryDateInterface) getActivityByName("RenWuTaZhishidianENActivity");
						if (iasdt18 != null) {
							iasdt18.refresh(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, msg.obj);
						}
						break;
					default:
						break;

				}
				break;
			}
			case Task.LOGIN_INFO:
				QueryDateInterface iausip = (QueryDateInterface) getActivityByName("UserInfoActivity");
				if (iausip != null) {
					iausip.refresh(Task.LOGIN_INFO, msg.obj);
				}

				break;
			// ".ZhenduanReportActivity" is not found in "x.ZhenduanReportEnglishActivity", so the
			// two report screens do not receive each other's results; the English lookup in the
			// next case can still match a ZhenduanReportEnglishActivity2 class.
			case Task.ZHENDUAN_EFFECT:
				QueryDateInterface iazr = (QueryDateInterface) getActivityByName("ZhenduanReportActivity");
				if (iazr != null) {
					iazr.refresh(Task.ZHENDUAN_EFFECT, msg.obj);
				}
				break;
			case Task.ZHENDUAN_EFFECT_ENGLISH:
				QueryDateInterface iaezr = (QueryDateInterface) getActivityByName("ZhenduanReportEnglishActivity");
				if (iaezr != null) {
					iaezr.refresh(Task.ZHENDUAN_EFFECT_ENGLISH, msg.obj);
				}
				break;
			case Task.YIGUAN_SHIFOUKEYONG:
				QueryDateInterface iahyg = (QueryDateInterface) getActivityByName("HuiYiGuanActivity");
				if (iahyg != null) {
					iahyg.refresh(Task.YIGUAN_SHIFOUKEYONG, msg.obj);
				}
				break;
				case Task.YIGUAN_YUYANZHISHIZHENDUAN:
					QueryDateInterface yigunselect = (QueryDateInterface) getActivityByName("ZhishidianENActivity2");
					if (yigunselect != null) {
						yigunselect.refresh(Task.YIGUAN_YUYANZHISHIZHENDUAN, msg.obj);
					}
					break;
				case Task.YIGUAN_SENDZHISHIRESULTLIST:
					QueryDateInterface ca = (QueryDateInterface) getActivityByName("ZhishidianENActivity2");
					if (ca != null) {
						ca.refresh(Task.YIGUAN_SENDZHISHIXIANGXIXINXI, msg.obj);
					}
					break;
				case Task.YIGUAN_SENDZHISHIXIANGXIXINXI:
					QueryDateInterface cak = (QueryDateInterface) getActivityByName("ZhishidianENActivity2");
					if (cak != null) {
						cak.refresh(Task.YIGUAN_SENDZHISHIXIANGXIXINXI, msg.obj);
					}
					break;
				case Task.YIGUAN_YUYANYINGYONG:
					Log.i(LOGTAG, "Mainservice handler中YIGUAN_STARTEXAMEN");
					QueryDateInterface tinsg = (QueryDateInterface) getActivityByName("ChallengeENActivity2");
					if (tinsg != null) {
						tinsg.refresh(Task.YIGUAN_YUYANYINGYONG, msg.obj);
					}
					break;
				case Task.YIGUAN_YINGYONGREPORT:
					Log.i(LOGTAG, "Mainservice handler中YIGUAN_GETREPORT3");
					QueryDateInterface baogao1 = (QueryDateInterface) getActivityByName("ZhenduanReportEnglishActivity2");
					if (baogao1 != null) {
						baogao1.refresh(Task.YIGUAN_YINGYONGREPORT, msg.obj);
					}
					break;
				case Task.YIGUAN_TIFENMIJI:
					Log.i(LOGTAG, "Mainservice handler中YIGUAN_GETREPORT3");
					QueryDateInterface baogao2 = (QueryDateInterface) getActivityByName("ZhenduanReportEnglishActivity2");
					if (baogao2 != null) {
						baogao2.refresh(Task.YIGUAN_TIFENMIJI, msg.obj);
					}
					break;
				case Task.YIGUAN_STARTZHILIAO:
					// ZhiNengTuiTiActivity receives YIGUAN_STARTZHILIAO, YIGUAN_ZHINENGTIJIAO and
					// YIGUAN_ZHINENGTUITI.
					QueryDateInterface xuebazhuanying = (QueryDateInterface) getActivityByName("ZhiNengTuiTiActivity");
					if (xuebazhuanying != null) {
						xuebazhuanying.refresh(Task.YIGUAN_STARTZHILIAO, msg.obj);
					}
					break;
				case Task.YIGUAN_ZHINENGTIJIAO:
					QueryDateInterface yingyong = (QueryDateInterface) getActivityByName("ZhiNengTuiTiActivity");
					if (yingyong != null) {
						yingyong.refresh(Task.YIGUAN_ZHINENGTIJIAO, msg.obj);
					}
					break;
				case Task.YIGUAN_XUEBAZHUANSHU:
					QueryDateInterface zhilaio = (QueryDateInterface) getActivityByName("NewENZhiLiaoActivity");
					if (zhilaio != null) {
						zhilaio.refresh(Task.YIGUAN_XUEBAZHUANSHU, msg.obj);
					}
					break;
				case Task.YIGUAN_XITIJIEXI:
					QueryDateInterface textAnalysis = (QueryDateInterface) getActivityByName("CheckAnswerActivity");
					if (textAnalysis != null) {
						textAnalysis.refresh(Task.YIGUAN_XITIJIEXI, msg.obj);
					}
					break;
				case Task.YIGUAN_ZHINENGTUITI:
					QueryDateInterface tuitiRenwu = (QueryDateInterface) getActivityByName("ZhiNengTuiTiActivity");
					if (tuitiRenwu != null) {
						tuitiRenwu.refresh(Task.YIGUAN_ZHINENGTUITI, msg.obj);
					}
					break;
				case Task.YIGUAN_YESORNO_JIANGLI:
					Log.i(LOGTAG, "Mainservice handler中YIGUAN_GETREPORT3");
					QueryDateInterface getJiangJiInfo = (QueryDateInterface) getActivityByName("XueBaZhuanActivity");
					if (getJiangJiInfo != null) {
						getJiangJiInfo.refresh(Task.YIGUAN_YESORNO_JIANGLI, msg.obj);
					}
					break;
			// DangAnGuanActivity receives this result along with the DANGAN_ZHENDUANLIST,
			// DANGAN_INFOLIST_NEW, DANGAN_DANGANGUAN, DANGAN_ZHILIAOLIST and
			// USER_USERPOWER_DANGANGUAN results handled above.
			case Task.DANGAN_CUOTIBEN:
				QueryDateInterface iadag = (QueryDateInterface) getActivityByName("DangAnGuanActivity");
				if (iadag != null) {
					iadag.refresh(Task.DANGAN_CUOTIBEN, msg.obj);
				}
				break;
			case Task.DANGAN_CUOTI_SUBJECTLIST:
				QueryDateInterface ia_cuoti_list = (QueryDateInterface) getActivityByName("CuotiWholeListActivity");
				if (ia_cuoti_list != null) {
					ia_cuoti_list.refresh(Task.DANGAN_CUOTI_SUBJECTLIST, msg.obj);
				}
				break;
			case Task.DANGAN_CUOTIT_WhOLELIST:
				QueryDateInterface ia_cuoti_list2 = (QueryDateInterface) getActivityByName("CuotiWholeListActivity");
				if (ia_cuoti_list2 != null) {
					ia_cuoti_list2.refresh(Task.DANGAN_CUOTIT_WhOLELIST, msg.obj);
				}
				break;
			case Task.DANGAN_SEARCH_CUOTILIST:
				QueryDateInterface ia_cuoti_search = (QueryDateInterface) getActivityByName("CuotiSearchActivity");
				if (ia_cuoti_search != null) {
					ia_cuoti_search.refresh(Task.DANGAN_SEARCH_CUOTILIST, msg.obj);
				}
				break;
			case Task.DANGAN_SEARCH_ALL:
				QueryDateInterface ia_cuoti_search2 = (QueryDateInterface) getActivityByName("CuotiSearchActivity");
				if (ia_cuoti_search2 != null) {
					ia_cuoti_search2.refresh(Task.DANGAN_SEARCH_ALL, msg.obj);
				}
				break;
			// Two receivers in turn: RegisterActivity, then PersonInfoActivity, each only if
			// registered.
			case Task.GET_VERIFICATION_CODE:
				Log.i(LOGTAG, "GET_VERIFICATION_CODE");
				QueryDateInterface ia_sendAuthCode = (QueryDateInterface) getActivityByName("RegisterActivity");
				if (ia_sendAuthCode != null) {
					ia_sendAuthCode.refresh(Task.GET_VERIFICATION_CODE, msg.obj);
				}
				QueryDateInterface ia_sendVerificationCode = (QueryDateInterface) getActivityByName("PersonInfoActivity");
				if (ia_sendVerificationCode != null) {
					ia_sendVerificationCode.refresh(Task.GET_VERIFICATION_CODE, msg.obj);
				}
				break;
			case Task.GET_VERIFICATION_CODE_FIND:
				Log.i(LOGTAG, "GET_VERIFICATION_CODE_FIND");
				QueryDateInterface pw = (QueryDateInterface) getActivityByName("FindPassword");
				if (pw != null) {
					pw.refresh(Task.GET_VERIFICATION_CODE_FIND, msg.obj);
				}
				break;
			// The same two screens as GET_VERIFICATION_CODE, but PersonInfoActivity is refreshed
			// before RegisterActivity.
			case Task.CHECK_VERIFICATION_CODE:
				Log.i(LOGTAG, "CHECK_VERIFICATION_CODE");
				QueryDateInterface pwa = (QueryDateInterface) getActivityByName("PersonInfoActivity");
				if (pwa != null) {
					pwa.refresh(Task.CHECK_VERIFICATION_CODE, msg.obj);
				}
				QueryDateInterface ia_register277 = (QueryDateInterface) getActivityByName("RegisterActivity");
				if (ia_register277 != null) {
					ia_register277.refresh(Task.CHECK_VERIFICATION_CODE, msg.obj);
				}
				break;
			case Task.LOGIN_OUTTIME:
				QueryDateInterface logined = (QueryDateInterface) getActivityByName("MainActivity");
				if (logined != null) {
					logined.refresh(Task.LOGIN_OUTTIME, msg.obj);
				}
				break;
			case Task.CHECK_PHONE:
				Log.i(LOGTAG, "CHECK_PHONE");
				QueryDateInterface findPassword = (QueryDateInterface) getActivityByName("FindPassword");
				if (findPassword != null) {
					findPassword.refresh(Task.CHECK_PHONE, msg.obj);
				}
				break;
			case Task.CHECK_PHONE_SETTING:
				Log.i(LOGTAG, "CHECK_PHONE_SETTING");
				QueryDateInterface settinginfo = (QueryDateInterface) getActivityByName("SettingActivity2");
				if (settinginfo != null) {
					settinginfo.refresh(Task.CHECK_PHONE_SETTING, msg.obj);
				}
				break;
			case Task.CHECK_VERIFICATION_CODE_FIND:
				Log.i(LOGTAG, "CHECK_VERIFICATION_CODE_FIND");
				QueryDateInterface findpass = (QueryDateInterface) getActivityByName("FindPassword");
				if (findpass != null) {
					findpass.refresh(Task.CHECK_VERIFICATION_CODE_FIND, msg.obj);
				}
				break;
			case Task.CHANGEPASSWORD:
				Log.i(LOGTAG, "CHANGEPASSWORD");
				QueryDateInterface ia_change_password = (QueryDateInterface) getActivityByName("FindPassword");
				if (ia_change_password != null) {
					ia_change_password.refresh(Task.CHANGEPASSWORD, msg.obj);
				}
				break;
			case Task.CHECK_BINDING:
				Log.i(LOGTAG, "CHECK_BINDING Main ia");
				QueryDateInterface ia_check_phone = (QueryDateInterface) getActivityByName("AuthCodeActivity");
				if (ia_check_phone != null) {
					ia_check_phone.refresh(Task.CHECK_BINDING, msg.obj);
				}
				break;
			case Task.CHECK_UNAME:
				Log.i(LOGTAG, "CHECK_UNAME Main ia");
				QueryDateInterface ia_check_uname = (QueryDateInterface) getActivityByName("CompleteUserInfoActivity");
				if (ia_check_uname != null) {
					ia_check_uname.refresh(Task.CHECK_UNAME, msg.obj);
				}
				break;
			case Task.SETTINGUPDATEPSD:
				QueryDateInterface ia_update_psd = (QueryDateInterface) getActivityByName("SettingActivity2");
				if (ia_update_psd != null) {
					ia_update_psd.refresh(Task.SETTINGUPDATEPSD, msg.obj);
				}
				break;

			case Task.PK_GETROOMQ: // 开始获取题目
				Log.i(LOGTAG, "PK_GETROOMQ");
				QueryDateInterface pk_get_room_q = (QueryDateInterface) getActivityByName("RoomActivity");
				if (pk_get_room_q != null) {
					pk_get_room_q.refresh(Task.PK_GETROOMQ, msg.obj);
				}

				break;

			case Task.PK_SET_STATUS_STU:
				Log.i(LOGTAG, "PK_SET_STATUS_STU");
				QueryDateInterface pk_set_status_stu_ready_start = (QueryDateInterface) getActivityByName("RoomActivity");
				if (pk_set_status_stu_ready_start != null) {
					pk_set_status_stu_ready_start.refresh(Task.PK_SET_STATUS_STU, msg.obj);
				}
				break;

			case Task.PK_CHECK_PK_START:
				Log.i(LOGTAG, "PK_CHECK_PK_START");
				QueryDateInterface pk_check_pk_Start = (QueryDateInterface) getActivityByName("RoomActivity");
				if (pk_check_pk_Start != null) {
					pk_check_pk_Start.refresh(Task.PK_CHECK_PK_START, msg.obj);
				}
				break;
			case Task.PK_CHECK_JIESUAN:
				Log.i(LOGTAG, "PK_CHECK_JIESUAN");
				QueryDateInterface pk_check_jiesuan_waiting = (QueryDateInterface) getActivityByName("YanWuChangWaitActivity");
				if (pk_check_jiesuan_waiting != null) {
					pk_check_jiesuan_waiting.refresh(Task.PK_CHECK_JIESUAN, msg.obj);
				}
				break;
			case Task.ROOM_SET_STATUS_STU:
				QueryDateInterface pk_set_status_stu_room = (QueryDateInterface) getActivityByName("RoomActivity");
				if (pk_set_status_stu_room != null) {
					pk_set_status_stu_room.refresh(Task.ROOM_SET_STATUS_STU, msg.obj);
				}
				break;
			case Task.GET_NEW_SMS:
				// SettingActivity2 also receives GET_NEW_SMS, BIND_NEW_PHONE and
				// CHECK_SETTING_CODE here, next to the many settings results above.
				QueryDateInterface ia_moreInfo = (QueryDateInterface) getActivityByName("SettingActivity2");
				if (ia_moreInfo != null) {
					ia_moreInfo.refresh(Task.GET_NEW_SMS, msg.obj);
				}
				break;

			case Task.BIND_NEW_PHONE:
				QueryDateInterface rebind_phone = (QueryDateInterface) getActivityByName("SettingActivity2");
				if (rebind_phone != null) {
					rebind_phone.refresh(Task.BIND_NEW_PHONE, msg.obj);
				}
				break;

			case Task.CHECK_SETTING_CODE:
				QueryDateInterface check_code = (QueryDateInterface) getActivityByName("SettingActivity2");
				if (check_code != null) {
					check_code.refresh(Task.CHECK_SETTING_CODE, msg.obj);
				}
				break;
			case Task.HYG_YUWEN_STARTEXAM:
				// YuWenStartExamActivity receives both the start result here and
				// YIGUAN_SETLASTTRUE_YUWEN2 just below.
				QueryDateInterface yuwen_start_exam = (QueryDateInterface) getActivityByName("YuWenStartExamActivity");
				if (yuwen_start_exam != null) {
					yuwen_start_exam.refresh(Task.HYG_YUWEN_STARTEXAM, msg.obj);
				}
				break;
			case Task.YIGUAN_SETLASTTRUE_YUWEN2:
				Log.i(LOGTAG, "Mainservice 提升中的语文大题答题结束之后，更改提升状态");
				QueryDateInterface yuwen_end_exam = (QueryDateInterface) getActivityByName("YuWenStartExamActivity");
				if (yuwen_end_exam != null) {
					yuwen_end_exam.refresh(Task.YIGUAN_SETLASTTRUE_YUWEN2, msg.obj);
				}
				break;

			case Task.USER_SAVEBANBEN:
				Log.i(LOGTAG, "Mainservice handler中USER_SAVEBANBEN");
				QueryDateInterface settingUserInfo = (QueryDateInterface) getActivityByName("MySettingVersionDialog");
				if (settingUserInfo != null) {
					settingUserInfo.refresh(Task.USER_SAVEBANBEN, msg.obj);
				}
				break;
			case Task.COMM_REFRESH:
				QueryDateInterface sessionIfUserValid = (QueryDateInterface) getActivityByName("HuiYiGuanActivity");
				if (sessionIfUserValid != null) {
					sessionIfUserValid.refresh(Task.COMM_REFRESH, msg.obj);
				}
				break;
				case Task.GET_CONSULTINFOLIST:
					QueryDateInterface ConsultList = (QueryDateInterface) getActivityByName("MoreInforActivity");
					if (ConsultList != null) {
						ConsultList.refresh(Task.GET_CONSULTINFOLIST, msg.obj);
					}
					break;
			// A message whose id has no case here is consumed without refreshing any screen.
			default:
				break;
			}
		}

	};
}
