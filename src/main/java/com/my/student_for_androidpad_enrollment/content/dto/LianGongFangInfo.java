/*
 * Holds one record as twenty-six String fields, each reached only through a plain getter and
 * setter with no logic in between. The no-argument constructor sets every field to "", so a new
 * object never returns null from a getter; a getter returns null only after a setter has been
 * given null. Values that look numeric, such as score, answer_num and difficulty_level, stay text,
 * and the class parses, converts and checks none of them. Callers must therefore parse them before
 * comparing or adding them.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/*
查询练功房数据
 */
public class LianGongFangInfo
{
    private String id;
    private String topic;
    private String topic_text;
    private String knowledge_id;
    private String course_id;
    private String topic_pic;
    private String subject;
    private String answer;
    private String kname;
    private String html;
    private String created;
    private String exerciseId;
    private String question_type;//答案类型
    /**
     * Kept as text, so a plain string comparison is not a numeric one: "10".compareTo("9") is
     * negative, which puts "10" before "9".
     */
    private String difficulty_level;//难易度
    /**
     * A single string, whatever it holds; the class does not split it or check its format.
     */
    private String nextDf;//下两个难易度
    private String answer_num;//答案个数
    /**
     * Adding two of these as Strings concatenates them: "3" + "4" gives "34", not 7. Parse first.
     */
    private String score;//总积分数
    private String yongtu;
    private String mulu2;
    private String catalog_id;
    private String analysis1_html;//解析
    private String topic_html;
    private String biaozhun_html;
    private String analysis_html;
    private String answer_biaozhun;//标答
    private String fenlei;//分类

    /**
     * Sets all twenty-six fields in declaration order. Any new field must also be set here, or it
     * alone will start as null while the rest start as "".
     */
    public LianGongFangInfo()
    {
        id = "";
        topic = "";
        topic_text = "";
        knowledge_id = "";
        course_id = "";
        topic_pic = "";
        subject = "";
        answer = "";
        kname = "";
        html = "";
        created = "";
        exerciseId = "";
        question_type = "";
        difficulty_level = "";
        nextDf = "";
        answer_num = "";
        score = "";
        yongtu = "";
        mulu2 = "";
        catalog_id = "";
        analysis1_html = "";
        topic_html = "";
        biaozhun_html = "";
        analysis_html = "";
        answer_biaozhun = "";
        fenlei = "";
    }

    /**
     * Declared apart from the other getters; returns "" until setExerciseId is called.
     */
    public String getExerciseId() {
        return exerciseId;
    }

    public String getFenlei() {
        return fenlei;
    }

    /**
     * Stores the argument unchanged, with no trimming and no null check, so setFenlei(null) makes
     * getFenlei return null.
     */
    public void setFenlei(String fenlei) {
        this.fenlei = fenlei;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setExerciseId(String exerciseId)
    {
        this.exerciseId = exerciseId;
    }

    /**
     * topic, topic_text, topic_html and topic_pic are separate fields. Setting one leaves the
     * other three as they were.
     */
    public void setTopic(String topic)
    {
        this.topic = topic;
    }

    public void setTopic_text(String topic_text)
    {
        this.topic_text = topic_text;
    }

    public void setKnowledge_id(String knowledge_id)
    {
        this.knowledge_id = knowledge_id;
    }

    public void setCourse_id(String course_id)
    {
        this.course_id = course_id;
    }

    public void setTopic_pic(String topic_pic)
    {
        this.topic_pic = topic_pic;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public void setAnswer(String answer)
    {
        this.answer = answer;
    }

    public void setKname(String kname)
    {
        this.kname = kname;
    }

    /**
     * html is its own field, separate from topic_html, analysis_html and biaozhun_html; setting it
     * changes none of them.
     */
    public void setHtml(String html)
    {
        this.html = html;
    }

    public void setCreated(String created)
    {
        this.created = created;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public void setDifficulty_level(String difficulty_level) {
        this.difficulty_level = difficulty_level;
    }

    public void setNextDf(String nextDf) {
        this.nextDf = nextDf;
    }

    public void setAnswer_num(String answer_num) {
        this.answer_num = answer_num;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setYongtu(String yongtu) {
        this.yongtu = yongtu;
    }

    public void setMulu2(String mulu2) {
        this.mulu2 = mulu2;
    }

    public void setCatalog_id(String catalog_id) {
        this.catalog_id = catalog_id;
    }

    /**
     * analysis1_html and analysis_html are independent; setting one does not copy into or clear
     * the other.
     */
    public void setAnalysis1_html(String analysis1_html) {
        this.analysis1_html = analysis1_html;
    }

    public void setTopic_html(String topic_html) {
        this.topic_html = topic_html;
    }

    public void setBiaozhun_html(String biaozhun_html) {
        this.biaozhun_html = biaozhun_html;
    }

    public void setAnalysis_html(String analysis_html) {
        this.analysis_html = analysis_html;
    }

    /**
     * answer and answer_biaozhun are separate fields, so setting one never updates the other.
     */
    public void setAnswer_biaozhun(String answer_biaozhun) {
        this.answer_biaozhun = answer_biaozhun;
    }

    public String getId()
    {
        return id;
    }

    public String getTopic()
    {
        return topic;
    }

    public String getTopic_text()
    {
        return topic_text;
    }

    public String getKnowledge_id()
    {
        return knowledge_id;
    }

    public String getCourse_id()
    {
        return course_id;
    }

    public String getTopic_pic()
    {
        return topic_pic;
    }

    public String getSubject()
    {
        return subject;
    }

    public String getAnswer()
    {
        return answer;
    }

    public String getKname()
    {
        return kname;
    }

    public String getHtml()
    {
        return html;
    }

    public String getCreated()
    {
        return created;
    }

    /**
     * Returns the raw text as stored; nothing here maps it to constants or checks it against a
     * known set.
     */
    public String getQuestion_type() {
        return question_type;
    }

    public String getDifficulty_level() {
        return difficulty_level;
    }

    public String getNextDf() {
        return nextDf;
    }

    public String getAnswer_num() {
        return answer_num;
    }

    /**
     * Returns the stored String, "" by default. Callers summing scores must parse each one and
     * decide how to treat "".
     */
    public String getScore() {
        return score;
    }

    public String getYongtu() {
        return yongtu;
    }

    public String getMulu2() {
        return mulu2;
    }

    public String getCatalog_id() {
        return catalog_id;
    }

    public String getAnalysis1_html() {
        return analysis1_html;
    }

    public String getTopic_html() {
        return topic_html;
    }

    public String getBiaozhun_html() {
        return biaozhun_html;
    }

    public String getAnalysis_html() {
        return analysis_html;
    }

    public String getAnswer_biaozhun() {
        return answer_biaozhun;
    }
}
