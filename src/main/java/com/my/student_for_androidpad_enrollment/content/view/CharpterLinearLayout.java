/*
 * Shows one chapter as a header row above a grid of its sections, filled by MyGridAdapter. The
 * constructor picks the header text and the grid column count from Const.whichCome and the title.
 * clickflag tracks a three-state open/closed cycle that toggle advances and checkClick renders.
 * Chapters that share a list set through setCharpterLinearLayoutArrayList reset each other on
 * click, so clicking one returns the others to the unclicked, collapsed state.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.adapter.MyGridAdapter;
import com.my.student_for_androidpad_enrollment.content.dto.CharpterData;
import com.my.student_for_androidpad_enrollment.content.dto.SectionData;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.ToastUtil;

import java.util.ArrayList;

public class CharpterLinearLayout extends LinearLayout implements View.OnClickListener {
	private Context mContext;
	private LinearLayout mllCharpterName;
	private TextView tvCharpterTitle, tvCharpterCount;
	private MyGridView myGridView;
	private CharpterData mcharpter;
	private ArrayList<SectionData> sectionDataArrayList;
	/**
	 * Starts unclicked, but checkClick is not called here, so the grid keeps its layout visibility
	 * until the first toggle or setClickflag.
	 */
	private int clickflag = UNCLICK_CLOSE;
	private static final int UNCLICK_CLOSE = 0;
	/**
	 * CLICK_OPEN shows the grid; CLICK_CLOSE hides it but keeps the pressed header background,
	 * unlike UNCLICK_CLOSE.
	 */
	private static final int CLICK_OPEN = 1;
	private static final int CLICK_CLOSE = 2;
	private ArrayList<CharpterLinearLayout> charpterLinearLayoutArrayList;
	private String value;
	/**
	 * Grid column count; it stays 2 unless the "词  汇" or "语  法" titles select 4 or 3.
	 */
	private int num = 2;

	public CharpterLinearLayout(Context context, CharpterData charpter) {
		super(context);
		mContext = context;
		mcharpter = charpter;
		value = charpter.getValue();
		Log.i("CharLLayout>>>>", "value=" + charpter.getValue());
		sectionDataArrayList = charpter.getSectionDataList();
		View myView = LayoutInflater.from(context).inflate(R.layout.list_charpter_item, null);
		mllCharpterName = (LinearLayout) myView.findViewById(R.id.llCharpterName);
		tvCharpterTitle = (TextView) myView.findViewById(R.id.tvCharpterTitle);
		tvCharpterCount = (TextView) myView.findViewById(R.id.tvCharpterCount);
		myGridView = (MyGridView) myView.findViewById(R.id.gridSection);
		String str = charpter.getTitle();
		String temp[] = str.split("[ ]");

		// The first space splits the title in the last branch: "Chapter1 Sets" shows "Chapter1" as
		// the count and " Sets", with its leading space, as the title.
		int first = charpter.getTitle().indexOf(" ");
		int last = charpter.getTitle().length();

		if (Const.whichCome.equals("01")) {

			if (Const.whichCome_en.equals("09")) {
				tvCharpterCount.setVisibility(GONE);
				String s = charpter.getTitle();
				tvCharpterTitle.setText(s);
				if ("词  汇".equals(s)) {
					num = 4;
				} else if ("语  法".equals(s)) {
					num = 3;
				} else {
					num = 2;
				}
			} else {
				num = 2;
				tvCharpterCount.setVisibility(GONE);
				tvCharpterTitle.setText(charpter.getTitle());
			}

		} else if (Const.whichCome.equals("07")) {
			num = 2;
			tvCharpterCount.setVisibility(GONE);
			tvCharpterTitle.setText(charpter.getTitle());
		} else if (first <= 0) {
			tvCharpterTitle.setText(charpter.getTitle());
		} else {
			num = 2;
			tvCharpterCount.setVisibility(VISIBLE);
			tvCharpterCount.setText(charpter.getTitle().substring(0, first));
			tvCharpterTitle.setText(charpter.getTitle().substring(first, last));
		}

		// Without section data a toast is shown and myView is never added, which leaves this
		// layout empty.
		if (sectionDataArrayList != null) {
			MyGridAdapter myGridAdapter = new MyGridAdapter(mContext, sectionDataArrayList);
			myGridView.setAdapter(myGridAdapter);
			myGridView.setNumColumns(num);
			addView(myView);
		} else {
			ToastUtil.showMessage(mContext, "信息获取失败");
		}
	}

	/**
	 * Renders clickflag: the grid is visible only for CLICK_OPEN, and the header uses the normal
	 * background only for UNCLICK_CLOSE.
	 */
	public void checkClick() {
		switch (clickflag) {
		case UNCLICK_CLOSE:
			myGridView.setVisibility(View.GONE);
			mllCharpterName.setBackgroundResource(R.drawable.zhang_normal);
			break;
		case CLICK_OPEN:
			myGridView.setVisibility(View.VISIBLE);
			if (sectionDataArrayList != null) {
				// A fresh adapter is set on every open.
				MyGridAdapter myGridAdapter = new MyGridAdapter(mContext, sectionDataArrayList);
				myGridView.setAdapter(myGridAdapter);
				mllCharpterName.setBackgroundResource(R.drawable.zhang_press);
			} else {
				ToastUtil.showMessage(mContext, "信息获取失败");
			}
			break;
		case CLICK_CLOSE:
			myGridView.setVisibility(View.GONE);
			mllCharpterName.setBackgroundResource(R.drawable.zhang_press);
			break;

		default:
			break;
		}
	}

	/**
	 * Cycle: unclicked goes to open, open goes to closed, and closed goes back to open.
	 */
	public void toggle() {
		switch (clickflag) {
		case UNCLICK_CLOSE:
			clickflag = CLICK_OPEN;
			break;
		case CLICK_OPEN:
			clickflag = CLICK_CLOSE;
			break;
		case CLICK_CLOSE:
			clickflag = CLICK_OPEN;
			break;
		default:
			break;
		}
		checkClick();
	}

	/**
	 * Sets the state directly and redraws it; setOtherFalse uses this to collapse sibling
	 * chapters.
	 */
	public void setClickflag(int clickflag) {
		this.clickflag = clickflag;
		checkClick();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.llCharpterName:
			// Siblings are collapsed before this chapter toggles, so its own state is not reset.
			setOtherFalse();
			toggle();
			break;
		default:
			break;
		}
	}

	public void setCharpterLinearLayoutArrayList(ArrayList<CharpterLinearLayout> charpterLinearLayoutArrayList) {
		this.charpterLinearLayoutArrayList = charpterLinearLayoutArrayList;
	}

	/**
	 * The shared list must be set first; entries holding this chapter's own value string are
	 * skipped, so this chapter keeps its state.
	 */
	public void setOtherFalse() {
		for (int i = 0; i < charpterLinearLayoutArrayList.size(); i++) {
			if (charpterLinearLayoutArrayList.get(i).value != value) {
				charpterLinearLayoutArrayList.get(i).setClickflag(UNCLICK_CLOSE);
			}
		}
	}

	public MyGridView getMyGridView() {
		return myGridView;
	}

	public LinearLayout getCharacterView() {
		return mllCharpterName;
	}

	/**
	 * Also keeps num in step with the grid.
	 */
	public void setGridNum(int grid_num) {
		this.num = grid_num;
		myGridView.setNumColumns(grid_num);
	}

	public ArrayList<SectionData> getSectionDataArrayList() {
		return sectionDataArrayList;
	}

	public LinearLayout getMllCharpterName() {
		return mllCharpterName;
	}
}
