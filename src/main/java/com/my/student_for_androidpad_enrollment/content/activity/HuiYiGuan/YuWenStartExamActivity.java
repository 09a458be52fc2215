/*
 * Runs a graded question sequence for course "07" and hands the answers on for a report. initData
 * loads the questions, either at once from Const.tiShengKdtoList or from the server, in which case
 * they arrive in refresh. ChangeContent shows one question at a time, with a view chosen by its
 * type, and keeps it in tempKdto. Each answer handler fills in the result, score2 and answer,
 * appends the question to tempKdtoLIst and advances current_page. When current_page passes
 * pagecount, the results go either to sendExamForReport or, on the activityIsTisheng path, to
 * sendExerciseResultList plus a single right/wrong request.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishAnswer;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.ReportDto;
import com.my.student_for_androidpad_enrollment.content.service.MainService;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.NetUtil;
import com.my.student_for_androidpad_enrollment.content.util.Utils;
import com.my.student_for_androidpad_enrollment.content.view.All_Blank_YuWen;
import com.my.student_for_androidpad_enrollment.content.view.BlankFillSubmit;
import com.my.student_for_androidpad_enrollment.content.view.MultFillSubmit;
import com.my.student_for_androidpad_enrollment.content.view.MyDialog;
import com.my.student_for_androidpad_enrollment.content.view.SingleFill;
import com.my.student_for_androidpad_enrollment.content.view.XieZuoSubmit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YuWenStartExamActivity extends BaseActivity implements View.OnClickListener
{

	/**
	 * Static, so the count carries over between instances of this screen; it only appears in log
	 * messages and also counts clicks that were throttled.
	 */
	private static int click_num = 0;
	private static int submitSingle_num = 0;
	/**
	 * Questions in display order; page n shows element n - 1.
	 */
	private List<KnowledgeDto> knowledgeDtoList;
	/**
	 * Answered questions in the order they were answered; getJsonArray and getJsonArrayComm both
	 * serialize from this list.
	 */
	private List<KnowledgeDto> tempKdtoLIst;
	public static List<EnglishSub> tpEngSubList = new ArrayList<EnglishSub>();
	/**
	 * The question now on screen. ChangeContent assigns the list element itself, so setting
	 * result, score or answer here also changes that entry in knowledgeDtoList.
	 */
	public static KnowledgeDto tempKdto;
	public static EnglishSub tpEngSubItem;
	private RelativeLayout rlZhishidian;
	private Button btn_next;
	private EnglishAnswer AnswerClass;
	private String lastType;
	private JSONArray jsonArrayResult;
	private ReportDto reportInfo;
	/**
	 * Dialog kinds understood by inidialog's switch.
	 */
	private final int QUIT=1;
	private final int WRONG=2;
	private final int BLANK_NOANSWER=3;
	private String fenlei = "";
	/**
	 * pagecount is the number of questions; current_page is 1-based, and a value above pagecount
	 * means the last answer is in and results must be sent.
	 */
	private int pagecount = 0;
	private int current_page = 0;
	/**
	 * Parsed from the current question: 1, 2, 4 and 13 get a view in ChangeContent, and
	 * onSubmitClick only acts on 4 and 13.
	 */
	private int current_question_type = 0;
	public final int RESULT_OK = 0;
	/**
	 * True only when launched from QianghuaQuestionActivity; it selects the single-result path
	 * instead of sendExamForReport once the last question is graded.
	 */
	public static boolean activityIsTisheng = false;
	XieZuoSubmit myBlaksView;
	Activity activity;
	/**
	 * Set by the first two result handlers in refresh and never cleared, so from then on every
	 * refresh call may dismiss the progress dialog.
	 */
	private boolean isProgressDialogShow = false;

	/**
	 * Taken when initData finishes and passed, with the stop time, to YuWenPingFenActivity.
	 */
	private long StartTime;
	private long StopTime;
	RadioGroup rgPingFen;
	private int tag;
	private HashMap<String, String> request_map = new HashMap<String, String>();
	private int request_int = 0;
	private Boolean hasChecked = false;
	private String tempAnswer = "";
	private int scoring_average;
	String us_answer;
	private int userScore = 0;
	private int topicScore = 0;
	WebView  wb_TopicHtml;
	WebView wb_AnswerHtml;
	private WebView mwbContent;
	private EditText et_answers;
	LinearLayout llPingFen;
	private RelativeLayout rlInputAnswerSinge;
	private Button btnGoGrade;
	private Button btnCloseBlank;
	private Button btnCompleteGrade;
	private String activityName;
	private int rbtnId;
	private RadioButton rbt;
	private RadioGroup rg_btn;
	private String answer;




	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Drops the window's own background so only the layout draws behind the questions.
		getWindow().setBackgroundDrawable(null);

		BaseSetContentView(R.layout.activity_zhishidiantest);

		// initView must come first: it finds rlZhishidian, which ChangeContent fills, and initData
		// may then replace the title image chosen here.
		initView();
		initData();
	}

	private void initView()
	{

		// The title follows the source set by the previous screen, and this check must run before
		// the source is changed to SOURCE_YUWEN at the end of this method.
		if (Const.CURRENT_SOURCE == Const.SOURCE_ZHISHIDIAN)
		{
			setMimgTitle(R.drawable.title_zhishidian);
		} else if (Const.CURRENT_SOURCE == Const.SOURCE_KAODIAN)
		{
			setMimgTitle(R.drawable.title_kaodian);
		} else
		{
			setMimgTitle(R.drawable.title_huiyiguan);
		}

		rlZhishidian = (RelativeLayout) findViewById(R.id.rlzhishidian);
		// The on-screen back button uses the same quit confirmation as the hardware back key.
		getMbtnBack().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				inidialog(QUIT, "");
			}
		});
		//设置最后一个资源
		Const.CURRENT_SOURCE = Const.SOURCE_YUWEN;
	}

	private void initData()
	{
		// Chooses where the questions come from. If the name matches neither case, no question is
		// loaded and pagecount stays 0.
		activityName = getIntent().getStringExtra("activityName");
		// The questions are already in memory here, so page 1 shows at once. The list must hold at
		// least one question, because ChangeContent reads index 0.
		if ("QianghuaQuestionActivity".equals(activityName)) {
			Const.YUWEN_WHERE_FROM = "HYG";
			activityIsTisheng = true;
			setMimgTitle(R.drawable.title_tifen);
			tempKdtoLIst = new ArrayList<KnowledgeDto>();
			Const.knowledgeDtos =knowledgeDtoList = Const.tiShengKdtoList;
			pagecount = knowledgeDtoList.size();
			current_page = 1;
			ChangeContent(1);
		}
		// Asks the server for the questions of the chapter and section stored in Const. The reply
		// arrives in refresh under HYG_YUWEN_STARTEXAM.
		if ("HuiYiGuanActivity".equals(activityName)) {
			activityIsTisheng = false;
			HashMap<String,String> map = new HashMap<String,String>();
			map.put("userID", userID);
			map.put("courseID","07");
			map.put("zhangid", Const.HUIYIGUAN_CHARPTER_ID);
			map.put("mulu2",Const.HUIYIGUAN_SECTION_ID);
			getData(map,Task.HYG_YUWEN_STARTEXAM);
		}

		// Recorded when the request is made, not when the questions arrive.
		StartTime = System.currentTimeMillis();

	}

	/**
	 * Handles a tap on a single-choice option. It needs a network connection and grades the
	 * question on that tap, with no separate submit step.
	 */
	public void onSingleClick(View v)
	{

		if (NetUtil.isNetworking(mContext))
		{
			click_num++;
			// A tap that comes too soon restores the option's normal background and lets the
			// SingleFill view undo the selection, so nothing is recorded.
			if (Utils.isFastClick())
			{
				Log.i("bug", "单选点击事件NO ,click_num= " + click_num);
				v.setBackgroundResource(R.drawable.xuanxiang_normal);
				showToast("请不要过快点击!");

				SingleFill singleFill = (SingleFill) rlZhishidian.findViewWithTag("singlefill");
				singleFill.onReturn();

			} else
			{
				v.setBackgroundResource(R.drawable.xuanxiang_selected);
				SingleFill singleFill = (SingleFill) rlZhishidian.findViewWithTag("singlefill");
				tempKdto = new KnowledgeDto();
				// tempKdto is replaced by the object the view returns, and the result comes from
				// the view's own EnglishAnswer.
				tempKdto = singleFill.onClickYuWen(v);
				tempKdto.setResult(singleFill.getEnglishAnswer().getResult());
				// A right answer earns the full score, so a question scored "5" gets score2 "5";
				// any other result gives "0".
				tempKdto.setScore2(Const.RESULT_RIGHT.equals(tempKdto.getResult()) ? tempKdto.getScore() : "0");
				tempKdtoLIst.add(tempKdto);
				current_page++;
				if (current_page > pagecount)
				{
					sendExamForReport();
				} else
				{
					ChangeContent(current_page);
				}

			}
		} else
		{
			showToast(getResources().getString(R.string.NoInternet));
		}

	}

	/**
	 * Handles the submit button of a type-2 question. It has no network check, and a fast click is
	 * only logged.
	 */
	public void onMultSubmitClick(View v)
	{
		click_num++;
		if (Utils.isFastClick())
		{
			Log.i("bug", "单选点击事件N ,click_num= " + click_num);
		} else
		{
			MultFillSubmit multFillSubmit = (MultFillSubmit) rlZhishidian.findViewWithTag("multfillsubmit");
			AnswerClass = new EnglishAnswer();
			AnswerClass = multFillSubmit.onMultSubmitClick();
			if (AnswerClass != null)
			{
				// A wrong answer scores "0"; otherwise the question is marked right with its full
				// score in score2.
				if (AnswerClass.getResult().equals(Const.RESULT_WRONG))
				{
					tempKdto.setResult(Const.LASTTYPE_WRONG);
					tempKdto.setScore2("0");

				}else {
					tempKdto.setResult(Const.LASTTYPE_RIGHT);
					tempKdto.setScore2(tempKdto.getScore());
				}
				// The view's answer text is stored whatever the result.
				tempKdto.setAnswer(AnswerClass.getAnswer());
			}

			// Appended even when the view returned no answer, in which case tempKdto keeps
			// whatever result and score2 it already had.
			tempKdtoLIst.add(tempKdto);
			current_page++;
			if (current_page > pagecount)
			{
				sendExamForReport();

			} else
			{
				ChangeContent(current_page);
			}
		}

	}

     /**
      * Same flow as onMultSubmitClick, but the answer comes from the BlankFillSubmit view that
      * ChangeContent shows for type 4 with fenlei "1".
      */
     public void onBlankSubmitClick(View v){
 		click_num++;
    	 if (Utils.isFastClick()) {
 			Log.i("bug","单选点击事件N ,click_num= " + click_num);
 		}else {
			 BlankFillSubmit blankFillSubmit = (BlankFillSubmit) rlZhishidian.findViewWithTag("blankfillsubmit");
			 AnswerClass = new EnglishAnswer();
			 AnswerClass = blankFillSubmit.getEnglishAnswer();
			 if (AnswerClass != null) {
				 if (AnswerClass.getResult().equals(Const.RESULT_WRONG)) {
					 tempKdto.setResult(Const.LASTTYPE_WRONG);
					 tempKdto.setScore2("0");

				 } else {
					 tempKdto.setResult(Const.LASTTYPE_RIGHT);
					 tempKdto.setScore2(tempKdto.getScore());
				 }
				 tempKdto.setAnswer(AnswerClass.getAnswer());
			 }
			 tempKdtoLIst.add(tempKdto);
			 current_page++;
			 if (current_page > pagecount) {
				 sendExamForReport();
			 } else {
				 ChangeContent(current_page);
			 }
		 }

    }

	/**
	 * Receives asynchronous task results: param[0] is the Task id and param[1] its payload, cast
	 * according to that id.
	 */
	@Override
	public void refresh(Object... param)
	{
		int type = (Integer) param[0];
		Object obj = param[1];
		switch (type)
		{
			// Any exception while reading the list, including a wrong cast, and an empty list both
			// end in the WRONG dialog, whose confirm button closes this screen.
			case Task.HYG_YUWEN_STARTEXAM:
				isProgressDialogShow = true;
				try {
					knowledgeDtoList = (List<KnowledgeDto>)obj;
					tempKdtoLIst = new ArrayList<KnowledgeDto>();
					Const.knowledgeDtos = knowledgeDtoList ;
					if (knowledgeDtoList.size() > 0) {
						pagecount = knowledgeDtoList.size();
						current_page = 1;
						ChangeContent(current_page);
					} else {
						inidialog(WRONG, "未请求到相关题目，请重新请求！");
					}
				}catch (Exception e){
					inidialog(WRONG,"信息获取失败，请重新获取！");
				}
				break;
			// A state of "1" means the report exists. Its did is stored in Const, all results are
			// uploaded and a behaviour event is logged. The report screen then opens with the
			// report URL and did, and this screen finishes.
			case Task.HYG_YUWEN_SENDRESULTFORREPORT:
				reportInfo = new ReportDto();
				reportInfo = (ReportDto) obj;
				isProgressDialogShow = true;
				if ("1".equals(reportInfo.getState()))
				{

					Const.HUIYIGUAN_DID = reportInfo.getDid();
					//全部上传到comm接口
					sendExerciseResultList();
					SendXingWei(Const.XINGWEI_YUWEN_HYG_ZHENDUAN, "", Utils.getYuwenXingweiJO(reportInfo.getDid()));
					Intent intent = new Intent(this, ZhenduanReportShareActivity.class);
					intent.putExtra("html", reportInfo.getHtmlurl());
					intent.putExtra("did", reportInfo.getDid());
					intent.putExtra("fromTo", "2");
					intent.putExtra("subject", "07");
					startActivity(intent);
					finish();
					Log.i("yuwen", "hyghtml= "+reportInfo.getHtmlurl() + "; did= "+reportInfo.getDid());
				} else
				{
					showToast("获取报告失败");
				}
				break;

			// The behaviour-log reply only produces a log message.
			case Task.TIFENWANG_SEND_XINGWEI_INTERFACE:
				Log.i("yuwen","行为知识点诊断！");
				ReportDto dto = (ReportDto) obj;
				break;

			// Reply to the right/wrong request sent on the activityIsTisheng path. lastType is
			// passed through Integer.parseInt, so it must hold a numeric string.
			case Task.YIGUAN_SETLASTTRUE_YUWEN2:
			{
				//反馈单题结果
				ReportDto rdto = (ReportDto) obj;
				if (rdto.success.equals("1")) {
					activityIsTisheng = false;
					Intent intent = new Intent(this, QianghuaAnswerActivity.class);
					intent.putExtra("true_or_false", Integer.parseInt(lastType));

					intent.putExtra("qid", tempKdto.getExerciseId());
					startActivity(intent);
					finish();
				}else {
					showToast(rdto.message);
				}

				break;
			}



		}
		// Runs after every case, so a screen that is still showing the progress dialog closes it
		// once the flag has been set.
		if (progressDialog != null && progressDialog.isShowing() && isProgressDialogShow)
		{
			progressDialog.dismiss();
		}
	}

	/**
	 * 显示第position题（从1开始）
	 * 
	 */
	public void ChangeContent(int position)
	{

		// The question_type must be numeric, or parseInt throws.
		hasChecked = false;
		String tmp = knowledgeDtoList.get(position - 1).getQuestion_type();
		// Const.subjectID decides below whether the self-grading button gets a listener.
		Const.subjectID = knowledgeDtoList.get(position - 1).getCourse_id();
		current_question_type = Integer.parseInt(tmp);
		fenlei = knowledgeDtoList.get(position - 1).getFenlei();
		// Only one question view is ever in the container. The answer handlers find it by its tag
		// string, so each tag must match the one used here.
		rlZhishidian.removeAllViews();
		mrlTitle.setVisibility(View.VISIBLE);
		tempKdto = new KnowledgeDto();
		tempKdto = knowledgeDtoList.get(position - 1);
		switch (current_question_type)
		{
			case 1:
				Const.CURRENT_QUESTION_TYPE = 1;
				SingleFill singleFill = new SingleFill(mContext, tempKdto);
				singleFill.setTag("singlefill");
				rlZhishidian.addView(singleFill);
				break;

			case 2:
				Const.CURRENT_QUESTION_TYPE = 2;
				MultFillSubmit multFillSubmit = new MultFillSubmit(mContext, tempKdto);
				multFillSubmit.setTag("multfillsubmit");
				rlZhishidian.addView(multFillSubmit);
				break;

			// Type 4 splits on fenlei: "2" shows XieZuoSubmit, "1" shows BlankFillSubmit, and any
			// other value leaves the container empty.
			case 4:
				if (fenlei != null && fenlei.equals("2")){
					Log.i("======","填空题2.1：");
				XieZuoSubmit xieZuoSubmit =  new XieZuoSubmit(mContext, knowledgeDtoList.get(position - 1));
				// Kept so the btn_close case in onClick can put this view back after leaving the
				// self-grading layout.
				myBlaksView = xieZuoSubmit;
				xieZuoSubmit.setTag("XieZuoSubmit");
				rlZhishidian.removeAllViews();
				rlZhishidian.addView(xieZuoSubmit);
					String score =tempKdto.getScore();
					Button btn_PingFen_Self = (Button) rlZhishidian.findViewById(R.id.btn_PingFen_Self);
					// Only subject "07" wires the self-grading button to fillInTheBlanks.
					if (Const.subjectID.equals("07")){
						btn_PingFen_Self.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								fillInTheBlanks();
							}
						});
					}
				// On the last question the next button gets the submit background. btn_next is
				// looked up only while it is null and then reused.
				if (current_page == pagecount)
				{
					if (btn_next ==null){
					btn_next = (Button)xieZuoSubmit.findViewById(R.id.btn_Next_Self);}
					btn_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.btnsubmit_answer));
				}

				}
				if (fenlei != null && fenlei.equals("1")){
					BlankFillSubmit blankFillSubmit = new BlankFillSubmit(mContext, tempKdto);
					blankFillSubmit.setTag("blankfillsubmit");
					blankFillSubmit.setbtnConfirmBlankBackground(R.drawable.btnsubmit_answer);
					rlZhishidian.addView(blankFillSubmit);
				}
				break;

			// The sub-questions are placed in Const.tempEngSubList, where onInputAnswerClick and
			// onActivityResult read them by blank index.
			case 13:
				Const.tempEngSubList = tempKdto.getEnglishSubList();
				All_Blank_YuWen all_blank = new All_Blank_YuWen(mContext,tempKdto);
				all_blank.setTag("all_blank");
				rlZhishidian.addView(all_blank);

				break;
		}
	}


	/**
	 * The clicked blank's tag is an Integer index into Const.tempEngSubList and a key of
	 * Const.tempAnswerMap. It is kept in the tag field so onActivityResult knows which blank the
	 * returned answer belongs to.
	 */
	public void onInputAnswerClick(View v) {
		tag = (Integer) v.getTag();

		Intent intent = new Intent();
		intent.setClass(this, InputAnswerActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("html", Const.tempEngSubList.get(tag).getHtml());
		bundle.putString("tempAnswer",Const.tempAnswerMap.get(tag));
		intent.putExtras(bundle);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a result code of 0 is handled, and it expects an "answer" extra. The answer is
		// saved in both shared structures, and a non-empty answer also changes that blank's
		// background.
		switch (resultCode) {
			case 0:
				tempAnswer = data.getExtras().getString("answer");
				Const.tempAnswerMap.put(tag, tempAnswer);
				Const.tempEngSubList.get(tag).setUser_answer(tempAnswer);

				if (!"".equals(tempAnswer)) {

					All_Blank_YuWen all_blank = (All_Blank_YuWen) rlZhishidian
							.findViewWithTag("all_blank");
					all_blank.setBackGround(tag);

				}
				break;

			default:
				break;
		}
	}

	/**
	 * 提交答案的点击回调
	 * 
	 */
	public void onSubmitClick(View v)
	{

		switch (current_question_type)
		{
			// Submitting a type-4 question this way records an empty answer marked wrong, and
			// score2 is left as it was. The end-of-sequence branches match those of complete_grade
			// in onClick.
			case 4 :
				tempKdto.setAnswer("");
				tempKdto.setResult(Const.LASTTYPE_WRONG);
				tempKdtoLIst.add(tempKdto);
				current_page++;
				if (current_page > pagecount){
					if (activityIsTisheng){
						sendExerciseResultList();

						lastType  = (tempKdto.getResult().equals(Const.RESULT_RIGHT)) ? Const.LASTTYPE_RIGHT : Const.LASTTYPE_WRONG;
						Log.i("yuwen","type4fenlei2,reust = "+lastType);
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("userID", userID);
						//题目qid
						map.put("qid", Const.HUIYIGUAN_QID);
						//did
						map.put("did", Const.HUIYIGUAN_DID);
						//答对情况
						map.put("tf", lastType);
						Log.i("yuwen","userID = "+userID+";tf= "+lastType);
						getData(map, Task.YIGUAN_SETLASTTRUE_YUWEN2);
					}else {
						sendExamForReport();
					}

				}else {
					ChangeContent(current_page);
				}
				break;


			// A type-13 question ends this screen. Nothing is added to tempKdtoLIst; instead
			// YuWenPingFenActivity opens with the start and stop times.
			case 13 :
				All_Blank_YuWen wen = (All_Blank_YuWen) rlZhishidian.findViewWithTag("all_blank");
				current_page++;
				Intent intent = new Intent(this,YuWenPingFenActivity.class);
				intent.putExtra("startTime", StartTime);
				intent.putExtra("stopTime", System.currentTimeMillis());
				Log.i("lbh",StartTime+"YuWenStartExamActivity"+ System.currentTimeMillis());
				startActivity(intent);
				finish();

				break;

		}

	}

	/**
	 * 发送结果至报告存储
	 * 
	 */
	private void sendExamForReport()
	{
		// Stored in the field as well as sent, so the array built from tempKdtoLIst stays
		// available after the request.
		jsonArrayResult = getJsonArray();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userID", userID);
		map.put("mulu2", Const.HUIYIGUAN_SECTION_ID);
		map.put("zhangID", Const.HUIYIGUAN_CHARPTER_ID);
		map.put("results", jsonArrayResult);
		// The reply reaches refresh as HYG_YUWEN_SENDRESULTFORREPORT.
		getData_new(map, Task.HYG_YUWEN_SENDRESULTFORREPORT);

		//记录次数
		String useful = verificationUseful(3);
		if (useful.equals("1")){

		}else if (useful.equals("2")){
			int laveCount = getUserLaveCount(3);
			if (laveCount > 0){
				laveCount-=1;
				saveUserLaveCount(3, laveCount);
			}
		}


	}

	/**
	 * 发送结果至数据回传
	 * 
	 */
	private void sendExerciseResultList()
	{
		// Must be rebuilt first, because getJsonArrayComm embeds element i of jsonArrayResult in
		// item i. On the activityIsTisheng path sendExamForReport never runs, so this is the only
		// place the array is built.
		jsonArrayResult = getJsonArray();

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userID", userID);
		map.put("list", getJsonArrayComm());
		getData_new(map, Task.YUWEN_SENDEXERCISERESULTLIST);
	}
	/**
	 * Each entry of the string map becomes a field of one JSONObject, which is sent as the only
	 * element of the "list" array, next to userID.
	 */
	public HashMap<String, Object> convertMap(HashMap<String, String> map) {

		JSONObject params2 = new JSONObject();
		Iterator iter = map.keySet().iterator();
		while (iter.hasNext()) {
			String name = (String) iter.next();
			String value = map.get(name);
			try {
				params2.put(name, value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		JSONArray jsonArray = new JSONArray();
		try {
			jsonArray.put(0, params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HashMap<String, Object> tmpmap = new HashMap<String, Object>();
		tmpmap.put("list", jsonArray);
		tmpmap.put("userID", userID);
		return tmpmap;
	}

	public void inidialog(int type, String aMessage)
	{
		// The dialog attaches to this activity, or to the activity on top of the stack if this one
		// is no longer in front.
		activity = YuWenStartExamActivity.this;
		if (!Utils.isTopActivy(this))
		{
			activity = MainService.getActivityByName(Utils.getTopActivity(this));
		}
		MyDialog my = new MyDialog(activity);
		my.setTitle(getResources().getString(R.string.notice));
		switch (type)
		{
			case QUIT:
				my.setMessage(getResources().getString(R.string.areyousurestop));
				my.setPositiveButton(getResources().getString(R.string.comfirm), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface arg0, int arg1)
					{
						finish();

					}

				});
				my.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener()
				{

					@Override
					public void onClick(DialogInterface arg0, int arg1)
					{

					}
				});
				break;

			case WRONG:
				// aMessage must not be null; an empty string picks the default no-data text.
				if (aMessage.equals(""))
				{
					my.setMessage(getResources().getString(R.string.areyousurenodata));
				} else
				{
					my.setMessage(aMessage);
				}
				my.setNegativeButtonGone();
				my.setPositiveButton(getResources().getString(R.string.comfirm), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface arg0, int arg1)
					{
						finish();
					}
				});
				break;

			case BLANK_NOANSWER:
				my.setMessage(getResources().getString(R.string.areyousuresubmitnoanswer));
				my.setNegativeButtonGone();
				// In this case confirm runs no action of its own.
				my.setPositiveButton(getResources().getString(R.string.comfirm), new DialogInterface.OnClickListener()
				{

					@Override
					public void onClick(DialogInterface arg0, int arg1)
					{

					}

				});
				break;

		}
		my.setMessageSize(18);
		// Not cancelable, so the user must press one of the buttons.
		my.setCancelable(false);
		my.show();
	}

	/**
	 * 
	 * @return 拼接的jsonarray
	 */
	private JSONArray getJsonArray()
	{

		// One object per answered question, in answer order; "id" and "exerciseId" hold the same
		// value.
		List<KnowledgeDto> list = tempKdtoLIst;
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < list.size(); i++)
		{
			JSONObject jsonObject = new JSONObject();

			try
			{
				jsonObject.put("score2", list.get(i).getScore2());
				jsonObject.put("answer", list.get(i).getAnswer());
				jsonObject.put("score", list.get(i).getScore());
				jsonObject.put("id", list.get(i).getExerciseId());
				jsonObject.put("result", list.get(i).getResult());
				jsonObject.put("fenlei", list.get(i).getFenlei());
				jsonObject.put("exerciseId", list.get(i).getExerciseId());
				jsonObject.put("parent_id", list.get(i).getPid());
				// An index put on org.json's JSONArray pads any gaps with null, so an item whose
				// put failed leaves null in its place and keeps later items at their own
				// positions.
				jsonArray.put(i, jsonObject);
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		Log.i("yuwen", "yuwenSendJsonArray = "+jsonArray.toString());
		return jsonArray;
	}


	/**
	 * Builds the upload list that refresh and the activityIsTisheng path send. Element i pairs
	 * question i of tempKdtoLIst with element i of jsonArrayResult, so both must come from the
	 * same list.
	 */
	private JSONArray getJsonArrayComm()
	{

		List<KnowledgeDto> list = tempKdtoLIst;
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < list.size(); i++)
		{
			String itemFenLei = tempKdtoLIst.get(i).getFenlei();
			JSONObject jsonObject = new JSONObject();

			try
			{
				jsonObject.put("jieid",Const.HUIYIGUAN_SECTION_ID);
				jsonObject.put("zhangid",Const.HUIYIGUAN_CHARPTER_ID);
				jsonObject.put("exerciseId", list.get(i).getExerciseId());

				jsonObject.put("list", jsonArrayResult.get(i));
				// Only a stored result of exactly "1" counts as right here; every other value,
				// including null, is sent as "2".
				if ("1".equals(list.get(i).getResult())){
					jsonObject.put("result","1");
				}else {
					jsonObject.put("result","2");
				}
				jsonObject.put("answer", list.get(i).getAnswer());
				jsonObject.put("type","3");
				// Const.YuWenBook must already be set, or building the item fails.
				jsonObject.put("bookid", Const.YuWenBook.getBookID());
				jsonObject.put("course_id","07");

				// The extra fields depend on fenlei: "1" adds difficulty, knowledge ids and
				// userID, and "2" adds parent id and both scores.
				if ("1".equals(itemFenLei)){
					jsonObject.put("df", list.get(i).getDefficulty_level());
					jsonObject.put("kids", list.get(i).getKnowledge_id());
					jsonObject.put("userID", userID);
				}
				if ("2".equals(itemFenLei)){
					jsonObject.put("parent_id",list.get(i).getPid());
					jsonObject.put("fenlei",list.get(i).getFenlei());
					jsonObject.put("score",list.get(i).getScore());
					jsonObject.put("score2",list.get(i).getScore2());
				}
				jsonArray.put(i, jsonObject);
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		Log.i("yuwen", "getJsonArrayComm = "+jsonArray.toString());
		return jsonArray;
	}



	/**
	 * Replaces the question view with a self-grading layout and hides the title. onClick handles
	 * the confirm, close and complete-grade ids found here.
	 */
	private void fillInTheBlanks() {

		rlZhishidian.removeAllViews();
		mrlTitle.setVisibility(View.GONE);
		View blankView = getLayoutInflater().inflate(R.layout.yuwen_singletopic_pingfen,null);

		wb_TopicHtml = (WebView)blankView.findViewById(R.id.wbContent);
		wb_AnswerHtml = (WebView)blankView.findViewById(R.id.wbAnswer);
		et_answers = (EditText) blankView.findViewById(R.id.et_answer);
		llPingFen = (LinearLayout) blankView.findViewById(R.id.llPingFen);
		rgPingFen = (RadioGroup) blankView.findViewById(R.id.rgPingFen);
		rlInputAnswerSinge = (RelativeLayout) blankView.findViewById(R.id.rlInputAnswerSinge);
		btnGoGrade = (Button) blankView.findViewById(R.id.confirm);
		btnCloseBlank = (Button) blankView.findViewById(R.id.btn_close);
		btnCompleteGrade = (Button) blankView.findViewById(R.id.complete_grade);

		String top_html = tempKdto.getTopic_html();
		String answer_html = tempKdto.getAnswer_biaozhun_html();

		// The question's score must be a numeric string; it sets how many rating buttons appear.
		int topic_score = Integer.parseInt(tempKdto.getScore());

		// An empty URL hides its WebView instead of loading it.
		if (!"".equals(top_html))
		{
			wb_TopicHtml.loadUrl(top_html);

		}else {
			wb_TopicHtml.setVisibility(View.GONE);

		}
		if (!"".equals(answer_html))
		{
			wb_AnswerHtml.loadUrl(answer_html);
		}else{

			wb_AnswerHtml.setVisibility(View.GONE);
		}


			rgPingFen.removeAllViews();
			// Removing the old buttons first keeps a repeat visit from doubling the rating row.
			addPingFenButtons(mContext, rgPingFen, topic_score);

			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			param.setMargins(5, 0, 5, 0);
			param.gravity = Gravity.CENTER;
			for (int j = 0; j < rgPingFen.getChildCount(); j++) {
				RadioButton rb = (RadioButton) rgPingFen.getChildAt(j);
				rb.setLayoutParams(param);
			}




		rlZhishidian.addView(blankView);
		touchPinMuCloseJianPan(wb_TopicHtml);

		rgPingFen.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The chosen button's tag is its Integer score, so toString gives the score text.
				// The score is stored only after confirm has recorded a non-empty answer.
				RadioButton tempButton = (RadioButton) findViewById(checkedId);
				String choose_score = tempButton.getTag().toString();
				if (!"".equals(tempKdto.getAnswer())){
					tempKdto.setScore2(choose_score);
				}
				Log.i("yuwen", "blank,rb score = "+tempKdto.getScore2() + ";answer= "+tempKdto.getAnswer());

			}
		});
	}


	/**
	 * 每个可选分数（0到满分）一个按钮，标签为分数
	 */
	static void addPingFenButtons(Context context, RadioGroup rgPingFen, int topic_score) {
		// One button for each score from 0 up to topic_score inclusive: a score of 3 gives the
		// four buttons 0, 1, 2 and 3, and a negative score gives none.
		for (int k = 0; k <= topic_score; k++) {
			RadioButton rb = new RadioButton(context);
			rb.setBackgroundResource(R.drawable.ziwo_btn);
			rb.setTextAppearance(context, R.style.item_pingfen);
			rb.setText("" + k);
			rb.setPadding(5, 0, 5, 0);
			rb.setButtonDrawable(android.R.color.transparent);
			rb.setGravity(Gravity.CENTER);
			rb.setTag(k);
			rgPingFen.addView(rb);

		}
	}

	@Override
	public void onClick(View v) {
			int btnID = v.getId();
		switch (btnID){

			// Goes back from self-grading to the XieZuoSubmit view kept by ChangeContent.
			case R.id.btn_close:
				rlZhishidian.removeAllViews();
				if (myBlaksView != null) {
					mrlTitle.setVisibility(View.VISIBLE);
					rlZhishidian.addView(myBlaksView);
				}
				break;
			case R.id.confirm:
				// With an answer, the input is locked, the standard answer and the rating row
				// appear, and the confirm and close buttons are replaced by complete-grade.
				us_answer = et_answers.getText().toString().trim();
				if ("".equals(us_answer)) {
					showToast("请输入答案");
				} else {
					et_answers.setEnabled(false);
					wb_AnswerHtml.setVisibility(View.VISIBLE);
					llPingFen.setVisibility(View.VISIBLE);
					btnCompleteGrade.setVisibility(View.VISIBLE);
					btnGoGrade.setVisibility(View.GONE);
					btnCloseBlank.setVisibility(View.GONE);
					tempKdto.setAnswer(us_answer);
				}
				// score2 is reset on both branches, so finishing without choosing a rating counts
				// as a score of 0.
				tempKdto.setScore2("0");
				break;
			case R.id.complete_grade:
				// 得分率达到80%算答对

				userScore = Integer.parseInt(tempKdto.getScore2());
				topicScore = Integer.parseInt(tempKdto.getScore());

				// Integer percentage of the full score: 4 of 5 gives 80 and counts as right, while
				// 3 of 5 gives 60 and counts as wrong. The full score must be non-zero, or the
				// division throws.
				scoring_average = userScore * 100 / topicScore;
				Log.i("yuwen", "satrt userScore = " + userScore + "；topicScore = " + topicScore + "; scoring_average = " + scoring_average);
				if (scoring_average >= 80) {
					tempKdto.setResult(Const.RESULT_RIGHT);
				} else {
					tempKdto.setResult(Const.LASTTYPE_WRONG);
				}
				tempKdtoLIst.add(tempKdto);

				current_page++;
				if (current_page > pagecount) {
					if (activityIsTisheng) {
						sendExerciseResultList();

						lastType = (tempKdto.getResult().equals(Const.RESULT_RIGHT)) ? Const.LASTTYPE_RIGHT : Const.LASTTYPE_WRONG;
						Log.i("yuwen","type4fenlei2,reust = "+lastType);
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("userID", userID);
						//题目qid
						map.put("qid", Const.HUIYIGUAN_QID);
						//did
						map.put("did", Const.HUIYIGUAN_DID);
						//答对情况
						map.put("tf", lastType);
						Log.i("yuwen", "userID = " + userID + ";tf= " + lastType);

						getData(map, Task.YIGUAN_SETLASTTRUE_YUWEN2);
					} else {
						sendExamForReport();
					}

				} else {
					ChangeContent(current_page);
				}

	}
	}

	/**
	 * One-button notice. Confirm closes it and, when closeDialog is true, also the given dialog,
	 * which must then be non-null.
	 */
	public void showDialog(String message, final Dialog dialog,
			final Boolean closeDialog) {

		MyDialog my = new MyDialog(this);

		my.setTitle(getResources()
				.getString(R.string.notice));

		my.setMessage(message);
		my.setPositiveButton(
				getResources()
						.getString(R.string.comfirm),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0,
							int arg1) {
						arg0.dismiss();
						if (closeDialog) {
							dialog.dismiss();
						}
					}

				});
		my.setNegativeButtonGone();
		my.setMessageSize(18);
		my.setCancelable(false);
		my.show();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// A repeat count of 0 stops a held back key from opening the dialog more than once. The
		// back key is consumed, so the screen stays under its quit dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			inidialog(QUIT, "");
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}


	/**
	 * 把mapSrc的内容复制到mapDesc
	 *
	 * @param mapDesc
	 * @param mapSrc
	 */
	public void catchQuestDataMap(HashMap mapDesc, HashMap mapSrc) {
		// Clearing first means mapDesc ends up holding only mapSrc's entries rather than a merge
		// of both.
		if (mapDesc.size() > 0) {
			mapDesc.clear();
		}
		Iterator it = mapSrc.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next().toString();
			mapDesc.put(key, mapSrc.get(key));
		}
	}

	/**
	 * Loads every clicked link into the same WebView and returns true, so navigation stays in the
	 * view; a load error is only printed.
	 */
	private class webViewClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			try
			{
				view.loadUrl(url);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			return true;
		}
	}
}
