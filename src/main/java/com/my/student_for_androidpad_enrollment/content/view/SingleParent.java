/*
 * Base for single-choice question views. Each constructor reads the answer count, correct answer
 * and page URL from one data source, inflates the subclass's layout through getView, loads the
 * page, routes options A to D and btnMeng to this class's onClick, and sets how many options show.
 * A tap then runs in order: pick the answer (or a wrong one for btnMeng), recolor through the
 * subclass, lock the options, score, and refresh the submit button. Scores go to englishAnswer, or
 * to englishsub for course "07" items built from an EnglishSub.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishAnswer;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDtos;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.TestWebViewClient;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleParent extends LinearLayout implements
		View.OnClickListener {
	/**
	 * A, B and C are always listed, even when hidden; D is listed only when it is shown.
	 */
	protected List<CheckBox> checkBoxList;
	protected Button btnMeng;
	protected Button btnConfirmAnswer;
	protected KnowledgeDto kdto;
	protected Context mContext;
	protected WebView wbContent;
	protected WebView wbSubQuestion;
	protected KnowledgeDtos kdtos;
	protected String answer_num, true_answer;
	protected String choose_answer = "";
	protected EnglishAnswer englishAnswer;
	protected EnglishSub englishsub;
	protected String id, question_type;
	protected String html;
	protected String course_id;

	public SingleParent(Context context, KnowledgeDto kdto) {
		super(context);
		mContext = context;
		this.kdto = kdto;
		answer_num = kdto.getAnswer_num();
		true_answer = kdto.getAnswer();
		html = kdto.getTopic_html();
		// mContext must be set before getView, because subclasses inflate their layout with it.
		View myView = getView();
		// englishAnswer must exist before setDefaultAnswer, whose myExerciseId and myKids hooks
		// write into it.
		englishAnswer = new EnglishAnswer();
		setDefaultAnswer();
		wbContent = (WebView) myView.findViewById(R.id.wbContent);
		wbContent.setWebViewClient(new TestWebViewClient(mContext));
		wbContent.loadUrl(html);
		final MyProgressDialog progressDialog = MyProgressDialog
				.createDialog(mContext);
		wbContent.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				progressDialog.show();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progressDialog.dismiss();
			}

		});
		btnConfirmAnswer = (Button) myView
				.findViewById(R.id.btnConfirmAnswer);
		checkBoxList = new ArrayList<CheckBox>();
		CheckBox btnA = (CheckBox) myView.findViewById(R.id.btnA);// /checkbox处理
		btnA.setOnClickListener(this);
		checkBoxList.add(btnA);
		CheckBox btnB = (CheckBox) myView.findViewById(R.id.btnB);// /checkbox处理
		btnB.setOnClickListener(this);
		checkBoxList.add(btnB);
		CheckBox btnC = (CheckBox) myView.findViewById(R.id.btnC);// /checkbox处理
		btnC.setOnClickListener(this);
		checkBoxList.add(btnC);
		CheckBox btnD = (CheckBox) myView.findViewById(R.id.btnD);// /checkbox处理
		btnD.setOnClickListener(this);
		btnMeng = (Button) myView.findViewById(R.id.btnMeng);
		btnMeng.setOnClickListener(this);
		// Runs after englishAnswer exists, so a subclass can attach it to its submit button.
		setSubmitButton();
		// "2" hides C and D, "3" hides D, and any other value shows all four boxes and adds D to
		// the list.
		if (answer_num.equals("2")) {
			btnC.setVisibility(View.GONE);
			btnD.setVisibility(View.GONE);
			// Global option set, read by SingleFill and MultParent. onMeng here uses this view's
			// own boxes, since several of these views can be on screen at once.
			Const.CURRENT_ALL_XUANXIANG = Const.TWOXUANXIANG;
		} else if (answer_num.equals("3")) {
			btnD.setVisibility(View.GONE);
			Const.CURRENT_ALL_XUANXIANG = Const.THREEXUANXIANG;
		} else {
			btnD.setVisibility(View.VISIBLE);
			Const.CURRENT_ALL_XUANXIANG = Const.FOURXUANXIANG;
			checkBoxList.add(btnD);
		}
		addView(myView);
	}

	public abstract void setSubmitButton();

	public abstract View getView();

	public SingleParent(Context context, KnowledgeDtos kdto) {
		super(context);
		mContext = context;
		this.kdtos = kdto;
		// Only the first sub-item is used: its answer data, page and course.
		if (kdto.getEnglishSubList() != null) {
			answer_num = kdto.getEnglishSubList().get(0).getAnswer_num();
			true_answer = kdto.getEnglishSubList().get(0).getAnswer();
			html = kdto.getEnglishSubList().get(0).getHtml();
			course_id = kdto.getEnglishSubList().get(0).getCourse_id();
		}
		View myView = getView();
		englishAnswer = new EnglishAnswer();
		setDefaultAnswer();
		wbContent = (WebView) myView.findViewById(R.id.wbContent);
		wbContent.setWebViewClient(new TestWebViewClient(mContext));
		wbContent.loadUrl(html);
		btnConfirmAnswer = (Button) myView
				.findViewById(R.id.btnConfirmAnswer);
		checkBoxList = new ArrayList<CheckBox>();
		CheckBox btnA = (CheckBox) myView.findViewById(R.id.btnA);// /checkbox处理
		btnA.setOnClickListener(this);
		checkBoxList.add(btnA);
		CheckBox btnB = (CheckBox) myView.findViewById(R.id.btnB);// /checkbox处理
		btnB.setOnClickListener(this);
		checkBoxList.add(btnB);
		CheckBox btnC = (CheckBox) myView.findViewById(R.id.btnC);// /checkbox处理
		btnC.setOnClickListener(this);
		checkBoxList.add(btnC);
		CheckBox btnD = (CheckBox) myView.findViewById(R.id.btnD);// /checkbox处理
		btnD.setOnClickListener(this);
		btnMeng = (Button) myView.findViewById(R.id.btnMeng);
		btnMeng.setOnClickListener(this);
		setSubmitButton();
		if (answer_num.equals("2")) {
			btnC.setVisibility(View.GONE);
			btnD.setVisibility(View.GONE);
			Const.CURRENT_ALL_XUANXIANG = Const.TWOXUANXIANG;
		} else if (answer_num.equals("3")) {
			btnD.setVisibility(View.GONE);
			Const.CURRENT_ALL_XUANXIANG = Const.THREEXUANXIANG;
		} else {
			btnD.setVisibility(View.VISIBLE);
			Const.CURRENT_ALL_XUANXIANG = Const.FOURXUANXIANG;
			checkBoxList.add(btnD);
		}
		addView(myView);
	}

	/**
	 * Sub-question path: only this constructor sets englishsub, id, question_type and
	 * ReadeisYuWen, and it uses wbSubQuestion in place of wbContent. btnConfirmAnswer is never
	 * looked up here, so it stays null.
	 */
	public SingleParent(Context context, EnglishSub subdto) {
		super(context);
		mContext = context;
		this.englishsub = subdto;
		answer_num = englishsub.getAnswer_num();
		question_type = subdto.getQuestion_type();
		Log.i("answer_num", "" + answer_num);
		// Blank-type items use the first listed true answer; if that list is null, true_answer
		// stays null and every choice scores wrong.
		if (question_type.equals(Const.QUESTION_TYPE_STRING_BLANK)) {
			// 填空题处理
			if (subdto.getBlankTrueAnswerList() != null)
				true_answer = subdto.getBlankTrueAnswerList().get(0);
		} else {
			true_answer = englishsub.getAnswer();
		}
		html = subdto.getHtml();
		id = subdto.getId();
		Log.i("true_answer", "" + true_answer);

		course_id = englishsub.getCourse_id();

		View myView = getView();
		wbSubQuestion = (WebView) myView.findViewById(R.id.wbSubQuestion);
		wbSubQuestion.setWebViewClient(new TestWebViewClient(mContext));
		wbSubQuestion.getSettings().setJavaScriptCanOpenWindowsAutomatically(
				true);
		wbSubQuestion.getSettings().setUseWideViewPort(true);
		checkBoxList = new ArrayList<CheckBox>();
		englishAnswer = new EnglishAnswer();
		setDefaultAnswer();

		CheckBox btnA = (CheckBox) myView.findViewById(R.id.btnA);// /checkbox处理
		btnA.setOnClickListener(this);
		checkBoxList.add(btnA);
		CheckBox btnB = (CheckBox) myView.findViewById(R.id.btnB);// /checkbox处理
		btnB.setOnClickListener(this);
		checkBoxList.add(btnB);
		CheckBox btnC = (CheckBox) myView.findViewById(R.id.btnC);// /checkbox处理
		btnC.setOnClickListener(this);
		checkBoxList.add(btnC);
		CheckBox btnD = (CheckBox) myView.findViewById(R.id.btnD);// /checkbox处理
		btnD.setOnClickListener(this);
		btnMeng = (Button) myView.findViewById(R.id.btnMeng);
		btnMeng.setOnClickListener(this);

		// "1" turns A and B into a true/false pair by relabelling and retagging them as T and F,
		// so a tap reports T or F.
		if (answer_num.equals("1")) {
			btnA.setText("T");
			btnA.setTag("T");
			btnB.setText("F");
			btnB.setTag("F");
			btnC.setVisibility(View.GONE);
			btnD.setVisibility(View.GONE);
			Const.CURRENT_ALL_XUANXIANG = Const.TFXUANXIANG;
		} else if (answer_num.equals("2")) {
			btnC.setVisibility(View.GONE);
			btnD.setVisibility(View.GONE);
			Const.CURRENT_ALL_XUANXIANG = Const.TWOXUANXIANG;
		} else if (answer_num.equals("3")) {
			btnD.setVisibility(View.GONE);
			Const.CURRENT_ALL_XUANXIANG = Const.THREEXUANXIANG;
		} else {
			btnD.setVisibility(View.VISIBLE);
			Const.CURRENT_ALL_XUANXIANG = Const.FOURXUANXIANG;
			checkBoxList.add(btnD);
		}
		wbSubQuestion.loadUrl(html);
		addView(myView);

		// Set last; the field initializer at its declaration runs before this constructor body, so
		// the true value is kept.
		ReadeisYuWen = true;
	}

	/**
	 * True only for views built from an EnglishSub; setResult uses it to decide where the score
	 * goes.
	 */
	protected boolean ReadeisYuWen = false;

	/**
	 * Option tags are answer strings. For btnMeng, onMeng has already colored the pick, and
	 * changeXuanxiangBackground then colors it again as a wrong choice. setSubmitButton comes last
	 * so that it sees the updated englishAnswer.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnMeng) {
			onMeng();
			btnMeng.setClickable(false);
		} else
			choose_answer = v.getTag().toString();
		Log.i("choose_answer", "" + choose_answer);
		changeXuanxiangBackground();
		setALLCheckBoxUnchecked();
		setResult();
		setSubmitButton();
	}

	public abstract void changeXuanxiangBackground();

	public abstract void changeMengXuanxiangBackground();

	/**
	 * Picks the first of this view's options not equal to the correct answer. For a T/F question
	 * with answer T it picks F.
	 */
	public void onMeng() {
		for (int i = 0; i < checkBoxList.size(); i++) {
			if (!checkBoxList.get(i).getTag().equals(true_answer)) {
				choose_answer = checkBoxList.get(i).getTag().toString();
				changeMengXuanxiangBackground();
				break;
			}
		}
	}

	/**
	 * Marks each listed option and btnMeng not clickable, so the view takes only one answer;
	 * nothing is unchecked.
	 */
	public void setALLCheckBoxUnchecked() {
		// /checkbox处理
		for (int i = 0; i < checkBoxList.size(); i++) {
			checkBoxList.get(i).setClickable(false);
		}
		btnMeng.setClickable(false);
	}

	/**
	 * myExerciseId and myKids are subclass hooks that run inside the constructor, so they can only
	 * use fields set before this call.
	 */
	private void setDefaultAnswer() {
		englishAnswer.setResult(Const.RESULT_WRONG);
		englishAnswer.setComplete(false);
		myExerciseId();
		englishAnswer.setAnswer("");
		myKids();
	}

	protected abstract void myExerciseId();

	protected abstract void myKids();

	/**
	 * btnConfirmAnswer is null when the view is built from an EnglishSub or when the layout lacks
	 * that id, hence the check.
	 */
	public void setbtnConfirmAnswerBackground(int resID) {
		if (btnConfirmAnswer != null)
			btnConfirmAnswer.setBackgroundResource(resID);
	}

	/**
	 * Course "07" items built from an EnglishSub are scored on englishsub: RESULT_RIGHT with
	 * score2 copied from score, or LASTTYPE_WRONG with score2 "0"; englishAnswer is left untouched
	 * and stays incomplete. All other items go to englishAnswer, which is marked complete.
	 * Example: true answer "T" and choice "F" on such an item give LASTTYPE_WRONG and score2 "0".
	 */
	private void setResult() {
		if ("07".equals(course_id) && ReadeisYuWen) {
			englishsub.setResult(choose_answer.equals(true_answer) ? Const.RESULT_RIGHT
					: Const.LASTTYPE_WRONG);
			englishsub.setUser_answer(choose_answer);
			if (englishsub.getResult().equals(Const.RESULT_RIGHT)) {
				englishsub.setScore2(englishsub.getScore());
			} else {
				englishsub.setScore2("0");
			}
		} else {
			englishAnswer
					.setResult(choose_answer.equals(true_answer) ? Const.RESULT_RIGHT
							: Const.RESULT_WRONG);
			englishAnswer.setAnswer(choose_answer);
			englishAnswer.setComplete(true);
		}
	}

	public EnglishAnswer getEnglishAnswer() {
		return englishAnswer;
	}

	/**
	 * Later taps write into the object given here.
	 */
	public void setEnglishAnswer(EnglishAnswer englishAnswer) {
		this.englishAnswer = englishAnswer;
	}
}
