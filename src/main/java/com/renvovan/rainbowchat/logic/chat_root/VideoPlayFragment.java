/*
 * Plays one short video described by a FileMeta. If the file at its path exists with the expected
 * length, that file is played; otherwise the video is downloaded into that file's directory and
 * the saved copy is played when the download succeeds. Playback is prepared in resume, which runs
 * only when the fragment is both resumed and visible. resume creates the VideoPlayWrapper and
 * NoVideoWrapper on the layout inflated in onCreateView. Failures, from a bad path to a download
 * or playback error, end in shitHintForException, which shows the no-video layer with an error
 * icon and message.
 */
package com.renvovan.rainbowchat.logic.chat_root;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selsatec.android.HttpFileDownloadHelper;
import com.selsatec.android.shortvideo.NoVideoWrapper;
import com.selsatec.android.shortvideo.VideoPlayWrapper;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.adapter.VideoViewPagerAdapter;
import com.renvovan.rainbowchat.logic.chat_root.model.FileMeta;
import com.renvovan.rainbowchat.logic.chat_root.sendshortvideo.ReceivedShortVideoHelper;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.File;
import java.util.List;

public class VideoPlayFragment  extends Fragment {
    private static final String TAG = VideoViewPagerAdapter.class.getSimpleName();

    /**
     * Set only by the one-argument constructor; with the no-argument one it stays null, so
     * resume's first read throws and the catch turns it into the error hint.
     */
    private FileMeta fileMeta;

    /**
     * 视频控件RootView.
     */
    private View videoLayout;

    /**
     * 视频Wrapper视图的根ViewGroup.
     */
    protected ViewGroup layoutVideoView = null;
    /**
     * 无视频时的提示信息Wrapper视图.
     *
     * @see NoVideoWrapper
     */
    protected NoVideoWrapper noVideoWrapper = null;
    /**
     * 视频下载保存目录.
     */
    protected String mSavedDir = null;
    /**
     * 视频文件保存全路径.
     */
    protected String mVideoFileSavedPath = null;

    private List<FileMeta> mPic;
    private VideoPlayWrapper videoPlayWrapper = null;



    public VideoPlayFragment(FileMeta fileMeta){
        this.fileMeta = fileMeta;
    }

    public VideoPlayFragment(){
    }

