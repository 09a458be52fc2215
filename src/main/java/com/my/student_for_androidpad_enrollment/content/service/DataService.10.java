package com.my.student_for_androidpad_enrollment.content.service;

import android.util.Log;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.ReportDto;
import com.my.student_for_androidpad_enrollment.content.dto.ShiFoKeYong;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.HttpQuery;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses server JSON replies into DTOs. The static fields hold the status of whichever parse ran
 * last and are shared by every caller, so read them right after the call that set them.
 */
public class DataService {
	public static String success;//返回值 状态
	public static String msg;//返回值 提示信息
	public static int zhenduanid;//开始智能诊断接口或者开始考试的诊断id
	public static int which;//要获取的报告部分 1:Part1 2:Part2
	
	/**
	 * 获取智能诊断智能治疗数据
	 * */
	public static List<KnowledgeDto> getZhiNeng_ZhiLiao(String info){
		List<KnowledgeDto> lists = new ArrayList<KnowledgeDto>();
		Log.i("======","yiguan_startexamenTUITi"+info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				// The static success is set before the state check, so callers can read it after
				// the call. It stays unset if the reply is null or cannot be parsed.
				success = jo.getString("state");
				// The value is discarded, but a missing "message" key still throws and the whole
				// reply yields an empty list.
				jo.getString("message");
				// This local zhenduanid shadows the static field. The value is stored only on the
				// item, and DataService.zhenduanid is left unchanged.
				int zhenduanid = jo.getInt("zhenduanid");					
				if (success.equals("1")) {						
					String data = jo.getString("list");
					JSONObject datajo = new JSONObject(data);
					try {
						KnowledgeDto kdto = new KnowledgeDto();
						kdto.setZhiliaoid(jo.getString("zhiliaoid"));//智能治疗和智能诊断区分标志，（0）智能诊断；（1）智能治疗
						kdto.setTopic_html(datajo.getString("html"));
						kdto.setAnswer(datajo.getString("answer"));
						kdto.setExerciseId(datajo.getString("id"));
						kdto.setZhenduan_id(zhenduanid);
						kdto.setQuestion_type(datajo.getString("question_type"));//题型
						kdto.setAnswer_num(datajo.getString("answer_num"));//题目小问数量
						kdto.setCatalog_id(datajo.getString("catalog_id"));
						kdto.setTopic_pic(datajo.getString("topic_pic"));//图片b64编码
						kdto.setDefficulty_level(datajo.getString("difficulty_level"));//题目难度系数
						kdto.setKnowledge_id(datajo.getString("knowledge_id"));
						kdto.setKaochafangxiang(datajo.getString("kaochafangxiang"));//点击之后弹出来的文本内容
						// cc_id is read only for type 20. Other types leave it unset.
						if (datajo.getString("question_type").equals("20")) {
							kdto.setCc_id(datajo.getString("cc_id"));//cc_id这道题对应的course_configure表的id
						}
						
						//如果是填空题 类型:4
						if (datajo.getString("question_type").equals("4")) {
							int count = Integer.parseInt(datajo.getString("answer_num"));
							List<String> TrueAnswerList=new ArrayList<String>();
							for (int j = 0; j < count; j++) {
								// Keys are numbered from 1. For example, answer_num "3" reads
								// answer1_content, answer2_content and answer3_content. A missing
								// key throws, and the item is dropped by the catch below.
								String trueanswer = datajo.getString("answer"+(j+1)+"_content");
								TrueAnswerList.add(trueanswer);
							}
							kdto.setBlankTrueAnswerList(TrueAnswerList);								
						}
						
						//三年级英语
						if (datajo.getString("question_type").equals("21")||datajo.getString("question_type").equals("20")) {
							String substring = datajo.getString("sub_question");
							JSONArray subArray = new JSONArray(substring);
							List<EnglishSub> englishSubList=new ArrayList<EnglishSub>();
							for (int i = 0; i < subArray.length(); i++) {
								// A non-object element throws ClassCastException, and the whole
								// item is dropped.
								JSONObject subobject = (JSONObject) subArray.opt(i);
								EnglishSub sub=new EnglishSub();
								sub.setId(subobject.getString("id"));
								sub.setAnswer_num(subobject.getString("answer_num"));
								sub.setAnswer(subobject.getString("answer"));
								sub.setHtml(subobject.getString("html"));
								sub.setPid(subobject.getString("kaochafangxiang"));//三年级英语的大题  用父id存储小题的考察方向
								sub.setQuestion_type(subobject.getString("question_type"));	//题型
								if (subobject.getString("question_type").equals("4")) {
									int count = Integer.parseInt(datajo.getString("answer_num"));
									List<String> TrueAnswerList=new ArrayList<String>();
									for (int j = 0; j < count; j++) {
										String trueanswer = datajo.getString("answer"+(j+1)+"_content");
										TrueAnswerList.add(trueanswer);
									}
									kdto.setBlankTrueAnswerList(TrueAnswerList);
									sub.setBlankTrueAnswerList(TrueAnswerList);
						 		}
								englishSubList.add(sub);
							}
							kdto.setEnglishSubList(englishSubList);
						}
						lists.add(kdto);
					} catch (Exception e) {
						Log.e("DataService", e.getMessage());
					}							
					Log.i("DataService", "Data service 获取成功");
				} else {				
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			Log.i("DataService", "返回值为空");
		}
		// Every failure path returns an empty list, never null.
		return lists;		
	}
	
	/**
	 * 智能提交小节
	 */
	public List<ReportDto> pk_getchapters(String info){
		List<ReportDto> reportDtos=new ArrayList<ReportDto>();
		Log.i("======","ZhiNengTiJiao"+info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				success = jo.getString("state");
				if (success.equals("1")) {
					msg = "获取成功";
					String data = jo.getString("data");					
					JSONArray jsonArray = new JSONArray(data);
					for (int i=0;i<jsonArray.length();i++){
						JSONObject subobject = (JSONObject) jsonArray.opt(i);
						ReportDto rdto = new ReportDto();
						rdto.setQid(subobject.getString("q_id"));//题id
						rdto.setDid(subobject.getString("zid"));//主题id
						reportDtos.add(rdto);
					}
					Log.i("DataService", "Data service 获取成功");
				} else {
					// Every branch sets both success and msg, so they always describe this call.
					success ="0";
					msg = "信息获取失败";
					Log.i("DataService", "Data service 获取失败");
				}			
			} catch (Exception e) {
				success ="0";
				msg = "信息获取失败";
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}		
		} else {
			success ="0";
			msg = "信息获取失败";
			Log.i("DataService", "返回值为空");
		}
		return reportDtos;		
	}

