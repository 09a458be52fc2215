/*
 * Pairs an integer task code with a raw Map of request parameters. The int constants are the codes
 * meant for taskID, and Task itself never reads the map or checks the code against them. Several
 * names share one value, so code that branches on getTaskID() sees those names as the same task.
 */
package com.my.student_for_androidpad_enrollment.content.service;

import java.util.Map;

/**
 * Both fields are mutable through setters, so one instance can be given another code and parameter
 * set after construction.
 */
public class Task {
	// 公用的对话框
	public static final int LOADING = 0;
	
		
	
	// 分页查询，登录页面
	public static final int ACTIVATION = 1;
	/**
	 * Codes 0 through 89 each belong to at least one name in this class, though the declarations
	 * do not follow numeric order.
	 */
	public static final int REGISTER = 2;
	/**
	 * LOGIN (3) is a separate code from LOGIN_INFO (251) and LOGIN_OUTTIME (278).
	 */
	public static final int LOGIN = 3;
	public static final int MAIN_INFO = 4;
	public static final int COMM_GETBOOKS = 5;
	public static final int GERENXINXI_GETGERENXINXI = 6;
	public static final int XITONGSHEZHI_GETSTUDENTINFOBYID = 7;
	public static final int XITONGSHEZHI_MODIFYPASSWORDINFO = 8;
	// 首页 ---> 一关趣学
	public static final int YIGUAN_GETCHAPTERS1 = 9;
	// 首页 ---> 一关趣学 ： 进入考试
	public static final int YIGUAN_STARTEXAM1 = 10;
	// 首页 ---> 一关趣学 ： 提交考试结果
	public static final int YIGUAN_SENDEXERCISERESULTLIST = 11;
	// 首页 ---> 一关趣学 ： 考点小结页面
	public static final int YIGUAN_SETSTUCHAPTERS = 12;
	public static final int YIGUAN_GETREPORT1 = 13;
	public static final int DANGAN_ZHENDUANLIST = 14;
	public static final int YIGUAN_GETCHAPTERS2 = 15;
	public static final int YIGUAN_STARTEXAM2 = 16;
	// 研究理论 ： 进入考试
	public static final int YIGUAN_STARTEXAMEN = 17;
	
	// 档案柜 ---> 基本信息
	public static final int DANGAN_INFOLIST_NEW = 18;
	// 一关趣学 ---> 调查分析
	public static final int YIGUAN_TREATMENT_ZHILIAO = 19;
	// 一关趣学 ---> 同步测试英语
	public static final int TIAOZHAN_GETKIDVIDEOS = 20;
	// 一关趣学 ---> 同步测试英语提交结果
	public static final int YIGUAN_ENGLISH_SENDEXERCISERESULTLIST = 21;
	/**
	 * Value 22, like 21 on the line before, is reused near the end of the class, by
	 * SET_PUSHMESSAGE and GET_MESSAGE_DETAIL, so each pair compares equal.
	 */
	public static final int YIGUAN_GETREPORT2 = 22;
	public static final int YIGUAN_GETREPORT3 = 23;
	public static final int YIGUAN_YGCHECK = 24;
	public static final int YIGUAN_SETLASTTRUE2 = 25;
	public static final int COMM_ZHUCE_JIAOCAI = 26;
	public static final int XINGWEI_ZHISHIDIAN_ZHILIAO = 27;
	public static final int XINGWEI_KAODIAN_ZHILIAO = 28;
	
	// 星巴克 ---> 奖励卡
	public static final int YIGUAN_PRIZE_SETJIANGLI = 29;
	// 星巴克 ---> 家长评价奖励卡
	public static final int YIGUAN_PARENT_SETJIANGLI = 30;
	
	// 家长端 ---> 选择关联
	public static final int JIAZHANGDUAN_GETSTUDENT = 31;
	
