/*
 * An activity that shows one enrollment record in three tabs: student details, consultation
 * intent, and a diagnosis report loaded into a WebView. onCreate reads the record from the intent,
 * builds the views in initView, chooses between the consultation entry form and the history list,
 * and then fills the fields in initData. Both save buttons send a map holding a numeric type and a
 * "student" JSON object through getData. Results come back through refresh, keyed by task id, and
 * a successful consultation save there reloads the history list. The report URL can also be shared
 * to WeChat or QQ, and the birthday is picked in a DatePicker dialog.
 */
package com.my.student_for_androidpad_enrollment.content.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.dialog.ConsultInfoDialog;
import com.my.student_for_androidpad_enrollment.content.adapter.ConsultInfoListAdapter;
import com.my.student_for_androidpad_enrollment.content.dto.ConsultListInfo;
import com.my.student_for_androidpad_enrollment.content.dto.EnrollmentInforItem;
import com.my.student_for_androidpad_enrollment.content.dto.UserInfo;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.DateUtils;
import com.my.student_for_androidpad_enrollment.content.util.NetUtil;
import com.my.student_for_androidpad_enrollment.content.util.ReportWebViewClient;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多信息
 */
public  class MoreInforActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    //活动的界面对象
    private LinearLayout ll_StudentInfo;             //学生信息
    /**
     * Entry form for a new consultation record; initAddConsultInfo shows it and initConsultList
     * hides it, so only one of it and ll_consultInfoLiShi is visible at a time.
     */
    private LinearLayout ll_ConsultInfor;            //添加咨询信息
    private LinearLayout ll_consultInfoLiShi;        //添加咨询信息历史记录列表
    private LinearLayout ll_ReportZhenDuan;          //查看诊断报告
    /**
     * ll_share holds the WeChat and QQ targets and ll_btnShare holds the button that opens them;
     * every handler here shows one of the two and hides the other.
     */
    private LinearLayout ll_btnShare,ll_share;       //分享按钮
    private LinearLayout ll_All;                     //根布局

    private RadioGroup radioGroup;                  //可以选中下面一个RadioButton
    private RadioButton rb_StudentInfo;             //学生信息
    private RadioButton rb_ConsultInfor;            //咨询信息
    private RadioButton rb_ReportZhenDuan;          //诊断报告

    private EditText et_StudentName;                  //学生姓名
    private RadioGroup rg_StudentSex;                 //性别
    private TextView tv_birthday;                  //出生日期
    private RadioButton rb_StudentMale;             //男
    private RadioButton rb_StudentFemale;            //女
    private EditText et_StudentParentPhone1;         //家长手机号1
    private EditText et_StudentParentPhone2;         //家长手机号2
    private EditText et_StudentSchool;               //学校
    private EditText et_StudentClass;               //班级
    private EditText et_StudentAdress;               //地址
    private Button btn_StudentSave;                  //保存按钮

    private RadioGroup rg_ConsultYiXiang;             //意向
    private RadioButton rb_ConsultYiXiangLow;           //意向
    private RadioButton rb_ConsultYiXiangMiddle;        //意向
    private RadioButton rb_ConsultYiXiangHigh;          //意向
    private EditText et_ConsultStudentPersonality;           //性格
    private EditText et_ConsultStudentFamily;           //家庭情况
    private EditText et_ConsultRemark;                  //备注
    private Button btn_ConsultSave;                     //保存按钮

    private WebView web_ReportZhenDuan;                 //web

    /**
     * Intention code ("1", "2" or "3") of record 0 in listInfos, read when the add button prefills
     * the form.
     */
    private String intention;

    private ImageButton ib_ShareWeiXin,ib_BackToMain;      //分享

    /**
     * Replaced in onCreate by the "StudentItem" extra whenever the activity has a starting intent;
     * every tab and both saves read their ids from it.
     */
    EnrollmentInforItem item = new EnrollmentInforItem();       //上一个activity传过来的EnrollmentInforItem对象

    private RelativeLayout rl_WXShare,rl_qqShare;            //分享按钮

    /**
     * loadURL comes from item.getDiagnosisUrl in initData and is both the page shown in the report
     * tab and the link sent by both share methods; title and content come from string resources in
     * initView.
     */
    private String loadURL,subject,title,content;           //分享 需要- 分享标题、内容、图标、公司的名称
    private int share_drawable;         //分享 需要- 分享标题、内容、图标、公司的名称


    private ImageButton button_addConsultInfo;
    /**
     * Backing list handed to the adapter once in initView; refresh clears and refills this same
     * list instance, so the adapter never needs a new reference.
     */
    private List<ConsultListInfo> listInfos;
    private ListView listView_consultInfo;
    private TextView tv_consultLiShiZero;
    private ConsultInfoListAdapter adapter;

    private String QQID = "YOUR_QQ_APP_ID";
    /**
     * flag turns true on the first showData so the picker's start date is derived from birthDay
     * only once; isConsult starts from the item and is cleared after a successful consultation
     * save.
     */
    private boolean flag,isConsult;
    /**
     * After the first showData, month1 holds a 0-based month as DatePicker expects, so month 3 is
     * stored as 2 and the OK button adds 1 back when formatting.
     */
    private int year1,month1,day1;
    /**
     * Birthday as an epoch-millisecond string from the item; empty text or the literal string
     * "null" both mean no birthday.
     */
    private String birthDay;

    private Tencent mTencent;
    private IWXAPI api; //微信

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Set to 2 or 3 just before each save request and read in refresh to decide whether to reload
     * the history; being static, one value is shared by every instance of this activity.
     */
    private static int type;        //  2、保存学生信息；3、保存咨询信息

    /**
     * Reassigned from a freshly inflated dialog layout on each showData call.
     */
    private DatePicker datePicker;    //保存出生时间的类


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_more_infor);

        Intent intent = getIntent();
        if(intent != null){
            // The record must arrive under the key "StudentItem"; its consult flag decides which
            // consultation view opens first.
            item = (EnrollmentInforItem) intent.getSerializableExtra("StudentItem");
            Log.e("OKOKOKOKOKOKOKO=====",item.toString());
            isConsult = item.getIsConsult();
            Log.e("MoreInfor",""+isConsult);
        }

        initView();

        // With status OK, a consult item opens ConsultInfoDialog plus the empty entry form and any
        // other item loads the history with the add button. Without OK status the history loads
        // without the add button, and tv_consultLiShiZero is shown only for consult items.
        // onCheckedChanged repeats this choice whenever the consultation tab is picked.
        if(item.isStatusOK()){
            if (isConsult){
                initDialog();
                initAddConsultInfo();
            }else {
                initConsultList();
            }
        }else {
            if(isConsult){
                tv_consultLiShiZero.setVisibility(View.VISIBLE);
            }else {
                tv_consultLiShiZero.setVisibility(View.GONE);
            }
            initConsultList();
        }
        // Runs after initView because it writes into the views that initView looks up.
        initData();
    }

    /**
     * Without a network only a toast appears; otherwise the dialog is launched with the student's
     * name under request code 1 and the root layout is dimmed to half opacity until
     * onActivityResult.
     */
    private void initDialog() {
        if (!NetUtil.isNetworking(this)) {
            showToast(getResources().getString(R.string.NoInternet));
        } else {
            Intent intent = new Intent(this, ConsultInfoDialog.class);
            intent.putExtra("name", item.getName());
            startActivityForResult(intent,1);
            ll_All.setAlpha(0.5f);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code, result code and data are all ignored; any returning result only undoes the
        // dimming set in initDialog.
        ll_All.setAlpha(1f);
    }

    private void initData() {
            // Kept in a field because showData later derives the picker's start date from it.
            birthDay = item.getBirthday();
        /*1、学生信息*/
            et_StudentName.setText(item.getName());
            // Sex code "1" checks male and "2" checks female; any other value leaves both
            // unchecked, and StudentInfoSave then sends no sex key.
            if(item.getSex().equals("1")){
                rb_StudentMale.setChecked(true);
            }else if(item.getSex().equals("2")){
                rb_StudentFemale.setChecked(true);
            }

            // Each optional field shows empty text both for an empty value and for the literal
            // string "null".
            et_StudentParentPhone1.setText((TextUtils.isEmpty(item.getMotherMobile())|| item.getMotherMobile().equals("null"))? "":item.getMotherMobile());
            et_StudentParentPhone2.setText((TextUtils.isEmpty(item.getFatherMobile()) ||item.getFatherMobile().equals("null"))? "":item.getFatherMobile());
            et_StudentSchool.setText((TextUtils.isEmpty(item.getSchoolName()) ||item.getSchoolName().equals("null"))? "":item.getSchoolName());
            et_StudentClass.setText((TextUtils.isEmpty(item.getClassName()) || item.getClassName().equals("null"))? "":item.getClassName());
            et_StudentAdress.setText((TextUtils.isEmpty(item.getAddress()) ||item.getAddress().equals("null"))? "":item.getAddress());

            // The birthday arrives as epoch milliseconds and is shown through
            // DateUtils.getDateToString; showData expects that text to hold year, month and day
            // digits in that order once dashes are removed.
            if(!TextUtils.isEmpty(birthDay) && !birthDay.equals("null")){
                long birthMillis = Long.parseLong(birthDay);
                String birth = DateUtils.getDateToString(birthMillis);
                tv_birthday.setText(birth);
            }


        /*2、咨询信息*/
            if(isConsult){
                // In consult mode the entry form is reset, so a new record starts with no
                // intention checked and blank text fields.
                rb_ConsultYiXiangLow.setChecked(false);
                rb_ConsultYiXiangMiddle.setChecked(false);
                rb_ConsultYiXiangHigh.setChecked(false);
                et_ConsultStudentPersonality.setText("");
                et_ConsultStudentFamily.setText("");
                et_ConsultRemark.setText("");
            }

        /*3、诊断报告*/
            loadURL = item.getDiagnosisUrl();
            // Loaded once here; switching tabs only changes visibility and does not reload the
            // page.
            web_ReportZhenDuan.loadUrl(loadURL);

    }

    /**
     * 学生信息、咨询信息、诊断报告三个布局
     */
    private void initView() {
        // The consultation title drawn here matches the tab whose views are visible when the
        // activity opens.
        ShowMrlTitle();
        setMimgTitle(R.drawable.title_enroll_consult);
        //3、添加咨询信息
        tv_consultLiShiZero = (TextView) findViewById(R.id.tv_consultLiShiZero);
        ll_consultInfoLiShi = (LinearLayout) findViewById(R.id.ll_lvConsultInfoLiShi);
        listView_consultInfo = (ListView) findViewById(R.id.listView_consultInfo);
        // The list starts empty and is filled only by a GET_CONSULTINFOLIST result in refresh.
        listInfos = new ArrayList<>();
        adapter = new ConsultInfoListAdapter(MoreInforActivity.this, listInfos);
        listView_consultInfo.setAdapter(adapter);
        button_addConsultInfo = (ImageButton) findViewById(R.id.button_addConsultInfo);
        // The add button swaps the history for the entry form and prefills it from record 0; it
        // stays disabled until initConsultList re-enables it, so repeated taps cannot refill a
        // form being edited.
        button_addConsultInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_addConsultInfo.setEnabled(false);
                initAddConsultInfo();
                initConsultNotNull();
            }
        });

        //根布局
        ll_All = (LinearLayout) findViewById(R.id.ll_All);
        //上方tab标题
        radioGroup = (RadioGroup) findViewById(R.id.rg_EnrollmentManage);
        // The activity is its own listener, and onCheckedChanged reads the three tab buttons
        // directly rather than the checked id.
        radioGroup.setOnCheckedChangeListener(this);

        //学生信息
        ll_StudentInfo = (LinearLayout) findViewById(R.id.ll_StudentInfo);
        //咨询信息
        ll_ConsultInfor = (LinearLayout) findViewById(R.id.ll_ConsultInfor);
        //诊断报告
        ll_ReportZhenDuan = (LinearLayout) findViewById(R.id.ll_ReportZhenDuan);

        rb_StudentInfo = (RadioButton) findViewById(R.id.rb_StudentInfor);
        rb_ConsultInfor = (RadioButton) findViewById(R.id.rb_ConsultInfor);
        rb_ReportZhenDuan = (RadioButton) findViewById(R.id.rb_ReportZhenDuan);
        //学生信息
        et_StudentName = (EditText) findViewById(R.id.et_StudentName);
        // The name keeps only ASCII letters and CJK characters; school, class and address below
        // also keep digits. Each filter strips disallowed characters as they are typed.
        addTextEngChin(et_StudentName);
        rg_StudentSex = (RadioGroup) findViewById(R.id.rg_StudentSex);
        rb_StudentMale = (RadioButton) findViewById(R.id.rb_StudentMale);
        rb_StudentFemale = (RadioButton) findViewById(R.id.rb_StudentFemale);
        et_StudentParentPhone1 = (EditText) findViewById(R.id.et_StudentParentPhone1);
        et_StudentParentPhone2 = (EditText) findViewById(R.id.et_StudentParentPhone2);
        et_StudentSchool = (EditText) findViewById(R.id.et_StudentSchool);
        addTextEngChinNum(et_StudentSchool);
        et_StudentClass = (EditText) findViewById(R.id.et_StudentClass);
        addTextEngChinNum(et_StudentClass);
        et_StudentAdress = (EditText) findViewById(R.id.et_StudentAdress);
        addTextEngChinNum(et_StudentAdress);

        tv_birthday = (TextView) findViewById(R.id.tv_birthday);
        btn_StudentSave = (Button) findViewById(R.id.btn_StudentSave);

        //咨询信息
        rg_ConsultYiXiang = (RadioGroup) findViewById(R.id.rg_ConsultYiXiang);
        rb_ConsultYiXiangHigh = (RadioButton) findViewById(R.id.rb_ConsultYiXiangHigh);
        rb_ConsultYiXiangMiddle = (RadioButton) findViewById(R.id.rb_ConsultYiXiangMiddle);
        rb_ConsultYiXiangLow = (RadioButton) findViewById(R.id.rb_ConsultYiXiangLow);
        et_ConsultStudentPersonality = (EditText) findViewById(R.id.et_ConsultStudentPersonality);
        et_ConsultStudentFamily = (EditText) findViewById(R.id.et_ConsultStudentFamily);
        et_ConsultRemark = (EditText) findViewById(R.id.et_ConsultRemark);
        btn_ConsultSave = (Button) findViewById(R.id.btn_ConsultSave);

        //诊断报告
        web_ReportZhenDuan = (WebView) findViewById(R.id.web_ReportZhenDuan);

        //分享
        ib_ShareWeiXin = (ImageButton) findViewById(R.id.ib_ShareWeiXin);
        ib_BackToMain = (ImageButton) findViewById(R.id.ib_BackToMain);


        //设置属性
        web_ReportZhenDuan.getSettings().setJavaScriptEnabled(true);
        web_ReportZhenDuan.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web_ReportZhenDuan.getSettings().setUseWideViewPort(true);
        web_ReportZhenDuan.setWebViewClient(new ReportWebViewClient(this));

        //控制网页缩放
        web_ReportZhenDuan.getSettings().setBuiltInZoomControls(true);
        web_ReportZhenDuan.getSettings().setSupportZoom(true);


        // Tapping the title bar or the root layout collapses the share panel back to its button.
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rlTitle);
        rl.setClickable(true);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ll_share and ll_btnShare are assigned later in this method, but the handler only
                // runs on a click after initView returns, so both fields are set by then.
                ll_share.setVisibility(View.GONE);
                ll_btnShare.setVisibility(View.VISIBLE);
            }
        });
        ll_All.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_share.setVisibility(View.GONE);
                ll_btnShare.setVisibility(View.VISIBLE);
            }
        });
        touchPinMuCloseJianPan(ll_All);
        touchPinMuCloseJianPan(ll_StudentInfo);
        touchPinMuCloseJianPan(ll_ConsultInfor);
        touchPinMuCloseJianPan(ll_ReportZhenDuan);

        //分享
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        // After either share target is tapped, the request is sent and the panel collapses.
        rl_qqShare = (RelativeLayout) findViewById(R.id.rl_qqShare);
        rl_WXShare = (RelativeLayout) findViewById(R.id.rl_WXShare);
        ll_btnShare = (LinearLayout) findViewById(R.id.ll_btnShare);

        rl_WXShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWeiXin();
                ll_share.setVisibility(View.GONE);
                ll_btnShare.setVisibility(View.VISIBLE);
            }
        });
        rl_qqShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareQQ();
                ll_share.setVisibility(View.GONE);
                ll_btnShare.setVisibility(View.VISIBLE);
            }
        });

        //分享需要的
        content = getString(R.string.share_content);
        // Share title, summary and icon are fixed for every student; only the link differs.
        title = getString(R.string.share_title);
        share_drawable = R.drawable.ic_launcher;
    }

    /**
     * 初始化有咨询信息的item
     */
    private void initConsultNotNull() {
        // Prefills from the newest record; with none loaded yet the form stays blank. Intention
        // codes "1", "2" and "3" map to low, middle and high, the same codes ConsultInforSave
        // sends. Any other value leaves no button checked.
        if (listInfos.isEmpty()) return;
        intention = listInfos.get(0).getIntention();
        if(intention.equals("1")){
            rb_ConsultYiXiangLow.setChecked(true);
        }else if(intention.equals("2")){
            rb_ConsultYiXiangMiddle.setChecked(true);
        }else if(intention.equals("3")){
            rb_ConsultYiXiangHigh.setChecked(true);
        }
        et_ConsultStudentPersonality.setText(listInfos.get(0).getPersonality());
        et_ConsultStudentFamily.setText(listInfos.get(0).getCircumstance());
        et_ConsultRemark.setText("");
    }

    /**
     * RadioButton选中的时候，另外两个不可见
     * @param radioGroup
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if(rb_StudentInfo.isChecked()){
            ll_StudentInfo.setVisibility(View.VISIBLE);
            ll_ConsultInfor.setVisibility(View.GONE);
            ll_ReportZhenDuan.setVisibility(View.GONE);
            // Leaving the consultation tab also hides its add button and history list, which live
            // outside ll_ConsultInfor.
            button_addConsultInfo.setVisibility(View.GONE);
            ll_consultInfoLiShi.setVisibility(View.GONE);
            setMimgTitle(R.drawable.title_enroll_student);

        }else if(rb_ConsultInfor.isChecked()){
            ll_StudentInfo.setVisibility(View.GONE);
            ll_ReportZhenDuan.setVisibility(View.GONE);
            // With isConsult still true, picking this tab opens the dialog and entry form again;
            // refresh sets isConsult to false after a successful consultation save, so later
            // visits show the history instead.
            if(item.isStatusOK()){
                if (isConsult){
                    initDialog();
                    initAddConsultInfo();
                }else {
                    initConsultList();
                }
            }else {
                if(isConsult){
                    tv_consultLiShiZero.setVisibility(View.VISIBLE);
                }else {
                    tv_consultLiShiZero.setVisibility(View.GONE);
                }
                initConsultList();
            }
            setMimgTitle(R.drawable.title_enroll_consult);
        }else if(rb_ReportZhenDuan.isChecked()){
            ll_StudentInfo.setVisibility(View.GONE);
            ll_ConsultInfor.setVisibility(View.GONE);
            ll_ReportZhenDuan.setVisibility(View.VISIBLE);
            button_addConsultInfo.setVisibility(View.GONE);
            ll_consultInfoLiShi.setVisibility(View.GONE);
            setMimgTitle(R.drawable.title_enroll_diagnose);
        }
    }

    /**
     * 初始化增加咨询信息布局
     */
    private void initAddConsultInfo(){
        // Only the form and history visibility change; fields keep whatever text they already
        // hold.
        ll_ConsultInfor.setVisibility(View.VISIBLE);
        ll_consultInfoLiShi.setVisibility(View.GONE);
    }

    /**
     * 初始化咨询列表
     */
    private void initConsultList(){
        // Re-enables the add button that its click handler disabled.
        button_addConsultInfo.setEnabled(true);
        ll_ConsultInfor.setVisibility(View.GONE);
        // The add button is shown here only for OK status; this method never hides it.
        if(item.isStatusOK()){
            button_addConsultInfo.setVisibility(View.VISIBLE);
        }
        ll_consultInfoLiShi.setVisibility(View.VISIBLE);
        // The list is requested by diagnosis id and the teacher id stored under "userID" in shared
        // preferences, which is empty when missing; the reply reaches refresh as
        // GET_CONSULTINFOLIST.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("diagnosisId", item.getDiagnosisId());
        map.put("teacherId", mSharedPreferences.getString("userID", ""));
        getData(map, Task.GET_CONSULTINFOLIST);
    }

    /**
     * 个人信息：保存
     */
    private void StudentInfoSave() {

        // Nothing is sent unless every check passes; each failing check has already shown its own
        // toast.
        if(isCheckedStudentInfo()){
            HashMap<String,Object> map = new HashMap<>();
            // Stored before the request so refresh can tell this student save from a consultation
            // save.
            type = 2;
            map.put("type",type);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id",item.getStuId());
                jsonObject.put("teacherId", mSharedPreferences.getString("userID", ""));
                jsonObject.put("name",et_StudentName.getText().toString().trim());
                // When neither button is checked, no sex key is written at all.
                if(rb_StudentMale.isChecked()){
                    jsonObject.put("sex",1);
                }else if(rb_StudentFemale.isChecked()){
                    jsonObject.put("sex",2);
                }
                // tv_birthday holds yyyy-MM-dd text from initData or showData; it is sent with
                // midnight appended, or as an empty string when no date is shown.
                String birthday = tv_birthday.getText().toString().trim();
                if(TextUtils.isEmpty(birthday)){
                    jsonObject.put("birthday","");
                }else {
                        jsonObject.put("birthday",birthday +" 00:00:00");
                }

                jsonObject.put("motherMobile",et_StudentParentPhone1.getText().toString().trim());
                jsonObject.put("fatherMobile",et_StudentParentPhone2.getText().toString().trim());
                jsonObject.put("schoolName",et_StudentSchool.getText().toString().trim());
                jsonObject.put("className",et_StudentClass.getText().toString().trim());
                jsonObject.put("address",et_StudentAdress.getText().toString().trim());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON object goes into the map as an object; after a JSONException the keys put
            // before the failure are still sent.
            map.put("student",jsonObject);
            getData(map,Task.UPDATESTUDENTANDCONSULTINFO);
        }
    }

    /**
     * StudentInfor Check
     * @return
     */
    private boolean isCheckedStudentInfo() {
        // The first failing check shows its toast and stops further checks. With parent phone 1
        // filled, its format is checked before the name; with it empty, name problems are reported
        // before the missing-phone message, so phone 1 is required either way.
        boolean result = false;
        //1、学生姓名不能为空
        String motherMobile = et_StudentParentPhone1.getText().toString().trim();
        String fatherMobile = et_StudentParentPhone2.getText().toString().trim();
        if(!TextUtils.isEmpty(motherMobile)){
            if(!isPhone(motherMobile)){
                showToast("家长手机号1格式错误，请正确填写家长1的手机号！");
            }else if(TextUtils.isEmpty(et_StudentName.getText().toString().trim())){
                showToast("学生姓名不允许为空，请正确填写学生姓名！");
            }else if(et_StudentName.getText().toString().length()<2){
                showToast("姓名只能为(2-20位)汉字或字母");
            }else if(TextUtils.isEmpty(motherMobile)){
                showToast("家长手机号1不允许为空，请正确填写家长1的手机号！");
            }else if(TextUtils.isEmpty(et_StudentSchool.getText().toString().trim())){
                showToast("学校名称不能为空，请正确填写学生的学校名称！");
            }else if(!TextUtils.isEmpty(fatherMobile)){
                if(!isPhone(fatherMobile)) {
                    showToast("家长手机号2格式错误，请正确填写家长2的手机号！");
                }else if(motherMobile.equals(fatherMobile)){
                    showToast("家长手机号1和家长手机号2不能相同！");
                }else {
                    result = true;
                }
            }else {
                result = true;
            }
        }else if(TextUtils.isEmpty(et_StudentName.getText().toString().trim())){
            showToast("学生姓名不允许为空，请正确填写学生姓名！");
        }else if(et_StudentName.getText().toString().length()<2){
            showToast("姓名只能为(2-20位)汉字或字母");
        }else if(TextUtils.isEmpty(motherMobile)){
            showToast("家长手机号1不允许为空，请正确填写家长1的手机号！");
        }else if(TextUtils.isEmpty(et_StudentSchool.getText().toString().trim())){
            showToast("学校名称不能为空，请正确填写学生的学校名称！");
        }else if(!TextUtils.isEmpty(fatherMobile)){
            if(!isPhone(fatherMobile)) {
                showToast("家长手机号2格式错误，请正确填写家长2的手机号！");
            }else if(motherMobile.equals(fatherMobile)){
                showToast("家长手机号1和家长手机号2不能相同！");
            }else {
                result = true;
            }
        }else {
            result = true;
        }



        // True only when a branch reaches a result = true assignment, and every such branch
        // follows a non-empty name, a name of at least 2 characters and a non-empty school.
        return result;
    }


    private void ConsultInforSave() {
        HashMap<String,Object> map = new HashMap<>();
        // An intention level is required; the text fields may be empty.
        if(!rb_ConsultYiXiangLow.isChecked() && !rb_ConsultYiXiangMiddle.isChecked() && !rb_ConsultYiXiangHigh.isChecked()){
            showToast("意向选项不能为空！");
        }else {
            JSONObject jsonObject = new JSONObject();
            // Type 3 makes refresh reload the history and leave consult mode once the server
            // reports success.
            type = 3;
            map.put("type", type);
            // Unlike the student save, the diagnosis id goes at the top level of the map, outside
            // the JSON object.
            map.put("diagnosisId",item.getDiagnosisId());
            try {
                jsonObject.put("id",item.getStuId());
                jsonObject.put("teacherId", mSharedPreferences.getString("userID", ""));
                // Low, middle and high are sent as "1", "2" and "3", the codes initConsultNotNull
                // reads back.
                if(rb_ConsultYiXiangLow.isChecked()) {
                    jsonObject.put("intention","1");
                }else if(rb_ConsultYiXiangMiddle.isChecked()) {
                    jsonObject.put("intention","2");
                }else if(rb_ConsultYiXiangHigh.isChecked()) {
                    jsonObject.put("intention","3");
                }
                // Each ternary yields the trimmed text, which is already "" when the field is
                // empty or blank.
                jsonObject.put("personality",TextUtils.isEmpty(et_ConsultStudentPersonality.getText().toString().trim())?"":et_ConsultStudentPersonality.getText().toString().trim());
                jsonObject.put("circumstance",TextUtils.isEmpty(et_ConsultStudentFamily.getText().toString().trim())?"":et_ConsultStudentFamily.getText().toString().trim());
                jsonObject.put("remarks",TextUtils.isEmpty(et_ConsultRemark.getText().toString().trim())?"":et_ConsultRemark.getText().toString().trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put("student",jsonObject);
            getData(map,Task.UPDATESTUDENTANDCONSULTINFO);
        }
    }

    /**
     * 1、分享
     * 2、返回主页
     * @param v
     */
    public void OnbtnClick(View v) {
        // The share button opens the target panel; any other view id closes it.
        switch (v.getId()) {
            case R.id.ib_ShareWeiXin:
                ll_share.setVisibility(View.VISIBLE);
                ll_btnShare.setVisibility(View.GONE);
                break;
            case R.id.ib_BackToMain:
                Intent intent = new Intent(MoreInforActivity.this, HomeActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task, the
                // activities above it are removed, and finish also closes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            default:
                ll_share.setVisibility(View.GONE);
                ll_btnShare.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * 分享到微信
     */
    private void shareWeiXin(){

        // The installed-app lookup only decides whether to show the toast; the share request below
        // is built and sent in either case.
        Intent i = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if(i == null){
            Toast.makeText(MoreInforActivity.this, "没有安装微信", Toast.LENGTH_SHORT).show();
        }

        // A new API object is created and registered with APP_ID on every share.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);     //实例化
        api.registerApp(APP_ID);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = loadURL;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;

        Bitmap bitmap= BitmapFactory.decodeResource(getResources(), share_drawable);
        // The 120 x 120 thumbnail is encoded as PNG into thumbData. An icon already 120 x 120 is its
        // own thumbnail and is kept.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        if (thumb != bitmap) {
            bitmap.recycle();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        msg.thumbData = baos.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "zsgj" followed by the current milliseconds, so if the clock reads
        // 123456 it is "zsgj123456".
        req.transaction = buildTransaction("zsgj");
        req.message = msg;
        // The session scene sends the link to a chat rather than to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // The boolean only reports whether the request was handed to WeChat and is just logged.
        boolean flag = api.sendReq(req);
        Log.i("2222",""+flag);
    }

    /**
     * 分享到QQ
     */
    private void shareQQ() {

        // As with WeChat, a missing app only adds a toast before the share is attempted.
        Intent i = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
        if(i == null){
            Toast.makeText(MoreInforActivity.this, "没有安装QQ", Toast.LENGTH_SHORT).show();
        }
        // Created with the application context on each share.
        mTencent = Tencent.createInstance(QQID, getApplicationContext());
        final ShareListener myListener = new ShareListener();
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", content);
        // The QQ share carries the same title, summary and report link as the WeChat one.
        params.putString("targetUrl", loadURL);

        mTencent.shareToQQ(MoreInforActivity.this, params, myListener);   //分享到QQ好友

    }
    /**
     * Receives the QQ share outcome; every callback is empty, so completion, error and cancel all
     * leave the screen unchanged.
     */
    private class ShareListener implements IUiListener {
        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }


    /**
     * A null prefix gives the bare millisecond count; otherwise the prefix is followed by it with
     * no separator.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * 网络请求回调
     *
     * @param param
     */
    @Override
    public void refresh(Object... param) {
        // Any open progress dialog is closed before the result is handled.
        if (progressDialog != null)
            progressDialog.dismiss();
        // param[0] is the task id passed to getData and param[1] is its parsed result.
        int taskId = (int) param[0];
        Object obj = param[1];
        switch (taskId) {
           // Success is the string "true"; the server message is shown as a toast whether or not
           // it succeeded.
           case Task.UPDATESTUDENTANDCONSULTINFO:        //UserInfo
                UserInfo userInfo = (UserInfo) obj;
                if (userInfo.getSuccess().equals("true")) {
                    // Because type is the last save started, only a consultation save reloads the
                    // history; a student save just shows the message.
                    if (type == 3){     //保存意向成功后刷新
                        initConsultList();
                        if(isConsult){
                            isConsult = false;
                        }
                    }
                    Toast.makeText(MoreInforActivity.this, userInfo.getMessage(), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(MoreInforActivity.this, userInfo.getMessage(), Toast.LENGTH_SHORT).show();
                }
               break;
            case Task.GET_CONSULTINFOLIST:       //consult
                List<ConsultListInfo> listInfo = (List<ConsultListInfo>) obj;
                Log.e("bbbbbbb",String.valueOf(listInfo));
               // A null or empty result leaves the current list and adapter as they are.
               if (listInfo != null && listInfo.size() > 0) {
                   listInfos.clear();
                   listInfos.addAll(listInfo);
                   adapter.notifyDataSetChanged();
               }
                break;
            default:
                break;
        }
    }

    /**
     * 保存学生信息
     * @param view
     */
    public void onSaveStudentInforButtonClick(View view) {
        //获取所有的信息，上传更新
        StudentInfoSave();
    }

    /**
     * 保存咨询信息
     * @param view
     */
    public void onSaveConsultInforButtonClick(View view) {
        //获取所有的信息，上传更新
        ConsultInforSave();
    }

    /**
     * 点击弹出修改界面
     * @param view
     */
    public void onStudentBirthUpdateClick(View view) {
        // Opens the date dialog; the chosen date only changes the text, and it is sent with the
        // next student save.
        showData();
    }


    private void showData() {

        //实例化对象
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_data_picker, null);
        // A new picker layout is inflated on every call, so the current date is restored from
        // year1, month1 and day1.
        datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        // Only the first open derives the date from birthDay or today and writes it to
        // tv_birthday; later opens reuse the fields as last set.
        if(!flag){
            flag = true;
            //初始化日期
            if(TextUtils.isEmpty(birthDay)|| birthDay.equals("null")){
                //设置今天的日期为默认日期
                Calendar c = Calendar.getInstance();
                // Calendar months are 0-based, so 1 is added to match the 1-based month parsed in
                // the else branch.
                year1 = c.get(Calendar.YEAR);
                month1 = c.get(Calendar.MONTH) + 1;
                day1 = c.get(Calendar.DAY_OF_MONTH);
            }else {
                // Removing dashes leaves eight digits read as four for the year, two for the month
                // and the rest for the day.
                long birthMillis = Long.parseLong(birthDay);
                String birth = DateUtils.getDateToString(birthMillis).replaceAll("-", "").trim();
                year1 = Integer.parseInt(birth.substring(0, 4));
                month1 = Integer.parseInt(birth.substring(4, 6));
                day1 = Integer.parseInt(birth.substring(6));

            }
            // Single-digit parts are padded, so month 3 and day 12 give "-03-12".
            tv_birthday.setText(new StringBuilder().append(year1).append("-")
                    .append(((month1 + "").length() > 1) ? month1 : "0" + month1)
                    .append("-").append((day1 + "").length() > 1 ? day1 : "0" + day1));
            // Turns the 1-based month into DatePicker's 0-based month.
            month1 -= 1;
        }

        // The listener stores every scrolled value, so cancelling keeps the picked date in the
        // fields for the next open while tv_birthday stays unchanged.
        datePicker.init(year1, month1, day1, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                year1 = year;
                month1 = monthOfYear;

                day1 = dayOfMonth;
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Adds 1 back to the 0-based month: a stored 2 is written as "03".
                        tv_birthday.setText(new StringBuilder().append(year1)
                                .append("-")
                                .append( ((month1 + 1) + "").length() > 1 ? (month1 + 1) : "0" + (month1 + 1) )
                                .append("-")
                                .append(((day1 + "").length() > 1 ? day1 : "0" + day1)));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                });
        // The negative button only closes the dialog.
        builder.create().show();
    }

    //正则表达式
	/*
	 * 匹配一位数字
	 */
    public static boolean isOneNummber(String number)
    {
        // matches() requires the whole string to be a single digit: "7" passes, "" and "77" fail.
        String pattern ="\\d{1}";
        Pattern p=Pattern.compile(pattern);
        Matcher m=p.matcher(number);
        return m.matches();
    }

    //过滤掉非汉字字母数字
    public static String stringFilterChineseAndEngAndNum(String str) {
        // Removes every character that is not an ASCII letter, a digit or a CJK ideograph in
        // U+4E00 to U+9FA5, then trims; "A-1 b!" becomes "A1b".
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        return p.matcher(str).replaceAll("").trim();
    }

    //过滤掉非汉字字母
    public static String stringFilter(String str) throws PatternSyntaxException {
        // Same as the filter above without digits; "Li3 Na" becomes "LiNa".
        String regEx = "[^a-zA-Z\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        return p.matcher(str).replaceAll("").trim();
    }

    /**
     * 限制输入只能为汉字或字母
     *
     * @param editText
     */
    public void addTextEngChin(final EditText editText) {
        // Installs a watcher that strips disallowed characters on each change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The whole field is filtered on each change, so pasted text is cleaned the same
                // way as typed text.
                String editable = editText.getText().toString();
                String str = stringFilter(editable);

                // setText triggers this watcher again, but the second pass finds nothing to strip
                // and stops; the cursor then moves to the end of the cleaned text.
                if (!editable.equals(str)) {
                    editText.setText(str);
                    //设置新的光标所在位置
                    editText.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 限制输入只能为汉字、数字或字母
     *
     * @param editText
     */
    public void addTextEngChinNum(final EditText editText) {
        // The school, class and address filter: letters, CJK characters and digits are kept.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String editable = editText.getText().toString();
                String str = stringFilterChineseAndEngAndNum(editable);

                // The equality check ends the re-entry caused by setText, and the cursor is moved
                // to the end of the cleaned text.
                if (!editable.equals(str)) {
                    editText.setText(str);
                    //设置新的光标所在位置
                    editText.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
