/*
 * Shows one short video as a page by streaming it by URL into an ExoVideoView with caching on. The
 * URL is built from the "fileName" and "fileMd5" arguments that onCreateView reads. Playback is
 * set up in resume only when the fragment is both resumed and visible to the user, from whichever
 * of onResume or setUserVisibleHint comes second; every other case just pauses. On destroy the
 * current position is stored in user preferences under a key built from fileMd5. When playback
 * next reaches play state 2, that position is read back and sought to.
 */
package com.renvovan.rainbowchat.logic.chat_root;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selsatec.android.shortvideo.NoVideoWrapper;
import com.selsatec.android.shortvideo.VideoPlayWrapper;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.adapter.VideoViewPagerAdapter;
import com.renvovan.rainbowchat.logic.chat_root.model.FileMeta;
import com.renvovan.rainbowchat.logic.chat_root.sendshortvideo.ReceivedShortVideoHelper;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.Tags;
import com.renvovan.rainbowchat.widgt.ExoVideoView;

import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.BaseVideoView;

public class VideoPlay2Fragment  extends Fragment {
    private static final String TAG = VideoViewPagerAdapter.class.getSimpleName();


    /**
     * 视频控件RootView.
     */
    private View videoLayout;
    /**
     * Both come from the arguments and stay null if none were given; together they build the
     * download URL, and fileMd5 alone builds the position key.
     */
    private String fileName;
    private String fileMd5;

    private ExoVideoView videoView;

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

    public static ExoVideoView getVideoView(VideoPlay2Fragment t){
        return t.videoView;
    }

    public static String getVideoKey(VideoPlay2Fragment t){
        return t.key();
    }

    /**
     * For fileMd5 "abc" the key is "VIDEO_PLAY#abc"; string concatenation turns a null fileMd5
     * into "VIDEO_PLAY#null", so all such fragments share one saved position.
     */
    private String key(){
         return "VIDEO_PLAY#"+this.fileMd5;
    }

    /**
     * Each call installs a fresh URL, controller and state listener on the same view and then
     * starts it, so every visibility change repeats the whole setup.
     */
    private void resume() {
        Logger.verbose("VideoPlay2Fragment","真正的可见");

        try {
            if(getActivity()!=null){
                videoView.setCacheEnabled(true);
                String videoUrl = ReceivedShortVideoHelper.getShortVideoDownloadURL(getActivity(),fileName,fileMd5);
                Logger.verbose("video--","当前视频地址："+videoUrl);
                videoView.setUrl(videoUrl);

                StandardVideoController standardVideoController = new StandardVideoController(getActivity());
                standardVideoController.setGestureEnabled(true);
                standardVideoController.addDefaultControlComponent("", false);
                videoView.setVideoController(standardVideoController);
                videoView.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                    @Override
                    public void onPlayerStateChanged(int playerState) {

                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                        // The position is restored only at play state 2; the -1 default and the
                        // time>0 test skip seeking when nothing was saved or the saved position is
                        // 0.
                        if(playState==2){
                            // 恢复上次保存的播放位置
                            long time = PreferencesToolkits.getUserLong(YYIMManager.getAppContext(),getVideoKey(VideoPlay2Fragment.this),-1);
                            if(time>0){
                                getVideoView(VideoPlay2Fragment.this).seekTo(time);
                            }

                        }
                    }
                });


                videoView.start();
            }
        }catch (Exception e){
            Logger.error(TAG, "video playback setup failed: " + e);
        }
    }


    /**
     * Returns true when there is no view or when the view's own onBackPressed does not consume the
     * press, so true means the video view did not handle it.
     */
    public Boolean getBackPress(){
        if(videoView==null){
            return true;
        }else{
            return !videoView.onBackPressed();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments are read here, so fileName and fileMd5 are set once the view exists,
        // before onResume can call resume.
        videoLayout = inflater.inflate(R.layout.item_look_video_play2, null);
        videoView = videoLayout.findViewById(R.id.player);
        if (getArguments() != null) {
            fileName = getArguments().getString("fileName");
            fileMd5 = getArguments().getString("fileMd5");
        }
        return videoLayout;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The position is read before release, while the player still holds it.
        if (videoView != null) {
            PreferencesToolkits.putUserLong(YYIMManager.getAppContext(),
                    key(),videoView.getCurrentPosition());
            videoView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
       Logger.verbose(Tags.DEBUG_1.name(),fileName+"#"+fileMd5+"$onPause");
    }

    /**
     * getUserVisibleHint must also be true, so a resumed but off-screen page is paused instead of
     * started.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(this.getUserVisibleHint()){
            resume();
        }else{
            stop();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Playback starts here only if the fragment is already resumed; otherwise onResume starts
        // it later, because the hint is now true.
        if (isVisibleToUser) {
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
    /**
     * Pauses without releasing, so the view keeps its source and position; the null check covers
     * calls made before onCreateView.
     */
    public void stop(){
        if(videoView!=null){
            videoView.pause();
        }
    }



}
