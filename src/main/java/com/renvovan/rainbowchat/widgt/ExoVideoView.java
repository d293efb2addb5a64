package com.renvovan.rainbowchat.widgt;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.exo.ExoMediaPlayer;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.PlayerFactory;

import java.util.Map;

/**
 * Video view on ExoPlayer whose media can be cached on disk while it plays (setCacheEnabled), so
 * replaying a chat video does not download it again.
 */
public class ExoVideoView extends BaseVideoView<ExoMediaPlayer>
{
	private boolean cacheEnabled = false;

	public ExoVideoView(Context context)
	{
		this(context, null);
	}

	public ExoVideoView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setPlayerFactory(new PlayerFactory<ExoMediaPlayer>() {
			@Override
			public ExoMediaPlayer createPlayer(Context ctx) {
				return new CachingExoMediaPlayer(ctx);
			}
		});
	}

	public void setCacheEnabled(boolean cacheEnabled)
	{
		this.cacheEnabled = cacheEnabled;
	}

	public boolean isCacheEnabled()
	{
		return cacheEnabled;
	}

	/** Builds its media source through the cache when the view asks for it. */
	private class CachingExoMediaPlayer extends ExoMediaPlayer
	{
		CachingExoMediaPlayer(Context context)
		{
			super(context);
		}

		@Override
		public void setDataSource(String path, Map<String, String> headers)
		{
			if (cacheEnabled)
				mMediaSource = mMediaSourceHelper.getMediaSource(path, headers, true);
			else
				super.setDataSource(path, headers);
		}
	}
}