    /**
     * <p>Title: 从文件中加载视频并播放</p>
     * <p>Description: 方法中的逻辑假定视频文件已经就绪，请在原定条件后调用本方法。</p>
     *
     * @throws Exception 在playVideoFromFile中可能会抛出异常
     * @see #playVideoFromFile()
     */
    public static void playVideoFromFileSafely(VideoPlayFragment t) throws Exception {
        t.playVideoFromFile();
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * <p>Title: 从本地视频文件中打开并播放(假定就绪后的动作)</p>
     *
     * @throws Exception 在最终要执行{@link VideoPlayWrapper#play(String)}
     *                   时可能会抛出异常
     * @see VideoPlayWrapper#play(String)
     */
    private void playVideoFromFile() throws Exception {
        //显示视频WrapperRootView
        layoutVideoView.setVisibility(View.VISIBLE);
        //隐藏显示信息视图层
        noVideoWrapper.setNoVideoVisible(false);

        //调用播放
        videoPlayWrapper.play(mVideoFileSavedPath);
    }

    /**
     * Both wrappers are recreated on every call, so stop only reaches the wrapper made by the
     * latest resume.
     */
    private void resume() {
        Logger.verbose("VideoPlayFragment","真正的可见");
        /* 初始化视频播放控制包装器 */
        videoPlayWrapper = new VideoPlayWrapper(videoLayout) {
            @Override
            public void playComplete(boolean withError) {
                super.playComplete(withError);
                // A failed playback is reported through playComplete, and only then is the error
                // hint shown.
                if (withError) {
                    /* 播放视频出错，就提示出错信息 */
                    shitHintForException("视频播放出错，请稍后再试！");
                }
            }
        };
        /* 隐藏-显示信息视图层 */
        noVideoWrapper = new NoVideoWrapper(videoLayout);


        /* ** 开始准备播放逻辑:根据传递过来的视频文件信息，先判断此文件
         * 本地是否存在，如果存在就直接播放，否则就自动下载后再播放 */
        try {
            String fullFilePathAll = this.fileMeta.getFilePath();
            long fileSize = this.fileMeta.getFileLength();
            String fileNameWithExtention = this.fileMeta.getFileName();
            String fileNameWithExtentionEncode = this.fileMeta.getFileMd5();


            /* 根据文件全路径构造并检查目标文件的有效性（文件是否存在、大小是否完整）*/
            File f = new File(fullFilePathAll);
            // getParentFile returns null for a path with no parent; the call then throws here and
            // is reported through the catch below.
            String fileSavedParentDir = f.getParentFile().getAbsolutePath();
            //如果该视频文件于本地不存在、或文件不完整，需要自动下载
            if (!f.exists() || f.length() != fileSize) {
                Logger.verbose(TAG, "点击的视频文件：" + fileNameWithExtention + "不存在或不完整，播放前可能需要下载哦。。。");
             /* 本视频文件还没有下载，那就要先自动下载好后再播放。。。 */
                String shortVideoDonwloadURL = ReceivedShortVideoHelper.getShortVideoDownloadURL(getActivity(), fileNameWithExtention, fileNameWithExtentionEncode);
              /* http网络加载视频方法 */
                startPlay(getActivity(), shortVideoDonwloadURL, fileSavedParentDir);
            }
            //本地文件也存在，那就直接本地播放
            else {
                Logger.verbose(TAG, "点击的视频文件：" + fileNameWithExtention + "已经存在，直接播放之！");
                // The path must be set first, because playVideoFromFile plays mVideoFileSavedPath.
                mVideoFileSavedPath = fullFilePathAll;
                playVideoFromFile();
            }
        } catch (Exception e) {
            // Exceptions from reading the metadata, building the URL or playing a local file all
            // end here in the same error hint.
            Logger.debug(getLogTag(), e.getMessage());
            shitHintForException("视频播放出错，请稍后再试！");
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        videoLayout = inflater.inflate(R.layout.item_look_video_play, null);
        // layoutVideoView must be found here because playVideoFromFile makes it visible.
        layoutVideoView = videoLayout.findViewById(R.id.common_short_video_player_ac_viewVideoFL);
        return videoLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed page that the user cannot see is stopped rather than started.
        if(this.getUserVisibleHint()){
            resume();
        }else{
            stop();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // When the fragment is not yet resumed, onResume starts playback later, since the hint
            // is already true.
            if (isResumed()) {
                //fragment可见时加载数据
                resume();
            }else{
                stop();
            }
        } else {

            // 不可见
            stop();
        }
    }
    public  void stop(){

        // Null until the first resume creates the wrapper.
        if(videoPlayWrapper!=null){
            videoPlayWrapper.stop();
        }
    }

    /**
     * <p>Title: 发生异常时的提示（如视频下载失败、视频解码失败等）</p>
     */
    public void shitHintForException(String e) {
        // Relies on noVideoWrapper, which resume creates, so it works only after resume has run.
        noVideoWrapper
                // 设置显示视频默认显示状态:无视频文件
                .setNoVideoAndProgressVisible(true, false)
                // 设置提示图标
                .setHintIconResource(R.drawable.common_short_video_player_error_icon)
                // 设置显示提示信息
                .setHintText(e);
    }

    /**
     * 开始播放（当检测到本地文件不存在的时候如果需要从网络下载的话这里就使用该方法）
     */
    public void startPlay(Context context, String videoDataSrc, String mSavedDir) {

        //简单传参有效性验证
        if (videoDataSrc == null) {
            // A null URL gets an immediate hint and no download.
            shitHintForException("参数错误，无法播放！");
            return;
        }

        // OutOfMemoryError needs its own catch because it is an Error rather than an Exception, so
        // the second catch would miss it.
        try {
            // 使用URL连接网络视频文件
            new VideoDownloadAsyncTask(context, videoDataSrc, mSavedDir).execute();
        } catch (OutOfMemoryError e) {
            Logger.debug(getLogTag(), e.getMessage());
            shitHintForException("内存不足，请重启程序后再试。");
        } catch (Exception e) {
            Logger.debug(getLogTag(), e.getMessage());
            // 提示视频解析失败（比如url格式不正确等）
            shitHintForException("需要打开的视频数据不正确，请关闭后再试！");
        }
    }


    /**
     * <p>Title: 视频异步下载任务</p>
     * <p>Description: 继承自{@link HttpFileDownloadHelper.DownloadAsyncRoot}，下载完成后执行播放。</p>
     *
     * @see #startPlay(Context, String, String)
     * @see HttpFileDownloadHelper.DownloadAsyncRoot
     */
    public class VideoDownloadAsyncTask extends HttpFileDownloadHelper.DownloadAsyncRoot
    {

        public VideoDownloadAsyncTask(Context _context, String _fileURL, String _saveDir) {
            super(_context, _fileURL, _saveDir);
        }

        @Override
        public void onPostExecute_onException(Exception result) {
            // This callback shows every reported download failure as an expired or removed video.
            Logger.error(getLogTag(), "【查看视频界面】从网络加载视频" + fileURL + "发生了异常，原因：" + result.getMessage());
            //视频不存在（可能已失效或被删除）
            shitHintForException("视频已失效或被移除，载入失败");
        }

        @Override
        public void onPostExecute_onSucess(String fileSavedPath) {
            Logger.info(getLogTag(), "【查看视频界面】从网络加载视频" + fileURL + "成功完成！【OK】");
            // The saved path is stored first because playVideoFromFileSafely plays
            // mVideoFileSavedPath; a playback failure gets the same hint as a failed download.
            try {
                //记录视频文件保存的地址（以最后一次为准）
                mVideoFileSavedPath = fileSavedPath;
                //从网络下载并保存后就立即开始播放
                playVideoFromFileSafely(VideoPlayFragment.this);
            } catch (Exception e1) {
                Logger.debug(getLogTag(), "【查看视频界面】从网络加载视频时失败：videoDataSrc=" + fileURL + ", mSavedDir=" + VideoPlayFragment.this.mSavedDir + "：");
                //提示用户无法播放视频，视频已失效或被移除，载入失败
                shitHintForException("视频已失效或被移除，载入失败");
            }
        }

        @Override
        public void onPreExecute() {
            // Before the transfer the no-video layer is shown with its progress bar and a loading
            // hint.
            Logger.verbose(getLogTag(), "【查看视频界面】马上开始从网络加载视频" + fileURL + "。。。。");
            //显示【视频默认显示状态:无视频文件】及进度条，并设置提示图标和文字
            noVideoWrapper.setNoVideoAndProgressVisible(true, true)
                    .setHintIconResource(R.drawable.null_pic)
                    .setHintTextResource(R.string.sdk_t_0063);
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            // Only the first progress value is used.
            noVideoWrapper
                    //更新进度值
                    .setProgress(values[0]);
        }
    }



}
