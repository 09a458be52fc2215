/*
 * Turns a list of enrollment items into rows of item_list_enroll_manage. Besides filling views,
 * getView writes derived flags back into the items: setStatusOK from the status code and
 * setIsConsult from hasDetail. Only items that have been bound at least once carry those flags.
 * The "more" button opens MoreInforActivity and passes the row's item as the "StudentItem" extra.
 * getName, isChinese and isEng are standalone text helpers that getView does not use.
 */
package com.my.student_for_androidpad_enrollment.content.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.MoreInforActivity;
import com.my.student_for_androidpad_enrollment.content.dto.EnrollmentInforItem;
import com.my.student_for_androidpad_enrollment.content.util.DateUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EnrollManage_ListView_Adapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<EnrollmentInforItem> lists;
	/**
	 * Overwritten with the clicked row's item on every button click. The fresh instance only
	 * stands until the first click.
	 */
	private EnrollmentInforItem item = new EnrollmentInforItem();
	/**
	 * Shared by all rows. getView sets it for the row being bound and copies it into that item at
	 * once, so it is only meaningful during a single bind.
	 */
	private boolean isConsult = false;
	private Context context;

	public EnrollManage_ListView_Adapter(Context context, List<EnrollmentInforItem> lists) {
		this.lists = lists;
		// Logging the size dereferences the list, so a null list fails here in the constructor.
		Log.i("EnrollmentManageAdapter", "=================>" + lists.size());
		this.context = context;
		//Cache the LayoutInflate to avoid asking for a new one each time.
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {

		return lists.size();
	}

	@Override
	public Object getItem(int position) {

		return lists.get(position);

	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_list_enroll_manage, parent, false);

			holder = new ViewHolder();
			holder.entroll_name = (TextView) convertView
					.findViewById(R.id.list_item_enrollName);
			holder.entroll_phone = (TextView) convertView
					.findViewById(R.id.list_item_enrollPhone);
			holder.entroll_subject = (TextView) convertView
					.findViewById(R.id.list_item_enrollSubject);
			holder.entroll_date = (TextView) convertView
					.findViewById(R.id.list_item_enrollDate);
			holder.entroll_time = (TextView) convertView
					.findViewById(R.id.list_item_enrolTime);
			holder.btn_more = (Button) convertView
					.findViewById(R.id.list_item_enrollMore);
			holder.enroll_status = (TextView) convertView
					.findViewById(R.id.list_item_enrollStatus);
			holder.list_item_enrollLVZhuan = (ImageView) convertView
					.findViewById(R.id.list_item_enrollLVZhuan);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.entroll_name.setText(lists.get(position).getName());
		// Only a transfer flag of "1" shows the icon. INVISIBLE still keeps the icon's space, so
		// the columns of a row do not shift.
		String ivZhuan = lists.get(position).getTransferFag();
		if ("1".equals(ivZhuan)){
			holder.list_item_enrollLVZhuan.setVisibility(View.VISIBLE);
		}else {
			holder.list_item_enrollLVZhuan.setVisibility(View.INVISIBLE);
		}
		// The mother's mobile is shown when it is non-null and non-empty. Otherwise the father's
		// is shown, even if that one is empty too.
		holder.entroll_phone.setText(!TextUtils.isEmpty(lists.get(position).getMotherMobile()) ?
				lists.get(position).getMotherMobile() : lists.get(position).getFatherMobile());
		// getCourse must not be null. Only codes 01 to 05 and 07 name a subject; any other code
		// shows none.
		if (lists.get(position).getCourse().equals("01")) {
			holder.entroll_subject.setText("英语");
		} else if (lists.get(position).getCourse().equals("02")) {
			holder.entroll_subject.setText("数学");
		} else if (lists.get(position).getCourse().equals("03")) {
			holder.entroll_subject.setText("物理");
		} else if (lists.get(position).getCourse().equals("04")) {
			holder.entroll_subject.setText("化学");
		} else if (lists.get(position).getCourse().equals("05")) {
			holder.entroll_subject.setText("生物");
		} else if (lists.get(position).getCourse().equals("07")) {
			holder.entroll_subject.setText("语文");
		} else {
			holder.entroll_subject.setText("");
		}

		// An unknown or null status shows the default "正常" and leaves the item's statusOK as it
		// was. Codes "1" and "2" set it true, and "3" and "4" set it false.
		String statusStr = lists.get(position).getStatus();
		String status = "正常";
		if ("1".equals(statusStr)){
			status = "正常";
			lists.get(position).setStatusOK(true);
		}else if ("2".equals(statusStr)){
			lists.get(position).setStatusOK(true);
			status = "超时";
		}else if ("3".equals(statusStr)){
			lists.get(position).setStatusOK(false);
			status = "成交";
		}else if ("4".equals(statusStr)){
			lists.get(position).setStatusOK(false);
			status = "结束";
		}
		holder.enroll_status.setText(status);
		// *****************设置日期*************************
		String date = DateUtils.getDateToString(Long.parseLong(lists
				.get(position).getStartTime()));
		//替换汉字为'/'
		holder.entroll_date.setText(date.replace("年", "/")
				.replace("月", "/").replace("日", ""));
		// *****************设置时间*************************
		String diagnosisTime = lists
				.get(position).getDiagnosisTime();

		// diagnosisTime holds whole seconds and must parse as an int. For example, "125" gives 125
		// / 60 = 2 and 125 % 60 = 5, shown as "2分5秒".
		int time = Integer.parseInt(diagnosisTime);
		int mimute = time / 60;
		int second = time % 60;
		holder.entroll_time.setText(mimute + "分" + second + "秒");

		// Only "0" (no consultation yet) marks the item for consulting; any other hasDetail is
		// bound as "1", so no row takes the flag or background of the row bound before it.
		if ("0".equals(lists.get(position).getHasDetail())){
			isConsult = true;
			holder.btn_more.setBackgroundResource(R.drawable.btn_enrollmore_not);

		}else {
			isConsult = false;
			holder.btn_more.setBackgroundResource(R.drawable.btn_enrollmore_yes);
		}
		lists.get(position).setIsConsult(isConsult);


		// A new listener is set on every bind, so a recycled button opens the item at this row's
		// current position, not at the position it was created for.
		holder.btn_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,
						MoreInforActivity.class);
				item = lists.get(position);
				intent.putExtra("StudentItem", item);
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	/**
	 * Cuts s to a display width in which each ASCII letter counts 1 and any other character counts
	 * 2. The limit is 7 for an all-letter string and 8 otherwise. If a width-2 character would
	 * pass the limit, the cut falls before it. "Alexander" gives "Alexand". "a张三李四" reaches 9 at 四
	 * and gives "a张三李". Shorter strings come back unchanged, "" returns "", and null throws from
	 * the matcher.
	 */
	public String getName(String s) {
		String sub = s;
		if (isEng(s)) {

			int len = 0;
			for (int i = 0; i < s.length(); i++) {

				if (isEng("" + s.charAt(i))) {
					len = len + 1;
				} else {
					len = len + 2;
				}
				if (len == 7) {
					sub = s.substring(0, i + 1);
					return sub;
				} else if (len > 7) {
					sub = s.substring(0, i);
					return sub;
				}
			}

		} else {
			int len = 0;
			for (int i = 0; i < s.length(); i++) {

				if (isEng("" + s.charAt(i))) {
					len = len + 1;
				} else {
					len = len + 2;
				}
				if (len == 8) {
					sub = s.substring(0, i + 1);
					break;
				} else if (len > 8) {
					sub = s.substring(0, i);
					break;
				}
			}
		}

		return sub;
	}

	/**
	 * True only for a non-empty string whose every character lies in U+4E00 to U+9FA5 or U+F900 to
	 * U+FA2D. The pattern is compiled again on each call.
	 */
	public static boolean isChinese(String str) {
		String regex = "^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}

	/**
	 * 是否是纯字母
	 */
	public static boolean isEng(String str) {
		// The "+" needs at least one character, so isEng("") is false. Digits, spaces and
		// non-ASCII letters also make it false.
		String regex = "^[a-zA-Z]+$";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}

	static class ViewHolder {
		TextView entroll_name;
		TextView entroll_phone;
		TextView entroll_subject;
		TextView entroll_date;
		TextView entroll_time;
		TextView enroll_status;
		Button btn_more;
		ImageView list_item_enrollLVZhuan;
	}

}
