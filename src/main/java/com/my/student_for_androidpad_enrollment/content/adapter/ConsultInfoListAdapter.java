/*
 * Shows a list of consultation records, one row each, in the item_consultinfolist layout. getView
 * reuses a recycled row through the ViewHolder stored in its tag, so the five TextViews are looked
 * up only when a row is first inflated. Each bind sets every field of the row, so nothing from the
 * record shown there before stays visible. The create time goes through DateUtils, and the
 * intention code becomes a low, middle or high label.
 */
package com.my.student_for_androidpad_enrollment.content.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.ConsultListInfo;
import com.my.student_for_androidpad_enrollment.content.util.DateUtils;

import java.util.List;

public class ConsultInfoListAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private List<ConsultListInfo> listInfos;
	private Context context;

	public ConsultInfoListAdapter(Context context, List<ConsultListInfo> listInfos) {
		this.context = context;
		this.listInfos = listInfos;
		this.inflater = LayoutInflater.from(context);
	}


	@Override
	public int getCount() {
		return listInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return listInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView==null){
			// The null root means the layout's own layout_* attributes on its root element are not
			// applied against the ListView parent.
			convertView = inflater.inflate(R.layout.item_consultinfolist, null);
			holder = new ViewHolder();
			holder.tv_consultListInfo_creatTime = (TextView) convertView.findViewById(R.id.tv_consultListInfo_creatTime);
			holder.tv_consultListInfo_intention = (TextView) convertView.findViewById(R.id.tv_consultListInfo_intention);
			holder.tv_consultListInfo_personality = (TextView) convertView.findViewById(R.id.tv_consultListInfo_personality);
			holder.tv_consultListInfo_circumstance = (TextView) convertView.findViewById(R.id.tv_consultListInfo_circumstance);
			holder.tv_consultListInfo_remarks = (TextView) convertView.findViewById(R.id.tv_consultListInfo_remarks);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// createTime must be a decimal millisecond string. A null or non-numeric value makes
		// Long.parseLong throw NumberFormatException, which ends this bind.
		Long createMillis = Long.parseLong(listInfos.get(position).getCreateTime());
		String time = DateUtils.getDateToString(createMillis);
		holder.tv_consultListInfo_creatTime.setText(time);
		String intentionCode = listInfos.get(position).getIntention();
		// Codes other than "1", "2" and "3", null included, leave the label empty. A reused row
		// therefore never shows the level of the record it held before.
		String intention = "";
		if ("1".equals(intentionCode)){
			intention = "低";
		}else if ("2".equals(intentionCode)){
			intention = "中";
		}else if ("3".equals(intentionCode)){
			intention = "高";
		}
		holder.tv_consultListInfo_intention.setText(intention);
		holder.tv_consultListInfo_personality.setText(listInfos.get(position).getPersonality());
		holder.tv_consultListInfo_circumstance.setText(listInfos.get(position).getCircumstance());
		holder.tv_consultListInfo_remarks.setText(listInfos.get(position).getRemarks());
		return convertView;
	}
	private class ViewHolder{
		TextView tv_consultListInfo_creatTime,
				tv_consultListInfo_intention,
				tv_consultListInfo_personality,
				tv_consultListInfo_circumstance,
				tv_consultListInfo_remarks;
	}

}
