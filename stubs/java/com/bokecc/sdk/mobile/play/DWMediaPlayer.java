// Stand-in for the BokeCC video SDK player (com.bokecc.sdk.mobile.play), which cannot be had here.
package com.bokecc.sdk.mobile.play;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Stand-in for the BokeCC video SDK player (com.bokecc.sdk.mobile.play), which cannot be had
 * here. It cannot fetch a video by its BokeCC id: it keeps the id and plays the video's own
 * address through android.media.MediaPlayer. It remembers whether it has started, so pause()
 * may be called in any state (the screen pauses it whenever it leaves the page).
 */
public class DWMediaPlayer extends MediaPlayer {
	private String videoId;
	private boolean started = false;

	/**
	 * 设置要播放的视频：视频id 和视频地址
	 */
	public void setVideoPlayInfo(String videoId, String playUrl) throws IOException {
		this.videoId = videoId;
		setDataSource(playUrl);
	}

	@Override
	public void start() throws IllegalStateException {
		super.start();
		started = true;
	}

	@Override
	public void pause() throws IllegalStateException {
		if (started) {
			super.pause();
		}
	}

	@Override
	public void release() {
		started = false;
		super.release();
	}
}
