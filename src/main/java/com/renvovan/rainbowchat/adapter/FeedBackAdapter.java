/*
 * Binds a list of picture names or URLs to feedback thumbnails. The last row shows the add-image
 * icon and hides delete, and every earlier row does the reverse, so the add slot is expected to be
 * the final element of the data.
 */
package com.renvovan.rainbowchat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsatec.android.widget.WidgetUtils;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;

import org.jetbrains.annotations.NotNull;

public class FeedBackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedBackAdapter() {
        super(R.layout.listitem_feedback);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, String str) {
        // The position comes from the item value and is compared with getItemCount() - 1; with
        // three items, only index 2 shows the add icon.
        int pos = getItemPosition(str);
        if(pos == getItemCount() - 1) {
            baseViewHolder.setVisible(R.id.iv_add_img, true);
            baseViewHolder.setGone(R.id.iv_del, true);
        } else {
            baseViewHolder.setGone(R.id.iv_add_img, true);
            baseViewHolder.setVisible(R.id.iv_del, true);
        }
        String picSavedPath = Const.getStorageDir() + "/message/"+str;
        // Strings starting with "http" load as given; anything else is a file name under the
        // storage dir's message folder, e.g. "a.jpg" becomes <storageDir>/message/a.jpg.
        final String picSrcNew = str.startsWith("http")?str:picSavedPath;                // 要加载图片的地址
        ImageView iv = baseViewHolder.getView(R.id.iv_img);
        ImageCacheLoader.loadImage(getContext(), picSrcNew, null, iv, WidgetUtils.dip2px(getContext(), 2), R.drawable.default_avatar, R.drawable.default_avatar, false, false);
    }
}
