/*
 * Holds one MediaPlayer at a time, created lazily in play and dropped in stop. The prepared flag
 * is set by onPrepared and cleared by stop. playOnPrepared records whether the latest call was
 * play, which lets a pause made during asynchronous preparation cancel the pending start. Calls
 * after setup are guarded by prepared or by a null check.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 听力音频的播放器。第一次播放时加载音频地址，准备好后开始播放；之后从暂停处继续。
 * stop() 释放播放器，可以多次调用。
 */
public class Player implements MediaPlayer.OnPreparedListener {
	private MediaPlayer mediaPlayer;
	private MediaPlayer.OnCompletionListener onCompletionListener;
	private boolean prepared = false;
	/**
	 * 准备好后是否开始播放（准备期间暂停则不播放）
	 */
	private boolean playOnPrepared = false;

	public Player(MediaPlayer.OnCompletionListener onCompletionListener) {
		this.onCompletionListener = onCompletionListener;
	}

	/**
	 * 播放
	 */
	public void play(String url) {
		playOnPrepared = true;
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnCompletionListener(onCompletionListener);
			try {
				mediaPlayer.setDataSource(url);
				// prepareAsync returns at once, and playback actually starts in onPrepared.
				mediaPlayer.prepareAsync();
			} catch (IOException e) {
				// After an IOException the MediaPlayer is kept but never prepared, so later play
				// calls do nothing until stop clears it.
				e.printStackTrace();
			}
		} else if (prepared) {
			mediaPlayer.start();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		if (playOnPrepared) {
			mp.start();
		}
	}

	/**
	 * 暂停
	 */
	public void pause() {
		playOnPrepared = false;
		if (prepared && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}

	/**
	 * 停止并释放播放器
	 */
	public void stop() {
		playOnPrepared = false;
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
			prepared = false;
		}
	}

	public boolean isPlaying() {
		return prepared && mediaPlayer.isPlaying();
	}

	/**
	 * 播放进度，0 到 max
	 */
	public int getProgress(int max) {
		if (!prepared || mediaPlayer.getDuration() <= 0) {
			return 0;
		}
		// The long cast prevents int overflow: 600000 ms times a max of 10000 exceeds the int
		// range. For example, 45000 ms of 180000 ms with max 100 gives 25.
		return (int) ((long) mediaPlayer.getCurrentPosition() * max / mediaPlayer.getDuration());
	}
}
