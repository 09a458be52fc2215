/*
 * Multiple-choice variant of MultParent that inflates multfillsubmit and keeps a reference to its
 * submit button. It fills its own EnglishAnswer with defaults from the KnowledgeDto or
 * KnowledgeDtos it was built from. getEnglishAnswer hands that object out and disables the submit
 * button, so reading the answer also locks submission.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishAnswer;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDtos;
import com.my.student_for_androidpad_enrollment.content.util.Const;

/**
 * 多项选择填空题
 */
public class MultFillSubmit2 extends MultParent implements View.OnClickListener {
	/**
	 * 提交Button
	 */
	protected Button btnConfirmAnswer;
	protected EnglishAnswer englishAnswer;

	public MultFillSubmit2(Context context, KnowledgeDto kdto) {
		super(context, kdto);
		// Created after the MultParent constructor returns; the EnglishSub constructor leaves it
		// unset.
		englishAnswer = new EnglishAnswer();
		// Sets the answer to wrong and empty, with the exercise id and knowledge id taken from
		// kdto.
		setDefaultAnswer();
	}

	public MultFillSubmit2(Context context, KnowledgeDtos kdto) {
		super(context, kdto);
		englishAnswer = new EnglishAnswer();
		setDefaultAnswers();
	}

	/**
	 * No EnglishAnswer is created here.
	 */
	public MultFillSubmit2(Context context, EnglishSub englishSub) {
		super(context, englishSub);
	}

	@Override
	protected void myKids() {
	}

	@Override
	protected void myExerciseId() {
	}

	@Override
	public View getView() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.multfillsubmit, null);
		// Kept so that getEnglishAnswer can disable it; the button exists only after getView has
		// run.
		btnConfirmAnswer = (Button) view.findViewById(R.id.btnConfirmAnswer);
		return view;
	}

	@Override
	public void changeMengXuanxiangBackground() {
		// The view tagged choose_answer must be a CheckBox.
		findViewWithTag(choose_answer).setBackgroundResource(R.drawable.xuanxiang_selected);
		((CheckBox) findViewWithTag(choose_answer)).setChecked(true);
	}

	@Override
	public void changXuanXiangBackground() {
		findViewWithTag(current_xuan).setBackgroundResource(R.drawable.xuanxiang_selected);
		((CheckBox) findViewWithTag(current_xuan)).setChecked(true);
	}

	@Override
	public void setSubmitButton() {
	}

	private void setDefaultAnswer() {
		englishAnswer.setResult(Const.RESULT_WRONG);
		englishAnswer.setExerciseId(kdto.getExerciseId());
		englishAnswer.setAnswer("");
		englishAnswer.setKids(kdto.getKnowledge_id());

	}

	/**
	 * No exercise id is set; kids come from the first LianGongFangInfo and stay unset when the
	 * list is null or empty.
	 */
	private void setDefaultAnswers() {
		englishAnswer.setResult(Const.RESULT_WRONG);
		englishAnswer.setAnswer("");
		if (kdtos.getLianGongFangInfos() != null && kdtos.getLianGongFangInfos().size() > 0) {
			englishAnswer.setKids(kdtos.getLianGongFangInfos().get(0).getKnowledge_id());
		}
	}

	private void setResult() {
		if (englishsub != null && "07".equals(englishsub.getCourse_id())) {
			englishsub.setResult(choose_answer.equals(true_answer) ? Const.RESULT_RIGHT : Const.LASTTYPE_WRONG);
			englishsub.setUser_answer(choose_answer);
			if (englishsub.getResult().equals(Const.RESULT_RIGHT)) {
				englishsub.setScore2(englishsub.getScore());
			} else {
				englishsub.setScore2("0");
			}
		} else {
			englishAnswer.setResult(choose_answer.equals(true_answer) ? Const.RESULT_RIGHT : Const.RESULT_WRONG);
			englishAnswer.setAnswer(choose_answer);
		}
	}

	public EnglishAnswer getEnglishAnswer() {
		// Disabled on every read, so the submit button stays off after the first read.
		btnConfirmAnswer.setEnabled(false);
		return englishAnswer;
	}

	public void setEnglishAnswer(EnglishAnswer englishAnswer) {
		// Swaps the object that later getEnglishAnswer calls return.
		this.englishAnswer = englishAnswer;
	}

}
