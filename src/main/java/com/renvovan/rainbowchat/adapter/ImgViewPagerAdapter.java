/*
 * Pages through a list of images, building a zoomable PhotoDraweeView per page and loading its URL
 * with Fresco. A tap on the photo or beside it calls the close listener. A long press hands the
 * page's URL to the long-press listener. Either listener may be left null. instantiateItem adds
 * each page view to the container and destroyItem removes it, with the view itself serving as the
 * page key.
 */
package com.renvovan.rainbowchat.adapter;

import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.renvovan.rainbowchat.bean.LookImgBean;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

public class ImgViewPagerAdapter extends PagerAdapter {
    /**
     * Held by reference, so getCount follows later changes to the list. The pager still needs
     * notifyDataSetChanged to notice them.
     */
    public List<LookImgBean> images;
    public OnClickCloseListener onClickCloseListener = null;
    public OnLongPressListener onLongPressListener = null;
    public ImgViewPagerAdapter(List<LookImgBean> mPic) {
        this.images = mPic;
    }


    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view,@NonNull Object object) {
        // The key returned by instantiateItem is the page view itself, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public @NonNull
    Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The modulo keeps the index in range; with 4 images, position 5 maps to 1. With an empty
        // list, getCount is 0, so the pager asks for no page.
        position = position % images.size();
        PhotoDraweeView photoView = new PhotoDraweeView(container.getContext());
        LookImgBean mImg = images.get(position);

        Logger.verbose("tttttt", "图片加载地址：" +mImg.imgUrl);

        // An empty URL leaves the photo blank, but the tap and long-press listeners below are
        // still attached.
        if(!TextUtils.isEmpty(mImg.imgUrl)) {
            photoView.refreshDrawableState();
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            controller.setUri(mImg.imgUrl);
            controller.setAutoPlayAnimations(true);
            // Passing the view's current controller lets Fresco reuse it for the new request.
            controller.setOldController(photoView.getController());
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    // A null ImageInfo is skipped. Otherwise the real pixel size is passed to
                    // update so the zoom and fit scale match the loaded image.
                    if (imageInfo == null) {
                        return;
                    }
                    photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            });
            photoView.setController(controller.build());
        }
        photoView.setOnViewTapListener((view, x, y) -> onViewTap(view,x,y));
        photoView.setOnPhotoTapListener((view, x, y) -> onPhotoTap(view,x,y));
        photoView.setOnLongClickListener(view -> handleLongPress(mImg,view));
        container.addView(photoView);
        return photoView;
    }

    public final void onViewTap(View view, float x, float y) {
        if(onClickCloseListener != null){
            onClickCloseListener.onClose();
        }
    }

    public final void onPhotoTap(View view, float x, float y) {
        if(onClickCloseListener != null){
            onClickCloseListener.onClose();
        }
    }

    /**
     * Returning true consumes the long press even when no listener is set.
     */
    public final boolean handleLongPress(LookImgBean mImg, View view) {
        if(onLongPressListener != null){
            onLongPressListener.onLongPress(mImg.imgUrl);
        }
        return true;
    }

    public void setOnClickCloseListener(OnClickCloseListener listener) {
        this.onClickCloseListener = listener;
    }

    public interface OnClickCloseListener{
        void onClose();
    }

    public void setOnLongPressListener(OnLongPressListener listener) {
        this.onLongPressListener = listener;
    }

    public interface OnLongPressListener{
        void onLongPress(String url);
    }
}
