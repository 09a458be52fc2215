/*
 * Runs a pushed-question session. initData requests the question list using the request number
 * read from the intent, and refresh stores that list and shows the first question. Each answer
 * handler builds a record for the question held in tempKdto and passes it to addAnswer. addAnswer
 * appends the record to answerArray and advances current_page. It then shows the next question or,
 * once past the last page, submits the whole array with the same user, tishengid and type used for
 * the fetch; the refresh branch for the submit action closes the activity on success.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishAnswer;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.service.DataService;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Utils;
import com.my.student_for_androidpad_enrollment.content.view.All_Blank;
import com.my.student_for_androidpad_enrollment.content.view.MyDialog;
import com.my.student_for_androidpad_enrollment.content.view.SingleFill;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 智能推题：取推送的题目（activity_tag 为请求号，学霸专属为 270），一题一页作答，做完提交（264）
 */
public class ZhiNengTuiTiActivity extends BaseActivity {
	private RelativeLayout rlMiddle;
	/**
	 * Read once from the intent and sent unchanged with both the fetch and the submit.
	 */
	private String tishengid;
	private String type;
	private List<KnowledgeDto> knowledgeDtoList;
	/**
	 * Question currently on screen; onSubmitClick and addAnswer read its ids, so ChangeContent
	 * must have set it before any answer arrives.
	 */
	private KnowledgeDto tempKdto;
	/**
	 * 每题一个作答记录，最后一起提交
	 */
	private JSONArray answerArray = new JSONArray();
	private int pagecount = 0;
	/**
	 * One-based index of the shown question; stays 0 until the list arrives.
	 */
	private int current_page = 0;
	/**
	 * Lets onSubmitClick ignore the submit button while a question of another type is shown.
	 */
	private int current_question_type = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseSetContentView(R.layout.activity_zhinengtuiti);
		initView();
		initData();
	}

	private void initView() {
		setMimgTitle(R.drawable.title_huiyiguan);
		rlMiddle = (RelativeLayout) findViewById(R.id.rlMiddle);
	}

	private void initData() {
		tishengid = getIntent().getStringExtra("tishengid");
		type = getIntent().getStringExtra("type");
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userID", userID);
		map.put("tishengid", tishengid);
		map.put("type", type);
		// The extra must be a decimal string: a missing or non-numeric value makes parseInt throw.
		getData_new(map, Integer.parseInt(getIntent().getStringExtra("activity_tag")));
	}

	@Override
	public void refresh(Object... param) {
		// param[0] carries the action id and param[1] its result object.
		int action_id = (Integer) param[0];
		Object obj = param[1];
		switch (action_id) {
		case Task.YIGUAN_STARTZHILIAO:
		case Task.YIGUAN_XUEBA_GETTISHENG:
			knowledgeDtoList = (List<KnowledgeDto>) obj;
			// A null or empty list leaves nothing to answer, so the dialog closes the activity on
			// confirm.
			if (knowledgeDtoList == null || knowledgeDtoList.size() == 0) {
				inidialog("未请求到相关题目，请重新请求！");
			} else {
				pagecount = knowledgeDtoList.size();
				// Pages count from 1; with 3 questions, pagecount is 3 and page 1 shows list index
				// 0.
				current_page = 1;
				ChangeContent(current_page);
			}
			break;
		case Task.YIGUAN_ZHINENGTIJIAO:
			// The outcome is read from DataService's static success and msg fields, not from obj.
			if ("1".equals(DataService.success)) {
				showToast("提交成功");
				finish();
			} else {
				showToast(DataService.msg);
			}
			break;
		default:
			break;
		}
		// Runs after every action id, including unknown ones, so the progress dialog is not left
		// showing.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 显示第position题（从1开始）
	 */
	public void ChangeContent(int position) {
		// position is one-based, hence the minus one.
		tempKdto = knowledgeDtoList.get(position - 1);
		current_question_type = Integer.parseInt(tempKdto.getQuestion_type());
		// Clearing first means findViewWithTag can only find the view of the question now shown.
		rlMiddle.removeAllViews();
		switch (current_question_type) {
		case 1:
			SingleFill singleFill = new SingleFill(mContext, tempKdto);
			// The tags are how the click handlers find the current question view again.
			singleFill.setTag("singlefill");
			rlMiddle.addView(singleFill);
			break;
		case 13:
		case 14:
			All_Blank all_blank = new All_Blank(mContext, tempKdto);
			all_blank.setTag("all_blank");
			rlMiddle.addView(all_blank);
			break;
		default:
			break;
		}
	}

	/**
	 * 单选题的选项按钮
	 */
	public void onSingleClick(View v) {
		// On a fast repeat click the option view is reset with onReturn and nothing is recorded,
		// so the page does not advance.
		if (Utils.isFastClick()) {
			showToast("请不要过快点击!");
			SingleFill singleFill = (SingleFill) rlMiddle.findViewWithTag("singlefill");
			singleFill.onReturn();
		} else {
			v.setBackgroundResource(R.drawable.xuanxiang_selected);
			SingleFill singleFill = (SingleFill) rlMiddle.findViewWithTag("singlefill");
			EnglishAnswer englishAnswer = singleFill.onClick(v);
			// A single-choice question has no sub-questions, so its sub_list is an empty array.
			addAnswer(englishAnswer.getResult(), englishAnswer.getAnswer(), new JSONArray());
		}
	}

	/**
	 * 阅读、完形的提交按钮
	 */
	public void onSubmitClick(View v) {
		// The cast below needs an All_Blank in rlMiddle, which only types 13 and 14 add.
		if (current_question_type != 13 && current_question_type != 14) {
			return;
		}
		All_Blank all_blank = (All_Blank) rlMiddle.findViewWithTag("all_blank");
		List<EnglishAnswer> englishAnswerList = all_blank.getEnglishAnswerList();
		boolean complete = false;
		for (int i = 0; i < englishAnswerList.size(); i++) {
			if (englishAnswerList.get(i).getComplete()) {
				complete = true;
				break;
			}
		}
		// One completed sub-answer is enough to go on; for example, 1 of 5 answered still submits.
		if (!complete) {
			showToast(getResources().getString(R.string.areyousuresubmitnoanswer));
			return;
		}
		// 小题答案和小题按顺序对应
		String result = "1";
		JSONArray subArray = new JSONArray();
		for (int i = 0; i < englishAnswerList.size(); i++) {
			// Index i is shared with the answer list, so the question needs at least as many
			// sub-items as the view returned answers.
			EnglishSub sub = tempKdto.getEnglishSubList().get(i);
			// The overall result stays "1" only when every sub-result is "1"; sub-results 1, 1, 0
			// give "2".
			if (!"1".equals(englishAnswerList.get(i).getResult())) {
				result = "2";
			}
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("exerciseId", sub.getId());
				jsonObject.put("kids", sub.getKids());
				jsonObject.put("answer", englishAnswerList.get(i).getAnswer());
				jsonObject.put("result", englishAnswerList.get(i).getResult());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			subArray.put(jsonObject);
		}
		// The parent record carries an empty answer; the per-sub answers travel in sub_list.
		addAnswer(result, "", subArray);
	}

	/**
	 * 记下这一题的作答，翻到下一题；最后一题做完就提交
	 */
	private void addAnswer(String result, String answer, JSONArray subArray) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("exerciseId", tempKdto.getExerciseId());
			jsonObject.put("kids", tempKdto.getKnowledge_id());
			jsonObject.put("result", result);
			jsonObject.put("answer", answer);
			jsonObject.put("sub_list", subArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Records pile up in answer order and are sent together, not per question.
		answerArray.put(jsonObject);
		current_page++;
		// current_page moves on before the check: with pagecount 3, answering page 3 makes it 4,
		// which triggers the submit.
		if (current_page > pagecount) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("userID", userID);
			map.put("tishengid", tishengid);
			map.put("type", type);
			map.put("list", answerArray);
			getData_new(map, Task.YIGUAN_ZHINENGTIJIAO);
		} else {
			ChangeContent(current_page);
		}
	}

	/**
	 * 题目获取失败，确定后关闭
	 */
	private void inidialog(String message) {
		MyDialog my = new MyDialog(this);
		my.setTitle(getResources().getString(R.string.notice));
		my.setMessage(message);
		// Only the confirm button is shown, and with setCancelable(false) it is the single way
		// out, which always finishes the activity.
		my.setNegativeButtonGone();
		my.setPositiveButton(getResources().getString(R.string.comfirm), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		my.setMessageSize(18);
		my.setCancelable(false);
		my.show();
	}
}
