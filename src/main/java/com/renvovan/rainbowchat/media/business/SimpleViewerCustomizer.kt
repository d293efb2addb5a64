/*
 * Customizes a photo and video viewer: it registers itself with the viewer builder as view-holder
 * customizer, overlay provider and page callback, and it observes the host activity's lifecycle to
 * pause, resume and release the tracked video. initialize must run first, because it stores the
 * activity, the activity-scoped action view model and the photo list that every later callback
 * reads. provideView inflates the overlay once, and each onPageSelected refills its thumbnail
 * carousel with the photos that share the selected item's date, using dateStartIndex to map
 * carousel positions to viewer positions, and schedules delayed playback for video pages.
 * onRelease fades the overlay and drops the activity, pending task, video holder and overlay
 * binding.
 */
package com.renvovan.rainbowchat.media.business

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selsatec.android.AppManager
import com.selsatec.android.ToolKits
import com.selsatec.android.widget.WidgetUtils
import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.core.VHCustomizer
import com.github.iielse.imageviewer.core.ViewerCallback
import com.github.iielse.imageviewer.utils.Config
import com.github.iielse.imageviewer.viewholders.PhotoViewHolder
import com.github.iielse.imageviewer.viewholders.SubsamplingViewHolder
import com.github.iielse.imageviewer.viewholders.VideoViewHolder
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.jackandphantom.carouselrecyclerview.CarouselLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.renvovan.mall.Utility
import com.renvovan.rainbowchat.R
import com.renvovan.rainbowchat.databinding.ItemPhotoCustomLayoutBinding
import com.renvovan.rainbowchat.databinding.ItemVideoCustomLayoutBinding
import com.renvovan.rainbowchat.databinding.LayoutIndicatorBinding
import com.renvovan.rainbowchat.http.logic.dto.TimeToolKit
import com.renvovan.rainbowchat.media.core.ObserverAdapter
import com.renvovan.rainbowchat.media.data.MyData
import com.renvovan.rainbowchat.media.thumbnail.adapter.ThumbnailRecyclerAdapter
import com.renvovan.rainbowchat.media.utils.lifecycleOwner
import com.renvovan.rainbowchat.media.utils.setOnClickCallback

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Every Photo in the list must be a MyData, because onPageSelected, collectSameDatePhotos and
 * showImageOptionsDialog cast items to it.
 */
