/*
 * Builds a Chinese reading-question page. It inflates a layout that holds a zoomable WebView,
 * which loads the passage URL, and a container that gets one row per sub-question in list order. A
 * type "1" sub-question becomes a SingleWrapJudge view. Any other type becomes an input button
 * tagged with its zero-based list index, and that same index is seeded in the shared static
 * Const.tempAnswerMap with an empty string. setBackGround later finds a button by that Integer
 * tag, so button tags and map keys must stay in step.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.TestWebViewClient;

import java.util.HashMap;

/**
 * 语文阅读题：上方是文章的网页，下方按顺序是每道小题。单选小题（题型"1"）在页面中作答，
 * 得分记入小题本身（SingleParent 对语文小题的处理）；其余小题是一个"输入答案"按钮，
 * 标签为小题的序号，点击由Activity的 onInputAnswerClick 处理，答案记入 Const.tempAnswerMap。
 * 最后是提交按钮（onSubmitClick）。
 */
public class All_Blank_YuWen extends LinearLayout {
	protected Context mContext;
	protected KnowledgeDto kdto;
	protected WebView wbContent;
	protected LinearLayout llSubQuestion;

	public All_Blank_YuWen(Context context, KnowledgeDto kdto) {
		super(context);
		this.mContext = context;
		this.kdto = kdto;
		// 占满所在的页面
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// 本题各小题的答案，按小题序号
		Const.tempAnswerMap = new HashMap<Integer, String>();
		View myView = LayoutInflater.from(mContext).inflate(R.layout.all_blank, null);
		wbContent = (WebView) myView.findViewById(R.id.wbContent);
		wbContent.setWebViewClient(new TestWebViewClient(mContext));
		wbContent.getSettings().setBuiltInZoomControls(true);
		wbContent.getSettings().setSupportZoom(true);
		wbContent.loadUrl(kdto.getTopic_html());
		llSubQuestion = (LinearLayout) myView.findViewById(R.id.llSubQuestion);
		if (kdto.getEnglishSubList() != null) {
			for (int i = 0; i < kdto.getEnglishSubList().size(); i++) {
				EnglishSub sub = kdto.getEnglishSubList().get(i);
				if ("1".equals(sub.getQuestion_type())) {
					llSubQuestion.addView(new SingleWrapJudge(mContext, sub));
				} else {
					Button btnInput = (Button) LayoutInflater.from(mContext).inflate(R.layout.all_blank_yuwen_input,
							llSubQuestion, false);
					// The label uses i + 1 while the tag and map key stay zero-based. The index
					// also counts single-choice sub-questions, so with types ["1", "2"] the only
					// button is tagged 1 and labelled 2.
					btnInput.setText(mContext.getString(R.string.views_input_answer_n, i + 1));
					// The tag must be an Integer, not an int-derived String, because setBackGround
					// looks it up with Integer.valueOf(index).
					btnInput.setTag(Integer.valueOf(i));
					// 还没有输入的答案为空串（不是null），输入页返回时原样带回
					Const.tempAnswerMap.put(i, "");
					llSubQuestion.addView(btnInput);
				}
			}
		}
		addView(myView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * 第 index 道小题已输入答案
	 */
	public void setBackGround(int index) {
		// findViewWithTag compares tags with equals, so a fresh Integer matches the stored one.
		// The index must belong to a sub-question that got a button, which means not type "1".
		View btnInput = findViewWithTag(Integer.valueOf(index));
		btnInput.setBackgroundResource(R.drawable.views_answered);
	}
}
