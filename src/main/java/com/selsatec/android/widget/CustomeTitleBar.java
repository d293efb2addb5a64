/*
 * Title bar compound view inflated from widget_title_bar. The constructor calls initViews and then
 * bindClickListeners; this order is required because the listeners attach to views that initViews
 * looks up. The back button, close icon, app name and back icon all call closeHost to end the
 * hosting activity. The button getters and prepare methods share one rule: only a non-negative
 * resource id changes the button's icon. setIsRedPak and setShowMin apply fixed button presets,
 * and adjustTitleWidth re-centres the title after the side areas change.
 */
package com.selsatec.android.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.m.YYIMManager;

public class CustomeTitleBar extends LinearLayout {

    public Button leftBackButton = null;
    public ImageView backIcon = null;
    public TextView appNameView = null;

    public Button leftGeneralButton = null;
    public Button rightGeneralButton = null;
    public Button storeGeneralButton = null;

    public TextView titleText = null;

    public FrameLayout mainLayout = null;
    public LinearLayout leftBtnLayout = null;
    public LinearLayout titleLayout = null;
    public LinearLayout rightBtnLayout = null;

    public ImageView closeIcon = null;
    public LinearLayout minLayout = null;
    public boolean showMin = false;
    public boolean videoCard = false;//是否是视频


    public CustomeTitleBar(Context context) {
        this(context, null);
    }

    public CustomeTitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // 初始化界面
        initViews();

