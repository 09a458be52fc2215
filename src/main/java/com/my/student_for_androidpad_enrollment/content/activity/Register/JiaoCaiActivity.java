/*
 * Lets a newly registering user pick a textbook edition and volume for each subject, then saves
 * that choice and logs in. On creation it reads the account fields from the launching Intent and
 * requests the book catalogue for the current school stage. refresh receives each task result. For
 * the catalogue it stores the books in the local book table and rebuilds a pair of spinners per
 * subject from banbeninfo queries. Spinner listeners keep ten string fields, an edition id and a
 * book id per subject, in step with the selection. Pressing next sends those ids as one encoded
 * string, then sends the registration request, whose success stores the account in shared
 * preferences and opens HomeActivity.
 */
package com.my.student_for_androidpad_enrollment.content.activity.Register;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.activity.HomeActivity;
import com.my.student_for_androidpad_enrollment.content.adapter.BanbenSpinnerAdapter;
import com.my.student_for_androidpad_enrollment.content.adapter.CeSpinnerAdapter;
import com.my.student_for_androidpad_enrollment.content.dto.Banben;
import com.my.student_for_androidpad_enrollment.content.dto.BookDots;
import com.my.student_for_androidpad_enrollment.content.dto.BookDto;
import com.my.student_for_androidpad_enrollment.content.dto.UserInfo;
import com.my.student_for_androidpad_enrollment.content.service.DataBaseHelper;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 版本选择页面
 */
