package com.my.student_for_androidpad_enrollment.content.util;

import com.my.student_for_androidpad_enrollment.content.service.DataService;

import java.io.File;

/**
 * Maps an integer request type to its endpoint and to the DataService parser for its response. The
 * last url and result stay in the public fields.
 */
public class UrlUtil {
	public Object result;
	public String url;
	private DataService dataService = DataService.getInstance();

	/**
	 * File.separator is "/" on Android, so it joins base and path. An unknown type leaves url as
	 * it was, which is null on a new instance.
	 */
	public String getUrl(int type) {
		switch (type) {
		// 9 and 15 share one endpoint but are parsed by different methods.
		case 9:
		case 15:
			url = "http://service.example/app/v2" + File.separator + "public/getChapter.php";
			break;
		case 20:
			url = "http://service.example/app/v2" + File.separator + "tiaozhan/getKidVideos.php";
			break;
		case 29:
		case 30:
		case 324:
			url = "http://service.example/app/v2" + File.separator + Const.YIGUAN_JIANGLI;
			break;
		// 85 and 86 share this endpoint but getJsonResult parses them differently. 132 has no case
		// there.
		case 85:
		case 86:
		case 132:
			url = "http://service.example/app/v2" + File.separator + "yiguan/getChapters1.php";
			break;
		case 113:
			url = "http://service.example/app/v2" + File.separator + Const.PK_NEW_SUIJI;
			break;
		// 124, 256, 316, 321, 322 and 325 all post to this endpoint. getJsonResult parses 256, 321
		// and 325 one way and 316 another.
		case 124:
		case 322:
			url = "http://service.example/app/v2" + File.separator + "comm/sendExerciseResultlist.php";
			break;
		// pk点开进入房间
		case 129:
			url = "http://service.example/app/v2" + File.separator + "pk_new/startRoom.php";
			break;
		case 254:
		case 311:
			url = "http://service.example/app/v2" + File.separator + Const.YIGUAN_SHIFOUKEYONG;
			break;
		// 英语产品，语言知识诊断
		case 255:
			url = "http://service.example/app/v2" + File.separator + Const.YIGUAN_YUYANZHISHIZHENDUAN;
			break;
		case 256:
		case 321:
		case 325:
			url = "http://service.example/app/v2" + File.separator + "comm/sendExerciseResultlist.php";
			break;
		// 英语产品，智能诊断接口
		case 257:
			url = "http://service.example/app/v2" + File.separator + "english/sendZhenduanDetail.php";
			break;
		// 英语产品，语言用摸进入考场
		case 258:
			url = "http://service.example/app/v2" + File.separator + "english/startPart2.php";
			break;
		// 英语产品，语言用摸考试完成交卷
		case 259:
			url = "http://service.example/app/v2" + File.separator + "english/getPart2Report.php";
			break;
		// 一关-----提分米寄
		case 260:
			url = "http://service.example/app/v2" + File.separator + Const.YIGUAN_TIFENMIJI;
			break;
		// 英语产品，智能治疗进入考场
		case 263:
			url = "http://service.example/app/v2" + File.separator + "english/startZhiliao.php";
			break;
		// 英语产品，智能治疗完成交卷
		case 264:
			url = "http://service.example/app/v2" + File.separator + "english/sendZhiliaoDetail.php";
			break;
		case 265:
		case 317:
			url = "http://service.example/app/v2" + File.separator + Const.YIGUAN_XUEBAZHUANSHU;
			break;
		// 一关------获取提升率
		case 270:
			url = "http://service.example/app/v2" + File.separator + Const.YIGUAN_XUEBA_GETTISHENG;
			break;
		case 309:
			url = "http://service.example/app/v2" + File.separator + "english/getPart1Report.php";
			break;
		case 310:
			url = "http://service.example/app/v2" + File.separator + "english/getReport_zhiliao.php";
			break;
		case 312:
			url = "http://service.example/app/v2" + File.separator + Const.HYG_YUWEN_STARTEXAM;
			break;
		case 313:
			url = "http://service.example/app/v2" + File.separator
					+ Const.HYG_YUWEN_SENDRESULTFORREPORT;
			break;
		case 314:
			url = "http://service.example/app/v2" + File.separator + "comm/getQ.php";
			break;
		case 315:
			url = "http://service.example/app/v2" + File.separator
					+ Const.HYG_YUWEN_SENDRESULTFORREPORT;
			break;
		case 316:
			url = "http://service.example/app/v2" + File.separator + "comm/sendExerciseResultlist.php";
			break;
		// 英语pk点开进入房间
		case 323:
			url = "http://service.example/app/v2" + File.separator + "pk_new/startRoom_en.php";
			break;
		// 一关获取任务报告接口
		case 326:
		case 327:
			url = "http://service.example/app/v2" + File.separator + "yiguan/getTaskReport.php";
			break;
		case 328:
			url = "http://service.example/app/v2" + File.separator + Const.COMM_GETMINGSHIVIDEO_CN;
			break;
		default:
			break;
		}
		return url;
	}

