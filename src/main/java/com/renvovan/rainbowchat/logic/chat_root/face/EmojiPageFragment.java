/*
 * Shows the chat face panel, which has a paged grid of built-in bubble faces and a second grid for
 * the user's collected faces or for the faces of one server category. A category strip picks which
 * of the two is visible: the first entry is the built-in pager, the last is the collection, and
 * the ones between are server categories. Face lists from the server load on background tasks, are
 * cached in emojiChildMap and are shown through colFaceEmojiAdapter. Picks are passed to the
 * FaceOnOperationListener or posted on EventBus, and "col_face:" strings arriving over EventBus
 * add a face to the collection.
 */
package com.renvovan.rainbowchat.logic.chat_root.face;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsatec.android.PictureHelper;
import com.selsatec.android.UriToFileHelper;
import com.selsatec.android.widget.AFragment;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.adapter.ColFaceEmojiAdapter;
import com.renvovan.rainbowchat.adapter.EmojiClsAdapter;
import com.renvovan.rainbowchat.bean.EmojiClsBean;
import com.renvovan.rainbowchat.bean.FaceEmojiBean;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.FaceDataProvider;
import com.renvovan.rainbowchat.logic.TXCosUpload;
import com.renvovan.rainbowchat.logic.chat_root.ManagerFaceImgActivity;
import com.renvovan.rainbowchat.logic.chat_root.model.FaceEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.EmojiClsUtils;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 表情选择主界面。
 */
public class EmojiPageFragment extends AFragment {
    //----------气泡表情部分变量定义
    private Activity aty;

    /**
     * A page is a 5 by 7 grid, 35 cells in all.
     */
    public static final int EMOJI_ROWS = 5;
    public static final int EMOJI_COLUMNS = 7;
    /**
     * 34 faces fit on a page, because the click handler treats the 35th cell (position 34) as
     * backspace.
     */
    public static final int ITEM_PAGE_COUNT = EMOJI_ROWS * EMOJI_COLUMNS - 1;

    /**
     * Static, so every instance of this fragment shares the same list; initData replaces it with
     * the provider's face list and pads it to whole pages.
     */
    private static List<FaceEntity> datas = new ArrayList<>();
    /**
     * One GridView per page, built once in initWidget and handed to FacePagerAdapter.
     */
    private GridView[] allPageViews; // 气泡表情的所有图标列表
    // 圆点指示器变量（即$表情页面总数字的那个圆点）
    private ViewPager mPagerFace;
    /**
     * One indicator dot per page; onPageSelected checks the dot whose index matches the page.
     */
    private RadioButton[] pointViews;
    private LinearLayout pagePointLayout;

    //----------气泡表情部分变量定义  结束...

    private LinearLayout llFaceEmoji;
    private LinearLayout llColFaceEmoji;
    private EmojiClsAdapter emojiClsAdapter;
    private ColFaceEmojiAdapter colFaceEmojiAdapter;
    private LinearLayout llEmojiSetting;
    /**
     * Face lists cached by server category id, plus the collection under the key "col_face_id", so
     * that switching categories again does not hit the server.
     */
    private Map<String, List<FaceEmojiBean>> emojiChildMap = new HashMap<>();
    private RecyclerView rvEmojiClsData;
    private RecyclerView rvCollData;

    /**
     * Copied into every FaceEmojiBean posted from the collection grid, and set by setGroup and
     * setOnImgResult.
     */
    private boolean isGroup;
    private List<FaceEmojiBean> faceEmojiBeanList = new ArrayList<>();
    private FaceBoardView.FaceOnOperationListener listener;

