package com.my.student_for_androidpad_enrollment.content.service;

import android.util.Log;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.ReportDto;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.HttpQuery;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataService {
	public static String success;
	public static String msg;

	/**
	 * 练功房英语 开始考试 进入 请求做题 数据
	 * 
	 * @param task
	 *            请求参数
	 * @return 返回数据
	 */
	public static List<KnowledgeDto> liangongfang_startexamen(Task task)
	{
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "tiaozhan/startExam.php", task.getTaskParam());

		List<KnowledgeDto> kdtoList = new ArrayList<KnowledgeDto>();

		Log.i("bug", "练功房英语取题:info = " + info);

		if (info != null) {
			try {
				// 将数据分解成部分
				JSONObject jo = new JSONObject(info);

				// 返回数据提交的状态是否成功
				String state = jo.getString("state");

				// 返回数据提示信息
				jo.getString("message");

				// 判断返回状态，执行相应的操作
				if (state.equals("1")) {

					// 获得返回的数据记录
					String data = jo.getString("list");

					JSONArray datajoarray = new JSONArray(data);

					// 单题解析出错时保留已解析的题目
					try {
						for (int j = 0; j < datajoarray.length(); j++) {
							// 返回查询数据结果

							JSONObject datajo = (JSONObject) datajoarray.opt(j);

							KnowledgeDto kdto = new KnowledgeDto();

							kdto.setTopic_html(datajo.getString("html"));
							kdto.setAnswer(datajo.getString("answer")); // 选择题ABCD 填空题文字
							kdto.setExerciseId(datajo.getString("id")); // 题目ID
							kdto.setKnowledge_id(datajo.getString("knowledge_id")); // 知识点id
							kdto.setQuestion_type(datajo.getString("question_type")); // 题目类型
							kdto.setAnswer_num(datajo.getString("answer_num")); // 填空的空数
							kdto.setCatalog_id(datajo.getString("catalog_id"));
							try {
								kdto.setTopic_pic(datajo.getString("topic_pic"));// 题目图片
							} catch (Exception e) {
								kdto.setTopic_pic("");
							}
							try {
								kdto.setCC_ID(datajo.getString("cc_id"));
							} catch (Exception e) {
								kdto.setCC_ID("");
								e.printStackTrace();
							}
							kdto.setHtml(datajo.getString("html"));// 题目原信息
							kdto.setAnalysis_html(datajo.getJSONArray("analysis"));
							kdto.setCourse_id(datajo.getString("course_id"));
							kdto.setDefficulty_level(datajo.getString("difficulty_level"));
							kdto.setYongtu(datajo.getString("yongtu"));
							kdto.setFenlei(datajo.getString("fenlei"));
							kdto.setAnalysis_html(datajo.getJSONArray("analysis"));

							// 完型填空 阅读 听力都是含有子题的专题
							if (Const.LIANGONGFANG_CHARPTER_ID.equals(Const.ENGLISH_TYPE_WANXING) || Const.LIANGONGFANG_CHARPTER_ID.equals(Const.ENGLISH_TYPE_YUEDU)
									|| Const.LIANGONGFANG_CHARPTER_ID.equals(Const.ENGLISH_TYPE_TINGLI)) {
								List<EnglishSub> englishSubList = new ArrayList<EnglishSub>();
								// 获得json子题数据
								String subQuestion = datajo.getString("sub_question");
								JSONArray subArray = new JSONArray(subQuestion);
								for (int k = 0; k < subArray.length(); k++) {
									JSONObject datajoo = (JSONObject) subArray.opt(k);
									EnglishSub englishSub = new EnglishSub();
									englishSub.setId(datajoo.getString("id"));
									englishSub.setAnswer_num(datajoo.getString("answer_num"));// 子题的填空数据
									englishSub.setAnswer(datajoo.getString("answer"));// 子题的答案
									englishSub.setHtml(datajoo.getString("html"));// 题库原始数据
									englishSub.setQuestion_type(datajoo.getString("question_type"));

									if (datajoo.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
										int count = Integer.parseInt(datajoo.getString("answer_num"));
										List<String> TrueAnswerList = new ArrayList<String>();
										for (int i = 0; i < count; i++) {
											String trueanswer = datajoo.getString("answer" + (i + 1) + "_content");
											TrueAnswerList.add(trueanswer);
										}
										englishSub.setBlankTrueAnswerList(TrueAnswerList);
									}
									englishSubList.add(englishSub);
								}
								kdto.setEnglishSubList(englishSubList);
							}
							// 选词填空 正确选项存放
							else if (Const.LIANGONGFANG_CHARPTER_ID.equals(Const.ENGLISH_TYPE_CIHUI)) {

								if (datajo.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
									int count = Integer.parseInt(datajo.getString("answer_num"));
									List<String> AnswerList = new ArrayList<String>();
									for (int i = 0; i < count; i++) {
										String trueanswer = datajo.getString("answer" + (i + 1) + "_content");
										AnswerList.add(trueanswer);
									}
									kdto.setBlankTrueAnswerList(AnswerList);
								}

							}
							// 写作 回答范文
							else if (Const.LIANGONGFANG_CHARPTER_ID.equals(Const.ENGLISH_TYPE_XIEZUO)) {
								kdto.setAnswer_biaozhun_html(datajo.getString("answer_biaozhun_html"));
							}

							kdtoList.add(kdto);

						}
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
			// 返回数据为空
			Log.i("DataService", "返回值为空");
		}
		return kdtoList;

	}

	/**
	 * 任务 1-1 开始考试
	 * 
	 * @param task
	 *            请求参数
	 * @return 返回执行结果状态
	 */
	public static List<KnowledgeDto> yiguan_startexamrewuen(Task task) {
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "yiguan/startExamRewuEN.php", task.getTaskParam());

		List<KnowledgeDto> kdtoList = new ArrayList<KnowledgeDto>();

		Log.i("DataService", "yiguan_startexamen" + info);

		if (info != null) {
			try {
				// 将数据分解成部分
				JSONObject jo = new JSONObject(info);

				// 返回数据提交的状态是否成功
				String state = jo.getString("state");

				// 返回数据提示信息
				jo.getString("message");

				// 判断返回状态，执行相应的操作
				if (state.equals("1")) {

					// 获得返回的数据记录
					String data = jo.getString("list");

					JSONArray datajoarray = new JSONArray(data);

					try {
						for (int j = 0; j < datajoarray.length(); j++) {
							// 返回查询数据结果

							JSONObject datajo = (JSONObject) datajoarray.opt(j);

							KnowledgeDto kdto = new KnowledgeDto();

							kdto.setTopic_html(datajo.getString("html"));
							kdto.setAnswer(datajo.getString("answer")); // 选择题ABCD 填空题文字
							kdto.setExerciseId(datajo.getString("id")); // 题目ID
							kdto.setKnowledge_id(datajo.getString("knowledge_id")); // 知识点id
							kdto.setQuestion_type(datajo.getString("question_type")); // 题目类型
							kdto.setAnswer_num(datajo.getString("answer_num")); // 填空的空数
							kdto.setCatalog_id(datajo.getString("catalog_id"));
							try {
								kdto.setTopic_pic(datajo.getString("topic_pic"));// 题目图片
							} catch (Exception e) {
								kdto.setTopic_pic("");
							}

							// 完型填空 阅读 听力
							if (Const.RENWUTA_CHARPTER_ID.equals(Const.ENGLISH_TYPE_WANXING) || Const.RENWUTA_CHARPTER_ID.equals(Const.ENGLISH_TYPE_YUEDU)
									|| Const.RENWUTA_CHARPTER_ID.equals(Const.ENGLISH_TYPE_TINGLI)) {

								List<EnglishSub> englishSubList = new ArrayList<EnglishSub>();
								// 获得json子题数据
								String subQuestion = datajo.getString("sub_question");
								JSONArray subArray = new JSONArray(subQuestion);
								for (int k = 0; k < subArray.length(); k++) {
									JSONObject datajoo = (JSONObject) subArray.opt(k);
									EnglishSub englishSub = new EnglishSub();
									englishSub.setId(datajoo.getString("id"));
									englishSub.setAnswer_num(datajoo.getString("answer_num"));// 子题的填空数据
									englishSub.setAnswer(datajoo.getString("answer"));// 子题的答案
									englishSub.setHtml(datajoo.getString("html"));// 题库原始数据
									englishSub.setQuestion_type(datajoo.getString("question_type"));

									if (datajoo.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
										int count = Integer.parseInt(datajoo.getString("answer_num"));
										List<String> TrueAnswerList = new ArrayList<String>();
										for (int i = 0; i < count; i++) {
											String trueanswer = datajoo.getString("answer" + (i + 1) + "_content");
											TrueAnswerList.add(trueanswer);
										}
										englishSub.setBlankTrueAnswerList(TrueAnswerList);
									}
									englishSubList.add(englishSub);
								}
								kdto.setEnglishSubList(englishSubList);
								// 选词填空
							} else if (Const.RENWUTA_CHARPTER_ID.equals(Const.ENGLISH_TYPE_CIHUI)) {

								if (datajo.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
									int count = Integer.parseInt(datajo.getString("answer_num"));
									List<String> AnswerList = new ArrayList<String>();
									for (int i = 0; i < count; i++) {
										String trueanswer = datajo.getString("answer" + (i + 1) + "_content");
										AnswerList.add(trueanswer);
									}
									kdto.setBlankTrueAnswerList(AnswerList);
								}

							}

							kdtoList.add(kdto);
						}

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
			// 返回数据为空
			Log.i("DataService", "返回值为空");
		}
		return kdtoList;
	}

	
	/**
	 * 发送练习结果列表
	 * 
	 * @param task
	 *            请求参数
	 * @return 返回执行结果状态
	 */
	public static KnowledgeDto yiguan_sendexerciseresultlist(Task task) {
		String info = HttpQuery.httpPostListQuest("http://service.example/ifdood_dev01/v2", "comm/sendExerciseResultlist.php", task.getTaskParam());

		KnowledgeDto kdto = new KnowledgeDto();

		Log.i("bug", "发送答案 测试多次点击 info =" + info);

		if (info != null) {
			try {
				// 返回数据提示信息
				String messge = "信息获取成功";

				kdto.setSuccess("1");
				kdto.setMessage(messge);

				Log.i("DataService", "Data service 获取成功");
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 返回数据为空
			kdto.setSuccess("0");
			kdto.setMessage("信息获取失败");
			Log.i("DataService", "返回值为空");
		}
		return kdto;
	}	
	
	/**
	 * 一贯 保存学生章节数据
	 * 
	 * @param task
	 *            请求参数
	 * @return 返回执行状态结果
	 */
	public static KnowledgeDto yiguan_setstuchapters(Task task) {
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "yiguan/setStuChapters.php", task.getTaskParam());

		KnowledgeDto kdto = new KnowledgeDto();

		Log.i("DataService", "yiguan_setstuchapters" + info);

		if (info != null) {
			try {
				// 将数据分解成部分
				JSONObject jo = new JSONObject(info);

				// 返回数据提交的状态是否成功
				String state = jo.getString("state");

				// 返回数据提示信息
				String messge = jo.getString("message");

				kdto.setSuccess(state);
				kdto.setMessage(messge);

				// 判断返回状态，执行相应的操作
				if (state.equals("1")) {

					// 获得返回的数据记录
					jo.getString("data");

					Log.i("DataService", "Data service 获取成功");

				} else {
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 返回数据为空
			kdto.setSuccess("0");
			kdto.setMessage("信息获取失败");
			Log.i("DataService", "返回值为空");
		}
		return kdto;
	}
	/**
	 * 一贯 打开任务1的报告
	 * 
	 */
	public static ReportDto yiguan_getreport1(Task task) {
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "yiguan/getReport1.php", task.getTaskParam());

		ReportDto rdto = new ReportDto();

		Log.i("DataService", "yiguan_getreport1" + info);

		if (info != null) {
			try {
				// 将数据分解成部分
				JSONObject jo = new JSONObject(info);

				// 返回数据提交的状态是否成功
				String state = jo.getString("state");

				// 返回数据提示信息
				String messge = jo.getString("message");

				rdto.success = state;
				rdto.message = messge;

				// 判断返回状态，执行相应的操作
				if (state.equals("1")) {

					// 获得返回的数据记录
					rdto.setHtmlurl(jo.getString("htmlurl"));
					rdto.setLevel(jo.getString("level"));

					Log.i("DataService", "Data service 获取成功");

				} else {
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 返回数据为空
			rdto.success = "0";
			rdto.message = "信息获取失败";
			Log.i("DataService", "返回值为空");
		}
		return rdto;
	}

	/**
	 *  一贯 任务二 开始做题请求
	 * 
	 */
	public static KnowledgeDto yiguan_startexamrewu1(Task task) {
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "yiguan/startExamRewu1.php", task.getTaskParam());

		KnowledgeDto kdto = new KnowledgeDto();

		if (info != null) {
			try {
				// 将数据分解成部分
				JSONObject jo = new JSONObject(info);

				// 返回数据提交的状态是否成功
				String state = jo.getString("state");

				// 返回数据提示信息
				String messge = jo.getString("message");

				kdto.setSuccess(state);
				kdto.setMessage(messge);

				// 判断返回状态，执行相应的操作
				if (state.equals("1")) {

					// 获得返回的数据记录
					String data = jo.getString("data");
					String df = jo.getString("df");

					JSONObject datajo = new JSONObject(data);
					// 对JSON对象解析获得返回的数据
					try {
						// 获得题目相关信息
						kdto.setExerciseId(datajo.getString("id"));
						if (!datajo.getString("id").equals("0")) {
							kdto.setTopic_html(datajo.getString("html"));
							kdto.setAnswer(datajo.getString("answer"));
							kdto.setNextDf(df);
							kdto.setLastQid(datajo.getString("lastQid"));
							kdto.setExamCode(datajo.getString("examCode"));
							kdto.setQuestion_type(datajo.getString("question_type"));
							kdto.setAnswer_num(datajo.getString("answer_num"));

							if (datajo.getString("question_type").equals("4")) {
								int count = Integer.parseInt(datajo.getString("answer_num"));
								List<String> TrueAnswerList = new ArrayList<String>();
								for (int i = 0; i < count; i++) {
									String trueanswer = datajo.getString("answer" + (i + 1) + "_content");
									TrueAnswerList.add(trueanswer);
								}
								kdto.setBlankTrueAnswerList(TrueAnswerList);
							}

						} else if (datajo.getString("id").equals("0")) {
							kdto.setLastQid(datajo.getString("lastQid"));
							kdto.setExamCode(datajo.getString("examCode"));
						}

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
			// 返回数据为空
			kdto.setSuccess("0");
			kdto.setMessage("信息获取失败");
			Log.i("DataService", "返回值为空");
		}
		return kdto;
	}
	

	/**
	 *  一贯 任务二 打开任务二的报告
	 * 
	 */
	public static ReportDto yiguan_getreport2(Task task) {
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "yiguan/getReport2.php", task.getTaskParam());

		ReportDto rdto = new ReportDto();

		Log.i("DataService", "yiguan_getreport2" + info);

		if (info != null) {
			try {
				// 将数据分解成部分
				JSONObject jo = new JSONObject(info);

				// 返回数据提交的状态是否成功
				String state = jo.getString("state");

				// 返回数据提示信息
				String messge = jo.getString("message");

				rdto.success = state;
				rdto.message = messge;

				// 判断返回状态，执行相应的操作
				if (state.equals("1")) {

					// 获得返回的数据记录
					rdto.setHtmlurl(jo.getString("htmlurl"));
					rdto.setLevel(jo.getString("level"));

					Log.i("DataService", "Data service 获取成功");

				} else {
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 返回数据为空
			rdto.success = "0";
			rdto.message = "信息获取失败";
			Log.i("DataService", "返回值为空");
		}
		return rdto;
	}
	

	/**
	 * 一贯 打开任务3的报告
	 * 
	 */
	public static ReportDto yiguan_getreport3(Task task) {
		String info = HttpQuery.httpPostListQuest("http://service.example/ifdood_dev01/v2", "yiguan/getReport3_new.php", task.getTaskParam());

		ReportDto rdto = new ReportDto();

		Log.i("DataService", "yiguan_getreport3" + info);

		if (info != null) {
			try {
				// 将数据分解成部分
				JSONObject jo = new JSONObject(info);

				// 返回数据提交的状态是否成功
				String state = jo.getString("state");

				// 返回数据提示信息
				String messge = jo.getString("message");

				rdto.success = state;
				rdto.message = messge;

				// 判断返回状态，执行相应的操作
				if (state.equals("1")) {

					// 获得返回的数据记录
					rdto.setHtmlurl(jo.getString("htmlurl"));
					rdto.setDid(jo.getString("did"));

					Log.i("DataService", "Data service 获取成功");

				} else {
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 返回数据为空
			rdto.success = "0";
			rdto.message = "信息获取失败";
			Log.i("DataService", "返回值为空");
		}
		return rdto;
	}

	

	/**
	 *  一贯 任务一\任务二 结束考试 解析返回结果
	 */
	public ReportDto yiguan_endexamrenwuen_new(String info) {
		ReportDto rdto = new ReportDto();
		Log.i("DataService", "yiguan_getreport3" + info);

		if (info != null) {
			try {
				// 将数据分解成部分
				JSONObject jo = new JSONObject(info);

				// 返回数据提交的状态是否成功
				String state = jo.getString("state");

				rdto.success = state;

				// 判断返回状态，执行相应的操作
				if (state.equals("1")) {

					// 获得返回的数据记录
					rdto.setHtmlurl(jo.getString("htmlurl"));
					rdto.setDid(jo.getString("did"));
					rdto.setRenwutype(jo.getString("reportType"));
					Log.i("DataService", "Data service 获取成功");

				} else {
					Log.i("DataService", "Data service 获取失败");
					String messge = jo.getString("message");
					rdto.message = messge;
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 返回数据为空
			rdto.success = "0";
			rdto.message = "信息获取失败";
			Log.i("DataService", "返回值为空");
		}
		return rdto;
	}

	
	/**
	 * 一贯助教 解析智能题题目信息
	 * 
	 */
	public List<ReportDto> getYiGuan_ZhiNengTiJiao(String info){
		List<ReportDto> reportDtos = new ArrayList<ReportDto>();
		Log.i("======", "ZhiNengTiJiao"+info);
		if (info != null) {
			try {
				// 将数据分解成部分
				JSONObject jo = new JSONObject(info);
				// 返回数据提交的状态是否成功
				success = jo.getString("state");
				// 判断返回状态，执行相应的操作
				if (success.equals("1")) {
					msg = "获取成功";
					// 获得返回的数据记录
					String data = jo.getString("data");
					JSONArray jsonArray = new JSONArray(data);
					for (int index = 0; index < jsonArray.length(); index++) {
						JSONObject subobject = (JSONObject) jsonArray.opt(index);
						ReportDto reportDto = new ReportDto();
						reportDto.setQid(subobject.getString("q_id"));
						reportDto.setDid(subobject.getString("zid"));
						reportDtos.add(reportDto);
					}
					Log.i("DataService", "Data service 获取成功");

				} else {
					success = "0";
					msg = "信息获取失败";
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				success = "0";
				msg = "信息获取失败";
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 返回数据为空
			success = "0";
			msg = "信息获取失败";
			Log.i("DataService", "返回值为空");
		}	
		return reportDtos;
	}
}