        // 绑定UI事件
        bindClickListeners();
    }


    /**
     * Here i is the height and j the width, both in dp and converted with WidgetUtils.dip2px.
     * Minimum sizes are cleared first so that a style minimum cannot enlarge small sizes such as
     * 22 dp. The view must already have layout params, which inflation provides.
     */
    public final void setViewSize(View view, int i, int j) {
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = WidgetUtils.dip2px(getContext(), i);
        lp.width = WidgetUtils.dip2px(getContext(), j);
        view.setLayoutParams(lp);
    }

    /**
     * Clears the text so only the background drawable shows, and makes the button visible. A null
     * button is returned unchanged.
     */
    public Button setButtonIcon(Button button, int i) {
        if (button != null) {
            button.setText("");
            button.setBackgroundResource(i);
            button.setVisibility(VISIBLE);
        }
        return button;
    }

    /**
     * Acts only when the context is an Activity. videoCard is checked first, so video cards always
     * finish plainly even inside CommonWebActivity2; any other CommonWebActivity2 goes through
     * finishWithCache.
     */
    public void closeHost() {
        if (getContext() instanceof Activity) {
            if (videoCard) {
                ((Activity) getContext()).finish();
            } else if (getContext() instanceof CommonWebActivity2) {
                ((CommonWebActivity2) getContext()).finishWithCache();
            } else {
                ((Activity) getContext()).finish();
            }
        }
    }

    // 左键
    public Button getLeftBackButton() {
        // -1 leaves the icon untouched, so this just returns the button.
        return prepareLeftBackButton(-1);
    }

    public Button getLeftBackButton2()
    {
        // Returns the same object as getLeftBackButton, without going through
        // prepareLeftBackButton.
        return leftBackButton;
    }

    public LinearLayout getLeftBtnLayout() {
        return this.leftBtnLayout;
    }

    public Button getLeftGeneralButton() {
        return prepareLeftGeneralButton(-1);
    }

    public FrameLayout getMainLayout() {
        return this.mainLayout;
    }

    public LinearLayout getRightBtnLayout() {
        return this.rightBtnLayout;
    }

    public Button getRightGeneralButton() {
        return prepareRightGeneralButton(-1);
    }

    public Button getStoreGeneralButton() {
        return prepareStoreGeneralButton(-1);
    }

    public LinearLayout getTitleLayout() {
        return this.titleLayout;
    }

    public TextView getTitleView() {
        return this.titleText;
    }

    public final void adjustTitleWidth() {
        //动态计算标题宽度，使标题居中
        //titleLayout尚未measure时取不到宽度，因此延迟到View measure之后再计算。
        titleLayout.post(new Runnable() {

            @Override
            public void run() {
                int mainLayoutWidth = mainLayoutOf(CustomeTitleBar.this).getWidth();
                //尚未完成布局时不处理
                if (mainLayoutWidth <= 0)return;
                int margin = WidgetUtils.dip2px(getContext(), 8f);
                // The wider visible side area is doubled so the reserved space is symmetric and
                // the title stays centred. For example, a 1080 px bar with a 200 px left area and
                // a 150 px right area reserves 400 px. With an 8 dp margin of 24 px at density 3,
                // maxW is 1080 - 400 - 48 = 632.
                int maxW = Math.max(leftBtnLayoutOf(CustomeTitleBar.this)
                        .getVisibility() == View.VISIBLE ? leftBtnLayoutOf(CustomeTitleBar.this)
                        .getWidth() : 0, rightBtnLayoutOf(CustomeTitleBar.this)
                        .getVisibility() == View.VISIBLE ? rightBtnLayoutOf(CustomeTitleBar.this)
                        .getWidth() : 0) * 2;
                // Clamped to 0 when the side areas are wider than the bar.
                maxW = Math.max(0, mainLayoutWidth - maxW - 2 * margin);
                // The cast relies on titleLayout sitting directly in a FrameLayout, since layout
                // params take the parent's type.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) titleLayoutOf(CustomeTitleBar.this)
                        .getLayoutParams();
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                lp.leftMargin = 0;
                lp.rightMargin = 0;
                titleLayoutOf(CustomeTitleBar.this).setGravity(Gravity.CENTER);
                titleLayoutOf(CustomeTitleBar.this).setLayoutParams(lp);
                ViewGroup.LayoutParams titleLp = titleViewOf(CustomeTitleBar.this)
                        .getLayoutParams();
                titleLp.width = LayoutParams.MATCH_PARENT;
                titleViewOf(CustomeTitleBar.this).setLayoutParams(titleLp);
                // The title spans the full width with centred gravity, while the max width keeps
                // its text clear of the button areas.
                titleViewOf(CustomeTitleBar.this).setMaxWidth(maxW);
            }
        });
    }

    // 左键
    public Button prepareLeftBackButton(int i) {
        // Any value of 0 or more counts as a drawable id; -1 means no change.
        if (i > -1) {
            return setButtonIcon(leftBackButton, i);
        }
        return leftBackButton;
    }

    public Button prepareLeftGeneralButton(int i) {
        if (i > -1) {
            return setButtonIcon(leftGeneralButton, i);
        }
        return leftGeneralButton;
    }

    public Button prepareRightGeneralButton(int i) {
        if (i > -1) {
            return setButtonIcon(rightGeneralButton, i);
        }
        return rightGeneralButton;
    }

    public Button prepareStoreGeneralButton(int i) {
        if (i > -1) {
            return setButtonIcon(storeGeneralButton, i);
        }
        return storeGeneralButton;
    }

    // 绑定事件
    public void bindClickListeners() {
        // 编辑器预览模式下未加载布局，不绑定事件
        if (isInEditMode()) {
            return;
        }

        // 返回按钮
        leftBackButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                closeHost();
            }
        });

        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeHost();
            }
        });

        appNameView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeHost();
            }
        });

        if (backIcon != null) {
            backIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeHost();
                }
            });
        }
    }

    public void initViews() {
        // 编辑器预览模式下不加载布局
        if (isInEditMode()) {
            return;
        }

        // 界面初始化
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the inflated views become children of this bar and findViewById
        // below can reach them.
        inflater.inflate(R.layout.widget_title_bar, this, true);

        closeIcon = findViewById(R.id.iv_close);
        minLayout = findViewById(R.id.iv_min);
        backIcon = findViewById(R.id.ivBack);
        appNameView = findViewById(R.id.return_app_name);
        // The app name text is read from YYIMManager each time a bar is built.
        appNameView.setText(YYIMManager.getBackString());

        leftBackButton = (Button) findViewById(R.id.widget_title_left_backBtn);
        leftGeneralButton = (Button) findViewById(R.id.widget_title_left_generalBtn);

        titleText = (TextView) findViewById(R.id.widget_title_textView);

        storeGeneralButton = (Button) findViewById(R.id.widget_title_store_generalBtn);
        rightGeneralButton = (Button) findViewById(R.id.widget_title_right_generalBtn);

        titleLayout = (LinearLayout) findViewById(R.id.widget_title_textLayout);
        leftBtnLayout = (LinearLayout) findViewById(R.id.widget_title_leftBtnLayout);
        rightBtnLayout = (LinearLayout) findViewById(R.id.widget_title_rightBtnLayout);

        mainLayout = (FrameLayout) findViewById(R.id.widget_title_bar);

        // 不显示
        rightGeneralButton.setVisibility(View.GONE);
        storeGeneralButton.setVisibility(View.GONE);
        leftGeneralButton.setVisibility(View.GONE);
    }

    /**
     * 设置关闭按钮是否显示
     */
    public void setCloseIsShow(boolean isShow) {
        closeIcon.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setIsRedPak(boolean isRedPak) {
        // Passing false changes nothing and does not hide buttons shown earlier. The store button
        // gets 22 dp and the other two get 30 dp, then the title width is recomputed because the
        // side areas grew.
        if (isRedPak) {
            storeGeneralButton.setVisibility(View.VISIBLE);
            setViewSize(storeGeneralButton, 22, 22);
            storeGeneralButton.setBackgroundResource(R.drawable.red_store);

            leftGeneralButton.setVisibility(View.VISIBLE);
            setViewSize(leftGeneralButton, 30, 30);
            leftGeneralButton.setBackgroundResource(R.drawable.red_pak_bag);

            rightGeneralButton.setVisibility(View.VISIBLE);
            setViewSize(rightGeneralButton, 30, 30);
            rightGeneralButton.setBackgroundResource(R.drawable.red_pak_history);

            adjustTitleWidth();
        }
    }

    /**
     * 设置返回按钮是否显示
     */
    public void setLeftBackButtonVisible(boolean isShow) {
        leftBackButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowMin(boolean isMin) {
        showMin = isMin;
        // Passing false only stores the flag and restores nothing. With true, the general buttons
        // stay hidden but get the refresh background, so a later setVisibility(VISIBLE) shows a
        // refresh icon.
        if (isMin) {
            leftBackButton.setVisibility(GONE);
            minLayout.setVisibility(VISIBLE);
            leftGeneralButton.setVisibility(View.GONE);
            setViewSize(leftGeneralButton, 30, 30);
            leftGeneralButton.setBackgroundResource(R.drawable.webview_refresh);

            rightGeneralButton.setVisibility(View.GONE);
            rightGeneralButton.setBackgroundResource(R.drawable.webview_refresh);
        }
    }

    public void setShowMinOnclick(OnClickListener onclickListener) {
        // Only the min layout gets this listener; it is the area made visible by setShowMin(true).
        minLayout.setOnClickListener(onclickListener);
    }

    public void setText(String str) {
        titleText.setText(str);
    }

    public void setVideoCard(boolean videoCard) {
        this.videoCard = videoCard;
    }

    /**
     * These static accessors are what the Runnable in adjustTitleWidth uses to read this bar's
     * fields.
     */
    public static LinearLayout leftBtnLayoutOf(CustomeTitleBar paramCustomeTitleBar) {
        return paramCustomeTitleBar.leftBtnLayout;
    }

    public static FrameLayout mainLayoutOf(CustomeTitleBar paramCustomeTitleBar) {
        return paramCustomeTitleBar.mainLayout;
    }

    public static LinearLayout rightBtnLayoutOf(CustomeTitleBar paramCustomeTitleBar) {
        return paramCustomeTitleBar.rightBtnLayout;
    }

    public static LinearLayout titleLayoutOf(CustomeTitleBar paramCustomeTitleBar) {
        return paramCustomeTitleBar.titleLayout;
    }

    public static TextView titleViewOf(CustomeTitleBar paramCustomeTitleBar) {
        return paramCustomeTitleBar.titleText;
    }

}
