/*
 * A tablet form where a teacher records a student's details and a parent's phone, confirms the
 * phone by SMS code, then posts the student together with a diagnosis record. onCreate reads the
 * diagnosis page, id and subject from the launching intent, and initView wires the widgets. The OK
 * button checks the form, then asks the server to check the first phone's code. refresh receives
 * each server result and, if a second phone was entered, chains a check of its code before
 * loadData builds the JSON payload. A background thread posts that payload, and `handler` shows
 * the server's reply on the UI thread.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.dto.Diagnosis;
import com.my.student_for_androidpad_enrollment.content.dto.JsonStr;
import com.my.student_for_androidpad_enrollment.content.dto.StudentZs;
import com.my.student_for_androidpad_enrollment.content.dto.UserInfo;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.HttpQuery;
import com.my.student_for_androidpad_enrollment.content.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONObject;

public class PersonInfoActivity extends BaseActivity {
    private EditText etFmName,etFmPhone1,etFmPhone2,etFmyzm1,etFmyzm2,etSchoolName,etClassName,etAddress;
    private RadioGroup rgSex;
    private TextView tvBirthday;
    private Button btnYzm, btnYzm1, btnYzm2;
    private ImageButton btnOk,mbtnBack;
    /**
     * False until the birthday dialog first opens; after that, year, month and day keep the last
     * picked date instead of resetting to today.
     */
    private boolean flagData;
    private DatePicker datePicker;
    private int year, month, day;
    /**
     * Seconds left on each code button's resend countdown; timeCancel puts them back to 120.
     */
    private int countTime1 = 120, countTime2 = 120;
    /**
     * The mPhone fields hold the phones read at the last button press. html, did and subject come
     * from intent extras and only feed the Diagnosis built in loadData.
     */
    private String mPhone1 = "", mPhone2 = "",html,did,subject;
    /**
     * Counts successful code checks in the current submit; the OK button resets it to 0 so refresh
     * can tell the first check from the second.
     */
    private int flag = 0;
    /**
     * Payload built by loadData on the UI thread and read by the upload thread started in refresh.
     */
    private JsonStr jsonStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_person_info);
        setMimgTitle(R.drawable.title_mycenter);
        Intent intent = getIntent();
        if (intent != null) {
            html = intent.getStringExtra("html");
            did = intent.getStringExtra("did");
            subject=intent.getStringExtra("subject");
        }
        initView();
    }

    /**
     * Runs on the UI thread. arg1 3 carries the upload response string; arg1 1 is sent when a code
     * check fails, only to re-enable OK.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1){
                case 3:
                    cancleDialog();
                    try {
                        // A null or non-JSON response, or a missing "message" or "success" key,
                        // throws here and falls to the generic failure toast below.
                        JSONObject object=new JSONObject((String)msg.obj);
                        Toast.makeText(PersonInfoActivity.this,object.getString("message"), Toast.LENGTH_SHORT).show();
                        // On success the activity closes; otherwise OK is enabled again so the
                        // user can fix the form and resubmit.
                        if(object.getBoolean("success")){
                            finish();
                        }else {
                            btnOk.setEnabled(true);
                        }
                    } catch (Exception e) {
                        Toast.makeText(PersonInfoActivity.this, "操作失败，请稍后重试!", Toast.LENGTH_SHORT).show();
                        btnOk.setEnabled(true);
                    }
                    break;
                case 1:
                    btnOk.setEnabled(true);
                    break;
            }

        }
    };

    //验证手机号
    public static boolean isMobileNum(String mobiles) {
        // Eleven digits: 1, an allowed second-and-third-digit pair, then eight more. "13812345678"
        // matches via 3\d, while "14612345678" fails because 4 may only be followed by 5 or 7.
        String pattern = "^1(3\\d|5[012356789]|8[023456789]|4[57]|7[02678])\\d{8}$";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    @Override
    public void refresh(Object... param) {
        // param[0] is the Task request type and param[1] its parsed result; a null result is
        // ignored.
        int type = (Integer) param[0];
        Object obj = param[1];
        UserInfo userInfo = new UserInfo();
        if (obj != null) {
            switch (type) {
                case Task.GET_VERIFICATION_CODE:
                    userInfo = (UserInfo) obj;
                    // The send-code reply is judged only by whether its message contains 成功. Any
                    // other message re-enables the button that asked.
                    if (userInfo.getMessage().contains("成功")) {
                        Toast.makeText(this, userInfo.getMessage(), Toast.LENGTH_SHORT).show();
                        btnYzm.setTextColor(Color.parseColor("#841f00"));
                    } else {
                        Toast.makeText(this, userInfo.getMessage(), Toast.LENGTH_SHORT).show();
                        btnYzm.setEnabled(true);
                        // btnYzm is whichever code button was pressed last. Zeroing its counter
                        // lets the pending tick drop it to -1 and call timeCancel, so the button
                        // resets within a second instead of waiting out 120 seconds.
                        if (btnYzm == btnYzm1) {
                            countTime1 = 0;
                        } else {
                            countTime2 = 0;
                        }
                    }
                    progressDialog.dismiss();
                    break;
                case Task.CHECK_VERIFICATION_CODE:
                    userInfo = (UserInfo) obj;
                    // Both code checks come back through this branch, told apart by flag.
                    if ("true".equals(userInfo.getSuccess())) {
                        Log.i("httpGetQuery","验证码验证成功");
                        flag++;
                        // With a second phone, the first success (flag 1) checks the second
                        // phone's code. That second success makes flag 2 and falls to the upload.
                        // With no second phone, the first success uploads at once.
                        if (!mPhone2.equals("") && flag == 1) {
                            HashMap<String, String> map4 = new HashMap<>();
                            map4.put("phone", mPhone2);
                            map4.put("code", etFmyzm2.getText().toString().trim());
                            getData2(map4, Task.CHECK_VERIFICATION_CODE);
                        } else {
                            // The form is read here, on the UI thread, before the network call
                            // moves to a background thread.
                            loadData();
                            Log.i("jsonStr",jsonStr.toString());
                            btnOk.setEnabled(false);
                            //根据json生成学生诊断
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if(jsonStr!=null){
                                        // Blocking HTTP post of the payload. The result goes back
                                        // through `handler` with arg1 3, because widgets may only
                                        // be touched on the UI thread.
                                        String result= HttpQuery.httpPostQuestinfo("http://api.example/api/recruit/add_stu_diag", jsonStr.toString());
                                        Log.i("httpGetQuery","结果:"+result);
                                        Message message = Message.obtain();
                                        message.obj = result;
                                        message.arg1 = 3;
                                        handler.sendMessage(message);
                                    }else {
                                        showToast("操作失败，请稍后重试!");
                                        progressDialog.dismiss();
                                    }
                                }
                            }).start();

                        }
                    } else {
                        // A failed check of either phone ends the chain. The arg1 1 message
                        // re-enables OK for another attempt.
                        showToast("验证码验证失败");
                        Message message = Message.obtain();
                        message.arg1 = 1;
                        handler.sendMessage(message);
                        Log.i("httpGetQuery","验证码验证失败");
                        progressDialog.dismiss();
                    }
                    break;
            }
        }
    }

    private void loadData() {
        jsonStr = new JsonStr();
        jsonStr.setType(1);
        StudentZs studentZs = new StudentZs();
        studentZs.setName(etFmName.getText().toString());
        // checkEdit has already required one of these two buttons, so sex is always set to 1 or 2
        // here.
        if (rgSex.getCheckedRadioButtonId() == R.id.rbman) {
            studentZs.setSex(1);
        } else if (rgSex.getCheckedRadioButtonId() == R.id.rbwoman) {
            studentZs.setSex(2);
        }
        studentZs.setAddress(etAddress.getText().toString());
        // An empty birthday is sent as-is. Otherwise two spaces and a midnight time are appended
        // to the date the picker wrote.
        if (tvBirthday.getText().toString().equals("")) {
            studentZs.setBirthday(tvBirthday.getText().toString());
        } else {
            studentZs.setBirthday(tvBirthday.getText().toString() + "  00:00:00");
        }
        studentZs.setClassName(etClassName.getText().toString());
        studentZs.setSchoolName(etSchoolName.getText().toString());
        // The first phone field is sent as the mother's mobile and the second as the father's.
        studentZs.setMotherMobile(etFmPhone1.getText().toString());
        studentZs.setFatherMobile(etFmPhone2.getText().toString());
        // userID, Const.CURRENT_XUEDUAN and did must be decimal integer strings, or
        // Integer.parseInt throws NumberFormatException.
        studentZs.setTeacherId(Integer.parseInt(userID));
        studentZs.setGradeFlag(Integer.parseInt(Const.CURRENT_XUEDUAN));
        jsonStr.setStudentZs(studentZs);
        Diagnosis diagnosis = new Diagnosis();
        diagnosis.setTeacherId(Integer.parseInt(userID));
        diagnosis.setCourse(subject);
        diagnosis.setDiagnosisUrl(html);
        diagnosis.setDiagnosisId(Integer.parseInt(did));
        diagnosis.setStartTime(Utils.startTime);
        diagnosis.setEndTime(Utils.stopTime);
        diagnosis.setRemarks("");
        // Duration in whole seconds. For a start of 10:00:00 and a stop of 10:05:30 on the same
        // day, the difference is 330000 ms, giving 330. An unparsable time counts as 0 ms.
        long time=(getlongTime(Utils.stopTime)-getlongTime(Utils.startTime))/1000;
        diagnosis.setDiagnosisTime(""+time);
        Log.i("lbh",Utils.startTime+"PersonInfoActivity"+Utils.stopTime+"时间段"+toTime(time));
        jsonStr.setDiagnosis(diagnosis);
    }

    private String toTime (Long startTime) {

        // Takes the value as milliseconds since the epoch and formats it in the device's default
        // time zone.
        Date nowTime = new Date(startTime);
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //产生给定时间结果
        return sdFormatter.format(nowTime);

    }
    private long getlongTime(String s){
        // Returns 0 when the text does not match "yyyy-MM-dd HH:mm:ss"; the parse error is only
        // printed.
        long dateTime=0;
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startData=null;
        try {
            startData=sdFormatter.parse(s);
            dateTime=startData.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }
    //输入检测
    private boolean checkEdit(){
        boolean check=false;
        // Checks run in order and only the first failure is toasted. Second phone, class, address
        // and birthday are optional, and the first phone is checked only for being non-empty.
        if(etFmName.getText().toString().equals("")){
            Toast.makeText(this,"请输入姓名",Toast.LENGTH_SHORT).show();
        }else if(etFmName.getText().toString().length()<2){
            Toast.makeText(this,"姓名只能为(2-20位)汉字或字母",Toast.LENGTH_SHORT).show();
        }else if(etFmPhone1.getText().toString().equals("")){
            Toast.makeText(this,"请输入手机号",Toast.LENGTH_SHORT).show();
        }else if(etSchoolName.getText().toString().equals("")){
            Toast.makeText(this,"请输入学校名称",Toast.LENGTH_SHORT).show();
        }else if(rgSex.getCheckedRadioButtonId() != R.id.rbman && rgSex.getCheckedRadioButtonId() != R.id.rbwoman){
            Toast.makeText(this,"请选择性别",Toast.LENGTH_SHORT).show();
        }else {
            check=true;
        }
        return check;
    }

    //生日选择对话框
    private void showData() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_data_picker, null);
        datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        // The date is seeded with today only once. Since onDateChanged below writes the fields
        // even if the dialog is cancelled, reopening starts at the last date scrolled to.
        if (flagData == false) {
            flagData = true;
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        // The listener keeps the fields in step with the wheel, so the OK handler reads the
        // current selection.
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int newYear, int newMonth, int newDay) {
                year = newYear;
                month = newMonth;
                day = newDay;
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // DatePicker months run 0 to 11, hence the +1. Values are not zero-padded,
                        // so month index 2 and day 5 show as "-3-5".
                        tvBirthday.setText(year + "-" + (month + 1) + "-" + day);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
        builder.create().show();
    }

    //按键监听事件
    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        boolean ret;
        //监听按钮
        if (keyCoder == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent(this, HuiYiGuanActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            ret = false;
        } else {
            ret = super.onKeyDown(keyCoder, event);
        }
        return ret;
    }
    private void initView(){
        etAddress=(EditText)findViewById(R.id.addressHome_et1);
        etClassName=(EditText)findViewById(R.id.classname_et1);
        etFmName=(EditText)findViewById(R.id.fmname_et);
        etFmPhone1=(EditText)findViewById(R.id.fmphone_et1);
        etFmPhone2=(EditText)findViewById(R.id.fmphone_et2);
        etFmyzm1=(EditText)findViewById(R.id.fmyzm_et1);
        etFmyzm2=(EditText)findViewById(R.id.fmyzm_et2);
        etSchoolName=(EditText)findViewById(R.id.schoolname_et1);
        tvBirthday=(TextView)findViewById(R.id.birthday_tv);
        rgSex=(RadioGroup)findViewById(R.id.rgSex);
        btnYzm1=(Button)findViewById(R.id.btnfmphoneCode1);
        btnYzm2=(Button)findViewById(R.id.btnfmphoneCode2);
        btnOk=(ImageButton) findViewById(R.id.okBtn);
        mbtnBack=(ImageButton) findViewById(R.id.btnBack);
        tvBirthday.setOnClickListener(listener);
        btnYzm1.setOnClickListener(listener);
        btnYzm2.setOnClickListener(listener);
        btnOk.setOnClickListener(listener);
        mbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonInfoActivity.this, HuiYiGuanActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // Each watcher rewrites the field when filtering removes characters. The resulting setText
        // fires the watcher again, but the filtered text then equals itself, so it stops after one
        // extra pass.
        etFmName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String stri = etFmName.getText().toString();
                String fil = stringFilter(stri);
                // The cursor is moved to the end because setText would otherwise reset it.
                if (!stri.equals(fil)) {
                    etFmName.setText(fil);
                    etFmName.setSelection(fil.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etSchoolName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // School names, unlike the person's name, may also contain digits.
                String stri = etSchoolName.getText().toString();
                String fil = stringFilterSchool(stri);
                if (!stri.equals(fil)) {
                    etSchoolName.setText(fil);
                    etSchoolName.setSelection(fil.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etClassName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String stri = etClassName.getText().toString();
                // Class names use the same letters, digits and CJK filter as the school field.
                String fil = stringFilterSchool(stri);
                if (!stri.equals(fil)) {
                    etClassName.setText(fil);
                    etClassName.setSelection(fil.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    // 点击事件
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.birthday_tv://显示生日选择对话框
                    showData();
                    break;
                // 家长电话验证码
                case R.id.btnfmphoneCode1:
                    // Only the requesting phone is trimmed and format-checked; the other is read
                    // raw just for the "must differ" check.
                    mPhone1 = etFmPhone1.getText().toString().trim();
                    mPhone2 = etFmPhone2.getText().toString();
                     if (isMobileNum(mPhone1)) {
                        if (mPhone1.equals(mPhone2)) {
                            Toast.makeText(PersonInfoActivity.this, "两个手机号不能一样",Toast.LENGTH_SHORT).show();
                        } else {
                            // Remembers which button asked, so a failed send in refresh resets
                            // that button's countdown.
                            btnYzm = btnYzm1;
                            btnYzm.setEnabled(false);
                            startTimer(btnYzm);
                            HashMap<String, String> map1 = new HashMap<String, String>();
                            map1.put("phone", mPhone1);
                            Log.i("code", "发送的手机号：" + mPhone1);
                            getData2(map1, Task.GET_VERIFICATION_CODE);
                        }
                    }else {
                         Toast.makeText(PersonInfoActivity.this, "请输入正确的手机号",Toast.LENGTH_SHORT).show();
                     }
                    break;
                // 其他电话验证码
                case R.id.btnfmphoneCode2:
                    mPhone1 = etFmPhone1.getText().toString();
                    mPhone2 = etFmPhone2.getText().toString().trim();
                    if (isMobileNum(mPhone2)) {
                        if (mPhone1.equals(mPhone2)) {
                            Toast.makeText(PersonInfoActivity.this, "两个手机号不能一样",Toast.LENGTH_SHORT).show();
                        } else {
                            btnYzm = btnYzm2;
                            btnYzm.setEnabled(false);
                            startTimer(btnYzm);

                            HashMap<String, String> map2 = new HashMap<String, String>();
                            map2.put("phone", mPhone2);
                            Log.i("code", "发送的手机号：" + mPhone2);
                            getData2(map2, Task.GET_VERIFICATION_CODE);
                        }
                    }else {
                        Toast.makeText(PersonInfoActivity.this, "请输入正确的手机号",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.okBtn:
                    // Starts a fresh check chain for this submit.
                    flag = 0;
                    mPhone1 = etFmPhone1.getText().toString();
                    mPhone2 = etFmPhone2.getText().toString();
                if (checkEdit()) {
                // OK stays disabled while the checks and upload run. It is re-enabled only by a
                // failure path, by the same-phone toast below, or not at all when the upload
                // succeeds and the activity finishes.
                btnOk.setEnabled(false);
                        if (mPhone1.equals(mPhone2)) {
                            Toast.makeText(PersonInfoActivity.this, "两个手机号不能一样",Toast.LENGTH_SHORT).show();
                            btnOk.setEnabled(true);
                        } else {
                            HashMap<String, String> map3 = new HashMap<String, String>();
                            map3.put("phone", mPhone1);
                            map3.put("code", etFmyzm1.getText().toString().trim());
                            getData2(map3, Task.CHECK_VERIFICATION_CODE);
                        }
                    }

                break;
            }
        }
    };

    Handler handleProgress = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 picks the countdown: 1 for the first code button, 2 for the second. Each tick
            // re-posts itself one second later until its counter reaches 0.
            switch (msg.arg1) {
                case 1:
                    // The first tick fires at once and shows 119. The tick that brings the counter
                    // to 0 restores the button, about 119 seconds after the press.
                    countTime1--;
                    if (countTime1 > 0) {
                        btnYzm1.setText(countTime1 + "s后重置");
                        Message message = Message.obtain();
                        message.arg1 = 1;
                        handleProgress.sendMessageDelayed(message, 1000);
                    } else {
                        timeCancel(btnYzm1);
                    }
                    break;

                case 2:
                    countTime2--;
                    if (countTime2 > 0) {
                        btnYzm2.setText(countTime2 + "s后重置");
                        Message message = Message.obtain();
                        message.arg1 = 2;
                        handleProgress.sendMessageDelayed(message, 1000);
                    } else {
                        timeCancel(btnYzm2);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so none fire after the activity is destroyed.
        handleProgress.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // 倒计时处理
    private void startTimer(View v) {
        int id = v.getId();
        Message message = Message.obtain();
        // Any view other than the first code button drives countdown 2.
        if (id == R.id.btnfmphoneCode1) {
            message.arg1 = 1;
            handleProgress.sendMessage(message);
        } else {
            message.arg1 = 2;
            handleProgress.sendMessage(message);
        }
    }

    // 倒计时结束，恢复按钮
    private void timeCancel(Button v) {
        // Both branches restore the button the same way and differ only in which counter goes back
        // to 120 for the next request.
        if (v.getId() == R.id.btnfmphoneCode1) {
            v.setEnabled(true);
            v.setTextColor(Color.parseColor("#ffffff"));
            v.setText("重获验证码");
            countTime1 = 120;
        } else {
            v.setEnabled(true);
            v.setTextColor(Color.parseColor("#ffffff"));
            v.setText("重获验证码");
            countTime2 = 120;
        }
    }

//过滤字符
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 只允许字母和汉字
        String regEx = "[^a-zA-Z\u4E00-\u9FA5]";
        // Removes every character that is not an ASCII letter or in the CJK range 4E00–9FA5, then
        // trims. "张 3a" becomes "张a".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    //过滤学校中的特殊字符
    public static String stringFilterSchool(String str) throws PatternSyntaxException {
        // 只允许字母和汉字和数字
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        // Same as stringFilter but keeps ASCII digits too, so "一中 (2)" becomes "一中2".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}
