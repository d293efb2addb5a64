/*
 * Routed activity that passes its injected url, title, isGame and isBackGround extras on to the
 * web view fragment route and hosts the fragment that comes back.
 */
package com.mt.jxf.ui.webview

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mt.jxf.ui.base.BaseActivity
import com.mt.jxf.ui.base.BaseFragment

@Route(path = "/commonWebView/commonWebView")
class WebViewActivity : BaseActivity<ViewBinding>() {

    @JvmField
    @Autowired(name = "url", required = true)
    var url: String? = null

    @JvmField
    @Autowired(name = "title")
    var title: String? = null

    @JvmField
    @Autowired(name = "isGame")
    var isGame: Boolean = false

    @JvmField
    @Autowired(name = "isBackGround")
    var isBackGround: Boolean = false

    /**
     * For a fragment route, navigation() returns a fragment instance; the cast throws if that
     * route yields null or anything other than a WebViewFragment.
     */
    override fun getFragment(): BaseFragment<*, *> {
        return getPostcard("/commonWebView/commonWebViewFragment")
            .withString("url", url)
            .withString("title", title)
            .withBoolean("isGame", isGame)
            .withBoolean("isBackGround", isBackGround)
            .navigation() as WebViewFragment
    }
}
