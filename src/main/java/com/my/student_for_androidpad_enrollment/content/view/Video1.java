/*
 * Lays out a vertical page: a video area on top and an All_Blank body that takes the remaining
 * height. The play button moves through three states. The first tap sets the play info from cc_id
 * and topic_pic and starts prepareAsync. onPrepared marks the video prepared, starts it and shows
 * the pause icon. Later taps pause or resume. The SurfaceView's holder is given to the player when
 * the surface is created, and detaching releases the player.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishAnswer;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;

import java.io.IOException;
import java.util.List;

/**
 * 听力题（题型20，视频）：上方是视频播放区，由BokeCC播放器播放题目的视频（视频id 为 kdto 的 cc_id，
 * 地址为 topic_pic），下方是大题页面、小题与提交按钮（All_Blank）。
 */
public class Video1 extends LinearLayout implements SurfaceHolder.Callback,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
	protected Context mContext;
	protected KnowledgeDto kdto;
	private SurfaceView svVideo;
	private ImageView ivPlayOp;
	private DWMediaPlayer player;
	private All_Blank allBlank;
	private boolean prepared = false;
	private boolean loading = false;

	public Video1(Context context, KnowledgeDto kdto) {
		super(context);
		this.mContext = context;
		this.kdto = kdto;
		setOrientation(VERTICAL);
		// 占满所在的页面
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		View myView = LayoutInflater.from(mContext).inflate(R.layout.video1, null);
		svVideo = (SurfaceView) myView.findViewById(R.id.svVideo);
		svVideo.getHolder().addCallback(this);
		ivPlayOp = (ImageView) myView.findViewById(R.id.ivPlayOp);
		ivPlayOp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onPlayOp();
			}
		});
		player = new DWMediaPlayer();
		player.setOnPreparedListener(this);
		player.setOnCompletionListener(this);
		addView(myView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		allBlank = new All_Blank(mContext, kdto);
		addView(allBlank, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/**
	 * 播放/暂停。第一次点击时加载视频，准备好后开始播放。
	 */
	private void onPlayOp() {
		// isPlaying is checked first so that a tap during playback always pauses.
		if (player.isPlaying()) {
			player.pause();
			ivPlayOp.setImageResource(R.drawable.btn_play);
		} else if (prepared) {
			player.start();
			ivPlayOp.setImageResource(R.drawable.btn_pause);
		} else if (!loading) {
			try {
				player.setVideoPlayInfo(kdto.getCc_id(), kdto.getTopic_pic());
				player.prepareAsync();
				// loading is set only after prepareAsync returns without an exception. A failed
				// load therefore lets the next tap try again, while taps during a successful load
				// do nothing.
				loading = true;
			} catch (IOException e) {
				Log.i("Video1", "视频加载失败：" + e);
			}
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		player.start();
		ivPlayOp.setImageResource(R.drawable.btn_pause);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Only the icon changes here. prepared stays true, so the next tap takes the start branch.
		ivPlayOp.setImageResource(R.drawable.btn_play);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// This is called each time the surface is created, so the player is pointed at the current
		// holder.
		player.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/**
	 * 离开本题时释放播放器
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The player is not recreated afterwards, so playback works only until the view is first
		// detached.
		player.release();
	}

	public void setbtnConfirmAnswerBackground(int resID) {
		allBlank.setbtnConfirmAnswerBackground(resID);
	}

	public DWMediaPlayer getPlayer() {
		return player;
	}

	public ImageView getPlayOp() {
		return ivPlayOp;
	}

	/**
	 * 每道小题一个作答结果，与小题同序
	 */
	public List<EnglishAnswer> getEnglishAnswerList() {
		return allBlank.getEnglishAnswerList();
	}
}
