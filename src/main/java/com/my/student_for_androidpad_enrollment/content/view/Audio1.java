/*
 * Lays out a vertical page: an audio bar on top and an All_Blank question body that takes the
 * remaining height. Checking cbPlay plays kdto's topic_pic through Player and schedules a
 * once-per-second TimerTask, which posts to the main thread to copy the playback position into
 * pbAudio. Unchecking pauses playback and cancels that task. When playback completes, the Player
 * callback unchecks the box, and the checkbox listener then pauses and stops the task. Detaching
 * from the window cancels the whole Timer and releases the player.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishAnswer;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 听力题（题型21，音频）：上方是播放栏，播放题目的音频（kdto 的 topic_pic 为音频地址），
 * 下方是大题页面、小题与提交按钮（All_Blank）。
 */
public class Audio1 extends LinearLayout {
	protected Context mContext;
	protected KnowledgeDto kdto;
	private CheckBox cbPlay;
	private ProgressBar pbAudio;
	private Player player;
	private All_Blank allBlank;
	/**
	 * Holds the list last fetched by getEnglishAnswerList. getComplete reads only this cached
	 * list, so it returns false until that getter has been called.
	 */
	private List<EnglishAnswer> englishAnswerList = new ArrayList<EnglishAnswer>();
	/**
	 * 播放时每秒刷新一次播放进度
	 */
	public Timer mTimer;
	private TimerTask progressTask;
	private Handler handler = new Handler();

	public Audio1(Context context, KnowledgeDto kdto) {
		super(context);
		this.mContext = context;
		this.kdto = kdto;
		setOrientation(VERTICAL);
		// 占满所在的页面
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Daemon thread, so an uncancelled timer never keeps the process alive.
		mTimer = new Timer(true);
		View myView = LayoutInflater.from(mContext).inflate(R.layout.audio1, null);
		cbPlay = (CheckBox) myView.findViewById(R.id.cbPlay);
		pbAudio = (ProgressBar) myView.findViewById(R.id.pbAudio);
		player = new Player(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				cbPlay.setChecked(false);
				// The bar is filled by hand because the timer updates progress only while
				// isPlaying is true, which stops being the case once playback ends, so the last
				// tick can fall short of max.
				pbAudio.setProgress(pbAudio.getMax());
			}
		});
		cbPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// Player uses the URL only on the first play. Later checks resume from the
					// paused position, and the argument is ignored.
					player.play(Audio1.this.kdto.getTopic_pic());
					startProgress();
				} else {
					player.pause();
					stopProgress();
				}
			}
		});
		addView(myView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		allBlank = new All_Blank(mContext, kdto);
		// A height of 0 with weight 1 gives All_Blank whatever height the audio bar leaves.
		addView(allBlank, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	private void startProgress() {
		progressTask = new TimerTask() {
			@Override
			public void run() {
				// The player is read on the main thread only.
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (player.isPlaying()) {
							// getProgress scales the position to the bar's range. For example, 30
							// s into a 120 s clip with max 100 gives 25.
							pbAudio.setProgress(player.getProgress(pbAudio.getMax()));
						}
					}
				});
			}
		};
		// A delay of 0 posts the first update at once, then one every 1000 ms until the task is
		// cancelled.
		mTimer.schedule(progressTask, 0, 1000);
	}

	private void stopProgress() {
		if (progressTask != null) {
			progressTask.cancel();
			progressTask = null;
		}
	}

	/**
	 * 离开本题时停止播放
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Timer.cancel is permanent, so this Timer cannot schedule progress again after the view
		// is detached.
		mTimer.cancel();
		player.stop();
	}

	public void setbtnConfirmAnswerBackground(int resID) {
		allBlank.setbtnConfirmAnswerBackground(resID);
	}

	public Player getPlayer() {
		return player;
	}

	public CheckBox getCbPlay() {
		return cbPlay;
	}

	/**
	 * 每道小题一个作答结果，与小题同序
	 */
	public List<EnglishAnswer> getEnglishAnswerList() {
		// Refreshes the cached field from All_Blank on each call, which is what getComplete
		// depends on.
		englishAnswerList = allBlank.getEnglishAnswerList();
		return englishAnswerList;
	}

	/**
	 * 最近取得的作答结果中至少有一道小题已作答
	 */
	public boolean getComplete() {
		for (int i = 0; i < englishAnswerList.size(); i++) {
			if (englishAnswerList.get(i).getComplete()) {
				return true;
			}
		}
		return false;
	}
}
