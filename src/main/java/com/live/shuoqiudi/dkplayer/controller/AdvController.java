/*
 * Overlay for the player that shows text ad banners at the top and bottom, one logo in a chosen
 * corner, and a panel with an account name and id. It starts hidden and becomes visible only
 * through showAdv, and hide makes it gone again. A tap on any ad element opens the stored
 * downloadUrl in a view intent. The close icon hides the panel, and a tap on the id text copies it
 * to the clipboard. When the player reports the states its own comments mark as normal and full
 * screen, the logos and banner text are resized.
 */
package com.live.shuoqiudi.dkplayer.controller;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.NoAdvInfoResp;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.SystemUtils;
import com.live.shuoqiudi.widget.MyTextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class AdvController extends FrameLayout implements IControlComponent, View.OnClickListener {
    /**
     * Pixel values converted from dp once in the constructor. onPlayerStateChanged uses them to
     * switch the corner logos between 50x60 dp and 90x100 dp.
     */
    public int size4dp,size10dp,size30dp,size50dp,size60dp,size90dp,size100dp,size110dp;
    public Context context;
    /**
     * Set by attach. It stays null until the player attaches this component, and toggleFullScreen
     * checks for that.
     */
    public ControlWrapper controlWrapper;
    public FrameLayout cancelAdvLayout;
    public ImageView closeButton;
    public TextView downloadButton;
    public TextView contentText;
    public ImageView topLeftLogo;
    public ImageView topRightLogo;
    public ImageView bottomLeftLogo;
    public ImageView bottomRightLogo;
    public MyTextView bottomAdvText;
    public MyTextView topAdvText;
    public FrameLayout topAdvLayout;
    public FrameLayout bottomAdvLayout;

    @RequiresApi(api = Build.VERSION_CODES.M)
    public AdvController(@NonNull Context context) {
        this(context, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public AdvController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public AdvController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        // Hidden from the start, so nothing shows until showAdv is called.
        setVisibility(GONE);
        // The layout is attached to this view, which the findViewById calls below depend on.
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_adv_view, this, true);

        cancelAdvLayout = findViewById(R.id.fl_cancel_adv_tip2);
        closeButton = findViewById(R.id.iv_close_x);
        downloadButton = findViewById(R.id.tv_download);
        contentText = findViewById(R.id.tv_content);
        topLeftLogo = findViewById(R.id.iv_top_left_logo);
        topRightLogo = findViewById(R.id.iv_top_right_logo);
        bottomLeftLogo = findViewById(R.id.iv_bottom_left_logo);
        bottomRightLogo = findViewById(R.id.iv_bottom_right_logo);
        bottomAdvText=findViewById(R.id.tv_bottom_adv);
        topAdvText=findViewById(R.id.tv_top_adv);
        topAdvLayout=findViewById(R.id.fl_top_adv);
        bottomAdvLayout=findViewById(R.id.fl_bottom_adv);

        ((TextView)findViewById(R.id.tv_item1)).setText(FanYiUtils.translate("match_cgmtrabtb",CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0001)));
        // Label text comes from FanYiUtils.translate, given a key and a bundled string resource.
        // It is set once, at construction.
        downloadButton.setText(FanYiUtils.translate("match_downloadBubbleApp",CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0002)));

        size4dp= SystemUtils.dp2px(context,4);
        size10dp= SystemUtils.dp2px(context,10);
        size30dp= SystemUtils.dp2px(context,30);
        size50dp= SystemUtils.dp2px(context,50);
        size60dp= SystemUtils.dp2px(context,60);
        size90dp= SystemUtils.dp2px(context,90);
        size100dp= SystemUtils.dp2px(context,100);
        size110dp= SystemUtils.dp2px(context,110);

        // Every ad element, the close icon and the id text share one onClick, which tells them
        // apart by view id.
        topLeftLogo.setOnClickListener(this);
        topRightLogo.setOnClickListener(this);
        bottomLeftLogo.setOnClickListener(this);
        bottomRightLogo.setOnClickListener(this);
        topAdvText.setOnClickListener(this);
        bottomAdvText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        contentText.setOnClickListener(this);
    }

    /**
     * Only hides the overlay. Its texts, logos and downloadUrl stay as they are until the next
     * showAdv.
     */
    public void hide(){
        setVisibility(GONE);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    /**
     * Target of every ad tap. It is empty by default, and onClick ignores ad taps while it is
     * empty.
     */
    public String downloadUrl="";
    /**
     * Refreshes the ad state in one call. A null or empty banner string hides its layout, and a
     * non-empty one shows it with that text. downloadUrl is always replaced, even by an empty
     * value, which turns ad taps off.
     */
    public void showAdv(String topAdv,String bottomAdv,String logoUrl,int position,String downloadUrl){
        setVisibility(VISIBLE);
        this.downloadUrl=downloadUrl;
        if (!TextUtils.isEmpty(topAdv)){
            if (topAdvLayout.getVisibility()!=VISIBLE)topAdvLayout.setVisibility(VISIBLE);
            topAdvText.setText(topAdv);
        }else{
            topAdvLayout.setVisibility(GONE);
        }
        // With an empty logoUrl the corners are not touched, so a logo from an earlier call keeps
        // showing.
        if (!TextUtils.isEmpty(logoUrl)){
            // All four corners are cleared first, so only the corner chosen by position can show a
            // logo.
            topLeftLogo.setVisibility(GONE);
            topRightLogo.setVisibility(GONE);
            bottomLeftLogo.setVisibility(GONE);
            bottomRightLogo.setVisibility(GONE);

            // position picks the corner: 1 bottom-left, 2 top-left, 3 top-right, 4 bottom-right.
            // Any other value, such as 0 or 5, leaves all four hidden even though logoUrl is set.
            if (position == 2) {
                if (topLeftLogo.getVisibility()!=View.VISIBLE)topLeftLogo.setVisibility(View.VISIBLE);
                Glide.with(context).load(logoUrl).into(topLeftLogo);
            }
            // This chain is separate from the position == 2 check, but none of its branches
            // matches 2, so exactly one logo is loaded for positions 1 to 4.
            if (position == 3) {
                if (topRightLogo.getVisibility()!=View.VISIBLE)topRightLogo.setVisibility(View.VISIBLE);
                Glide.with(context).load(logoUrl).into(topRightLogo);
            } else if (position == 4){
                if (bottomRightLogo.getVisibility()!=View.VISIBLE)bottomRightLogo.setVisibility(View.VISIBLE);
                Glide.with(context).load(logoUrl).into(bottomRightLogo);
            } else if (position == 1) {
                if (bottomLeftLogo.getVisibility()!=View.VISIBLE)bottomLeftLogo.setVisibility(View.VISIBLE);
                Glide.with(context).load(logoUrl).into(bottomLeftLogo);
            }
        }
        if (!TextUtils.isEmpty(bottomAdv)){
            if (bottomAdvLayout.getVisibility()!=VISIBLE)bottomAdvLayout.setVisibility(VISIBLE);
            bottomAdvText.setText(bottomAdv);
        }else{
            bottomAdvLayout.setVisibility(GONE);
        }
    }

    /**
     * Fills the panel with the name and id and shows it. The id is also stored as the tag of
     * contentText, which the copy tap in onClick reads.
     */
    public void showUserInfo(NoAdvInfoResp entry){
        ((TextView)findViewById(R.id.tv_no_adv_nick_name_f)).setText(entry.adminName);
        contentText.setText(entry.adminId);
        contentText.setTag(entry.adminId);
        cancelAdvLayout.setVisibility(VISIBLE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Only states 10 and 11 change sizes, and any other state keeps the last ones. All four
        // logos are resized whether hidden or not, so a logo that is shown later already has the
        // size for the current mode.
        switch (playerState) {
            case 10://普通状态
                ViewGroup.LayoutParams params = topLeftLogo.getLayoutParams();
                params.width=size50dp;
                params.height=size60dp;
                topLeftLogo.setLayoutParams(params);

                ViewGroup.LayoutParams params1 = topRightLogo.getLayoutParams();
                params1.width=size50dp;
                params1.height=size60dp;
                topRightLogo.setLayoutParams(params1);

                ViewGroup.LayoutParams params2 = bottomLeftLogo.getLayoutParams();
                params2.width=size50dp;
                params2.height=size60dp;
                bottomLeftLogo.setLayoutParams(params2);

                ViewGroup.LayoutParams params3 = bottomRightLogo.getLayoutParams();
                params3.width=size50dp;
                params3.height=size60dp;
                bottomRightLogo.setLayoutParams(params3);

                // Banner text is 11 sp here and 18 sp in full screen.
                bottomAdvText.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
                topAdvText.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
                break;
            case 11://全屏播放
                ViewGroup.LayoutParams params4 = topLeftLogo.getLayoutParams();
                params4.width=size90dp;
                params4.height=size100dp;
                topLeftLogo.setLayoutParams(params4);

                ViewGroup.LayoutParams params5 = topRightLogo.getLayoutParams();
                params5.width=size90dp;
                params5.height=size100dp;
                topRightLogo.setLayoutParams(params5);

                ViewGroup.LayoutParams params6 = bottomLeftLogo.getLayoutParams();
                params6.width=size90dp;
                params6.height=size100dp;
                bottomLeftLogo.setLayoutParams(params6);

                ViewGroup.LayoutParams params7 = bottomRightLogo.getLayoutParams();
                params7.width=size90dp;
                params7.height=size100dp;
                bottomRightLogo.setLayoutParams(params7);

                bottomAdvText.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                topAdvText.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                break;
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    /**
     * The Activity is found by scanning the view's context. Before attach there is no
     * controlWrapper, and the call does nothing.
     */
    public final void toggleFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (controlWrapper != null)
            controlWrapper.toggleFullScreen(activity);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // All ad elements, the download button included, open the same stored downloadUrl.
        if (id == R.id.iv_top_left_logo || id==R.id.iv_top_right_logo || id==R.id.iv_bottom_left_logo || id==R.id.iv_bottom_right_logo || id==R.id.tv_top_adv || id==R.id.tv_download || id==R.id.tv_bottom_adv) {
            if (!TextUtils.isEmpty(downloadUrl)){
                // The stored string is parsed as it is, and ActivityUtils starts the view intent.
                Uri uri = Uri.parse(downloadUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                ActivityUtils.startActivity(intent);
            }
        } else if (id==R.id.iv_close_x){
            // Only the name and id panel is hidden; the banners and logos stay.
            cancelAdvLayout.setVisibility(GONE);
        } else if (id == R.id.tv_content) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the tag value that showUserInfo set to adminId, then shows a short toast.
            cm.setText(contentText.getTag().toString());
            ToastUtils.showShort(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0003));
        }
    }
}
