/*
 * Hosts one of three description fragments. The type extra picks the fragment, which is built
 * through a router path that forwards the title resource and url under the keys that fragment
 * reads.
 */
package com.mt.jxf.ui.common.description;

import androidx.annotation.IntRange;
import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.ui.base.BaseActivity;
import com.mt.jxf.ui.base.BaseFragment;

/**
 * 通用图文说明 标题+内容Url
 */
@Route(path = "/commonDescription/commonDescription")
public class CommonDescriptionActivity extends BaseActivity<ViewDataBinding> {

    /**
     * These are the allowed values of type, and the IntRange on the field spans exactly these
     * three.
     */
    public static final int TYPE_DESCRIPTION = 0;
    public static final int TYPE_HTML = 1;
    public static final int TYPE_TITLE_HTML = 2;

    @Autowired(name = "type", required = true)
    @IntRange(from = TYPE_DESCRIPTION, to = TYPE_TITLE_HTML)
    public int type;

    /**
     * Holds a string resource id for the title, not the text itself.
     */
    @StringRes
    @Autowired(name = "titleBarText")
    public int title;

    @Autowired(name = "url")
    public String url;

    @Override
    public BaseFragment getFragment() {
        // Each case navigates to a fragment route, and navigation() returns that fragment with the
        // withX values as its arguments, so the keys must match the names the fragment reads.
        // Example: type 2 sends fromAct true, so that fragment reports back action type 1.
        switch (type) {
            case TYPE_DESCRIPTION:
                return (CommonDescriptionFragment) getPostcard("/commonDescription/commonDescriptionFragment")
                        .withInt("titleBarText", title)
                        .withString("contentUrl", url)
                        .navigation();

            case TYPE_HTML:
                return (CommonHtmlDescriptionFragment) getPostcard("/commonDescription/commonHtmlDescriptionFragment")
                        .withString("url", url)
                        .navigation();

            case TYPE_TITLE_HTML:
                return (CommonTitleHtmlDescriptionFragment) getPostcard("/commonDescription/commonTitleHtmlDescriptionFragment")
                        .withBoolean("fromAct", true)
                        .withInt("titleBarText", title)
                        .withString("url", url)
                        .navigation();

        }

        // Any type outside 0 to 2 falls back to the base class fragment.
        return super.getFragment();
    }
}
