/*
 * Serves as the base for multiple-choice views built from a KnowledgeDto, from the first
 * LianGongFangInfo of a KnowledgeDtos, or from an EnglishSub. Each constructor copies the option
 * count, correct answer and page URL into fields and then calls initview. initview creates a
 * default wrong, empty answer, finds the four checkboxes by tag, hides unused options and sets the
 * static Const.CURRENT_ALL_XUANXIANG. Checkbox clicks rebuild choose_answer. The "meng" button
 * picks a wrong option and locks the options, and onMultSubmitClick grades the answer and locks
 * them as well.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishAnswer;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDtos;
import com.my.student_for_androidpad_enrollment.content.dto.LianGongFangInfo;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.TestWebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 多项选择题的父容器。选项A–D可多选，提交时选中的字母按A–D的顺序连成答案（如"AC"），
 * 与正确答案比较。构造方法中调用 getView、myExerciseId、myKids 和 setSubmitButton，
 * 子类的这些方法只能用本类已设置的字段。
 */
public abstract class MultParent extends LinearLayout implements View.OnClickListener {
	protected Context mContext;
	protected KnowledgeDto kdto;
	protected KnowledgeDtos kdtos;
	protected EnglishSub englishsub;
	protected String answer_num, true_answer;
	protected String html;
	/**
	 * 刚点击的选项
	 */
	protected String current_xuan = "";
	/**
	 * 选中的答案
	 */
	protected String choose_answer = "";
	protected List<CheckBox> checkBoxList;
	protected Button btnMeng;
	protected WebView wbContent;
	protected EnglishAnswer englishAnswer;

	public MultParent(Context context, KnowledgeDto kdto) {
		super(context);
		mContext = context;
		this.kdto = kdto;
		answer_num = kdto.getAnswer_num();
		true_answer = kdto.getAnswer();
		html = kdto.getTopic_html();
		initview();
	}

	public MultParent(Context context, KnowledgeDtos kdto) {
		super(context);
		mContext = context;
		this.kdtos = kdto;
		// With a null or empty list, answer_num, true_answer and html stay null. A null answer_num
		// then shows all four options, and a null true_answer makes every submission grade wrong,
		// because equals(null) is false.
		if (kdto.getLianGongFangInfos() != null && kdto.getLianGongFangInfos().size() > 0) {
			LianGongFangInfo info = kdto.getLianGongFangInfos().get(0);
			answer_num = info.getAnswer_num();
			true_answer = info.getAnswer();
			html = info.getTopic_html();
		}
		initview();
	}

	public MultParent(Context context, EnglishSub englishsub) {
		super(context);
		mContext = context;
		this.englishsub = englishsub;
		answer_num = englishsub.getAnswer_num();
		true_answer = englishsub.getAnswer();
		html = englishsub.getHtml();
		initview();
	}

	private void initview() {
		// getView runs before englishAnswer exists. myExerciseId and myKids run inside
		// setDefaultAnswer, before wbContent and checkBoxList are assigned, and before any
		// subclass field initialisers have run.
		View myView = getView();
		englishAnswer = new EnglishAnswer();
		setDefaultAnswer();
		wbContent = (WebView) myView.findViewById(R.id.wbContent);
		wbContent.setWebViewClient(new TestWebViewClient(mContext));
		wbContent.loadUrl(html);
		checkBoxList = new ArrayList<CheckBox>();
		// 选项按 A–D 的标签查找
		for (int i = 0; i < Const.FOURXUANXIANG.length; i++) {
			// Position i in checkBoxList always holds letter FOURXUANXIANG[i]. The hiding below
			// relies on this: index 2 is C and index 3 is D.
			CheckBox checkBox = (CheckBox) myView.findViewWithTag(Const.FOURXUANXIANG[i]);
			checkBox.setOnClickListener(this);
			checkBoxList.add(checkBox);
		}
		btnMeng = (Button) myView.findViewById(R.id.btnMeng);
		btnMeng.setOnClickListener(this);
		setSubmitButton();
		// "2" hides C and D, and "3" hides D, as in SingleParent.
		if ("2".equals(answer_num)) {
			checkBoxList.get(2).setVisibility(View.GONE);
			checkBoxList.get(3).setVisibility(View.GONE);
			// The field is static, so the most recently constructed instance decides which letters
			// every instance's onMeng iterates.
			Const.CURRENT_ALL_XUANXIANG = Const.TWOXUANXIANG;
		} else if ("3".equals(answer_num)) {
			checkBoxList.get(3).setVisibility(View.GONE);
			Const.CURRENT_ALL_XUANXIANG = Const.THREEXUANXIANG;
		} else {
			Const.CURRENT_ALL_XUANXIANG = Const.FOURXUANXIANG;
		}
		addView(myView);
	}

