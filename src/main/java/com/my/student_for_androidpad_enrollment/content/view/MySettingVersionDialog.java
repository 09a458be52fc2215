/*
 * Lets a user pick a textbook edition and then a book for each subject, and saves the choice to a
 * server. On create it clears the local book table and requests the user's registered textbooks.
 * When refresh receives that BookDots result, initJiaoCai takes the list for the current stage,
 * reloads the SQLite book table from it, and fills each subject's two spinners through banbeninfo,
 * preselecting the edition and book held in the shared Const book objects. Spinner listeners keep
 * per-subject fields current; the save button copies them into the Const objects and sends a
 * joined string, and a successful reply closes the activity with RESULT_OK.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.adapter.BanbenSpinnerAdapter;
import com.my.student_for_androidpad_enrollment.content.adapter.CeSpinnerAdapter;
import com.my.student_for_androidpad_enrollment.content.dto.Banben;
import com.my.student_for_androidpad_enrollment.content.dto.BookDots;
import com.my.student_for_androidpad_enrollment.content.dto.BookDto;
import com.my.student_for_androidpad_enrollment.content.dto.UserInfo;
import com.my.student_for_androidpad_enrollment.content.service.DataBaseHelper;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 版本设置
 */
public class MySettingVersionDialog extends BaseActivity {

