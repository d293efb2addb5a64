/*
 * Builds the content of image and video chat bubbles: it sizes frames from each file's stored
 * width and height, arranges one, two, three or more items in nested Flexbox rows and columns, and
 * starts Glide loads with progress display in each frame. The bind* methods get pixel sizes from
 * lp and the scale helpers, build each cell with createMediaFrame, and let bindMediaItem wire
 * clicks and loading; then applyContentWidth and addContentView put the result into the view
 * holder. Image loading goes from loadImage to a plain Glide request or to loadGifImage, and both
 * paths end in loadBaseUrl or loadGifImageBaseUrl. The sets loadingUrls and failedGifUrls and the
 * cached screen width live in this singleton, so every row and every call shares them.
 */
package com.renvovan.rainbowchat.kt

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.selsatec.android.widget.WidgetUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.makeramen.roundedimageview.RoundedImageView
import com.noober.floatmenu.Display
import com.renvovan.mall.Utility
import com.renvovan.progress.CustomProgressBar
import com.renvovan.progress.GlideProgressListener
import com.renvovan.progress.loadWithProgress
import com.renvovan.rainbowchat.R
import com.renvovan.rainbowchat.bean.Message2
import com.renvovan.rainbowchat.logic.chat_root.ChattingListViewHolder
import com.renvovan.rainbowchat.logic.chat_root.model.MultiTypeMeta.MIVTFileItem
import com.renvovan.rainbowchat.logic.chat_root.sendimg.SendImageHelper
import com.renvovan.rainbowchat.logic.chat_root.sendshortvideo.ReceivedShortVideoHelper
import com.renvovan.rainbowchat.m.YYIMManager
import com.renvovan.rainbowchat.media.core.viewer.SimpleTransformer
import com.renvovan.rainbowchat.media.data.MediaMessageProvider
import com.renvovan.rainbowchat.media.data.MyData
import com.renvovan.rainbowchat.utils.Logger
import com.renvovan.rainbowchat.utils.ToolKits

/**
 * A Kotlin object, so its sets, cached width and held drawable are shared by every chat row and
 * outlive any single view.
 */
object ImageChatManager {

    /**
     * Overwritten each time an animated WebP finishes loading in loadGifImageBaseUrl, so it only
     * ever refers to the most recent one.
     */
    var currentWebpDrawable: WebpDrawable? = null  // Hold reference
    /**
     * URLs that loadBaseUrl or retryGifLoad have started. loadImage checks its list URL here and,
     * on a hit, skips the progress and fallback logic. Entries leave only through removeLoadingUrl
     * or clearLoadingUrls.
     */
    private val loadingUrls = mutableSetOf<String>()

    /**
     * Filled by loadGifImage when its first request fails. loadImage then keeps the progress bar
     * hidden for that URL on later binds. The key added there is the same baseUrl value that
     * loadImage checks.
     */
    private val failedGifUrls = mutableSetOf<String>()

    /**
     * Screen width in dp, measured on the first getMaxWidth call and never refreshed after that.
     * -1 means it has not been measured yet.
     */
    private var cachedWidthDp: Int = -1

    /**
     * Divides the pixel width by density and truncates. For example, 1080 px at density 2.75 is
     * 392.7, which returns 392. There is no caching here; getMaxWidth does that.
     */
    fun getDeviceWidthDp(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val dpWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
        return dpWidth
    }

