/*
 * Shows live TV: fetches a channel list, splits it into three play-source types, plays the
 * selected channel through a VLCPlayer on a TextureView, and can slide in a program guide for that
 * channel. Data flows from loadChannels to onChannelsLoaded, which fills channelList, runs
 * splitChannelsByType and then initViews; initViews wires the tabs, picker and video view and
 * starts playCurrent. Tab clicks go through switchType and picker taps through onPickerSelected;
 * both update currentIndex and call playCurrent. Player events come back through the callback
 * methods, where onEndReached records a finished subscribe URL so the next playCurrent uses the
 * source URL. Lifecycle methods pause, resume and release the player and handle RxBus registration
 * for cast events.
 */
package com.live.shuoqiudi.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.iielse.imageviewer.utils.Logger;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.qiusubasdk.event.EventMovieDetail;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.TvListBean;
import com.live.shuoqiudi.entity.TvProgramBean;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.widget.CenterLayoutManager;
import com.live.shuoqiudi.tv.HorizontalPickerAdapter;
import com.live.shuoqiudi.tv.VLCPlayer;
import com.live.shuoqiudi.ui.activity.ActivityLinkTv;
import com.live.shuoqiudi.ui.activity.FullTvActivity;
import com.live.shuoqiudi.ui.activity.MainActivity;
import com.live.shuoqiudi.ui.adapter.ProgramAdapter;
import com.live.shuoqiudi.utils.SystemUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Acts as the player's callback, so VLCPlayer events arrive in onError, onEndReached and
 * onBufferingChanged; the position and time callbacks are left empty.
 */
public class TvFragment extends Fragment implements VLCPlayer.VLCPlayerCallback {
    // Subscribe URLs that already reached their end; the play source URL is used for them instead
    public final Set<String> subscribedUrls = new HashSet<>();
    /**
     * Inflated in onCreateView; every findViewById in this class searches this view.
     */
    public View rootView;
    public LinearLayout programLayout;
    public RecyclerView programRecycler;
    public ImageButton programButton, castScreenButton, fullScreenButton, closeProgramButton;
    public ImageView pauseImage;
    public RecyclerView pickerRecycler;
    public HorizontalPickerAdapter pickerAdapter;
    public TextView tabOneText, tabTwoText, tabThreeText;
    public ProgressBar progressBar;
    public TextureView videoView;

    public VLCPlayer player;
    /**
     * Channels of the selected type, indexed by currentIndex; it is cleared and refilled in place,
     * and this same list object is handed to the picker adapter.
     */
    public ArrayList<TvListBean.DataBean> channelList = new ArrayList<>();
    /**
     * Per-type lists built by filterByType; a type with no channels gets null rather than an empty
     * list, and the tab code checks for null.
     */
    public ArrayList<TvListBean.DataBean> typeOneList = new ArrayList<>();
    public ArrayList<TvListBean.DataBean> typeTwoList = new ArrayList<>();
    public ArrayList<TvListBean.DataBean> typeThreeList = new ArrayList<>();
    /**
     * Program guide of the current channel, replaced by onProgramsLoaded and displayed by
     * showProgramPanel.
     */
    public ArrayList<TvProgramBean.DataBean> programList = new ArrayList<>();

    /**
     * currentIndex points into channelList; currentType is 1, 2 or 3 after splitChannelsByType and
     * 0 before it.
     */
    public int currentIndex = 0, currentType = 0;
    /**
     * Changed only in the panel animation end listeners, so it keeps its old value during the 300
     * ms slide.
     */
    public boolean programPanelShown = false;
    /**
     * Kept so onDestroy can dispose the channel-list request; the program request in loadDetail
     * keeps no handle.
     */
    private Disposable channelsDisposable;

    @Override
    public void onPositionChanged(float pos) {
    }

    /**
     * Stream predicate for filterByType; an exact comparison, so a channel whose type is not 1, 2
     * or 3 lands in none of the lists.
     */
    public static boolean matchesSourceType(int type, TvListBean.DataBean item) {
        return item.getPlay_source_type() == type;
    }

    /**
     * Program-guide failures are dropped, so the panel simply does not open.
     */
    public static void ignoreDetailError(Throwable throwable) throws Throwable {
    }

    /**
     * On a channel-list failure initViews never runs, so after this toast the screen has no tabs
     * or player.
     */
    public final void showChannelError(Throwable throwable) throws Throwable {
        Toast.makeText(requireContext(), getString(R.string.app_i18n_0055), Toast.LENGTH_SHORT).show();
    }