	// 家长端 ---> 留言回复
	public static final int MESSAGES_MESSAGESENDTOPAR = 32;
	// 一关趣学 ---> 强化记忆模式中当天知识学习 ---> 点击提交按钮 ---> 向服务器发送学习报告
	public static final int YIGUAN_TREATMENT_QIANGHUA = 33;
	/**
	 * Same value, 33, as YIGUAN_TREATMENT_QIANGHUA just above. A switch on task IDs cannot list
	 * both as separate cases, since Java rejects duplicate case labels, and an equality check
	 * matches either name.
	 */
	public static final int GET_SENDEXPRESSION = 33;
	// 一关趣学 ---> 专项考试结束后 ---> 点击确认按钮 ---> 知识点下的全部知识点都结束
	public static final int YIGUAN_SETLASTTRUE3 = 34;
	// 用户登录界面 ---> 一关趣学模块 ---> 刷新题数据
	public static final int MAIN_NUMBER = 35;
	/**
	 * Shares 35 with MAIN_NUMBER, so the two names stand for one code.
	 */
	public static final int COMM_GETQ = 35;
	// 首页 ---> 消息中心，已读标志
	public static final int MESSAGE_CENTER_FLAG = 36;
	/**
	 * Shares 36 with MESSAGE_CENTER_FLAG above it.
	 */
	public static final int MESSAGES_GETMESSAGEDATA = 36;
	// 首页 ---> 消息中心，删除信息
	public static final int MESSAGE_CENTER_DEL = 37;
	/**
	 * Shares 37 with MESSAGE_CENTER_DEL above it.
	 */
	public static final int MESSAGES_CHANGEMESSAGESTATUS = 37;
	// 档案柜 ---> 关于 ---> 检查升级
	public static final int GET_PROTECTION = 38;
	// 注册 ---> 设置学生资料 ---> 获取教材版本
	public static final int GET_BUDAI = 39;
	/**
	 * Shares 39 with GET_BUDAI. Likewise 38 is reused by MESSAGES_DELMSG, and 30, 31 and 32 return
	 * lower down as GET_DEVICELOGIN, GET_HEART and GET_MSGREQUIRE.
	 */
	public static final int ZHUCE_SAVEBANBEN = 39;
	// 档案卷 ---> 个人资料中，保存修改后的个人资料
	public static final int XITONGSHEZHI_SAVESTUDENTPERSONINFO = 40;
	// 档案卷 ---> 仅限档案卷中，设置学习状态，选择星级评定及评语
	public static final int DANGAN_DANGANGUAN = 41;
	public static final int COMM_GETUSERINFO = 42;
	public static final int COMM_SETTING_JIAOCAI = 43;
	// 注册 ---> 设置学生资料 ---> 保存手机型号，IphoneId，wifiMAc等本信息
	public static final int SETTING_SAVEBANBEN = 44;
	/**
	 * A separate code from MESSAGES_CHANGEMESSAGESTATUS (37), so the two message-status codes can
	 * be told apart.
	 */
	public static final int MESSAGES_CHANGEMESSAGESTATUS_ID = 45;
	// 设置昵称后，第一次进入首页时，保存新增的学生ID和家长端推送消息ID
	public static final int MESSAGES_UPDATENEWS = 46;
	// 一关趣学 ---> 知识点学习
	public static final int XINGWEI_ZHISHIDIAN = 47;
	// 一关趣学 ---> 考点/史地政
	public static final int XINGWEI_KAODIAN = 48;
	// 一关趣学 ---> 同步测试
	public static final int XINGWEI_ENGLISH = 49;
	// 共用
	public static final int USERS_CHECKMAC = 50;
	public static final int USER_USERPOWER_HUIYIGUAN = 51;
	public static final int USER_USERPOWER_DANGANGUAN = 52;
	public static final int RENWUTA = 53;
	public static final int COMM_GETMINGSHIBOOKS = 54;
	/**
	 * 87 sits out of numeric order, between 54 and 55; LIANGONGFANG_GETCHAPTERS is 86, declared
	 * further down.
	 */
	public static final int LIANGONGFANG_GETCHAPTERS2 = 87; 
	public static final int MINGSHI_GETCHAPTERS = 55;
	public static final int YIGUAN_STARTEXAMREWU1 = 56;
	public static final int YIGUAN_STARTEXAMREWUEN = 57;
	// 任务树闯关 ---> 英语
	public static final int YIGUAN_ENDEXAMRENWUEN_NEW = 58;
	// 任务树闯关 ---> 英语测试结果提交
	public static final int RENWUTA_ENGLISH_SENDEXERCISERESULTLIST = 59;
	// 任务树闯关 ---> 测试结果提交
	public static final int RENWUTA_SENDEXERCISERESULTLIST = 60;
	// 任务树 ---> 英语 ---> 点击状态bar
	public static final int XINGWEI_RENWUTA_ENGLISH = 61;
	// 任务树闯关 ---> 英语测试结果
	public static final int RENWUTA_GETREPORT2 = 62;
	// 任务树 ---> 载入知识点标题
	public static final int XINGWEI_RENWUTA_ZHISHIDIAN = 63;
	// 系统升级
	public static final int XITONG_UPDATEAPP = 64;
	// 任务树 ---> 点击获取获得的奖励卡信息
	public static final int RENWUTA_GET_MESSAGECOUNT = 65;
	// 名师课程 ---> 初中/小学 ---> 当点击年级时
	public static final int MINGSHI_VIDEOLIST = 66;
	// 档案卷 ---> 操作记录中，弹出框显示数据
	public static final int RENWUTA_GETREPORT1 = 67;
	public static final int XINGWEI_COMM_GETMINGSHIBOOKS = 68;
	public static final int MINGSHI_GETCHAPTERSEN = 69;
	public static final int XITONG_USERLOGOUT_APP = 70;
	// 一关趣学 ---> 进入首页时，关联百度帐号和服务器
	public static final int BAIDUPUSH = 71;
	/**
	 * The GUOZIJIAN_ codes 72 to 79 repeat the names of the YIGUAN_ codes 9, 10, 11, 12, 15, 17,
	 * 16 and 21 with their own values, so each prefixed name is a separate code.
	 */
	public static final int GUOZIJIAN_YIGUAN_GETCHAPTERS1 = 72;
	public static final int GUOZIJIAN_YIGUAN_STARTEXAM1 = 73;
	public static final int GUOZIJIAN_YIGUAN_SENDEXERCISERESULTLIST = 74;
	public static final int GUOZIJIAN_YIGUAN_SETSTUCHAPTERS = 75;
	public static final int GUOZIJIAN_YIGUAN_GETCHAPTERS2 = 76;
	public static final int GUOZIJIAN_YIGUAN_STARTEXAMEN = 77;
	public static final int GUOZIJIAN_YIGUAN_STARTEXAM2 = 78;
	public static final int GUOZIJIAN_YIGUAN_ENGLISH_SENDEXERCISERESULTLIST = 79;
	/**
	 * A separate code from XITONG_UPDATEAPP (64) and UPDATE (230).
	 */
	public static final int SETTING_UPDATEAPP = 80;
	public static final int XINGWEI_JIANGLI = 81;
	