    /**
     * The placeholder and error drawable are both the small image that loadGifImage already
     * displayed. If the full animated load fails, that small image stays in the view.
     */
    fun loadGifImageBaseUrl(
        baseUrl: String,
        imageView: ImageView,
        progressBar: CustomProgressBar,
        resource: Drawable?
    ) {
        // One CenterInside is applied to plain bitmaps and, wrapped in WebpDrawableTransformation,
        // to every animated WebP frame. optionalTransform lets types with no matching
        // transformation load without one instead of failing.
        val centerInside = CenterInside()
        Glide.with(YYIMManager.getAppContext())
            .load(baseUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(false)
            .placeholder(resource)
            .error(resource)
            .optionalTransform(centerInside)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(centerInside))
            .addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Only an animated WebP gets the frame speed-up, the single loop and the reset
                    // callback. Any other drawable only hides the progress bar below.
                    if (resource is WebpDrawable) {
                        currentWebpDrawable = resource
                        try {
                            // Shorten the frame durations of the decoder through reflection
                            val stateField = currentWebpDrawable!!.javaClass.getDeclaredField("state")
                            // Walks three private fields in turn: the drawable's state, that
                            // state's frameLoader, then the loader's webpDecoder. If any of them
                            // is absent, getDeclaredField throws NoSuchFieldException, which lands
                            // in the catch below.
                            stateField.isAccessible = true
                            val webpStateClass = Class.forName("com.bumptech.glide.integration.webp.decoder.WebpDrawable\$WebpState")
                            val frameLoaderField = webpStateClass.getDeclaredField("frameLoader")
                            frameLoaderField.isAccessible = true
                            val frameLoaderClass = Class.forName("com.bumptech.glide.integration.webp.decoder.WebpFrameLoader")
                            val webpDecoderField = frameLoaderClass.getDeclaredField("webpDecoder")
                            webpDecoderField.isAccessible = true
                            // The innermost get reads from resource, the same object held in
                            // currentWebpDrawable, so the decoder reached is the one that will
                            // play this drawable.
                            val webpDecoder : Any = webpDecoderField.get(frameLoaderField.get(stateField.get(resource)))
                            val frameDurationsField = webpDecoder.javaClass.getDeclaredField("mFrameDurations")
                            frameDurationsField.isAccessible = true
                            // A reflective get of an array field returns the array itself, so the
                            // loop below edits the decoder's durations in place. The set call
                            // afterwards stores that same array back.
                            val frameDurations = frameDurationsField.get(webpDecoder) as IntArray
                            if (frameDurations.isNotEmpty()) {
                                for (i in frameDurations.indices) {
                                    // Only frames longer than 30 are cut, each by 15, so no
                                    // duration drops below 16. For example, 100 becomes 85, 40
                                    // becomes 25, 31 becomes 16, and 30 stays 30.
                                    if (frameDurations[i] > 30) {
                                        frameDurations[i] = frameDurations[i] - 15
                                    }
                                }
                            }
                            frameDurationsField.set(webpDecoder, frameDurations)
                        } catch (ex: Exception) {
                            // A failure here only prints the stack trace. The WebP still plays at
                            // its original speed, and the loop count and callback below are still
                            // applied.
                            ex.printStackTrace()
                        }
                        // Limits playback to one pass, so onAnimationEnd fires after the first
                        // run.
                        currentWebpDrawable!!.setLoopCount(1)
                        // The callback reads its drawable argument, so it acts on the WebP
                        // that finished rather than on whichever was loaded most recently.
                        currentWebpDrawable!!.registerAnimationCallback( object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable) {
                                super.onAnimationEnd(drawable)
                                val endedWebp = drawable as? WebpDrawable
                                // Once the single pass ends and the drawable is idle, it is
                                // rewound and stopped, so the bubble shows the first frame instead
                                // of the last. The callback then unregisters itself, so it fires
                                // once per registration.
                                if (endedWebp != null && !endedWebp.isRunning) {
                                    endedWebp.startFromFirstFrame()
                                    endedWebp.stop()
                                }
                                endedWebp?.unregisterAnimationCallback(this)
                            }

                            override fun onAnimationStart(drawable: Drawable) {
                                super.onAnimationStart(drawable)
                            }
                        })
                    }
                    // The bar is hidden whether or not the drawable was a WebP. Returning false
                    // leaves Glide to put the drawable into the ImageView itself.
                    progressBar.visibility = View.GONE
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide show the error drawable, which is the small image
                    // passed in as resource.
                    progressBar.visibility = View.GONE
                    return false
                }
            })
            .into(imageView)
    }


    /**
     * Missing dimensions and square images both count as horizontal. For example, 800x800 gives
     * true, 600x800 gives false, and a null width gives true.
     */
    fun isHorizontal(width: Int?, height: Int?): Boolean {
        return width == null || height == null || width >= height
    }

    /**
     * Same result as img1IsHor == img2IsHor: true when both flags are equal.
     */
    fun isSameOrientation(img1IsHor: Boolean, img2IsHor: Boolean): Boolean {
        return (img1IsHor && img2IsHor) || (!img1IsHor && !img2IsHor)
    }

    /**
     * True only when all three flags are equal, whichever value that is.
     */
    fun areAllSameOrientation(
        img1IsHor: Boolean,
        img2IsHor: Boolean,
        img3IsHor: Boolean
    ): Boolean {
        return (img1IsHor && img2IsHor && img3IsHor) || (!img1IsHor && !img2IsHor && !img3IsHor)
    }

    /**
     * Counts the arguments that are false. For example, (true, false, false) gives 2, and no
     * arguments gives 0.
     */
    fun countFalse(vararg booleans: Boolean): Int {
        var count = 0
        for (isTrue in booleans) {
            if (isTrue.not()) {
                count++
            }
        }
        return count
    }

    /**
     * Returns the pixel size for one frame; only the ratio of w to h is used, not their absolute
     * size. Both sides are multiplied by newRatio at the end, and bindThreeImages uses that to
     * shrink a frame to 0.618 or 0.5.
     */
    fun lp(
        context: Context,
        w: Int?,
        h: Int?,
        newRatio: Float = 1.0f
    ): ViewGroup.LayoutParams {
        val isHorExt = isHorizontal(w, h)
        // Falls back to 1.618 when either dimension is null. isHorizontal returns true in that
        // case, so the horizontal branch always uses this fallback.
        val ratio = if (w != null && h != null) {
            1.0f * w / h
        } else {
            1.618f // 黄金比例
        }
        // Worked example, assuming 3 px per dp, a 1080 px screen and a 360 dp width: getMaxWidth
        // gives 240, so the max frame side is 720 px and this limit is 1080 − 450 = 630.
        val maxWidthLimit = getScreenWidth() - Display.dip2px(context, 150f)
        return if (isHorExt) {
            // The horizontal branch first fixes the height at the max side and widens by the
            // ratio. For 1600x900 (ratio 1.78) that is 720 x 1280. Since 1280 ≥ 630, the width
            // becomes 720 and the height 405.
            var theHeight = Display.dip2px(context, getMaxWidth(context))
            var theWidth = (theHeight * ratio).toInt()

            if (theWidth >= maxWidthLimit) {
                theWidth = Display.dip2px(context, getMaxWidth(context))
                theHeight = (theWidth / ratio).toInt()
            }
            log("isHor w:$w,h:$h,width:$theWidth")

            // The 100 dp floor is applied after the width limit, so very wide images end up taller
            // than their ratio. For example, 3000x500 reaches 720 x 120, and the height is then
            // raised to 300.
            if (theHeight < Display.dip2px(context, 100f)) {
                theHeight = Display.dip2px(context, 100f)
            }

            ViewGroup.LayoutParams(
                (theWidth * newRatio).toInt(),
                (theHeight * newRatio).toInt()
            )
        } else {
            // The vertical branch fixes the width at the max side. Its height is width ÷ ratio,
            // capped at 1.618 × width. For 900x1600, 720 ÷ 0.5625 = 1280, which is capped to 1164,
            // giving 720x1164.
            val theWidth = Display.dip2px(context, getMaxWidth(context))
            log("isVer w:$w,h:$h,width:$theWidth")
            ViewGroup.LayoutParams(
                (theWidth * 1f * newRatio).toInt(),
                ((theWidth * 1f / ratio).toInt().coerceAtMost((1.618f * theWidth).toInt()) * newRatio).toInt()
            )
        }
    }


    /**
     * The width is fixed at 200 dp for horizontal or square images and 130 dp for vertical ones.
     * The height is width × h ÷ w. At 3 px per dp, 1600x900 gives 600 x 337. Float division means
     * h = 0 gives a height of 0 instead of throwing.
     */
    fun calcPreviewSize(
        context: Context,
        w: Int,
        h: Int,
    ): Point {
        if (w >= h) {
            val width = Display.dip2px(context, 200f)
            val height =
                (width / ((1 * 1f) * w / h)).toInt()
            return Point(width, height)
        } else {
            val width = Display.dip2px(context, 130f)
            val height =
                (width / ((1 * 1f) * w / h)).toInt()
            return Point(width, height)
        }
    }

    /**
     * Callers in this object pass full URLs, not bare file names. The same string must be used for
     * add, check and remove.
     */
    fun isLoadingUrl(fileName: String): Boolean {
        return loadingUrls.contains(fileName)
    }

    fun addLoadingUrl(fileName: String) {
        loadingUrls.add(fileName)
    }

    fun removeLoadingUrl(fileName: String) {
        loadingUrls.remove(fileName)
    }

    fun clearLoadingUrls() {
        loadingUrls.clear()
    }

    /**
     * Returns the x of Display.getScreenMetrics for the application context. lp subtracts a dip2px
     * value from it and compares the result with frame widths.
     */
    fun getScreenWidth(): Int {
        val size = Display.getScreenMetrics(YYIMManager.getAppContext())
        return size.x
    }

    /**
     * A 45 dp square centered in its FrameLayout. It starts GONE; loadImage and loadBaseUrl show
     * it, and the Glide listeners hide it.
     */
    fun createProgressBar(context: Context): CustomProgressBar {
        val progressBar = CustomProgressBar(context)
        val progressLayoutParams = FrameLayout.LayoutParams(
            Utility.dip2px(context, 45f),
            Utility.dip2px(context, 45f)
        ).apply {
            gravity = Gravity.CENTER
        }
        progressBar.layoutParams = progressLayoutParams
        progressBar.visibility = View.GONE
        return progressBar
    }

    /**
     * Sits at the top-left with 4 dp and 6 dp margins and starts GONE. It appears only once
     * loadBaseUrl's onProgress writes a percent or byte counts into it.
     */
    fun createTimeLabel(context: Context): TextView {
        val textView = TextView(context)
        val textViewLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.START or Gravity.TOP
            setMargins(4.dpToPx(), 6.dpToPx(), 0, 0)
        }
        textView.layoutParams = textViewLayoutParams
        textView.setPadding(6.dpToPx(), 0, 6.dpToPx(), 0)
        textView.gravity = Gravity.CENTER
        textView.setBackgroundResource(R.drawable.chat_corner_time_bg)
        textView.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        textView.textSize = 4f.spToPx()
        textView.visibility = View.GONE
        return textView
    }

    /**
     * A centered play badge that starts GONE. For videos, loadBaseUrl shows it once the snapshot
     * comes from a cache.
     */
    fun createPlayIcon(context: Context): ImageView {
        val imageView = ImageView(context)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        imageView.layoutParams = layoutParams

        val playIconParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        imageView.layoutParams = playIconParams
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(R.drawable.ic_play_ico)

        imageView.visibility = View.GONE

        return imageView
    }

    /**
     * The frame and its image view share one LayoutParams instance, so the image fills exactly
     * width × height. Children are added image first and play icon last, so later views draw on
     * top. Binding starts before the frame is attached to any parent.
     */
    fun createMediaFrame(
        context: Context,
        message: Message2,
        width : Int,
        height: Int,
        friendUID: String?,
        gid: String?,
        item: MIVTFileItem,
        desc : String?,
        isVideo : Boolean,
        isSingleImage : Boolean = false
    ): FrameLayout {
        val frameLayoutParams = FrameLayout.LayoutParams(width, height)
        val frameLayout = FrameLayout(context).apply {
            layoutParams = frameLayoutParams
        }
        val progressBar = createProgressBar(context)
        val timeLabel = createTimeLabel(context)
        val imageView = createRoundedImageView(context).apply {
            layoutParams = frameLayoutParams
        }
        val playImageView = createPlayIcon(context)

        // Add order is draw order: progress bar, label and play icon must come after the image to
        // stay visible over it.
        frameLayout.apply {
            addView(imageView)
            addView(progressBar)
            addView(timeLabel)
            addView(playImageView)
        }
        bindMediaItem(context,
            message,
            friendUID,
            gid,
            item,
            desc,
            imageView,
            progressBar,
            timeLabel,
            playImageView,
            isVideo,
            isSingleImage)
        return frameLayout
    }

    /**
     * Shows default_avatar until Glide replaces it. CENTER_CROP fills the frame sizes computed
     * elsewhere, cropping whatever does not match. Corners are rounded by 5 dp through
     * WidgetUtils.dip2px.
     */
    fun createRoundedImageView(context: Context): RoundedImageView {
        return RoundedImageView(context).apply {
            mutateBackground(true)
            isLongClickable = true
            cornerRadius = WidgetUtils.dip2px(context, 5f).toFloat()  // Set corner radius in dp
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.default_avatar)
        }
    }

    /**
     * Both branches route taps to showMediaViewer; for videos both the play badge and the image
     * respond. The play badge is reset to GONE on every bind, so a reused view never shows a stale
     * badge before loading finishes.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun bindMediaItem(
        context: Context,
        message: Message2,
        friendUID: String?,
        gid: String?,
        item: MIVTFileItem,
        desc : String?,
        imageView: ImageView,
        progressBar: CustomProgressBar,
        timeLabel: TextView,
        playImageView: ImageView,
        isVideo : Boolean,
        isSingleImage : Boolean = false
    ) {
        val fileMd5 = item.fileMd5
        if (isVideo) {
            playImageView.visibility = View.GONE
            playImageView.setOnClickListener { showMediaViewer(context, message, friendUID, gid, item, desc, imageView, isVideo) }
            imageView.setOnClickListener { showMediaViewer(context, message, friendUID, gid, item, desc, imageView, isVideo) }
            // Videos load only the snapshot image for the MD5, through loadBaseUrl with isVideo
            // true, so the label shows a percent and the play badge can appear. The !! requires
            // getVideoSnapshotUrl to return non-null.
            val loadUrl = ToolKits.getVideoSnapshotUrl(fileMd5)!!
            loadBaseUrl(
                context,
                loadUrl,
                null,
                progressBar,
                imageView,
                timeLabel,
                isSingleImage,
                true,
                playImageView
            )
        } else {
            playImageView.visibility = View.GONE
            // Images require a non-null fileMd5, which loadImage uses as its fileName to build
            // both download URLs.
            loadImage(context, fileMd5!!, imageView, progressBar, timeLabel, isSingleImage)
            imageView.setOnClickListener {
                showMediaViewer(context, message, friendUID, gid, item, desc, imageView, isVideo)
            }
        }
    }

    /**
     * Every scale helper multiplies by a Double and truncates toward zero. For example,
     * scaleBy35Percent(1114) is 389 and halve(7) is 3.
     */
    fun scaleBy35Percent(x: Int): Int {
        return (x * 0.35).toInt()
    }

    fun scaleBy382Percent(x: Int): Int {
        return (x * 0.382).toInt()
    }

    fun halve(x: Int): Int {
        return (x * 0.5).toInt()
    }

    /**
     * Used for the secondary rows and columns of the grids. For example, scaleBy618Percent(720) =
     * 444 because 444.96 is truncated.
     */
    fun scaleBy618Percent(x: Int): Int {
        return (x * 0.618).toInt()
    }

    fun scaleBy65Percent(x: Int): Int {
        return (x * 0.65).toInt()
    }

    /**
     * For example, scaleBy155Percent(719) = 1114, which is the column height in bindThreeImages'
     * vertical branch.
     */
    fun scaleBy155Percent(x: Int): Int {
        return (x * 1.55).toInt()
    }

    fun scaleBy1618Percent(x: Int): Int {
        return (x * 1.618).toInt()
    }

    /**
     * The gap that containers add to their size. JustifyContent.SPACE_BETWEEN pushes the children
     * to the edges, so this extra space shows between them.
     */
    private fun getItemSpacing(context: Context): Int {
        return Display.dip2px(context, 1.5f)
    }

    /**
     * Reads only files[0], so the list must not be empty. Horizontal images keep lp's size.
     * Vertical ones are resized here so that height is never cropped beyond 1.618 × the max width.
     */
    fun bindSingleImage(
        context: Context,
        message: Message2,
        files: List<MIVTFileItem>,
        desc : String?,
        viewHolder: ChattingListViewHolder,
        friendUID : String?,
        gid : String?,
        isShowBg: Boolean,
        isOutGoing: Boolean,
        isVideo: Boolean
    ) {
        val item1 = files[0]
        val vlp = lp(context, item1.w, item1.h)
        var v1lp: FrameLayout.LayoutParams = FrameLayout.LayoutParams(vlp.width, vlp.height)
        val is1stHor = isHorizontal(item1.w, item1.h)
        // When width ÷ ratio exceeds the cap, the height stays at the cap and the width shrinks
        // instead. For 900x1600 with a 720 max: 1280 > 1164, so the frame is 654x1164 instead of
        // lp's 720x1164.
        if (!is1stHor) {
            val maxWidth = Display.dip2px(context, getMaxWidth(context))
            val maxWidthF = maxWidth * 1f;
            val maxHeight = (maxWidthF * 1.618f).toInt()
            // isHorizontal returns false only when both dimensions are non-null, so these !! never
            // meet null on this branch.
            val ratio = 1f * item1.w!! / (1 * 1f * item1.h!!)
            val heightBasedOnMaxSize =  (maxWidthF / ratio).toInt()
            if (heightBasedOnMaxSize > maxHeight) {
                val widthBasedOnMaxSize =  (maxHeight * ratio).toInt()
                v1lp =  FrameLayout.LayoutParams(widthBasedOnMaxSize, maxHeight)
            } else {
                v1lp =  FrameLayout.LayoutParams(maxWidth, heightBasedOnMaxSize)
            }
        }

        // isSingleImage true makes loadBaseUrl's label show downloaded/total sizes instead of a
        // percent.
        val frame1 = createMediaFrame(
            context,
            message,
            v1lp.width,
            v1lp.height,
            friendUID,
            gid,
            item1,
            desc,
            isVideo,
            true)

        // The bubble's width is set from the frame before the frame is inserted, so both change in
        // the same bind.
        applyContentWidth(viewHolder, v1lp.width)
        addContentView(viewHolder, frame1, isShowBg, isOutGoing)
    }

    /**
     * Needs at least two files and lays out only the first two. Both vertical gives two equal
     * halves, which the branch below sizes. Horizontal then vertical gives a 60/40 split at the
     * first item's lp height. Vertical then horizontal gives a 40/60 split sized from the second
     * item's lp. Both horizontal stacks two full-size frames in a column.
     */
    fun bindTwoImages(
        context: Context,
        message: Message2,
        files: List<MIVTFileItem>,
        desc : String?,
        viewHolder: ChattingListViewHolder,
        friendUID : String?,
        gid : String?,
        isShowBg: Boolean,
        isOutGoing: Boolean,
        isVideo: Boolean
    ) {
        val item1 = files[0]
        val item2 = files[1]
        val is1stHor = isHorizontal(item1.w, item1.h)
        val is2ndHor = isHorizontal(item2.w, item2.h)
        // Side by side unless both images are horizontal
        val isRowLayout = !(is1stHor && is2ndHor)
        val vlp = lp(context, item1.w, item1.h)
        val container = FlexboxLayout(context).apply {
            justifyContent = JustifyContent.SPACE_BETWEEN
        }
        log("vlp: ${vlp.width} : ${vlp.height}")
        log("imageView1:${item1.w} : ${item1.h}")
        if (isRowLayout) {
            container.flexDirection = FlexDirection.ROW
            if (!is1stHor && !is2ndHor) {
                // The halves come from the first item's lp width, and the height is width × 1.618
                // × 0.5. For a 720 px width, each frame is 360 wide and the height is 582.
                val halfWidth = (vlp.width * 0.5).toInt()
                val finalHeight = (vlp.width * 1.618 * 0.5).toInt()
                container.layoutParams = FlexboxLayout.LayoutParams(
                    vlp.width + getItemSpacing(context), finalHeight
                )
                val imageFrame1 = createMediaFrame(context,
                    message, halfWidth, finalHeight, friendUID, gid, item1, desc, isVideo)
                val imageFrame2 = createMediaFrame(context,
                    message, halfWidth, finalHeight, friendUID, gid, item2, desc, isVideo)
                container.apply {
                    addView(imageFrame1)
                    addView(imageFrame2)
                }
            } else if (is1stHor) {
                container.layoutParams = FlexboxLayout.LayoutParams(
                    vlp.width + getItemSpacing(context),
                    vlp.height
                )
                val imageFrame1 = createMediaFrame(
                    context,
                    message,
                    (vlp.width * 0.6).toInt(),
                    vlp.height,
                    friendUID,
                    gid,
                    item1,
                    desc,
                    isVideo
                )
                val imageFrame2 = createMediaFrame(
                    context,
                    message,
                    (vlp.width * 0.4).toInt(),
                    vlp.height,
                    friendUID,
                    gid,
                    item2,
                    desc,
                    isVideo
                )
                container.apply {
                    addView(imageFrame1)
                    addView(imageFrame2)
                }
            } else {
                val vlp2 = lp(context, item2.w, item2.h)
                container.layoutParams = FlexboxLayout.LayoutParams(
                    vlp2.width + getItemSpacing(context),
                    vlp2.height
                )
                val imageFrame1 = createMediaFrame(
                    context,
                    message,
                    (vlp2.width * 0.4).toInt(),
                    vlp2.height,
                    friendUID,
                    gid,
                    item1,
                    desc,
                    isVideo
                )
                val imageFrame2 = createMediaFrame(
                    context,
                    message,
                    (vlp2.width * 0.6).toInt(),
                    vlp2.height,
                    friendUID,
                    gid,
                    item2,
                    desc,
                    isVideo
                )
                container.apply {
                    addView(imageFrame1)
                    addView(imageFrame2)
                }
            }
        } else {
            container.flexDirection = FlexDirection.COLUMN
            // The column holds two full-size frames, so its height is twice lp's height plus one
            // gap. For example, 405 px frames give 810 plus the gap.
            container.layoutParams = LinearLayout.LayoutParams(
                vlp.width,
                vlp.height * 2 + getItemSpacing(context)
            )
            val imageFrame1 = createMediaFrame(
                context,
                message,
                vlp.width,
                vlp.height,
                friendUID,
                gid,
                item1,
                desc,
                isVideo
            )
            val imageFrame2 = createMediaFrame(
                context,
                message,
                vlp.width,
                vlp.height,
                friendUID,
                gid,
                item2,
                desc,
                isVideo
            )
            container.apply {
                addView(imageFrame1)
                addView(imageFrame2)
            }
        }

        // Reads only the width, so the kind of LayoutParams set on the container above does not
        // matter here.
        applyContentWidth(viewHolder, container.layoutParams.width)
        addContentView(viewHolder, container, isShowBg, isOutGoing)
    }

    /**
     * Needs at least three files. Every file after the first goes into the second container, so
     * more than three also fit. A horizontal first image sits on top with a row of the rest below;
     * a vertical first image sits on the left with a column of the rest on the right.
     */
    fun bindThreeImages(
        context: Context,
        message: Message2,
        files: List<MIVTFileItem>,
        desc : String?,
        viewHolder: ChattingListViewHolder,
        friendUID : String?,
        gid : String?,
        isShowBg: Boolean,
        isOutGoing: Boolean,
        isVideo: Boolean
    ) {
        val item1 = files[0]
        val item2 = files[1]
        val item3 = files[2]
        val container = FlexboxLayout(context).apply {
            justifyContent = JustifyContent.SPACE_BETWEEN
            flexWrap = FlexWrap.NOWRAP
        }

        if (isHorizontal(item1.w, item1.h)) {
            container.flexDirection = FlexDirection.COLUMN

            val vlp1 = lp(context, item1.w, item1.h)

            // The lower row is 0.618 of the top frame's height. For a 720x405 top frame, the row
            // is 250 tall and the container is 655 plus one gap.
            val containerHeight = vlp1.height + scaleBy618Percent(vlp1.height) + getItemSpacing(context)
            container.layoutParams = FlexboxLayout.LayoutParams(vlp1.width, containerHeight)

            val imageFrame = createMediaFrame(context, message, vlp1.width, vlp1.height, friendUID, gid, item1, desc, isVideo)
            container.addView(imageFrame)

            val imagesToAddView2 = files.subList(1, files.size)
            val container2 = FlexboxLayout(context)
            val comLp2 = FlexboxLayout.LayoutParams(vlp1.width, scaleBy618Percent(vlp1.height))
            // Divides the full width among the remaining items after the gaps. Two items of 720 px
            // with a 4 px gap get 358 each.
            val col2Width = (vlp1.width - getItemSpacing(context) * (imagesToAddView2.size - 1)) / imagesToAddView2.size
            container2.layoutParams = comLp2
            container2.justifyContent = JustifyContent.SPACE_BETWEEN
            container2.flexDirection = FlexDirection.ROW

            imagesToAddView2.forEach { item ->
                container2.addView(
                    createMediaFrame(context, message, col2Width, comLp2.height, friendUID, gid, item, desc, isVideo)
                )
            }

            container.addView(container2)

        } else {
            // This is false only when there are exactly three files and the third is horizontal.
            // Any other mix, or more than three files, gives true.
            val isColHor =
                (!isHorizontal(item2.w, item2.h) && !isHorizontal(item3.w, item3.h)).let { some ->
                        some || (isHorizontal(item2.w, item2.h)
                                        && !isHorizontal(item3.w, item3.h)).let { other ->
                                            other || (files.size > 3)
                                        }
                        }
            container.flexDirection = FlexDirection.ROW

            // Two candidate sizes for the left image, at 0.618 and at 0.5 of lp. For a 900x1600
            // image with a 720 max, lp is 720x1164, so vlp1 is 444x719 and vlp1Wide is 360x582.
            val vlp1 = lp(context, item1.w, item1.h, 0.618f)
            val vlp1Wide = lp(context, item1.w, item1.h, 0.5f)
            val containerHeight = vlp1.height

            // The container is sized for the 0.618 layout whichever branch runs. With the numbers
            // above, it is 444 + 274 + gap wide and 1114 tall, which is 1.55 × 719.
            val containerWidth = vlp1.width + scaleBy618Percent(vlp1.width) + getItemSpacing(context)
            container.layoutParams = FlexboxLayout.LayoutParams(containerWidth, scaleBy155Percent(containerHeight))

            val imageFrame = mutableListOf<FrameLayout>()

            // When isColHor is true, the left frame is 444 wide and the right column 274.
            // Otherwise both are 360, from the 0.5 size.
            if (isColHor) {
                val fw = vlp1.width
                val fh = scaleBy155Percent(containerHeight)
                imageFrame.add(createMediaFrame(context, message, fw, fh, friendUID, gid, item1, desc, isVideo))
            } else {
                val fw = vlp1Wide.width
                val fh = scaleBy155Percent(containerHeight)
                imageFrame.add(createMediaFrame(context, message, fw, fh, friendUID, gid, item1, desc, isVideo))
            }
            container.addView(imageFrame[0])

            val imagesToAddView2 = files.subList(1, files.size)
            val container2 = FlexboxLayout(context)
            val maxW = if (isColHor) scaleBy618Percent(vlp1.width) else vlp1Wide.width
            val containerHeightInternal = scaleBy155Percent(containerHeight)
            // Despite its name, this is the height of each stacked item. It is the column height
            // minus the gaps, split evenly, and is used when the column holds other than two
            // items.
            val col2Width = (containerHeightInternal - getItemSpacing(context) * (imagesToAddView2.size - 1)) / imagesToAddView2.size

            container2.layoutParams = FlexboxLayout.LayoutParams(maxW, containerHeightInternal)
            container2.justifyContent = JustifyContent.SPACE_BETWEEN
            container2.flexDirection = FlexDirection.COLUMN

            // With exactly two items, each normally gets half of the height less one gap. When the
            // first is vertical and the second horizontal, they get 65% and 35% of that height.
            if (imagesToAddView2.size == 2) {
                var rw1 = maxW
                var rh1 = halve(containerHeightInternal - (getItemSpacing(context) * (imagesToAddView2.size - 1)))
                var rw2 = maxW
                var rh2 = halve(containerHeightInternal - (getItemSpacing(context) * (imagesToAddView2.size - 1)))
                val itemV1 = files[1]
                val itemV2 = files[2]
                val item1Hor = isHorizontal(itemV1.w, itemV1.h)
                val item2Hor = isHorizontal(itemV2.w, itemV2.h)
                if (!item1Hor && item2Hor) {
                    rw1 = maxW
                    rh1 = scaleBy65Percent(containerHeightInternal - (getItemSpacing(context) * (imagesToAddView2.size - 1)))
                }
                imageFrame.add(createMediaFrame(context, message, rw1, rh1, friendUID, gid, itemV1, desc, isVideo))

                if (!item1Hor && item2Hor) {
                    rw2 = maxW
                    rh2 = scaleBy35Percent(containerHeightInternal - (getItemSpacing(context) * (imagesToAddView2.size - 1)))
                }
                imageFrame.add(createMediaFrame(context, message, rw2, rh2, friendUID, gid, itemV2, desc, isVideo))
                container2.addView(imageFrame[1])
                container2.addView(imageFrame[2])
            } else {
                imagesToAddView2.forEach { item ->
                    imageFrame.add(
                        createMediaFrame(context, message, maxW, col2Width, friendUID, gid, item, desc, isVideo)
                    )
                    // Each new frame is added to the list and then taken back from its end, so the
                    // list index and the view order match.
                    container2.addView(imageFrame[imageFrame.size - 1])
                }
            }

            container.addView(container2)
        }

        applyContentWidth(viewHolder, container.layoutParams.width)
        addContentView(viewHolder, container, isShowBg, isOutGoing)
    }


    /**
     * Needs at least two files. isSingleTop is true when the first image is horizontal, the last
     * is vertical and the count is odd. In that case one frame sits on top with full rows of two
     * below it. Otherwise a pair goes on top with full rows of three.
     */
    fun bindMultiImageGrid(
        context: Context,
        message: Message2,
        files: List<MIVTFileItem>,
        desc: String?,
        viewHolder: ChattingListViewHolder,
        friendUID: String?,
        gid: String?,
        isShowBg: Boolean,
        isOutGoing: Boolean,
        isVideo: Boolean
    ) {
        val container = FlexboxLayout(context).apply {
            justifyContent = JustifyContent.SPACE_BETWEEN
            flexWrap = FlexWrap.NOWRAP
            flexDirection = FlexDirection.COLUMN
        }

        val item1 = files[0]
        val item2 = files[1]
        val item3 = files.last()
        val vlp1 = lp(context, item1.w, item1.h)

        // A single wide image on top, then rows of two
        val isSingleTop = isHorizontal(item1.w, item1.h) && !isHorizontal(item3.w, item3.h) && files.size % 2 != 0
        val is1stHor = isHorizontal(item1.w, item1.h)

        var itemsPerRow: Int
        val topFrame: View
        val usedCount: Int
        if (isSingleTop) {
            val initFrameWidth = vlp1.width
            val initFrameHeight = scaleBy618Percent(initFrameWidth)
            itemsPerRow = 2
            // The top frame is as wide as lp's width for the first image and 0.618 of that tall,
            // e.g. 720 x 444.
            topFrame = createMediaFrame(context, message, initFrameWidth, initFrameHeight, friendUID, gid, item1, desc, isVideo)
            usedCount = 1
        } else {
            itemsPerRow = 2
            topFrame = createPairLayout(context, message, item1, item2, desc, friendUID, gid, null,
                if (is1stHor) scaleBy618Percent(vlp1.width) else null, isVideo = isVideo)
            usedCount = 2
        }
        container.addView(topFrame)

        // Row counting. Seven files without a single top use 2, leaving 5: 1 full row of 3, a
        // remainder of 2, and 3 rows in total. With a single top, seven files use 1, leaving 6: 3
        // rows of 2, no remainder, and 4 rows.
        var maxRows = (files.size - usedCount) / 3
        var remainder = (files.size - usedCount) % 3
        var rowCount = maxRows + 1 + (if (remainder == 0) 0 else 1)
        if (isSingleTop) {
            maxRows = (files.size - usedCount) / 2
            remainder = (files.size - usedCount) % 2
            rowCount = maxRows + 1 + (if (remainder == 0) 0 else 1)
        } else {
            // The division above assumed rows of three. That holds only on this branch; the
            // single-top branch recomputes with two per row.
            itemsPerRow = 3
        }

        val frameHeight1 = topFrame.layoutParams.height
        // Full rows match the top frame's height when the first image is horizontal, and are 0.618
        // of it otherwise. The remainder row follows the same rule.
        val frameHeight2 = if (is1stHor) frameHeight1 else scaleBy618Percent(frameHeight1)
        val remainderHeight = if (remainder == 0) 0
        else if (is1stHor) frameHeight1 else scaleBy618Percent(frameHeight1)
        // The total height is the top frame, plus every full row, plus the remainder row if there
        // is one, plus one gap between each pair of rows.
        val maxHeight = frameHeight1 + (maxRows * frameHeight2) + remainderHeight + (
                    getItemSpacing(context) * (rowCount - 1))
        container.layoutParams = FlexboxLayout.LayoutParams(topFrame.layoutParams.width, maxHeight)

        if (maxRows > 0) {
            for (i in 0 until maxRows) {
                // Row i takes the files from usedCount + i × itemsPerRow up to the next row's
                // start, so each row takes exactly itemsPerRow files and none is skipped.
                val imagesToAdd = files.subList(usedCount + i * itemsPerRow, usedCount + (i + 1) * itemsPerRow)
                val generatedExtraContainer = FlexboxLayout(context).apply {
                    justifyContent = JustifyContent.SPACE_BETWEEN
                    layoutParams = FlexboxLayout.LayoutParams(container.layoutParams.width, frameHeight2)
                }

                imagesToAdd.forEach { item ->
                    val column2Width =
                        (container.layoutParams.width - (getItemSpacing(context) * (imagesToAdd.size - 1))) / imagesToAdd.size
                    generatedExtraContainer.addView(
                        createMediaFrame(context, message, column2Width, frameHeight2, friendUID, gid, item, desc, isVideo)
                    )
                }

                container.addView(generatedExtraContainer)
            }
        }

        // Add remaining images
        if (remainder > 0) {
            // The remainder is always smaller than itemsPerRow, which is 2 or 3, so one or two
            // leftovers remain. One leftover spans the full width; two go to createPairLayout.
            val imagesToAdd = files.subList(usedCount + (maxRows * itemsPerRow), files.size)
            if (remainder == 1) {
                container.addView(
                    createMediaFrame(context, message, container.layoutParams.width, remainderHeight,
                        friendUID, gid, imagesToAdd[0], desc, isVideo)
                )
            } else {
                container.addView(createPairLayout(context, message, imagesToAdd[0], imagesToAdd[1], desc,
                    friendUID, gid, container.layoutParams.width, remainderHeight, isVideo))
            }
        }
        applyContentWidth(viewHolder, container.layoutParams.width)
        addContentView(viewHolder, container, isShowBg, isOutGoing)
    }

    /**
     * Builds a row of two frames. When no width or height is given, lp uses the first item's own
     * dimensions for the missing ones. Without a height, the row is vlp width × 1.618 × 0.5 tall;
     * with a height, it uses lp's height.
     */
    private fun createPairLayout(
        context: Context,
        message: Message2,
        item1: MIVTFileItem,
        item2: MIVTFileItem,
        desc: String?,
        friendUID : String?,
        gid : String?,
        width: Int? = null,
        height: Int? = null,
        isVideo: Boolean
    ): FlexboxLayout {

        val is1stHor = isHorizontal(item1.w, item1.h)
        val is2ndHor = isHorizontal(item2.w, item2.h)
        val container = FlexboxLayout(context).apply {
            justifyContent = JustifyContent.SPACE_BETWEEN
            flexDirection = FlexDirection.ROW
        }

        val vlp1 = lp(context, width ?: item1.w , height ?: item1.h)
        val vlpWidth = vlp1.width
        val imageFrame1Width = (vlpWidth * 0.5).toInt()
        val imageFrame1Height = if (height == null) (vlpWidth * 1.618 * 0.5).toInt() else vlp1.height
        val imageFrame2Width = (vlpWidth * 0.5).toInt()
        val imageFrame2Height = imageFrame1Height
        // Equal orientation splits 50/50. A horizontal first item gets 60/40. A vertical first
        // item gets 40/60, with widths taken from the second item's lp, while the height still
        // comes from the first item.
        val isSameOrientation = isSameOrientation(is1stHor, is2ndHor)

        if (isSameOrientation) {
            // 这里就是 左右两幅图同向, 都是 竖向 或都是 横向 
            container.layoutParams = FlexboxLayout.LayoutParams(
                vlp1.width + getItemSpacing(context), imageFrame1Height
            )
            val vframe1 = createMediaFrame(context, message, imageFrame1Width, imageFrame1Height, friendUID, gid, item1,
                desc, isVideo)
            val vframe2 = createMediaFrame(context, message, imageFrame2Width, imageFrame2Height, friendUID, gid, item2,
                desc, isVideo)
            container.apply {
                addView(vframe1)
                addView(vframe2)
            }
        } else {
            if (is1stHor) {
                // 这里是 左右两图 一个 是竖向 一个是横向
                val imageFrame1Width2 = vlpWidth * 0.6
                val imageFrame2Width2 = vlpWidth * 0.4
                container.layoutParams = FlexboxLayout.LayoutParams(
                    vlp1.width + getItemSpacing(context),
                    imageFrame1Height
                )
                // 左边图 横向, 右边图  竖向
                val vframe1 = createMediaFrame(context, message, imageFrame1Width2.toInt(), imageFrame1Height, friendUID, gid, item1,
                    desc, isVideo)
                val vframe2 = createMediaFrame(context, message, imageFrame2Width2.toInt(), imageFrame2Height, friendUID, gid, item2,
                    desc, isVideo)
                container.apply {
                    addView(vframe1)
                    addView(vframe2)
                }
            } else {
                // 这里是 左右两图 一个 是横向 一个是竖向
                val vlp2 = lp(context, width ?: item2.w, height ?: item2.h)
                // The widths here come from the second item's lp, but imageFrame1Height and
                // imageFrame2Height were computed from the first item's lp.
                val imageFrame1Width3 = vlp2.width * 0.4
                val imageFrame2Width3 = vlp2.width * 0.6
                container.layoutParams = FlexboxLayout.LayoutParams(
                    vlp2.width + getItemSpacing(context),
                    imageFrame1Height
                )
                // 左边图 竖向, 右边图  横向
                val vframe1 = createMediaFrame(context, message, imageFrame1Width3.toInt(), imageFrame1Height, friendUID, gid, item1,
                    desc, isVideo)
                val vframe2 = createMediaFrame(context, message, imageFrame2Width3.toInt(), imageFrame2Height, friendUID, gid, item2,
                    desc, isVideo)
                container.apply {
                    addView(vframe1)
                    addView(vframe2)
                }
            }
        }

        return container
    }


    /**
     * Does nothing unless the content layout is a FlexboxLayout. It adds the layout's start and
     * end padding, so the inner width equals realWidth. For example, 720 plus 12 + 12 padding
     * gives 744.
     */
    fun applyContentWidth(
        viewHolder: ChattingListViewHolder, realWidth: Int
    ) {
        val contentView = viewHolder.mvContentMainLayout
        if (contentView is FlexboxLayout) {
            val contentLp = contentView.layoutParams
            contentLp.width = realWidth + contentView.paddingStart + contentView.paddingEnd
            contentView.layoutParams = contentLp
        }
    }

    /**
     * The content layout must have at least one child. Whatever sits at index 0 is removed unless
     * it is mv_chatcontent. This replaces the media view of a reused row instead of stacking
     * another one. The new view is then inserted at index 0.
     */
    fun addContentView(
        viewHolder: ChattingListViewHolder, view: View, isShowBg: Boolean, isOutGoing: Boolean
    ) {
        if (viewHolder.mvContentMainLayout.getChildAt(0).id != R.id.mv_chatcontent) {
            viewHolder.mvContentMainLayout.removeViewAt(0)
        }
        viewHolder.mvContentMainLayout.addView(view, 0)

        // A resource id of 0 clears the background. Otherwise the outgoing or incoming bubble
        // drawable is chosen by isOutGoing.
        if (!isShowBg) {
            viewHolder.mvContentMainLayout.setBackgroundResource(0)
        } else {
            if (isOutGoing) {
                viewHolder.mvContentMainLayout.setBackgroundResource(R.drawable.chat_right_bg)
            } else {
                viewHolder.mvContentMainLayout.setBackgroundResource(R.drawable.chat_left_bg)
            }
        }
    }

    /**
     * First loads the small URL. On success, it hands that drawable to loadGifImageBaseUrl as the
     * placeholder for the full load of baseUrl. On failure, it records the small URL and hides the
     * bar. loadImage passes its true-flag URL as smallUrl and its false-flag URL as baseUrl.
     */
    fun loadGifImage(
        smallUrl: String,
        baseUrl: String,
        imageView: ImageView,
        progressBar: CustomProgressBar
    ) {
        Glide.with(YYIMManager.getAppContext())
            .load(smallUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(false)
            .placeholder(null)
            .error(R.drawable.default_avatar)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // postDelayed with 0 defers the follow-up request until Glide has returned
                    // from this listener and set the small image, instead of starting a new load
                    // into the same view inside the callback.
                    imageView.postDelayed({
                        retryGifLoad(baseUrl, imageView, progressBar, resource)
                    }, 0)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The key recorded here is the same baseUrl that loadImage checks before
                    // showing the progress bar.
                    failedGifUrls.add(smallUrl)
                    progressBar.visibility = View.GONE
                    return false
                }

                @SuppressLint("CheckResult")
                private fun retryGifLoad(
                    baseUrl: String,
                    imageView: ImageView,
                    progressBar: CustomProgressBar,
                    resource: Drawable
                ) {
                    // Marks the full URL as loading, so a later loadImage for the same file takes
                    // the short cache-only path.
                    addLoadingUrl(baseUrl)
                    loadGifImageBaseUrl(baseUrl, imageView, progressBar, resource)
                }
            })
            .into(imageView)
    }

    /**
     * Builds two URLs from one name, with false and true. If the false-flag URL is already marked
     * loading, it only reloads that URL from Glide's caches and returns. Otherwise it loads the
     * true-flag URL first and then moves on to the false-flag URL.
     */
    fun loadImage(
        context: Context,
        fileName: String,
        imageView: ImageView,
        progressBar: CustomProgressBar,
        tvProgress: android.widget.TextView,
        isSingleImage: Boolean = false
    ) {
        val listImageDownload = SendImageHelper.getListImageDownloadURL(fileName, false)
        val baseUrl = SendImageHelper.getListImageDownloadURL(fileName, true)
        // The !! requires getListImageDownloadURL to return non-null. The early path sets no
        // listener, so it neither shows nor hides the progress bar.
        if (isLoadingUrl(listImageDownload!!)) {
            Glide.with(YYIMManager.getAppContext())
                .load(listImageDownload)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(imageView)
            return
        }
        if (!failedGifUrls.contains(baseUrl)) progressBar.visibility = View.VISIBLE
        // Only the name's suffix decides the GIF path; the file's content is not checked.
        if (fileName.endsWith(".gif")) {
            loadGifImage(baseUrl!!, listImageDownload, imageView, progressBar)
        } else {
            Glide.with(YYIMManager.getAppContext())
                .load(baseUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .placeholder(null)
                .error(R.drawable.default_avatar)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On success, the loaded drawable becomes the placeholder and error image
                        // for loadBaseUrl's request of the false-flag URL, with isVideo false.
                        imageView.postDelayed({
                            showLoadedImage(context, listImageDownload, resource, progressBar, imageView, tvProgress, isSingleImage)
                        }, 0)
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed first load falls back to the GIF path, which requests the same
                        // true-flag URL once more before trying the false-flag URL.
                        imageView.postDelayed({
                            retryImageLoad(baseUrl!!, listImageDownload, imageView, progressBar)
                        }, 0)
                        return false
                    }

                    @SuppressLint("CheckResult")
                    private fun retryImageLoad(
                        baseUrl: String,
                        listImageDownload: String,
                        imageView: ImageView,
                        progressBar: CustomProgressBar
                    ) {
                        loadGifImage(baseUrl, listImageDownload, imageView, progressBar)
                    }

                    private fun showLoadedImage(
                        context: Context,
                        listImageDownload: String,
                        resource: Drawable,
                        progressBar: CustomProgressBar,
                        imageView: ImageView,
                        tvProgress: android.widget.TextView,
                        isSingleImage : Boolean
                    ) {
                        loadBaseUrl(context, listImageDownload, resource, progressBar, imageView, tvProgress, isSingleImage, false)
                    }
                })
                .into(imageView)
        }
    }

    /**
     * Marks the URL as loading before the request starts, and shows the progress bar at once only
     * for videos. loadWithProgress reports byte progress to the listener below. The Glide listener
     * hides the bar on failure, and on success only when the data came from a cache.
     */
    fun loadBaseUrl(
        context: Context,
        baseUrl: String,
        resource: Drawable?,
        progressBar: CustomProgressBar,
        imageView: ImageView,
        tvProgress: android.widget.TextView,
        isSingleImage: Boolean,
        isVideo : Boolean,
        playImageView : ImageView? = null,
    ) {
        ImageChatManager.addLoadingUrl(baseUrl)
        if (isVideo) progressBar.visibility = View.VISIBLE
        Glide.with(YYIMManager.getAppContext())
            .loadWithProgress(
                context,
                baseUrl,
                object : GlideProgressListener<Drawable>() {
                    override fun onProgress(current: Long, total: Long, percent: Float) {
                        Logger.verbose(
                            "GlideProgress",
                            "网址：${baseUrl}   ${Utility.formatFileSize(current.toDouble())}/${
                                Utility.formatFileSize(
                                    total.toDouble()
                                )
                            }   $percent"
                        )
                        tvProgress.visibility = View.VISIBLE
                        // Videos and multi-image cells show a truncated percent, e.g. 99.7 shows
                        // as "99%". A single image shows downloaded/total sizes formatted by
                        // Utility.formatFileSize.
                        tvProgress.text =
                            if (isVideo) {
                                percent.toInt().toString() + "%"
                            } else {
                                if (isSingleImage) "${Utility.formatFileSize(current.toDouble())}/${Utility.formatFileSize(total.toDouble())}" else "${percent.toInt()}%"
                            }
                        // playImageView is null for images, so only video progress updates can
                        // affect the play badge.
                        progressBar.updateProgress(percent, tvProgress, playImageView)
                    }
                },
                null,
                null,
                null)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .placeholder(resource)
            .error(resource)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Only cache hits hide the bar and show the play badge here. For loads from
                    // other sources, this listener changes neither.
                    if (dataSource == DataSource.MEMORY_CACHE ||
                        dataSource == DataSource.DATA_DISK_CACHE ||
                        dataSource == DataSource.RESOURCE_DISK_CACHE
                    ) {
                        Logger.verbose("GlideImageLoad", "Image loaded from cache")
                        progressBar.visibility = View.GONE
                        if (isVideo) {
                            playImageView?.visibility = View.VISIBLE
                        }
                    }
                    return false
                }
            })
            .into(imageView)
    }


    /**
     * Registers the tapped ImageView under the file's MD5 in SimpleTransformer before opening the
     * viewer with the same key. Both branches need a non-null MD5. A video needs a non-null
     * download URL and carries the file length. An image uses the false-flag list URL and desc, or
     * "" when desc is null, with a length of 0.
     */
    private fun showMediaViewer(
        context: Context,
        message: Message2,
        friendUID: String?,
        gid: String?,
        item: MIVTFileItem,
        desc : String?,
        imageView: ImageView,
        isVideo : Boolean
    ) {
        if (isVideo) {
            val loadUrl = ReceivedShortVideoHelper.getShortVideoDownloadURL(context, item.fileName, item.fileMd5)
            val key = item.fileMd5;
            SimpleTransformer.put(key!!, imageView)

            val myData = MyData(
                key, loadUrl!!, false, "",
                message.senderDisplayName, message.date, item.fileLength)
            MediaMessageProvider.showViewer(
                myData, friendUID, gid, imageView)
        } else {
            val baseUrl = SendImageHelper.getListImageDownloadURL(item.fileMd5, false)
            val key = item.fileMd5
            SimpleTransformer.put(key!!, imageView)
            val myData = MyData(
                key, baseUrl!!, false, desc?:"",
                message.senderDisplayName,
                message.date, 0)
            MediaMessageProvider.showViewer(myData, friendUID, gid, imageView)
        }
    }

    /**
     * Returns the smaller of 280 and the screen width less 120, in dp. A 360 dp screen gives 240,
     * and a 411 dp screen gives 280. The width is measured once, so later changes in screen width
     * do not affect the result.
     */
    private fun getMaxWidth(context: Context): Float {
        if (cachedWidthDp < 0) {
            cachedWidthDp = getDeviceWidthDp(context)
            Logger.verbose("constWidthAndHeight", "$cachedWidthDp")
        }
        return 280f.coerceAtMost(cachedWidthDp - 120f)
    }


    @JvmOverloads
    fun setImageDefaultWH(
        context: Context,
        files: List<MIVTFileItem>,
        wh : Float = getMaxWidth(context)
    ) {
        files.forEach { theFor ->
            if (theFor.w == null) {
                val defaultSize = Display.dip2px(context, wh)
                theFor.w = defaultSize
                theFor.h = defaultSize
            }
        }
    }

    /**
     * Usable as an extension only where ImageChatManager's members are in scope. A null radius
     * returns the same builder unchanged. Otherwise the radius goes through Display.dip2px before
     * RoundedCorners is applied as the bitmap transformation.
     */
    fun RequestBuilder<Drawable>.applyRoundedCorners(cornerRadius: Float?): RequestBuilder<Drawable> {
        return if (cornerRadius != null) {
            apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(Display.dip2px(YYIMManager.getAppContext(), cornerRadius))
                )
            )
        } else {
            this
        }
    }
}
