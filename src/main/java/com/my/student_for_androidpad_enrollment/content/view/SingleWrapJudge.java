/*
 * Judged single-choice view for one EnglishSub sub-question, with no submit button and no
 * knowledge ids. It colors the chosen and correct options and records the sub-question id as the
 * exercise id.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;

public class SingleWrapJudge extends SingleParent {
	public SingleWrapJudge(Context context, EnglishSub subdto) {
		super(context, subdto);

	}


	protected void myKids() {
	}

	/**
	 * englishsub is already set when SingleParent's constructor calls this hook.
	 */
	protected void myExerciseId() {
		englishAnswer.setExerciseId(englishsub.getId());
	}

	@Override
	public View getView() {
		return LayoutInflater.from(mContext).inflate(
				R.layout.singlewrapjudge, null);
	}

	@Override
	public void changeXuanxiangBackground() {
		// findViewWithTag returns null when no child carries the tag, for example when true_answer
		// is null. The catch swallows the resulting exception, and any coloring after that point
		// is skipped.
		try {
			if (choose_answer.equals(true_answer)) {
				this.findViewWithTag(choose_answer).setBackgroundResource(
						R.drawable.xuanxiang_select_right);
			} else {
				this.findViewWithTag(choose_answer).setBackgroundResource(
						R.drawable.xuanxiang_select_wrong);
				this.findViewWithTag(true_answer).setBackgroundResource(
						R.drawable.xuanxiang_normal_right);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void changeMengXuanxiangBackground() {
		try {
			this.findViewWithTag(choose_answer).setBackgroundResource(
					R.drawable.xuanxiang_select_wrong);
			this.findViewWithTag(true_answer).setBackgroundResource(
					R.drawable.xuanxiang_normal_right);
		} catch (Exception e) {

		}
	}


	/**
	 * No-op: this layout has no submit button to tag.
	 */
	public void setSubmitButton() {
	}
}
