/*
 * Scores the sub-questions of a Chinese reading question held in Const.tempEngSubList and builds
 * the report request. initData grades objective input sub-questions by exact match and adds score
 * buttons for subjective ones; every choice recomputes the total through showScore. The report
 * button sends results for the questions in Const.knowledgeDtos up to and including the reading
 * question, and uses up one trial. On success, refresh records the exercise list, logs the action
 * and opens the share screen, passing on the start and stop times.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.adapter.UpScoreAdapter;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.ReportDto;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.Utils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语文阅读题评分：每道小题的得分率和提分秘籍，查看报告时把这套题的答案交上去
 */
public class YuWenPingFenActivity extends BaseActivity implements View.OnClickListener {
	private TextView tvPingFenScore;
	private ListView lvPingFen;
	private LinearLayout llPingFen;
	private UpScoreAdapter adapter;
	/**
	 * Passed on unchanged to ZhenduanReportShareActivity; 0 when the extra is missing.
	 */
	private long StartTime;
	private long StopTime;
	/**
	 * Filled through putResult in sendExamForReport. jsonArrayComm is sent only after the report
	 * succeeds.
	 */
	private JSONArray jsonArrayResult;
	private JSONArray jsonArrayComm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseSetContentView(R.layout.activity_yuwen_pingfen);
		initView();
		initData();
	}

	private void initView() {
		setMimgTitle(R.drawable.title_huiyiguan);
		tvPingFenScore = (TextView) findViewById(R.id.tvPingFenScore);
		lvPingFen = (ListView) findViewById(R.id.lvPingFen);
		llPingFen = (LinearLayout) findViewById(R.id.llPingFen);
	}

	private void initData() {
		StartTime = getIntent().getLongExtra("startTime", 0);
		StopTime = getIntent().getLongExtra("stopTime", 0);
		for (int i = 0; i < Const.tempEngSubList.size(); i++) {
			EnglishSub sub = Const.tempEngSubList.get(i);
			// 客观的输入小题在这里评分（单选小题作答时已评分）
			if ("1".equals(sub.getFenlei()) && !"1".equals(sub.getQuestion_type())) {
				// Case-sensitive match after trimming only the user's answer: key "abc" matches
				// input "abc " but not "ABC". Right earns the full score, wrong earns 0.
				if (sub.getAnswer().equals(sub.getUser_answer().trim())) {
					sub.setResult(Const.RESULT_RIGHT);
					sub.setScore2(sub.getScore());
				} else {
					sub.setResult(Const.LASTTYPE_WRONG);
					sub.setScore2("0");
				}
			}
			// 主观小题由老师给分
			if ("2".equals(sub.getFenlei())) {
				addPingFen(sub);
			}
		}
		adapter = new UpScoreAdapter(this, Const.tempEngSubList);
		lvPingFen.setAdapter(adapter);
		showScore();
	}

	private void showScore() {
		int score = 0;
		int score2 = 0;
		for (int i = 0; i < Const.tempEngSubList.size(); i++) {
			// Plain int sums of score and earned score2: scores 5, 5, 10 with score2 5, 0, 8 show
			// 13 of 20. The adapter is notified so each row shows its new result.
			score += Integer.parseInt(Const.tempEngSubList.get(i).getScore());
			score2 += Integer.parseInt(Const.tempEngSubList.get(i).getScore2());
		}
		tvPingFenScore.setText(getResources().getString(R.string.pingfen_score, score2, score));
		adapter.notifyDataSetChanged();
	}

	/**
	 * 主观小题：老师看过作答后给分（0到满分），得分率达到80%算答对
	 */
	private void addPingFen(final EnglishSub sub) {
		final int topicScore = Integer.parseInt(sub.getScore());
		TextView tvAnswer = new TextView(this);
		tvAnswer.setTextColor(getResources().getColor(R.color.screens_text));
		tvAnswer.setText(sub.getkName() + "：" + sub.getUser_answer());
		llPingFen.addView(tvAnswer);
		RadioGroup rgPingFen = new RadioGroup(this);
		rgPingFen.setOrientation(LinearLayout.HORIZONTAL);
		YuWenStartExamActivity.addPingFenButtons(this, rgPingFen, topicScore);
		llPingFen.addView(rgPingFen);
		rgPingFen.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The checked button's tag holds its point value as an Integer.
				int userScore = (Integer) group.findViewById(checkedId).getTag();
				sub.setScore2("" + userScore);
				// Integer percentage: on a 5-point item, 4 points gives 4*100/5 = 80 and counts as
				// right; 3 points gives 60 and counts as wrong.
				sub.setResult(userScore * 100 / topicScore >= 80 ? Const.RESULT_RIGHT : Const.LASTTYPE_WRONG);
				showScore();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnPingFenReport:// 查看诊断报告
			sendExamForReport();
			break;
		default:
			break;
		}
	}

	/**
	 * 这套题阅读题之前的各题和阅读题的各小题，一并送去出报告（315）
	 */
	private void sendExamForReport() {
		jsonArrayResult = new JSONArray();
		jsonArrayComm = new JSONArray();
		for (int i = 0; i < Const.knowledgeDtos.size(); i++) {
			KnowledgeDto kdto = Const.knowledgeDtos.get(i);
			// Reference comparison: the reading question is the entry whose sub-question list is
			// the very list being scored. Questions before it go in whole and its sub-questions go
			// in one by one. If no entry matches, every question is added.
			if (kdto.getEnglishSubList() == Const.tempEngSubList) {
				for (int j = 0; j < Const.tempEngSubList.size(); j++) {
					EnglishSub sub = Const.tempEngSubList.get(j);
					putResult(sub.getId(), sub.getPid(), sub.getFenlei(), sub.getUser_answer(), sub.getResult(),
							sub.getScore(), sub.getScore2(), sub.getDf(), sub.getKids());
				}
				// 阅读题之后的题没有做
				break;
			}
			putResult(kdto.getExerciseId(), kdto.getPid(), kdto.getFenlei(), kdto.getAnswer(), kdto.getResult(),
					kdto.getScore(), kdto.getScore2(), kdto.getDefficulty_level(), kdto.getKnowledge_id());
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userID", userID);
		map.put("mulu2", Const.HUIYIGUAN_SECTION_ID);
		map.put("zhangID", Const.HUIYIGUAN_CHARPTER_ID);
		map.put("results", jsonArrayResult);
		getData_new(map, Task.HYG_YUWEN_SENDRESULTFORREPORT_PINGFEN);

		//记录次数
		String useful = verificationUseful(3);
		// The trial is used when the request is sent, whatever the reply. The count never goes
		// below 0: 1 becomes 0, and 0 stays 0.
		if (useful.equals("2")) {
			int laveCount = getUserLaveCount(3);
			if (laveCount > 0) {
				laveCount -= 1;
				saveUserLaveCount(3, laveCount);
			}
		}
	}

	/**
	 * 一题（或一道小题）的结果：报告用的一项，和做题记录（316）的一项
	 */
	private void putResult(String id, String pid, String fenlei, String answer, String result, String score,
			String score2, String df, String kids) {
		// jsonObject is the report entry; commObject is the exercise-record entry and nests that
		// same jsonObject under "list".
		JSONObject jsonObject = new JSONObject();
		JSONObject commObject = new JSONObject();
		try {
			jsonObject.put("score2", score2);
			jsonObject.put("answer", answer);
			jsonObject.put("score", score);
			jsonObject.put("id", id);
			jsonObject.put("result", result);
			jsonObject.put("fenlei", fenlei);
			jsonObject.put("exerciseId", id);
			jsonObject.put("parent_id", pid);

			commObject.put("jieid", Const.HUIYIGUAN_SECTION_ID);
			commObject.put("zhangid", Const.HUIYIGUAN_CHARPTER_ID);
			commObject.put("exerciseId", id);
			commObject.put("list", jsonObject);
			// The record keeps "1" for right and turns every other result into "2".
			commObject.put("result", "1".equals(result) ? "1" : "2");
			commObject.put("answer", answer);
			commObject.put("type", "3");
			commObject.put("bookid", Const.YuWenBook.getBookID());
			commObject.put("course_id", "07");
			// Objective items add difficulty, knowledge ids and userID; subjective items add
			// parent id, type and both scores. Other fenlei values get neither set.
			if ("1".equals(fenlei)) {
				commObject.put("df", df);
				commObject.put("kids", kids);
				commObject.put("userID", userID);
			}
			if ("2".equals(fenlei)) {
				commObject.put("parent_id", pid);
				commObject.put("fenlei", fenlei);
				commObject.put("score", score);
				commObject.put("score2", score2);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Both objects are appended even if a put failed part-way through.
		jsonArrayResult.put(jsonObject);
		jsonArrayComm.put(commObject);
	}

	@Override
	public void refresh(Object... param) {
		int type = (Integer) param[0];
		Object obj = param[1];
		switch (type) {
		case Task.HYG_YUWEN_SENDRESULTFORREPORT_PINGFEN:
			ReportDto reportInfo = (ReportDto) obj;
			// Any state other than "1" only shows a toast, and the screen stays open so the report
			// can be requested again.
			if ("1".equals(reportInfo.getState())) {
				// Stored for SuperPrizeActivity, which claims the prize with this did.
				Const.HUIYIGUAN_DID = reportInfo.getDid();
				// 做题记录
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("userID", userID);
				map.put("list", jsonArrayComm);
				// Sent only after a successful report, using the list prepared in
				// sendExamForReport.
				getData_new(map, Task.YUWEN_SENDEXERCISERESULTLIST);
				SendXingWei(Const.XINGWEI_YUWEN_HYG_ZHENDUAN, "", Utils.getYuwenXingweiJO(reportInfo.getDid()));
				Intent intent = new Intent(this, ZhenduanReportShareActivity.class);
				intent.putExtra("html", reportInfo.getHtmlurl());
				intent.putExtra("did", reportInfo.getDid());
				intent.putExtra("fromTo", "2");
				intent.putExtra("subject", "07");
				intent.putExtra("startTime", StartTime);
				intent.putExtra("stopTime", StopTime);
				startActivity(intent);
				// Finished so that Back from the report does not return to this scoring screen.
				finish();
			} else {
				showToast("获取报告失败");
			}
			break;
		default:
			break;
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
