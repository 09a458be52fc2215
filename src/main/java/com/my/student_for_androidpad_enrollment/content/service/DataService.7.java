package com.my.student_for_androidpad_enrollment.content.service;

import android.util.Log;
import com.my.student_for_androidpad_enrollment.content.dto.Chat;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.PK;
import com.my.student_for_androidpad_enrollment.content.dto.PkCheckPkStart;
import com.my.student_for_androidpad_enrollment.content.dto.PkJieSuan;
import com.my.student_for_androidpad_enrollment.content.dto.PkSetStatusStu;
import com.my.student_for_androidpad_enrollment.content.dto.Room;
import com.my.student_for_androidpad_enrollment.content.dto.Student;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.HttpQuery;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DataService 数据服务类，通过http请求后台，获得请求结果，组装成需要的值对象
 *
 */
public class DataService {

	public static String success;

	/**
	 * Posts the join request and returns a Room. Success is "1" when joined, "2" when the server
	 * refused entry (the reason code is in message), the server's own code otherwise, and "0" when
	 * no response came back.
	 */
	public static Room pk_joinroom(Task task) {// task 任务

		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"pk_new/joinRoom.php", task.getTaskParam());
		Log.i("DataService", "pk_joinroom" + info);
		Room dto = new Room();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				String message = jo.getString("message");
				if (success.equals("1")) {
					String data = jo.getString("data");
					// These refusal codes arrive inside data with success "1". Mapping them to "2"
					// lets callers tell a refusal apart from a real join, whose data is a JSON
					// object.
					if(data.equals("notenter") || data.equals("noroom") || data.equals("roomnofree") || data.equals("PKrabots")){
						dto.success = "2";
						dto.message = data;
					} else {
						dto.success = success;
						dto.message = message;
						JSONObject dataobject = new JSONObject(data);
						dto.setRoomid(dataobject.getString("roomid"));
						dto.setRoomNO(dataobject.getString("roomno"));
						dto.setCtype(dataobject.getString("ctype"));
						dto.setBookid(dataobject.getString("bookid"));
						dto.setCourseid(dataobject.getString("courseid"));
						dto.setDiff(dataobject.getString("diff"));
						dto.setCataID(dataobject.getString("cataid"));
						dto.setStudent_type(dataobject.getString("student_type"));
					}
				} else {
					dto.success = success;
					dto.message = message;
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// A null response is treated as a network failure, and the message is meant to be
			// shown to the user.
			dto.success = "0";
			dto.message = "网络异常，请检查网络";
			Log.i("DataService", "返回值为空");
		}