	/**
	 * Parses a response using the same type codes. Types without a case here (20, 124, 132, 312,
	 * 322, 328) return the result left by the previous call, or null on a new instance.
	 */
	public Object getJsonResult(int type, String result) {
		switch (type) {

		// 一关---获取所有知识点
		case 9:
			this.result = dataService.yiguan_getchapters_zhishi_new(result);
			break;
		case 15:
			this.result = dataService
					.yiguan_getchapters_kaodian_new(result);
			break;
		case 29:
		case 30:
		case 324:
			this.result = dataService.yiguan_setjiangli(result);
			break;
		case 85:
			this.result = dataService.pk_getchapters(result);
			break;
		case 86:
		case 265:
		case 317:
			this.result = dataService.yiguan_xuebazhuanshu(result);
			break;
		case 113:
			this.result = dataService.pk_suiji(result);
			break;
		// pk点开进入房间
		case 129:
		case 323:
			this.result = dataService.pk_startroom(result);
			break;
		case 254:
		case 311:
			this.result = dataService.getShiFouKeYong(result);
			break;
		case 255:
			this.result = dataService.getYuYanZhiShiZhenDuan(result);
			break;
		case 256:
		case 321:
		case 325:
			this.result = dataService
					.yiguan_sendENexerciseresultlist(result);
			break;
		// 英语产品，智能诊断接口
		case 257:
			this.result = dataService.getYiGuan_SendExerciseResultList(result);
			break;
		// 英语产品，语言用摸进入考场
		case 258:
			this.result = dataService.yiguan_yuyanyingyong(result);
			break;
		// 英语产品，语言用摸考试完成交卷
		case 259:
			this.result = dataService.yiguan_yingyongreport(result);
			break;
		// 一关-----是否可用提分米寄
		case 260:
			this.result = dataService.yiguan_tifenmiji(result);
			break;
		// 英语产品，智能治疗进入考场
		case 263:
			// This parser and the one for 270 are called statically.
			this.result = DataService.getZhiNeng_ZhiLiao(result);
			break;
		// 英语产品，智能治疗完成交卷
		case 264:
			this.result = dataService.getYiGuan_ZhiNengTiJiao(result);
			break;
		// 一关------获取提升率
		case 270:
			this.result = DataService.getTuiti_TiSheng(result);
			break;
		// 309 and 259 share one parser. 313 and 315 share another.
		case 309:
			this.result = dataService.yiguan_yingyongreport(result);
			break;
		case 310:
			this.result = dataService.yiguan_getzhiliaohtml(result);
			break;
		case 313:
			this.result = dataService.yuwen_getReport(result);
			break;
		case 314:
			this.result = dataService.huiyiguan_jiexi(result);
			break;
		case 315:
			this.result = dataService.yuwen_getReport(result);
			break;
		case 316:
			this.result = dataService.getYiGuan_SendExerciseResultList(result);
			break;
		// 一关任务结束出现对错明细进入报告页面
		case 326:
		case 327:
			this.result = dataService.yiguan_endexamrenwuen_new(result);
			break;
		default:
			break;
		}
		return this.result;
	}
}
