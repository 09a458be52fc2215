package com.my.student_for_androidpad_enrollment.content.service;

import android.util.Log;
import com.my.student_for_androidpad_enrollment.content.dto.ConsultListInfo;
import com.my.student_for_androidpad_enrollment.content.dto.EnrollmentInforItem;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.ReportDto;
import com.my.student_for_androidpad_enrollment.content.dto.UpdateApkInfoDto;
import com.my.student_for_androidpad_enrollment.content.dto.UserInfo;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.HttpQuery;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service methods that post requests to the server, parse the JSON replies, and fill
 * DTO objects for the login, registration, student, consultation and update features.
 */
public class DataService {
	public static String success;

	/**
	 * 解析提分秘籍返回信息
	 */
	public ReportDto yiguan_tifenmiji(String info) {
		ReportDto rdto = new ReportDto();
		Log.i("EnZhenduanReport", "是否获取提分秘籍 info=" + info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				Log.i("yiguan_yuyanyingyong", "yiguan_tifenmiji info=" + info);
				String success = jo.getString("state");
				String message = jo.getString("message");
				rdto.success = success;
				rdto.message = message;
				if (success.equals("1")) {
					rdto.setHtmlurl(jo.getString("zhiliaourl"));
					rdto.setDid(jo.getString("zhenduanid"));
					Const.HUIYIGUAN_ZHENDUANID = jo.getString("zhenduanid");
					Log.i("yiguan_yuyanyingyong", "yiguan_tifenmiji" + "htmlurl=" + rdto.getHtmlurl() + "诊断id=" + rdto.getDid());
				} else {
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			Log.i("DataService", "返回值为空");
			rdto.success = "0";
			rdto.message = "信息获取失败";
		}
		return rdto;
	}

	/**
	 * 解析学霸专属返回信息，失败时返回 null
	 */
	public ReportDto yiguan_xuebazhuanshu(String info) {
		ReportDto rdto = new ReportDto();
		Log.i("yiguan_yuyanyingyong", "是否可以使用学霸专属 info=" + info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				Log.i("yiguan_yuyanyingyong", "yiguan_xuebazhuanshu info=" + info);
				String success = jo.getString("state");
				String message = jo.getString("message");
				rdto.success = success;
				rdto.message = message;
				if (success.equals("1") || success.equals("2")) {
					rdto.setHtmlurl(jo.getString("tishengurl"));
					rdto.setDid(jo.getString("zhenduanid"));
					Log.i("yiguan_yuyanyingyong", "yiguan_xuebazhuanshu=" + rdto.getHtmlurl() + "诊断id=" + rdto.getDid());
				} else {
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				rdto = null;
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			rdto = null;
			Log.i("DataService", "返回值为空");
		}
		return rdto;
	}
	
	/**
	 * 检查手机号码绑定情况
	 */
	public static UserInfo checkBinding(Task task) {
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "user/chackPhone.php", task.getTaskParam());
		UserInfo userInfo = new UserInfo();
		Log.i("DataService", "checkBinding 方法获取info" + info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				String message = jo.getString("message");
				userInfo.success = success;
				userInfo.message = message;
				userInfo.setUsername(jo.getString("username"));
			} catch (Exception e) {
				Log.i("DataService", "checkBinding Exception");
				e.printStackTrace();
			}
		} else {
			userInfo = null;
			Log.i("DataService", "返回值为空");
		}
		return userInfo;
	}
    /**
     * 判断用户是否注册过，请求失败时最多重试4次
     */
	public static UserInfo checkUserName(Task task) {
		int num = 0;
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "xitong/checkUserName.php", task.getTaskParam());

