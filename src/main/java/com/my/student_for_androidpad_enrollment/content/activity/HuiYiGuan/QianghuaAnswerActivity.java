/*
 * Shows whether one improvement question was answered right, along with its solution. The
 * "true_or_false" extra picks the label and colour, and the "qid" extra is sent through
 * MainService as COMM_GETQ. When the reply arrives, refresh loads the question and explanation
 * pages into two WebViews and writes the answer text.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.TestWebViewClient;

import java.util.HashMap;
import java.util.List;

/**
 * 提升题的答案和解析，标出答对或答错
 */
public class QianghuaAnswerActivity extends BaseActivity {
	private TextView tvTrueOrFalse;
	private TextView tvAnswer;
	private WebView wbTopic;
	private WebView wbAnalysis;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseSetContentView(R.layout.activity_qianghua_answer);
		initView();
		initData();
	}

	private void initView() {
		setMimgTitle(R.drawable.title_tifen);
		tvTrueOrFalse = (TextView) findViewById(R.id.tvTrueOrFalse);
		tvAnswer = (TextView) findViewById(R.id.tvAnswer);
		wbTopic = (WebView) findViewById(R.id.wbTopic);
		wbTopic.setWebViewClient(new TestWebViewClient(mContext));
		wbAnalysis = (WebView) findViewById(R.id.wbAnalysis);
		wbAnalysis.setWebViewClient(new TestWebViewClient(mContext));
	}

	private void initData() {
		// A missing extra reads as 0. Any value not equal to the parsed Const.LASTTYPE_RIGHT shows
		// the wrong label.
		int trueOrFalse = getIntent().getIntExtra("true_or_false", 0);
		if (trueOrFalse == Integer.parseInt(Const.LASTTYPE_RIGHT)) {
			tvTrueOrFalse.setText(R.string.qianghua_right);
			tvTrueOrFalse.setTextColor(getResources().getColor(R.color.screens_right));
		} else {
			tvTrueOrFalse.setText(R.string.qianghua_wrong);
			tvTrueOrFalse.setTextColor(getResources().getColor(R.color.screens_wrong));
		}
		// 取这道题的答案和解析
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userID", userID);
		map.put("qid", getIntent().getStringExtra("qid"));
		// Sent through MainService, so the dialog shown by getData is dismissed at the end of
		// refresh.
		getData(map, Task.COMM_GETQ);
	}

	@Override
	public void refresh(Object... param) {
		int type = (Integer) param[0];
		Object obj = param[1];
		switch (type) {
		case Task.COMM_GETQ:
			List<KnowledgeDto> list = (List<KnowledgeDto>) obj;
			// Only the first item is used. A null or empty list shows a failure toast and leaves
			// the views blank.
			if (list != null && list.size() > 0) {
				KnowledgeDto kdto = list.get(0);
				wbTopic.loadUrl(kdto.getTopic_html());
				// The answer is appended to the qianghua_answer label text.
				tvAnswer.setText(getResources().getString(R.string.qianghua_answer) + kdto.getAnswer());
				wbAnalysis.loadUrl(kdto.getAnswer_html());
			} else {
				showToast("信息获取失败");
			}
			break;
		default:
			break;
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