		return dto;
	}


	public static String pk_lisstu(Task task) {
		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2","pk_new/zhentingStu.php", task.getTaskParam());
		Log.i("DataService","pk_joinroom"+info);
		return "";
	}


	/**
	 * Returns the students in the room. The list is empty when the response is missing or success
	 * is not "1". If parsing fails partway, it holds only the students read before the failure.
	 */
	public static ArrayList<Student> pk_roomliststu(Task task) {// task 任务

		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"pk_new/roomListStu.php", task.getTaskParam());
		Log.i("pk_roomlist_stu", "pk_roomliststu" + info);
		ArrayList<Student> studentArrayList = new ArrayList<Student>();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				if (success.equals("1")) {
					String self_status;
					String self;
					// The self and room blocks are optional. If either is missing or malformed,
					// its status becomes "" so the student list is still parsed.
					try {
						self = jo.getString("self");
						JSONObject selfJsonObj = new JSONObject(self);
						self_status = selfJsonObj.getString("status");//self 里面的status
					} catch (Exception e) {
						self_status = "";
					}
					String room_status;
					String room;
					try {
						room = jo.getString("room");
						JSONObject roomJsonObj = new JSONObject(room);
						room_status = roomJsonObj.getString("status");//room 里面的status
					} catch (Exception e) {
						room_status = "";
					}
					String data = jo.getString("data");
					JSONArray jsonArray = new JSONArray(data);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = (JSONObject) jsonArray.opt(i);
						Student student = new Student();
						student.setRoomid(object.getString("roomid"));
						student.setStudent_type(object.getString("student_type"));
						student.setStudent_id(object.getString("student_id"));
						// org.json returns a JSON null as the text "null", so that case is shown
						// as an empty name.
						if (object.getString("student_name") == null
								|| "null".equals(object.getString("student_name"))) {
							student.setStudent_name("");
						} else {
							student.setStudent_name(object.getString("student_name"));
						}
						JSONObject infoobject = new JSONObject(object.getString("info"));
						student.setNick(infoobject.getString("nick"));
						student.setLevel(infoobject.getString("level_no"));
						student.setStudent_status(object.getString("status"));
						// The room and self statuses are copied onto every student so each row
						// carries them.
						student.setRoom_status(room_status);
						student.setGame_player_status(self_status);
						studentArrayList.add(student);
					}
				}
			} catch (Exception e) {
				Log.i("pk_roomlist_stu", "Exception");
				e.printStackTrace();
			}

		}

		return studentArrayList;
	}


	public static String stumsg_sendmsg(Task task) {
		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"stumsg/sendMsg.php", task.getTaskParam());
		// Returns "" when there is no response or it cannot be parsed. Otherwise it returns the
		// server's success code.
		String success = "";
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				success = jo.getString("success");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return success;
	}


	public static ArrayList<Chat> stumsg_receivemsg(Task task) {// task 任务

		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"stumsg/receiveMsg.php", task.getTaskParam());
		Log.i("DataService", "stumsg_receivemsg" + info);
		ArrayList<Chat> chatList = new ArrayList<Chat>();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				jo.getString("message");
				if (success.equals("1")) {
					String data = jo.getString("list");
					// The server sends the word "nodata" instead of an array when there are no
					// messages, which gives an empty list.
					if(!data.equals("nodata")){
						JSONArray jsonArray = new JSONArray(data);
						for (int i = 0; i < jsonArray.length(); i++) {
							Chat chat = new Chat();
							JSONObject object = (JSONObject) jsonArray
									.opt(i);
							chat.setStudent_name(object
									.getString("student_name"));
							chat.setCreate(object.getString("created"));
							chat.setContent(object.getString("content"));
							chatList.add(chat);
						}
					}
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		}

		return chatList;
	}


	public static PkJieSuan pk_check_jiesuan(Task task) {
		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2","pk_new/checkJieSuan.php", task.getTaskParam());
		PkJieSuan pk_js = new PkJieSuan();
		Log.i("YanWuChangWaitActivity","PK 是否排名 info=" + info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				pk_js.setDataStr(jo.getString("data"));
				pk_js.setSuccess(jo.getString("success"));
				pk_js.setMessage(jo.getString("message"));
			} catch (Exception e) {
				// "999" marks an unparsable response and "998" marks no response. Both use success
				// "0" so callers can tell them apart by data alone.
				pk_js.setDataStr("999");
				pk_js.setSuccess("0");
				pk_js.setMessage("");
			}
		} else {
			pk_js.setDataStr("998");
			pk_js.setSuccess("0");
			pk_js.setMessage("");
		}
		return pk_js;
	}

	/**
	 * Returns the raw response text, which is null when the request failed.
	 */
	public static String pk_killroomstu(Task task) {
		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"pk_new/killRoomStu.php", task.getTaskParam());
		return info;
	}


	public static String jingjichang_skillclick(Task task) {
		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"jingjichang_skillclick.php", task.getTaskParam());
		return info;
	}

	public static String pk_overpkuser(Task task) {
		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"pk_new/overPKUser.php", task.getTaskParam());
		return info;
	}

	public static String jingjichang_pksaiendexam(Task task) {
		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"pk_new/pksaiEndExam.php", task.getTaskParam());
		return info;
	}

	public static String pk_adminfinish(Task task) {
		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2","pk/adminFinish.php", task.getTaskParam());
		return info;
	}


	/**
	 * Returns "" when there is no response or it cannot be parsed.
	 */
	public static String pk_exitroom(Task task) {
		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"pk_new/exitRoom.php", task.getTaskParam());
		Log.i("999999","退出房间的info:" + info);
		String success = "";
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				success = jo.getString("success");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return success;
	}


	/**
	 * On success "1" this reads the question list including topic_pic. A "roomwelcome" data value
	 * means there are no questions yet, and it is reported as "2".
	 */
	public static PK pk_getroomstatus(Task task) {// task 任务

		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"pk/getRoomStatus.php", task.getTaskParam());
		Log.i("DataService", "pk_getroomstatus" + info);
		PK pk = new PK();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				jo.getString("message");
				if (success.equals("1")) {
					String data = jo.getString("data");
					if(data.equals("roomwelcome")) {
						pk.success = "2";
					} else {
						pk.success = success;
						JSONObject dataobject = new JSONObject(data);
						pk.setTime(dataobject.getString("time"));
						pk.setPksai_id(dataobject.getString("pksai_id"));
						String list = dataobject.getString("list");
						JSONArray jsonArray = new JSONArray(list);
						ArrayList<KnowledgeDto> knowledgeDtoArrayList = new ArrayList<KnowledgeDto>();
						for (int i = 0; i < jsonArray.length(); i++) {
							KnowledgeDto kdto = new KnowledgeDto();
							JSONObject datajo = (JSONObject) jsonArray
									.opt(i);
							kdto.setTopic_html(datajo.getString("html"));
							kdto.setAnswer(datajo.getString("answer"));
							kdto.setExerciseId(datajo.getString("id"));
							kdto.setScore(datajo.getString("score"));
							kdto.setQuestion_type(datajo.getString("question_type"));
							kdto.setAnswer_num(datajo.getString("answer_num"));
							kdto.setCatalog_id(datajo.getString("catalog_id"));
							kdto.setTopic_pic(datajo.getString("topic_pic"));
							kdto.setAnalysis_html(datajo.getJSONArray("analysis"));
							kdto.setKnowledge_id(datajo.getString("knowledge_id"));
							kdto.setCourse_id(datajo.getString("course_id"));
							knowledgeDtoArrayList.add(kdto);
						}
						pk.setKnowledgeDtoArrayList(knowledgeDtoArrayList);
					}
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		}

		return pk;
	}


	/**
	 * Like pk_getroomstatus, but it also treats "roomNofree" as "2" and collects the fill-in-blank
	 * answers. Note the capital N here, while joinRoom checks "roomnofree".
	 */
	public static PK pk_getroomq(Task task) {// task 任务

		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"pk_new/getRoomQ.php", task.getTaskParam());
		Log.i("PKActivity", "room_ 接口 pk_getroom_q ,抓去习题info =" + info);
		PK pk = new PK();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				jo.getString("message");
				if (success.equals("1")) {
					String data = jo.getString("data");
					if(data.equals("roomwelcome") || data.equals("roomNofree")) {
						pk.success = "2";
					} else {
						pk.success = success;
						JSONObject dataobject = new JSONObject(data);
						pk.setTime(dataobject.getString("time"));
						pk.setPksai_id(dataobject.getString("pksai_id"));
						String list = dataobject.getString("list");
						JSONArray jsonArray = new JSONArray(list);
						ArrayList<KnowledgeDto> knowledgeDtoArrayList = new ArrayList<KnowledgeDto>();
						for (int i = 0; i < jsonArray.length(); i++) {
							KnowledgeDto kdto = new KnowledgeDto();
							JSONObject datajo = (JSONObject) jsonArray
									.opt(i);
							kdto.setTopic_html(datajo.getString("html"));
							kdto.setAnswer(datajo.getString("answer"));
							kdto.setExerciseId(datajo.getString("id"));
							kdto.setScore(datajo.getString("score"));
							kdto.setQuestion_type(datajo.getString("question_type"));
							// 填空题时收集每个空的正确答案
							if(datajo.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)){
								int count = Integer.parseInt(datajo.getString("answer_num"));
								List<String> AnswerList = new ArrayList<String>();
								for(int k=0; k<count; k++){
									String trueanswer = datajo.getString("answer" + (k+1) + "_content");
									Log.i("PKActivity", "room_ 填空答案= " + trueanswer);
									AnswerList.add(trueanswer);
								}
								kdto.setBlankTrueAnswerList(AnswerList);
							}
							kdto.setAnswer_num(datajo.getString("answer_num"));
							kdto.setCatalog_id(datajo.getString("catalog_id"));
							kdto.setAnalysis_html(datajo.getJSONArray("analysis"));
							kdto.setKnowledge_id(datajo.getString("knowledge_id"));
							kdto.setCourse_id(datajo.getString("course_id"));
							knowledgeDtoArrayList.add(kdto);
						}
						pk.setKnowledgeDtoArrayList(knowledgeDtoArrayList);
					}
				}
			} catch (Exception e) {
				// Every failure here, including a null response, is reported as "2", the same
				// value used for the waiting states.
				pk.success = "2";
			}
		}else{
			pk.success = "2";
		}

		return pk;
	}


	public static PkSetStatusStu pk_setStatusStu(Task task) {
		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2", "pk_new/setStuStatus.php", task.getTaskParam());
		PkSetStatusStu pk = new PkSetStatusStu();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				String message = jo.getString("message");
				pk.setSuccess(success);
				pk.setMessage(message);
			} catch (Exception e) {
				// "1000" (parse error) and "1001" (no response) are client-side codes that sit
				// alongside the server's success values.
				pk.setSuccess("1000");
				pk.setMessage("异常");
				e.printStackTrace();
			}
		}else{
			pk.setSuccess("1001");
			pk.setMessage("返回数据为空");
		}

		return pk;
	}

	public static PkCheckPkStart pk_checkPkStart(Task task) {
		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"pk_new/checkStartPk.php", task.getTaskParam());
		Log.i("PKActivity", "room_ 接口 pk_checkPkStart" + info);
		PkCheckPkStart pk = new PkCheckPkStart();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				String message = jo.getString("message");
				String data = jo.getString("data");
				Log.i("PKActivity", "room_ 接口 pk.setSuccess(success)= " + success + "; pk.setData(data)= " + data);
				pk.setSuccess(success);
				pk.setMessage(message);
				pk.setData(data);
			} catch (Exception e) {
				// "3" covers both an unparsable response and no response. In either case message
				// and data are left unset.
				pk.setSuccess("3");
			}
		}else{
			pk.setSuccess("3");
		}

		return pk;
	}


	/**
	 * Unlike the other methods, this is an instance method that parses response text the caller
	 * has already fetched. If parsing fails, the PK keeps whatever fields were set before the
	 * exception.
	 */
	public PK pk_startroom(String info) {

		Log.i("pk_new_startroom", "pk_startroom" + info);

		PK pk = new PK();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				String message = jo.getString("message");
				String data = jo.getString("data");
				pk.setSuccess(success);
				pk.setMessage(message);
				pk.setDataStr(data);
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}

		}
		return pk;
	}

}
