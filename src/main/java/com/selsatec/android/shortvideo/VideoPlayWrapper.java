/*
 * Plays a local video file with a MediaPlayer on a SurfaceView found inside a given layout. The
 * layout also supplies a SeekBar, elapsed and total time labels, and a continue-play icon. play()
 * resets the player and prepares it asynchronously, and the prepared, completion and error
 * callbacks move playStatus between NONE, PLAYING and PAUSED. One click handler on the surface and
 * the icon chooses play, pause or resume from that status, and regreshUI shows the icon in every
 * status except PLAYING. While the video plays, a Handler reposts a runnable that copies the
 * position into the SeekBar and time label, and destroying the surface calls stop(), which
 * releases the player.
 */
package com.selsatec.android.shortvideo;

import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selsatec.android.ToolKits;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.File;

/**
 * 短视频（短视频）播放辅助类.
 */
public class VideoPlayWrapper
{
	private static final String TAG = VideoPlayWrapper.class.getSimpleName();
	
	// ------------------------------------------------------------------------ 组件变量定义开始
	/** 本组件对应的布局文件中最外层布局 */
	private View videoLayout = null;
	/** 视频播放器对象 */
	private MediaPlayer mediaPlayer;
	/** 视频区域对像 */
	private SurfaceView sv;
	/** 进度条显示区域view */
	private SeekBar seekBar;
	
	/** 当前播放的时间 */
	private TextView viewCurrentPlayedTime;
	/** 当前视频播放文件的总时长 */
	private TextView viewVideoDuration;
	
	/** 暂停后界面中显示的继续播放画面 */
	private ImageView viewContinuePlayIcon;
	/** 当前正在播放的视频文件是位于本地的哪个文件呢？ */
	private String videoFilePath = null;
	
	// ------------------------------------------------------------------------ 播放进度条定时刷新（UI变化）定义开始
	/** 动态实现进度条在播放过程中的变化 */
	private Handler progressRefreshHandler = null;
	/** 进度条自增Runnable */
	private Runnable progressRefreshRunnable = null;
	/** 播放进度条的刷新任务是在执行中嘛？ */
	private boolean progressRefreshExcuting = false;
	// ------------------------------------------------------------------------ 播放进度条定式刷新（UI变化）定义结束
		
	/** 播的状态机制 */
	public enum PlayStatus
	{
		/** 未播放 */
		NONE,
		/** 播放中 */
		PLAYING,
		/** 暂停中 */
		PAUSED
	}
	/** 播放状态记录 */
	private PlayStatus playStatus = PlayStatus.NONE;
	// ------------------------------------------------------------------------ 组件变量定义结束

	/**
	 * 短视频播放器封装辅助类构造方法
	 * 
	 * @param playerLayoutView 短视频播放器声明所在的布局View的实例对象
	 */
	public VideoPlayWrapper(View playerLayoutView)
	{
		// The layout must contain every view looked up in initViews, because the findViewById
		// results are cast and used without null checks.
		this.videoLayout = playerLayoutView;
		
		// initViews must run before initListeners, since initListeners attaches to sv and
		// viewContinuePlayIcon, which stay null until initViews assigns them.
		initViews();
		initListeners();
	}
	
