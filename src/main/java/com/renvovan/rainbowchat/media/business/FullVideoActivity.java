/*
 * Shows the viewer's current video full-screen by attaching the same player to a new
 * StyledPlayerView instead of creating a second player. start() parks the source video view and
 * its control view in static fields, because the launch Intent carries no data, and onCreate picks
 * them up. onDestroy detaches this view, hands the player back to the source control view and
 * clears both statics.
 */
package com.renvovan.rainbowchat.media.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.github.iielse.imageviewer.widgets.video.ExoVideoView;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.renvovan.rainbowchat.databinding.FullVideoActivityBinding;

/**
 * 全屏播放查看器中的视频：沿用查看器页面的播放器（不重新缓冲），返回时交还给原页面。
 */
public class FullVideoActivity extends AppCompatActivity
{
	private static ExoVideoView sourceVideoView = null;
	private static PlayerControlView sourceControlView = null;

	private FullVideoActivityBinding binding;
	private StyledPlayerView playerView;

	public static void start(Activity from, ExoVideoView videoView, PlayerControlView controlView)
	{
		sourceVideoView = videoView;
		sourceControlView = controlView;
		from.startActivity(new Intent(from, FullVideoActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = FullVideoActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.tvBack.setOnClickListener(v -> finish());
		// With no parked source (start was not used, or the statics were already cleared) there is
		// no player to show, so the page closes at once.
		if (sourceVideoView == null) {
			finish();
			return;
		}
		playerView = new StyledPlayerView(this);
		binding.videoLayout.addView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		playerView.setPlayer(sourceVideoView.player());
	}

	@Override
	protected void onDestroy()
	{
		if (playerView != null)
			playerView.setPlayer(null);
		if (sourceControlView != null && sourceVideoView != null)
			sourceControlView.setPlayer(sourceVideoView.player());
		sourceVideoView = null;
		sourceControlView = null;
		super.onDestroy();
	}
}
