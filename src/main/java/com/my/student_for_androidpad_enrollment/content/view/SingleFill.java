/*
 * Shows one multiple-choice question: the item's topic URL loads in a WebView above option boxes A
 * to D. The caller passes each tapped view to onClick or onClickYuWen. That call records the
 * tapped option's tag, or for btnMeng an option that is not the true answer, disables the boxes
 * and scores the choice into englishAnswer by string comparison with true_answer. The constructors
 * also write the shared option array Const.CURRENT_ALL_XUANXIANG, which onMeng reads later, so the
 * last view built decides which options onMeng walks.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishAnswer;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDtos;
import com.my.student_for_androidpad_enrollment.content.dto.LianGongFangInfo;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.TestWebViewClient;

import java.util.ArrayList;
import java.util.List;

public class SingleFill extends LinearLayout {
	/**
	 * Holds only the boxes that are shown: A, B and C always, and D only when answer_num is not
	 * "3"; setALLCheckBoxUnchecked walks this list.
	 */
	protected List<CheckBox> checkBoxList;
	protected CheckBox btnA, btnB, btnC, btnD;
	protected Button btnMeng;
	protected String answer_num, true_answer;
	/**
	 * Starts empty, so until a tap setResult compares "" with true_answer.
	 */
	protected String choose_answer = "";
	protected EnglishAnswer englishAnswer;
	protected KnowledgeDto kdto;
	protected String html;
	protected Context mContext;
	protected KnowledgeDtos kdtos;
	protected WebView wbContent;

	public SingleFill(Context context, KnowledgeDto kdto) {
		super(context);
		mContext = context;
		this.kdto = kdto;
		answer_num = kdto.getAnswer_num();
		true_answer = kdto.getAnswer();
		html = kdto.getTopic_html();
		View myView;
		// The global screen mode picks between two layouts; both must define wbContent, btnA to
		// btnD and btnMeng, which are looked up below.
		if (Const.CURRENT_SCREEN_YANWUCHANG == 0) {
			myView = LayoutInflater.from(mContext).inflate(
					R.layout.singlefill, null);
		} else {
			myView = LayoutInflater.from(mContext).inflate(
					R.layout.singlefill2, null);
		}
		englishAnswer = new EnglishAnswer();
		// Runs after englishAnswer is created and needs kdto, which is assigned above.
		setDefaultAnswer();
		wbContent = (WebView) myView.findViewById(R.id.wbContent);
		wbContent.setWebViewClient(new TestWebViewClient(mContext));
		// 自适应屏幕大小
		WebSettings settings = wbContent.getSettings();
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setUseWideViewPort(true);
		wbContent.getSettings().setBuiltInZoomControls(true);
		wbContent.getSettings().setSupportZoom(true);
		wbContent.loadUrl(html);
		final MyProgressDialog progressDialog = MyProgressDialog
				.createDialog(mContext);
		// Replaces the TestWebViewClient set above; from here on, a page start shows the progress
		// dialog and a page finish dismisses it.
		wbContent.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				progressDialog.show();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progressDialog.dismiss();
			}

		});
		checkBoxList = new ArrayList<CheckBox>();
		btnA = (CheckBox) myView.findViewById(R.id.btnA);
		// checkbox处理
		checkBoxList.add(btnA);
		btnB = (CheckBox) myView.findViewById(R.id.btnB);
		// //checkbox处理
		checkBoxList.add(btnB);
		btnC = (CheckBox) myView.findViewById(R.id.btnC);
		// //checkbox处理
		checkBoxList.add(btnC);
		btnD = (CheckBox) myView.findViewById(R.id.btnD);
		// //checkbox处理
		btnMeng = (Button) myView.findViewById(R.id.btnMeng);
		// Exactly "3" hides D and leaves it out of checkBoxList; any other value, for example "4",
		// shows all four boxes.
		if (answer_num.equals("3")) {
			btnD.setVisibility(View.GONE);
			Const.CURRENT_ALL_XUANXIANG = Const.THREEXUANXIANG;
		} else {
			btnD.setVisibility(View.VISIBLE);
			Const.CURRENT_ALL_XUANXIANG = Const.FOURXUANXIANG;
			// //checkbox处理
			checkBoxList.add(btnD);
		}
		addView(myView);
	}

	/**
	 * Takes answer data and the page only from the first LianGongFangInfo; with a null or empty
	 * list those fields stay null. Always uses the singlefill layout and sets no progress dialog.
	 */
	public SingleFill(Context context, KnowledgeDtos kdto) {
		super(context);
		mContext = context;
		this.kdtos = kdto;
		if (kdto.getLianGongFangInfos() != null && kdto.getLianGongFangInfos().size() > 0) {
			LianGongFangInfo info = kdto.getLianGongFangInfos().get(0);
			answer_num = info.getAnswer_num();
			true_answer = info.getAnswer();
			html = info.getTopic_html();
		}
		View myView = LayoutInflater.from(mContext).inflate(R.layout.singlefill,
				null);
		englishAnswer = new EnglishAnswer();
		// Leaves exercise id and kids unset, because there is no single kdto here.
		setDefaultAnswers();
		wbContent = (WebView) myView.findViewById(R.id.wbContent);
		wbContent.setWebViewClient(new TestWebViewClient(mContext));
		wbContent.loadUrl(html);
		// //checkbox处理
		checkBoxList = new ArrayList<CheckBox>();
		btnA = (CheckBox) myView.findViewById(R.id.btnA);
		// //checkbox处理
		checkBoxList.add(btnA);
		btnB = (CheckBox) myView.findViewById(R.id.btnB);
		// //checkbox处理
		checkBoxList.add(btnB);
		btnC = (CheckBox) myView.findViewById(R.id.btnC);
		// //checkbox处理
		checkBoxList.add(btnC);
		btnD = (CheckBox) myView.findViewById(R.id.btnD);
		// //checkbox处理
		btnMeng = (Button) myView.findViewById(R.id.btnMeng);
		if (answer_num.equals("3")) {
			btnD.setVisibility(View.GONE);
			Const.CURRENT_ALL_XUANXIANG = Const.THREEXUANXIANG;
		} else {
			btnD.setVisibility(View.VISIBLE);
			Const.CURRENT_ALL_XUANXIANG = Const.FOURXUANXIANG;
			// //checkbox处理
			checkBoxList.add(btnD);
		}
		addView(myView);
	}

	/**
	 * Same flow as onClick, then copies the choice into kdto's answer and returns kdto.
	 * true_answer was read from kdto in the constructor, so overwriting kdto's answer does not
	 * change later scoring in this view.
	 */
	public KnowledgeDto onClickYuWen(View v) {
		if (v.getId() == R.id.btnMeng) {
			onMeng();
			btnMeng.setClickable(false);
		} else {
			choose_answer = v.getTag().toString();
		}
		setALLCheckBoxUnchecked();
		setResult();
		kdto.setAnswer(choose_answer);
		return kdto;
	}

	/**
	 * Unchecks all four boxes, including a hidden D, and makes btnMeng clickable and enabled
	 * again.
	 */
	public void onReturn() {
		btnA.setChecked(false);
		btnB.setChecked(false);
		btnC.setChecked(false);
		btnD.setChecked(false);
		btnMeng.setClickable(true);
		btnMeng.setEnabled(true);
	}

	/**
	 * v is either btnMeng or an option box whose tag is its answer string; that tag becomes
	 * choose_answer. Returns the same englishAnswer object each time.
	 */
	public EnglishAnswer onClick(View v) {
		if (v.getId() == R.id.btnMeng) {
			onMeng();
			btnMeng.setClickable(false);
		} else
			choose_answer = v.getTag().toString();
		setALLCheckBoxUnchecked();
		setResult();
		return englishAnswer;
	}

	/**
	 * Walks the shared option array in order and takes the first entry not equal to true_answer,
	 * then highlights the child view tagged with it. If the first entry equals true_answer the
	 * second is chosen; otherwise the first is.
	 */
	public void onMeng() {
		for (int i = 0; i < Const.CURRENT_ALL_XUANXIANG.length; i++) {
			if (!Const.CURRENT_ALL_XUANXIANG[i].equals(true_answer)) {
				choose_answer = Const.CURRENT_ALL_XUANXIANG[i];
				this.findViewWithTag(choose_answer).setBackgroundResource(
						R.drawable.xuanxiang_selected);
				break;
			}
		}
	}

	/**
	 * Disables each listed box and btnMeng, so the view accepts only one answer; no box is
	 * unchecked here.
	 */
	public void setALLCheckBoxUnchecked() {
		// //checkbox处理
		for (int i = 0; i < checkBoxList.size(); i++) {
			checkBoxList.get(i).setEnabled(false);
		}
		btnMeng.setEnabled(false);
	}

	private void setDefaultAnswer() {
		englishAnswer.setResult(Const.RESULT_WRONG);
		englishAnswer.setExerciseId(kdto.getExerciseId());
		englishAnswer.setAnswer("");
		englishAnswer.setKids(kdto.getKnowledge_id());
	}

	private void setDefaultAnswers() {
		englishAnswer.setResult(Const.RESULT_WRONG);
		englishAnswer.setAnswer("");
	}

	/**
	 * Example: choose_answer "B" and true_answer "B" give RESULT_RIGHT. After onMeng the choice
	 * differs from true_answer, so the result is RESULT_WRONG.
	 */
	private void setResult() {
		englishAnswer
				.setResult(choose_answer.equals(true_answer) ? Const.RESULT_RIGHT
						: Const.RESULT_WRONG);
		englishAnswer.setAnswer(choose_answer);
	}

	public EnglishAnswer getEnglishAnswer() {
		return englishAnswer;
	}

	/**
	 * Replaces the object that later clicks write into; onClick returns whichever object is set at
	 * that time.
	 */
	public void setEnglishAnswer(EnglishAnswer englishAnswer) {
		this.englishAnswer = englishAnswer;
	}


}