    /**
     * Pads datas with empty FaceEntity items up to a whole number of pages. For example, 40 faces
     * give 34 - (40 - 34) = 28 padding items, for 68 in total or 2 full pages. A size that is
     * already a multiple of 34, including 0, gets no padding.
     */
    private static void addEmptyDatas() {
        if (datas != null) {
            int i = (ITEM_PAGE_COUNT - (datas.size() - (datas.size() / ITEM_PAGE_COUNT) * ITEM_PAGE_COUNT));
            if (!(datas.size() % ITEM_PAGE_COUNT == 0)) {
                for (int j = 0; j < i; j++) {//添加
                    datas.add(new FaceEntity("", "", null));
                }
            }
        }
    }

    /**
     * Returns the padded size, so padding cells count as in range; the grid click handler then
     * skips them because their desc is empty.
     */
    public static int getDisplayCount() {
        return datas.size();
    }

    /**
     * Loads the faces of one server category and shows them in the shared collection grid.
     * Collection mode is switched off first, so no picker entry is expected at index 0. The
     * response is a JSON array of objects with "id" and "key"; an empty array leaves both the
     * cache and the grid as they were. A parse or cast failure is caught and only printed.
     */
    private void getEmojiClsChildList(final String id) {
        if (!TextUtils.isEmpty(id)) {
            if (colFaceEmojiAdapter != null) {
                colFaceEmojiAdapter.setColMode(false);
            }
            new DataLoadingAsyncTask2<String, Object, DataFromServer>(getActivity(), "") {
                @Override
                public DataFromServer doInBackground(String... params) {
                    return HttpRestHelper.queryEmojiClsChildList(id);
                }

                @Override
                public void onPostExecuteImpl(Object jsonOfResult) {
                    String s = (String) jsonOfResult;
                    if (!TextUtils.isEmpty(s)) {
                        Logger.verbose("getEmojiClsChildList","--id:"+id+"--->" + s);
                        try {
                            JSONArray jsOnfResult = (JSONArray) JSON.parse((String) jsonOfResult);
                            if (jsOnfResult != null && jsOnfResult.size() > 0) {
                                List<FaceEmojiBean> beanList = new ArrayList<>();
                                for (int i = 0; i < jsOnfResult.size(); i++) {
                                    JSONObject jsonObject = (JSONObject) jsOnfResult.get(i);
                                    String faceId = jsonObject.getString("id");
                                    String key = jsonObject.getString("key");
                                    beanList.add(new FaceEmojiBean(faceId, key));
                                }
                                // Caching under the category id lets the category click handler
                                // reuse this list instead of fetching it again.
                                emojiChildMap.put(id, beanList);
                                colFaceEmojiAdapter.setList(beanList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                }

            }.execute();
        }
    }


    /**
     * Registers an already uploaded face key with the server under the local user's uid. A
     * non-empty response string is used as the new face id.
     */
    public void addFace(final String key) {
        if (!TextUtils.isEmpty(key)) {
            new DataLoadingAsyncTask2<String, Object, DataFromServer>(getActivity(), "") {
                @Override
                public DataFromServer doInBackground(String... params) {
                    return HttpRestHelper.submitAddFace(lu().getUser_uid(), key);
                }

                @Override
                public void onPostExecuteImpl(Object jsonOfResult) {
                    String s = (String) jsonOfResult;
                    if (!TextUtils.isEmpty(s)) {
                        Logger.verbose("getFaceList", "----->" + s);
                        FaceEmojiBean added = new FaceEmojiBean(s, key);
                        // Index 1 puts the new face right after the entry at index 0, whose click
                        // opens the image picker in collection mode.
                        colFaceEmojiAdapter.addData(1, added);
                        List<FaceEmojiBean> cached = emojiChildMap.get("col_face_id");
                        // The cache is only updated when it already holds a loaded collection. An
                        // empty cache makes the next switch to the collection call getFaceImgList,
                        // which loads the full list, new face included.
                        if (cached != null && cached.size() > 0) {
                            cached.add(1, added);
                        }
                    }
                }

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                }

            }.execute();
        }
    }

    /**
     * Asks the server to delete a collected face. The result is only logged when it contains
     * "true"; neither the adapter nor emojiChildMap changes here, so the shown list is not updated
     * by this call.
     */
    public void delFace(final String faceId) {
        if (!TextUtils.isEmpty(faceId)) {
            new DataLoadingAsyncTask2<String, Object, DataFromServer>(getActivity(), "") {
                @Override
                public DataFromServer doInBackground(String... params) {
                    return HttpRestHelper.submitDeleteFace(faceId);
                }

                @Override
                public void onPostExecuteImpl(Object jsonOfResult) {
                    String s = (String) jsonOfResult;
                    if (!TextUtils.isEmpty(s) && s.contains("true")) {
                        Logger.verbose("getFaceList", "----->" + s);
                    }
                }

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                }
            }.execute();
        }
    }

    /**
     * Loads the user's collected faces. The server sends an array of [id, key] pairs, and the list
     * gets the "0"/"0" entry prepended so that index 0 stays the picker cell. Without a local user
     * uid, doInBackground returns null.
     */
    public void getFaceImgList() {
        if (colFaceEmojiAdapter != null) {
            colFaceEmojiAdapter.setColMode(true);
        }
        new DataLoadingAsyncTask2<String, Object, DataFromServer>(getActivity(),"") {
            @Override
            public DataFromServer doInBackground(String... params) {
                if(lu()!=null && lu().getUser_uid()!=null){
                    return HttpRestHelper.queryFaceList(lu().getUser_uid());
                }
                return null;
            }

            @Override
            public void onPostExecuteImpl(Object jsonOfResult) {
                String s = (String) jsonOfResult;
                if (!TextUtils.isEmpty(s)) {
                    Logger.verbose("getFaceList", "----->" + s);
                    try {
                        // 清除表情管理功能留下的首选项标识
                        PreferencesToolkits.removeUserPreference(YYIMManager.getAppContext(), "optFace-manager");

                        JSONArray jsOnfResult = (JSONArray) JSON.parse((String) jsonOfResult);
                        if (jsOnfResult != null && jsOnfResult.size() > 0) {
                            List<FaceEmojiBean> beanList = new ArrayList<>();
                            beanList.add(new FaceEmojiBean("0", "0"));
                            for (int i = 0; i < jsOnfResult.size(); i++) {
                                JSONArray jsonObject = (JSONArray) jsOnfResult.get(i);
                                String faceId = (String) jsonObject.get(0);
                                String key = (String) jsonObject.get(1);
                                beanList.add(new FaceEmojiBean(faceId, key));
                            }
                            emojiChildMap.put("col_face_id", beanList);
                            // If the user switched to a server category while this request ran,
                            // colMode is false by now, and writing the collection into the grid
                            // would replace that category's faces; the result is then only cached.
                            if (colFaceEmojiAdapter.getColMode()) {
                                colFaceEmojiAdapter.setList(beanList);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }
        }.execute();
    }

    /**
     * Guarded because it may be called before initWidget has looked up the view.
     */
    public void hideEmojiSettingLayout() {
        if (llEmojiSetting != null) {
            llEmojiSetting.setVisibility(View.GONE);
        }
    }

    @Override
    public View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        aty = getActivity();

        // EventBus throws if the same subscriber registers twice, so repeated view creation must
        // check first; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return inflater.inflate(R.layout.chatting_face_emojipage_fragment, null);
    }

    /**
     * Fills and pads datas before initWidget builds the pages from it, then starts the collection
     * request so the collection is cached before the user opens that tab.
     */
    @Override
    public void initData() {
        super.initData();
        IMClientManager im = YYIMManager.getImClientManager();
        if (im != null) {
            FaceDataProvider fp = im.getFaceDataProvider();
            if (fp != null) {
                datas = fp.getFaceList();
            }
        }
        if (datas == null) {
            datas = new ArrayList<>();
        }
        addEmptyDatas();
        getFaceImgList();

    }

    @Override
    public void initWidget(View root) {
        super.initWidget(root);
        llEmojiSetting = root.findViewById(R.id.ll_emoji_setting);
        mPagerFace = (ViewPager) root.findViewById(R.id.frag_pager_face);
        pagePointLayout = (LinearLayout) root.findViewById(R.id.frag_point);
        llFaceEmoji = root.findViewById(R.id.ll_face_emoji);
        llColFaceEmoji = root.findViewById(R.id.ll_col_face_emoji);
        rvCollData = root.findViewById(R.id.rv_coll_data);
        rvEmojiClsData = root.findViewById(R.id.rv_emoji);

        // The collection grid starts with only the "0"/"0" entry, the picker cell, until
        // getFaceImgList fills it.
        colFaceEmojiAdapter = new ColFaceEmojiAdapter();
        colFaceEmojiAdapter.addData(new FaceEmojiBean("0", "0"));
        rvCollData.setAdapter(colFaceEmojiAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        rvCollData.setLayoutManager(gridLayoutManager);

        emojiClsAdapter = new EmojiClsAdapter();
        // Index 0 of the category strip is an empty bean that stands for the built-in bubble
        // pager; a second empty bean added after the server categories stands for the collection.
        emojiClsAdapter.addData(0, new EmojiClsBean());
        rvEmojiClsData.setAdapter(emojiClsAdapter);

        root.findViewById(R.id.iv_face_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ManagerFaceImgActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // In collection mode, index 0 opens the image picker with request code 1101. Any other
        // cell, and every cell of a server category, posts its bean on EventBus. setEmoji is true
        // for category faces and false for collected ones.
        colFaceEmojiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (position == 0 && getColFaceEmojiAdapter(EmojiPageFragment.this).getColMode()) {
                    if (getActivity() != null) {
                        PictureHelper.pickImage(getActivity(), 1101);
                    }
                } else {
                    FaceEmojiBean faceEmojiBean = getColFaceEmojiAdapter(EmojiPageFragment.this).getItem(position);
                    faceEmojiBean.setEmoji(!getColFaceEmojiAdapter(EmojiPageFragment.this).getColMode());
                    faceEmojiBean.setGroup(isGroup);
                    EventBus.getDefault().post(faceEmojiBean);
                }
            }
        });


        //----------气泡表情部分实现
        // 读取手机的尺寸来决定表情页面的高度，就是下面这句：
        DisplayMetrics displayMetrics = root.getContext().getResources().getDisplayMetrics();
        int hei = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // Cell height is capped at 120 px and at width / 7. With a 720 px wide screen, 720 / 7 =
        // 102, so the pager is 5 * 102 + 15 = 525 px high; at 1080 px the cap of 120 gives 615 px.
        // The extra 15 matches the top padding set below.
        int faceGrideView_heiht = 120;
        if (faceGrideView_heiht > width / EMOJI_COLUMNS)
            faceGrideView_heiht = width / EMOJI_COLUMNS;
        faceGrideView_heiht = EMOJI_ROWS * faceGrideView_heiht + 15;
        Logger.verbose("EmojiPageFragment", "表情页面尺寸(像素), 手机屏幕=" + hei + "*" + width + ", 表情页面高度=" + faceGrideView_heiht);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, faceGrideView_heiht);
        mPagerFace.setLayoutParams(layoutParams);
        mPagerFace.setPadding(0, 15, 0, 0);

        int pageNum = datas.size();
        // Rounds up to whole pages. After addEmptyDatas the size is already a multiple of 34, so
        // with 68 items this gives exactly 2.
        int pageCount = (pageNum / ITEM_PAGE_COUNT + (pageNum % ITEM_PAGE_COUNT == 0 ? 0 : 1));
        allPageViews = new GridView[pageCount];
        pointViews = new RadioButton[pageCount];
        for (int i = 0; i < pageCount; i++) {
            int index = i * ITEM_PAGE_COUNT;
            int size = index + ITEM_PAGE_COUNT;
            if (size > pageNum) {
                size = pageNum;
            }
            // A view backed by datas that covers the range [i * 34, min(i * 34 + 34, size)), so
            // page 1 holds items 34 to 67.
            final List<FaceEntity> itemDatas = datas.subList(index, size);
            GridView itemView = new GridView(aty);
            // The page index stored in the tag lets the shared click logic turn a cell position
            // into a position in datas.
            itemView.setTag(i);
            EmojiGridAdapter adapter = new EmojiGridAdapter(itemView.getContext(), itemDatas, index);
            itemView.setNumColumns(EMOJI_COLUMNS);
            itemView.setHorizontalSpacing(1);
            itemView.setVerticalSpacing(1);
            itemView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            itemView.setCacheColorHint(0);
            itemView.setPadding(2, 0, 2, 0);
            itemView.setBackgroundResource(android.R.color.transparent);
            itemView.setSelector(android.R.color.transparent);
            itemView.setVerticalScrollBarEnabled(false);
            itemView.setGravity(Gravity.CENTER);
            itemView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setAdapter(adapter);
            itemView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // For example, cell 3 on page 1 is 3 + 1 * 34 = 37 in datas.
                    int absolutePosition = position + ((Integer) parent.getTag()) * ITEM_PAGE_COUNT;

                    int displayCount = getDisplayCount(); //如果位置等于mDataList.size()说明是最后一个没有图标的位置，要做这个限制。一句话概括：就是避免越界异常闪退。
                    //如下判断，用户可以点"-"（即相当于退格键）按钮了
                    if (position == ITEM_PAGE_COUNT) {
                        if (getListener(EmojiPageFragment.this) != null) {
                            getListener(EmojiPageFragment.this).selectedBackSpaceInIEmoji();
                        }

                        return;
                    }

                    // Padding items have an empty desc, so clicking them does nothing, while any
                    // cell past the end of datas acts as backspace.
                    if (absolutePosition < displayCount) {
                        // itemDatas is this page's sublist, so it takes the relative position, not
                        // absolutePosition.
                        FaceEntity bean = itemDatas.get(position);
                        if (!TextUtils.isEmpty(bean.getDesc())) {
                            if (getListener(EmojiPageFragment.this) != null) {
                                getListener(EmojiPageFragment.this).selectedIEmoji(bean);
                            }
                        }
                    } else if (getListener(EmojiPageFragment.this) != null) {
                        getListener(EmojiPageFragment.this).selectedBackSpaceInIEmoji();
                    }

                }
            });
            allPageViews[i] = itemView;

            // 下面这一段是处理圆点指示器的
            RadioButton pointRB = new RadioButton(aty);
            pointRB.setBackgroundResource(R.drawable.selector_chat_face_pager_indicator);
            // Dots are 5 dp square and spaced 6 dp apart; the first dot starts checked to match
            // page 0.
            RadioGroup.LayoutParams pointRBLayoutParams = new RadioGroup.LayoutParams(WidgetUtils.dip2px(aty, 5), WidgetUtils.dip2px(aty, 5));
            if (i != 0) {
                pointRBLayoutParams.leftMargin = WidgetUtils.dip2px(aty, 6);
            }
            pagePointLayout.addView(pointRB, pointRBLayoutParams);
            if (i == 0) {
                pointRB.setChecked(true);
            }
            pointViews[i] = pointRB;
        }

        // 加载每个页面表情列表
        FacePagerAdapter adapter2 = new FacePagerAdapter(allPageViews);
        mPagerFace.setAdapter(adapter2);
        mPagerFace.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Indexes pointViews by page; both arrays were sized from the same pageCount.
                getPointViews(EmojiPageFragment.this)[position].setChecked(true);
            }
        });
        //----------气泡表情部分实现  结束...

        List<EmojiClsBean> listCls = EmojiClsUtils.getEmojiClasses();
        if (listCls != null && listCls.size() > 0) {
            emojiClsAdapter.addData(listCls);
        }
        // The trailing empty bean is the collection entry, so the last index of the strip always
        // means the collection.
        emojiClsAdapter.addData(new EmojiClsBean());
        emojiClsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                getEmojiClsAdapter(EmojiPageFragment.this).setSelectedPos(position);
                // Cleared before every switch so that faces from the previous category are not
                // left in the grid while the next list loads.
                getColFaceEmojiAdapter(EmojiPageFragment.this).getData().clear();
                // Collection tab: shows the collection grid with its first child row visible, sets
                // the grid height to 218 dp, turns collection mode on and re-adds the picker
                // entry. It then shows the cached list or, when none is cached, fetches it.
                if (position == getEmojiClsAdapter(EmojiPageFragment.this).getItemCount() - 1) {
                    getLlFaceEmoji(EmojiPageFragment.this).setVisibility(View.GONE);
                    getLlColFaceEmoji(EmojiPageFragment.this).setVisibility(View.VISIBLE);
                    getLlColFaceEmoji(EmojiPageFragment.this).getChildAt(0).setVisibility(View.VISIBLE);
                    if (getActivity() != null) {
                        ViewGroup.LayoutParams layoutParams = getRvCollData(EmojiPageFragment.this).getLayoutParams();
                        layoutParams.height = WidgetUtils.dip2px(getActivity(), 218);
                        getRvCollData(EmojiPageFragment.this).setLayoutParams(layoutParams);
                    }
                    if (getColFaceEmojiAdapter(EmojiPageFragment.this) != null) {
                        getColFaceEmojiAdapter(EmojiPageFragment.this).setColMode(true);
                        getColFaceEmojiAdapter(EmojiPageFragment.this).addData(new FaceEmojiBean("0", "0"));
                    }
                    List<FaceEmojiBean> beanList = emojiChildMap.get("col_face_id");
                    if (beanList != null && beanList.size() > 0) {
                        getColFaceEmojiAdapter(EmojiPageFragment.this).setList(beanList);
                    } else {
                        getFaceImgList();
                    }
                } else if (position == 0) {
                    getLlFaceEmoji(EmojiPageFragment.this).setVisibility(View.VISIBLE);
                    getLlColFaceEmoji(EmojiPageFragment.this).setVisibility(View.GONE);
                } else {
                    // A server category: collection mode is turned off and the first child row of
                    // the collection layout is hidden. The cached list for the bean's id is shown,
                    // or else it is fetched.
                    if (getColFaceEmojiAdapter(EmojiPageFragment.this) != null) {
                        getColFaceEmojiAdapter(EmojiPageFragment.this).setColMode(false);
                    }
                    getLlFaceEmoji(EmojiPageFragment.this).setVisibility(View.GONE);
                    getLlColFaceEmoji(EmojiPageFragment.this).setVisibility(View.VISIBLE);
                    getLlColFaceEmoji(EmojiPageFragment.this).getChildAt(0).setVisibility(View.GONE);
                    if (getActivity() != null) {
                        ViewGroup.LayoutParams layoutParams = getRvCollData(EmojiPageFragment.this).getLayoutParams();
                        layoutParams.height = WidgetUtils.dip2px(getActivity(), 218);
                        getRvCollData(EmojiPageFragment.this).setLayoutParams(layoutParams);
                    }
                    EmojiClsBean clsBean = getEmojiClsAdapter(EmojiPageFragment.this).getItem(position);
                    List<FaceEmojiBean> beanList = emojiChildMap.get(clsBean.id);
                    if (beanList != null && beanList.size() > 0) {
                        getColFaceEmojiAdapter(EmojiPageFragment.this).setList(beanList);
                    } else {
                        loadEmojiClsChildList(EmojiPageFragment.this, clsBean.id);
                    }
                }
            }
        });
    }

    /**
     * Returns null instead of throwing when the client manager or user info cannot be read, for
     * example when getImClientManager returns null; callers check for null.
     */
    public RosterElementEntity2 lu() {
        try {
            return YYIMManager.getImClientManager().getLocalUserInfo();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Pages the prebuilt GridViews. Since instantiateItem returns the view itself,
     * isViewFromObject can compare by identity.
     */
    public static class FacePagerAdapter extends PagerAdapter {
        private final GridView[] gridViewList;

        public FacePagerAdapter(GridView[] gridViewList) {
            this.gridViewList = gridViewList;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(gridViewList[position]);
        }

        @Override
        public int getCount() {
            return gridViewList.length;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(gridViewList[position]);
            return gridViewList[position];
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Runs on the main thread, so it may start addFace, whose result touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String key) {
        if (!TextUtils.isEmpty(key) && key.startsWith("col_face:")) {
            // Drops the 9-character "col_face:" prefix, so "col_face:abc" becomes "abc". Within
            // this class, this is the only caller of addFace.
            key = key.substring(9);
            Logger.verbose("intoFace", "导入表情的key----->" + key);
            addFace(key);
        }
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    /**
     * Takes an image picker result, resolves its Uri to a file and uploads it. Only failure has a
     * visible effect, a toast; the success and progress callbacks do nothing here, so this method
     * does not add the face to the collection.
     */
    public void setOnImgResult(final Intent result, boolean group) {
        isGroup = group;
        if (result != null && getActivity() != null) {
            Uri data = result.getData();
            if (data != null) {
                File file = UriToFileHelper.getFileFromUri(getActivity(), data);
                // 上传到腾讯cos
                TXCosUpload.upload(getActivity(), file.getName(), file, new TXCosUpload.UploadListener() {
                    @Override
                    public void uploadFail() {
                        WidgetUtils.showToast(getActivity(), getActivity().getString(R.string.sdk_t_0068));
                    }

                    @Override
                    public void uploadProgress(long progress, long max, int per) {

                    }

                    @Override
                    public void uploadSuc() {

                    }
                });
            }
        }
    }

    /**
     * Static accessors like this one let the anonymous listeners reach the fragment's private
     * state through an explicit fragment reference.
     */
    public static Map getEmojiChildMap(EmojiPageFragment fragment) {
        return fragment.emojiChildMap;
    }

    public static ColFaceEmojiAdapter getColFaceEmojiAdapter(EmojiPageFragment fragment) {
        return fragment.colFaceEmojiAdapter;
    }

    public static EmojiClsAdapter getEmojiClsAdapter(EmojiPageFragment fragment) {
        return fragment.emojiClsAdapter;
    }

    public static LinearLayout getLlColFaceEmoji(EmojiPageFragment fragment) {
        return fragment.llColFaceEmoji;
    }

    public static LinearLayout getLlFaceEmoji(EmojiPageFragment fragment) {
        return fragment.llFaceEmoji;
    }

    public static RadioButton[] getPointViews(EmojiPageFragment fragment) {
        return fragment.pointViews;
    }

    public static RecyclerView getRvCollData(EmojiPageFragment fragment) {
        return fragment.rvCollData;
    }

    /**
     * Lets the category click handler start a category load without calling the private method
     * directly.
     */
    public static void loadEmojiClsChildList(EmojiPageFragment fragment, String id) {
        fragment.getEmojiClsChildList(id);
    }

    public static boolean isGroup(EmojiPageFragment fragment) {
        return fragment.isGroup;
    }

    /**
     * The listener gets built-in face picks and backspace presses; when it is null these are
     * dropped.
     */
    public void setOnOperationListener(FaceBoardView.FaceOnOperationListener listener) {
        this.listener = listener;
    }

    /**
     * May return null; every call site in this class checks for that before use.
     */
    public static FaceBoardView.FaceOnOperationListener getListener(EmojiPageFragment fragment) {
        return fragment.listener;
    }
}
