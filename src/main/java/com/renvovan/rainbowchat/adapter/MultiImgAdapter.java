/*
 * Shows picked local media as thumbnails, forcing every image view to a fixed height computed once
 * in the constructor.
 */
package com.renvovan.rainbowchat.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsatec.android.widget.WidgetUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.m.YYIMManager;

import org.jetbrains.annotations.NotNull;

public class MultiImgAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    /**
     * Pixel height for each thumbnail; at a screen density of 2.0, the 74dp becomes about 148px.
     */
    public int itemHeight = 0;
    public MultiImgAdapter() {
        super(R.layout.listitem_multi_img);
        // 74dp
        itemHeight = WidgetUtils.dip2px(YYIMManager.getAppContext(), 74);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, LocalMedia str) {
        ImageView iv = baseViewHolder.getView(R.id.iv);
        // The params are changed and set back on every bind, so recycled rows also get the fixed
        // height.
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.height = itemHeight;
        iv.setLayoutParams(layoutParams);
        // The LocalMedia path loads as-is, with the default avatar as both placeholder and error
        // image.
        ImageCacheLoader.loadImage(getContext(), str.getPath(), "", iv, 0, R.drawable.default_avatar, R.drawable.default_avatar,
                false, false);
    }
}
