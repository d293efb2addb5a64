/*
 * Binds image URIs to zoomable PhotoDraweeView rows for full-size viewing. convert sets the URI
 * straight on the view. loadImage is a separate path through ImageCacheLoader with a fixed
 * placeholder, and it turns any Exception or OutOfMemoryError into a cleared view. getString reads
 * from the application context kept by YYIMManager, not from the adapter's context.
 */
package com.renvovan.rainbowchat.adapter;

import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsatec.android.widget.ImageViewActivity2;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;

import me.relex.photodraweeview.PhotoDraweeView;

import org.jetbrains.annotations.NotNull;

public class LookLargeImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static final String TAG = LookLargeImgAdapter.class.getSimpleName();

    public LookLargeImgAdapter() {
        super(R.layout.large_img_listitem);
    }

    /**
     * 通过资源id得到资源配置文件中的字符串。
     *
     * @param id 资源id
     * @return 资源字符串
     */
    public String getString(int id) {
        // Needs YYIMManager's app context to be set before it is called.
        return YYIMManager.getAppContext().getResources().getString(id);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, String str) {
        PhotoDraweeView iv = baseViewHolder.getView(R.id.common_image_view_viewImage);

        Logger.verbose("tttttt", "图片加载地址：" +str);

        // An empty string clears whatever the view already shows.
        if(!TextUtils.isEmpty(str)) {
            iv.refreshDrawableState();
            // refreshDrawableState runs first so the view's drawable state is current before the
            // new URI starts loading.
            iv.setPhotoUri(Uri.parse(str));
        } else {
            iv.setImageDrawable(null);
        }
    }

    /**
     * Errors are logged under TAG and never rethrown, so callers get an empty view rather than an
     * exception.
     */
    public final void loadImage(PhotoDraweeView mViewImage, String mImageDataSrc, ImageViewActivity2.ImageDataType mImageDataType)
    {
        try {
            final String picSrcNew = mImageDataSrc;                                                                                // 要加载图片的地址
            // 加载中与加载失败时都显示同一张默认图
            ImageCacheLoader.loadImage(getContext(), picSrcNew, null, mViewImage, 0, R.drawable.common_default_img_no_border_50dp_3x, R.drawable.common_default_img_no_border_50dp_3x, false, false);
        } catch (java.lang.OutOfMemoryError e) {
            Logger.debug(TAG, e.getMessage());
            // 避免因OOM导致的程序直接闪退
            mViewImage.setImageDrawable(null);
        } catch (Exception e) {
            Logger.debug(TAG, e.getMessage());
            mViewImage.setImageDrawable(null);
        }
    }
}
