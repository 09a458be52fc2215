/*
 * Runs one English language-application practice round. It asks for questions, shows one in the
 * middle area, checks the answer on submit, and posts the answers while asking for the next batch.
 * Requests go out through getData_new, and each reply comes back to refresh keyed by its task
 * constant. knowledgeDtoList, englishAnswerList, lastQid, is_type and count are shared between
 * those callbacks and getNextData. Two "no questions" replies in a row end the round. The first
 * switches the request type from "4" to "5" and asks again. The second requests the report and
 * hands its page to ZhenduanReportShareActivity.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishAnswer;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.NewEnglishAnswer;
import com.my.student_for_androidpad_enrollment.content.dto.ReportDto;
import com.my.student_for_androidpad_enrollment.content.service.DataService;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.view.All_Blank;
import com.my.student_for_androidpad_enrollment.content.view.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnYingYongActivity extends BaseActivity {
	private RelativeLayout rlMiddle;

	/**
	 * Selector for inidialog; WRONG and NO_ANSWER below work the same way, each picking a
	 * different message and button set.
	 */
	private final int QUIT = 1;

	private List<KnowledgeDto> knowledgeDtoList; // 知识点题目列表
	private List<NewEnglishAnswer> newEnAnswerList;// 答案
	private List<EnglishAnswer> englishAnswerList;

	private String message;
	/**
	 * Sent as "type" with each question request: "4" at the start, "5" after the first empty
	 * reply.
	 */
	private String is_type = "";
	private int type_num = 0;
	private int zhenduanid = 0;

	/**
	 * pagecount and current_page only feed the NO_ANSWER message choice.
	 */
	private int pagecount = 0;// 总的页数
	private int current_page = 0;// 当前页数
	private int current_question_type = 0;// 判断题目类型

	private final int WRONG = 2;// 请求答案错误/空
	private final int NO_ANSWER = 3;
	private boolean complete = false; // 作答是否完成

	/**
	 * Exercise id of the question on screen, set by ChangeContent. It is sent as "id"/"exerciseId"
	 * in the submitted result and as "lastQid" in the next request. It is reset to "" when no
	 * questions are loaded.
	 */
	private String lastQid = "";

	/**
	 * Counts "2" replies: 1 retries with type "5", 2 requests the report, and any later one only
	 * dismisses the progress dialog.
	 */
	private int count = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseSetContentView(R.layout.activity_zhishidian_en);
		initView();
		initData();
	}

	/**
	 * 请求第一道题目
	 */
	private void initData() {
		Log.i("EnZhenduanReport", "语言应用parentid：" + Const.HUIYIGUAN_PARENTID);
		// The first request has no diagnosis id, last question or answer list yet, so those keys
		// go out empty.
		is_type = "4";
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userID", userID);
		map.put("zhenduanid", "");
		map.put("type", is_type);
		map.put("lastQid", "");
		map.put("zhangID", Const.HUIYIGUAN_CHARPTER_ID);
		map.put("parent_id", Const.HUIYIGUAN_PARENTID);
		map.put("list", "");
		map.put("bookID", Const.Englishbook.getBookID());
		map.put("type2", "3");
		getData_new(map, Task.YIGUAN_YUYANYINGYONG);
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		setMimgTitle(R.drawable.title_huiyiguan);

		rlMiddle = (RelativeLayout) findViewById(R.id.rlMiddle);

		getMbtnBack().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				inidialog(QUIT);
			}
		});
	}

	@Override
	public void refresh(Object... param) {
		super.refresh(param);
		// param[0] is the task id as an Integer and param[1] the parsed reply; for the question
		// task, the status and message are read from DataService's static fields instead.
		int type = (Integer) param[0];
		Object obj = param[1];
		switch (type) {

		case Task.YIGUAN_YUYANYINGYONG:
			String success = DataService.success;
			message = DataService.msg;
			// Replaced before the status check, so on a "2" reply getNextData sees an empty list:
			// it skips the submission and sends a single "" placeholder.
			knowledgeDtoList = new ArrayList<KnowledgeDto>();
			if ("1".equals(success)) {
				knowledgeDtoList = (List<KnowledgeDto>) obj;
				// Integer.parseInt throws NumberFormatException if the stored id is not a plain
				// integer.
				zhenduanid = Integer.parseInt(Const.HUIYIGUAN_ZHENDUANID);
				if (knowledgeDtoList == null) {
					inidialog(WRONG);
					return;
				}
				if (knowledgeDtoList.size() < 1) {
					inidialog(WRONG);/* 提示题目获取错误 */
				} else {
					// current_page is only ever set to 1 in this class, so each new batch shows
					// its first question.
					pagecount = knowledgeDtoList.size();
					current_page = 1;
					ChangeContent(current_page);
				}
			} else if ("2".equals(success))// 返回空题目
			{

				count++;
				if (count == 1) {

					// Retry once with type "5"; count==2 on the next empty reply switches to the
					// report request.
					is_type = "5";
					getNextData();

				} else if (count == 2) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("userID", userID);
					map.put("did", Const.HUIYIGUAN_ZHENDUANID);
					getData_new(map, Task.YIGUAN_YINGYONGREPORT);
				}
			} else {
				inidialog(WRONG);/* 提示题目获取错误 */
			}

			break;

		case Task.YIGUAN_YINGYONGREPORT:

			ReportDto reportDto = (ReportDto) obj;

			String success2 = reportDto.success;
			message = reportDto.message;

			if ("1".equals(success2)) {

				String url = reportDto.getHtmlurl_js();
				Intent intent = new Intent(EnYingYongActivity.this, ZhenduanReportShareActivity.class);
				intent.putExtra("html", url);
				intent.putExtra("did", reportDto.getDid());
				intent.putExtra("fromTo", "4");
				intent.putExtra("level", reportDto.getLevel()); // 认知层级
				intent.putExtra("subject", "01");
				startActivity(intent);
				// Finishing removes this screen from the back stack once the report is open.
				finish();
			} else {
				inidialog(WRONG);/* 提示题目获取错误 */

			}
			break;

		default:
			break;
		}
		// Reached after every task, including unhandled ones such as the result submission, except
		// the early return on a null list.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 切换填充控件：做题
	 * 
	 * @param position
	 */
	public void ChangeContent(int position) {
		// position is 1-based, so position 1 reads index 0.
		String tmp = knowledgeDtoList.get(position - 1).getQuestion_type();
		lastQid = knowledgeDtoList.get(position - 1).getExerciseId();

		// 记录当前题目类型
		current_question_type = Integer.parseInt(tmp);

		// 先清除原来的View
		rlMiddle.removeAllViews();

		KnowledgeDto topic = knowledgeDtoList.get(position - 1);

		// Only types 13 and 14 get a view; any other type leaves the area empty and submit does
		// nothing.
		switch (current_question_type) {

		case 13:
		case 14:
			All_Blank all_blank = new All_Blank(mContext, knowledgeDtoList.get(position - 1));
			all_blank.setTag("all_blank");
			rlMiddle.addView(all_blank);
			break;

		default:
			break;
		}

	}

	public void onSubmitClick(View view) {

		Const.HUIYIGUAN_EN_YINGYONG = current_question_type + "";
		// 不同题型——对应对不同的控件，逻辑是类似的
		switch (current_question_type) {

		case 13:
		case 14:
			All_Blank all_blank = (All_Blank) rlMiddle.findViewWithTag("all_blank");
			englishAnswerList = all_blank.getEnglishAnswerList();

			// Passes when at least one blank is complete, not all: with 3 blanks and 1 filled, the
			// answers are still sent.
			complete = false;
			for (int i = 0; i < englishAnswerList.size(); i++) {
				if (englishAnswerList.get(i).getComplete()) {
					complete = true;
					break;
				}
			}

			if (!complete) {
				inidialog(NO_ANSWER);
				return;
			}

			getNextData();
			break;

		}

	}

	private void getNextData() {
		// 如果没有开始练习，即用户什么都没学
		JSONArray jsonArray = new JSONArray();
		// 1 unless any blank's result is not "1", then 2; e.g. results "1","0","1" give 2.
		int result = 1;
		if (knowledgeDtoList.size() == 0) {
			jsonArray.put("");
			lastQid = "";
		} else {
			// 每做完一题获取下一题时，将上一题提交到后台保存
			for (int j = 0; j < knowledgeDtoList.size(); j++) {
				for (int i = 0; i < englishAnswerList.size(); i++) {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("fenlei", "1");
						jsonObject.put("answer", englishAnswerList.get(i).getAnswer());
						jsonObject.put("score", "0");
						jsonObject.put("AsScore", "0");
						jsonObject.put("result", englishAnswerList.get(i).getResult());
						if (!englishAnswerList.get(i).getResult().equals("1")) {
							result = 2;
						}
						jsonObject.put("kids", knowledgeDtoList.get(j).getEnglishSubList().get(i).getKids());
						// org.json's put with a null value removes the key, so "df" is absent from
						// each entry.
						jsonObject.put("df", null);
						jsonObject.put("exerciseId", knowledgeDtoList.get(j).getEnglishSubList().get(i).getId());
						jsonObject.put("pid", knowledgeDtoList.get(j).getEnglishSubList().get(i).getPid());
						jsonArray.put(jsonObject);

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			// 提交做题行为到后台
			HashMap<String, Object> map_send = new HashMap<String, Object>();
			map_send.put("userID", userID);
			JSONArray array = new JSONArray();
			JSONObject obj = new JSONObject();
			try {
				obj.put("jieid", "0");// 节id
				obj.put("id", lastQid);// 题目编号
				// Difficulty and knowledge id come from the first question of the batch only.
				obj.put("df", knowledgeDtoList.get(0).getDefficulty_level());// 难度系数
				obj.put("exerciseId", lastQid);// 试题id
				obj.put("result", result);// 结果
				obj.put("answer", "");// 答案选项
				obj.put("type", "3");// 做题行为
				obj.put("sub_list", jsonArray);// 子题目
				obj.put("bookid", Const.Englishbook.getBookID());// editionID
				obj.put("zhangid", Const.HUIYIGUAN_CHARPTER_ID);// charpterID
				obj.put("kids", knowledgeDtoList.get(0).getKnowledge_id());
				obj.put("course_id", "01");
				obj.put("userID", userID);
				array.put(obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			map_send.put("list", array);
			// The submission and the next-question request are sent back to back. The submission's
			// reply falls to the default branch of refresh.
			getData_new(map_send, Task.YIGUAN_SENDYINGYONGRESULTLIST);
		}

		// 获取下一题
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userID", userID);
		map.put("bookID", Const.Englishbook.getBookID());
		map.put("zhangID", Const.HUIYIGUAN_CHARPTER_ID);
		map.put("type", is_type);
		map.put("type2", "3");
		map.put("zhenduanid", Const.HUIYIGUAN_ZHENDUANID);
		map.put("lastQid", lastQid);
		// The same array of sub-answers travels with the next-question request.
		map.put("list", jsonArray);
		map.put("parent_id", Const.HUIYIGUAN_PARENTID);
		getData_new(map, Task.YIGUAN_YUYANYINGYONG);

	}

	/**
	 * 提示对话框
	 *
	 * @param type
	 *            QUIT 对话框显示确定+取消，点击确定则退出
	 *
	 *            WRONG 显示返回的信息，点击确定则退出
	 *
	 *            NO_ANSWER 提示未作答，点击确定则关闭对话框
	 */
	public void inidialog(int type) {
		MyDialog my = new MyDialog(this);
		my.setTitle(getResources().getString(R.string.notice));

		switch (type) {

		case QUIT:

			my.setMessage(getResources().getString(R.string.areyousurestop));
			my.setPositiveButton(getResources().getString(R.string.comfirm), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					finish();
				}
			});

			my.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					dialog.cancel();
				}
			});
			break;

		case WRONG:// 题目获取出现问题
			my.setMessage(message);
			my.setPositiveButton(getResources().getString(R.string.comfirm), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					finish(); // 返回上一界面
				}
			});
			my.setNegativeButtonGone();
			break;

		case NO_ANSWER:
			// With current_page 1, one loaded question gives the "last question" message; two or
			// more give the other one. A page past the count leaves the message unset.
			if (current_page == pagecount) {
				my.setMessage(getResources().getString(R.string.lastquestionnocomplete));
			} else if (current_page < pagecount) {
				my.setMessage(getResources().getString(R.string.areyousuregonull));
			}
			my.setPositiveButton(getResources().getString(R.string.comfirm), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					dialog.dismiss();
				}
			});
			my.setNegativeButtonGone();
			break;

		default:

			break;
		}

		my.setMessageSize(18);
		// Not cancelable, so only the buttons close it.
		my.setCancelable(false);
		my.show();
	}

	/**
	 * 返回按钮
	 */
	@Override
	public void onBackPressed() {
		// The hardware back key asks for confirmation like the title back button.
		inidialog(QUIT);
	}

}
