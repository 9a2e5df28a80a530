/*
 * Plays one video full screen from values passed in the intent. handleIntent reads the url, name
 * and continue flag, onActivityCreate finds the player view, and playVideo sets it up and starts
 * it. All videos are released in onDestroy. onPause and onResume pause and resume through
 * VideoAutoPlayHelper, with pausedWhilePlaying linking the two calls.
 */
package com.fenrelor.syb.client.game;

import android.content.Intent;
import android.os.Bundle;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;

import unnamed.CloseClickListener2;
import unnamed.PageTracker;
import unnamed.StringUtils2;
import unnamed.VideoAutoPlayHelper;
import unnamed.VideoButtonListener;

public class VideoPlayActivity extends BaseActivity {

	public JZVideoPlayerStandard videoPlayer;
	public String videoUrl;
	public String videoName;

	/**
	 * Set only when onPause paused a playing video, and cleared when onResume resumes it.
	 */
	public boolean pausedWhilePlaying = false;
	/**
	 * False when the extra is missing; copied to JZVideoPlayer.SAVE_PROGRESS just before playback
	 * starts.
	 */
	public boolean goOnPlay = false;

	@Override
	public int getLayoutId() {
		return R.layout.game_video_play_activity;
	}

	/**
	 * 从{@link android.content.Intent}的extra中读取视频url、名称以及是否继续播放
	 */
	@Override
	public void handleIntent(Intent intent) {
		super.handleIntent(intent);
		// With a null intent the fields keep their defaults, so videoUrl stays null and playVideo
		// returns at once.
		if (intent != null) {
			videoUrl = intent.getStringExtra("extra_video_play_url");
			videoName = intent.getStringExtra("extra_video_play_name");
			goOnPlay = intent.getBooleanExtra("extra_video_go_on_play", false);
		}
	}

	@Override
	public boolean willHideStatusBar() {
		return true;
	}

	@Override
	public void onActivityCreate(Bundle savedInstanceState) {
		super.onActivityCreate(savedInstanceState);
		videoPlayer = (JZVideoPlayerStandard) findViewById(R.id.video_player);
		playVideo();
	}

	public void playVideo() {
		// A blank url leaves the player untouched, and nothing plays.
		if (StringUtils2.isBlank(videoUrl)) {
			return;
		}
		String url = "";
		// A url starting with "https" is played over http; the rest of the url stays as given.
		if (videoUrl.startsWith("https")) {
			// replaceFirst takes a regular expression, but "https" has no special characters, so
			// only the first literal "https" is replaced.
			url = videoUrl.replaceFirst("https", "http");
		}else {
			url = videoUrl;
		}

		// Other players are released before setUp, so this player is the only one active.
		JZVideoPlayer.releaseAllVideos();
		videoPlayer.setUp(url,
				2, videoName);

		// The fullscreen and back buttons get this activity's listeners in place of the ones they held.
		videoPlayer.fullscreenButton.setOnClickListener(null);
		videoPlayer.backButton.setOnClickListener(null);
		videoPlayer.backButton.setOnClickListener(new VideoButtonListener(this));
		videoPlayer.fullscreenButton.setOnClickListener(new CloseClickListener2(this));
		// Assigned through the class, so the setting applies to every player, not just this one.
		JZVideoPlayer.SAVE_PROGRESS = goOnPlay;
		// Starts playback by simulating a tap on the start button, after the listeners above are
		// in place.
		videoPlayer.startButton.performClick();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the player when the activity goes away, in the same way as before setUp.
		JZVideoPlayer.releaseAllVideos();
	}

	@Override
	public void onPause() {
		super.onPause();
		PageTracker.pause(this, "VideoPlayActivity");

		// Pauses only when auto-play is supported, a video is playing and JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED is
		// false.
		if (VideoAutoPlayHelper.isSupported()
				&& VideoAutoPlayHelper.isVideoPlaying()
				&& !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
			pausedWhilePlaying = true;
			VideoAutoPlayHelper.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		PageTracker.resume(this, "VideoPlayActivity");

		// The resume check does not look at the WiFi tip flag; pausedWhilePlaying can only be true
		// if the flag was false in onPause.
		if (VideoAutoPlayHelper.isSupported()
				&& pausedWhilePlaying) {
			pausedWhilePlaying = false;
			VideoAutoPlayHelper.resume();
		}
	}
}
