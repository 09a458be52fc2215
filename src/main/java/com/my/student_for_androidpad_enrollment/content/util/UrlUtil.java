/*
 * Maps a Task type constant to its endpoint URL, and hands a response string to the DataService
 * parser for that type. Both methods write their answer into the public fields url and result and
 * return it. A type that matches no case leaves the field unchanged, so the value from this
 * instance's previous call comes back, or null on the first call. Several types share one endpoint
 * or one parser, and some types have a URL but no parser case.
 */
package com.my.student_for_androidpad_enrollment.content.util;

import com.my.student_for_androidpad_enrollment.content.service.DataService;
import com.my.student_for_androidpad_enrollment.content.service.Task;

import java.io.File;

public class UrlUtil {
	/**
	 * Last parsed response from getJsonResult; kept between calls.
	 */
	public Object result;
	/**
	 * Last URL built by getUrl; kept between calls.
	 */
	public String url;
	/**
	 * Obtained once per UrlUtil from DataService.getInstance; most parser cases call methods on
	 * it.
	 */
	private DataService dataService = DataService.getInstance();

	public String getUrl(int type) {
		switch (type) {
		// Both chapter types use one endpoint, but getJsonResult parses them with different
		// parsers.
		case Task.YIGUAN_GETCHAPTERS1:
		case Task.YIGUAN_GETCHAPTERS2:
			url = "http://service.example/app/v2" + File.separator + "public/getChapter.php";
			break;
		case Task.TIAOZHAN_GETKIDVIDEOS:
			url = "http://service.example/app/v2" + File.separator + "tiaozhan/getKidVideos.php";
			break;
		case Task.YIGUAN_PRIZE_SETJIANGLI:
		case Task.YIGUAN_PARENT_SETJIANGLI:
		case Task.YIGUAN_PRIZE_SETJIANGLI_TUITI:
			url = "http://service.example/app/v2" + File.separator + Const.YIGUAN_JIANGLI;
			break;
		// These three types share getChapters1.php. getJsonResult parses PK_GETCHAPTERS with
		// pk_getchapters and LIANGONGFANG_GETCHAPTERS with yiguan_xuebazhuanshu, and has no case
		// for GUOZIJIAN_LIANGONGFANG_GETCHAPTERS.
		case Task.PK_GETCHAPTERS:
		case Task.LIANGONGFANG_GETCHAPTERS:
		case Task.GUOZIJIAN_LIANGONGFANG_GETCHAPTERS:
			url = "http://service.example/app/v2" + File.separator + "yiguan/getChapters1.php";
			break;
		case Task.PK_SUIJI:
			url = "http://service.example/app/v2" + File.separator + Const.PK_NEW_SUIJI;
			break;
		// The same sendExerciseResultlist.php path is also built by two later groups of cases, and
		// each group is parsed differently.
		case Task.YANWUCHANG_SENDEXERCISERESULTLIST:
		case Task.YANWUCHANG_SENDEXERCISERESULTLIST_EN:
			url = "http://service.example/app/v2" + File.separator + "comm/sendExerciseResultlist.php";
			break;
		// pk点开进入房间
		case Task.PK_STARTROOM:
			url = "http://service.example/app/v2" + File.separator + "pk_new/startRoom.php";
			break;
		case Task.YIGUAN_SHIFOUKEYONG:
		case Task.YIGUAN_SHIFOUKEYONG_REPORT:
			url = "http://service.example/app/v2" + File.separator + Const.YIGUAN_SHIFOUKEYONG;
			break;
		// 英语产品，语言知识诊断
		case Task.YIGUAN_YUYANZHISHIZHENDUAN:
			url = "http://service.example/app/v2" + File.separator + Const.YIGUAN_YUYANZHISHIZHENDUAN;
			break;
		case Task.YIGUAN_SENDZHISHIRESULTLIST:
		case Task.YANWUCHANG_SUIJI_SENDEXERCISERESULTLIST_EN:
		case Task.YIGUAN_SENDYINGYONGRESULTLIST:
			url = "http://service.example/app/v2" + File.separator + "comm/sendExerciseResultlist.php";
			break;
		// 英语产品，智能诊断接口
		case Task.YIGUAN_SENDZHISHIXIANGXIXINXI:
			url = "http://service.example/app/v2" + File.separator + "english/sendZhenduanDetail.php";
			break;
		// 英语产品，语言用摸进入考场
		case Task.YIGUAN_YUYANYINGYONG:
			url = "http://service.example/app/v2" + File.separator + "english/startPart2.php";
			break;
		// 英语产品，语言用摸考试完成交卷
		case Task.YIGUAN_YINGYONGREPORT:
			url = "http://service.example/app/v2" + File.separator + "english/getPart2Report.php";
			break;
		// 一关-----提分米寄
		case Task.YIGUAN_TIFENMIJI:
			url = "http://service.example/app/v2" + File.separator + Const.YIGUAN_TIFENMIJI;
			break;
		// 英语产品，智能治疗进入考场
		case Task.YIGUAN_STARTZHILIAO:
			url = "http://service.example/app/v2" + File.separator + "english/startZhiliao.php";
			break;
		// 英语产品，智能治疗完成交卷
		case Task.YIGUAN_ZHINENGTIJIAO:
			url = "http://service.example/app/v2" + File.separator + "english/sendZhiliaoDetail.php";
			break;
		case Task.YIGUAN_XUEBAZHUANSHU:
		case Task.YIGUAN_TISHENG:
			url = "http://service.example/app/v2" + File.separator + Const.YIGUAN_XUEBAZHUANSHU;
			break;
		// 一关------获取提升率
		case Task.YIGUAN_XUEBA_GETTISHENG:
			url = "http://service.example/app/v2" + File.separator + Const.YIGUAN_XUEBA_GETTISHENG;
			break;
		case Task.YIGUAN_YINGYONGREPORT_ZHISHI:
			url = "http://service.example/app/v2" + File.separator + "english/getPart1Report.php";
			break;
		case Task.YIGUAN_GETZHILIAOHTML:
			url = "http://service.example/app/v2" + File.separator + "english/getReport_zhiliao.php";
			break;
		case Task.HYG_YUWEN_STARTEXAM:
			url = "http://service.example/app/v2" + File.separator + Const.HYG_YUWEN_STARTEXAM;
			break;
		case Task.HYG_YUWEN_SENDRESULTFORREPORT:
			url = "http://service.example/app/v2" + File.separator
					+ Const.HYG_YUWEN_SENDRESULTFORREPORT;
			break;
		case Task.YIGUAN_JIEXI:
			url = "http://service.example/app/v2" + File.separator + "comm/getQ.php";
			break;
		// Posts to the same report path as HYG_YUWEN_SENDRESULTFORREPORT, and both are parsed by
		// yuwen_getReport.
		case Task.HYG_YUWEN_SENDRESULTFORREPORT_PINGFEN:
			url = "http://service.example/app/v2" + File.separator
					+ Const.HYG_YUWEN_SENDRESULTFORREPORT;
			break;
		case Task.YUWEN_SENDEXERCISERESULTLIST:
			url = "http://service.example/app/v2" + File.separator + "comm/sendExerciseResultlist.php";
			break;
		// 英语pk点开进入房间
		case Task.PK_STARTROOM_EN:
			url = "http://service.example/app/v2" + File.separator + "pk_new/startRoom_en.php";
			break;
		// 一关获取任务报告接口
		case Task.RENWU_GETTASKREPORT_EN:
		// Both task report types go to getTaskReport.php and are parsed by
		// yiguan_endexamrenwuen_new.
		case Task.RENWU_GETTASKREPORT:
			url = "http://service.example/app/v2" + File.separator + "yiguan/getTaskReport.php";
			break;
		case Task.COMM_GETMINGSHIVIDEO_CN:
			url = "http://service.example/app/v2" + File.separator + Const.COMM_GETMINGSHIVIDEO_CN;
			break;
		default:
			break;
		}
		return url;
	}

