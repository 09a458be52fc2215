package com.my.student_for_androidpad_enrollment.content.service;

import android.util.Log;
import com.my.student_for_androidpad_enrollment.content.dto.BookDto;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.Message;
import com.my.student_for_androidpad_enrollment.content.dto.Room;
import com.my.student_for_androidpad_enrollment.content.dto.School;
import com.my.student_for_androidpad_enrollment.content.dto.SubjectReportData;
import com.my.student_for_androidpad_enrollment.content.dto.TotalReportData;
import com.my.student_for_androidpad_enrollment.content.dto.UpGradeDto;
import com.my.student_for_androidpad_enrollment.content.dto.Video;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.HttpQuery;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static methods that request data from the server over HTTP, parse the JSON
 * replies and build the matching DTO objects.
 */
public class DataService {
	public static String success;

	public static List<KnowledgeDto> comm_getq(Task task){
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", "comm/getQ.php",
				task.getTaskParam());
		List<KnowledgeDto> kdtoList = new ArrayList<KnowledgeDto>();
		Log.i("DataService","yiguan_startexamen"+info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String data = jo.getString("list");
				JSONArray datajoarray = new JSONArray(data);
				try {
					for (int i = 0; i < datajoarray.length(); i++) {
						JSONObject datajo = (JSONObject)datajoarray.opt(i);
						KnowledgeDto kdto = new KnowledgeDto();
						kdto.setTopic_html(datajo.getString("html"));
						kdto.setAnswer(datajo.getString("answer"));
						kdto.setExerciseId(datajo.getString("id"));
						kdto.setKnowledge_id(datajo.getString("knowledge_id"));
						kdto.setCourse_id(datajo.getString("course_id"));
						kdto.setQuestion_type(datajo.getString("question_type"));
						kdto.setAnswer_num(datajo.getString("answer_num"));
						kdto.setCatalog_id(datajo.getString("catalog_id"));
						try {
							kdto.setTopic_pic(datajo.getString("topic_pic"));
						} catch (Exception e) {
							kdto.setTopic_pic("");
						}
						String answerhtmllist = datajo.getString("analysis");
						JSONArray answerjsonArray = new JSONArray(answerhtmllist);
						JSONObject answerObject=(JSONObject)answerjsonArray.opt(0);
						kdto.setAnswer_html(answerObject.getString("html"));

						kdtoList.add(kdto);
					}
				} catch (Exception e) {
					Log.e("DataService",e.getMessage());
				}

				Log.i("DataService", "Data service 获取成功");
			} catch (Exception e) {
				// 异常
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 没有数据传过来
			Log.i("DataService", "返回值为空");

		}
		return kdtoList;

	}
    //学生档案诊断列表
	public static ArrayList<UpGradeDto> dangan_zhenduanlist(Task task){
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", "dangan/zhenduanList.php",
				task.getTaskParam());
		ArrayList<UpGradeDto> UpGradeDtoArrayList =null;
		Log.i("DataService","dangan_zhenduanlist"+info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
		        String success=jo.getString("state");
				if(success.equals("1")){
					String list = jo.getString("list");
					JSONObject dataObject = new JSONObject(list);
					String data=dataObject.getString("data");
					UpGradeDtoArrayList=new ArrayList<UpGradeDto>();
					JSONArray jsonArray = new JSONArray(data);
					for (int j = 0; j < jsonArray.length(); j++) {
						JSONObject  jsonObject=(JSONObject)jsonArray.opt(j);
						UpGradeDto udto = new UpGradeDto();
						udto.setId(jsonObject.getString("id"));
						udto.setKids(jsonObject.getString("kids"));
						udto.setDid(jsonObject.getString("kdids"));
						udto.setZhangid(jsonObject.getString("zhangid"));
						udto.setBookid(jsonObject.getString("bookid"));
						udto.setCreated(jsonObject.getString("created"));
						udto.setJindu(jsonObject.getString("jindu"));
						udto.setType(jsonObject.getString("type"));
						udto.setBookname(jsonObject.getString("bookname"));
						udto.setCharptername(jsonObject.getString("zhangname"));
						if(!task.getTaskParam().get("courseID").toString().equals("01")){
						    udto.setJieid(jsonObject.getString("jieid"));
							udto.setCourseid(jsonObject.getString("courseid"));
						   if(jsonObject.getString("type").equals("1")){
								JSONArray jsonArray1 = new JSONArray(jsonObject.getString("zhishidianinfo"));
								String section=(String)jsonArray1.opt(0);
								udto.setSectionname(section);
							}else if(jsonObject.getString("type").equals("2")){
								JSONArray jsonArray1 = new JSONArray(jsonObject.getString("kaodiandinfo"));
								String section=(String)jsonArray1.opt(0);
								udto.setSectionname(section);
							}
						}else{
						    udto.setJieid("");
							udto.setCourseid("01");
							udto.setUrl(jsonObject.getString("zhenduan_zhishidian"));
							udto.setSectionname("");
						}
						UpGradeDtoArrayList.add(udto);
					}
					Log.i("DataService", "Data service 获取成功");
				}else{
					Log.i("DataService", "Data service 获取失败");
				}

			} catch (Exception e) {
				// 异常
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 没有数据传过来
			Log.i("DataService", "返回值为空");

		}
		return UpGradeDtoArrayList;

	}
	//学生档案治疗列表
	public static ArrayList<UpGradeDto> dangan_zhiliaolist(Task task){
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", "dangan/zhiliaoList.php",
				task.getTaskParam());
		ArrayList<UpGradeDto> UpGradeDtoArrayList =null;
		Log.i("DataService","dangan_zhiliaolist"+info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
		        String success=jo.getString("state");
				if(success.equals("1")){
					String list = jo.getString("list");
					JSONObject dataObject = new JSONObject(list);
					String data=dataObject.getString("data");
					UpGradeDtoArrayList=new ArrayList<UpGradeDto>();
					JSONArray jsonArray = new JSONArray(data);
					for (int j = 0; j < jsonArray.length(); j++) {
						JSONObject  jsonObject=(JSONObject)jsonArray.opt(j);
						UpGradeDto udto = new UpGradeDto();
						udto.setId(jsonObject.getString("id"));
						udto.setKids(jsonObject.getString("kids"));
						udto.setDid(jsonObject.getString("kdids"));
						udto.setZhangid(jsonObject.getString("zhangid"));
						udto.setBookid(jsonObject.getString("bookid"));
						udto.setCreated(jsonObject.getString("created"));
						udto.setJindu(jsonObject.getString("jindu"));
						udto.setType(jsonObject.getString("type"));
						udto.setType2(jsonObject.getString("type2"));
						udto.setBookname(jsonObject.getString("bookname"));
						udto.setCharptername(jsonObject.getString("zhangname"));
						if(!task.getTaskParam().get("courseID").toString().equals("01")){
						    udto.setJieid(jsonObject.getString("jieid"));
							udto.setCourseid(jsonObject.getString("courseid"));
						   if(jsonObject.getString("type").equals("1")){
							    udto.setUrl(jsonObject.getString("zhenduan_zhishidian"));
								JSONArray jsonArray1 = new JSONArray(jsonObject.getString("zhishidianinfo"));
								String section=(String)jsonArray1.opt(0);
								udto.setSectionname(section);
							}else if(jsonObject.getString("type").equals("2")){
								udto.setUrl(jsonObject.getString("zhenduan_kaodian"));
								JSONArray jsonArray1 = new JSONArray(jsonObject.getString("kaodiandinfo"));
								String section=(String)jsonArray1.opt(0);
								udto.setSectionname(section);
							}
						}else{
						    udto.setJieid("");
							udto.setCourseid("01");
							udto.setUrl(jsonObject.getString("zhenduan_zhishidian"));
							udto.setSectionname("");
						}
						// entries with type2 "4" are left out of the list
						if(!udto.getType2().equals("4")) {
							UpGradeDtoArrayList.add(udto);
						}
					}
					Log.i("DataService", "Data service 获取成功");
				}else{
					Log.i("DataService", "Data service 获取失败");
				}

			} catch (Exception e) {
				// 异常
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 没有数据传过来
			Log.i("DataService", "返回值为空");

		}
		return UpGradeDtoArrayList;

	}

	//学生站内消息列表
	public static ArrayList<Message> getmessagedata(Task task){
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", "messages/getMessageData.php",
				task.getTaskParam());
		ArrayList<Message> MessageArrayList =null;
		Log.i("DataService","dangan_zhenduanlist"+info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
		        String success=jo.getString("success");
		        jo.getString("message");
				if(success.equals("1")){
					String data=jo.getString("data");
					MessageArrayList=new ArrayList<Message>();
					JSONArray jsonArray = new JSONArray(data);
					for (int j = 0; j < jsonArray.length(); j++) {
						JSONObject  jsonObject=(JSONObject)jsonArray.opt(j);
						Message udto = new Message();
						udto.setId(jsonObject.getString("id"));
						udto.setStatus(jsonObject.getString("status"));
						udto.setTitle(jsonObject.getString("title"));
						udto.setComment(jsonObject.getString("contenturl"));
						udto.setCreated(jsonObject.getString("created"));
						udto.setType(jsonObject.getString("type"));
						MessageArrayList.add(udto);
					}
					Log.i("DataService", "Data service 获取成功");
				}else{
					Log.i("DataService", "Data service 获取失败");
				}

			} catch (Exception e) {
				// 异常
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 没有数据传过来
			Log.i("DataService", "返回值为空");

		}
		return MessageArrayList;
	}
	//练功房英语知识点详解
	public static ArrayList<Video> lianggongfang_zhishidianxiangjie_getkidvideos(Task task){
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", Const.LIANGONGFANG_GETKIDVIDEOS,
				task.getTaskParam());
		Log.i("bug","练功房英语获取视频："+info);
		ArrayList<Video> videoList =new ArrayList<Video>();
		Video video = null;
		if (info != null) {
			try {
				videoList =new ArrayList<Video>();
				JSONObject  jsonObject= new JSONObject(info);
				String success=jsonObject.getString("state");
				String message=jsonObject.getString("message");
				if(success.equals("1")){
				    String list = jsonObject.getString("list");
				    JSONArray jsonArray = new JSONArray(list);
				    Log.i("bug", "videoList长度："+jsonArray.length());
				    if (jsonArray.length()>0) {
				    	for (int i = 0; i < jsonArray.length(); i++) {
						    JSONObject videoobject=(JSONObject)jsonArray.opt(i);
						    video = new Video();
						    video.setCc_id(videoobject.getString("cc_id"));
						    Log.i("bug", "video.setCc_id 第："+i+"="+video.getCc_id());
						    video.setName(videoobject.getString("name"));
						    videoList.add(video);
					    }
					    video.success=success;
						video.message=message;
				    }
				}else{
					System.out.print("LianGongFangVideoActivity视频数据获取失败");
					video = new Video();
					video.success=success;
					video.message=message;
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return videoList;
	}

	public static Video tiaozhan_getkidvideos(Task task){
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", "tiaozhan/getKidVideos.php",
				task.getTaskParam());
		Video udto=new Video();
		if (info != null) {
			try {
				JSONObject  jsonObject= new JSONObject(info);
				String success=jsonObject.getString("state");
				String message=jsonObject.getString("message");
				if(success.equals("1")){
					udto.success=success;
					udto.message=message;
				    String list = jsonObject.getString("list");
				    JSONArray jsonArray = new JSONArray(list);
				    JSONObject videoobject=(JSONObject)jsonArray.opt(0);
				    udto.setCc_id(videoobject.getString("cc_id"));
				}else{
					udto.success=success;
					udto.message=message;
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return udto;
	}

	//学生档案新的诊断页面信息
	public static TotalReportData dangan_infolist_new(Task task){
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", Const.DANGAN_INFOLIST_NEW,
				task.getTaskParam());
		TotalReportData tData = new TotalReportData();
		Log.i("DataService","DANGAN_INFOLIST_NEW"+info);
		if (info != null) {
			try {
				List<SubjectReportData> sDataList = new ArrayList<SubjectReportData>();
				JSONObject jo = new JSONObject(info);
		        String success=jo.getString("state");
				tData.success = success;
				tData.message = jo.getString("message");
				if(success.equals("1")){
					String list = jo.getString("list");
					JSONObject dataObject = new JSONObject(list);
					tData.setUpGradeCount(dataObject.getString("x1"));
					tData.setTotalZhenduanCount(dataObject.getString("x2"));
					tData.setFindQuestionCount(dataObject.getString("x3"));
					tData.setSuccessZhiliaoCount(dataObject.getString("x4"));
					tData.setZhinengTishengCount(dataObject.getString("x5"));
					tData.setWaitZhenduan(dataObject.getString("x10"));
					String data=dataObject.getString("x6");
					JSONObject subjectdata=new JSONObject(data);
					SubjectReportData subject=new SubjectReportData();
					String tmp = subjectdata.getString("01");
					JSONObject tmpdata = new JSONObject(tmp);
					subject.setName("01");
					subject.setTotalZhenduanCount(tmpdata.getString("x1"));
					subject.setTotalZhiliaoCount(tmpdata.getString("x2"));
					subject.setTotalAnswerCount(tmpdata.getString("x7"));
					subject.setRightRate(tmpdata.getString("x9"));
					sDataList.add(subject);
					SubjectReportData subject1=new SubjectReportData();
					tmp = subjectdata.getString("02");
					JSONObject  tmpdata1 = new JSONObject(tmp);
					subject1.setName("02");
					subject1.setTotalZhenduanCount(tmpdata1.getString("x1"));
					subject1.setTotalZhiliaoCount(tmpdata1.getString("x2"));
					subject1.setTotalAnswerCount(tmpdata1.getString("x7"));
					subject1.setRightRate(tmpdata1.getString("x9"));
					sDataList.add(subject1);
					SubjectReportData subject2=new SubjectReportData();
					tmp = subjectdata.getString("03");
					JSONObject tmpdata2 = new JSONObject(tmp);
					subject2.setName("03");
					subject2.setTotalZhenduanCount(tmpdata2.getString("x1"));
					subject2.setTotalZhiliaoCount(tmpdata2.getString("x2"));
					subject2.setTotalAnswerCount(tmpdata2.getString("x7"));
					subject2.setRightRate(tmpdata2.getString("x9"));
					sDataList.add(subject2);
					SubjectReportData subject3=new SubjectReportData();
					tmp = subjectdata.getString("04");
					JSONObject tmpdata3 = new JSONObject(tmp);
					subject3.setName("04");
					subject3.setTotalZhenduanCount(tmpdata3.getString("x1"));
					subject3.setTotalZhiliaoCount(tmpdata3.getString("x2"));
					subject3.setTotalAnswerCount(tmpdata3.getString("x7"));
					subject3.setRightRate(tmpdata3.getString("x9"));
					sDataList.add(subject3);
					SubjectReportData subject4=new SubjectReportData();
					tmp = subjectdata.getString("05");
					JSONObject tmpdata4 = new JSONObject(tmp);
					subject4.setName("05");
					subject4.setTotalZhenduanCount(tmpdata4.getString("x1"));
					subject4.setTotalZhiliaoCount(tmpdata4.getString("x2"));
					subject4.setTotalAnswerCount(tmpdata4.getString("x7"));
					subject4.setRightRate(tmpdata4.getString("x9"));
					sDataList.add(subject4);
					tData.setSubjectReportDataList(sDataList);
					Log.i("DataService", "Data service 获取成功");
				}else{
					Log.i("DataService", "Data service 获取失败");
				}

			} catch (Exception e) {
				// 异常
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 没有数据传过来
			Log.i("DataService", "返回值为空");

		}
		return tData;
	}
	
	public static List<BookDto> comm_getmingshibooks(Task task){
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", "comm/getmingshiBooks.php", task.getTaskParam());
		List<BookDto> bookDtoList = new ArrayList<BookDto>();
		Log.i("DataService", "comm_getmingshibooks" + info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String list = jo.getString("list");
				if (!list.equals("nobook")) {
					JSONArray bookarray = new JSONArray(list);
					for (int i = 0; i < bookarray.length(); i++) {
						JSONObject data = (JSONObject) bookarray.opt(i);
						BookDto bookDto = new BookDto();
						bookDto.setBookID(data.getString("bookID"));
						bookDto.setBookName2(data.getString("bookName2"));
						bookDto.setBookName(data.getString("bookName"));
						bookDto.setJiaocai_type(data.getString("jiaocai_type"));
						bookDto.setCourseID(data.getString("courseID"));
						bookDto.setJiaocai_typeid(data.getString("jiaocai_typeid"));
						bookDtoList.add(bookDto);
					}
				}
			} catch (Exception e) {
				// 异常
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		}
		return bookDtoList;
	}
	public static List<School> zhuangyuanlou_schoollist(Task task){
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", "zhuangyuantiku/getArea.php", task.getTaskParam());
		List<School> schoollist = new ArrayList<School>();
		Log.i("123========123", "学校的信息：" + info);

		if (info != null) {
			try {
				JSONObject schoolobj = new JSONObject(info);
				Iterator<String> its = schoolobj.keys();
				while(its.hasNext()){
					School sch = new School();
					String key = its.next();
					sch.setSid(Integer.parseInt(key));
					sch.setSname(schoolobj.getString(key));
					schoollist.add(sch);
				}
				Log.i("----------", schoollist.size()+"");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return schoollist;
	}
	
	
	public static String getObjString(String objString) {
		String obj = objString;
		if (obj == null || obj.equals("")) {
			obj = "";
		}
		return obj;
	}

	public static Room pk_createroom(Task task){
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", "pk_new/createRoom.php", task.getTaskParam());
		Log.i("pk_new_createRoom", "pk_createroom"+info);
		Room dto = new Room();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success=jo.getString("success");
				String message=jo.getString("message");
				if(success.equals("1")){
				    String data = jo.getString("data");
				    JSONObject dataobject = new JSONObject(data);
				    dto.setUserID(dataobject.getString("userID"));
				    dto.setStatus(dataobject.getString("status"));
				    dto.setRoomid(dataobject.getString("roomid"));
				    dto.setRoomNO(dataobject.getString("roomNO"));
				    dto.setStudent_type(dataobject.getString("student_type"));
				    dto.setCtype(dataobject.getString("ctype"));
				    dto.setDiff(dataobject.getString("diff"));
				}
				dto.success=success;
				dto.message=message;
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			dto.success="0";
			dto.message="网络异常，请检查网络";
			Log.i("DataService", "返回值为空");
		}
		return dto;
	}
}
