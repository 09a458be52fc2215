/*
 * Fill-in-the-blank view for an EnglishSub that uses the blankwrap layout and the sub's id as the
 * exercise id.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;

/**
 * 填空题的容器
 */
public class BlankWrap extends BlankParent1 {

	public BlankWrap(Context context, EnglishSub englishSub) {
		super(context, englishSub);
	}

	@Override
	protected void myExerciseId() {
		englishAnswer.setExerciseId(englishsub.getId());
	}

	@Override
	protected View getView() {
		return LayoutInflater.from(mContext).inflate(R.layout.blankwrap, null);
	}
}
