/*
 * Runs a three-stage diagnostic quiz (typeEN "1" vocabulary, "2" grammar, "3" listening) and then
 * opens the diagnosis report. getTiMu requests a question group through getData_new, and the
 * parsed response comes back in refresh, keyed by the Task id. ChangeContent then puts the view
 * for page current_page into rlMiddle. The click handlers collect EnglishAnswer objects, advance
 * current_page and call SendSingleMapToList, which shows the next page or posts the whole group
 * once current_page passes pagecount. The response to that post calls getTiMu again, so the stage,
 * the page counters and the previous-answer fields (kids, lastqid, lasttrue, lastanswer, df,
 * listLast) are shared state that must change in this order.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.dto.EnZhiShi;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishAnswer;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.LastQuestion;
import com.my.student_for_androidpad_enrollment.content.dto.ReportDto;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.LogUtil;
import com.my.student_for_androidpad_enrollment.content.util.NetUtil;
import com.my.student_for_androidpad_enrollment.content.util.ToastUtil;
import com.my.student_for_androidpad_enrollment.content.util.Utils;
import com.my.student_for_androidpad_enrollment.content.view.Audio1;
import com.my.student_for_androidpad_enrollment.content.view.BlankFillSubmit;
import com.my.student_for_androidpad_enrollment.content.view.MyDialog;
import com.my.student_for_androidpad_enrollment.content.view.Player;
import com.my.student_for_androidpad_enrollment.content.view.SingleFill;
import com.my.student_for_androidpad_enrollment.content.view.Video1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 慧医馆诊断：依次完成词汇、语法、听力题目后获取诊断报告
 */