    public final void onTypeThreeClick(View v) {
        switchType(3);
    }

    public final void onProgramButtonClick(View v) {
        loadDetail();
    }

    /**
     * Slides the panel 500 dp up out of view over 300 ms without changing its visibility; the
     * shown flag clears only when the animation ends.
     */
    public final void onCloseProgramClick(View v) {
        programLayout.animate()
                .setDuration(300)
                .translationY(-SystemUtils.dp2px(requireContext(), 500))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        programPanelShown = false;
                    }
                })
                .start();
    }

    public final void onCastScreenClick(View v) {
        // The posted source URL is also received by this fragment's own onEventMainThread
        // subscriber.
        Logger.log("TV CastScreen", "投屏 url = " + channelList.get(currentIndex).getPlay_source_url());
        RxBus.get().post(new EventMovieDetail(channelList.get(currentIndex).getPlay_source_url()));
    }

    public final void onFullScreenClick(View v) {
        // The inline player is paused first so it does not keep playing behind FullTvActivity.
        if (player != null) {
            player.pause();
        }
        // Once the subscribe URL has played to its end, or when the channel is not flagged 1,
        // full screen gets null instead of it and plays the source URL only.
        if (channelList.get(currentIndex).getIs_subscribe() != 1 || subscribedUrls.contains(channelList.get(currentIndex).getSubscribe_url())) {
            FullTvActivity.launch(requireContext(), channelList.get(currentIndex).getPlay_source_url(), null);
        } else {
            FullTvActivity.launch(requireContext(), channelList.get(currentIndex).getPlay_source_url(), channelList.get(currentIndex).getSubscribe_url());
        }
    }

    public final void onTypeOneClick(View v) {
        switchType(1);
    }

    public final void onTypeTwoClick(View v) {
        switchType(2);
    }

    /**
     * Must run while channelList still holds the whole response, because filterByType reads
     * channelList; afterwards channelList is narrowed to the first non-null type in the order 1,
     * 2, 3. Example: types [2, 3, 2] give typeOneList null, typeTwoList two items and
     * typeThreeList one, so currentType becomes 2 and channelList keeps the two type-2 channels.
     */
    public final void splitChannelsByType() {
        typeOneList = filterByType(1);
        typeTwoList = filterByType(2);
        typeThreeList = filterByType(3);

        if (typeOneList != null) {
            currentType = 1;
            channelList.clear();
            channelList.addAll(typeOneList);
        } else if (typeTwoList != null) {
            currentType = 2;
            channelList.clear();
            channelList.addAll(typeTwoList);
        } else {
            currentType = 3;
            channelList.clear();
            channelList.addAll(typeThreeList);
        }
    }

    /**
     * Runs after channels arrive. Tabs one and two are hidden when their lists are null, and the
     * tab of currentType is colored white.
     */
    private void initViews() {
        programLayout = rootView.findViewById(R.id.ll_program);
        programRecycler = rootView.findViewById(R.id.recycler_program);
        programButton = rootView.findViewById(R.id.btn_program);
        programButton.setOnClickListener(View -> onProgramButtonClick(View));
        closeProgramButton = rootView.findViewById(R.id.btn_close_program);
        closeProgramButton.setOnClickListener(View -> onCloseProgramClick(View));
        castScreenButton = rootView.findViewById(R.id.btn_castscreen);
        castScreenButton.setOnClickListener(View -> onCastScreenClick(View));
        fullScreenButton = rootView.findViewById(R.id.btn_fullscreen);
        fullScreenButton.setOnClickListener(View -> onFullScreenClick(View));
        tabOneText = rootView.findViewById(R.id.tv_1);
        tabTwoText = rootView.findViewById(R.id.tv_2);
        tabThreeText = rootView.findViewById(R.id.tv_3);
        tabOneText.setOnClickListener(View -> onTypeOneClick(View));
        tabTwoText.setOnClickListener(View -> onTypeTwoClick(View));
        tabThreeText.setOnClickListener(View -> onTypeThreeClick(View));
        if (typeOneList != null) {
            tabOneText.setVisibility(View.VISIBLE);
        } else {
            tabOneText.setVisibility(View.GONE);
        }
        if (typeTwoList != null) {
            tabTwoText.setVisibility(View.VISIBLE);
        } else {
            tabTwoText.setVisibility(View.GONE);
        }
        // Tab three is shown even when typeThreeList is null; tapping it then only triggers
        // switchType's toast.
        tabThreeText.setVisibility(View.VISIBLE);
        switch (currentType) {
            case 3:
                tabThreeText.setTextColor(Color.WHITE);
                break;
            case 2:
                tabTwoText.setTextColor(Color.WHITE);
                break;
            case 1:
                tabOneText.setTextColor(Color.WHITE);
                break;
        }
        progressBar = rootView.findViewById(R.id.progress_bar);
        pauseImage = rootView.findViewById(R.id.img_pause);
        // Order matters: playCurrent attaches the player to videoView and clicks
        // closeProgramButton, so both must already be bound.
        initPicker();
        initVideoView();
        playCurrent();
    }

    /**
     * Returns early if the guide is already open; otherwise it places the panel 500 dp above its
     * position and slides it down. A new ProgramAdapter is built on every open, with the current
     * program preselected and scrolled to the top.
     */
    public final void showProgramPanel() {
        if (programPanelShown) {
            return;
        }
        programLayout.setTranslationY(-SystemUtils.dp2px(requireContext(), 500));
        programLayout.setVisibility(View.VISIBLE);
        programLayout.animate()
                .setDuration(300)
                .translationY(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        programPanelShown = true;
                    }
                })
                .start();

        // Set only on the first open; scrollToProgram casts this manager to LinearLayoutManager.
        if (programRecycler.getLayoutManager() == null) {
            programRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        }

        int index = findCurrentProgramIndex();
        Logger.log("TV_TAG", "Current program index: " + index);

        ProgramAdapter pAdapter = new ProgramAdapter(requireContext(), programList);
        pAdapter.setSelectedPosition(index);
        programRecycler.setAdapter(pAdapter);

        scrollToProgram(index);
    }

    public final void scrollToProgram(int index) {
        // Rejects the -1 from findCurrentProgramIndex and any index beyond the adapter's count.
        if (index < 0 || index >= programRecycler.getAdapter().getItemCount()) return;

        LinearLayoutManager llm = (LinearLayoutManager) programRecycler.getLayoutManager();
        llm.scrollToPositionWithOffset(index, 0);
    }

    /**
     * Chooses the URL: a channel flagged 1 with a non-empty subscribe URL plays that URL until
     * onEndReached adds it to subscribedUrls; from then on, and for every other channel, the
     * source URL plays. Example: a subscribe channel plays its subscribe URL, that URL ends and is
     * recorded, and the rerun of this method switches to the source URL.
     */
    public final void playCurrent() {
        // performClick runs onCloseProgramClick, so an open guide slides away whenever the channel
        // changes.
        closeProgramButton.performClick();
        progressBar.setVisibility(View.VISIBLE);
        // The first call also registers this fragment as the callback, which routes player events
        // back here.
        if (player == null) {
            player = new VLCPlayer(requireContext());
            player.attachTextureView(videoView);
            player.setCallback(this);
        } else if (player.isPlaying()) {
            player.pause();
        }
        boolean isSubscribed = channelList.get(currentIndex).getIs_subscribe() == 1;
        String subscribeUrl = channelList.get(currentIndex).getSubscribe_url();
        String playUrl = channelList.get(currentIndex).getPlay_source_url();
        if (isSubscribed && subscribeUrl != null && !subscribeUrl.isEmpty()) {
            if (subscribedUrls.contains(subscribeUrl)) {
                player.setMediaUrl(playUrl);
            } else {
                player.setMediaUrl(subscribeUrl);
            }
        } else {
            player.setMediaUrl(playUrl);
        }
        player.play();
    }

    public final void switchType(int type) {
        // Tapping the tab already shown does nothing. When the list for a type is null, only a
        // toast appears and currentType stays the same.
        if (currentType == type) return;

        switch (type) {
            case 1:
                if (typeOneList != null) {
                    tabOneText.setTextColor(Color.WHITE);
                    tabTwoText.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.darker_gray));
                    tabThreeText.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.darker_gray));

                    channelList.clear();
                    channelList.addAll(typeOneList);
                    currentIndex = 0;
                    currentType = type;

                    // The picker's selection and scroll go back to the first item to match
                    // currentIndex 0.
                    pickerAdapter.setSelectedPosition(0);
                    pickerRecycler.smoothScrollToPosition(0);
                    playCurrent();
                } else {
                    Toast.makeText(requireActivity(), getString(R.string.app_i18n_0575), Toast.LENGTH_SHORT).show();
                }
                break;

            case 2:
                if (typeTwoList != null) {
                    tabOneText.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.darker_gray));
                    tabTwoText.setTextColor(Color.WHITE);
                    tabThreeText.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.darker_gray));

                    channelList.clear();
                    channelList.addAll(typeTwoList);
                    currentIndex = 0;
                    currentType = type;

                    pickerAdapter.setSelectedPosition(0);
                    pickerRecycler.smoothScrollToPosition(0);
                    playCurrent();
                } else {
                    Toast.makeText(requireActivity(), getString(R.string.app_i18n_0575), Toast.LENGTH_SHORT).show();
                }
                break;

            case 3:
                if (typeThreeList != null) {
                    tabOneText.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.darker_gray));
                    tabTwoText.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.darker_gray));
                    tabThreeText.setTextColor(Color.WHITE);

                    channelList.clear();
                    channelList.addAll(typeThreeList);
                    currentIndex = 0;
                    currentType = type;

                    pickerAdapter.setSelectedPosition(0);
                    pickerRecycler.smoothScrollToPosition(0);
                    playCurrent();
                } else {
                    Toast.makeText(requireActivity(), getString(R.string.app_i18n_0575), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @SuppressLint("CheckResult")
    public final void loadDetail() {
        ApiLoader.getTvChannelProgram(channelList.get(currentIndex).getId())
                .subscribe(
                        res -> onProgramsLoaded(res),
                        throwable -> ignoreDetailError(throwable)
                );
    }

    /**
     * Compares HH:mm strings, which sort the same way as times within one day. Scanning from the
     * end returns the last program whose start is at or before now. Example: starts 08:00, 12:00
     * and 18:00 at 13:05 give 1; before 08:00 the result is -1.
     */
    public final int findCurrentProgramIndex() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String now = format.format(cal.getTime());

        for (int i = programList.size() - 1; i >= 0; i--) {
            if (now.compareTo(formatTime(programList.get(i).getTime())) >= 0) {
                return i;
            }
        }
        return -1;
    }

    @SuppressLint("CheckResult")
    public final void loadChannels(View view) {
        // The subscription is stored so onDestroy can dispose it; success goes to onChannelsLoaded
        // and failure to showChannelError.
        channelsDisposable = ApiLoader.getTvChannelList("0")
                .subscribe(
                        res -> onChannelsLoaded(res),
                        throwable -> showChannelError(throwable)
                );
    }

    /**
     * Reduces a yyyy-MM-dd HH:mm:ss timestamp to HH:mm, so a time part of 19:30:00 becomes 19:30.
     * Input that does not parse is returned unchanged and is then compared as it stands.
     */
    public final String formatTime(String raw) {
        try {
            Date t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(raw);
            return new SimpleDateFormat("HH:mm").format(t);
        } catch (ParseException ex) {
            return raw;
        }
    }

    /**
     * Filters the current channelList, so it gives per-type results only before channelList is
     * narrowed. It returns a new list, or null in place of an empty one.
     */
    public final ArrayList<TvListBean.DataBean> filterByType(int type) {
        List<TvListBean.DataBean> all = channelList;
        if (all == null) return null;
        List<TvListBean.DataBean> filtered = all.stream()
                .filter(x -> matchesSourceType(type, x))
                .collect(Collectors.toList());
        return filtered.isEmpty() ? null : new ArrayList<>(filtered);
    }

    public final void initPicker() {
        pickerRecycler = rootView.findViewById(R.id.recycler_picker);
        CenterLayoutManager lm = new CenterLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        pickerRecycler.setLayoutManager(lm);
        // A tap on a picker item passes its index to onPickerSelected.
        pickerAdapter = new HorizontalPickerAdapter(channelList, index -> onPickerSelected(index));
        pickerRecycler.setAdapter(pickerAdapter);
    }

    public final void initVideoView() {
        videoView = rootView.findViewById(R.id.video_view);
        // Taps on the video toggle pause and play or close the guide; see onVideoViewClick.
        videoView.setOnClickListener(View -> onVideoViewClick(View));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onEventMainThread receive EventMovieDetail posts; onDestroy unregisters.
        RxBus.get().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_tv, null, true);
        // Loading is asynchronous. Every view except rootView stays null until a non-empty channel
        // list arrives and initViews runs. A failed request shows a toast.
        loadChannels(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        if (channelsDisposable != null) {
            channelsDisposable.dispose();
        }
        super.onDestroy();
        if (player != null) {
            player.releasePlayer();
        }
    }

    @Override
    public void onError() {
        progressBar.setVisibility(View.GONE);
        if (((MainActivity) getActivity()).isTvTabSelected()) {
            Toast.makeText(requireContext(), getString(R.string.app_i18n_0187), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onEventMainThread(EventMovieDetail event) {
        ActivityLinkTv.showThrottledToast(event.component1());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The player is null until channels load, hence the null checks in this and the other
        // lifecycle methods.
        if (hidden) {
            Logger.log("TV_TAG", "video fragment 不可见 ");
            if (player != null) {
                player.pause();
            }
        } else {
            Logger.log("TV_TAG", "video fragment 可见");
            if (player != null) {
                player.play();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("TV_TAG", "video fragment Pause ");
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("TV_TAG", "video fragment Resume ");
        // Resumes only when the nav host's current fragment is a TvFragment, so returning to the
        // activity on another tab keeps the video paused. A non-null player means initViews ran,
        // so progressBar is bound.
        if (player != null && isTvFragmentVisible()) {
            progressBar.setVisibility(View.VISIBLE);
            player.play();
        }
    }

    public final boolean isTvFragmentVisible() {
        // requireActivity throws if the fragment is detached.
        Fragment navFragment = requireActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Logger.log("TV_TAG", "当前fragment：" + navFragment);
        return navFragment instanceof TvFragment;
    }

    public final void onProgramsLoaded(TvProgramBean response) throws Throwable {
        List<TvProgramBean.DataBean> data = response.getList();
        // An empty or missing list leaves the old guide and the panel as they are.
        if (data != null && !data.isEmpty()) {
            programList.clear();
            programList.addAll(data);
            for (int i = 0; i < programList.size(); i++) {
                Logger.log("TV_TAG", "Get channel program (" + i + ")= " + formatTime(programList.get(i).getTime()) + " " + programList.get(i).getTitle());
            }
            showProgramPanel();
        }
    }

    @Override
    public void onEndReached() {
        Logger.log("onEndReached", "播放地址：" + player.getMediaUri());
        if (player.getMediaUri().equals(channelList.get(currentIndex).getSubscribe_url())) {
            subscribedUrls.add(channelList.get(currentIndex).getSubscribe_url());
            playCurrent();
        }
    }

    public final void onChannelsLoaded(TvListBean response) throws Throwable {
        List<TvListBean.DataBean> data = response.getList();
        // An empty response leaves the screen unbuilt. splitChannelsByType must run before
        // initViews, which reads the type lists and currentType.
        if (data != null && !data.isEmpty()) {
            channelList.clear();
            channelList.addAll(data);
            splitChannelsByType();
            initViews();
        }
    }

    @Override
    public void onBufferingChanged(float bufferPercent) {
        // The spinner is hidden only at 100 percent; onVideoViewClick reads its visibility to
        // choose between pause and play.
        if (bufferPercent >= 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public final void onPickerSelected(int index) {
        // A tap on the channel already playing is ignored; otherwise the picker scrolls to it and
        // playback switches.
        if (currentIndex == index) return;
        currentIndex = index;
        pickerRecycler.smoothScrollToPosition(index);
        playCurrent();
    }

    public final void hidePauseIcon() {
        pauseImage.setVisibility(View.GONE);
    }

    @Override
    public void onTimeChanged(long timeMs) {
    }

    public final void fadeOutPauseIcon() {
        pauseImage.animate()
                .setDuration(300)
                .alpha(0f)
                .withEndAction(() -> hidePauseIcon())
                .start();
    }

    /**
     * Runs after the icon has faded in; it waits 500 ms, then fades the icon out over 300 ms and
     * sets it GONE.
     */
    public final void scheduleHidePause() {
        new Handler().postDelayed(() -> fadeOutPauseIcon(), 500);
    }

    public final void onVideoViewClick(View View) {
        // An open guide is closed first without touching playback.
        if (programPanelShown) {
            closeProgramButton.performClick();
        } else if (player.isPlaying() && progressBar.getVisibility() != View.VISIBLE) {
            player.pause();
            pauseImage.setVisibility(View.VISIBLE);
            pauseImage.animate()
                    .setDuration(300)
                    .alpha(1f)
                    .withEndAction(() -> scheduleHidePause())
                    .start();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            player.play();
        }
    }
}
