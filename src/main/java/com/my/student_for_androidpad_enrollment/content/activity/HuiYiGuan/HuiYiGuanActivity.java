/*
 * Lets the user pick a subject, chapter and section, and starts the matching diagnosis. Startup
 * refreshes the user's textbooks through MainService and stores the English ("01") and Chinese
 * ("07") books in Const, then requests the current book's chapters. Radio clicks, and a new
 * textbook saved from the version dialog, repeat the chapter request. Picking a section writes the
 * book, chapter and section ids into Const for the exam screens. Chinese opens
 * YuWenStartExamActivity directly; English first asks which part is done, then opens the knowledge
 * part, the application part or the report.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.adapter.MyGridAdapter;
import com.my.student_for_androidpad_enrollment.content.dto.BookAndSubjectBuy;
import com.my.student_for_androidpad_enrollment.content.dto.BookDto;
import com.my.student_for_androidpad_enrollment.content.dto.CharpterData;
import com.my.student_for_androidpad_enrollment.content.dto.ReportDto;
import com.my.student_for_androidpad_enrollment.content.dto.SectionData;
import com.my.student_for_androidpad_enrollment.content.dto.ShiFoKeYong;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.HttpQuery;
import com.my.student_for_androidpad_enrollment.content.util.Utils;
import com.my.student_for_androidpad_enrollment.content.view.CharpterLinearLayout;
import com.my.student_for_androidpad_enrollment.content.view.MySettingVersionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 会议馆（诊断）：选科目（英语/语文）、章、节，开始对应的诊断
 */
