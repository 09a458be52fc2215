/*
 * Holds one exercise item for a knowledge point: status strings, ids, stem text and pictures,
 * answers, scoring, knowledge-point attributes and two EnglishSub lists. Strings with an
 * initializer start empty and the rest start null, so readers should not assume either. The only
 * method with logic is the JSONArray overload of setAnalysis_html, which takes the html text from
 * the array's first element; the String overload stores its value directly. Some fields differ
 * only in case, such as CC_ID and cc_id, and are kept separate.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeDto {

	/**
	 * success is kept as a string and not a boolean, so callers must compare its text.
	 */
	private String success = "";
	private String message = "";
	private String knowledge_id = "";
	private String course_id = "";
	private String exerciseId = "";
	private String topic = ""; //题干文字
	private String topic_pic = ""; //题干图片
	private String topic_html = ""; //文字；图片连接网址
	/**
	 * Has no initializer, so unlike its neighbours it reads null until set; result below is the
	 * same.
	 */
	private String answer;
	private String examCode = "";
	private String lastQid = "";
	private String nextDf = "";
	private String question_type = "";
	private String answer_num = "";
	private String catalog_id = "";
	private String score = "";
	private String result;

	private String did = "";

	public String getDid() {
		return did;
	}

	public void setDid(String did) {
		this.did = did;
	}

	/**
	 * Has no initializer and reads null until setMulu2 runs.
	 */
	private String mulu2;

	public String getMulu2() {
		return mulu2;
	}

	public void setMulu2(String mulu2) {
		this.mulu2 = mulu2;
	}

	private String analysis_parent;
	/**
	 * Kept separate from englishSubList; each list has its own accessor pair, and setting one
	 * leaves the other unchanged.
	 */
	private List<EnglishSub> chineseSubList;
	private String answer_html = "";
	/**
	 * Starts null, while score above starts empty, so the two scores need different checks for
	 * "not set".
	 */
	private String score2;
	private String tixing_en;

	public String getAnalysis_parent() {
		return analysis_parent;
	}

	public void setAnalysis_parent(String analysis_parent) {
		this.analysis_parent = analysis_parent;
	}

	public List<EnglishSub> getChineseSubList() {
		return chineseSubList;
	}

	public void setChineseSubList(List<EnglishSub> chineseSubList) {
		this.chineseSubList = chineseSubList;
	}

	public String getScore2() {
		return score2;
	}

	public void setScore2(String score2) {
		this.score2 = score2;
	}

	public String getTixing_en() {
		return tixing_en;
	}

	public void setTixing_en(String tixing_en) {
		this.tixing_en = tixing_en;
	}

	public String getSection_id() {
		return section_id;
	}

	public void setSection_id(String section_id) {
		this.section_id = section_id;
	}

	/**
	 * Declared after its accessors; inside methods Java allows a field to be used before its
	 * declaration, so this ordering has no effect.
	 */
	private String section_id;

	/**
	 * String overload: stores the value as given, with no JSON parsing, and can therefore set null
	 * or any raw text.
	 */
	public void setAnalysis_html(String analysis_html) {
		this.analysis_html = analysis_html;
	}

	private List<EnglishSub> englishSubList; //英语的题目
	private List<String> blankTrueAnswerList; //填空题的填空数据
	private String symptom;//知识点病症
	private String knowledge_name;//知识点名称
	private String current;//知识点精度
	private String answer_biaozhun_html;//中文知识点的标准答案
	private String analysis_html;//中文知识点解析
	private String html;//中文知识点题目

	private String pid;//智养线知识点id
	//知识点属性
	private String CC_ID;
	private String kaochafangxiang;
	private String zhiliaoid;
	private String tishengid;
	private String cc_id;
	/**
	 * The only int among these attributes, so it defaults to 0 rather than null and has no
	 * separate value for "not set".
	 */
	private int zhenduan_id;
	private String fenlei;
	private String yongtu;
	private String defficulty_level;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getCC_ID() {
		return CC_ID;
	}

	public void setCC_ID(String CC_ID) {
		this.CC_ID = CC_ID;
	}

	public String getKaochafangxiang() {
		return kaochafangxiang;
	}

	public void setKaochafangxiang(String kaochafangxiang) {
		this.kaochafangxiang = kaochafangxiang;
	}

	public String getZhiliaoid() {
		return zhiliaoid;
	}

	public void setZhiliaoid(String zhiliaoid) {
		this.zhiliaoid = zhiliaoid;
	}

	public String getTishengid() {
		return tishengid;
	}

	public void setTishengid(String tishengid) {
		this.tishengid = tishengid;
	}

	public String getCc_id() {
		return cc_id;
	}

	public void setCc_id(String cc_id) {
		this.cc_id = cc_id;
	}

	public int getZhenduan_id() {
		return zhenduan_id;
	}

	public void setZhenduan_id(int zhenduan_id) {
		this.zhenduan_id = zhenduan_id;
	}

	public String getFenlei() {
		return fenlei;
	}

	public void setFenlei(String fenlei) {
		this.fenlei = fenlei;
	}

	public String getYongtu() {
		return yongtu;
	}

	public void setYongtu(String yongtu) {
		this.yongtu = yongtu;
	}

	public String getDefficulty_level() {
		return defficulty_level;
	}

	public void setDefficulty_level(String defficulty_level) {
		this.defficulty_level = defficulty_level;
	}

	public String getAnalysis_html() {
		return analysis_html;
	}

	/**
	 * Reads only element 0 of the array and that element's "html" key. For example,
	 * [{"html":"a"},{"html":"b"}] stores "a" and ignores the second element. A null array stores
	 * "". If the key is missing, the error is caught and "" is stored. If the array is empty or
	 * its first element is not an object, getJSONObject throws JSONException out of this method
	 * before the field is written, so the old value stays.
	 */
	public void setAnalysis_html(JSONArray analysis_html_array) throws JSONException {
		String htmlStr = "";
		if(analysis_html_array != null){
			JSONObject object = analysis_html_array.getJSONObject(0);
			try {
				htmlStr = object.getString("html");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Reached in both the null-array path and the caught-error path, so those cases overwrite
		// any earlier value with an empty string.
		this.analysis_html = htmlStr;
	}

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public String getAnswer_biaozhun_html() {
		return answer_biaozhun_html;
	}

	public void setAnswer_biaozhun_html(String answer_biaozhun_html) {
		this.answer_biaozhun_html = answer_biaozhun_html;
	}

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getKnowledge_id() {
		return knowledge_id;
	}

	public void setKnowledge_id(String knowledge_id) {
		this.knowledge_id = knowledge_id;
	}

	public String getExerciseId() {
		return exerciseId;
	}

	public void setExerciseId(String exerciseId) {
		this.exerciseId = exerciseId;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public String getTopic_html() {
		return topic_html;
	}

	public void setTopic_html(String topic_html) {
		this.topic_html = topic_html;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getExamCode() {
		return examCode;
	}

	public void setExamCode(String examCode) {
		this.examCode = examCode;
	}

	public String getLastQid() {
		return lastQid;
	}

	public void setLastQid(String lastQid) {
		this.lastQid = lastQid;
	}

	public String getNextDf() {
		return nextDf;
	}

	public void setNextDf(String nextDf) {
		this.nextDf = nextDf;
	}

	public String getQuestion_type() {
		return question_type;
	}

	public void setQuestion_type(String question_type) {
		this.question_type = question_type;
	}

	public String getAnswer_num() {
		return answer_num;
	}

	public void setAnswer_num(String answer_num) {
		this.answer_num = answer_num;
	}

	public String getAnswer_html() {
		return answer_html;
	}

	public void setAnswer_html(String answer_html) {
		this.answer_html = answer_html;
	}

	public String getCourse_id() {
		return course_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public String getCatalog_id() {
		return catalog_id;
	}

	public void setCatalog_id(String catalog_id) {
		this.catalog_id = catalog_id;
	}

	public List<EnglishSub> getEnglishSubList() {
		return englishSubList;
	}

	public void setEnglishSubList(List<EnglishSub> englishSubList) {
		this.englishSubList = englishSubList;
	}

	public String getTopic_pic() {
		return topic_pic;
	}

	public void setTopic_pic(String topic_pic) {
		this.topic_pic = topic_pic;
	}

	public List<String> getBlankTrueAnswerList() {
		return blankTrueAnswerList;
	}

	public void setBlankTrueAnswerList(List<String> blankTrueAnswerList) {
		this.blankTrueAnswerList = blankTrueAnswerList;
	}

	public String getSymptom() {
		return symptom;
	}

	public void setSymptom(String symptom) {
		this.symptom = symptom;
	}

	public String getKnowledge_name() {
		return knowledge_name;
	}

	public void setKnowledge_name(String knowledge_name) {
		this.knowledge_name = knowledge_name;
	}

	public String getCurrent() {
		return current;
	}

	public void setCurrent(String current) {
		this.current = current;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