public class JiaoCaiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Row holding the biology spinners; onClick shows it only when stage "3" is chosen.
     */
    private LinearLayout shengwu_ll;
    /**
     * Per subject, the Book spinner lists editions (Banben) and the matching Ce spinner lists the
     * books of the selected edition.
     */
    private Spinner spMathBook, spMathCe, spPhysicalBook, spPhysicalCe, spChemistryBook, spChemistryCe,
            spBiologyBook, spBiologyCe, spEnglishBook, spEnglishCe;
    private ImageView shengwujiaocai, imgXueke;
    private Button btn_next;
    /**
     * The user name, password and phone come from the launching Intent and are sent with the
     * registration request. xueduan is the school stage sent with each catalogue and registration
     * request; it starts empty and onClick sets it to "2" or "3".
     */
    private String str_userName, str_Pd, str_mphone, xueduan = "", login_type;

    /**
     * Current selection per subject, with ban holding the edition id and ce the book id. The
     * prefixes m, e, p, c and b pair with the course codes 02, 01, 03, 04 and 05 in saveBanben.
     */
    private String mban, mce, pban, pce, cban, cce, bban, bce, eban, ece;
    /**
     * Local database holding the downloaded book table that banbeninfo queries; it is created in
     * initData before the first catalogue request.
     */
    private DataBaseHelper dataBaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        BaseSetContentView(R.layout.activity_jiao_cai);
        // refresh fills the spinners looked up in initView, so the views are found before initData
        // requests any data.
        initView();
        initData();
    }

    private void initView() {
        try {
            hideMbtnBack();
            btn_next = (Button) findViewById(R.id.btnnext);
            Intent intent = getIntent();
            // Credentials and phone from the previous registration step; they are kept unchanged,
            // sent in register and stored on success.
            str_userName = intent.getStringExtra("userName");
            str_Pd = intent.getStringExtra("passWord");
            str_mphone = intent.getStringExtra("phone");
            Log.i("jiaocai", "register str_userName= " + str_userName);
            spMathBook = (Spinner) findViewById(R.id.spMathBook);
            spMathCe = (Spinner) findViewById(R.id.spMathCe);
            spEnglishBook = (Spinner) findViewById(R.id.spEnglishBook);
            spEnglishCe = (Spinner) findViewById(R.id.spEnglishCe);
            spPhysicalBook = (Spinner) findViewById(R.id.spPhyscialBook);
            spPhysicalCe = (Spinner) findViewById(R.id.spPhyscialCe);
            spChemistryBook = (Spinner) findViewById(R.id.spChemistryBook);
            spChemistryCe = (Spinner) findViewById(R.id.spChemistryCe);
            spBiologyBook = (Spinner) findViewById(R.id.spBiologyBook);
            spBiologyCe = (Spinner) findViewById(R.id.spBiologyCe);
            shengwu_ll = (LinearLayout) findViewById(R.id.shengwu_ll);
            // Every selection starts empty, so saveBanben still builds a complete string even if a
            // subject never loads.
            mban = "";
            mce = "";
            pban = "";
            pce = "";
            cban = "";
            cce = "";
            bban = "";
            bce = "";
            eban = "";
            ece = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // Publishes the stage globally. xueduan is still empty here, so the biology block in
        // refresh stays off until stage "3" is chosen.
        Const.CURRENT_XUEDUAN = xueduan;
        try {
            // The helper must exist before getJiaoCai, because handling its result deletes and
            // refills the book table.
            dataBaseHelper = new DataBaseHelper(mContext);
            // The first catalogue request goes out with an empty stage, so refresh takes the
            // getDto2 list; only "3" selects getDto3.
            getJiaoCai();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Switching stage hides or shows the biology row, records the stage both locally and
            // in Const, and reloads the catalogue so every spinner is rebuilt for that stage.
            case R.id.rbChu:
                shengwu_ll.setVisibility(View.GONE);
                xueduan = "2";
                Const.CURRENT_XUEDUAN = "2";
                getJiaoCai();
                break;
            case R.id.rbGao:
                shengwu_ll.setVisibility(View.VISIBLE);
                xueduan = "3";
                Const.CURRENT_XUEDUAN = "3";
                getJiaoCai();
                break;
            case R.id.btnnext:
                // 下一步保存学科版本
                saveBanben();
                clearCount();
                // The edition string is sent before the registration request. Both go through
                // getData, and their results come back to refresh as separate task types.
                register();
                break;
        }
    }

    /**
     * 注册后的登录
     */
    private void register() {
        Log.i("jiaocai", "regsiter() 访问网络前");
        // The stage sent is the field as it stands, so a user who never picks a stage registers
        // with an empty value.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("xueduan", xueduan);
        map.put("username", str_userName);
        map.put("password", str_Pd);
        map.put("studentPhone", str_mphone);
        Log.i("jiaocai", "register mPhone= " + str_mphone);
        getData(map, Task.REGISTER);
    }

    /**
     * 保存此用户的版本相关信息
     */
    private void saveBanben() {
        try {
            // Encodes each subject as course:edition:book, joined by ##. For example, math edition
            // 1 book 101 and English edition 2 book 201 start the string as 02:1:101##01:2:201##,
            // followed by physics (03) and chemistry (04).
            String banben = "02:" + mban + ":" + mce + "##01:" + eban + ":" + ece + "##03:" + pban + ":" + pce + "##04:" + cban + ":" + cce;
            // Biology (05) is appended only for stage "3", the same condition under which refresh
            // fills its spinners.
            if (Const.CURRENT_XUEDUAN.equals("3")) {
                banben = banben + "##05:" + bban + ":" + bce;
            }
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("userID", userID);
            map.put("banben", banben);
            getData(map, Task.ZHUCE_SAVEBANBEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles task results as (type, result): param[0] is the Task constant and param[1] the
     * parsed object for that task. Any exception in the switch is caught and printed. The second
     * block then still closes the progress dialog and shows the next button.
     */
    @Override
    public void refresh(Object... param) {
        try {
            int type = (Integer) param[0];
            Object obj = param[1];
            UserInfo userInfo;
            switch (type) {
                case Task.REGISTER:
                    // 注册成功，登录成功
                    Log.i("jiaocai", "获取返回数据");
                    userInfo = (UserInfo) obj;
                    // Only a success value of "1" counts as registered. Any other value shows the
                    // server message and the user stays on this screen.
                    if (userInfo.success.equals("1")) {
                        // Old preferences are wiped before the new account is written, so no value
                        // from an earlier login remains; deviceID is stored as empty.
                        mSharedPreferencesEditor.clear();
                        mSharedPreferencesEditor.commit();
                        mSharedPreferencesEditor.putString("username", str_userName);
                        mSharedPreferencesEditor.putString("password", str_Pd);
                        mSharedPreferencesEditor.putString("userID", userInfo.getUser_id());
                        mSharedPreferencesEditor.putString("xueduan", xueduan);
                        mSharedPreferencesEditor.putString("deviceID", "");
                        mSharedPreferencesEditor.commit();
                        // Const is set again to the stage the account was registered with before
                        // HomeActivity starts. finish removes this page from the back stack.
                        Const.CURRENT_XUEDUAN = xueduan;
                        Log.i("jiaocai", "跳转选取默认教材界面");
                        Intent intent = new Intent(this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Log.i("jiaocai", "返回数据失败");
                        showToast(userInfo.message);
                    }
                    break;
                case Task.COMM_ZHUCE_JIAOCAI:
                    // Stage "3" takes getDto3; every other value, including the empty starting
                    // value, takes getDto2.
                    List<BookDto> bookDtoList = "3".equals(xueduan) ? ((BookDots) obj).getDto3() : ((BookDots) obj).getDto2();
                    // The book table is emptied and refilled with only this stage's books.
                    // banbeninfo below therefore reads just that list, and repeated loads do not
                    // pile up rows.
                    dataBaseHelper.delete();
                    for (int i = 0; i < bookDtoList.size(); i++) {
                        dataBaseHelper.insert(bookDtoList.get(i));
                    }

                    // Course codes here are 02 math, 03 physics, 04 chemistry and 01 English; the
                    // same codes key the string built in saveBanben.
                    List<Banben> MathBanben = banbeninfo("02");
                    List<Banben> PhysicalBanben = banbeninfo("03");
                    List<Banben> ChemistryBanben = banbeninfo("04");
                    List<Banben> EnglishBanben = banbeninfo("01");
                    // Each subject follows the same steps. Fill the edition spinner, fill the book
                    // spinner from the first edition, seed the ban and ce fields from that first
                    // entry, then attach listeners.
                    spMathBook.setAdapter(new BanbenSpinnerAdapter(mContext, R.layout.simple_spinner_item,
                            R.layout.drop_spinner_item_layout, MathBanben));
                    // If banbeninfo returned an empty list, get(0) throws and the catch skips the
                    // rest of this case. The spinners not yet reached keep their previous
                    // adapters.
                    if (MathBanben.get(0).getBookDtoList() != null) {
                        spMathCe.setAdapter(new CeSpinnerAdapter(mContext, R.layout.simple_spinner_item, R.layout.drop_spinner_item_layout,
                                MathBanben.get(0).getBookDtoList()));
                        // Seeds the book id from the first book of the first edition, so a value
                        // exists before any selection event arrives.
                        mce = MathBanben.get(0).getBookDtoList().get(0).getBookID();
                    } else {
                        Toast.makeText(this, "数学获取信息出错", Toast.LENGTH_SHORT).show();
                    }
                    // Seeds the edition id from the first edition, which is the lowest
                    // jiaocai_type because banbeninfo sorts ascending.
                    mban = MathBanben.get(0).getId();
                    spMathBook.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The edition id is the id the adapter reports for the position,
                            // turned into a string. The book spinner is then rebuilt from that
                            // edition's own book list.
                            mban = parent.getItemIdAtPosition(position) + "";
                            List<BookDto> booklist = ((Banben) parent.getItemAtPosition(position)).getBookDtoList();
                            if (booklist != null) {
                                spMathCe.setAdapter(new CeSpinnerAdapter(mContext, R.layout.simple_spinner_item,
                                        R.layout.drop_spinner_item_layout, booklist));
                            } else {
                                Toast.makeText(JiaoCaiActivity.this, "获取信息出错", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    spMathCe.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The book id is taken the same way, from the id the book adapter
                            // reports for the chosen position.
                            mce = parent.getItemIdAtPosition(position) + "";
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    // Physics, code 03, repeats the math steps using the pban and pce fields.
                    spPhysicalBook.setAdapter(new BanbenSpinnerAdapter(mContext, R.layout.simple_spinner_item,
                            R.layout.drop_spinner_item_layout, PhysicalBanben));
                    if (MathBanben.get(0).getBookDtoList() != null) {
                        spPhysicalCe.setAdapter(new CeSpinnerAdapter(mContext, R.layout.simple_spinner_item, R.layout.drop_spinner_item_layout,
                                PhysicalBanben.get(0).getBookDtoList()));
                        pce = PhysicalBanben.get(0).getBookDtoList().get(0).getBookID();
                    } else {
                        Toast.makeText(this, "获取信息出错", Toast.LENGTH_SHORT).show();
                    }
                    pban = PhysicalBanben.get(0).getId();
                    spPhysicalBook.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            pban = parent.getItemIdAtPosition(position) + "";
                            List<BookDto> booklist = ((Banben) parent.getItemAtPosition(position)).getBookDtoList();
                            if (booklist != null) {
                                spPhysicalCe.setAdapter(new CeSpinnerAdapter(mContext, R.layout.simple_spinner_item,
                                        R.layout.drop_spinner_item_layout, booklist));
                            } else {
                                Toast.makeText(JiaoCaiActivity.this, "获取信息出错", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    spPhysicalCe.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            pce = parent.getItemIdAtPosition(position) + "";
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Chemistry, code 04, repeats the same steps using the cban and cce fields.
                    spChemistryBook.setAdapter(new BanbenSpinnerAdapter(mContext, R.layout.simple_spinner_item,
                            R.layout.drop_spinner_item_layout, ChemistryBanben));
                    if (MathBanben.get(0).getBookDtoList() != null) {
                        spChemistryCe.setAdapter(new CeSpinnerAdapter(mContext, R.layout.simple_spinner_item, R.layout.drop_spinner_item_layout,
                                ChemistryBanben.get(0).getBookDtoList()));
                        cce = ChemistryBanben.get(0).getBookDtoList().get(0).getBookID();
                    } else {
                        Toast.makeText(this, "获取信息出错", Toast.LENGTH_SHORT).show();
                    }
                    cban = ChemistryBanben.get(0).getId();
                    spChemistryBook.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            cban = parent.getItemIdAtPosition(position) + "";
                            List<BookDto> booklist = ((Banben) parent.getItemAtPosition(position)).getBookDtoList();
                            if (booklist != null) {
                                spChemistryCe.setAdapter(new CeSpinnerAdapter(mContext, R.layout.simple_spinner_item,
                                        R.layout.drop_spinner_item_layout, booklist));
                            } else {
                                Toast.makeText(JiaoCaiActivity.this, "获取信息出错", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    spChemistryCe.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            cce = parent.getItemIdAtPosition(position) + "";
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    // Biology is built only for stage "3". In stage "2", bban and bce keep
                    // whatever they last held, and saveBanben does not send them.
                    if (Const.CURRENT_XUEDUAN.equals("3")) {
                        List<Banben> BiologyBanben = banbeninfo("05");
                        spBiologyBook.setAdapter(new BanbenSpinnerAdapter(mContext, R.layout.simple_spinner_item,
                                R.layout.drop_spinner_item_layout, BiologyBanben));
                        if (MathBanben.get(0).getBookDtoList() != null) {
                            spBiologyCe.setAdapter(new CeSpinnerAdapter(mContext, R.layout.simple_spinner_item, R.layout.drop_spinner_item_layout,
                                    BiologyBanben.get(0).getBookDtoList()));
                            bce = BiologyBanben.get(0).getBookDtoList().get(0).getBookID();
                        } else {
                            Toast.makeText(this, "获取信息出错", Toast.LENGTH_SHORT).show();
                        }
                        bban = BiologyBanben.get(0).getId();
                        spBiologyBook.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                bban = parent.getItemIdAtPosition(position) + "";
                                List<BookDto> booklist = ((Banben) parent.getItemAtPosition(position)).getBookDtoList();
                                if (booklist != null) {
                                    spBiologyCe.setAdapter(new CeSpinnerAdapter(mContext, R.layout.simple_spinner_item,
                                            R.layout.drop_spinner_item_layout, booklist));
                                } else {
                                    Toast.makeText(JiaoCaiActivity.this, "获取信息出错", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        spBiologyCe.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                bce = parent.getItemIdAtPosition(position) + "";
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }

                    // English, code 01, repeats the same steps using the eban and ece fields.
                    spEnglishBook.setAdapter(new BanbenSpinnerAdapter(mContext, R.layout.simple_spinner_item,
                            R.layout.drop_spinner_item_layout, EnglishBanben));
                    if (MathBanben.get(0).getBookDtoList() != null) {
                        spEnglishCe.setAdapter(new CeSpinnerAdapter(mContext, R.layout.simple_spinner_item, R.layout.drop_spinner_item_layout,
                                EnglishBanben.get(0).getBookDtoList()));
                        ece = EnglishBanben.get(0).getBookDtoList().get(0).getBookID();
                    } else {
                        Toast.makeText(this, "获取信息出错", Toast.LENGTH_SHORT).show();
                    }
                    eban = EnglishBanben.get(0).getId();
                    spEnglishBook.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            eban = parent.getItemIdAtPosition(position) + "";
                            List<BookDto> booklist = ((Banben) parent.getItemAtPosition(position)).getBookDtoList();
                            if (booklist != null) {
                                spEnglishCe.setAdapter(new CeSpinnerAdapter(mContext, R.layout.simple_spinner_item,
                                        R.layout.drop_spinner_item_layout, booklist));
                            } else {
                                Toast.makeText(JiaoCaiActivity.this, "获取信息出错", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    spEnglishCe.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            ece = parent.getItemIdAtPosition(position) + "";
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    break;
                // 保存学科版本
                case Task.ZHUCE_SAVEBANBEN:
                    // A failed edition save only shows the no-connection string. register was
                    // already sent from the same click, whatever this result is.
                    userInfo = (UserInfo) obj;
                    if (!userInfo.success.equals("1")) {
                        showToast(getResources().getString(R.string.NoInternet));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Runs after every result type, including after an exception caught above, so the
            // dialog is closed once the response has been handled.
            if (null != progressDialog && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The next button is made visible after every result.
            btn_next.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the edition list for one course from the local book table. It makes one Banben per
     * distinct jiaocai_type, in ascending order, each holding that type's books sorted by
     * ordertype. The code is matched with LIKE '%code%', so a course value containing several
     * codes matches each of them.
     */
    public List<Banben> banbeninfo(String courseID) {
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
        List<Banben> banbenList = new ArrayList<Banben>();
        try {
            Cursor result = db.rawQuery("SELECT distinct jiaocai_type FROM book WHERE  course like '%" + courseID
                    + "%' order by jiaocai_type asc", null);
            // 查询并获得游标
            result.moveToFirst(); // 游标移动到第一项
            // The loop starts after moveToFirst; on an empty result isAfterLast is already true
            // and the list stays empty.
            while (!result.isAfterLast()) {
                int jiaocai_type = result.getInt(result.getColumnIndex("jiaocai_type"));
                Banben banben = new Banben();
                List<BookDto> bookDtoList = new ArrayList<BookDto>();
                // A second query per edition picks that edition's books; its cursor is closed
                // before the outer cursor advances.
                Cursor tmp = db.rawQuery("SELECT bookid,book_name FROM book WHERE course like '%" + courseID
                        + "%' and jiaocai_type=" + jiaocai_type + " order by ordertype asc", null);
                tmp.moveToFirst();
                while (!tmp.isAfterLast()) {
                    BookDto bookDto = new BookDto();
                    // Book ids are read as integers and stored as strings, so 101 becomes "101".
                    bookDto.setBookID(tmp.getInt(tmp.getColumnIndex("bookid")) + "");
                    bookDto.setBookName(tmp.getString(tmp.getColumnIndex("book_name")));
                    bookDto.setJiaocai_type(jiaocai_type + "");
                    bookDto.setCourseID(courseID);
                    bookDtoList.add(bookDto);
                    tmp.moveToNext();
                }
                tmp.close();
                banben.setId(jiaocai_type + "");
                // The edition label is its first book's name. The outer query returns only types
                // that have matching rows under the same condition, so bookDtoList has at least
                // one entry here.
                banben.setName(bookDtoList.get(0).getBookName());
                banben.setBookDtoList(bookDtoList);
                result.moveToNext();
                banbenList.add(banben);
            }
            result.close();

        } catch (Exception e) {
            // Any query error is printed and the list built so far is returned. refresh reads
            // element 0 of whatever comes back.
            e.printStackTrace();
        }
        return banbenList;
    }

    /**
     * 获得教材版本信息
     */
    private void getJiaoCai() {
        // Only the stage is sent; the result arrives in refresh as COMM_ZHUCE_JIAOCAI.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("xueduan", xueduan);
        getData(map, Task.COMM_ZHUCE_JIAOCAI);
    }

}