public class HuiYiGuanActivity extends BaseActivity implements View.OnClickListener {
	private RadioButton rbEnglish, rbYuWen;
	private TextView tvBookName;
	private LinearLayout llCharpter;
	/**
	 * Rebuilt on each chapter load; every chapter view is handed this same list.
	 */
	private ArrayList<CharpterLinearLayout> charpterLinearLayoutArrayList;
	/**
	 * 当前科目: "01" 英语, "07" 语文
	 */
	private String course = "01";
	/**
	 * Request code for the textbook dialog, matched in onActivityResult.
	 */
	private final int REQUEST_BANBEN = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseSetContentView(R.layout.activity_huiyiguan);
		initView();
		initData();
	}

	private void initView() {
		setMimgTitle(R.drawable.title_huiyiguan);
		rbEnglish = (RadioButton) findViewById(R.id.rbEnglish);
		rbYuWen = (RadioButton) findViewById(R.id.rbYuWen);
		tvBookName = (TextView) findViewById(R.id.tvBookName);
		llCharpter = (LinearLayout) findViewById(R.id.llCharpter);
	}

	private void initData() {
		// 上次选的科目
		if ("07".equals(Const.HUIYIGUAN_SUBJECT)) {
			course = "07";
			rbYuWen.setChecked(true);
		} else {
			rbEnglish.setChecked(true);
		}
		// 先刷新用户的教材，再取章节
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userID", userID);
		// Chapters are requested only when this result arrives, because getBook reads the books
		// that it stores.
		getData(map, Task.COMM_REFRESH);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 其他界面会改 CURRENT_SOURCE / whichCome，回来时恢复
		setSource();
	}

	private void setSource() {
		// Global values shared with the exam screens; whichCome_en is cleared on every call.
		Const.whichCome = course;
		Const.whichCome_en = "";
		if ("01".equals(course)) {
			Const.CURRENT_SOURCE = Const.SOURCE_ENGLISH;
		} else {
			Const.CURRENT_SOURCE = Const.SOURCE_YUWEN;
		}
	}

	private BookDto getBook() {
		// Returns the book last stored in Const for the course; nothing is fetched here.
		if ("01".equals(course)) {
			return Const.Englishbook;
		}
		return Const.YuWenBook;
	}

	/**
	 * 取当前教材的章节
	 */
	private void getCharpters() {
		// Runs first so the chapter request, and the screens it leads to, see the newly chosen
		// subject.
		setSource();
		tvBookName.setText(getBook().getBookName());
		// Old chapters are cleared at once so a slow reply does not leave the previous book's
		// chapters on screen.
		llCharpter.removeAllViews();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userID", userID);
		map.put("courseID", course);
		map.put("bookID", getBook().getBookID());
		getData_new(map, Task.YIGUAN_GETCHAPTERS1);
	}

	/**
	 * 每章一个 CharpterLinearLayout，同时只展开一章
	 */
	private void showCharpters(List<CharpterData> list) {
		llCharpter.removeAllViews();
		charpterLinearLayoutArrayList = new ArrayList<CharpterLinearLayout>();
		for (int i = 0; i < list.size(); i++) {
			final CharpterData charpterData = list.get(i);
			final CharpterLinearLayout charpterLinearLayout = new CharpterLinearLayout(this, charpterData);
			charpterLinearLayout.getMllCharpterName().setOnClickListener(charpterLinearLayout);
			charpterLinearLayout.getMyGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Marks the tapped cell and redraws. The section started is the one at the
					// same position in the chapter's section list, so the grid order must match
					// that list.
					MyGridAdapter myGridAdapter = (MyGridAdapter) parent.getAdapter();
					myGridAdapter.setSelect(position);
					myGridAdapter.notifyDataSetChanged();
					startZhenduan(charpterData, charpterLinearLayout.getSectionDataArrayList().get(position));
				}
			});
			charpterLinearLayoutArrayList.add(charpterLinearLayout);
			llCharpter.addView(charpterLinearLayout);
		}
		// A second pass, because the shared list is complete only after the first loop.
		for (int i = 0; i < charpterLinearLayoutArrayList.size(); i++) {
			charpterLinearLayoutArrayList.get(i).setCharpterLinearLayoutArrayList(charpterLinearLayoutArrayList);
			charpterLinearLayoutArrayList.get(i).setClickflag(0);
		}
	}

	/**
	 * 点了某一节：设置诊断界面要读的值，开始诊断
	 */
	private void startZhenduan(CharpterData charpter, SectionData section) {
		// 体验次数用光不能开始诊断
		String useful = verificationUseful(3);
		// Passes for version "1", or for "2" with at least one trial left. With a count of 0 the
		// dialog shows and nothing else changes. The count is not reduced here.
		if (!useful.equals("1") && !(useful.equals("2") && getUserLaveCount(3) > 0)) {
			alertDialog("体验次数已用光，请及时购买正式版本");
			return;
		}
		// 换了书或章，上一章的 parent_id 和诊断id 不能再用
		if (!charpter.getValue().equals(Const.HUIYIGUAN_CHARPTER_ID)
				|| !getBook().getBookID().equals(Const.HUIYIGUAN_BOOKID)) {
			Const.HUIYIGUAN_PARENTID = "";
			Const.HUIYIGUAN_ZHENDUANID = "";
		}
		// These Const values are read by the exam and report screens. The answer map and start
		// time are reset on every start.
		Const.HUIYIGUAN_SUBJECT = course;
		Const.HUIYIGUAN_BOOKID = getBook().getBookID();
		Const.HUIYIGUAN_CHARPTER_ID = charpter.getValue();
		Const.HUIYIGUAN_SECTION_ID = section.getValue();
		Const.tempAnswerMap = new HashMap<Integer, String>();
		Utils.startTime = HttpQuery.getTime();

		if ("01".equals(course)) {
			// 先问这一章的诊断做到哪一部分
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("userID", userID);
			map.put("bookID", Const.Englishbook.getBookID());
			map.put("zhangID", Const.HUIYIGUAN_CHARPTER_ID);
			// The reply is handled by the YIGUAN_SHIFOUKEYONG case in refresh.
			getData_new(map, Task.YIGUAN_SHIFOUKEYONG);
		} else {
			// The Chinese path has no progress check. It opens the exam with
			// CURRENT_SCREEN_YANWUCHANG reset to 0.
			Const.YUWEN_WHERE_FROM = "HYG";
			Const.CURRENT_SCREEN_YANWUCHANG = 0;
			Intent intent = new Intent(this, YuWenStartExamActivity.class);
			intent.putExtra("activityName", "HuiYiGuanActivity");
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rbEnglish:
			// Switching subject reloads chapters for the book already stored for that subject; the
			// textbooks are not refreshed again.
			course = "01";
			getCharpters();
			break;
		case R.id.rbYuWen:
			course = "07";
			getCharpters();
			break;
		case R.id.btnBanben:// 教材版本
			startActivityForResult(new Intent(this, MySettingVersionDialog.class), REQUEST_BANBEN);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 保存了新教材，按新书重取章节
		if (requestCode == REQUEST_BANBEN && resultCode == RESULT_OK) {
			getCharpters();
		}
	}

	@Override
	public void refresh(Object... param) {
		int type = (Integer) param[0];
		Object obj = param[1];
		switch (type) {
		case Task.COMM_REFRESH:
			BookAndSubjectBuy bookAndSubjectBuy = (BookAndSubjectBuy) obj;
			// "1" stores each book by its courseID, "2" shows the no-textbook message, and
			// anything else shows the server message. In every case, chapters are then requested
			// for whatever books Const holds.
			if ("1".equals(bookAndSubjectBuy.success)) {
				List<BookDto> bookDtoList = bookAndSubjectBuy.getBookDtoList();
				for (int i = 0; i < bookDtoList.size(); i++) {
					if (bookDtoList.get(i).getCourseID().equals("01")) {
						Const.Englishbook = bookDtoList.get(i);
					} else if (bookDtoList.get(i).getCourseID().equals("07")) {
						Const.YuWenBook = bookDtoList.get(i);
					}
				}
			} else if ("2".equals(bookAndSubjectBuy.success)) {
				showToast(getResources().getString(R.string.huiyiguan_nobook));
			} else {
				showToast(bookAndSubjectBuy.message);
			}
			getCharpters();
			break;
		case Task.YIGUAN_GETCHAPTERS1:
			List<CharpterData> list = (List<CharpterData>) obj;
			// A null or empty list only shows a message, leaving the chapter area that
			// getCharpters cleared empty.
			if (list == null || list.size() == 0) {
				showToast(getResources().getString(R.string.huiyiguan_nocharpter));
			} else {
				showCharpters(list);
			}
			break;
		case Task.YIGUAN_SHIFOUKEYONG:
			ShiFoKeYong sfky = (ShiFoKeYong) obj;
			// The parts are checked in order: part1 "1" with part2 "0" opens EnYingYongActivity.
			// The report is requested only when both are "1".
			if (sfky == null) {
				showToast("信息获取失败");
			} else if (!"1".equals(sfky.getPart1())) {// 语言知识没做完
				startActivity(new Intent(this, EnZhiShiActivity.class));
			} else if (!"1".equals(sfky.getPart2())) {// 语言应用没做完
				startActivity(new Intent(this, EnYingYongActivity.class));
			} else {
				// 两部分都做完了，取这一章的诊断报告
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("userID", userID);
				map.put("did", Const.HUIYIGUAN_ZHENDUANID);
				map.put("bookID", Const.Englishbook.getBookID());
				map.put("zhangID", Const.HUIYIGUAN_CHARPTER_ID);
				getData_new(map, Task.YIGUAN_YINGYONGREPORT);
			}
			break;
		case Task.YIGUAN_YINGYONGREPORT:
			ReportDto rdto = (ReportDto) obj;
			if ("1".equals(rdto.success)) {
				// The returned did replaces HUIYIGUAN_ZHENDUANID, which EnUpgradeActivity later
				// sends. The report page opens with the htmlurl_js value.
				Const.HUIYIGUAN_ZHENDUANID = rdto.getDid();
				Intent intent = new Intent(this, EnZhenduanReport.class);
				intent.putExtra("html", rdto.getHtmlurl_js());
				startActivity(intent);
			} else {
				showToast(rdto.message);
			}
			break;
		default:
			break;
		}
		// Dismissed after every reply, including replies that have just started another request.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
