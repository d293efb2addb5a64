/*
 * Shows short videos page by page. Each page inflates a player layout, then either plays the local
 * file at once or downloads it first and plays it once the download finishes. The page's FileMeta
 * decides which path is taken, by comparing the file on disk with the expected length. The public
 * view fields are reassigned on each instantiateItem, and VideoDownloadAsyncTask copies them when
 * it is created. releasePlayer stops the player from the most recently built page.
 */
package com.renvovan.rainbowchat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.selsatec.android.HttpFileDownloadHelper;
import com.selsatec.android.shortvideo.NoVideoWrapper;
import com.selsatec.android.shortvideo.VideoPlayWrapper;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.model.FileMeta;
import com.renvovan.rainbowchat.logic.chat_root.sendshortvideo.ReceivedShortVideoHelper;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.File;
import java.util.List;

public class VideoViewPagerAdapter extends PagerAdapter {
    public static final String TAG = VideoViewPagerAdapter.class.getSimpleName();

    /**
     * Held by reference; getCount reads its size directly, so the list must be non-null.
     */
    public List<FileMeta> fileMetas; // 视频元数据列表
    // 视频文件保存的目录
    public String savedDir;

    /**
     * These fields are overwritten by every instantiateItem call, so play, error and download
     * callbacks, which come later, act on their own page's views, not on these.
     */
    public ViewGroup videoContainer = null;
    public NoVideoWrapper noVideoWrapper = null;
    /**
     * Shared by every page. It is set right before each playCurrentVideo call, which reads it, so
     * the two steps must stay together.
     */
    public String currentVideoPath = null;
    public VideoPlayWrapper videoPlayWrapper = null;


    public VideoViewPagerAdapter(List<FileMeta> mPic, String savedDir) {
        this.fileMetas = mPic;
        this.savedDir = savedDir;
    }


    @Override
    public int getCount() {
        return fileMetas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view,@NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public @NonNull
    Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with a null parent, so the container supplies no layout params; the view is
        // added to the container by hand below.
        View videoPlayView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_look_video_play, null);
        videoContainer = videoPlayView.findViewById(R.id.common_short_video_player_ac_viewVideoFL);

        // The wrappers are built before the try, so showError has a target even when reading the
        // metadata fails.
        // 原始没有视频时显示异常的图片容器
        final NoVideoWrapper pageNoVideoWrapper = noVideoWrapper = new NoVideoWrapper(videoPlayView);
        // The override reports playback errors on pageNoVideoWrapper, captured in a local, so the
        // error appears on this page rather than on whatever the field points to when playback
        // ends.
        videoPlayWrapper = new VideoPlayWrapper(videoPlayView) {
            @Override
            public void playComplete(boolean playCompleteWithError) {
                super.playComplete(playCompleteWithError);

                if(playCompleteWithError) {
                    showError(pageNoVideoWrapper, "视频播放出错，请稍后再试！");
                }
            }
        };

        // Any failure here is logged and shown as an error; the page is still added and shown.
        try {
            // A position outside fileMetas, or a path with no parent directory, throws here and
            // lands in the catch below.
            FileMeta mFileMeta = fileMetas.get(position);
            String videoFileAbsolutePath = mFileMeta.getFilePath();
            long videoFileLength= mFileMeta.getFileLength();
            String videoFileName = mFileMeta.getFileName();
            String videoFileMd5 = mFileMeta.getFileMd5();

            File videoFile = new File(videoFileAbsolutePath);
            // The download is saved into the same directory where the metadata says the file
            // belongs.
            String mSavedDir = videoFile.getParentFile().getAbsolutePath();

            // 如果文件确实已经下载过且完整，则直接播放本地文件
            if(videoFile.exists() && (videoFile.length() == videoFileLength))
            {
                Logger.verbose(TAG, "点击的视频文件："+videoFileName+"已经存在，直接播放之！");

                currentVideoPath =videoFileAbsolutePath;
                playCurrentVideo(videoContainer, noVideoWrapper, videoPlayWrapper);
            }
            // 否则先从网络下载后再播放
            else{
                Logger.verbose(TAG, "点击的视频文件："+videoFileName+"不存在或不完整，播放前可能需要下载哦。。。");

                // The download URL is built from the file name and MD5, not from the stored path.
                downloadVideo(container.getContext(), ReceivedShortVideoHelper.getShortVideoDownloadURL(container.getContext(), videoFileName, videoFileMd5), mSavedDir);
            }
        } catch (Exception e) {
            Logger.error(TAG, "【查看视频界面】准备播放视频时出错，原因：" + e.getMessage());
            showError(noVideoWrapper, "需要打开的视频数据不正确，请关闭后再试！");
        }
        container.addView(videoPlayView);