		if(info == null){
			do {
				num++;
				Log.i("username", "num：= " + num);
				info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "xitong/checkUserName.php", task.getTaskParam());
				if(info != null){
					Log.i("username", "break num：= " + num);
					break;
				}
			} while (num < 4);

		}
		Log.i("username", "判断用户名是否存在：" + info);
		UserInfo userInfo = new UserInfo();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("state");
				userInfo.setSuccess(success);
				if ("1".equals(success)) {
					userInfo.setIsReg(jo.getString("isReg"));
				} else if("0".equals(success)) {
					Log.i("username", "请求失败");
				}
				userInfo.setMessage(jo.getString("message"));
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} 
		else {
			userInfo.success = "2";
			userInfo.message = "网络异常，请检查网络";
			Log.i("DataService", "返回值为空");
		}
		return userInfo;
	}

	/**
	 * 判断手机号码是否绑定
	 */
	public static UserInfo checkPhone(Task task) {
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "xitong/findPassWord.php", task.getTaskParam());
		Log.i("findpass", "判断手机是否绑定checkPhone：" + info);
		UserInfo userInfo = new UserInfo();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("state");
				userInfo.setSuccess(success);
				if ("1".equals(success)) {
					JSONObject jo1 = (JSONObject) jo.get("userData");
					userInfo.setUser_id(jo1.getString("userID"));
					userInfo.setStu_phone(jo1.getString("userPhone"));
				} else if("0".equals(success)) {
					userInfo.setMessage(jo.getString("message"));
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			userInfo.success = "2";
			userInfo.message = "网络异常，请检查网络";
			Log.i("DataService", "返回值为空");
		}
		return userInfo;
	}
	
	/**
	 * 修改密码
	 */
	public static UserInfo changepassword(Task task) {
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "user/requestPassword.php", task.getTaskParam());
		Log.i("DataService", "修改密码是否成功：" + info);
		UserInfo userInfo = new UserInfo();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				String message = jo.getString("message");
				userInfo.setSuccess(success);
				userInfo.setMessage(message);
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			userInfo.success = "fail";
			userInfo.message = "网络异常，请检查网络";
			Log.i("DataService", "返回值为空");
		}
		return userInfo;
	}
	
	/**
	 * 设置中修改密码
	 */
	public static UserInfo settingupdatepsd(Task task) {
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "xitongshezhi/modifyPasswordInfo.php", task.getTaskParam());
		UserInfo userInfo = new UserInfo();
		Log.i("DataService", "settingupdatepsd 方法获取info" + info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				String message = jo.getString("message");
				if(message.equals("密码修改成功")){
					message = "密码修改成功，请重新登录";
				}
				userInfo.success = success;
				userInfo.message = message;
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			userInfo.success = "3";
			userInfo.message = "网络异常，请检查网络";
			Log.i("DataService", "返回值为空");
		}
		return userInfo;
	}
	
	/**
	 * 更换手机号
	 */
	public static UserInfo bindNewPhone(Task task){
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "xitong/bangdingPhone.php", task.getTaskParam());
		Log.i("======","返回值:"+info);
		UserInfo userInfo = new UserInfo();
		if(info!=null){
			try {
				JSONObject jo = new JSONObject(info);
				userInfo.success = jo.getString("state");
				userInfo.message = jo.getString("message");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return userInfo;
	}
	
	/**
	 * 请求学霸专属信息
	 */
	public static ReportDto yiguan_xuebazhuanshu(Task task) {
		String info = HttpQuery.httpPostListQuest("http://service.example/ifdood_dev01/v2", Const.YIGUAN_XUEBAZHUANSHU, task.getTaskParam());
		ReportDto rdto = new ReportDto();
		Log.i("yiguan_yuyanyingyong", "是否可以使用学霸专属 info=" + info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				Log.i("yiguan_yuyanyingyong", "yiguan_xuebazhuanshu info=" + info);
				String success = jo.getString("state");
				String message = jo.getString("message");
				rdto.success = success;
				rdto.message = message;
				if (success.equals("1")) {
					rdto.setHtmlurl(jo.getString("tishengurl"));
					rdto.setDid(jo.getString("zhenduanid"));
					Log.i("yiguan_yuyanyingyong", "yiguan_xuebazhuanshu=" + rdto.getHtmlurl() + "诊断id=" + rdto.getDid());
				} else {
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			rdto.success = "0";
			rdto.message = "信息获取失败";
			Log.i("DataService", "返回值为空");
		}
		return rdto;
	}

	/**
	 * 发送诊断详情，只根据是否有返回值判断成功
	 */
	public static KnowledgeDto getYiGuan_SendExerciseResultList(Task task) {
		String info = HttpQuery.httpPostListQuest("http://service.example/ifdood_dev01/v2",
				"english/sendZhenduanDetail.php", task.getTaskParam());
		KnowledgeDto kdto = new KnowledgeDto();
		Log.i("=====", "yiguan_sendXiangXiresultlist:" + info);
		if (info != null) {
			try {
				kdto.setSuccess("1");
				kdto.setMessage("信息获取成功");
				Log.i("DataService", "Data service 获取成功");
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			kdto.setSuccess("0");
			kdto.setMessage("信息获取失败");
			Log.i("DataService", "返回值为空");
	
		}
		return kdto;
	}
	
	/**
	 * 发送英语练习结果，只根据是否有返回值判断成功
	 */
	public static KnowledgeDto yiguan_sendENexerciseresultlist(Task task) {
		String info = HttpQuery.httpPostListQuest("http://service.example/ifdood_dev01/v2", "english/sendExerciseResultlist.php", task.getTaskParam());
		KnowledgeDto kdto = new KnowledgeDto();
		Log.i("======", "yiguan_sendENexerciseresultlist:" + info);
		if (info != null) {
			try {
					kdto.setSuccess("1");
					kdto.setMessage("信息获取成功");
					Log.i("DataService", "Data service 获取成功");
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			kdto.setSuccess("0");
			kdto.setMessage("信息获取失败");
			Log.i("DataService", "返回值为空");
		}
		return kdto;
	}

	public static List<EnrollmentInforItem> getStudentList(Task task) {

		String info = HttpQuery.httpPostQuest(Const.SOSPATH, "api/recruit/list", task.getTaskParam());
		List<EnrollmentInforItem> studentInfos = new ArrayList<EnrollmentInforItem>();
		if (info != null) {
			Log.i("StudentList","获得的信息=====>" + info);
			try {
				JSONObject jo = new JSONObject(info);
				String sucess = jo.getString("success");
				if(sucess.equals("true")){
					Log.i("StudentList","获取信息成功");
				}else{
					Log.i("StudentList","获取信息失败");
				}
				JSONArray ja = jo.getJSONArray("data");
				if ( ja.length() > 0) {
					for (int i = 0; i < ja.length(); i++) {
						EnrollmentInforItem item = new EnrollmentInforItem();
						JSONObject jsonObject = ja.getJSONObject(i);
						item.setHasDetail(jsonObject.getString("hasDetail"));
						JSONObject jStu = jsonObject.getJSONObject("student");
						item.setStuId(jStu.getString("id"));
						item.setName(jStu.getString("name"));
						item.setSex(jStu.getString("sex"));
						item.setBirthday(jStu.getString("birthday"));
						item.setMotherMobile(jStu.getString("motherMobile"));
						item.setFatherMobile(jStu.getString("fatherMobile"));
						item.setSchoolName(jStu.getString("schoolName"));
						item.setClassName(jStu.getString("className"));
						item.setAddress(jStu.getString("address"));
						item.setIntention(jStu.getString("intention"));
						item.setPersonality(jStu.getString("personality"));
						item.setCircumstance(jStu.getString("circumstance"));
						item.setRemarks(jStu.getString("remarks"));
						item.setGradeFlag(jStu.getString("gradeFlag"));

						JSONObject jDiagnosis = jsonObject.getJSONObject("diagnosis");
						item.setDiagnosisId(jDiagnosis.getString("id"));
						item.setCourse(jDiagnosis.getString("course"));
						item.setDiagnosisTime(jDiagnosis.getString("diagnosisTime"));
						item.setDiagnosisUrl(jDiagnosis.getString("diagnosisUrl"));
						item.setStartTime(jDiagnosis.getString("startTime"));
						item.setEndTime(jDiagnosis.getString("endTime"));
						item.setStatus(jDiagnosis.getString("status"));
						item.setTransferFag(jDiagnosis.getString("transferFlag"));
						studentInfos.add(item);
					}
				}else{
					studentInfos = null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			Log.i("StudentList","没有获得数据");
			studentInfos = null;
		}
		return studentInfos;
	}




	/**
	 * 修改密码
	 */
	public static UserInfo changepasswordsos(Task task) {

		String info = HttpQuery.httpPostQuest(Const.SOSPATH, "api/recruit/update", task.getTaskParam());
		Log.i("DataService", "修改密码是否成功：" + info);
		UserInfo userInfo = new UserInfo();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				String message = jo.getString("message");
				userInfo.setSuccess(success);
				userInfo.setMessage(message);
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			userInfo.success = "fail";
			userInfo.message = "网络异常，请检查网络";
			Log.i("DataService", "返回值为空");
		}
        return userInfo;
        
	}



    /**
     * 提交学生及咨询信息
     */
	public static UserInfo updateStudentAndConsultInfo(Task task) {
		String info = HttpQuery.httpPostStudentInfor(Const.SOSPATH, "api/recruit/add_stu_diag", task.getTaskParam());
		Log.i("StudentAndConsultInfor", String.valueOf(info));
		UserInfo userInfo = new UserInfo();
		if(info != null){
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				String message = jo.getString("message");
				userInfo.setSuccess(success);
				userInfo.setMessage(message);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			userInfo.success = "fail";
			userInfo.message = "网络异常，请检查网络";
			Log.i("DataService", "返回值为空");
		}
		return userInfo;
	}




	/**
	 * 获得更新版本信息
	 */
	public static UpdateApkInfoDto update(Task task) {
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "upgrade/checkversion.php", task.getTaskParam());
		UpdateApkInfoDto dto = new UpdateApkInfoDto();
		if (info != null){
			try {
				JSONObject jo = new JSONObject(info);
				dto.setA(jo.getString("version_no"));
				dto.setDate(jo.getString("create_date"));
				dto.setA_url(jo.getString("url"));
				dto.setSuccess(jo.getString("success"));
				dto.setMessage(jo.getString("message"));
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			dto.setSuccess("0");
			dto.setMessage("网络异常，请检查网络");
		}
		return dto;
	}
	
	
	public static List<ConsultListInfo> getConsultList(Task task) {

		String info = HttpQuery.httpPostQuest(Const.SOSPATH, "api/recruit/consultation_logs", task.getTaskParam());
		Log.e("iiiiiiiii", "" + info);
		List<ConsultListInfo> listInfos = new ArrayList<ConsultListInfo>();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				JSONArray ja = jo.getJSONArray("data");
				for (int i = 0; i < ja.length(); i++) {
					ConsultListInfo consultListInfo = new ConsultListInfo();
					JSONObject joinfo = ja.getJSONObject(i);
					consultListInfo.setId(joinfo.getString("id"));
					consultListInfo.setdId(joinfo.getString("dId"));
					consultListInfo.setIntention(joinfo.getString("intention"));
					consultListInfo.setPersonality(joinfo.getString("personality"));
					consultListInfo.setCircumstance(joinfo.getString("circumstance"));
					consultListInfo.setRemarks(joinfo.getString("remarks"));
					consultListInfo.setCreateBy(joinfo.getString("createBy"));
					consultListInfo.setCreateTime(joinfo.getString("createTime"));
					consultListInfo.setTeacherId(joinfo.getString("teacherId"));

					listInfos.add(consultListInfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return listInfos;
	}
	
}
