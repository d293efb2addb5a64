/*
 * Displays one message and, when it arrived unread, asks the server to mark it read. initView
 * fills the title, date and HTML body from the routed model, then starts the read request bound to
 * this activity through RxLifecycleUtils. On success it posts a refresh event on RxBus, which
 * other screens can use to update their unread counts.
 */
package com.mt.jxf.ui.mine.help

import android.os.Bundle
import android.text.Html
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.hwangjr.rxbus.RxBus
import com.norvonor.runtime.utils.debounceClick
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.transformer.SchedulersTransformer
import com.mt.jxf.data.model.accountcenter.messages.MessagesRepository
import com.mt.jxf.databinding.ActivityReadMessageBinding
import com.mt.jxf.event.MarkReadOrDeleteMessagesEvent
import com.mt.jxf.ui.mine.help.model.MessageModel
import com.mt.jxf.ui.utils.HtmlImageGetter
import com.mt.jxf.ui.utils.RxLifecycleUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * 阅读一封站内信：显示标题、日期和内容；未读的信打开后标为已读，并刷新未读数
 */
@AndroidEntryPoint
@Route(path = "/readMessage/readMessage")
class ReadMessageActivity :
    Hilt_ReadMessageActivity<ActivityReadMessageBinding>(R.layout.activity_read_message) {

    @JvmField
    @Autowired(name = "hasRead")
    var hasRead: Boolean = false

    @JvmField
    @Autowired(name = "model")
    var model: MessageModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        binding.title.titleText.text = getString(R.string.message_detail)
        // Without a model the screen shows only its header, and no read request is sent.
        val message = model ?: return
        binding.readMessageTitleTv.text = message.title
        binding.readMessageDateTv.text = message.createTime
        // Null content renders as empty text; image tags in the HTML are resolved through
        // HtmlImageGetter for the content view.
        binding.readMessageContentTv.text = Html.fromHtml(
            message.content ?: "",
            HtmlImageGetter(true, this, binding.readMessageContentTv),
            null
        )
        // Only a message opened with hasRead false triggers the request; the error handler is
        // empty, so a failed request leaves the screen unchanged and posts nothing.
        if (!hasRead) {
            MessagesRepository.getInstance().readSingleMessage(message.letterId)
                .compose(SchedulersTransformer())
                .`as`(RxLifecycleUtils.autoDisposeConverter(this))
                .subscribe({ RxBus.get().post(MarkReadOrDeleteMessagesEvent()) }, { })
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.title.backButton.debounceClick { finish() }
    }
}