        return videoPlayView;
    }

    /**
     * Shows the player container, hides the no-video placeholder and plays currentVideoPath, which
     * the caller must set first. Exceptions from play propagate, and both callers catch them and
     * show an error.
     */
    public final void playCurrentVideo(ViewGroup videoContainer, NoVideoWrapper noVideoWrapper, VideoPlayWrapper videoPlayWrapper) throws Exception {
        //显示视频播放器
        videoContainer.setVisibility(View.VISIBLE);
        //隐藏“无视频”大图标
        noVideoWrapper.setNoVideoVisible(false);

        videoPlayWrapper.play(currentVideoPath);
    }

    /**
     * Shows the placeholder without its progress bar, together with the error icon and the given
     * text.
     */
    public void showError(NoVideoWrapper noVideoWrapper, String error) {
        noVideoWrapper.setNoVideoAndProgressVisible(true, false)
                .setHintIconResource(R.drawable.common_short_video_player_error_icon) // 播放失败时显示的错误图标
                .setHintText(error);
    }

    /**
     * 从网络加载视频。<br>
     *
     * @param videoDataSrc   视频数据地址
     * @param mSavedDir      保存目录
     */
    public void downloadVideo(Context context, String videoDataSrc, String mSavedDir) {
        if(videoDataSrc == null)
        {
            // A null URL shows the error on the most recently built page and starts no download.
            showError(noVideoWrapper, "参数错误，无法播放！");
            return;
        }

        // 异步从网络下载
        try
        {
            // The task is created here, while the adapter's fields still point at the page being
            // built, which is when it copies them.
            new VideoDownloadAsyncTask(context, videoDataSrc, mSavedDir).execute();
        }
        // try {} 以便解决可能发生的OOM而闪退的问题
        catch(java.lang.OutOfMemoryError e)
        {
            Logger.debug(TAG, e.getMessage());

            showError(noVideoWrapper, "内存不足，请重启程序后再试。");
        }
        catch(Exception e)
        {
            Logger.debug(TAG, e.getMessage());

            showError(noVideoWrapper, "需要打开的视频数据不正确，请关闭后再试！");
        }
    }

    /**
     * Its callbacks drive the placeholder: a progress bar during loading, the error hint on
     * failure, and playback once the file is saved.
     */
    public class VideoDownloadAsyncTask extends HttpFileDownloadHelper.DownloadAsyncRoot {
        // The page this download was started for, kept from the adapter's fields before the pager
        // instantiates its next page.
        private final ViewGroup videoContainer = VideoViewPagerAdapter.this.videoContainer;
        private final NoVideoWrapper noVideoWrapper = VideoViewPagerAdapter.this.noVideoWrapper;
        private final VideoPlayWrapper videoPlayWrapper = VideoViewPagerAdapter.this.videoPlayWrapper;

        public VideoDownloadAsyncTask(Context activity, String fileURL, String saveDir)
        {
            super(activity, fileURL, saveDir);
        }

        @Override
        public void onPreExecute()
        {
            Logger.verbose(TAG, "【查看视频界面】马上开始从网络加载视频" + this.fileURL + "。。。。");

            // Before downloading starts, the placeholder shows its progress bar, the blank icon
            // and a loading hint.
            noVideoWrapper.setNoVideoAndProgressVisible(true, true)
                    .setHintIconResource(R.drawable.null_pic)
                    .setHintTextResource(R.string.sdk_t_0063);
        }

        @Override
        public void onProgressUpdate(Integer... progress)
        {
            // Only the first progress value is used.
            noVideoWrapper.setProgress(progress[0]);
        }

        @Override
        public void onPostExecute_onException(Exception e)
        {
            Logger.error(TAG, "【查看视频界面】从网络加载视频" + this.fileURL + "发生了异常，原因：" + e.getMessage());

            showError(noVideoWrapper, "视频已失效或被移除，载入失败");
        }

        @Override
        public void onPostExecute_onSucess(String fileSavedPath)
        {
            Logger.info(TAG, "【查看视频界面】从网络加载视频" + this.fileURL + "成功完成！【OK】");

            try
            {
                currentVideoPath =fileSavedPath;
                // Plays on this task's own page views, which may differ from the adapter's current
                // fields if the user has paged on since the download began.
                playCurrentVideo(videoContainer, noVideoWrapper, videoPlayWrapper);
            }
            catch(Exception e)
            {
                Logger.debug(TAG, "【查看视频界面】从网络加载视频时失败：" + "videoDataSrc=" + this.fileURL + ", mSavedDir=" + savedDir + "：");

                showError(noVideoWrapper, "视频已失效或被移除，载入失败");
            }
        }
    }

    public void releasePlayer() {
        if(videoPlayWrapper != null) {
            videoPlayWrapper.stop();
            // Nulling the field after stop makes a second call do nothing.
            videoPlayWrapper = null;
        }
    }
}
