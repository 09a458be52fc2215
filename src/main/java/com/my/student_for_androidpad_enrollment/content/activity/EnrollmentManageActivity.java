/*
 * Lists enrollment records for the logged-in teacher over a period picked with three radio
 * buttons. onCreate reads the teacher id from the "userID" preference. Each radio change sets type
 * and calls initData, which sends teachId and type as a GETSTUDENTLIST request. refresh then puts
 * the reply into lists for the adapter to show.
 */
package com.my.student_for_androidpad_enrollment.content.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.adapter.EnrollManage_ListView_Adapter;
import com.my.student_for_androidpad_enrollment.content.dto.EnrollmentInforItem;
import com.my.student_for_androidpad_enrollment.content.service.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnrollmentManageActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup radioGroup;
    private ListView listView;
    private EnrollManage_ListView_Adapter adapter;
    private RadioButton rb_Today;
    private RadioButton rb_Week;
    private RadioButton rb_Month;
    /**
     * The adapter holds this same list object, so refresh must fill it in place rather than
     * replace it.
     */
    private List<EnrollmentInforItem> lists = new ArrayList<EnrollmentInforItem>();
    private String type = "";
    private String teachId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_enrollment_manage);
        teachId = mSharedPreferences.getString("userID","");
        initView();
    }

    private void initData() {
        HashMap<String,String> map = new HashMap<>();
        map.put("teachId",teachId);
        map.put("type",type);
        getData(map,Task.GETSTUDENTLIST);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, using whatever type is currently selected.
        initData();
    }

    private void initView() {
        setMimgTitle(R.drawable.title_enroll);
        radioGroup = (RadioGroup) findViewById(R.id.rg_EnrollmentManage);
        listView = (ListView) findViewById(R.id.lv_enrollmentManage);
        rb_Today = (RadioButton) findViewById(R.id.rb_Today);
        rb_Week = (RadioButton) findViewById(R.id.rb_Week);
        rb_Month = (RadioButton) findViewById(R.id.rb_Month);

        adapter = new EnrollManage_ListView_Adapter(this,lists);
        listView.setAdapter(adapter);
        radioGroup.setOnCheckedChangeListener(this);
        // The listener is already registered, so if this changes the checked state it fires and
        // sends the first request with type "1".
        rb_Today.setChecked(true);
        ShowMrlTitle();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The button states are read instead of the id argument: rb_Today gives "1", rb_Week "2"
        // and rb_Month "3". If none is checked, type keeps its previous value.
        if(rb_Today.isChecked()){
            type = "1";
        }else if(rb_Week.isChecked()){
            type = "2";
        }else if(rb_Month.isChecked()){
            type = "3";
        }
        initData();
    }

    @Override
    public void refresh(Object... param) {
        lists.clear();
        // A null reply leaves the list empty rather than showing stale rows.
        if(param[1] != null){
            lists.addAll((List<EnrollmentInforItem>)param[1]);
        }
        adapter.notifyDataSetChanged();
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }
}