	// 档案柜 ---> 历史治疗记录 ---> 点击详细按钮
	public static final int DANGAN_ZHILIAOLIST = 82;
	public static final int XITONGSHEZHI_PUSHON = 83;	
	public static final int FENGSHENBANG_FENGSHENBANGNEW3 = 84;
	public static final int PK_GETCHAPTERS = 85;
	// 高考模块 ---> 连贯房 ---> 点击模块ID
	public static final int LIANGONGFANG_GETCHAPTERS = 86;
	/**
	 * After 89 the values skip 90 to 93, which no name in this class uses; LIANGONGFANG_STARTEXAM1
	 * resumes at 94.
	 */
	public static final int YUANLOU_GETSCHOOLLIST = 88;
	public static final int YUANLOU_GETSHIJUANLIST = 89;
	public static final int LIANGONGFANG_STARTEXAM1 = 94;
	public static final int LIANGONGFANG_STARTEXAM2 = 95;
	// 高考模块 ---> 连贯房 ---> 点知识点
	public static final int XINGWEI_LIANGONGFANG_ZHISHIDIAN = 96;
	// 高考模块 ---> 连贯房 ---> 选择TAB中的英语
	public static final int XINGWEI_LIANGONGFANG_ENGLISH = 97;
	public static final int LIANGONGFANG_ENDCHALLENGE = 98;
	/**
	 * No name in this class uses 100 to 110; the next larger code is 111 below.
	 */
	public static final int USER_USERPOWER_LIANGONGFANG = 99;
	// 研究理论 ---> 删除紧急回复消息
	public static final int MESSAGES_DELMSG = 38;
	// 高考模块 ---> 连贯房 ---> 点击提交按钮
	public static final int LIANGONGFANG_SENDEXERCISERESULTLIST = 111;
	// 高考模块 ---> 连贯房 ---> 点击提交按钮，记录英语排行榜
	public static final int LIANGONGFANG_ENGLISH_SENDEXERCISERESULTLIST = 112;
	/**
	 * The LIANGONGFANG_ codes 220 to 225 form their own block, apart from the submit codes 111 and
	 * 112 above.
	 */
	public static final int LIANGONGFANG_ENGLISH_ENDEXAM = 220;
	public static final int LIANGONGFANG_ENGLISH_INSERT_RECORDS = 221;
	public static final int LIANGONGFANG_LK_ENDEXAM = 222;
	public static final int LIANGONGFANG_LK_INSERT_RECORDS = 223;
	public static final int LIANGONGFANG_LK_SENDEXERCISERESULTLIST = 224;
	public static final int LIANGONGFANG_ZHISHIDIANXIANGJIE_VIDEOS = 225;
	
