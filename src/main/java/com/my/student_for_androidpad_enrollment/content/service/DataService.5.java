package com.my.student_for_androidpad_enrollment.content.service;

import android.util.Log;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.ReportDto;
import com.my.student_for_androidpad_enrollment.content.util.HttpQuery;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Requests data from the server and parses the JSON responses into DTO objects
 * and report results.
 */
public class DataService {

	public static String success ;
	

	public List<KnowledgeDto> huiyiguan_jiexi (String info ){
		List<KnowledgeDto> kdtoList = new ArrayList<KnowledgeDto>() ;
		Log.i("DataService","huiyiguan_jiexi"+ info) ;
        if(info != null){
        	try {
        		JSONObject jo = new JSONObject(info);
        		String data = jo.getString("list"); 
	 			 JSONArray datajoarray = new JSONArray(data); 
	 			 try {
		 			 for(int i = 0,size = datajoarray.length(); i < size; i++) {   
		 				 JSONObject datajo = (JSONObject)datajoarray.opt(i);  
		 				 KnowledgeDto kdto = new KnowledgeDto() ;  
		 				kdto.setTopic_html(datajo.getString("html")); 
		 				kdto.setAnswer(datajo.getString("answer")); 
		 				kdto.setExerciseId(datajo.getString("id")) ;
		 				
		 				kdto.setKnowledge_id(datajo.getString("knowledge_id")) ;
		 			
		 				kdto.setCourse_id(datajo.getString("course_id")) ;
		 				
		 				kdto.setQuestion_type(datajo.getString("question_type")) ;
		 				kdto.setAnswer_num(datajo.getString("answer_num")) ;
		 				kdto.setCatalog_id(datajo.getString("catalog_id")) ;
		 				
		 				if(datajo.has("tixing_en") ) {
		 					kdto.setTixing_en(datajo.getString("tixing_en")) ;}
		 				String answerhtmllist = datajo.getString("analysis");
		 				JSONArray answerjsonArray = new JSONArray(answerhtmllist); 
		 				JSONObject answerObject = (JSONObject)answerjsonArray.opt(0); 
		 				kdto.setAnswer_html(answerObject.getString("html") );
		 				
		 				if(datajo.has("sub_question") ) {
		 					Log.i("======","阅读完型听力  有小题");
		 					List<EnglishSub> englishSubList = new ArrayList<EnglishSub>() ;
		 					String substring = datajo.getString("sub_question");
		 					JSONArray subArray = new JSONArray(substring) ;
		 					for(int j = 0 ; j < subArray.length() ; j++ ) { 
		 						JSONObject subobject =  (JSONObject)subArray.opt(j);
		 						EnglishSub sub = new EnglishSub() ;
		 						sub.setId(subobject.getString("id"));
		 						sub.setPid(subobject.getString("parent_id"));
		 						sub.setAnswer_num(subobject.getString("answer_num"));
		 						sub.setAnswer(subobject.getString("answer"));
		 						sub.setHtml(subobject.getString("html"));
		 						sub.setQuestion_type(subobject.getString("question_type"));
		 						//填空题
		 						if( "4".equals(subobject.getString("question_type")) ) {
		 							int count = Integer.parseInt(subobject.getString("answer_num")) ;
		 							sub.setAnswer_num(subobject.getString("answer_num")) ;
		 							List<String> AnswerList = new ArrayList<String>();
		 							for(int k=0 ; k < count ; k++ ) { 
		 								String trueanswer = subobject.getString("answer"+ (k+1) +"_content");
		 								Log.i("======","audio_ 填空答案= "+trueanswer);
		 								AnswerList.add(trueanswer);
		 							}
		 							sub.setBlankTrueAnswerList(AnswerList);
		 						} 
		 						
		 						sub.setKids(subobject.getString("knowledge_id")) ;
		 						englishSubList.add(sub);
		 					}
		 					kdto.setEnglishSubList(englishSubList) ;
		 				}else {
		 					Log.i("======","词汇语法  没小题");
		 				}
		 				
		 				kdtoList.add(kdto);
		 			 }
		 			}catch(Exception e){
		 			    Log.e("DataService", e.getMessage());
		 			}
	 			Log.i("DataService","Data service 获取成功"); 
        	} catch (Exception e) {    
			    Log.i("DataService","Exception"); 
				e.printStackTrace();   
			}
        }else {
        	kdtoList = null ;
        	Log.i("DataService","返回值为空");        	 
        }  
		return kdtoList;
	}
	
	
	public ReportDto yuwen_getReport(String result){
		String info = result;
		ReportDto reportInfo = new ReportDto() ;  
		Log.i("yuwen","yuwen_getReport info ="+ info) ;
		if( info != null ) {
			try{
				JSONObject jo = new JSONObject(info); 
				String success = jo.getString("state");
				String message = jo.getString("message");
				
				if("1".equals(success)) {
					String htmlurl = jo.getString("htmlurlJS");
					String did = jo.getString("did");
					reportInfo.setHtmlurl(htmlurl);
					reportInfo.setDid(did);
					reportInfo.setState(success);
					Log.i("DataService","Data service 获取成功");
				}else {
					reportInfo.setState("0");
				} 
			}catch (Exception e) {  
			   reportInfo.setState("3");
				e.printStackTrace();   
			}
		}else {
			reportInfo.setState("3");
			Log.i("DataService","返回值为空");
		}
		return reportInfo;
	} 
	