	/**
	 * Label of the biology row, hidden or shown together with the two biology spinners by
	 * setDisplayBiology.
	 */
	private TextView tv_biology;// 生物
	/**
	 * rb_chu switches the stage to "2" and rb_gao to "3"; rb_save is the button whose click starts
	 * saving in onClick.
	 */
	private RadioButton rb_chu, rb_gao, rb_save;// 初高中 保存
	/**
	 * Each subject has a Book spinner listing editions (Banben) and a Ce spinner listing the books
	 * of the chosen edition.
	 */
	private Spinner spMathBook, spMathCe, spEnglishBook, spEnglishCe,
			spPhysicalBook, spPhysicalCe, spChemistryBook, spChemistryCe,
			spBiologyBook, spBiologyCe, spYuWenBook, spYuwenCe;
	/**
	 * Working selection: xueduan is the stage being edited, each *ban holds an edition id and each
	 * *ce a book id, with prefixes m math, p physics, c chemistry, b biology, e English, y
	 * Chinese; banben is the joined string sent on save.
	 */
	private String xueduan, mban, pban, cban, bban, eban, mce, pce, cce, bce,
			ece, mbookname, pbookname, cbookname, bbookname, ebookname, banben,
			ybookname, yban, yce;
	/**
	 * Book list of the current stage taken from bookDots, also published as Const.BOOKDTOLIST.
	 */
	private List<BookDto> bookDtoList;
	/**
	 * Owns the local book table that banbeninfo queries; it is also shared through
	 * Const.DATABASEHELPER.
	 */
	private DataBaseHelper dataBaseHelper;
	/**
	 * Stays null until the COMM_ZHUCE_JIAOCAI result arrives; initJiaoCai returns at once while it
	 * is null.
	 */
	private BookDots bookDots;// 教材表
	// 加载教材回调标记
	private int isLoadJiaoCai_Math = 0, isLoadJiaoCai_Physical = 0,
			isLoadJiaoCai_Chemistry = 0, isLoadJiaoCai_English = 0,
			isLoadJiaoCai_Biology = 0, isLoadJiaoCai_YuWen = -1;
	private boolean sendxingwei = false;// 是否要发送行为记录

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_settingversion);
		// initView must run first, because initData colors rb_chu and rb_gao and calls
		// setDisplayBiology on the views found there.
		initView();
		initData();
	}

	private void initView() {
		// Spinner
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
		spYuWenBook = (Spinner) findViewById(R.id.spChineseBook);
		spYuwenCe = (Spinner) findViewById(R.id.spChineseCe);
		// TextView
		tv_biology = (TextView) findViewById(R.id.biology);
		// RadioButton
		rb_chu = (RadioButton) findViewById(R.id.rbChu);
		rb_gao = (RadioButton) findViewById(R.id.rbGao);
		// The save control is a RadioButton, matched in onClick by R.id.btn_savebanben.
		rb_save = (RadioButton) findViewById(R.id.btn_savebanben);
	}

	private void initData() {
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
		// xueduan is a working copy; Const.CURRENT_XUEDUAN changes only when the user saves.
		xueduan = Const.CURRENT_XUEDUAN;
		dataBaseHelper = new DataBaseHelper(mContext);
		Const.DATABASEHELPER = dataBaseHelper;
		// Empties the book table now; initJiaoCai empties it again before inserting the stage's
		// books.
		dataBaseHelper.delete();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userID", userID);
		// The result comes back through refresh with type Task.COMM_ZHUCE_JIAOCAI, which builds
		// the spinners.
		getData(map, Task.COMM_ZHUCE_JIAOCAI);
		// Stage "2" highlights rb_chu and hides biology, stage "3" highlights rb_gao and shows it;
		// any other value leaves the layout defaults.
		if (Const.CURRENT_XUEDUAN.equals("2")) {
			rb_chu.setTextColor(getResources()
					.getColor(R.color.xueduan_press));
			rb_gao.setTextColor(getResources().getColor(
					R.color.xueduan_normal));
			setDisplayBiology(View.GONE);
		}
		if (Const.CURRENT_XUEDUAN.equals("3")) {
			rb_gao.setTextColor(getResources()
					.getColor(R.color.xueduan_press));
			rb_chu.setTextColor(getResources().getColor(
					R.color.xueduan_normal));
			setDisplayBiology(View.VISIBLE);
		}
	}

	// 控制Biology是否显示
	public void setDisplayBiology(int visibility) {
		// Called with View.GONE or View.VISIBLE, so hidden biology rows take no space in the
		// layout.
		tv_biology.setVisibility(visibility);
		spBiologyBook.setVisibility(visibility);
		spBiologyCe.setVisibility(visibility);
	}

	/**
	 * param[0] is the Task type and param[1] its result object; after either case, and for any
	 * other type, cancleDialog closes the progress dialog.
	 */
	@Override
	public void refresh(Object... param) {
		int type = (Integer) param[0];
		Object obj = param[1];
		switch (type) {

		case Task.COMM_ZHUCE_JIAOCAI:
			bookDots = (BookDots) obj;
			// Spinners are built only when the result is non-null and its toString is non-empty.
			if (bookDots != null && !TextUtils.isEmpty(bookDots.toString())) {
				initJiaoCai();
			}
			break;
		case Task.USER_SAVEBANBEN:
			UserInfo uto = (UserInfo) obj;
			// A success value of "1" means the server stored the choice; any other value shows the
			// no-network message and keeps the activity open.
			if (uto.success.equals("1")) {
				showToast(getResources().getString(R.string.save_successful));
				// Maps each course code to its edition id from the Const books that saveBanben has
				// just updated, using the same codes as the saved string; key "05" is added only
				// for stage "3".
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("01",
							Const.Englishbook.getJiaocai_type());
					jsonObject.put("02", Const.Mathbook.getJiaocai_type());
					jsonObject.put("03",
							Const.Physicalbook.getJiaocai_type());
					jsonObject.put("04",
							Const.Chemistrybook.getJiaocai_type());
					jsonObject.put("07", Const.YuWenBook.getJiaocai_type());
					if (Const.CURRENT_XUEDUAN.equals("3")) {
						jsonObject.put("05",
								Const.Biologybook.getJiaocai_type());
						Log.i("abc", "生物版本："+Const.Biologybook.getJiaocai_type());
					}
					Log.i("abc", "英语版本："+Const.Englishbook.getJiaocai_type());
					Log.i("abc", "数学版本："+Const.Mathbook.getJiaocai_type());
					Log.i("abc", "物理版本："+Const.Physicalbook.getJiaocai_type());
					Log.i("abc", "化学版本："+Const.Chemistrybook.getJiaocai_type());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (sendxingwei) {
					SendXingWei(Const.XINGWEI_UPDATE_VERSION, "", jsonObject);
					sendxingwei = false;
				}
				// Returns RESULT_OK with an empty Intent to the activity that started this one for
				// a result, then closes.
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();
			} else {
				showToast(getResources().getString(R.string.NoInternet));
			}
			break;
		}
		cancleDialog();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// A stage button rebuilds every spinner for the new stage from the cached bookDots without
		// a new request, then disables itself and enables the other, so only the other stage can
		// be picked next.
		case R.id.rbChu:
			setDisplayBiology(View.GONE);
			rb_chu.setTextColor(getResources()
					.getColor(R.color.xueduan_press));
			rb_gao.setTextColor(getResources().getColor(
					R.color.xueduan_normal));
			xueduan = "2";
			// The Const books keep their saved ids, so preselection only happens for subjects
			// whose saved edition also exists in the new stage.
			initJiaoCai();
			rb_chu.setEnabled(false);
			rb_gao.setEnabled(true);
			break;
		case R.id.rbGao:
			setDisplayBiology(View.VISIBLE);
			rb_chu.setTextColor(getResources().getColor(
					R.color.xueduan_normal));
			rb_gao.setTextColor(getResources().getColor(
					R.color.xueduan_press));
			xueduan = "3";
			initJiaoCai();
			rb_chu.setEnabled(true);
			rb_gao.setEnabled(false);
			break;
		case R.id.btn_savebanben:
			// Needs a network; Const.CURRENT_XUEDUAN takes the edited stage before saveBanben, so
			// its biology check and the later JSON both use the stage being saved.
			if (NetUtil.isNetworking(this)) {
				rb_save.setBackgroundResource(R.drawable.btn_savebanbenclickon);
				Const.CURRENT_XUEDUAN = xueduan;
				saveBanben();
			} else {
				showToast(getResources().getString(R.string.NoInternet));
			}
			break;

		}
	}

	// 根据学段初始化教材
	private void initJiaoCai() {
		// Waits for bookDots from response 26, which builds with the stage chosen meanwhile. "2"
		// picks getDto2 and anything else picks getDto3.
		if (bookDots == null)
			return;
		if ("2".equals(xueduan))
			bookDtoList = bookDots.getDto2();
		else
			bookDtoList = bookDots.getDto3();
		// 现赋值给常量
		Const.BOOKDTOLIST = bookDtoList;
		// The table is wiped and refilled with only this stage's books, so the banbeninfo calls
		// below see no rows from the other stage.
		dataBaseHelper.delete();
		for (int i = 0; i < bookDtoList.size(); i++)
			dataBaseHelper.insert(bookDtoList.get(i));
		// Each call groups the table rows for one course code into editions, each carrying its
		// books.
		List<Banben> MathBanben = banbeninfo("02");// 数学相关的版本
		List<Banben> PhysicalBanben = banbeninfo("03");// 物理相关的版本
		List<Banben> ChemistryBanben = banbeninfo("04");// 化学相关的版本
		List<Banben> EnglishBanben = banbeninfo("01");// 英语相关的版本
		List<Banben> YuWenBanben = banbeninfo("07");// 语文相关的版本
		// Book names start from the saved Const books and change only when a book spinner reports
		// a selection.
		mbookname = Const.Mathbook.getBookName();
		ebookname = Const.Englishbook.getBookName();
		pbookname = Const.Physicalbook.getBookName();
		cbookname = Const.Chemistrybook.getBookName();
		ybookname = Const.YuWenBook.getBookName();
		// The biology name is read only for stage "3"; in stage "2" bbookname keeps its earlier
		// value.
		if (xueduan.equals("3"))
			bbookname = Const.Biologybook.getBookName();
		spMathBook.setAdapter(new BanbenSpinnerAdapter(mContext,
				R.layout.simple_spinner_item,
				R.layout.drop_spinner_item_layout, MathBanben));
		// Looks for the edition equal to the saved Const.Mathbook edition; on a match it records
		// edition and book as the current selection, fills the book spinner with that edition's
		// books and selects the saved book. With no match, mban and mce keep their earlier values.
		for (int i = 0; i < MathBanben.size(); i++) {
			if (Const.Mathbook.getJiaocai_type().equals(
					MathBanben.get(i).getId())) {
				mban = MathBanben.get(i).getId();
				mce = Const.Mathbook.getBookID();

				spMathBook.setSelection(i, true);
				isLoadJiaoCai_Math = i;
				if (MathBanben.get(i).getBookDtoList() != null)
					spMathCe.setAdapter(new CeSpinnerAdapter(mContext,
							R.layout.simple_spinner_item,
							R.layout.drop_spinner_item_layout, MathBanben
									.get(i).getBookDtoList()));
				else
					Toast.makeText(this, "获取信息出错", Toast.LENGTH_SHORT).show();
				// setAllSelect finds the saved book's position in that edition's list, which
				// matches the adapter just set on spMathCe.
				setAllSelect(MathBanben, Const.Mathbook, spMathCe);
				Log.i("setting2", "循环中设置默认");
				break;
			}
		}
		// 数学教材版本选择后
		spMathBook
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
											   View view, int position, long id) {
						Log.i("abcd", "isLoadJiaoCai_Math:"
								+ isLoadJiaoCai_Math + " position:"
								+ position);
						// mban takes the BanbenSpinnerAdapter item id as text, e.g. an id of 3
						// gives "3", and saveBanben sends that text.
						mban = parent.getItemIdAtPosition(position) + "";
						List<BookDto> booklist = ((Banben) parent
								.getItemAtPosition(position))
								.getBookDtoList();
						if (booklist != null)
							spMathCe.setAdapter(new CeSpinnerAdapter(
									mContext, R.layout.simple_spinner_item,
									R.layout.drop_spinner_item_layout,
									booklist));
						else
							Toast.makeText(MySettingVersionDialog.this,
									"获取信息出错", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		Log.i("setting2", "spMathCe之前");
		spMathCe.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {

				Log.i("setting2", "教材设置：isLoadJiaoCai_Math  "
						+ isLoadJiaoCai_Math);
				// mce holds the CeSpinnerAdapter id of the chosen book and mbookname its name;
				// saveBanben writes both into Const.Mathbook.
				mce = parent.getItemIdAtPosition(position) + "";// 设置数学书id
				mbookname = ((BookDto) parent.getSelectedItem())
						.getBookName();// 设置数学书名
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// 物理教材版本显示
		spPhysicalBook.setAdapter(new BanbenSpinnerAdapter(mContext,
				R.layout.simple_spinner_item,
				R.layout.drop_spinner_item_layout, PhysicalBanben));
		// Same preselection as math, matching Const.Physicalbook and writing pban and pce.
		for (int i = 0; i < PhysicalBanben.size(); i++) {
			if (Const.Physicalbook.getJiaocai_type().equals(
					PhysicalBanben.get(i).getId())) {
				pban = PhysicalBanben.get(i).getId();
				pce = Const.Physicalbook.getBookID();
				spPhysicalBook.setSelection(i, true);
				isLoadJiaoCai_Physical = i;
				if (PhysicalBanben.get(i).getBookDtoList() != null)
					spPhysicalCe.setAdapter(new CeSpinnerAdapter(mContext,
							R.layout.simple_spinner_item,
							R.layout.drop_spinner_item_layout, PhysicalBanben
									.get(i).getBookDtoList()));
				else
					Toast.makeText(this, "获取信息出错", Toast.LENGTH_SHORT).show();
				setAllSelect(PhysicalBanben, Const.Physicalbook, spPhysicalCe);
				break;
			}
		}
		// 物理教材版本选择后
		spPhysicalBook
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
											   View view, int position, long id) {
						Log.i("abcd", "isLoadJiaoCai_Math:"
								+ isLoadJiaoCai_Math + " position:"
								+ position);
						// pban becomes the chosen edition's item id; the book spinner then gets
						// that edition's books.
						pban = parent.getItemIdAtPosition(position) + "";
						List<BookDto> booklist = ((Banben) parent
								.getItemAtPosition(position))
								.getBookDtoList();
						if (booklist != null)
							spPhysicalCe
									.setAdapter(new CeSpinnerAdapter(
											mContext,
											R.layout.simple_spinner_item,
											R.layout.drop_spinner_item_layout,
											booklist));
						else
							Toast.makeText(MySettingVersionDialog.this,
									"获取信息出错", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		// 物理教材版本设置
		spPhysicalCe.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				Log.i("setting2", "教材设置：isLoadJiaoCai_Physical  "
						+ isLoadJiaoCai_Physical);
				// pce and pbookname are what saveBanben writes into Const.Physicalbook.
				pce = parent.getItemIdAtPosition(position) + "";// 设置物理书id
				pbookname = ((BookDto) parent.getSelectedItem())
						.getBookName();// 设置物理书名
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// 化学教材版本显示
		spChemistryBook.setAdapter(new BanbenSpinnerAdapter(mContext,
				R.layout.simple_spinner_item,
				R.layout.drop_spinner_item_layout, ChemistryBanben));
		// Same preselection as math, matching Const.Chemistrybook and writing cban and cce.
		for (int i = 0; i < ChemistryBanben.size(); i++) {
			if (Const.Chemistrybook.getJiaocai_type().equals(
					ChemistryBanben.get(i).getId())) {
				cban = ChemistryBanben.get(i).getId();
				cce = Const.Chemistrybook.getBookID();
				spChemistryBook.setSelection(i, true);
				isLoadJiaoCai_Chemistry = i;
				if (ChemistryBanben.get(i).getBookDtoList() != null)
					spChemistryCe
							.setAdapter(new CeSpinnerAdapter(mContext,
									R.layout.simple_spinner_item,
									R.layout.drop_spinner_item_layout,
									ChemistryBanben.get(i).getBookDtoList()));
				else
					Toast.makeText(this, "获取信息出错", Toast.LENGTH_SHORT).show();
				setAllSelect(ChemistryBanben, Const.Chemistrybook,
						spChemistryCe);
				break;
			}
		}
		// 化学教材版本选择后
		spChemistryBook
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
											   View view, int position, long id) {
						Log.i("abcd", "isLoadJiaoCai_Chemistry:"
								+ isLoadJiaoCai_Chemistry + " position:"
								+ position);
						// cban becomes the chosen edition's item id; the book spinner then gets
						// that edition's books.
						cban = parent.getItemIdAtPosition(position) + "";
						List<BookDto> booklist = ((Banben) parent
								.getItemAtPosition(position))
								.getBookDtoList();
						if (booklist != null)
							spChemistryCe.setAdapter(new CeSpinnerAdapter(
									mContext, R.layout.simple_spinner_item,
									R.layout.drop_spinner_item_layout,
									booklist));
						else
							Toast.makeText(MySettingVersionDialog.this,
									"获取信息出错", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		// 化学教材版本设置
		spChemistryCe.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// cce and cbookname are what saveBanben writes into Const.Chemistrybook.
				cce = parent.getItemIdAtPosition(position) + "";// 设置化学书id
				cbookname = ((BookDto) parent.getSelectedItem()).getBookName();// 设置化学书名
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// Biology spinners are built only for stage "3"; in stage "2" they keep whatever an
		// earlier build set and stay hidden through setDisplayBiology.
		if (xueduan.equals("3")) {
			// 生物教材显示版本
			List<Banben> BiologyBanben = banbeninfo("05");// 生物相关的版本列表
			spBiologyBook.setAdapter(new BanbenSpinnerAdapter(mContext,
					R.layout.simple_spinner_item,
					R.layout.drop_spinner_item_layout, BiologyBanben));
			// Same preselection as math, matching Const.Biologybook and writing bban and bce.
			for (int i = 0; i < BiologyBanben.size(); i++) {
				if (Const.Biologybook.getJiaocai_type().equals(
						BiologyBanben.get(i).getId())) {
					bban = BiologyBanben.get(i).getId();
					bce = Const.Biologybook.getBookID();
					spBiologyBook.setSelection(i, true);
					isLoadJiaoCai_Biology = i;
					if (BiologyBanben.get(i).getBookDtoList() != null)
						spBiologyCe
								.setAdapter(new CeSpinnerAdapter(mContext,
										R.layout.simple_spinner_item,
										R.layout.drop_spinner_item_layout,
										BiologyBanben.get(i).getBookDtoList()));
					else
						Toast.makeText(this, "获取信息出错", Toast.LENGTH_SHORT).show();
					setAllSelect(BiologyBanben, Const.Biologybook,
							spBiologyCe);
					break;
				}
			}
			// 生物教材版本选择
			spBiologyBook
					.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
												   View view, int position, long id) {
							Log.i("abcd", "isLoadJiaoCai_Biology:"
									+ isLoadJiaoCai_Biology + " position:"
									+ position);
							// bban becomes the chosen edition's item id; the book spinner then
							// gets that edition's books.
							bban = parent.getItemIdAtPosition(position) + "";
							List<BookDto> booklist = ((Banben) parent
									.getItemAtPosition(position))
									.getBookDtoList();
							if (booklist != null)
								spBiologyCe.setAdapter(new CeSpinnerAdapter(
										mContext, R.layout.simple_spinner_item,
										R.layout.drop_spinner_item_layout,
										booklist));
							else
								Toast.makeText(MySettingVersionDialog.this,
										"获取信息出错", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
			// 生物教材版本设置
			spBiologyCe
					.setOnItemSelectedListener(new OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent,
												   View view, int position, long id) {
							// bce and bbookname are what saveBanben writes into Const.Biologybook.
							bce = parent.getItemIdAtPosition(position) + "";// 设置生物书id
							bbookname = ((BookDto) parent.getSelectedItem())
									.getBookName();// 设置生物书名
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
		}
		// 英语教材版本显示
		spEnglishBook.setAdapter(new BanbenSpinnerAdapter(mContext,
				R.layout.simple_spinner_item,
				R.layout.drop_spinner_item_layout, EnglishBanben));
		// Same preselection as math, matching Const.Englishbook and writing eban and ece.
		for (int i = 0; i < EnglishBanben.size(); i++) {
			if (Const.Englishbook.getJiaocai_type().equals(
					EnglishBanben.get(i).getId())) {
				eban = EnglishBanben.get(i).getId();
				ece = Const.Englishbook.getBookID();
				spEnglishBook.setSelection(i, true);
				isLoadJiaoCai_English = i;
				if (EnglishBanben.get(i).getBookDtoList() != null)
					spEnglishCe.setAdapter(new CeSpinnerAdapter(mContext,
							R.layout.simple_spinner_item,
							R.layout.drop_spinner_item_layout, EnglishBanben
									.get(i).getBookDtoList()));
				else
					Toast.makeText(this, "获取信息出错", Toast.LENGTH_SHORT).show();
				setAllSelect(EnglishBanben, Const.Englishbook, spEnglishCe);
				break;
			}
		}
		// 英语教材版本选择
		spEnglishBook
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
											   View view, int position, long id) {
						Log.i("abcd", "isLoadJiaoCai_English:"
								+ isLoadJiaoCai_English + " position:"
								+ position);
						// eban becomes the chosen edition's item id; the book spinner then gets
						// that edition's books.
						eban = parent.getItemIdAtPosition(position) + "";
						List<BookDto> booklist = ((Banben) parent
								.getItemAtPosition(position))
								.getBookDtoList();
						if (booklist != null) {
							spEnglishCe.setAdapter(new CeSpinnerAdapter(
									mContext, R.layout.simple_spinner_item,
									R.layout.drop_spinner_item_layout,
									booklist));
						} else {
							Toast.makeText(MySettingVersionDialog.this, "获取信息出错", Toast.LENGTH_SHORT).show();
						}
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		// 英语教材版本设置
		spEnglishCe.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// ece and ebookname are what saveBanben writes into Const.Englishbook.
				ece = parent.getItemIdAtPosition(position) + "";// 设置英语书id
				ebookname = ((BookDto) parent.getSelectedItem()).getBookName();// 设置英语书名
				Log.i("========", "书名："+((BookDto) parent.getSelectedItem()).getBookName());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// 语文教材版本显示
		spYuWenBook.setAdapter(new BanbenSpinnerAdapter(mContext,
				R.layout.simple_spinner_item,
				R.layout.drop_spinner_item_layout, YuWenBanben));
		// Same preselection as math, matching Const.YuWenBook and writing yban and yce.
		for (int i = 0; i < YuWenBanben.size(); i++) {
			if (Const.YuWenBook.getJiaocai_type().equals(
					YuWenBanben.get(i).getId())) {
				yban = YuWenBanben.get(i).getId();
				yce = Const.YuWenBook.getBookID();
				spYuWenBook.setSelection(i, true);
				isLoadJiaoCai_YuWen = i;
				if (YuWenBanben.get(i).getBookDtoList() != null)
					spYuwenCe.setAdapter(new CeSpinnerAdapter(mContext,
							R.layout.simple_spinner_item,
							R.layout.drop_spinner_item_layout, YuWenBanben
									.get(i).getBookDtoList()));
				else
					Toast.makeText(this, "获取信息出错", Toast.LENGTH_SHORT).show();
				setAllSelect(YuWenBanben, Const.YuWenBook, spYuwenCe);
				break;
			}
		}
		// 语文教材版本选择
		spYuWenBook
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
											   View view, int position, long id) {
						Log.i("abcd", "isLoadJiaoCai_Biology:"
								+ isLoadJiaoCai_YuWen + " position:"
								+ position);
						// yban becomes the chosen edition's item id; the book spinner then gets
						// that edition's books.
						yban = parent.getItemIdAtPosition(position) + "";
						List<BookDto> booklist = ((Banben) parent
								.getItemAtPosition(position))
								.getBookDtoList();
						if (booklist != null)
							spYuwenCe.setAdapter(new CeSpinnerAdapter(
									mContext, R.layout.simple_spinner_item,
									R.layout.drop_spinner_item_layout,
									booklist));
						else
							Toast.makeText(MySettingVersionDialog.this,
									"获取信息出错", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		// 语文教材版本设置
		spYuwenCe.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// yce and ybookname are what saveBanben writes into Const.YuWenBook.
				yce = parent.getItemIdAtPosition(position) + "";// 设置语文书id
				ybookname = ((BookDto) parent.getSelectedItem())
						.getBookName();// 设置语文书名
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	// 保存版本到服务器
	private void saveBanben() {
		// Any exception before getData is printed and no save request goes out.
		try {
			// Entries are "course:edition:book" joined by "##", always in the order math, English,
			// physics, chemistry, Chinese. For example mban "3" and mce "101" give "02:3:101##01:…". Stage
			// "3" then appends "##05:bban:bce".
			banben = "02:" + mban + ":" + mce + "##" + "01:" + eban + ":" + ece
					+ "##" + "03:" + pban + ":" + pce + "##" + "04:" + cban
					+ ":" + cce + "##" + "07:" + yban + ":" + yce;
			// The working selection is copied into the shared Const books before the request, so
			// the JSON built in refresh reads these values; they stay whatever the server answers.
			Const.Mathbook.setBookID(mce);
			Const.Mathbook.setBookName(mbookname);
			Const.Englishbook.setBookID(ece);
			Const.Englishbook.setBookName(ebookname);
			Const.Physicalbook.setBookID(pce);
			Const.Physicalbook.setBookName(pbookname);
			Const.Chemistrybook.setBookID(cce);
			Const.Chemistrybook.setBookName(cbookname);
			Const.YuWenBook.setBookID(yce);
			Const.YuWenBook.setBookName(ybookname);
			// Biology is copied for both stages, so in stage "2" it receives whatever bce,
			// bbookname and bban last held.
			Const.Biologybook.setBookID(bce);
			Const.Biologybook.setBookName(bbookname);
			Const.Mathbook.setJiaocai_type(mban);
			Const.Englishbook.setJiaocai_type(eban);
			Const.Physicalbook.setJiaocai_type(pban);
			Const.Chemistrybook.setJiaocai_type(cban);
			Const.Biologybook.setJiaocai_type(bban);
			Const.YuWenBook.setJiaocai_type(yban);
			// Const.CURRENT_XUEDUAN was set to xueduan just before this call, so this tests the
			// stage being saved.
			if (Const.CURRENT_XUEDUAN.equals("3")) {
				banben += "##05:" + bban + ":" + bce;
			}
			Log.i("======书名", mbookname+pbookname+cbookname+bbookname+ebookname+ybookname);
			// The request carries userID, the joined string and the stage; its answer arrives in
			// refresh as Task.USER_SAVEBANBEN.
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("userID", userID);
			map.put("banben", banben);
			map.put("xueduan", xueduan);
			getData(map, Task.USER_SAVEBANBEN);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns one Banben per distinct jiaocai_type of the course in ascending order, each with its
	 * books sorted by ordertype. The course filter is LIKE with the id wrapped in %, so any course
	 * value containing the id matches, e.g. "02" matches both "02" and "102".
	 */
	public List<Banben> banbeninfo(String courseID) {
		SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
		List<Banben> banbenList = new ArrayList<Banben>();
		String coursePattern = "%" + courseID + "%";
		Cursor result = db
				.rawQuery("SELECT distinct jiaocai_type FROM book WHERE  course like ? order by jiaocai_type asc",
						new String[] { coursePattern });
		// On an empty result moveToFirst leaves isAfterLast true, so the loop is skipped and an
		// empty list is returned.
		result.moveToFirst();

		while (result.isAfterLast() == false) {
			// jiaocai_type is read as an int, so the edition id and each book's jiaocai_type are
			// its decimal text, e.g. 3 becomes "3".
			int jiaocai_type = result.getInt(result
					.getColumnIndex("jiaocai_type"));
			Banben banben = new Banben();
			List<BookDto> bookDtoList = new ArrayList<BookDto>();
			// The integer type is joined into the SQL text while the course pattern is still a
			// bound argument.
			Cursor tmp = db
					.rawQuery(
							"SELECT bookid,book_name FROM book WHERE course like ? and jiaocai_type="
									+ jiaocai_type
									+ " order by ordertype asc",
							new String[] { coursePattern });
			tmp.moveToFirst();
			while (!tmp.isAfterLast()) {
				BookDto bookDto = new BookDto();
				bookDto.setBookID(tmp.getInt(tmp.getColumnIndex("bookid")) + "");
				bookDto.setBookName(tmp.getString(tmp.getColumnIndex("book_name")));
				bookDto.setJiaocai_type("" + jiaocai_type);
				bookDto.setCourseID(courseID);
				bookDtoList.add(bookDto);
				tmp.moveToNext();
			}
			tmp.close();
			banben.setId(jiaocai_type + "");
			// The edition is named after its first book; the inner query uses the same course
			// filter that produced this type, so it returns at least one row.
			banben.setName(bookDtoList.get(0).getBookName());
			banben.setBookDtoList(bookDtoList);
			result.moveToNext();
			banbenList.add(banben);
		}
		result.close();
		return banbenList;
	}

	// 循环完成之后，设置各项的默认选中

	private void setAllSelect(List<Banben> list, BookDto bookDto,
							  Spinner spinner) {
		// Finds the edition whose id equals bookDto's jiaocai_type and selects the position of
		// bookDto's book id within that edition's list; if no edition or book matches, the spinner
		// is left as it was.
		for (Banben banben : list) {
			if (bookDto.getJiaocai_type().equals(banben.getId())) {
				if (banben.getBookDtoList() != null) {
					int size = banben.getBookDtoList().size();
					for (int j = 0; j < size; j++) {
						if (bookDto.getBookID().equals(
								banben.getBookDtoList().get(j).getBookID())) {
							spinner.setSelection(j, true);
							break;
						}
					}
				} else
					Toast.makeText(this, "获取信息出错", Toast.LENGTH_SHORT).show();
				// Stops after the first matching edition, whether or not the book id was found in
				// it.
				break;
			}
		}
	}
}
