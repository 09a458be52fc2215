/*
 * Holds the result of one knowledge-point request: an int state with a message, lists of
 * EnglishSub items, correct blank answers and LianGongFangInfo entries, and text fields for the
 * knowledge point. Strings start empty and lists start null. Here analysis_html can be set only
 * from a JSON array, never from a plain string.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeDtos {
	/**
	 * Stays -1 until setState runs.
	 */
	private int state = -1;
	private String message = "";
	private List<EnglishSub> englishSubList = null;
	private List<String> blankTrueAnswerList = null;
	private String symptom = "";
	private String knowledge_name = "";
	private String current = "";
	private String answer_biaozhun_html = "";
	private String analysis_html = "";
	private String html = "";
	private List<LianGongFangInfo> lianGongFangInfos=null;
	
	public void setSymptom(String symptom) {
		this.symptom = symptom;
	}
	public void setKnowledge_name(String knowledge_name) {
		this.knowledge_name = knowledge_name;
	}
	public void setCurrent(String current) {
		this.current = current;
	}
	public void setAnswer_biaozhun_html(String answer_biaozhun_html) {
		this.answer_biaozhun_html = answer_biaozhun_html;
	}
	/**
	 * Takes the "html" string of element 0 only; for example, [{"html":"x"}] stores "x". A missing
	 * key is caught and stores "". An empty array makes getJSONObject throw JSONException to the
	 * caller, leaving the previous value in place.
	 */
	public void setAnalysis_html(JSONArray analysis_html_array) throws JSONException {
		String htmlStr = "";
		JSONObject object = analysis_html_array.getJSONObject(0);
		try {
			htmlStr = object.getString("html");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.analysis_html = htmlStr;
	}
	public void setHtml(String html) {
		this.html = html;
	}
	
	
	public String getSymptom() {
		return symptom;
	}
	public String getKnowledge_name() {
		return knowledge_name;
	}
	public String getCurrent() {
		return current;
	}
	public String getAnswer_biaozhun_html() {
		return answer_biaozhun_html;
	}
	public String getAnalysis_html() {
		return analysis_html;
	}
	public String getHtml() {
		return html;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setEnglishSubList(
			List<EnglishSub> subList) {
		this.englishSubList = subList;
	}

	public void setBlankTrueAnswerList(List<String> list) {
		blankTrueAnswerList = list;
	}
	
	public int getState() {
		return state;
	}

	public String getMessage() {
		return message;
	}

	public List<EnglishSub> getEnglishSubList() {
		return englishSubList;
	}

	public List<String> getBlankTrueAnswerList() {
		return blankTrueAnswerList;
	}

	public List<LianGongFangInfo> getLianGongFangInfos() {
		return lianGongFangInfos;
	}

	public void setLianGongFangInfos(List<LianGongFangInfo> lianGongFangInfos) {
		this.lianGongFangInfos = lianGongFangInfos;
	}
}
