/*
 * Builds a true/false question view. The data constructors read the answer, count and page from
 * their data object, inflate judgeparent, load the page into a WebView and listen to the yes/no
 * RadioGroup. Each change of selection stores "1" or "2" in choose_answer, and setResult grades it
 * against true_answer into the shared EnglishAnswer, which getEnglishAnswer returns. The
 * EnglishSub constructor only inflates and adds the layout.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishAnswer;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDtos;
import com.my.student_for_androidpad_enrollment.content.dto.LianGongFangInfo;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.TestWebViewClient;

import java.util.List;

/**
 * 判断题的容器
 */
public class JudgeParent extends LinearLayout implements View.OnClickListener {
	protected Context mContext;
	protected String true_answer;
	protected String id;
	/**
	 * 选择的答案
	 */
	protected String choose_answer = "";
	protected Button btnMeng;
	protected Button btnConfirmAnswer;

	/**
	 * 答案的个数
	 */
	protected String answer_num;
	protected WebView wbSubQuestion;
	protected String html;
	protected List<CheckBox> checkBoxList;
	protected EnglishAnswer englishAnswer;
	protected KnowledgeDto kdto;
	protected KnowledgeDtos kdtos;
	protected WebView wbContent;
	protected EnglishSub englishsub;

	public JudgeParent(Context context, KnowledgeDto kdto) {
		super(context);
		this.mContext = context;
		this.kdto = kdto;
		answer_num = kdto.getAnswer_num();
		true_answer = kdto.getAnswer();
		html = kdto.getTopic_html();
		View myView = LayoutInflater.from(context).inflate(R.layout.judgeparent, null);
		btnConfirmAnswer = (Button) myView.findViewById(R.id.btnConfirmAnswer);
		englishAnswer = new EnglishAnswer();
		// Defaults to wrong with an empty answer until the student picks an option.
		setDefaultAnswer();
		wbContent = (WebView) myView.findViewById(R.id.wbContent);
		wbContent.setWebViewClient(new TestWebViewClient(mContext));
		wbContent.getSettings().setBuiltInZoomControls(true);
		wbContent.getSettings().setSupportZoom(true);
		wbContent.loadUrl(html);
		// 显示进度条
		final MyProgressDialog progressDialog = MyProgressDialog.createDialog(mContext);
		// A WebView holds one client at a time, so this replaces the TestWebViewClient set above
		// for later page events.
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
		RadioGroup rgjudge = (RadioGroup) myView.findViewById(R.id.rgjudge);
		rgjudge.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rbyes:
					// Yes is stored as "1" and no as "2"; true_answer must use the same codes to
					// be graded right.
					choose_answer = "1";
					break;
				case R.id.rbno:
					choose_answer = "2";
					break;

				default:
					break;
				}
				// Grades on every change, so the EnglishAnswer always holds the latest pick.
				setResult();
			}
		});

		addView(myView);
	}

	/**
	 * Creates no EnglishAnswer, loads no page and attaches no listener, so getEnglishAnswer
	 * returns null for this view.
	 */
	public JudgeParent(Context context, EnglishSub englishSub) {
		super(context);
		this.mContext = context;
		this.englishsub = englishSub;
		answer_num = englishsub.getAnswer_num();
		true_answer = englishsub.getAnswer();
		html = englishsub.getHtml();
		id = englishsub.getId();
		View myView = LayoutInflater.from(context).inflate(R.layout.judgeparent, null);

		addView(myView);
	}

	public JudgeParent(Context context, KnowledgeDtos kdto) {
		super(context);
		this.mContext = context;
		this.kdtos = kdto;
		// Only the first LianGongFangInfo is used; when there is none, the answer, count and html
		// stay null.
		if (kdto.getLianGongFangInfos() != null && kdto.getLianGongFangInfos().size() > 0) {
			LianGongFangInfo info = kdto.getLianGongFangInfos().get(0);
			answer_num = info.getAnswer_num();
			true_answer = info.getAnswer();
			html = info.getTopic_html();
		}
		View myView = LayoutInflater.from(context).inflate(R.layout.judgeparent, null);
		englishAnswer = new EnglishAnswer();
		setDefaultAnswer();
		wbContent = (WebView) myView.findViewById(R.id.wbContent);
		wbContent.setWebViewClient(new TestWebViewClient(mContext));
		// Unlike the KnowledgeDto constructor, this one applies no zoom settings and shows no
		// progress dialog.
		wbContent.loadUrl(html);
		RadioGroup rgjudge = (RadioGroup) myView.findViewById(R.id.rgjudge);
		rgjudge.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rbyes:
					choose_answer = "1";
					break;
				case R.id.rbno:
					choose_answer = "2";
					break;

				default:
					break;
				}
				setResult();
			}
		});

		addView(myView);
	}

	@Override
	public void onClick(View v) {
	}

	private void setDefaultAnswer() {
		englishAnswer.setResult(Const.RESULT_WRONG);
		// kdto is null when built from KnowledgeDtos.
		if (kdto != null)
			englishAnswer.setExerciseId(kdto.getExerciseId());
		englishAnswer.setAnswer("");
	}

	private void setResult() {
		// Example: with true_answer "2", a tap on rbno gives RESULT_RIGHT with answer "2", and a
		// tap on rbyes gives RESULT_WRONG with "1".
		englishAnswer.setResult(choose_answer.equals(true_answer) ? Const.RESULT_RIGHT : Const.RESULT_WRONG);
		englishAnswer.setAnswer(choose_answer);
	}

	/**
	 * Returns the live object that the radio listener updates, not a snapshot.
	 */
	public EnglishAnswer getEnglishAnswer() {
		return englishAnswer;
	}
}