	public static ReportDto yiguan_ygcheck(Task task){ 
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "yiguan/ygCheck.php";
		String info = HttpQuery.httpPostQuest(strurl,path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ; 
		Log.i("DataService","yiguan_getreport3"+ info) ;
		if(info != null ) {
			try{
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("state");
				String message = jo.getString("message");
				rdto.success = success ;
				rdto.message = message ;
				if(success.equals("1")) {
					
					rdto.setT1(jo.getString("t1"));
					rdto.setT2(jo.getString("t2"));
					rdto.setT5(jo.getString("t5"));
					rdto.setT6(jo.getString("t6"));
					
					Log.i("DataService","Data service 获取成功");
				}else {
					Log.i("DataService","Data service 获取失败");
				} 
			}catch (Exception e) {  
			    Log.i("DataService","Exception"); 
				e.printStackTrace();   
			}
		}else {	
			rdto.success = "0" ;
			rdto.message = "信息获取失败" ;
			Log.i("DataService","返回值为空");
		}
		return rdto;
	}	
	

	public static ReportDto yiguan_setlasttrue2(Task task){
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "yiguan/setLasttrue2.php";
		String info = HttpQuery.httpPostListQuest(strurl, path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ;
		Log.i("DataService","yiguan_getreport2"+ info) ;

          if(info != null){
 			try {
 				JSONObject jo = new JSONObject(info);
 				String success = jo.getString("state");
 				rdto.success = success;
 				if(success.equals("1")) {
 					rdto.message = "获取成功";
 					Log.i("DataService","Data service 获取成功");   					
 				}else {
 					Log.i("DataService","Data service 获取失败");
 				} 
 			}catch (Exception e) {  
			    Log.i("DataService","Exception"); 
 				e.printStackTrace();   
 			}
         }else {
         	rdto.success = "0" ;
			rdto.message = "信息获取失败" ;
         	Log.i("DataService","返回值为空");        	 
         }
		return rdto;
	}	

	 
	public static ReportDto yiguan_setlasttrue3(Task task){
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "yiguan/setLasttrue3.php";
		String info = HttpQuery.httpPostListQuest(strurl, path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ;
		Log.i("DataService","yiguan_getreport3"+ info) ;

          if(info != null){
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("state");
				rdto.success = success;
				if(success.equals("1")) {
					rdto.message = "获取成功";
					Log.i("DataService","Data service 获取成功");   					
				}else {
					Log.i("DataService","Data service 获取失败");
				} 
			}catch (Exception e) {  
			    Log.i("DataService","Exception"); 
				e.printStackTrace();   
			}
        }else {
        	rdto.success = "0" ;
			rdto.message = "信息获取失败" ;
        	Log.i("DataService","返回值为空");        	 
        }
		return rdto;
	}	
	
	

	public static ReportDto xingwei_zhishidian_zhiliao(Task task){
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "xitong/xingwei.php";
		String info = HttpQuery.httpPostQuest(strurl, path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ;
		Log.i("DataService",task.getTaskParam().get("xname")+" yiguan_getreport3:"+ info) ;

         if(info != null){
          try {
              JSONObject jo = new JSONObject(info);
              String success = jo.getString("success");
              String message = jo.getString("message");
              rdto.success = success ;
              if(success.equals("1")) {
  					rdto.message = message;
  					Log.i("DataService","Data service 获取成功");   					
  				}else {
  					Log.i("DataService","Data service 获取失败");
  				} 
          }catch (Exception e) {  
			    Log.i("DataService","Exception"); 
              e.printStackTrace();   
          }
          }else {
        	rdto.success = "0" ;
			rdto.message = "信息获取失败" ;
        	Log.i("DataService","返回值为空");        	 
          }
		return rdto;
	}	
	

	public static ReportDto xingwei_kaodian_zhiliao(Task task){
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "xitong/xingwei.php";
		String info = HttpQuery.httpPostQuest(strurl, path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ;
		Log.i("DataService","yiguan_getreport3"+ info) ;

        if(info != null){
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("state");
				rdto.success = success;
				if(success.equals("1")) {
					rdto.message = "获取成功";
					Log.i("DataService","Data service 获取成功");   					
				}else {
					Log.i("DataService","Data service 获取失败");
				} 
			}catch (Exception e) {  
			    Log.i("DataService","Exception"); 
				e.printStackTrace();   
			}
        }else {
        	rdto.success = "0" ;
			rdto.message = "信息获取失败" ;
        	Log.i("DataService","返回值为空");        	 
        }  
		return rdto;
	}	
	
	public ReportDto yiguan_setjiangli(String info){
		ReportDto rdto = new ReportDto() ;
		Log.i("DataService","yiguan_getreport3"+ info) ;
       if(info != null){
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("list");
				rdto.success = success;
				if(success.equals("1")) {
					rdto.message = "获取成功";
					Log.i("DataService","Data service 获取成功");   					
				}else {
					rdto.message = "已经领取过了";
					Log.i("DataService","Data service 获取失败");
				} 
			}catch (Exception e) {  
			    Log.i("DataService","Exception"); 
				e.printStackTrace();   
			}
      }else {
    	rdto.success = "0" ;
		rdto.message = "信息获取失败" ;
    	Log.i("DataService","返回值为空");        	 
      } 
		return rdto;
	}	


	public static ReportDto changemessagestatus(Task task){
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "messages/changeMessageStatus.php";
		String info = HttpQuery.httpPostQuest(strurl, path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ;
		Log.i("DataService","yiguan_getreport3"+ info) ;
		return rdto;
	}	


	public static ReportDto messages_delmsg(Task task){
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "messages/delMsg.php";
		String info = HttpQuery.httpPostQuest(strurl, path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ;
		Log.i("DataService","yiguan_getreport3"+ info) ;
		return rdto;
	}	
	

    public static ReportDto messages_updatenews (Task task){

		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "messages/updateNews.php";
		String info = HttpQuery.httpPostQuest(strurl, path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ; 

		Log.i("======","主页返回消息数量"+ info) ;
        if(info != null){
    		try {
    			JSONObject jsonObject = new JSONObject(info);
    			String success = jsonObject.getString("success");
    			String message = jsonObject.getString("message");

    			if(success.equals("1")) {   
    				rdto.setWeiduCount(jsonObject.getString("weiduCount"));
    				rdto.setState(jsonObject.getString("state2")); 
    			}

    			rdto.success = success ; 
    			rdto.message = message ; 
    			
            } catch (JSONException e) {
    				e.printStackTrace();
            }
         }else {
  			rdto.success = "0" ;
  			rdto.message = "信息获取失败" ;
  			Log.i("DataService","返回值为空");
         } 
		return rdto;
	}
	
    public static ReportDto jiazhangduan_getstudent (Task task){

		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "jiazhangduan/getStudent.php";
		String info = HttpQuery.httpPostQuest(strurl, path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ; 
		Log.i("DataService","yiguan_getreport3"+ info) ;
        if(info != null){
    		try {
    			JSONObject jo = new JSONObject(info); 
    			String success = jo.getString("success");
    			String message = jo.getString("message");
    			rdto.success = success ;

    			if(success.equals("1")) {
    				rdto.message = message;
    				Log.i("DataService","Data service 获取成功"); 
    			}else {
    				rdto.message = message;
    				Log.i("DataService","Data service 获取失败");
    			} 
    			 
    		}catch (Exception e) {  
			    Log.i("DataService","Exception"); 
    			e.printStackTrace();   
    		}
         }else {
        	rdto.success = "0" ;
  			rdto.message = "信息获取失败" ;
        	Log.i("DataService","返回值为空"); 
         }
		return rdto;
	}	

	public static ReportDto messages_messagesendtopar (Task task){
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "messages/messagesendtoPar.php";
		String timeStr = HttpQuery.httpPostQuest(strurl, path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ; 
		Log.i("DataService","yiguan_getreport3"+ timeStr) ;
        if(timeStr != null){
    		try {
    			JSONObject jo = new JSONObject(timeStr); 
    			String success = jo.getString("success");
    			String message = jo.getString("message");
    			rdto.success = success ;
                if(success.equals("1")) {
    				rdto.message = message;
    				Log.i("DataService","Data service 获取成功"); 
    			}else {
    				rdto.message = message;
    				Log.i("DataService","Data service 获取失败");
    			} 
    			 
    		}catch (Exception e) {  
			    Log.i("DataService","Exception"); 
    			e.printStackTrace();   
    		}
         }else {
        	rdto.success = "0" ;
  			rdto.message = "信息获取失败" ;
        	Log.i("DataService","返回值为空"); 
         }
		return rdto;
	}	


	public static KnowledgeDto yiguan_treatment_zhiliao(Task task){
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "yiguan/treatment_zhiliao.php";
		String info = HttpQuery.httpPostQuest(strurl, path, task.getTaskParam());
		KnowledgeDto kdto = new KnowledgeDto() ;
		Log.i("DataService","yiguan_getreport1"+ info) ;
		if(info != null ){
			try{
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("state");
				String message = jo.getString("message");
				kdto.setSuccess(success) ;
				kdto.setMessage(message) ;
				if(success.equals("1")) {
					String data = jo.getString("list");
					JSONObject dataobject = new JSONObject(data);
					String tmp = dataobject.getString("0");
					JSONObject tmpobject = new JSONObject(tmp);
					kdto.setTopic_html(tmpobject.getString("html")) ;  
					kdto.setKnowledge_id(tmpobject.getString("knowledge_id")) ;
					kdto.setKnowledge_name(dataobject.getString("knowledge_name")) ;
					kdto.setSymptom(dataobject.getString("symptom")) ;
					kdto.setCurrent(dataobject.getString("current")) ;
					kdto.setCourse_id(tmpobject.getString("course_id")) ;
					String answerhtmllist = tmpobject.getString("analysis");
 					JSONArray answerjsonArray = new JSONArray(answerhtmllist); 
 					JSONObject answerObject = (JSONObject)answerjsonArray.opt(0); 
 					kdto.setAnswer_html(answerObject.getString("html") );
					Log.i("DataService","Data service 获取成功");
				}else {
					kdto.setSuccess(success) ;
					kdto.setMessage(message) ;
					Log.i("DataService","Data service 获取失败");
				} 
			}catch (Exception e) {  
			    Log.i("DataService","Exception"); 
				e.printStackTrace();   
			}
		}else {	
			kdto.setSuccess("0") ;
			kdto.setMessage("信息获取失败") ;
			Log.i("DataService","返回值为空");
		}
		return kdto ;
	}	
	 
	
	public static List<KnowledgeDto> yiguan_treatment_qianghua(Task task){
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "yiguan/treatment_qianghua.php";
		String info = HttpQuery.httpPostQuest(strurl, path, task.getTaskParam());
		List<KnowledgeDto> kdtoList = new ArrayList<KnowledgeDto>() ;
		Log.i("cecececececece","yiguan_startexamen"+ info) ;
        if(info != null){
        	try {
        		JSONObject jo = new JSONObject(info);
        		String success = jo.getString("state");
        		String message = jo.getString("message"); 
				if (success.equals("1")) {
					 
		 			 String data = jo.getString("list"); 
		 			 JSONArray datajoarray = new JSONArray(data); 
		 			 try {
			 			 for(int i = 0,size = datajoarray.length(); i < size; i++) {   
			 				 JSONObject datajo = (JSONObject)datajoarray.opt(i);  
			 				 KnowledgeDto kdto = new KnowledgeDto() ;  
			 				kdto.setTopic_html(datajo.getString("html"));
			 				kdto.setAnswer(datajo.getString("answer"));
			 				kdto.setExerciseId(datajo.getString("id")) ;
			 				kdto.setQuestion_type(datajo.getString("question_type")) ;
			 				kdto.setAnswer_num(datajo.getString("answer_num")) ;
			 				kdto.setCatalog_id(datajo.getString("catalog_id")) ;
			 				try {
			 					kdto.setTopic_pic(datajo.getString("topic_pic")) ;
			 				}catch(Exception e) {
			 					kdto.setTopic_pic("") ;
			 				}
			 			 	if(datajo.getString("question_type").equals("4")) {
									int count = Integer.parseInt(datajo.getString("answer_num"));
									List<String> TrueAnswerList = new ArrayList<String>();
									for(int j=0;j<count;j++){ 
										String trueanswer = datajo.getString("answer"+ (j+1)+"_content");
										TrueAnswerList.add(trueanswer);
									}
									kdto.setBlankTrueAnswerList(TrueAnswerList);
								} 	
			 				 
							kdtoList.add(kdto);  
			 				 
			 			 }
			 			}catch(Exception e){
			 			    Log.e("DataService", e.getMessage());
			 			}
		 			Log.i("DataService","Data service 获取成功"); 
				}else {
					Log.i("DataService","Data service 获取失败"); 
				} 
        	} catch (Exception e) {   
			    Log.i("DataService","Exception"); 
				e.printStackTrace();   
			}
        }else {
        	Log.i("DataService","返回值为空");        	 
        } 
		return kdtoList;
	}

}