public class EnZhiShiActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Preferences file "newEnglish"; the report handler writes the "zhishi" flag here through
	 * editor once the report loads.
	 */
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private RelativeLayout rlMiddle;

	/**
	 * Difficulty level sent with grammar requests and with each vocabulary or grammar answer; it
	 * is replaced by the first item's level on each group response and emptied by clearLast.
	 */
	private String df = "2";

	private EnZhiShi enZhiShi;
	private List<KnowledgeDto> knowledgeDtoList;
	private EnglishAnswer englishAnswer;
	private List<EnglishAnswer> englishAnswerList;
	private String tingliId = "";
	private boolean hadPid = false;
	/**
	 * Number of pages in the current group: the list size for vocabulary, and 1 for grammar and
	 * listening, which arrive one group at a time.
	 */
	private int pagecount = 0;
	/**
	 * Current stage; static, so it outlives this activity and is reset to "1" in onCreate.
	 */
	public static String typeEN = "1";
	/**
	 * One-based page index; when it becomes greater than pagecount, SendSingleMapToList submits
	 * instead of showing a page.
	 */
	private int current_page = 0;
	/**
	 * Type of the page on screen; onPause, onDestroy and the quit dialog use it to choose which
	 * media view to look up by tag.
	 */
	private int current_question_type = 0;
	/**
	 * Previous-answer fields, filled from the last answered item in SendSingleMapToList and sent
	 * with the next grammar request.
	 */
	private String kids;
	private String lastqid;
	private String lasttrue;
	private String lastanswer;

	/**
	 * Category and exercise id of the current listening group, captured in refresh and reused as
	 * the group's exerciseId/fenlei and as each sub-answer's parent_id.
	 */
	private String fenlei_tingli;
	private String exerciseId_tingli;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(null);
		BaseSetContentView(R.layout.activity_zhishidian_en);
		// Must be reset before initData, because getTiMu branches on this static value.
		typeEN = "1";
		initView();
		initData();
	}

	private void initView() {
		setMimgTitle(R.drawable.title_zhenduan);
		rlMiddle = (RelativeLayout) findViewById(R.id.rlMiddle);
		sp = getSharedPreferences("newEnglish", Activity.MODE_PRIVATE);
		editor = sp.edit();

		// The title back button asks for the same confirmation as the hardware back key.
		getMbtnBack().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				inidialog(QUIT);
			}
		});
	}

	private void initData() {
		Log.i("EnZhenduanReport", "语言知识parentid：" + Const.HUIYIGUAN_PARENTID);
		getTiMu();
	}

	/**
	 * Builds the question request for the current stage: stage 1 sends parent_id, stage 2 sends
	 * the previous answer and df, and stage 3 sends the listening results stored in listLast.
	 */
	private void getTiMu() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userID", userID);
		map.put("bookID", Const.Englishbook.getBookID());
		map.put("zhangID", Const.HUIYIGUAN_CHARPTER_ID);
		map.put("type", typeEN);
		map.put("type2", "3");
		if (typeEN.equals("1"))
			map.put("parent_id", Const.HUIYIGUAN_PARENTID);
		if (typeEN.equals("2")) {
			map.put("kid", kids);
			map.put("lastQid", lastqid);
			map.put("last_true", lasttrue);
			map.put("last_answer", lastanswer);
			map.put("df", df);
			map.put("zhenduanid", Const.HUIYIGUAN_ZHENDUANID);
		} else if (typeEN.equals("3")) {
			JSONArray jArray = new JSONArray();
			// With no group loaded, no request is sent and listLast is left uncleared.
			if (knowledgeDtoList == null) {
				ToastUtil.showMessage(this, "获取数据失败，重试");
				return;
			}
			// Index i reads both listLast and the first group item's sub-list, so that sub-list
			// must hold at least listLast.size() entries.
			for (int i = 0; i < listLast.size(); i++) {
				try {
					JSONObject object = new JSONObject();
					object.put("kids", knowledgeDtoList.get(0).getEnglishSubList().get(i).getKids());
					object.put("pid", knowledgeDtoList.get(0).getEnglishSubList().get(i).getPid());
					object.put("AsScore", 0);
					object.put("score", knowledgeDtoList.get(0).getEnglishSubList().get(i).getScore());
					object.put("fenlei", knowledgeDtoList.get(0).getEnglishSubList().get(i).getFenlei());
					object.put("exerciseId", knowledgeDtoList.get(0).getEnglishSubList().get(i).getId());
					// A stored last_true of "1" maps to result "1"; any other value maps to "2".
					object.put("result", listLast.get(i).getLast_true().equals("1") ? "1" : "2");// 表示答题结果
					object.put("answer", listLast.get(i).getLast_answer());
					object.put("df", "");
					jArray.put(object);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			map.put("list", jArray);
			map.put("zhenduanid", Const.HUIYIGUAN_ZHENDUANID);
			// df and lastQid come from the first item of the group just answered, or null when the
			// list is empty.
			if (knowledgeDtoList.size()>0&&knowledgeDtoList.get(0) != null) {
				map.put("df", knowledgeDtoList.get(0).getDefficulty_level());
				map.put("lastQid", knowledgeDtoList.get(0).getExerciseId());
			} else {
				map.put("df", null);
				map.put("lastQid", null);
			}
			map.put("last_true", lasttrue);
		}

		LogUtil.print("english/startPart1.php");
		getData_new(map, Task.YIGUAN_YUYANZHISHIZHENDUAN); // 255 获取信息
		// listLast is emptied once its results are in a request, so each listening group is
		// reported only once.
		listLast.clear();
	}

	/**
	 * Called on each stage change so the previous stage's last answer is not sent with the new
	 * stage's first request.
	 */
	private void clearLast() {
		kids = "";
		lastqid = "";
		lasttrue = "";
		lastanswer = "";
		df = "";
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void refresh(Object... param) {
		int action_id = (Integer) param[0];
		Object object = param[1];
		switch (action_id) {
		case Task.YIGUAN_YUYANZHISHIZHENDUAN:
			enZhiShi = (EnZhiShi) object;
			String statu = enZhiShi.getSuccess();
			if ("0".equals(statu)) {
				showToast("信息获取失败");
			} else {

				knowledgeDtoList = new ArrayList<KnowledgeDto>();
				knowledgeDtoList = enZhiShi.getList();
				// A fresh answer list for each group keeps answers from an earlier group out of
				// the next submission.
				englishAnswerList = new ArrayList<EnglishAnswer>();

				if (knowledgeDtoList != null && knowledgeDtoList.size() > 0)
					df = knowledgeDtoList.get(0).getDefficulty_level();
				else
					df = "";
				// Vocabulary arrives as one list shown page by page; an empty list or a failure
				// status only logs and shows nothing.
				if (typeEN.equals("1")) {
					if (statu.equals("1")) { // 成功
						if (knowledgeDtoList.size() != 0) {
							pagecount = knowledgeDtoList.size();
							current_page = 1;
							ChangeContent(current_page);
						} else {
							Log.i("EnZhishiActivity", "词汇题获取失败 list为空");
						}
					} else {
						Log.i("EnZhishiActivity", "词汇题获取失败 statu=0");
					}

				} else if (typeEN.equals("2")) {
					if (statu.equals("1")) { // 成功
						pagecount = 1;
						current_page = 1;
						ChangeContent(current_page);
					} else if (statu.equals("2")) { // 语法题结束，开始听力题
						typeEN = "3";
						englishAnswerList.clear();
						clearLast();
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("userID", userID);
						map.put("bookID", Const.Englishbook.getBookID());
						map.put("zhangID", Const.HUIYIGUAN_CHARPTER_ID);
						map.put("type", "3");
						map.put("type2", "3");
						map.put("zhenduanid", Const.HUIYIGUAN_ZHENDUANID);
						JSONArray jArray = new JSONArray();
						map.put("list", jArray);
						map.put("df", 2);
						map.put("lastQid", "");
						map.put("last_true", "");
						getData_new(map, Task.YIGUAN_YUYANZHISHIZHENDUAN);
					} else if (statu.equals("0")) {
						Log.i("EnZhishiActivity", "语法题获取失败 statu=0");
					}
				} else if (typeEN.equals("3")) {
					if (null != knowledgeDtoList && knowledgeDtoList.size() != 0) {
						fenlei_tingli = knowledgeDtoList.get(0).getFenlei();
						exerciseId_tingli = knowledgeDtoList.get(0).getExerciseId();
					}
					if (statu.equals("1")) { // 成功
						if (typeEN.equals("3")) {
							tingliId = knowledgeDtoList.get(0).getExerciseId();
							// A listening group with no sub-questions opens the WRONG dialog,
							// whose only button finishes the activity.
							if
							(knowledgeDtoList.get(0).getEnglishSubList().size() == 0)
							{
								inidialog(WRONG);
								break;
							}
						}
						pagecount = 1;
						current_page = 1;
						ChangeContent(current_page);
					} else if (statu.equals("2")) { // 获取 诊断结果
						clearLast();
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("userID", userID);
						map.put("did", Const.HUIYIGUAN_ZHENDUANID);
						LogUtil.print("接口：english/getPart1Report.php");
						getData_new(map, Task.YIGUAN_YINGYONGREPORT_ZHISHI);
					} else if (statu.equals("0")) {
						Log.i("EnZhishiActivity", "听力题获取失败 statu=0");
					}
				}
			}
			break;
		// Reached after a group's answers are saved; the first time this happens in stage 1, the
		// stage moves to grammar and the state is cleared before the next group is requested.
		case Task.YIGUAN_SENDZHISHIRESULTLIST:
			// 答案提交后请求下一组题目
			if (typeEN.equals("1")) { // 词汇------>语法
				typeEN = "2";
				clearLast();
				listLast.clear();

			}
			getTiMu();
			break;

		case Task.YIGUAN_YINGYONGREPORT_ZHISHI:
			ReportDto report = (ReportDto) object;
			if (null == report) {
				Log.i("EnZhiShiActivity", "诊断报告获取失败,report为null");
			} else {
				// On success the "zhishi" flag is stored, the share screen opens with the report
				// html, id and level, and this activity finishes.
				if (report.success.equals("1")) {
					editor.putBoolean("zhishi", true);
					editor.commit();
					String html = report.getHtmlurl_js();
					Intent intent = new Intent(this, ZhenduanReportShareActivity.class);
					intent.putExtra("html", html);
					intent.putExtra("did", report.getDid());
					intent.putExtra("fromTo", "4");
					intent.putExtra("level", report.getLevel());
					intent.putExtra("subject", "01");
					Log.i("EnZhiShiActivity", "跳页面诊断id：" + Const.HUIYIGUAN_ZHENDUANID);
					Log.i("EnZhiShiActivity", "跳页面诊断html：" + html);
					startActivity(intent);
					EnZhiShiActivity.this.finish();
				} else {
					Log.i("EnZhiShiActivity", "诊断报告获取失败,report为0");
				}
			}
			break;
		}
		if ((progressDialog != null) && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 打开题页面
	 */
	public void ChangeContent(int position) {

		// position is one-based, so page 1 shows item 0; the question type goes through
		// Integer.parseInt, so a non-numeric type throws, and a type other than 1, 4, 20 or 21
		// leaves rlMiddle empty.
		if (knowledgeDtoList != null && knowledgeDtoList.size() > 0) {

			String tmp = knowledgeDtoList.get(position - 1).getQuestion_type();
			Log.i("=======", "题目类型是：" + tmp);
			current_question_type = Integer.parseInt(tmp);
			rlMiddle.removeAllViews();
			switch (current_question_type) {
			case 1:
				Const.CURRENT_QUESTION_TYPE = 1;
				SingleFill singlefill = new SingleFill(mContext, knowledgeDtoList.get(position - 1));
				// The handlers find the page's view again through these tags.
				singlefill.setTag("singlefill");
				rlMiddle.addView(singlefill);
				break;
			case 4:
				Const.CURRENT_QUESTION_TYPE = 4;
				BlankFillSubmit blankfillsubmit = new BlankFillSubmit(mContext, knowledgeDtoList.get(position - 1));
				blankfillsubmit.setTag("blankfillsubmit");
				blankfillsubmit.setbtnConfirmBlankBackground(R.drawable.btnsubmit_answer);
				rlMiddle.addView(blankfillsubmit);
				break;
			case 20:
				Video1 video = new Video1(mContext, knowledgeDtoList.get(position - 1));
				Log.i("=======", "VideoPlayurl:" + knowledgeDtoList.get(position - 1).getTopic_pic());
				// Only the last page of the group gets the submit-style button image.
				if (position == pagecount) {
					video.setbtnConfirmAnswerBackground(R.drawable.btnsubmit_answer);
				}
				video.setTag("video");
				rlMiddle.addView(video);
				break;
			case 21:
				Audio1 audio = new Audio1(mContext, knowledgeDtoList.get(position - 1));
				Log.i("=======", "Audioplayurl:" + knowledgeDtoList.get(position - 1).getTopic_pic());
				if (position == pagecount) {
					audio.setbtnConfirmAnswerBackground(R.drawable.btnsubmit_answer);
				}
				audio.setTag("audio");
				rlMiddle.addView(audio);
				break;
			}
		}
	}

	/**
	 * answer_btn 选项按钮
	 * 
	 * @param v
	 */
	public void onSingleClick(View v) {
		// Requires a network connection; a fast second tap shows a toast and calls onReturn on the
		// view instead of recording an answer.
		if (NetUtil.isNetworking(mContext)) {
			if (Utils.isFastClick()) {
				showToast("请不要过快点击!");
				SingleFill singleFill = (SingleFill) rlMiddle.findViewWithTag("singlefill");
				singleFill.onReturn();
			} else {
				// The page is incremented before submitting so SendSingleMapToList sees the next
				// page; with 3 vocabulary items, the third answer makes current_page 4, which is
				// greater than 3, so the group is posted.
				++current_page;
				v.setBackgroundResource(R.drawable.xuanxiang_selected);
				SingleFill singleFill = (SingleFill) rlMiddle.findViewWithTag("singlefill");
				englishAnswer = new EnglishAnswer();
				englishAnswer = singleFill.onClick(v);
				//提交默认不答
				if(englishAnswer == null){
					englishAnswer = new EnglishAnswer();
					englishAnswer.setResult(Const.RESULT_WRONG);
					englishAnswer.setAnswer("");
				}
				englishAnswerList.add(englishAnswer);
				try {
					// 将题目选中中的选项发送到服务器
					SendSingleMapToList(englishAnswerList);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			showToast(getResources().getString(R.string.NoInternet));
		}
	}

	/**
	 * 填空的提交按钮
	 * 
	 * @param v
	 */
	public void onBlankSubmitClick(View v) {
		// A fast tap is ignored without a message, and unlike onSingleClick there is no network
		// check.
		if (Utils.isFastClick()) {
		} else {
			++current_page;

			BlankFillSubmit blankFillSubmit = (BlankFillSubmit) rlMiddle.findViewWithTag("blankfillsubmit");
			englishAnswer = new EnglishAnswer();
			englishAnswer = blankFillSubmit.getEnglishAnswer();
			//提交默认不答
			if(englishAnswer == null){
				englishAnswer = new EnglishAnswer();
				englishAnswer.setResult(Const.RESULT_WRONG);
				englishAnswer.setAnswer("");
			}
			
			englishAnswerList.add(englishAnswer);
			try {
				SendSingleMapToList(englishAnswerList);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Set when at least one of the video view's answers is complete.
	 */
	private boolean complete = false;

	/**
	 * 录音题、视频的提交按钮
	 * 
	 * @param v
	 */
	public void onSubmitClick(View v) {
		if (Utils.isFastClick()) {
			showToast("请不要过快点击!");
		} else {
			switch (current_question_type) {
			case 20:// 解析完成将现在的current_page页数传递到SendSingleMapToList方法
				Video1 video = (Video1) rlMiddle.findViewWithTag("video");
				// The view's own answer list replaces englishAnswerList; if no entry is complete,
				// the NO_ANSWER dialog opens and the page does not advance.
				englishAnswerList = video.getEnglishAnswerList();
				complete = false;
				for (int i = 0; i < englishAnswerList.size(); i++) {
					if (englishAnswerList.get(i).getComplete()) {
						complete = true;
						break;
					}
				}
				if (!complete) {
				    inidialog(NO_ANSWER);
				}else{
					++current_page;
					try {
						SendSingleMapToList(englishAnswerList);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 21:
				Audio1 audio = (Audio1) rlMiddle.findViewWithTag("audio");
				Player player = audio.getPlayer();
				englishAnswerList = audio.getEnglishAnswerList();
				// Audio is judged by the view's own completion flag, and the player is stopped
				// before submitting.
				if (!audio.getComplete()) {
					 inidialog(NO_ANSWER);
				} else {
					player.stop();
					++current_page;
					try {
						SendSingleMapToList(englishAnswerList);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}

		}
	}

	/**
	 * 一组题答完后提交答案，否则显示下一题
	 */

	public void SendSingleMapToList(List<EnglishAnswer> englishAnswerList) {
		// Shows the next page until current_page passes pagecount, then posts the group; for
		// vocabulary and grammar, each answer becomes one JSON entry with result 1 if correct and
		// 2 otherwise, and the inner list uses "1"/"0".
		if (current_page > pagecount) {
			JSONArray jsonArray = new JSONArray();
			if (typeEN.equals("1") || typeEN.equals("2")) {
				// 将答案数据传给服务器 --词汇语法
				for (int i = 0; i < englishAnswerList.size(); i++) {
					JSONObject tmpparams = new JSONObject();
					try {
						tmpparams.put("type", "3");
						tmpparams.put("userID", userID);
						int resultEN;
						if (englishAnswerList.get(i).getResult().equals("1")) {
							resultEN = 1;
							// The last* fields are overwritten on each pass, so after the loop
							// they hold the last answer in the list.
							lasttrue = "1";
						} else {
							resultEN = 2;
							lasttrue = "0";
						}
						tmpparams.put("result", resultEN);
						Log.i("EnZhiShiActivity", typeEN + " 习题结果 " + resultEN);
						tmpparams.put("df", df);
						JSONObject obj = new JSONObject();
						obj.put("id", englishAnswerList.get(i).getExerciseId());
						obj.put("exerciseId", englishAnswerList.get(i).getExerciseId());
						obj.put("parent_id", "0");
						obj.put("score", "0");
						// Category and knowledge id are taken from the item at the same index as
						// the answer.
						obj.put("fenlei", knowledgeDtoList.get(i).getFenlei());
						obj.put("score2", "0");
						obj.put("result", englishAnswerList.get(i).getResult().equals("1") ? "1" : "0");
						obj.put("answer", englishAnswerList.get(i).getAnswer());
						tmpparams.put("list", obj);
						tmpparams.put("exerciseId", englishAnswerList.get(i).getExerciseId());
						lastqid = englishAnswerList.get(i).getExerciseId();
						tmpparams.put("bookid", Const.Englishbook.getBookID());

						tmpparams.put("answer", englishAnswerList.get(i).getAnswer());
						lastanswer = englishAnswerList.get(i).getAnswer();
						tmpparams.put("zhangid", Const.HUIYIGUAN_CHARPTER_ID);
						tmpparams.put("jieid", 0);
						tmpparams.put("course_id", Const.HUIYIGUAN_SUBJECT);
						tmpparams.put("kids", knowledgeDtoList.get(i).getKnowledge_id());
						Log.i("EnZhiShiActivity",
								typeEN + " " + englishAnswerList.get(i).getExerciseId() + " 传递的kids："
										+ knowledgeDtoList.get(i).getKnowledge_id());
						kids = knowledgeDtoList.get(i).getKnowledge_id();
					} catch (JSONException e) {
						e.printStackTrace();
					}
					jsonArray.put(tmpparams);
				}
				HashMap<String, Object> tmpmap = new HashMap<String, Object>();
				tmpmap.put("list", jsonArray);
				tmpmap.put("userID", userID);
				// Only the response to this request drives the next step in refresh; the
				// vocabulary detail request below has no case there beyond the dialog dismissal.
				getData_new(tmpmap, Task.YIGUAN_SENDZHISHIRESULTLIST);

				// 词汇题另外发送诊断详情
				tmpmap.put("type", typeEN);
				tmpmap.put("status", 0);
				tmpmap.put("zhenduanid", Const.HUIYIGUAN_ZHENDUANID);
				if (typeEN.equals("1")) {
					LogUtil.print("词汇题发送答案：english/sendZhenduanDetail.php");
					getData_new(tmpmap, Task.YIGUAN_SENDZHISHIXIANGXIXINXI);
				}
			} else {
				// 听力题：整组小题作为一道题提交
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("jieid", 0);
					jsonObject.put("score", 0);
					jsonObject.put("bookid", Const.Englishbook.getBookID());
					jsonObject.put("score2", 0);
					jsonObject.put("zhangid", Const.HUIYIGUAN_CHARPTER_ID);
					jsonObject.put("exerciseId", exerciseId_tingli);
					jsonObject.put("type", 3);
					jsonObject.put("parent_id", Const.HUIYIGUAN_PARENTID);
					jsonObject.put("course_id", Const.HUIYIGUAN_SUBJECT);
					jsonObject.put("fenlei", fenlei_tingli);
					jsonObject.put("answer", "");
					boolean tORf = true;
					// Sub-answers are rebuilt and recorded into listLast only while listLast is
					// empty; getTiMu clears it after sending the stage-3 request.
					if (listLast.size() == 0) {
						subAnswer = new JSONArray();
						for (int i = 0; i < englishAnswerList.size(); i++) {
							LastQuestion lq = new LastQuestion();
							JSONObject ob = new JSONObject();
							ob.put("score", 0);
							int resultEN;
							if (englishAnswerList.get(i).getResult().equals("1")) {
								resultEN = 1;
								lq.setLast_true("1");
							} else {
								resultEN = 2;
								lq.setLast_true("0");
								tORf = false;
							}
							ob.put("result", resultEN);
							ob.put("answer", englishAnswerList.get(i).getAnswer());
							lq.setLast_answer(englishAnswerList.get(i).getAnswer());
							lq.setKid(englishAnswerList.get(i).getKids());
							ob.put("score2", 0);
							ob.put("parent_id", exerciseId_tingli);
							ob.put("id", englishAnswerList.get(i).getExerciseId());
							lq.setLastQid(englishAnswerList.get(i).getExerciseId());
							ob.put("exerciseId", englishAnswerList.get(i).getExerciseId());
							listLast.add(lq);
							subAnswer.put(ob);
						}
					}
					jsonObject.put("sub_list", subAnswer);
					if (tORf) {
						jsonObject.put("result", 1);
						lasttrue = "1";
					} else {
						jsonObject.put("result", 2);
						lasttrue = "0";
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				jsonArray.put(jsonObject);
				HashMap<String, Object> tmpmap = new HashMap<String, Object>();
				tmpmap.put("list", jsonArray);
				tmpmap.put("userID", userID);
				LogUtil.print("听力题发送答案：comm/sendExerciseResultlist.php");
				getData_new(tmpmap, Task.YIGUAN_SENDZHISHIRESULTLIST);
			}
		} else {
			ChangeContent(current_page);
		}
	}

	/**
	 * k selects QUIT, WRONG or NO_ANSWER; the dialog cannot be cancelled, so the user must press a
	 * button.
	 */
	public void inidialog(int k) {
		MyDialog my = new MyDialog(this);
		my.setTitle(getResources().getString(R.string.notice));
		switch (k) {
		case QUIT:
			my.setMessage(getResources().getString(R.string.areyousurestop));
			my.setPositiveButton(getResources().getString(R.string.comfirm), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					// An audio page has its timer cancelled and its player stopped before
					// finishing.
					if (current_question_type == 21) {
						Audio1 audio = (Audio1) rlMiddle.findViewWithTag("audio");
						Player player = audio.getPlayer();
						audio.mTimer.cancel();
						player.stop();
					}
					finish();
				}
			});
			my.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			break;

		case WRONG:
			my.setMessage(getResources().getString(R.string.areyousurenodata));
			my.setPositiveButton(getResources().getString(R.string.comfirm), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					if (current_question_type == 21) {
						Audio1 audio = (Audio1) rlMiddle.findViewWithTag("audio");
						Player player = audio.getPlayer();
						audio.mTimer.cancel();
						player.stop();
					}
					finish();
				}
			});
			my.setNegativeButtonGone();
			break;
		case NO_ANSWER:
			// The message depends on the page; when current_page is greater than pagecount, no
			// message is set.
			if (current_page == pagecount){
				my.setMessage(getResources().getString(R.string.lastquestionnocomplete));
			}else if(current_page < pagecount){
				my.setMessage(getResources().getString(R.string.areyousuregonull));
			}
			my.setPositiveButton(getResources().getString(R.string.comfirm), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			my.setNegativeButtonGone();
			break;
		}
		my.setMessageSize(18);
		my.setCancelable(false);
		my.show();
	}

	/**
	 * Pauses whichever media view is on screen and resets its play control.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (current_question_type == 21) {
			Audio1 audio = (Audio1) rlMiddle.findViewWithTag("audio");
			audio.getCbPlay().setChecked(false);
		}
		if (current_question_type == 20) {
			Video1 video = (Video1) rlMiddle.findViewWithTag("video");
			DWMediaPlayer player = video.getPlayer();
			player.pause();
			video.getPlayOp().setImageResource(R.drawable.btn_play);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (current_question_type == 21) {
			Audio1 audio = (Audio1) rlMiddle.findViewWithTag("audio");
			Player player = audio.getPlayer();
			player.stop();
		}
	}

	/**
	 * Dialog kinds accepted by inidialog.
	 */
	private final int QUIT = 1;
	private final int WRONG = 2;
	private final int NO_ANSWER = 3;

	// 点返回键的时候弹出的对话框
	@Override
	public void onBackPressed() {
		inidialog(QUIT);
	}

	/**
	 * Per-sub-question results of the last listening group, filled in SendSingleMapToList and
	 * read, then cleared, in getTiMu.
	 */
	private List<LastQuestion> listLast = new ArrayList<LastQuestion>();
	/**
	 * sub_list array of the listening group; it is rebuilt only while listLast is empty, otherwise
	 * the previous array is sent again.
	 */
	JSONArray subAnswer;

}
