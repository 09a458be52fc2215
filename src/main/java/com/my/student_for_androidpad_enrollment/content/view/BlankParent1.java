/*
 * Builds a fill-in-the-blank question view. Each constructor copies the question fields from its
 * data object, then calls initview, which inflates the subclass layout from getView, loads html
 * into the WebView and adds one single-line EditText per expected answer. getEnglishAnswer later
 * reads those boxes, joins the non-empty ones with commas and grades them position by position
 * against BlankTrueAnswerList. Subclasses supply the layout and set the exercise id on the shared
 * EnglishAnswer through myExerciseId, which runs during construction.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Context;
import android.nfc.Tag;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * 填空题的父容器
 */
public abstract class BlankParent1 extends LinearLayout {
	/**
	 * Number of edit boxes that initview creates; getEnglishAnswer also loops over this many
	 * boxes.
	 */
	protected int answer_num;
	protected Context mContext;
	protected KnowledgeDto kdto;
	protected KnowledgeDtos kdtos;
	protected EnglishSub englishsub;
	protected String true_answer;
	protected String id;
	/**
	 * 编辑框的List
	 */
	protected List<EditText> editTextList;
	/**
	 * 编辑框的父容器
	 */
	protected LinearLayout llEdit;
	protected Button btnMeng;
	protected Button btnNext;
	/**
	 * 填空题的WebView
	 */
	protected WebView wbSubQuestion;
	/**
	 * 填空题的网页
	 */
	protected String html;
	/**
	 * 提交答案的Button
	 */
	protected Button btnConfirmBlank;
	/**
	 * 填空题的答案List
	 */
	protected List<String> BlankTrueAnswerList;
	/**
	 * 提交的答案List
	 */
	protected List<String> edit_answerlist;
	protected EnglishAnswer englishAnswer;
	protected Tag subanswer;
	/**
	 * 学生答案
	 */
	protected String edit_answer = "";

	/**
	 * BlankParent1的构造方法
	 */
	public BlankParent1(Context context, EnglishSub englishsub) {
		super(context);
		edit_answerlist = new ArrayList<String>();
		this.mContext = context;
		this.englishsub = englishsub;
		answer_num = Integer.parseInt(englishsub.getAnswer_num());
		true_answer = englishsub.getAnswer();
		html = englishsub.getHtml();
		id = englishsub.getId();
		BlankTrueAnswerList = englishsub.getBlankTrueAnswerList();
		// initview must come after the assignments because it reads html and answer_num and calls
		// myExerciseId, which in BlankWrap reads englishsub.
		initview();
	}

	/**
	 * BlankParent1的构造方法
	 */
	public BlankParent1(Context context, KnowledgeDto kdto) {
		super(context);
		edit_answerlist = new ArrayList<String>();
		this.mContext = context;
		this.kdto = kdto;
		// An empty count, or the literal "null", gives no edit boxes; any other value is parsed,
		// so "3" yields three boxes.
		if (kdto.getAnswer_num().equals("") || kdto.getAnswer_num().equals("null")) {
			answer_num = 0;
		} else {
			answer_num = Integer.parseInt(kdto.getAnswer_num());
		}
		if (kdto.getAnswer() == null || kdto.getAnswer().equals("")) {
			true_answer = "";
		} else {
			true_answer = kdto.getAnswer();
		}
		if (kdto.getTopic_html() == null || kdto.getTopic_html().equals("")) {
			html = "";
		} else {
			html = kdto.getTopic_html();
		}
		if (kdto.getEnglishSubList() != null) {
			// Only the first EnglishSub's answer list is used for grading.
			BlankTrueAnswerList = kdto.getEnglishSubList().get(0).getBlankTrueAnswerList();
		}
		initview();
	}

	/**
	 * BlankParent1的构造方法
	 */
	public BlankParent1(Context context, KnowledgeDtos kdto) {
		super(context);
		edit_answerlist = new ArrayList<String>();
		this.mContext = context;
		this.kdtos = kdto;

		// This constructor sets no count or html, so answer_num stays 0 and initview adds no edit
		// boxes.
		if (kdto.getEnglishSubList() != null) {
			BlankTrueAnswerList = kdto.getEnglishSubList().get(0).getBlankTrueAnswerList();
		}
		initview();
	}

