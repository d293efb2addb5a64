/*
 * Binds other-sport event entries into rows whose title is rendered as a small HTML page inside a
 * WebView. Each row loads a rounded cover image and shows an animated live badge and an animated
 * pinned icon depending on its flags. Tapping a row opens the video screen for that entry. The
 * needTag flag, set through setNeedTag, decides whether a coloured sport label comes before the
 * title; it is read at bind time, so rows already bound keep their look until they are rebound.
 */
package com.live.shuoqiudi.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchOther;
import com.live.shuoqiudi.ui.activity.ActivityOtherVideo;

/**
 * 首页  其他赛事列表  适配器
 */
public class HomeOtherMatchListAdapter extends BaseRecyclerAdapter<EntryMatchOther.DataBean.DataListBean> {


    public Context context;
    /**
     * Defaults to false, so rows carry no sport label until setNeedTag(true) is called.
     */
    public boolean needTag = false;

    public HomeOtherMatchListAdapter(Context context) {
        super(R.layout.layout_item_other_list_h5);
        this.context = context;
    }

    @Override
    public void bindItem(SmartViewHolder holder, @SuppressLint("RecyclerView") EntryMatchOther.DataBean.DataListBean model, int position) {

        String title_name = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0260);
        // sports_type values 10 to 19 each pick their own label string, and any other value keeps
        // the label used for 10.
        switch (model.getSports_type()){
            case 10:
                title_name = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0260);
                break;
            case 11:
                title_name = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0261);
                break;
            case 12:
                title_name = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0262);
                break;
            case 13:
                title_name = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0263);
                break;
            case 14:
                title_name = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0264);
                break;
            case 15:
                title_name = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0265);
                break;
            case 16:
                title_name = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0266);
                break;

            case 17:
                title_name = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0267);
                break;
            case 18:
                title_name = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0268);
                break;
            case 19:
                title_name = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0269);
                break;

            default:
                break;
        }



        ImageView iv_match_bg = (ImageView) holder.getView(R.id.iv_match_bg);

        // The corner radius is 15 pixels. The placeholder shows while the cover loads, and the ALL
        // strategy caches both the source and the transformed image on disk.
        RoundedCorners roundedCorners = new RoundedCorners(15);
        //通过RequestOptions扩展功能
        RequestOptions options = new RequestOptions();
        options = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.mipmap.bg_other_match)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(model.getCoverurl()).apply(options).into(iv_match_bg);


        // Only islive equal to 1 shows the badge, and the animated GIF is loaded from a bundled
        // resource each time a live row is bound.
        if (model.getIslive() == 1) {
            holder.showView(R.id.ll_living);

            ImageView mGifView = (ImageView) holder.getView(R.id.iv_gif);
            Glide.with(context).asGif().load(R.mipmap.icon_living).into(mGifView);
        }else{
            holder.hideView(R.id.ll_living);
        }


        // The sport label is inserted as raw markup, while the title is HTML-escaped, so
        // characters such as < or & in the event name or title show as text instead of changing
        // the page.
        String htmlTag = needTag?"<span style=\"background-color: #ffdc30;color: white;border-radius: 0.2rem; padding-left: 0.16rem; padding-right: 0.16rem;font-size: 0.75rem;line-height: 0.625rem\">"+title_name+"</span>":"";
        String title = TextUtils.htmlEncode("【"+model.getCname() +"】"+model.getTitle()) ;
        // The title div clamps to two lines with an ellipsis through WebKit line-clamp.
        String html_text = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title></title></head>" +
                "<body style=\"margin: 0;\">" +
                "			<div style=\"overflow: hidden;text-overflow: ellipsis;-webkit-line-clamp: 2;-webkit-box-orient: vertical;word-break: break-all;display: -webkit-box;\">"+htmlTag +"<span style='font-size: 0.75rem;'>"+title+"</span>"+"</div>"+
                "</body></html>";

        WebView wv_title = (WebView) holder.getView(R.id.wv_title);
        // The encoding is passed explicitly as UTF-8 so the full-width brackets and non-ASCII
        // titles decode correctly.
        wv_title.loadDataWithBaseURL(null, html_text, "text/html", "utf-8", null);

        // Both branches cast the icon's drawable to AnimationDrawable. The animation is stopped as
        // well as hidden so a reused row does not keep animating.
        if (model.getIstop() == 1) {
            ImageView iv_istop = (ImageView) holder.getView(R.id.iv_istop);
            iv_istop.setVisibility(View.VISIBLE);
            AnimationDrawable anim = (AnimationDrawable) iv_istop.getDrawable();
            anim.start();
        } else {
            ImageView iv_istop = (ImageView) holder.getView(R.id.iv_istop);
            ((AnimationDrawable) iv_istop.getDrawable()).stop();
            holder.hideView(R.id.iv_istop);
        }

        // The handler captures the bound model, and each rebind replaces it with the current
        // entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityOtherVideo.launchActivity(model.getSports_type(), model.getId(),model);
            }
        });

    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Takes effect only for rows bound after the call.
     */
    public void setNeedTag(boolean needTag) {
        this.needTag = needTag;
    }
}