	/*
	 * 获取奖励接口
	 */
	public static ReportDto checkGetJiangLi(Task task){
		String url=Const.YIGUAN_YESORNO_JIANGLI;
		String user_id=task.getTaskParam();
		String info = HttpQuery.httpPostListQuest("http://api.example/ifdood_dev01/v2",url,user_id);
		ReportDto rdto = new ReportDto();
		
		Log.i("yiguan_yuyanyingyong", "checkGetJiangLi info="+info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				// rdto.success is filled from the "list" field, not from "state".
				String success = jo.getString("list");
				
				String state = jo.getString("state");
				if (state.equals("1")) {						
					rdto.message="获取成功";
					rdto.success=success;			    	

					Log.i("DataService", "Data service 获取成功");
				} else {				
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			rdto.success="0";
			rdto.message="信息获取失败";	
			Log.i("DataService", "返回值为空");
		}
		return rdto;		
	}
	/*
	 * 获取智能强化专属习题
	 */
	public static List<KnowledgeDto> yiguan_yuyanyingyong(Task task){
		String url="english/startPart2.php";
		String user_id=task.getTaskParam();
		String info = HttpQuery.httpPostQuest2("http://api.example/ifdood_dev01/v2",url,user_id);		
		List<KnowledgeDto> kdtoList=new ArrayList<KnowledgeDto>();
		Log.i("yiguan_yuyanyingyong" ,"dataserver 1775 info="+info);
		
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				success = jo.getString("state");
				// The static zhenduanid is overwritten before the state check, so a failed reply
				// still replaces it. A missing key aborts the parse.
				zhenduanid=jo.getInt("zhenduanid");				
				Log.i("yiguan_yuyanyingyong", "kdto.setZhenduan_id="+zhenduanid);
				if (success.equals("1")) {	
					Log.i("yiguan_yuyanyingyong" ,"dataserver success.equals(\"1\")info ="+info);
					String data = jo.getString("data");
					try {
						JSONObject datajo = new JSONObject(data);						
						KnowledgeDto kdto = new KnowledgeDto();						
						kdto.setTopic_html(datajo.getString("html"));
						kdto.setAnswer(datajo.getString("answer"));
						kdto.setExerciseId(datajo.getString("id"));
						kdto.setKnowledge_id(datajo.getString("knowledge_id"));
						kdto.setQuestion_type(datajo.getString("question_type"));//题型
						kdto.setAnswer_num(datajo.getString("answer_num"));//题目小问数量
						kdto.setCatalog_id(datajo.getString("catalog_id"));
						kdto.setTopic_pic(datajo.getString("topic_pic"));//图片b64编码
	
						List<EnglishSub> englishSubList=new ArrayList<EnglishSub>();
						String substring = datajo.getString("sub_question");
						JSONArray subArray = new JSONArray(substring);
						for (int i = 0; i < subArray.length(); i++) {
							JSONObject subobject = (JSONObject) subArray.opt(i);
							EnglishSub sub=new EnglishSub();
							sub.setId(subobject.getString("id"));//小问id
							sub.setAnswer_num(subobject.getString("answer_num"));//几空
							sub.setAnswer(subobject.getString("answer"));
							sub.setHtml(subobject.getString("html"));
							sub.setQuestion_type(subobject.getString("question_type"));//题型
							sub.setDf(subobject.getString("difficulty_level"));
							sub.setKids(subobject.getString("knowledge_id"));
							sub.setPid(subobject.getString("kaochafangxiang"));//大题  用父id存储小题的考察方向
							// Here answers are read from the sub-question itself, with answer_num
							// giving the number of blanks.
							if (subobject.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
								int count = Integer.parseInt(subobject.getString("answer_num"));
								List<String> TrueAnswerList=new ArrayList<String>();
								for (int j = 0; j < count; j++) {
									String trueanswer = subobject.getString("answer"+(j+1)+"_content");
									TrueAnswerList.add(trueanswer);
								}
								sub.setBlankTrueAnswerList(TrueAnswerList);
					 		}
							englishSubList.add(sub);	
						}
						kdto.setEnglishSubList(englishSubList);
						kdtoList.add(kdto);
					} catch (Exception e) {
						// Any missing field drops the single item, and an empty list is returned.
						Log.e("DataService", e.getMessage());
					}							
					Log.i("DataService", "Data service 获取成功");
				} else {				
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			Log.i("DataService", "返回值为空");
		}
		return kdtoList;		
	}

	/**
	 * 解析智能强化报告
	 */
	public ReportDto yiguan_yingyongreport(String info){
		ReportDto rdto = new ReportDto();
		Log.i("yiguan_yuyanyingyong","2153 info="+ info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				Log.i("yiguan_yuyanyingyong", "报告获取成功 info="+info);
				String success = jo.getString("state");
				String message = jo.getString("message");	
				rdto.success=success;			    
				rdto.message=message;

				if (success.equals("1")) {						
					rdto.setHtmlurl(jo.getString("htmlurl"));
					rdto.setHtmlurl_js(jo.getString("htmlurlJS"));
					rdto.setDid(jo.getString("did"));
					// level is optional. Every other field is required, and a missing one turns
					// the whole report into a failure.
					try {
						rdto.setLevel(jo.getString("level"));
					} catch (Exception e) {
						//没有返回level时置空
						rdto.setLevel(null);
					}

					Log.i("DataService", "Data service 获取成功");
					Log.i("yiguan_yuyanyingyong","报告获取成功htmlurl="+ rdto.getHtmlurl()+";did="+ rdto.getDid());
				} else {				
					rdto.success="0";
					rdto.message="信息获取失败";
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
				rdto.success="0";
				rdto.message="信息获取失败";
			}
		} else {
			rdto.success="0";
			rdto.message="信息获取失败";	
			Log.i("DataService", "返回值为空");
		}
		return rdto;		
	}

	/*
	 * 只记录返回内容，返回空的习题对象
	 */
	public KnowledgeDto yiguan_getzhiliaohtml(String info){		
		KnowledgeDto kdto = new KnowledgeDto();
		Log.i("=====", "yiguan_getzhiliaohtml:"+info);
		return kdto;		
	}
	
	/**
	 * 获取智能强化报告
	 * */
	public static ReportDto yiguan_yingyongreport(Task task){
		String info =null;
		String url;
		
		// Only 1 and 2 pick a report. Any other value leaves info null, and the method returns the
		// "信息获取失败" report without any request being made.
		if (which==2) {
			url="english/getPart2Report.php";
			info =HttpQuery.httpPostListQuest("http://api.example/ifdood_dev01/v2",url,task.getTaskParam());		
		} else if(which==1){
			url="english/getPart1Report.php";
			info =HttpQuery.httpPostListQuest("http://api.example/ifdood_dev01/v2",url,task.getTaskParam());
		}		
		
		
		ReportDto rdto = new ReportDto();
		Log.i("yiguan_yuyanyingyong","2153 info="+ info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				Log.i("yiguan_yuyanyingyong", "报告获取成功 info="+info);
				String success = jo.getString("state");
				String message = jo.getString("message");	
				rdto.success=success;			    
				rdto.message=message;

				if (success.equals("1")) {						
					// Only htmlurl_js is set here, so getHtmlurl() stays unset for Part1 and Part2
					// reports.
					rdto.setHtmlurl_js(jo.getString("htmlurlJS"));
					rdto.setDid(jo.getString("did"));

					Log.i("DataService", "Data service 获取成功");
					Log.i("yiguan_yuyanyingyong","报告获取成功htmlurl="+ rdto.getHtmlurl()+";did="+ rdto.getDid());
				} else {				
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			rdto.success="0";
			rdto.message="信息获取失败";	
			Log.i("DataService", "返回值为空");
		}
		return rdto;		
	}
	
	public ShiFoKeYong getShiFouKeYong(String info) {
		Log.i("EnZhenduanReport", "是否可用："+info);
		ShiFoKeYong sfky=new ShiFoKeYong();
		// A null reply and a JSON error both return null rather than an empty object, so callers
		// must check for null.
		if(info==null){
			sfky=null;
		} else {
			try {				
				JSONObject jo = new JSONObject(info);
				sfky.setPart1(jo.getString("part1"));
				sfky.setPart2(jo.getString("part2"));		
				sfky.setParent_id(jo.getString("parent_id"));	
				// parent_id is copied into Const only while the stored value is null, empty or
				// "0", so the first non-zero parent_id received is kept by later calls.
				if(Const.HUIYIGUAN_PARENTID==null||Const.HUIYIGUAN_PARENTID.equals("")||Const.HUIYIGUAN_PARENTID.equals("0")) {
					Const.HUIYIGUAN_PARENTID =  jo.getString("parent_id");
				}
				Log.i("EnZhenduanReport", "是否可用 parent_id=："+sfky.getParent_id());
				sfky.setNexttime(jo.getString("next_time"));
			} catch (JSONException e) {
				sfky=null;
			}
		}
		return sfky;
	}

	/**
	 * 语文开始考试
	 */
	public static List<KnowledgeDto> yuwen_startexam(Task task){
		String url = Const.HYG_YUWEN_STARTEXAM;
		String user_id=task.getTaskParam();
		String info = HttpQuery.httpPostQuest("http://api.example/ifdood_dev01/v2",url,user_id);		
		List<KnowledgeDto> kdtoList=new ArrayList<KnowledgeDto>();
		Log.i("DataService", "yuwen_startexam="+ info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				//json对象参照接口标准
				String success = jo.getString("state");
				String message = jo.getString("message");
				// A non-"1" state returns an empty list. Null is returned only when the reply
				// itself is null, so callers can tell the two cases apart.
				if (!success.equals("1")) {
					Log.i("DataService", message);
					return kdtoList;
				}
				String data = jo.getString("data");
				JSONArray datajoarray =new JSONArray(data);
				for (int i = 0; i < datajoarray.length(); i++) {
					try {
						JSONObject datajo = (JSONObject) datajoarray.opt(i);
						KnowledgeDto kdto = new KnowledgeDto();
						
						kdto.setSuccess(success);
						kdto.setMessage(message);
						
						String exerciseID = datajo.getString("id");
						// An empty id leaves exerciseId unset.
						if(!"".equals(exerciseID)){
							kdto.setExerciseId(exerciseID);
						}
						String courseId = datajo.getString("course_id");
						kdto.setCourse_id(courseId);
						String fenlei = datajo.getString("fenlei");
						kdto.setFenlei(fenlei);//分类1是客观2是主观
						String difficultyLevel = datajo.getString("difficulty_level");
						kdto.setDefficulty_level(difficultyLevel);//难度系数
						String sectionId = datajo.getString("mulu2");
						kdto.setSection_id(sectionId);//章节id
						String scoreStr = datajo.getString("score");
						kdto.setScore(scoreStr);
						
						kdto.setTopic_html(datajo.getString("html"));
						kdto.setAnswer(datajo.getString("answer"));
						kdto.setPid(datajo.getString("parent_id"));
						kdto.setHtml(datajo.getString("html"));
						kdto.setAnswer_num(datajo.getString("answer_num"));
						kdto.setYongtu(datajo.getString("yongtu"));
						kdto.setKnowledge_id(datajo.getString("knowledge_id"));
						kdto.setKnowledge_name(datajo.getString("mulu2_name"));
						kdto.setCatalog_id(datajo.getString("catalog_id"));
						String question_type = datajo.getString("question_type");
						kdto.setQuestion_type(question_type);
						// A missing standard answer becomes "" instead of dropping the question.
						try {
							kdto.setAnswer_biaozhun_html(datajo.getString("answer_biaozhun_html"));//标准答案
						} catch (Exception e) {
							kdto.setAnswer_biaozhun_html("");
						}
						
						try {
							kdto.setAnalysis_html(datajo.getJSONArray("analysis"));
						} catch (Exception e) {//有些题型没有解析
							kdto.setAnalysis_html("");
						}				
						
						//如果是填空题 类型:4
						int count =0;
						// If answer_num cannot be parsed, count stays 0 and the blank answer list
						// is empty.
						if ("4".equals(question_type)) {
							try {
								count = Integer.parseInt(datajo.getString("answer_num"));
							} catch (Exception e) {
								//answer_num无法解析时按0个填空处理
							}
							List<String> TrueAnswerList=new ArrayList<String>();
							for (int k = 0; k < count; k++) {
								String trueanswer = datajo.getString("answer"+(k+1)+"_content");
								TrueAnswerList.add(trueanswer);
							}
							kdto.setBlankTrueAnswerList(TrueAnswerList);
						}
						
						if ("13".equals(question_type)) {
							List<EnglishSub> englishSubList=new ArrayList<EnglishSub>();
							String substring = datajo.getString("sub_question");
							JSONArray subArray = new JSONArray(substring);
							for (int j = 0; j < subArray.length(); j++) {
								JSONObject subobject = (JSONObject) subArray.opt(j);
								EnglishSub sub=new EnglishSub();
								sub.setId(subobject.getString("id"));//小题id
								sub.setPid(subobject.getString("parent_id"));//大题id
								sub.setCourse_id(subobject.getString("course_id"));//课程id
								sub.setAnswer(subobject.getString("answer"));//正确答案
								sub.setAnswer_num(subobject.getString("answer_num"));//答案个数
								sub.setKids(subobject.getString("knowledge_id"));//知识体系
								sub.setkName(subobject.getString("kname"));//知识体系中文
								sub.setHtml(subobject.getString("html"));
								
								String sub_fenlei = subobject.getString("fenlei");
								sub.setFenlei(sub_fenlei);//分类1是客观2是主观
								String q_type = subobject.getString("question_type");
								sub.setQuestion_type(q_type);//题型
								// For objective items (fenlei 1), each analysis entry overwrites
								// the last, so the final entry's html wins. An empty array leaves
								// the answer unset.
								if ("1".equals(sub_fenlei)) {
									JSONArray subAnswerArray = new JSONArray(subobject.getString("analysis"));
									for (int k = 0; k < subAnswerArray.length(); k++) {
										JSONObject analysis = (JSONObject) subAnswerArray.opt(k);
										sub.setAnswer_biaozhun_html(analysis.getString("html"));
										Log.i("DataService", "yuwen_startexam setAnswer_biaozhun_html ="+sub.getAnswer_biaozhun_html());
									}
								}
								// Subjective items (fenlei 2) take the standard answer directly
								// from the sub-question.
								if ("2".equals(sub_fenlei)) {									
									sub.setAnswer_biaozhun_html(subobject.getString("answer_biaozhun_html"));
								}
								
								sub.setDf(subobject.getString("difficulty_level"));
								sub.setScore(subobject.getString("score"));
								englishSubList.add(sub);	
							}
							kdto.setEnglishSubList(englishSubList);
						}
					
						kdtoList.add(kdto);
					} catch (Exception e) {
						//解析出错时停止解析，返回已解析的题目
						Log.i("yuwen", "Data service 解析出错");
						// Parsing stops at the first bad item. Items already parsed are returned,
						// and all later items are dropped.
						return kdtoList;
					}							
					
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// Null here marks a missing reply, as opposed to the empty list returned for a failed
			// state.
			kdtoList=null;
			Log.i("DataService", "返回值为空");
		}
		return kdtoList;		
	}
}
