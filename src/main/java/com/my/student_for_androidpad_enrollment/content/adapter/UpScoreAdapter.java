/*
 * Lists knowledge-point score rows in list_read_report_item. Each row shows the point's name and
 * score2 as an integer percentage of score. A recycled row is reused through its ViewHolder tag.
 * The row's button opens UpScoreCheatsActivity with the standard-answer HTML as "wb_content" and
 * the question HTML as "wb_topic".
 */
package com.my.student_for_androidpad_enrollment.content.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan.UpScoreCheatsActivity;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;

import java.util.List;

public class UpScoreAdapter extends BaseAdapter{

	private List<EnglishSub> englishSubList;
	private Context mcontext;
	/**
	 * Holds the item from the most recent bind only. getView reassigns it on each call before
	 * reading it.
	 */
	private EnglishSub yuwenSub;
	private LayoutInflater inflater;

	public UpScoreAdapter(Context context, List<EnglishSub> englishSubList ){
		this.mcontext = context;
		this.englishSubList = englishSubList;

		inflater = LayoutInflater.from(mcontext);
	}

	@Override
	public int getCount() {
		return englishSubList.size();
	}

	@Override
	public Object getItem(int position) {
		return englishSubList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView( final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView==null){
			convertView = inflater.inflate(R.layout.list_read_report_item, parent,false);
			viewHolder = new ViewHolder();
			viewHolder.tvKname = (TextView) convertView.findViewById(R.id.tv_zhishidian_name);
			viewHolder.imgBtnCheckAnser = (ImageButton) convertView.findViewById(R.id.imgBtnCheckAnser);
			viewHolder.tvAverage = (TextView) convertView.findViewById(R.id.tv_score_average);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		yuwenSub = englishSubList.get(position);
		viewHolder.tvKname.setText(yuwenSub.getkName());
		// Both scores must parse as ints, or NumberFormatException is thrown. For example, score2
		// "45" and score "60" give 4500 / 60 = 75, shown as "75%".
		int score0 = Integer.parseInt(yuwenSub.getScore2());
		int score1 = Integer.parseInt(yuwenSub.getScore());
		// Integer division truncates, so 2 of 3 shows "66%". A score of 0 throws
		// ArithmeticException. A score2 above 21474836 overflows the multiplication by 100.
		int average = score0*100/score1;
		viewHolder.tvAverage.setText(average+"%");
		//跳转答案解析详细
		viewHolder.imgBtnCheckAnser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The extras are read from the list at click time by the captured position, not
				// from yuwenSub, which by then may hold a different row's item.
				Intent intent = new Intent(mcontext, UpScoreCheatsActivity.class);
				intent.putExtra("wb_content",englishSubList.get(position).getAnswer_biaozhun_html());
				intent.putExtra("wb_topic",englishSubList.get(position).getHtml());
				mcontext.startActivity(intent);
			}
		});

		return convertView;
	}

	static class ViewHolder{
		TextView tvKname;
		ImageButton imgBtnCheckAnser;
		TextView tvAverage;
	}


}