	/**
	 * 初始化事件处理
	 */
	private void initListeners()
	{
		View.OnClickListener clickListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.verbose(TAG, "【视频播放器】正在点击surfaceView，当前playStatus="+playStatus);
				
				// NONE replays the last path passed to play, and nothing happens if play was never
				// called. PLAYING pauses and PAUSED resumes.
				switch (playStatus)
				{
					case NONE:
						if(videoFilePath != null){
							play(videoFilePath);
						}
						else
						{
							Logger.verbose(TAG, "【视频播放器】正在点击surfaceView，且playStatus=NONE，但videoFilePath==null，无法播放视频！");
						}
						break;
					case PLAYING:
						pause();
						break;
					case PAUSED:
						resume();
						break;
				}
			}
		};
		// The surface and the continue icon share this one handler, so a tap on either toggles
		// playback the same way.
		this.sv.setOnClickListener(clickListener);
		this.viewContinuePlayIcon.setOnClickListener(clickListener);
	}
	
	/**
	 * 初始化UI（变量赋值等）
	 */
	private void initViews()
	{
		// 初始化播放器对像，后面将反复使用
		this.mediaPlayer = new MediaPlayer();
		
		this.seekBar = (SeekBar)this.videoLayout.findViewById(R.id.common_short_video_player_ac_progressView);
		this.sv = (SurfaceView) this.videoLayout.findViewById(R.id.common_short_video_player_ac_videoView);
		this.viewCurrentPlayedTime = (TextView) this.videoLayout.findViewById(R.id.common_short_video_player_ac_currentPlayTimeView);
		this.viewVideoDuration = (TextView) this.videoLayout.findViewById(R.id.common_short_video_player_ac_videoDurationView);
		this.viewContinuePlayIcon = (ImageView)this.videoLayout.findViewById(R.id.common_short_video_player_ac_continuePlayImageView);
		
		// 播放进度条改变监听
		this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			// SeekBar progress is in milliseconds because onPrepared sets its max to the duration,
			// so the value goes straight to seekTo. Only releasing a drag seeks; intermediate
			// changes are ignored.
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				// 当前用户改变了进度后通知播放器了呢
				seek(seekBar.getProgress());
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar){}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){}
		});
		
		// 监听视频播放窗口界面的状态
		this.sv.getHolder().addCallback(this.callback);
		// 设置屏幕常亮
		this.sv.getHolder().setKeepScreenOn(true);
		// 用于实现播放进度条的动态显示
		this.progressRefreshHandler = new Handler();
		// Each run copies the current position in ms to the SeekBar and, as whole seconds, to the
		// label (65400 ms becomes 65). It returns without reposting when the player is null or not
		// playing, which ends the chain after pause or completion.
		this.progressRefreshRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				// 播放器组件不存在了就退出
				if(mediaPlayer == null) return;
				// 播放完成了就无需再算了
				if(!mediaPlayer.isPlaying()) return;
				
				// 获取当前播放位置
				int audioCurrentTime = mediaPlayer.getCurrentPosition();
				// 更新进度信息到页面
				viewCurrentPlayedTime.setText(ToolKits.secondsToTimeString(audioCurrentTime/1000));
				// 让进度条跟新显示的当前进度
				seekBar.setProgress(audioCurrentTime);
				
				// Nothing in this class sets progressRefreshExcuting to true, so this branch runs
				// on every pass and reposts the runnable 500 ms later until stop_progressRefresh
				// removes the pending post.
				if(!progressRefreshExcuting)
				{
					progressRefreshExcuting = false;
					progressRefreshHandler.postDelayed(progressRefreshRunnable, 500);
				}
			}
		};
	}
	
	/**
	 * 根据当前记录的play status变量，动态刷新界面组件的显示。
	 */
	private void regreshUI()
	{
		// The icon is hidden only while PLAYING, so it serves as the play prompt in both NONE and
		// PAUSED.
		switch (playStatus)
		{
			case NONE:
				this.viewContinuePlayIcon.setVisibility(View.VISIBLE);
				break;
			case PLAYING:
				this.viewContinuePlayIcon.setVisibility(View.GONE);
				break;
			case PAUSED:
				this.viewContinuePlayIcon.setVisibility(View.VISIBLE);	
				break;
		}
	}
	
	/**
	 * 动态调整surface view的大小，并使之垂直居中显示。
	 */
	@SuppressWarnings("static-access")
	public void changeVideoSize()
	{
		// 获取视频源原始的width 及height
		int videoWidth = mediaPlayer.getVideoWidth();
		int videoHeight = mediaPlayer.getVideoHeight();
		// 获取布局中SurfaceView的width和height
		int width = sv.getWidth();
		int height = sv.getHeight();
		// 获取 宽的比例 跟高的比例
		float max;
		// The larger of the two ratios is used so the video fits inside the view on both axes. For
		// example, 1280x720 in a 1080x1920 portrait view gives max(1.185, 0.375) = 1.185, so the
		// size is 1080x608. In landscape the same ratios apply to the view's current size. The result is
		// only meaningful after the player is prepared and the view is laid out, because both
		// sizes are 0 before then.
		if (YYIMManager.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			// 竖屏模式
			max = Math.max((float) videoWidth / (float) width, (float) videoHeight / (float) height);
		}
		else
		{
			// 横屏模式
			max = Math.max((float) videoWidth / (float) width, (float) videoHeight / (float) height);
		}
		// 根据视频源的比例来 调整View的 宽 和 高
		videoWidth = (int) Math.ceil((float) videoWidth / max);
		videoHeight = (int) Math.ceil((float) videoHeight / max);
		// 设置 surfaceView 的布局参数
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
		// New layout params replace whatever the surface had before, so vertical centering is the
		// only rule left on it.
		params.addRule(RelativeLayout.CENTER_VERTICAL, R.id.common_short_video_player_ac_viewVideoFL);
		sv.setLayoutParams(params);
	}

	/**
	 * 获取播放器实时的播放进度.
	 * 
	 * @return 播放器对像为null时返回-1，否则返回播放器实时的播放进度
	 */
	public int getCurrentPosition()
	{
		// The position is in milliseconds; -1 appears once stop() has released the player and
		// nulled the field.
		if(this.mediaPlayer != null)
			return this.mediaPlayer.getCurrentPosition();
		return -1;
	}
	
	/**
	 * 暂停当前的播放。
	 */
	public void pause()
	{
		if(this.mediaPlayer != null)
		{
			// The isPlaying check makes pause do nothing in NONE or PAUSED, so PAUSED is set only
			// when playback was actually running.
			if(mediaPlayer.isPlaying())
			{
				mediaPlayer.pause();
				playStatus = PlayStatus.PAUSED;
				stop_progressRefresh();
				regreshUI();
				Logger.verbose(TAG, "【视频播放器】播放已被暂停。");
			}
		}
	}
	
	/**
	 * 播放指定的视频文件.
	 * 注意：视频文件必须是位于本地文件系统中。
	 * 
	 * @param videoFilePath 本地视频文件路径
	 */
	public void play(final String videoFilePath)
	{
		// 记录视频文件路径（以方便程序使用）
		this.videoFilePath = videoFilePath;
		
		// Any setup failure, such as a missing file or a setDataSource exception, is caught below
		// and ends in playComplete(true), which leaves the status at NONE.
		try
		{
			// 构造被判定的文件对像
			final File file = new File(this.videoFilePath);
			if(!file.exists())
			{
				Logger.error(TAG, "【视频播放器】视频文件"+this.videoFilePath+"不存在!");
				throw new Exception("【视频播放器】[play]视频文件不存在，本次播放不能继续！(file="+file.getAbsolutePath()+")");
			}
			
			// 播放器组件存在时，直接复位就好了，无需重新创建哦
			if(this.mediaPlayer == null)
			{
				Logger.error(TAG, "【视频播放器】[play]mediaPlayer居然=null，它不是在initViews里就实化好了吗？");
				// This branch is reached after stop() nulled the player; a new instance lets
				// playback start again.
				this.mediaPlayer = new MediaPlayer();
			}
			else
			{
				// reset returns a used player to the idle state, which setDataSource requires
				// before a new file can be loaded.
				this.mediaPlayer.reset();
			}
			// 复位进度条（让其从头显示）
			this.seekBar.setProgress(0);
			// 音频类型设置
			this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// 设置视频文件
			this.mediaPlayer.setDataSource(file.getAbsolutePath());
			Logger.info(TAG, "【视频播放器】[play]mediaPlayer开始装载视频文件\""+file.getAbsolutePath()+"\"");
			
			// 异步加载数据，在加载好数据后会触发onPrepared方法
			this.mediaPlayer.prepareAsync();
			// 视频加载完成后的回调方法
			this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
			{
				// Runs once prepareAsync finishes: it attaches the surface holder, starts
				// playback, then sets the SeekBar max to the duration in ms so progress and seek
				// share that unit.
				@Override
				public void onPrepared(MediaPlayer mp)
				{
					try
					{
						Logger.info(TAG, "【视频播放器】[play_onPrepared]mediaPlayer装载视频文件\""+file.getAbsolutePath()+"\" 完成.");
						
						// 为播放器指定显示视频的SurfaceView
						mediaPlayer.setDisplay(sv.getHolder());
						
						Logger.info(TAG, "【视频播放器】[play_onPrepared]mediaPlayer装载视频文件\""+file.getAbsolutePath()+"\" 马上开始播放(起始位置0ms)...");
						// 装载完成了就开始播放
						mediaPlayer.start();
						// 播放状态
						playStatus = PlayStatus.PLAYING;
						// 界面UI刷新
						regreshUI();
						
						// 从头开始播放
						mediaPlayer.seekTo(0);
						
						// 初始化进度条最大刻度
						seekBar.setMax(mediaPlayer.getDuration());
						
						Logger.info(TAG, "【视频播放器】>>>>>>>>>>> mediaPlayer.getDuration()="+mediaPlayer.getDuration());
						// 时长无效时按出错结束本次播放
						if(mediaPlayer.getDuration() <= 0)
						{
							// A duration of 0 or less ends this run through playComplete(true)
							// before the total-time label or the progress refresh are set.
							Logger.debug(TAG, "【视频播放器】[play_onPrepared]本次竟然mediaPlayer.getDuration()="+mediaPlayer.getDuration()+"！赶紧调用delayToPlayForErrorEtc()，不然视频就不往下播放了！");
							mediaPlayer.stop();
							playComplete(true);
							return;
						}
						// 更新视频总长度到界面UI上
						viewVideoDuration.setText(ToolKits.secondsToTimeString(mediaPlayer.getDuration()/1000));
						
						// 开始刷新进度条
						start_progressRefresh();
					}
					catch(Exception e1)
					{
						Logger.debug(TAG, "【视频播放器】[play_onPrepared]出错了，");
						playComplete(true);
					}
				}
			});
			// 播放完刷新按钮状态
			this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				// On a normal end the player is stopped and playComplete(false) fills the SeekBar
				// to its max.
				@Override
				public void onCompletion(MediaPlayer mp)
				{
					try
					{
						Logger.info(TAG, "【视频播放器】[play_onCompletion]视频文件\""+file.getAbsolutePath()+"\" 播放完毕.");
						
						// 结束播放
						if(mediaPlayer != null)
							mediaPlayer.stop();
						
						playComplete(false);
					}
					catch(Exception e1)
					{
						Logger.debug(TAG, "【视频播放器】[play_onCompletion]出错了，");
						playComplete(true);
					}
				}
			});
			
			// 视频播放出错的回调
			this.mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener()
			{
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra)
				{
					Logger.debug(TAG, "【视频播放器】[play_onError]onError中的回调：播放出错，马上自动重播，what="+what+",extra="+extra);
					playComplete(true);
					// Returning false lets MediaPlayer go on to call the completion listener
					// registered above as well.
					return false;
				}
			});
		}
		catch (Exception e)
		{
			Logger.debug(TAG, "【视频播放器】[play]播放视频广告时发生了未知错误，"+e.getMessage());
			playComplete(true);
		}
	}
	
	/**
	 * 短视频播放完成时的处理.
	 * 
	 * @param withError true表示本次播放出现了错误，否则表示本次正常的播放完成
	 */
	public void playComplete(boolean withError)
	{
		Logger.verbose(TAG, "播放完成，到这里来了吗？？？withError="+withError);
		
		// The status returns to NONE in both cases, so the next tap replays videoFilePath from the
		// start.
		playStatus = PlayStatus.NONE;
		stop_progressRefresh();
		regreshUI();
		// Only a normal finish fills the bar; after an error the bar keeps its last position.
		if(!withError)
		{
			seekBar.setProgress(seekBar.getMax());
		}
	}
	
	/**
	 * 继续播放.
	 * 即如果播放器状态是PAUSE，则调用mediaPlayer的start方法继续播放，否则重新从头开始播放。
	 */
	public void resume()
	{
		// In any status other than PAUSED, this restarts videoFilePath from position 0 through
		// play().
		if(playStatus == PlayStatus.PAUSED)
		{
			mediaPlayer.start();
			playStatus = PlayStatus.PLAYING;
			// 开始刷新进度条
			start_progressRefresh();
			Logger.verbose(TAG, "【视频播放器】播放已被恢复。。");
		}
		// 非暂停状态时从头播放
		else
		{
			play(videoFilePath);
			
			Logger.verbose(TAG, "【视频播放器】播放已重新开始。。。");
		}
		// 界面UI刷新
		regreshUI();
	}
	
	/**
	 * 重新设置当前播放的时间点.
	 * 
	 * @param position
	 */
	public void seek(int position)
	{
		if(mediaPlayer != null)
			mediaPlayer.seekTo(position);
	}
	
	/**
	 * 启动进度条定时刷新.
	 */
	public void start_progressRefresh()
	{
		// Removing pending posts first keeps a single refresh chain alive even when this is called
		// again, for example from onPrepared and then resume.
		stop_progressRefresh();
		progressRefreshHandler.postDelayed(this.progressRefreshRunnable, 0);
	}
	
	/**
	 * 完全停止播放并清理相关资源.
	 */
	public void stop()
	{
		// 停止动态刷新进度条
		stop_progressRefresh();
		// stop() on the player is guarded by isPlaying, but release always follows. Nulling the
		// field makes getCurrentPosition return -1 and makes play build a new player.
		if(this.mediaPlayer != null)
		{
			// 停止播放
			if(this.mediaPlayer.isPlaying())
				this.mediaPlayer.stop();
		}
		// 释放播放器对象占有的资源
		if(this.mediaPlayer != null)
		{
			// 释放播放器
			this.mediaPlayer.release();
			this.mediaPlayer = null;
		}
		this.playStatus = PlayStatus.NONE;
		regreshUI();
	}
	
	/**
	 * 停止进度条定时刷新.
	 */
	public void stop_progressRefresh()
	{
		progressRefreshHandler.removeCallbacks(this.progressRefreshRunnable);
		progressRefreshExcuting = false;
	}
	
	/**
	 * 视窗的变化回调.
	 */
	private SurfaceHolder.Callback callback = new SurfaceHolder.Callback()
	{
		@Override
		public void surfaceCreated(SurfaceHolder holder)
		{
			Logger.info(TAG, "【视频播放器】[callback]SurfaceHolder 被创建【1】.");
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			Logger.info(TAG, "【视频播放器】[callback]SurfaceHolder 大小被改变【2】.");
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder)
		{
			Logger.info(TAG, "【视频播放器】[callback]SurfaceHolder 被销毁【3】!");
			
			// Losing the surface releases the player, so a later tap starts from NONE and play()
			// creates a fresh MediaPlayer.
			stop();
		}
	};
}
