/*
 * Builds a question page with sub-questions. The constructor loads the main question's page into a
 * WebView, then makes one child view per sub-question of kdto, in order, and keeps them in
 * subViewList. getEnglishAnswerList later asks each child for its answer and pairs it with the
 * sub-question at the same index. So subViewList and kdto's sub-question list must keep the same
 * length and order. setbtnConfirmAnswerBackground changes the submit button's look.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishAnswer;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.TestWebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 带小题的大题（完形填空、阅读理解，也是听力题的小题部分）：上方是大题的网页，下方按顺序是
 * 每道小题（填空题用 BlankWrap，其余用选择题 SingleWrapJudge），最后是提交按钮
 * （android:onClick="onSubmitClick"，由所在的Activity处理）。
 */
public class All_Blank extends LinearLayout {
	protected Context mContext;
	protected KnowledgeDto kdto;
	protected WebView wbContent;
	protected LinearLayout llSubQuestion;
	protected Button btnConfirmAnswer;
	/**
	 * 小题的视图，与 kdto 的小题同序
	 */
	protected List<View> subViewList;

	public All_Blank(Context context, KnowledgeDto kdto) {
		super(context);
		this.mContext = context;
		this.kdto = kdto;
		// 占满所在的页面
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Inflated without a parent, so the layout's own root size is dropped; the addView at the
		// end gives it full width and height.
		View myView = LayoutInflater.from(mContext).inflate(R.layout.all_blank, null);
		wbContent = (WebView) myView.findViewById(R.id.wbContent);
		wbContent.setWebViewClient(new TestWebViewClient(mContext));
		wbContent.getSettings().setBuiltInZoomControls(true);
		wbContent.getSettings().setSupportZoom(true);
		wbContent.loadUrl(kdto.getTopic_html());
		llSubQuestion = (LinearLayout) myView.findViewById(R.id.llSubQuestion);
		btnConfirmAnswer = (Button) myView.findViewById(R.id.btnConfirmAnswer);
		subViewList = new ArrayList<View>();
		if (kdto.getEnglishSubList() != null) {
			for (int i = 0; i < kdto.getEnglishSubList().size(); i++) {
				EnglishSub sub = kdto.getEnglishSubList().get(i);
				View subView;
				// A type of "4" gets a fill-in view; any other type, null included, gets a choice
				// view.
				if (Const.QUESTION_TYPE_STRING_BLANK.equals(sub.getQuestion_type())) {
					subView = new BlankWrap(mContext, sub);
				} else {
					subView = new SingleWrapJudge(mContext, sub);
				}
				subViewList.add(subView);
				llSubQuestion.addView(subView);
			}
		}
		addView(myView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * 设置提交按钮的背景
	 */
	public void setbtnConfirmAnswerBackground(int resID) {
		btnConfirmAnswer.setBackgroundResource(resID);
	}

	/**
	 * 每道小题一个作答结果，与小题同序：exerciseId 为小题id，kids 为小题的知识点，
	 * result 为 Const.RESULT_RIGHT 时答对，complete 表示已作答。
	 */
	public List<EnglishAnswer> getEnglishAnswerList() {
		List<EnglishAnswer> englishAnswerList = new ArrayList<EnglishAnswer>();
		for (int i = 0; i < subViewList.size(); i++) {
			View subView = subViewList.get(i);
			EnglishAnswer englishAnswer;
			if (subView instanceof BlankWrap) {
				englishAnswer = ((BlankWrap) subView).getEnglishAnswer();
			} else {
				// Anything that is not a BlankWrap is cast to SingleWrapJudge, which holds because
				// the constructor adds only these two kinds.
				englishAnswer = ((SingleWrapJudge) subView).getEnglishAnswer();
			}
			// The kids come from kdto's sub-question at the same index and replace whatever the
			// child set. When kdto had no sub-question list, subViewList is empty and this line
			// never runs.
			englishAnswer.setKids(kdto.getEnglishSubList().get(i).getKids());
			englishAnswerList.add(englishAnswer);
		}
		return englishAnswerList;
	}
}
