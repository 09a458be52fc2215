/*
 * Defines a one-page fill-in-the-blank question with a submit button. BlankParent1 supplies the
 * behaviour, and this subclass only provides the layout and fills the exercise id, knowledge id
 * and correct blank answers from the question DTO.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;

/**
 * 带提交按钮的填空题（一道题一页）
 */
public class BlankFillSubmit extends BlankParent1 {

	public BlankFillSubmit(Context context, KnowledgeDto kdto) {
		super(context, kdto);
	}

	@Override
	protected void myExerciseId() {
		// Runs inside the parent constructor, after kdto has been assigned there.
		englishAnswer.setExerciseId(kdto.getExerciseId());
		englishAnswer.setKids(kdto.getKnowledge_id());
		// 填空的正确答案在题目自身（answer1_content...），不在小题中
		BlankTrueAnswerList = kdto.getBlankTrueAnswerList();
	}

	@Override
	protected View getView() {
		// The layout is inflated without a parent, so the layout_ attributes on its root are not
		// applied.
		return LayoutInflater.from(mContext).inflate(R.layout.blankfillsubmit, null);
	}
}
