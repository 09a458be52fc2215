/*
 * Multiple-choice variant of MultParent that inflates the multfillsubmit layout. It marks a chosen
 * option by finding the view tagged with the answer, giving it the selected background and
 * checking it. Its kid, exercise-id and submit-button hooks do nothing.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDtos;

/**
 * 多项选择填空题
 */
public class MultFillSubmit extends MultParent implements View.OnClickListener {

	public MultFillSubmit(Context context, KnowledgeDto kdto) {
		super(context, kdto);
	}

	public MultFillSubmit(Context context, KnowledgeDtos kdto) {
		super(context, kdto);
	}

	@Override
	protected void myKids() {
	}

	@Override
	protected void myExerciseId() {
	}

	@Override
	public View getView() {
		return LayoutInflater.from(mContext).inflate(R.layout.multfillsubmit, null);
	}

	@Override
	public void changeMengXuanxiangBackground() {
		// The view tagged choose_answer must exist and be a CheckBox, or the lookup or the cast
		// fails.
		findViewWithTag(choose_answer).setBackgroundResource(R.drawable.xuanxiang_selected);
		((CheckBox) findViewWithTag(choose_answer)).setChecked(true);
	}

	@Override
	public void changXuanXiangBackground() {
		// Marks the view tagged current_xuan in the same way.
		findViewWithTag(current_xuan).setBackgroundResource(R.drawable.xuanxiang_selected);
		((CheckBox) findViewWithTag(current_xuan)).setChecked(true);
	}

	@Override
	public void setSubmitButton() {
	}
}