	/**
	 * Runs inside the superclass constructor, so subclass overrides of getView and myExerciseId
	 * execute before the subclass's own field initializers.
	 */
	public void initview() {
		// 初始化布局
		View myView = getView();
		// 填空题WebView
		wbSubQuestion = (WebView) myView.findViewById(R.id.wbSubQuestion);
		wbSubQuestion.setWebViewClient(new TestWebViewClient(mContext));
		wbSubQuestion.loadUrl(html);
		// 提交Button
		btnConfirmBlank = (Button) myView.findViewById(R.id.btnConfirmBlank);
		llEdit = (LinearLayout) myView.findViewById(R.id.llEdit);
		editTextList = new ArrayList<EditText>();
		englishAnswer = new EnglishAnswer();
		// 动态添加编辑框
		for (int i = 0; i < answer_num; i++) {
			EditText editText = new EditText(mContext);
			editText.setSingleLine(true);
			editText.setPadding(10, 3, 3, 3);
			editText.setSingleLine();
			editText.setBackgroundResource(R.drawable.blankbackground);
			editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(10, 3, 3, 3);
			editTextList.add(editText);
			String edit = "";
			// Gives edit_answerlist one empty slot per box, so getEnglishAnswer can overwrite it
			// by index with set.
			edit_answerlist.add(edit);
			llEdit.addView(editText, layoutParams);
		}
		// setAnswer needs englishAnswer, which is created just above.
		setAnswer();
		// 添加布局
		addView(myView);
	}

	/**
	 * Resets the answer to wrong, empty and incomplete, and lets the subclass stamp the exercise
	 * id in between.
	 */
	private void setAnswer() {
		englishAnswer.setResult(Const.RESULT_WRONG);
		myExerciseId();
		englishAnswer.setAnswer("");
		englishAnswer.setComplete(false);
	}

	protected abstract void myExerciseId();

	/**
	 * 重写getView()方法，得到获得的布局
	 */
	protected abstract View getView();

	/**
	 * 设置提交答案的Button的背景
	 */
	public void setbtnConfirmBlankBackground(final int resID) {
		if (btnConfirmBlank != null) {
			btnConfirmBlank.setBackgroundResource(resID);
		}
	}

	/**
	 * 得到EnglishAnswer
	 */
	public EnglishAnswer getEnglishAnswer() {
		// Cleared on each call so that repeated reads don't accumulate text.
		edit_answer = "";
		for (int i = 0; i < answer_num; i++) {
			// Blank boxes are skipped, so positions are not kept: boxes "a", "", "c" give "a,c".
			if (!editTextList.get(i).getText().toString().trim().equals("")) {
				edit_answer += editTextList.get(i).getText().toString().trim() + ",";
			}
		}
		Boolean isRight = true;
		// Compares each trimmed box with the expected answer at the same index and stops at the
		// first mismatch; with a null or empty expected list no comparison runs and isRight stays
		// true.
		if (BlankTrueAnswerList != null && BlankTrueAnswerList.size() > 0) {
			for (int k = 0; k < BlankTrueAnswerList.size(); k++) {
				edit_answerlist.set(k, editTextList.get(k).getText().toString().trim());
				if (!edit_answerlist.get(k).equals(BlankTrueAnswerList.get(k))) {
					isRight = false;
					break;
				}
			}
		}
		if (!isRight) {
			englishAnswer.setResult(Const.RESULT_WRONG);
		} else {
			englishAnswer.setResult(Const.RESULT_RIGHT);
		}
		if (edit_answer.equals("")) {
			englishAnswer.setAnswer("");
		} else {
			// Drops the trailing comma, so "a,c," becomes "a,c"; complete is set only on this
			// branch, and when every box is blank it keeps its earlier value.
			edit_answer = edit_answer.substring(0, edit_answer.length() - 1);
			englishAnswer.setAnswer(edit_answer);
			englishAnswer.setComplete(true);
		}
		return englishAnswer;
	}

	/**
	 * 设置EnglishAnswer
	 */
	public void setEnglishAnswer(EnglishAnswer englishAnswer) {
		// Replaces the object that getEnglishAnswer fills and returns.
		this.englishAnswer = englishAnswer;
	}

}