	/**
	 * PK codes continue from 113. 121 and 122 are not assigned to any name, while 123 and 124
	 * appear further down.
	 */
	public static final int PK_SUIJI = 113;
	public static final int PK_CREATEROOM = 114;
	public static final int PK_JOINROOM = 115;
	public static final int ROOM_PK_LISSTU = 116;
	public static final int PK_ROOMLISTSTU = 117;
	public static final int STUMSG_SENDMSG = 118;
	public static final int STUMSG_RECEIVEMSG = 119;
	public static final int PK_KILLROOMSTU = 120;
	
	public static final int PK_ENDROOMPK = 125;
	public static final int PK_RESULTROOMPK = 126;
	public static final int PK_P2RECORDS = 127;
	public static final int PK_JINDUROOM = 128;
	public static final int PK_STARTROOM = 129;
	public static final int PK_GETROOMSTATUS = 130;
	// 竞技场 ---> 点击技能卡
	public static final int JINGJICHANG_SKILLCLICK = 131;
	public static final int GUOZIJIAN_LIANGONGFANG_GETCHAPTERS = 132;
	
	/**
	 * The WAIT_ variants of STUMSG_SENDMSG and STUMSG_RECEIVEMSG (118, 119) use their own codes,
	 * 133 and 134.
	 */
	public static final int WAIT_STUMSG_SENDMSG = 133;
	public static final int WAIT_STUMSG_RECEIVEMSG = 134;
	//进入等待页面
	public static final int WAIT_PK_LISSTU = 135;
	//等待-->复盘PK排名显示
	public static final int WAIT_PK_JINDUROOM = 136;
	/**
	 * 137 and 138 are the WAIT_ counterparts of PK_RESULTROOMPK (126) and PK_ENDROOMPK (125).
	 */
	public static final int WAIT_PK_RESULTROOMPK = 137;
	//等待-->结束PK
	public static final int WAIT_PK_ENDROOMPK = 138;
	//给家长端发送留言
	public static final int GET_MSGREQUIRE = 32;
	
	/**
	 * 141 is declared before 140 (PK_OVERPKUSER), so position here says nothing about value.
	 */
	public static final int PK_EXITROOM = 141;
	// 竞技场 ---> 挑战失败后，点击知识点详解
	public static final int YANWUCHANG_ZHISHIDIANXIANGJIE_VIDEOS = 142;
	
	public static final int PK_OVERPKUSER = 140;
	//挑战完后提交
	public static final int YANWUCHANG_SENDEXERCISERESULTLIST = 124;
	//再来一次  --- >PK   --- >个人排名显示
	public static final int PK_PK_LISSTU = 123;
	//胜利页面   --- >个人排名显示
	public static final int REPORT_PK_LISSTU = 143;
	//胜利页面   --- >挑战排名显示
	public static final int ANSWER_PK_LISSTU = 144;
	
	public static final int VIDEO_PK_LISSTU = 145;
	
	/**
	 * 151 is declared ahead of 148 to 150. Counting all of these lines, codes 123 to 151 are all
	 * taken except 139.
	 */
	public static final int PK_ADMINFINISH= 151;
	public static final int JINGJICHANG_PKSAIENDEXAM = 148;
	