	/**
	 * The parameter result shadows the field, so the assignments go through this.result.
	 * TIAOZHAN_GETKIDVIDEOS, GUOZIJIAN_LIANGONGFANG_GETCHAPTERS, both
	 * YANWUCHANG_SENDEXERCISERESULTLIST types, HYG_YUWEN_STARTEXAM and COMM_GETMINGSHIVIDEO_CN get
	 * a URL from getUrl but have no case here, so for them this returns whatever result already
	 * holds.
	 */
	public Object getJsonResult(int type, String result) {
		switch (type) {

		// 一关---获取所有知识点
		case Task.YIGUAN_GETCHAPTERS1:
			this.result = dataService.yiguan_getchapters_zhishi_new(result);
			break;
		case Task.YIGUAN_GETCHAPTERS2:
			this.result = dataService
					.yiguan_getchapters_kaodian_new(result);
			break;
		case Task.YIGUAN_PRIZE_SETJIANGLI:
		case Task.YIGUAN_PARENT_SETJIANGLI:
		case Task.YIGUAN_PRIZE_SETJIANGLI_TUITI:
			this.result = dataService.yiguan_setjiangli(result);
			break;
		case Task.PK_GETCHAPTERS:
			this.result = dataService.pk_getchapters(result);
			break;
		// LIANGONGFANG_GETCHAPTERS uses the same parser as the two xueba types, although getUrl
		// sends it to a different endpoint.
		case Task.LIANGONGFANG_GETCHAPTERS:
		case Task.YIGUAN_XUEBAZHUANSHU:
		case Task.YIGUAN_TISHENG:
			this.result = dataService.yiguan_xuebazhuanshu(result);
			break;
		case Task.PK_SUIJI:
			this.result = dataService.pk_suiji(result);
			break;
		// pk点开进入房间
		case Task.PK_STARTROOM:
		case Task.PK_STARTROOM_EN:
			this.result = dataService.pk_startroom(result);
			break;
		case Task.YIGUAN_SHIFOUKEYONG:
		case Task.YIGUAN_SHIFOUKEYONG_REPORT:
			this.result = dataService.getShiFouKeYong(result);
			break;
		case Task.YIGUAN_YUYANZHISHIZHENDUAN:
			this.result = dataService.getYuYanZhiShiZhenDuan(result);
			break;
		case Task.YIGUAN_SENDZHISHIRESULTLIST:
		case Task.YANWUCHANG_SUIJI_SENDEXERCISERESULTLIST_EN:
		case Task.YIGUAN_SENDYINGYONGRESULTLIST:
			this.result = dataService
					.yiguan_sendENexerciseresultlist(result);
			break;
		// 英语产品，智能诊断接口
		case Task.YIGUAN_SENDZHISHIXIANGXIXINXI:
			this.result = dataService.getYiGuan_SendExerciseResultList(result);
			break;
		// 英语产品，语言用摸进入考场
		case Task.YIGUAN_YUYANYINGYONG:
			this.result = dataService.yiguan_yuyanyingyong(result);
			break;
		// 英语产品，语言用摸考试完成交卷
		case Task.YIGUAN_YINGYONGREPORT:
			this.result = dataService.yiguan_yingyongreport(result);
			break;
		// 一关-----是否可用提分米寄
		case Task.YIGUAN_TIFENMIJI:
			this.result = dataService.yiguan_tifenmiji(result);
			break;
		// 英语产品，智能治疗进入考场
		case Task.YIGUAN_STARTZHILIAO:
			// Called on the DataService class rather than the instance, so getZhiNeng_ZhiLiao is
			// static; the same holds for getTuiti_TiSheng below.
			this.result = DataService.getZhiNeng_ZhiLiao(result);
			break;
		// 英语产品，智能治疗完成交卷
		case Task.YIGUAN_ZHINENGTIJIAO:
			this.result = dataService.getYiGuan_ZhiNengTiJiao(result);
			break;
		// 一关------获取提升率
		case Task.YIGUAN_XUEBA_GETTISHENG:
			this.result = DataService.getTuiti_TiSheng(result);
			break;
		// Uses the same parser as YIGUAN_YINGYONGREPORT, though the URLs differ: getPart1Report
		// versus getPart2Report.
		case Task.YIGUAN_YINGYONGREPORT_ZHISHI:
			this.result = dataService.yiguan_yingyongreport(result);
			break;
		case Task.YIGUAN_GETZHILIAOHTML:
			this.result = dataService.yiguan_getzhiliaohtml(result);
			break;
		case Task.HYG_YUWEN_SENDRESULTFORREPORT:
			this.result = dataService.yuwen_getReport(result);
			break;
		case Task.YIGUAN_JIEXI:
			this.result = dataService.huiyiguan_jiexi(result);
			break;
		case Task.HYG_YUWEN_SENDRESULTFORREPORT_PINGFEN:
			this.result = dataService.yuwen_getReport(result);
			break;
		// Shares getYiGuan_SendExerciseResultList with YIGUAN_SENDZHISHIXIANGXIXINXI.
		case Task.YUWEN_SENDEXERCISERESULTLIST:
			this.result = dataService.getYiGuan_SendExerciseResultList(result);
			break;
		// 一关任务结束出现对错明细进入报告页面
		case Task.RENWU_GETTASKREPORT_EN:
		case Task.RENWU_GETTASKREPORT:
			this.result = dataService.yiguan_endexamrenwuen_new(result);
			break;
		default:
			break;
		}
		return this.result;
	}
}
