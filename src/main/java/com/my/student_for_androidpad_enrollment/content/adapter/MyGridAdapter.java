/*
 * Fills grid cells with SectionData titles, splitting each title into a count part and a title
 * part. How it splits depends on the static Const.whichCome, and Const.CURRENT_SOURCE can override
 * the result. setSelect only stores an index. The pressed background appears when getView runs
 * again for that position.
 */
package com.my.student_for_androidpad_enrollment.content.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.SectionData;
import com.my.student_for_androidpad_enrollment.content.util.Const;

import java.util.List;

public class MyGridAdapter extends BaseAdapter {

	private Context mContext;
	private List<SectionData> list;
	private LayoutInflater layoutInflater;
	/**
	 * A value of -1 matches no position, so no cell is highlighted until setSelect is called.
	 */
	private int select = -1;

	public MyGridAdapter(Context context, List<SectionData> list) {
		this.list = list;
		mContext = context;
		layoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated on every call and convertView is ignored. A count view hidden
		// with GONE therefore never carries over into another cell.
		convertView = layoutInflater.inflate(R.layout.grid_section_item, parent, false);
		String[] sectionName = list.get(position).getTitle().split("[ ]");

		int index = list.get(position).getTitle().indexOf(" ");
		int length = list.get(position).getTitle().length();
		Log.i("999999", "index:" + index + " length:" + length + " 名字：" + list.get(position).getTitle());
		TextView tvSectionCount = (TextView) convertView.findViewById(R.id.tvSectionCount);
		TextView tvSectionTitle = (TextView) convertView.findViewById(R.id.tvSectionTitle);

		// With "01", the first two space-separated tokens form the count and the rest are joined
		// with a trailing space. "第一章 第1节 函数 基础" shows "第一章 第1节" and "函数 基础 ". A title with a
		// single token throws ArrayIndexOutOfBoundsException at sectionName[1].
		if (Const.whichCome.equals("01")) {
			tvSectionCount.setText(sectionName[0] + " " + sectionName[1]);
			String title = "";
			for (int i = 2; i < sectionName.length; i++) {
				title = title + sectionName[i] + " ";
			}
			tvSectionTitle.setText(title);
		} else {
			// Splits at the first space. "Unit1 Hello" shows "Unit1" and " Hello", keeping the
			// leading space. With no space (-1) or a leading space (0), the count is hidden and
			// the whole title is shown.
			if (index <= 0) {
				tvSectionCount.setVisibility(View.GONE);
				tvSectionTitle.setText(list.get(position).getTitle());
			} else if (index > 0) {
				tvSectionCount.setText(list.get(position).getTitle().substring(0, index));
				tvSectionTitle.setText(list.get(position).getTitle().substring(index, length));
			}
		}
		//控制名字( 用于考点系统里面显示大专等等）
		if (Const.CURRENT_SOURCE == Const.SOURCE_KAODIAN) {
			tvSectionCount.setVisibility(View.GONE);
			tvSectionTitle.setText(list.get(position).getTitle());
		}
		//*********************控制背景显示***********************
		if (select == position) {
			convertView.setBackgroundResource(R.drawable.jie_press);
		} else {
			convertView.setBackgroundResource(R.drawable.jie_normal);
		}
		return convertView;
	}

	//*************根据position改变背景****************
	public void setSelect(int position) {
		select = position;
	}
}
