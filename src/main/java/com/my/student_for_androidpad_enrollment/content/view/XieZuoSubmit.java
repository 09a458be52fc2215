/*
 * A LinearLayout that shows one question page in a WebView and builds an EnglishAnswer record for
 * it. Each constructor takes the question's HTML address, correct answer and knowledge id from its
 * DTO, inflates a layout, finds the buttons, and adds the layout to itself. The answer record
 * starts as wrong with an empty answer. onClick then grades choose_answer against true_answer and
 * returns the record that getEnglishAnswer also exposes.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishAnswer;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDtos;
import com.my.student_for_androidpad_enrollment.content.dto.LianGongFangInfo;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.TestWebViewClient;

public class XieZuoSubmit extends  LinearLayout{

	protected Button btnCommit,btnPinfen,btnNextButton;
	protected KnowledgeDto kdto;
	protected Context mContext;	
	protected WebView wbContent;
	protected EnglishAnswer englishAnswer;
	protected String course;
	/**
	 * choose_answer starts as an empty string, so grading before any assignment compares "" with
	 * true_answer.
	 */
	protected String html,choose_answer="",answer_num,true_answer;
	protected KnowledgeDtos kdtos;
		
	public XieZuoSubmit(Context context,KnowledgeDto kdto) {
		super(context);
		this.mContext=context;
		this.kdto = kdto;
		answer_num = kdto.getAnswer_num();
		true_answer = kdto.getAnswer();
		html = kdto.getTopic_html();
		this.course = kdto.getCourse_id();
		// The layout is inflated with no parent and attached later by addView at the end of the
		// constructor.
		View myView = LayoutInflater.from(mContext).inflate(R.layout.activity_liangongfang_tiaozhan_self,null);	
		englishAnswer = new EnglishAnswer();
		// This must run after kdto is assigned, because it reads the exercise and knowledge ids
		// from it.
		setDefaultAnswer();
		wbContent=(WebView)myView.findViewById(R.id.webview_self);
		wbContent.setWebViewClient(new TestWebViewClient(mContext));
		wbContent.loadUrl(html);
		final MyProgressDialog pd = MyProgressDialog.createDialog(mContext);
		// This second client replaces TestWebViewClient. It shows the progress dialog when a page
		// starts loading and dismisses it when loading finishes.
		wbContent.setWebViewClient(new WebViewClient() {
			/**
			 * 网页开始加载
			 */
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				pd.show();
			}

			/**
			 * 网页加载结束
			 */
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				pd.dismiss();
			}
		});
		btnPinfen = (Button) myView.findViewById(R.id.btn_PingFen_Self);
		// course comes from kdto.getCourse_id(), and a null value would throw here. Course "07"
		// gets the input-answer background, and every other course gets the scoring one.
		if(course.equals("07")){
			btnPinfen.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_input_anwser));//输入答案
		}else{
			btnPinfen.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pingfen));//评分
		}
		btnCommit =(Button)myView.findViewById(R.id.btn_Submit_Self22);
		btnNextButton=(Button)myView.findViewById(R.id.btn_Next_Self);
		addView(myView);
	}
	
	public XieZuoSubmit(Context context, KnowledgeDtos kdtos) {
		
		super(context);
		this.mContext=context;
		this.kdtos = kdtos;
		if(kdtos.getLianGongFangInfos() != null && kdtos.getLianGongFangInfos().size() > 0) {
			// Question fields come from the entry at index 0, as the knowledge id in
			// setDefaultAnswers does. If the list is null or empty, html, answer_num and
			// true_answer stay null.
			answer_num = kdtos.getLianGongFangInfos().get(0).getAnswer_num();
			true_answer = kdtos.getLianGongFangInfos().get(0).getAnswer();
			html = kdtos.getLianGongFangInfos().get(0).getTopic_html();
		}
		
		View myView = LayoutInflater.from(mContext).inflate(R.layout.singlefill,null);	
		englishAnswer = new EnglishAnswer();
		// Unlike setDefaultAnswer, this path sets no exercise id on the record.
		setDefaultAnswers();
		wbContent=(WebView)myView.findViewById(R.id.wbContent);
		wbContent.setWebViewClient(new TestWebViewClient(mContext));
		wbContent.loadUrl(html);
		
		btnPinfen = (Button) myView.findViewById(R.id.btn_PingFen_Self);
		btnCommit =(Button)myView.findViewById(R.id.btn_Submit_Self22);
		btnNextButton=(Button)myView.findViewById(R.id.btn_Next_Self);
		
		addView(myView);
		
	}  
	
	/**
	 * The switch has no cases, so a click from any view id falls through to grading. The same
	 * EnglishAnswer instance is returned each time.
	 */
	public EnglishAnswer onClick(View v) {
		switch (v.getId()) {
		}
		setResult();
		return englishAnswer;
	}
	/**
	 * 设置默认答案
	 */
	private void setDefaultAnswer(){
			englishAnswer.setResult(Const.RESULT_WRONG);//设置默认状态
			englishAnswer.setExerciseId(kdto.getExerciseId());
			englishAnswer.setAnswer("");
			englishAnswer.setKids(kdto.getKnowledge_id());
	 }

    /**
     * 设置默认答案
     * 默认状态为错误，即未完成
     */
    private void setDefaultAnswers(){
        englishAnswer.setResult(Const.RESULT_WRONG);//设置默认状态
        englishAnswer.setAnswer("");
        if(kdtos.getLianGongFangInfos() != null && kdtos.getLianGongFangInfos().size() > 0) {
            englishAnswer.setKids(kdtos.getLianGongFangInfos().get(0).getKnowledge_id());
        }
    }
	    
	     /*
	      * 设置做答答案
	      */
	     private void setResult(){
	    	   // For example, choose_answer "B" and true_answer "B" give RESULT_RIGHT. If
	    	   // true_answer is null, for instance from an empty info list, equals returns false
	    	   // and the result is RESULT_WRONG.
	    	   englishAnswer.setResult(choose_answer.equals(true_answer)?Const.RESULT_RIGHT:Const.RESULT_WRONG);
	    	   englishAnswer.setAnswer(choose_answer);
	    	   
	     }
	    		  

		 /**
	 * @return the englishAnswer
	 */
	public EnglishAnswer getEnglishAnswer() {
		return englishAnswer;
	}

	/**
	 * @param englishAnswer the englishAnswer to set
	 */
	public void setEnglishAnswer(EnglishAnswer englishAnswer) {
		// A record set here replaces the one built by the constructor, and later onClick calls
		// grade into it.
		this.englishAnswer = englishAnswer;
	}


}
