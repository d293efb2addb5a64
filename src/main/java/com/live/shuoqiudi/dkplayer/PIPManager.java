/*
 * A singleton that keeps video views keyed by tag and moves one of them into a floating player.
 * Views live in an insertion-ordered map, and a separate tag stack records which tags were used
 * most recently; pauseAll walks that stack. startFloatVideo records the float tag, gives the view
 * to the shared float controller, and places it in an overlay window when overlay permission is
 * granted. removeFloatView and releaseAndResetFloatVideo undo that work. While the float is
 * showing, per-tag resume, pause and back handling are skipped, and an in-app float view can be
 * attached to an activity's content frame through a weak reference.
 */
package com.live.shuoqiudi.dkplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.permissions.XXPermissions;
import com.live.shuoqiudi.dkplayer.controller.FloatController;
import com.live.shuoqiudi.dkplayer.widget.AppFloatView;
import com.live.shuoqiudi.dkplayer.widget.FloatView;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.MyVideoView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Stack;

import timber.log.Timber;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.util.L;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class PIPManager {
    /**
     * Tag of the view playing in the float. It is null until startFloatVideo runs and null again
     * after releaseAndResetFloatVideo. It is volatile so other threads see each write.
     */
    public volatile String mFloatVideoTag;

    /**
     * -1 means no float index, and releaseAndResetFloatVideo restores that value.
     */
    public int mFloatIndex = -1;
    /**
     * The reference is weak so this long-lived singleton does not keep an activity's content frame
     * alive. getContainer returns null once that frame is collected.
     */
    public WeakReference<FrameLayout> mContainerRef;
    /**
     * startFloatVideo sets this and removeFloatView clears it. The per-tag controls below check it
     * before acting.
     */
    public boolean mIsShowing;
    public Class mFloatClass;

    public AppFloatView mFloatView;
    public FloatView mFloatWindow;

    /**
     * The most recently used tag is at the top, and pushTag keeps each tag at most once.
     */
    public Stack<String> mTagStack = new Stack<>();
    public final LinkedHashMap<String, BaseVideoView<?>> mVideoViews = new LinkedHashMap<>();

    public static PIPManager instance;
    public FloatController controller;

    /**
     * The first call builds the float controller and float window from
     * XQ.getApplication().
     */
    public static PIPManager getInstance() {
        if (instance == null) {
            synchronized (PIPManager.class) {
                if (instance == null) {
                    instance = new PIPManager();
                }
            }
        }
        return instance;
    }

    private PIPManager() {
        controller = new FloatController(XQ.getApplication());
        mFloatWindow = new FloatView(XQ.getApplication(), 0, 0);
    }

    public MyVideoView createVideoView(String tag) {
        MyVideoView videoView = new MyVideoView(XQ.getApplication());
        addVideoView(videoView, tag);
        return videoView;
    }

    public void removeVideoViewIfExists(String tag) {
        MyVideoView videoView = (MyVideoView) getVideoView(tag);
        if (videoView != null) {
            removeVideoView(tag);
        }
    }

    public void addVideoView(BaseVideoView<?> videoView, String tag) {
        Context context = videoView.getContext();
        if (!(context instanceof Application)) {
            L.w("The Context of this VideoView is not an Application Context," +
                    "you must remove it after release," +
                    "or it will lead to memory leek.");
        }
        // Any view already under this tag is released and dropped first, so replacing a tag does
        // not leave the old player running.
        BaseVideoView<?> previewView = getVideoView(tag);
        if (previewView != null) {
            previewView.release();
            removeVideoView(tag);
        }
        mVideoViews.put(tag, videoView);
    }

    public boolean pushTag(String tag) {
        // Removing the tag first moves it to the top. For example, with [a, b], pushTag(a) gives
        // [b, a]. The add always returns true for a Stack.
        if (mTagStack.indexOf(tag) >= 0) {
            mTagStack.remove(tag);
        }
        return mTagStack.add(tag);
    }

    public final FrameLayout getContainer() {
        Reference reference = mContainerRef;
        if (reference == null) {
            return null;
        }
        return (FrameLayout) reference.get();
    }

    public MyVideoView getVideoViewForTag(String tag) {
        // Every per-tag query below goes through here, so each one also marks its tag as the most
        // recent.
        pushTag(tag);
        return (MyVideoView) getVideoView(tag);
    }


    public BaseVideoView<?> getVideoView(String tag) {
        return mVideoViews.get(tag);

    }

    public void setFloatClass(Class floatClass) {
        this.mFloatClass = floatClass;
    }

    public Class getFloatClass() {
        return mFloatClass;
    }

    public void resumeByTag(String tag) {
        // Does nothing while the float is showing.
        if (mIsShowing) {
            return;
        }
        MyVideoView videoView = getVideoViewForTag(tag);
        if (videoView != null) {
            videoView.resume();
        }
    }

    public void resumeFloatVideo() {
        MyVideoView videoView = (MyVideoView) getVideoView(mFloatVideoTag);
        if (videoView != null) {
            videoView.resume();
        }
    }

    public final FrameLayout getContentContainer(Activity activity) {
        if (activity == null) {
            return null;
        }
        try {
            // Returns the activity's content frame. Any failure while reaching it gives null
            // instead of an exception.
            return activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final FrameLayout.LayoutParams createWrapParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public final FrameLayout.LayoutParams createFloatLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.TOP;
        // Width is 360dp, and height is 300dp scaled to 16:9 with integer division. For example,
        // if dp2px gives 600, the height is 600*9/16 = 337.
        params.width = PlayerUtils.dp2px(XQ.getApplication(), 360);
        params.height = PlayerUtils.dp2px(XQ.getApplication(), 300) * 9 / 16;
        return params;
    }

    /**
     * 开始悬浮播放
     */
    public void startFloatVideo(String tag) {
        // Stores a copy of the tag, and the float view is looked up by it on the next line.
        mFloatVideoTag = new StringBuffer(tag).toString();
        Timber.d("新悬浮视频tag mFloatVideoTag=" + mFloatVideoTag + "  tag=" + tag);
        MyVideoView videoView = getFloatVideoView();
        // The view is detached from its current parent first, because an Android view cannot be
        // added to a second parent.
        Utils.removeViewFormParent(videoView);
        if (videoView != null) {
            // The shared controller takes the view's current states, so it shows the right state
            // without waiting for the next change.
            videoView.setVideoController(controller);
            controller.setPlayState(videoView.getCurrentPlayState());
            controller.setPlayerState(videoView.getCurrentPlayerState());
        }

        // Without overlay permission, the view stays detached and is not added to any window.
        if (XXPermissions.isGranted(XQ.getApplication(), android.Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            if (videoView != null && mFloatWindow.getFrameLayout() != null) {
                mFloatWindow.getFrameLayout().addView(videoView);
                // The view is resumed only after the window add succeeds.
                if (mFloatWindow.addToWindow()) {
                    Timber.e("--------有悬浮窗权限 添加成功");
                    videoView.resume();
                    Timber.e("--------有悬浮窗权限 videoView.isVisible()=" + videoView.isShown());
                } else {
                    Timber.e("--------有悬浮窗权限 添加失败");
                }
            }
        } else {
            Timber.e("--------无悬浮窗权限");
        }

        // This is set whether or not the window was added, so from here on the per-tag resume,
        // pause and back calls return early.
        mIsShowing = true;
    }


    /**
     * 移除悬浮窗口
     */
    public void removeFloatView() {
        // Removes the in-app float view first, then the overlay window, then detaches the video
        // from its parent.
        if (!mIsShowing) {
            return;
        }
        if (mFloatView != null && mFloatView.getParent() != null) {
            ((ViewGroup) mFloatView.getParent()).removeView(mFloatView);
            mFloatView = null;
        }
        mFloatWindow.removeFromWindow();
        Utils.removeViewFormParent(getFloatVideoView());
        mIsShowing = false;
    }

    /**
     * 将VideoView附加到容器
     */
    public void attachToActivity(Activity activity) {
        FrameLayout containerView = getContentContainer(activity);
        attachToContainer(containerView);
    }

    /**
     * 将VideoView附加到容器
     */
    public void attachToContainer(FrameLayout container) {
        if (container != null && mFloatView != null) {
            // If the view is already in this container, nothing is done and the stored reference
            // stays as it is.
            if (mFloatView.getParent() == container) {
                return;
            }
            if (mFloatView.getParent() != null) {
                ((ViewGroup) mFloatView.getParent()).removeView(mFloatView);
            }
            mContainerRef = new WeakReference(container);
            container.addView(mFloatView);
        } else {
            // With no float view yet, the container is still recorded, or cleared when it is null,
            // so a later addFloatView adds into it.
            mContainerRef = new WeakReference(container);
        }
    }


    /**
     * 行为：add
     */
    public final void addFloatView(MyVideoView videoView) {
        // Each call builds a new float view and wraps the video in its frame.
        mFloatView = new AppFloatView(XQ.getApplication());
        mFloatView.setLayoutParams(createWrapParams());
        mFloatView.getFrameLayout().addView(videoView);

        // The view is added only when attachToContainer has recorded a container. Otherwise it
        // waits for a later attach.
        if (getContainer() != null) {
            getContainer().addView(mFloatView, createFloatLayoutParams());
        }
    }

    /**
     * 从VideoView从容器中移除
     */
    public void detachFromActivity(Activity activity) {
        FrameLayout containerView = getContentContainer(activity);
        detachFromContainer(containerView);
    }

    /**
     * 将VideoView从容器中移除
     */
    public void detachFromContainer(FrameLayout container) {
        if (mFloatView != null && container != null) {
            // The float view is removed only while it is attached to a window.
            if (ViewCompat.isAttachedToWindow(mFloatView)) {
                container.removeView(mFloatView);
            }
        }
        // The stored reference is cleared only when it points at this container, so detaching an
        // older activity keeps a newer one's container.
        if (getContainer() == container) {
            mContainerRef = null;
        }
    }


    /**
     * 移除管理器
     *
     * @param tag 需要移除的VideoView的tag
     */
    public void removeVideoView(String tag) {
        // Drops the map entry only; the view itself is not released here.
        mVideoViews.remove(tag);
    }

    public void resumeIfShowing() {
        // Resumes the float video and makes the overlay window visible only while a float is
        // active.
        if (mIsShowing) {
            MyVideoView videoView = getFloatVideoView();
            if (videoView != null) {
                videoView.resume();
            }
            mFloatWindow.setVisibility(View.VISIBLE);
        }
    }

    public MyVideoView getFloatVideoView() {
        return (MyVideoView) getVideoView(mFloatVideoTag);
    }


    public void releaseByTag(String tag) {
        // Releases the view and also removes its map entry.
        releaseVideoView(tag, true);
    }

    public boolean isPlayingByTag(String tag) {
        MyVideoView videoView = getVideoViewForTag(tag);
        if (videoView != null) {
            return videoView.isPlaying();
        }
        return false;
    }

    public boolean onBackPressByTag(String tag) {
        // Returns false while the float is showing, which leaves back handling to the caller.
        if (mIsShowing) {
            Timber.d("onBackPressByTag mIsShowing");
            return false;
        }
        MyVideoView videoView = getVideoViewForTag(tag);
        if (videoView != null) {
            Timber.d("onBackPressByT agvideoView!=null");
            return videoView.onBackPressed();
        }
        return false;
    }

    /**
     * 暂停所有VideoView播放
     */
    public void pauseAll() {
        // Walks the pushed tags rather than the map, so a view whose tag was never pushed is not
        // paused.
        Iterator<String> iterator = mTagStack.iterator();
        while (iterator.hasNext()) {
            String tag = iterator.next();
            MyVideoView videoView = (MyVideoView) getVideoView(tag);
            if (videoView != null) {
                videoView.pause();
            }
        }
    }


    public void pauseByTag(String tag) {
        if (mIsShowing) {
            return;
        }
        MyVideoView videoView = getVideoViewForTag(tag);
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void releaseVideoView(String tag, boolean removed) {
        BaseVideoView<?> videoView = getVideoView(tag);
        if (videoView != null) {
            videoView.release();
            // When removed is false, the released view stays in the map under its tag.
            if (removed) {
                removeVideoView(tag);
            }
        }
    }


    public boolean isShowingTag(String tag) {
        if (tag == null) {
            return false;
        }
        // True only while a float is showing and its tag equals the given one.
        return mFloatVideoTag != null && mIsShowing && mFloatVideoTag.equals(tag);
    }


    /**
     * 清空管理器中所有VideoView
     */
    public void clearVideoViews() {
        // Empties the map without releasing any view or clearing the tag stack.
        mVideoViews.clear();
    }


    public void releaseAndResetFloatVideo() {
        MyVideoView videoView = getFloatVideoView();
        Timber.e("释放并重置浮动VideoView mFloatVideoTag=" + mFloatVideoTag + "  videoView=" + videoView);
        if (videoView != null) {
            // The position is read before the release and saved under sp_num.
            long currentPosition = videoView.getCurrentPosition();
            SPUtils.getInstance().put("sp_num", currentPosition);
            Utils.removeViewFormParent(videoView);
            releaseByTag(mFloatVideoTag);
            // The controller is detached from the released view, and then the float fields are
            // reset. mIsShowing is left unchanged here.
            videoView.setVideoController(null);
            mFloatVideoTag = null;
            mFloatClass = null;
            mFloatIndex = -1;
        }
    }
}
