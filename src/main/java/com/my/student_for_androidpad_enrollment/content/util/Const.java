/*
 * Gathers endpoint paths, behaviour-record codes, question and answer codes, and the mutable state
 * that screens share. The final fields are fixed codes. The non-final statics act as process-wide
 * globals: one screen sets them and later screens read them, so their values depend on which
 * screens ran first, and any screen may overwrite them. Most string fields start as "" and the
 * lists start empty, while BOOKDTOLIST and DATABASEHELPER start null.
 */
package com.my.student_for_androidpad_enrollment.content.util;

import com.my.student_for_androidpad_enrollment.content.dto.BookDto;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.service.DataBaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常量和各界面共用的值
 */
public class Const {

	// ---------------- 接口路径 (接在 .../v2/ 后面) ----------------
	// 招生管理接口的地址
	public static String SOSPATH = "http://api.example";
	/**
	 * HttpQuery's post methods join base and path with one "/" between them, so these paths start
	 * without a slash.
	 */
	public static final String USER_USERPOWER = "user/userPower.php";
	public static final String COMM_GETUSERINFO = "comm/getUserInfo.php";
	public static final String LIANGONGFANG_GETKIDVIDEOS = "liangongfang/getKidVideos.php";
	public static final String DANGAN_INFOLIST_NEW = "dangan/infoList_new.php";
	public static final String GET_ZHENDUAN_EFFECT = "yiguan/getZhenduanEffect.php";
	public static final String YIGUAN_XUEBA_GETTISHENG = "english/getXuebaTisheng.php";
	public static final String YIGUAN_ZHINENGTUITI = "english/zhinengTuiti.php";
	public static final String YIGUAN_YESORNO_JIANGLI = "yiguan/yesornoJiangli.php";
	public static final String YIGUAN_XUEBAZHUANSHU = "english/xuebaZhuanshu.php";
	public static final String YIGUAN_JIANGLI = "yiguan/jiangli.php";
	public static final String PK_NEW_SUIJI = "pk_new/suiji.php";
	public static final String COMM_GETMINGSHIVIDEO_CN = "comm/getMingshiVideo_cn.php";
	// 英语诊断
	public static final String YIGUAN_SHIFOUKEYONG = "english/getZhenduanInfo.php";
	public static final String YIGUAN_YUYANZHISHIZHENDUAN = "english/startPart1.php";
	public static final String YIGUAN_TIFENMIJI = "english/zhenduanCheck.php";
	// 语文诊断
	public static final String HYG_YUWEN_STARTEXAM = "yuwen/startExam.php";
	public static final String HYG_YUWEN_SENDRESULTFORREPORT = "yuwen/sendResultForReport.php";

	// ---------------- 行为记录 (xingwei.php 的 xname, 数字) ----------------
	public static final String XINGWEI_ZHISHIDIAN_ZHILIAO = "60";
	public static final String XINGWEI_ZHISHIDIAN_TISHENG = "61";
	public static final String XINGWEI_KAODIAN_ZHILIAO = "62";
	public static final String XINGWEI_KAODIAN_TISHENG = "63";
	public static final String XINGWEI_YUWEN_HYG_ZHENDUAN = "64";
	public static final String XINGWEI_ENGLISH = "65";
	public static final String XINGWEI_UPDATE_VERSION = "66";

	// ---------------- 用户 ----------------
	// 学段: "2" 初中, "3" 高中
	public static String CURRENT_XUEDUAN = "";
	public static String sid = "";
	// "12" 体验账号
	public static String USER_TYPE = "";

	// ---------------- 教材 ----------------
	public static BookDto Mathbook = new BookDto();
	public static BookDto Englishbook = new BookDto();
	public static BookDto Physicalbook = new BookDto();
	public static BookDto Chemistrybook = new BookDto();
	public static BookDto Biologybook = new BookDto();
	public static BookDto YuWenBook = new BookDto();
	// 购买过的课程id
	public static List<String> BUYED = new ArrayList<String>();
	/**
	 * These two stay null until some screen assigns them, so using them first throws a
	 * NullPointerException.
	 */
	public static List<BookDto> BOOKDTOLIST;
	public static DataBaseHelper DATABASEHELPER;

	// ---------------- 当前模块 ----------------
	public static final int SOURCE_ZHISHIDIAN = 1;
	public static final int SOURCE_KAODIAN = 2;
	public static final int SOURCE_YUWEN = 3;
	public static final int SOURCE_ENGLISH = 4;
	public static int CURRENT_SOURCE = SOURCE_ZHISHIDIAN;
	// 选中的科目id ("01" 英语, "07" 语文 ...)
	public static String whichCome = "";
	// 英语的子模式 ("09" 词汇语法)
	public static String whichCome_en = "";
	public static int CURRENT_SCREEN_YANWUCHANG = 0;
	public static boolean DANGANGUAN_TO_UPGRADE = false;
	// "LGF" 练功房, "HYG" 会议馆
	public static String YUWEN_WHERE_FROM = "";

	// ---------------- 会议馆 (诊断) ----------------
	public static String HUIYIGUAN_CHARPTER_ID = "";
	public static String HUIYIGUAN_SECTION_ID = "";
	public static String HUIYIGUAN_ORDER_ID = "";
	public static String HUIYIGUAN_BOOKID = "";
	public static String HUIYIGUAN_SUBJECT = "";
	public static String HUIYIGUAN_DID = "";
	public static String HUIYIGUAN_QID = "";
	public static String HUIYIGUAN_ZHENDUANID = "";
	public static String HUIYIGUAN_PARENTID = "";
	public static String HUIYIGUAN_EN_YINGYONG = "";
	public static String NEWENGLISHTAG = "";
	public static String NEWENGLISHTAG_YINGYONG_PID = "";
	public static String LIANGONGFANG_CHARPTER_ID = "";
	public static String RENWUTA_CHARPTER_ID = "";

	// 英语专项的章节id: 完形, 阅读, 听力, 词汇, 写作
	public static final String ENGLISH_TYPE_WANXING = "10001";
	public static final String ENGLISH_TYPE_YUEDU = "10002";
	public static final String ENGLISH_TYPE_TINGLI = "10003";
	public static final String ENGLISH_TYPE_CIHUI = "10004";
	public static final String ENGLISH_TYPE_XIEZUO = "10005";

	// ---------------- 题目 ----------------
	// 填空题
	public static final String QUESTION_TYPE_STRING_BLANK = "4";
	public static int CURRENT_QUESTION_TYPE = 1;
	public static String subjectID = "";
	// 答题结果: "1" 对, "2" 错
	public static final String RESULT_RIGHT = "1";
	public static final String RESULT_WRONG = "2";
	public static final String LASTTYPE_RIGHT = "1";
	public static final String LASTTYPE_WRONG = "2";
	// 选项
	public static final String[] FOURXUANXIANG = { "A", "B", "C", "D" };
	public static final String[] THREEXUANXIANG = { "A", "B", "C" };
	public static final String[] TWOXUANXIANG = { "A", "B" };
	public static final String[] TFXUANXIANG = { "T", "F" };
	public static String[] CURRENT_ALL_XUANXIANG = FOURXUANXIANG;
	// 当前的题目, 提升题, 阅读题的小题和已写的答案
	public static List<KnowledgeDto> knowledgeDtos = new ArrayList<KnowledgeDto>();
	public static List<KnowledgeDto> tiShengKdtoList = new ArrayList<KnowledgeDto>();
	public static List<EnglishSub> tempEngSubList = new ArrayList<EnglishSub>();
	public static Map<Integer, String> tempAnswerMap = new HashMap<Integer, String>();
}