class SimpleViewerCustomizer : LifecycleEventObserver, VHCustomizer, OverlayCustomizer,
    ViewerCallback {
    /**
     * Null until initialize and again after releaseResources; the activity!! calls in the save and
     * popup code throw outside that window.
     */
    private var activity: FragmentActivity? = null
    private var actionViewModel: ImageViewerActionViewModel? = null
    /**
     * Pending delayed-playback subscription; it is disposed before a new one is made, on
     * ON_DESTROY and on release.
     */
    private var loadTask: Disposable? = null
    /**
     * Last video page that processSelectedVideo scheduled; it is reset when another page is
     * selected, and lifecycle pause and resume act on it.
     */
    private var videoHolder: VideoViewHolder? = null
    private var indicatorBinding: LayoutIndicatorBinding? = null
    private var photoBinding: ItemPhotoCustomLayoutBinding? = null
    private var videoBinding: ItemVideoCustomLayoutBinding? = null
    private var thumbnailAdapter: ThumbnailRecyclerAdapter? = null
    /**
     * Viewer position of the last selected page, -1 until the first onPageSelected;
     * showImageOptionsDialog returns early while it is out of range.
     */
    private var currentIndex = -1
    /**
     * Whether the overlay header and footer are shown; toggleControls flips it after starting each
     * pair of animations.
     */
    private var controlsVisible = true
    private var photos: List<Photo> = ArrayList()
    /**
     * Viewer index of the first photo with the selected item's date; adding it to a carousel
     * position gives a viewer position, e.g. group start 5 and carousel position 2 give viewer
     * item 7.
     */
    private var dateStartIndex = -1
    /**
     * Carousel position of the current item, used to ignore a click on the thumbnail that is
     * already shown.
     */
    private var lastSelectedThumbnail = -1

    /**
     * Loads the url as a bitmap through Glide, bound to the stored activity, then writes it with
     * ToolKits.saveBitmapToAlbum: an OK toast on success, an ERROR toast when saving returns false
     * or the load fails.
     */
    fun saveRemoteImage(url: String) {
        Glide.with(activity!!).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            // The bitmap is only used inside onResourceReady, so there is nothing to clear here.
            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onLoadFailed(errorDrawable: Drawable?) {
                WidgetUtils.showToast(
                    activity, activity!!.getString(R.string.sdk_t_0117),
                    WidgetUtils.ToastType.ERROR
                )
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (ToolKits.saveBitmapToAlbum(activity, resource)) {
                    WidgetUtils.showToast(
                        activity, activity!!.getString(R.string.sdk_t_0114),
                        WidgetUtils.ToastType.OK
                    )
                } else {
                    WidgetUtils.showToast(
                        activity, activity!!.getString(R.string.sdk_t_0115),
                        WidgetUtils.ToastType.ERROR
                    )
                }
            }
        })
    }

    /**
     * Must run before the viewer is shown: the activity-scoped view model is what dismiss and
     * setCurrentItem go through, and the three setters route the builder's callbacks to this
     * object.
     */
    fun initialize(
        activity: FragmentActivity,
        builder: ImageViewerBuilder,
        dataList: List<Photo>,
        clickedImageView: View,
    ) {
        this.activity = activity
        actionViewModel = ViewModelProvider(activity).get(
            ImageViewerActionViewModel::class.java
        )
        activity.lifecycle.addObserver(this)
        builder.setVHCustomizer(this)
        builder.setOverlayCustomizer(this)
        builder.setViewerCallback(this)
        photos = dataList
        // The adapter starts with the full list; onPageSelected replaces its items with the
        // same-date subset. The cast requires dataList to be an ArrayList.
        thumbnailAdapter = ThumbnailRecyclerAdapter(photos as ArrayList<Photo>)
    }

    /**
     * Finds the ExoVideoView inside the tracked holder's item view; the Optional chain yields null
     * when no video page has been selected, so each branch does nothing then.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val exoVideoView =
            java.util.Optional.ofNullable(videoHolder)
                .map { it.itemView }
                .map { itemView: View ->
                    itemView.findViewById<View>(R.id.videoView)
                }.map { view -> view as ExoVideoView }
                .orElse(null)
        when (event) {
            // Resumes only when the tracked holder still sits at the current page, so returning to
            // the app does not restart a video the user scrolled away from.
            Lifecycle.Event.ON_RESUME -> if (videoHolder?.adapterPosition == currentIndex) exoVideoView?.resume()
            Lifecycle.Event.ON_PAUSE -> exoVideoView?.pause()
            // Releases the player and cancels the pending playback timer so it cannot fire into
            // the views of a destroyed activity.
            Lifecycle.Event.ON_DESTROY -> {
                exoVideoView?.release()
                if (loadTask != null) loadTask!!.dispose()
                loadTask = null
            }

            else -> {}
        }
    }

    override fun onDrag(
        holder: RecyclerView.ViewHolder,
        v: View,
        progress: Float,
    ) {
        // Hides the indicator decor here and onRestore shows it again; progress is not used in either.
        indicatorBinding?.indicatorDecor?.visibility = View.GONE
    }

    override fun onRestore(
        holder: RecyclerView.ViewHolder,
        v: View,
        progress: Float,
    ) {
        indicatorBinding?.indicatorDecor?.visibility = View.VISIBLE
    }

    /**
     * Nothing is bound per item; page-specific updates all happen in onPageSelected.
     */
    override fun bind(type: Int, data: Photo, holder: RecyclerView.ViewHolder) {}

    /**
     * Inflates the overlay and keeps its binding; onPageSelected, toggleControls and the video
     * code read it and skip their view updates while it is null.
     */
    override fun provideView(parent: ViewGroup): View {
        val binding = LayoutIndicatorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        indicatorBinding = binding

        // 返回按钮
        indicatorBinding!!.tvBack.setOnClickCallback { v ->
            if (actionViewModel != null) actionViewModel!!.dismiss()
        }

        // 菜单按钮
        indicatorBinding!!.btnMenu.visibility = View.VISIBLE
        indicatorBinding!!.btnMenu.setOnClickCallback { v -> showImageOptionsDialog() }

        // 缩略图列表
        indicatorBinding!!.recycler.setAdapter(thumbnailAdapter)
        // Together with the next two calls, this makes the carousel flat, without 3D or alpha
        // effects.
        indicatorBinding!!.recycler.set3DItem(false)
        indicatorBinding!!.recycler.setAlpha(false)
        indicatorBinding!!.recycler.setFlat(true)
        // 设置缩略图列表项选中事件
        indicatorBinding!!.recycler.setItemSelectListener(object :
            CarouselLayoutManager.OnSelected {
            // Carousel positions count within the same-date subset, so dateStartIndex is added to
            // reach the viewer page.
            override fun onItemSelected(position: Int) {
                if (actionViewModel != null) actionViewModel!!.setCurrentItem(position + dateStartIndex)
            }
        })

        // 缩略图列表项点击事件
        thumbnailAdapter?.setOnItemClickListener(object :
            ThumbnailRecyclerAdapter.OnItemClickListener {
            // A click on the thumbnail already shown returns early; otherwise the viewer jumps to
            // the matching page and the carousel scrolls to the tapped thumbnail.
            override fun onItemClick(item: Photo, position: Int) {
                // 避免重复选中同一项
                if (position == lastSelectedThumbnail) {
                    return
                }
                if (actionViewModel != null) actionViewModel!!.setCurrentItem(position + dateStartIndex)
                binding.recycler.smoothScrollToPosition(position)
                lastSelectedThumbnail = position
            }
        })
        return indicatorBinding!!.root
    }

    /**
     * Adds tap handling by holder type: subsampling images dismiss the viewer, while photo and
     * video pages get a custom layout added on top and toggle the controls. photoBinding and
     * videoBinding keep only the layout of the holder created last.
     */
    override fun initialize(type: Int, holder: RecyclerView.ViewHolder) {
        when (holder) {
            is SubsamplingViewHolder -> {
                holder.binding.subsamplingView.setOnClickCallback { view -> dismissViewer(this, view) }
            }

            is PhotoViewHolder -> {
                photoBinding =
                    ItemPhotoCustomLayoutBinding.inflate(
                        LayoutInflater.from(holder.binding.root.context)
                    )
                holder.binding.root.addView(photoBinding!!.root)
                holder.binding.photoView.setOnClickCallback { view ->
                    onPhotoTapped(this, holder, view)
                }
            }

            is VideoViewHolder -> {
                videoBinding =
                    ItemVideoCustomLayoutBinding.inflate(
                        LayoutInflater.from(holder.binding.root.context)
                    )
                // The fullscreen button lives in the shared overlay, so its listener is replaced
                // each time a video holder is initialized; it opens the tracked videoHolder, or
                // this holder when none is tracked.
                indicatorBinding?.playerControlView?.findViewById<View>(R.id.btn_fullscreen)
                    ?.setOnClickCallback { view ->
                        openFullscreenVideo(videoHolder ?: holder, this, view)
                    }
                holder.binding.root.addView(videoBinding!!.root)
                holder.binding.videoView.setOnClickCallback { view ->
                    onVideoTapped(this, holder, view)
                }
                // Keeps the video view the same size as the preview image, so playback occupies
                // the preview's area.
                holder.binding.imageView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val vh = holder as VideoViewHolder
                        // Skipped while detached; otherwise videoView is sized to the measured
                        // size of imageView on every layout pass, because the listener is never removed.
                        if (vh.binding.imageView.isAttachedToWindow) {
                            val width = vh.binding.imageView.measuredWidth
                            val height = vh.binding.imageView.measuredHeight
                            val layoutParams =
                                vh.binding.videoView.layoutParams
                            layoutParams.width = width
                            layoutParams.height = height
                            vh.binding.videoView.layoutParams = layoutParams
                            vh.binding.videoView.requestLayout()
                        }
                    }
                })
            }
        }
    }

    /**
     * Fades the item's custom decor and the overlay over 200 ms, then releases resources;
     * afterwards the customizer holds no activity and needs initialize again before reuse.
     */
    override fun onRelease(holder: RecyclerView.ViewHolder, view: View) {
        indicatorBinding?.playerControlView?.visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.customizeDecor)?.animate()?.setDuration(200)
            ?.alpha(0f)?.start()
        indicatorBinding?.indicatorDecor?.animate()?.setDuration(200)
            ?.alpha(0f)?.start()
        releaseResources()
    }

    override fun onPageSelected(
        position: Int,
        holder: RecyclerView.ViewHolder,
    ) {
        currentIndex = position

        // 更新指示器
        val data: MyData = photos[position] as MyData

        // Must run before the next line, because it updates dateStartIndex; with dates [A, A, B,
        // B, B] and position 3, the group is the three B items and dateStartIndex becomes 2.
        val displayPhotos =
            collectSameDatePhotos(
                data.date
            )
        // Converts the viewer position to a carousel position; in the example above, 3 - 2 = 1.
        lastSelectedThumbnail = position - dateStartIndex

        // 更新缩略图列表
        if (thumbnailAdapter != null) thumbnailAdapter!!.setItems(displayPhotos)

        // 更新文件说明label
        val photo: MyData = photos[position] as MyData
        indicatorBinding?.tvDesc?.also { textView ->
            textView.text = photo.desc

            // An empty description hides the label; since collectSameDatePhotos clears desc on all
            // but the first same-date photo, only the group's first item shows it.
            textView.visibility = if (textView.text.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // 同一日期的图片有多个时显示缩略图列表，反之隐藏
        if (displayPhotos.size > 1) {
            indicatorBinding?.recycler?.visibility = View.VISIBLE

            // 滚动缩略图列表到当前被滑到的位置
            indicatorBinding?.recycler?.smoothScrollToPosition(position - dateStartIndex)
        } else {
            indicatorBinding?.recycler?.visibility = View.GONE
        }

        // 缩略图列表显示时才显示分隔控件
        indicatorBinding?.gap?.visibility =
            if (indicatorBinding?.recycler?.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Video pages hide the menu and info text and show the player controls with the file size;
        // photo pages show the menu, the display name and the date formatted as yyyy/MM/dd.
        if (holder is VideoViewHolder) {
            indicatorBinding?.btnMenu?.visibility = View.GONE
            indicatorBinding?.tvInfo?.visibility = View.GONE
            indicatorBinding?.tvInfo?.text = ""
            indicatorBinding?.playerControlView?.visibility = View.VISIBLE
            indicatorBinding?.playerControlView?.findViewById<TextView>(R.id.tv_video_size)
                ?.also { textView ->
                    textView.text = Utility.formatFileSize((photos[position] as MyData).fileLength.toDouble())
                }
        } else if (holder is PhotoViewHolder) {
            indicatorBinding?.btnMenu?.visibility = View.VISIBLE
            indicatorBinding?.tvInfo?.visibility = View.VISIBLE
            indicatorBinding?.tvInfo?.text = (photos[position] as MyData).displayName + "\n" + TimeToolKit.convertTimstampToDefaultTimeZone(
                (
                    photos[position] as MyData
                    ).date.toString(),
                "yyyy/MM/dd"
            )
            indicatorBinding?.playerControlView?.visibility = View.GONE
            indicatorBinding?.playerControlView?.findViewById<TextView>(R.id.tv_video_size)
                ?.also { textView ->
                    textView.text = ""
                }
        }
        // Runs last so that playback scheduling sees the holder of the page just selected.
        processSelectedVideo(holder)
    }

    /**
     * 收集与指定日期相同的照片，并记录其中第一张在列表中的位置
     *
     * @param timeStamp 日期时间戳
     * @return 日期相同的照片列表
     */
    fun collectSameDatePhotos(timeStamp: Long): ArrayList<Photo> {
        // 同一天拍摄的照片集合
        val list =
            photos.filter { (it as MyData).date == timeStamp }

        // 日期标签仅同一天拍摄的photos列表的第一个项显示
        var i = 1
        // Clears desc on every same-date photo after the first; filter keeps the same objects, so
        // this changes the MyData items in photos itself.
        while (i < list.size) {
            (list[i] as MyData).desc = ""
            i++
        }
        var photoIndex = 0
        val photosSize = photos.size
        // Linear scan for the first index with the given date; if none matches, dateStartIndex
        // keeps its previous value.
        while (photoIndex < photosSize) {
            val startItem =
                photos[photoIndex] as MyData
            if (startItem.date == timeStamp) {
                dateStartIndex = photoIndex
                break
            }
            photoIndex++
        }
        // Copied into a new ArrayList for the thumbnail adapter.
        return ArrayList(list)
    }

    /**
     * 切换顶部指示器与底部控件的显示或隐藏
     */
    fun toggleControls(viewHolder: RecyclerView.ViewHolder) {
        // While ExoVideoView2.isFullScreen() is true the controls are left as they are and controlsVisible
        // does not change.
        if (ExoVideoView2.isFullScreen()) return
        // 指示器（返回按钮等）的显隐控制
        indicatorBinding?.clIndicator?.animate()?.setDuration(300)
            ?.translationY(if (controlsVisible) -100f else 0f)
            ?.alpha(if (this.controlsVisible) 0f else 1f)
            ?.start()

        // 底部控件（缩略图列表等）的显隐控制
        indicatorBinding?.clFooter?.animate()?.setDuration(300)
            ?.translationY(if (controlsVisible) 100f else 0f)
            ?.alpha(if (this.controlsVisible) 0f else 1f)
            ?.start()
        // Each tap alternates: while visible, the header moves -100 and the footer +100 with alpha
        // 0; the next tap returns both to offset 0 and alpha 1.
        controlsVisible = !controlsVisible
    }

    /**
     * 隐藏查看器
     */
    fun dismissViewer(customizer: SimpleViewerCustomizer, view: View) {
        // Closes the viewer through the action view model; nothing happens if initialize has not
        // set it.
        customizer.actionViewModel?.dismiss()
    }

    /**
     * 照片点击事件
     */
    fun onPhotoTapped(customizer: SimpleViewerCustomizer, holder: RecyclerView.ViewHolder, view: View) {
        customizer.toggleControls(holder)
    }

    /**
     * 视频点击事件
     */
    fun onVideoTapped(
        customizer: SimpleViewerCustomizer,
        holder: RecyclerView.ViewHolder,
        view: View,
    ) {
        customizer.toggleControls(holder)
    }

    /**
     * 选中的视频处理
     */
    fun processSelectedVideo(viewHolder: RecyclerView.ViewHolder) {
        // Cancels the previous pending playback so only the newest selection starts.
        if (loadTask != null) loadTask!!.dispose()

        if (videoHolder != null) {
            // Resets the previously tracked video so that leaving a video page stops it.
            videoHolder!!.binding.videoView?.reset()
        }

        if (viewHolder is VideoViewHolder) {
            val videoView = viewHolder.binding.videoView
            // 视频组件准备就绪后自动播放视频
            val task = object : ObserverAdapter(videoView.lifecycleOwner.lifecycle) {
                // In simple playback mode it only resumes the video; otherwise it first binds the
                // overlay's control view to this video's player.
                fun resumeOrPrepareVideo(t: Long) {
                    if (ViewerHelper.isSimplePlayback()) {
                        videoView.resume()
                    } else {
                        // 视频预览图为横向时才显示全屏按钮
                        try {
                            val imageView = viewHolder.itemView.findViewById<ImageView>(R.id.imageView)
                            // The button is shown only for a preview wider than tall: a 1920x1080
                            // drawable shows it, a 1080x1920 one hides it.
                            indicatorBinding?.playerControlView?.findViewById<View>(R.id.btn_fullscreen)?.also {
                                it.visibility =
                                    if (imageView!!.drawable.intrinsicWidth > imageView.drawable.intrinsicHeight)
                                        View.VISIBLE
                                    else
                                        View.GONE
                            }
                        } catch (e: NullPointerException) {
                            // 没有缩略图时忽略
                        }
                        indicatorBinding?.playerControlView?.setPlayer(videoView.player())
                        videoView.resume()
                    }
                }

                // Observable.timer emits a single 0L, which is passed on here.
                override fun onNext(t: Any) {
                    resumeOrPrepareVideo((t as Number).toLong())
                }
            }
            // Waits Config.DURATION_TRANSITION plus 50 ms before starting playback. The timer waits on the io
            // scheduler and the callback is delivered on the main thread, where the views are
            // touched.
            Observable.timer(Config.DURATION_TRANSITION + 50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(task)
            // Tracking both lets the next selection, lifecycle events and release cancel the task
            // and reset the video.
            loadTask = task
            videoHolder = viewHolder
        }
    }

    /**
     * 进入全屏方式播放视频
     */
    private fun openFullscreenVideo(
        viewHolder: RecyclerView.ViewHolder, customizer: SimpleViewerCustomizer,
        view: View,
    ) {
        // Hands the holder's ExoVideoView and the overlay's player control view to
        // FullVideoActivity.start, launched from AppManager.currentActivity() instead of the
        // stored activity; indicatorBinding must still be set.
        FullVideoActivity.start(
            AppManager.currentActivity(),
            viewHolder.itemView.findViewById<ExoVideoView>(R.id.videoView),
            customizer.indicatorBinding!!.playerControlView
        )
        // 进入FullVideoActivity的动画
        AppManager.currentActivity().overridePendingTransition(R.anim.rotate_in_right, R.anim.rotate_out_left)
    }

    /**
     * 释放资源
     */
    private fun releaseResources() {
        // Stops observing the lifecycle before dropping the activity; thumbnailAdapter, photos and
        // the index fields are kept.
        if (activity != null) {
            activity!!.lifecycle.removeObserver(this)
        }
        activity = null
        if (loadTask != null) loadTask!!.dispose()
        loadTask = null
        videoHolder?.binding?.videoView?.release()
        videoHolder = null
        indicatorBinding = null
    }

    // 显示当前图片的操作菜单
    private fun showImageOptionsDialog() {
        // Guards against no page being selected yet (currentIndex -1) and against an index beyond
        // the list.
        if (currentIndex < 0 || currentIndex >= photos.size) {
            return
        }
        // 照片信息
        val myData =
            photos[currentIndex] as MyData
        val url = myData.url

        // 仅当大图地址有效时才弹出配置对话框
        if (url != null && url.isNotEmpty()) {
            // A bottom popup built on popup_image_view_options; its three buttons are wired in
            // onCreate.
            XPopup.Builder(activity).asCustom(
                object : BottomPopupView(
                    activity!!
                ) {
                    override fun getImplLayoutId(): Int {
                        return R.layout.popup_image_view_options
                    }

                    fun onSaveImageClicked(s: String, customizer: SimpleViewerCustomizer, v: View) {
                        dismiss()
                        // 是远程url地址
                        if (s.startsWith("http")) {
                            customizer.saveRemoteImage(s)
                        } else {
                            customizer.saveLocalImage(s)
                        }
                    }

                    fun onCopyLinkClicked(s: String, v: View) {
                        dismiss()
                        ToolKits.copyText(activity, s)
                        WidgetUtils.showToast(
                            activity, activity!!.getString(R.string.sdk_t_0113),
                            WidgetUtils.ToastType.INFO
                        )
                    }

                    fun onCancelClicked(v: View) {
                        dismiss()
                    }

                    override fun onCreate() {
                        super.onCreate()
                        // The lambdas capture url from the call that opened the popup, so each
                        // popup acts on the item that was current when it opened.
                        findViewById<View>(R.id.tv_save_image)!!.setOnClickListener { v: View ->
                            onSaveImageClicked(
                                url, this@SimpleViewerCustomizer, v
                            )
                        }
                        findViewById<View>(R.id.tv_copy_link)!!.setOnClickListener { v: View ->
                            onCopyLinkClicked(
                                url, v
                            )
                        }
                        findViewById<View>(R.id.tv_cancel)!!
                            .setOnClickListener { v: View -> onCancelClicked(v) }
                    }
                }
            ).show()
        }
    }

    /**
     * Decodes the file on the calling thread; a null result, from a missing or undecodable file,
     * gives its own ERROR toast, and otherwise saving reports the same way as saveRemoteImage.
     */
    fun saveLocalImage(path: String) {
        val bitmap = BitmapFactory.decodeFile(path)
        if (bitmap != null) {
            if (ToolKits.saveBitmapToAlbum(activity, bitmap)) {
                WidgetUtils.showToast(
                    activity, activity!!.getString(R.string.sdk_t_0114),
                    WidgetUtils.ToastType.OK
                )
            } else {
                WidgetUtils.showToast(
                    activity, activity!!.getString(R.string.sdk_t_0115),
                    WidgetUtils.ToastType.ERROR
                )
            }
        } else {
            WidgetUtils.showToast(
                activity, activity!!.getString(R.string.sdk_t_0116),
                WidgetUtils.ToastType.ERROR
            )
        }
    }
}
