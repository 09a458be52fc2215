/*
 * Serves as the main menu after login: it loads the user's textbook data, sends taps on to other
 * screens, and runs a version check on request. onCreate calls initData, which asks for user info
 * with getData(COMM_GETUSERINFO). The reply arrives in refresh, which either fills the static book
 * fields and the BUYED list in Const for other screens to read, or opens a dialog that leads to
 * textbook registration. onVersionCheck sends an UPDATE request, and refresh turns that reply into
 * an update dialog through UpdateManager.
 */
package com.my.student_for_androidpad_enrollment.content.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan.HuiYiGuanActivity;
import com.my.student_for_androidpad_enrollment.content.activity.Register.JiaoCaiActivity;
import com.my.student_for_androidpad_enrollment.content.dto.BookAndSubjectBuy;
import com.my.student_for_androidpad_enrollment.content.dto.BookDto;
import com.my.student_for_androidpad_enrollment.content.dto.UpdateApkInfoDto;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.UpdateManager;
import com.my.student_for_androidpad_enrollment.content.view.MyDialog;

import java.util.HashMap;
import java.util.List;

public class HomeActivity extends BaseActivity implements View.OnClickListener{

    private int count = 0;
    private TextView tv_zhenduan01,tv_zhenduan02,tv_enroll01,tv_enroll02,tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initView();
        initData();
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }

    private void initView() {
        tv_title  =  (TextView) findViewById(R.id.tv_homeTitle);
        tv_zhenduan01 = (TextView) findViewById(R.id.tv_zhenduan01);
        tv_zhenduan02 = (TextView) findViewById(R.id.tv_zhenduan02);
        tv_enroll01 = (TextView) findViewById(R.id.tv_enroll01);
        tv_enroll02 = (TextView) findViewById(R.id.tv_enroll02);
        // The stored school name is put in front of the title text from the layout; with no stored
        // name the title stays as laid out.
        tv_title.setText(mSharedPreferences.getString("studentSchool","") + tv_title.getText().toString());
        tv_zhenduan01.setOnClickListener(this);
        tv_zhenduan02.setOnClickListener(this);
        tv_enroll01.setOnClickListener(this);
        tv_enroll02.setOnClickListener(this);
    }

    private void initData() {
        HashMap<String,String> map1 = new HashMap<>();
        map1.put("userID", userID);
        getData(map1,Task.COMM_GETUSERINFO);
    }

    /**
     * The View parameter is unused. The installed version name is sent as currentVersion with type
     * "6", and the reply is handled by the UPDATE case of refresh.
     */
    public void onVersionCheck(View v) {
        String versionName = UpdateManager.getVerName(this);

        // 网络请求
        HashMap<String, String> map = new HashMap<>();
        map.put("currentVersion", versionName);// 当前版本
        map.put("type", "6");// 类别

        getData(map, Task.UPDATE);
    }

    @Override
    public void refresh(Object... param) {
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        // param[0] holds the task id that was passed to getData, and param[1] holds the parsed
        // reply, which is cast to the type that task returns.
        Object obj = param[1];
        int taskid = (Integer) param[0];
        switch (taskid) {
            case Task.COMM_GETUSERINFO:
                // A null reply or a null success field makes the calls below throw. The catch only
                // prints the trace, so the user sees nothing.
                try {
                    BookAndSubjectBuy bookAndSubjectBuy = (BookAndSubjectBuy)obj;
                    List<BookDto> bookDtoList = bookAndSubjectBuy.getBookDtoList();
                    List<String> buyedList = bookAndSubjectBuy.getBuyedList();
                    // A success of "2" opens the registration dialog, "1" stores the returned
                    // data, and "0" shows the server message. Any other value does nothing.
                    if(bookAndSubjectBuy.success.equals("2")){
                        //未注册教材
                        inidialog(NULL_JIAOCAI);
                    }else if(bookAndSubjectBuy.success.equals("1")){
                        //返回教材信息
                        if(bookDtoList != null && bookDtoList.size() > 0){
                            // Each book goes to the Const field that matches its course id. Ids
                            // outside the six handled ones are ignored, and a later book with the
                            // same id overwrites an earlier one. Example: ids "01", "02", "02" set
                            // Englishbook from the first entry and Mathbook from the third.
                            for(int i=0;i<bookDtoList.size();i++){
                                if(bookDtoList.get(i).getCourseID().equals("02")){
                                    Const.Mathbook = bookDtoList.get(i);
                                }else if(bookDtoList.get(i).getCourseID().equals("01")){
                                    Const.Englishbook = bookDtoList.get(i);
                                }else if(bookDtoList.get(i).getCourseID().equals("03")){
                                    Const.Physicalbook = bookDtoList.get(i);
                                }else if(bookDtoList.get(i).getCourseID().equals("05")){
                                    Const.Biologybook = bookDtoList.get(i);
                                }else if(bookDtoList.get(i).getCourseID().equals("04")){
                                    Const.Chemistrybook = bookDtoList.get(i);
                                }else if(bookDtoList.get(i).getCourseID().equals("07")){
                                    Const.YuWenBook = bookDtoList.get(i);
                                }
                            }
                        }else{
                            showToast("获取信息错误");
                        }
                        //所购教材赋值
                        if(buyedList != null && buyedList.size() > 0){
                            Const.BUYED.clear();
                            for(int j=0;j<buyedList.size();j++){
                                Const.BUYED.add(buyedList.get(j));
                            }
                        }
                    }else if(bookAndSubjectBuy.success.equals("0")){
                        showToast(bookAndSubjectBuy.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case Task.UPDATE:                // 版本信息
                // The installed version name, compared below with the version string the server
                // sends.
                String versionName = UpdateManager.getVerName(this);
                UpdateApkInfoDto dto = (UpdateApkInfoDto)obj;
                // Every branch under success "1" opens the update dialog; only the message
                // differs. An empty download url, version string or date gives the no-new-version
                // message.
                if ("1".equals(dto.getSuccess())) {
                    if(TextUtils.isEmpty(dto.getA_url())){
                        dto.setMessage("2、未检测到新版本！");
                        UpdateManager um = new UpdateManager(this);
                        um.updateDialog(dto);
                    }else{
                        if(TextUtils.isEmpty(dto.getA())){
                            dto.setMessage("2、未检测到新版本！");
                            UpdateManager um = new UpdateManager(this);
                            um.updateDialog(dto);
                        }else{
                            if(TextUtils.isEmpty(dto.getDate())){
                                dto.setMessage("2、未检测到新版本！");
                                UpdateManager um = new UpdateManager(this);
                                um.updateDialog(dto);
                            }else{
                                // Only exact string equality counts as the same version, because
                                // compareTo is tested for zero alone. For example, "1.2" against
                                // "1.2.0" is reported as a new version.
                                if (dto.getA().compareTo(versionName) == 0) {
                                    dto.setMessage("2、未检测到新版本！");
                                    UpdateManager um = new UpdateManager(this);
                                    um.updateDialog(dto);
                                } else {
                                    dto.setMessage("2、系统检测到有新版本" + dto.getA() + ",确认是否升级？");
                                    UpdateManager um = new UpdateManager(this);
                                    um.updateDialog(dto);
                                }
                            }
                        }
                    }
                } else if ("0".equals(dto.getSuccess())) {
                    showToast(dto.getMessage());
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Both text views of each pair open the same screen. With FLAG_ACTIVITY_CLEAR_TOP, if the
        // target is already in the task, the activities above it are closed.
        switch (view.getId()){
            case R.id.tv_zhenduan01:
            case R.id.tv_zhenduan02:
                Intent intent1 = new Intent(HomeActivity.this, HuiYiGuanActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                break;
            case R.id.tv_enroll01:
            case R.id.tv_enroll02:
                Intent intent2 = new Intent(HomeActivity.this, EnrollmentManageActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                break;
            case R.id.tv_kefu:
                startActivity(new Intent(HomeActivity.this, KefuActivity.class));
                break;
        }
    }

    /**
     * Builds a notice dialog that cannot be cancelled and hides its negative button; source picks
     * the message and the action. For a source other than NULL_JIAOCAI, the dialog is shown with
     * its title only and no message set here. Any exception while building or showing the dialog
     * is printed and swallowed.
     */
    public void inidialog(int source){
        try{
            final MyDialog my = new MyDialog(this);
            my.setTitle(getResources().getString(R.string.notice));
            my.setMessageSize(18.0f);
            my.setCancelable(false);
            my.setNegativeButtonGone();
            switch(source){
                case NULL_JIAOCAI:
                    my.setMessage(getResources().getString(R.string.areyousurekeepregister));
                    my.setPositiveButton(getResources().getString(R.string.comfirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Passes the stored login name, password and phone, plus the
                            // MAINACTIVITY_NULL_JIAOCAI flag and login_type "02". It then finishes
                            // HomeActivity so that Back does not return to it.
                            Intent intent = new Intent(HomeActivity.this, JiaoCaiActivity.class);
                            intent.putExtra("MAINACTIVITY_NULL_JIAOCAI", true);
                            intent.putExtra("login_type", "02");
                            intent.putExtra("userName", mSharedPreferences.getString("username", ""));
                            intent.putExtra("passWord", mSharedPreferences.getString("password", ""));
                            intent.putExtra("phone", mSharedPreferences.getString("stu_phone", ""));
                            startActivity(intent);
                            finish();
                        }
                    });
                    break;
            }
            my.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * This is a constant expression, so it can serve as a case label in inidialog even though it
     * is an instance field declared after that method.
     */
    public final int NULL_JIAOCAI = 1;

    @Override
    public void onBackPressed() {
        // The first press shows the exit hint and the second calls backToAll.
        count++;
        if (count == 1) {
            Toast.makeText(mContext, getResources().getString(R.string.exittip),
                    Toast.LENGTH_SHORT).show();

        } else if (count == 2) {
            backToAll();
        }
    }
}