	public static final int REPORT_EXITROOM = 146;
	public static final int SUIJI_JOINROOM = 147;
	public static final int YANWUCHANG_SUIJI_SENDEXERCISERESULTLIST = 149;
	public static final int PK_SUIJI_OVERPKUSER = 150;
	/**
	 * PK_GETROOMQ through PK_CHECK_JIESUAN take 301 to 304. REPORT_SET_STATUS_STU (305) and
	 * ROOM_SET_STATUS_STU (306) sit beside PK_SET_STATUS_STU (302) as separate codes.
	 */
	public static final int PK_GETROOMQ = 301;
	public static final int PK_SET_STATUS_STU = 302;
	public static final int PK_CHECK_PK_START = 303;
	public static final int PK_CHECK_JIESUAN = 304;
//檢測暫無網絡，解決無網點擊
	public static final int CHECK_PHONE = 279;
//	驗證碼
	public static final int GET_VERIFICATION_CODE = 276;
/**
 * The verification-code group runs from 276 to 282. CHECK_PHONE (279) is declared above it but
 * falls in the same range, and the _FIND pair at 280 and 281 are separate codes from 276 and 277.
 */
public static final int CHECK_VERIFICATION_CODE = 277;
	public static final int LOGIN_OUTTIME = 278;
	public static final int GET_VERIFICATION_CODE_FIND = 280;
	public static final int CHECK_VERIFICATION_CODE_FIND = 281;
	public static final int CHANGEPASSWORD = 282;
//	驗證碼結束
//	預習進入
	public static final int GETSTUDENTLIST = 180;
	public static final int CHANGEPASSWORDSOS = 190;
//	預習進入結束
	public static final int UPDATESTUDENTANDCONSULTINFO = 200;
	public static final int YIGUAN_CHAKANJIEXI = 261;
	public static final int YIGUAN_CHAKANSHIPIN = 262;
	public static final int YIGUAN_ZHINENGTIJIAO = 264;
	public static final int YIGUAN_SENDZHISHIRESULTLIST = 256;
	public static final int YIGUAN_XUEBAZHUANSHU = 265;
	public static final int YIGUAN_SENDZHISHIXIANGXIXINXI = 257;
	public static final int YIGUAN_STARTZHILIAO = 263;
	public static final int ZHENDUAN_EFFECT = 252;// 诊断效果
	public static final int ZHENDUAN_EFFECT_ENGLISH = 253;// 诊断效果录音
	public static final int YIGUAN_SHIFOUKEYONG = 254;// 是否继续鉴权
	/**
	 * 311 is also CHECK_PHONE_SETTING further down, so those two compare equal.
	 */
	public static final int YIGUAN_SHIFOUKEYONG_REPORT = 311;
	public static final int YIGUAN_YUYANZHISHIZHENDUAN = 255;//语言知识诊断--知识点检诊
	public static final int YIGUAN_SENDYINGYONGRESULTLIST = 325;//语言点检诊
	public static final int YIGUAN_XITIJIEXI = 266;// 习题详解
	/**
	 * COMM_GETBOOKS_APP (329) is a separate code from COMM_GETBOOKS (5).
	 */
	public static final int COMM_GETBOOKS_APP = 329;
	public static final int COMM_GETMINGSHIVIDEO_CN = 328;
	public static final int USER_SAVEBANBEN = 330;
	public static final int COMM_REFRESH = 331;
	public static final int YIGUAN_YUYANYINGYONG = 258;
	public static final int YIGUAN_YINGYONGREPORT = 259;
	public static final int YIGUAN_TIFENMIJI = 260;
	/**
	 * 309 is also BIND_NEW_PHONE below.
	 */
	public static final int YIGUAN_YINGYONGREPORT_ZHISHI = 309;
    public static final int YIGUAN_SETLASTTRUE_YUWEN = 318;//语文一关查询
	public static final int YIGUAN_SETLASTTRUE_YUWEN2 = 319;//语文一关通关
	public static final int YIGUAN_TISHENG = 317;//一关通关提升
	public static final int YIGUAN_XITIVIDEO = 267;// 习题讲解
	public static final int YIGUAN_JIEXI = 314;//语文习题讲解
	public static final int YIGUAN_ZHINENGTUITI = 268;//执行语文推题
	/**
	 * The English variants of YANWUCHANG_SUIJI_SENDEXERCISERESULTLIST (149) and
	 * YANWUCHANG_SENDEXERCISERESULTLIST (124) get their own codes, 321 and 322.
	 */
	public static final int YANWUCHANG_SUIJI_SENDEXERCISERESULTLIST_EN = 321;//英语在线
	public static final int YANWUCHANG_SENDEXERCISERESULTLIST_EN = 322;//英语在线
	public static final int YIGUAN_YESORNO_JIANGLI = 269;//语文是否颁发奖励卡
	public static final int YIGUAN_XUEBA_GETTISHENG = 270;
	public static final int REPORT_SET_STATUS_STU = 305;
	public static final int ROOM_SET_STATUS_STU = 306;
	/**
	 * PK_STARTROOM_EN (323) is distinct from PK_STARTROOM (129).
	 */
	public static final int PK_STARTROOM_EN = 323;
	/**
	 * 310 is also CHECK_SETTING_CODE below.
	 */
	public static final int YIGUAN_GETZHILIAOHTML = 310;
	// 其他
	public static final int UPDATE = 230;
	public static final int TIFENWANG_SEND_XINGWEI_INTERFACE = 250;
	// 登录
	public static final int LOGIN_INFO = 251;

