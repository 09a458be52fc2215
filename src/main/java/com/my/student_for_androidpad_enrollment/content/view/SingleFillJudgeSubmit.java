/*
 * Judged single-choice view with a submit button. On each answer it marks the chosen option right
 * or wrong and the correct option as right. It then tags the submit button with the current
 * EnglishAnswer, so a handler on that button can read the result.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDtos;

public class SingleFillJudgeSubmit extends SingleParent {
	/**
	 * Set in getView, which SingleParent's constructor calls; because this field has no
	 * initializer, the value set there survives the subclass's field initialization.
	 */
	private Button btnSubmit;

	public SingleFillJudgeSubmit(Context context, KnowledgeDto kdto) {
		super(context, kdto);

	}

	public SingleFillJudgeSubmit(Context context, KnowledgeDtos kdto) {
		super(context, kdto);

	}

	@Override
	public View getView() {
		View myView = LayoutInflater.from(mContext).inflate(
				R.layout.singlefilljudgesubmit, null);
		btnSubmit = (Button) myView
				.findViewById(R.id.btnConfirmAnswer);
		return myView;
	}

	/**
	 * A right choice marks only itself; a wrong choice is marked wrong, and the view tagged with
	 * true_answer is marked right.
	 */
	@Override
	public void changeXuanxiangBackground() {
		if (choose_answer.equals(true_answer)) {
			this.findViewWithTag(choose_answer).setBackgroundResource(
					R.drawable.xuanxiang_select_right);
		} else {
			this.findViewWithTag(choose_answer).setBackgroundResource(
					R.drawable.xuanxiang_select_wrong);
			this.findViewWithTag(true_answer).setBackgroundResource(
					R.drawable.xuanxiang_normal_right);
		}
	}

	@Override
	public void changeMengXuanxiangBackground() {
		this.findViewWithTag(choose_answer).setBackgroundResource(
				R.drawable.xuanxiang_select_wrong);
		this.findViewWithTag(true_answer).setBackgroundResource(
				R.drawable.xuanxiang_normal_right);

	}

	/**
	 * SingleParent calls this during construction and after each click, so the tag always points
	 * at englishAnswer in its latest state.
	 */
	public void setSubmitButton() {
		btnSubmit.setTag(englishAnswer);
	}
	/**
	 * Reads kdto, which only the KnowledgeDto constructor sets; built from KnowledgeDtos, the id
	 * and kids stay unset.
	 */
	protected void myExerciseId() {
		if (kdto != null)
			englishAnswer.setExerciseId(kdto.getExerciseId());
	}

	protected void myKids() {
		if (kdto != null)
			englishAnswer.setKids(kdto.getKnowledge_id());
	}

}