	protected abstract void myKids();

	protected abstract void myExerciseId();

	public abstract View getView();

	public abstract void changeMengXuanxiangBackground();

	public abstract void changXuanXiangBackground();

	public abstract void setSubmitButton();

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnMeng) {
			onMeng();
			setALLCheckBoxUnclickable();
		} else {
			// The CheckBox has already toggled itself when this runs.
			current_xuan = v.getTag().toString();
			// Because the toggle has already happened, isChecked gives the new state.
			if (((CheckBox) v).isChecked()) {
				changXuanXiangBackground();
			} else {
				v.setBackgroundResource(R.drawable.xuanxiang_normal);
			}
			// The answer is rebuilt from every box on each click, so unchecking removes a letter.
			// For example, checking A and C and then unchecking A leaves "C".
			choose_answer = "";
			for (int i = 0; i < checkBoxList.size(); i++) {
				if (checkBoxList.get(i).isChecked()) {
					choose_answer += checkBoxList.get(i).getTag().toString();
				}
			}
		}
		// This runs after every click, including a meng click, so the subclass can reflect the new
		// choose_answer.
		setSubmitButton();
	}

	/**
	 * 蒙：清除已选的选项，选第一个与正确答案不同的选项
	 */
	public void onMeng() {
		// setChecked does not fire the OnClickListener, so choose_answer is not recomputed here.
		// The loop below sets it directly.
		for (int i = 0; i < checkBoxList.size(); i++) {
			checkBoxList.get(i).setChecked(false);
			checkBoxList.get(i).setBackgroundResource(R.drawable.xuanxiang_normal);
		}
		for (int i = 0; i < Const.CURRENT_ALL_XUANXIANG.length; i++) {
			// With true_answer "B", this picks "A". With a multi-letter answer such as "AC", "A"
			// differs from the whole string and is picked. No checkbox becomes checked; only
			// changeMengXuanxiangBackground shows the pick.
			if (!Const.CURRENT_ALL_XUANXIANG[i].equals(true_answer)) {
				choose_answer = Const.CURRENT_ALL_XUANXIANG[i];
				changeMengXuanxiangBackground();
				break;
			}
		}
	}

	public void setALLCheckBoxUnclickable() {
		for (int i = 0; i < checkBoxList.size(); i++) {
			checkBoxList.get(i).setClickable(false);
		}
		btnMeng.setClickable(false);
	}

	/**
	 * 提交：按选中的答案判对错。没有选时答案为空、判错，题目仍有一条作答记录。
	 */
	public EnglishAnswer onMultSubmitClick() {
		setALLCheckBoxUnclickable();
		// Grading uses exact string equality: "AC" matches only "AC", and an empty choice grades
		// wrong unless true_answer is also empty.
		englishAnswer.setResult(choose_answer.equals(true_answer) ? Const.RESULT_RIGHT : Const.RESULT_WRONG);
		englishAnswer.setAnswer(choose_answer);
		// The answer counts as complete only when at least one letter was chosen, either by
		// clicking or by meng.
		englishAnswer.setComplete(!choose_answer.equals(""));
		return englishAnswer;
	}

	private void setDefaultAnswer() {
		// These defaults mean a question that is never submitted still carries a wrong, incomplete
		// answer with an empty string.
		englishAnswer.setResult(Const.RESULT_WRONG);
		englishAnswer.setComplete(false);
		myExerciseId();
		englishAnswer.setAnswer("");
		myKids();
	}
}