	// 档案柜 --->检诊效果
	public static final int DANGAN_CUOTIBEN = 271;

	public static final int DANGAN_CUOTI_SUBJECTLIST = 272;
	// 错题本单科搜索
	public static final int DANGAN_CUOTIT_WhOLELIST = 273;
	// 错题本搜索栏
	public static final int DANGAN_SEARCH_CUOTILIST = 274;
	// 错题本搜索栏不带有科目搜索
	public static final int DANGAN_SEARCH_ALL = 275;
	// 设置用户名
	public static final int CHECK_UNAME = 284;
	// 设置换绑
	public static final int SETTINGUPDATEPSD = 285;
	// 检验换绑
	public static final int CHECK_SETTING_CODE = 310;
	// 检验新绑定手机号
	public static final int BIND_NEW_PHONE = 309;
	// 换绑 发种子
	public static final int CHECK_PHONE_SETTING = 311;
	// 先确定发验证码时 是否已经有手机号
	public static final int CHECK_BINDING = 283;
	/**语文通关进入考试答题*/
	public static final int HYG_YUWEN_STARTEXAM = 312;
	/**语文通关提交结果*/
	public static final int HYG_YUWEN_SENDRESULTFORREPORT = 313;
	/**语文通关学习效果评分*/
	public static final int HYG_YUWEN_SENDRESULTFORREPORT_PINGFEN = 315;
	/**语文重复练习*/
	public static final int YUWEN_SENDEXERCISERESULTLIST = 316;
	/**获取最新短信消息*/
	public static final int GET_NEW_SMS = 308;
	/**获取学生信息******/
	public static final int GET_DEVICELOGIN = 30;
	/**获取心跳******/
	public static final int  GET_HEART = 31;
	/**获取消息内容******/
	public static final int  GET_MESSAGE_DETAIL = 21;
	/**设置接受推送成功************/
	public static final int  SET_PUSHMESSAGE = 22;
	
	/**课程顾问详情 */
	public static final int GET_CONSULTINFOLIST  = 588;
	/**任务树最新报告接口 */
	public static final int RENWU_GETTASKREPORT = 327;
	/**
	 * 326, one below RENWU_GETTASKREPORT (327), is a separate code.
	 */
	public static final int RENWU_GETTASKREPORT_EN = 326;
	
	/**
	 * 324 is separate from YIGUAN_PRIZE_SETJIANGLI (29).
	 */
	public static final int YIGUAN_PRIZE_SETJIANGLI_TUITI = 324;
	
	/**
	 * Not limited to the constants above: the constructor and the setter accept any int.
	 */
	private int taskID;
	/**
	 * A raw Map, so keys and values come back as Object and readers must cast. It may be null,
	 * since nothing here checks it.
	 */
	private Map taskParam;
	
	public Task(int taskID, Map taskParam) {
		this.taskID = taskID;
		// Keeps the caller's map reference rather than a copy, so later changes to that map show
		// through this Task.
		this.taskParam = taskParam;
	}

	public int getTaskID() {
		return taskID;
	}

	public void setTaskID(int taskID) {
		this.taskID = taskID;
	}

	/**
	 * Returns the stored reference itself, so changes made through it alter the map this Task
	 * carries.
	 */
	public Map getTaskParam() {
		return taskParam;
	}

	/**
	 * Replaces the reference outright and leaves the old map untouched.
	 */
	public void setTaskParam(Map taskParam) {
		this.taskParam = taskParam;
	}
}
