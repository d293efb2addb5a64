/*
 * Lets the user type a place keyword and pick one point of interest from asynchronous search
 * results, returning it to the calling screen. Each edit of the search box builds a new query in
 * doGetAddressListBySearchQuery, which switches the screen to the progress state. The listener
 * built in initListeners later receives the result and drops it unless it belongs to the latest
 * query. Otherwise it refills the shared list and adapter, or shows a hint. The last known
 * location, restored from preferences in onResume, narrows searches to its city and a 10000 radius
 * around it; tapping a row returns the chosen PoiItem and finishes.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendlocation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.impl.SearchLocationListAdapter;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils.LocationOnItemClickLisenter;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils.LocationSPUtils;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils.LocationUtils;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationActivity extends DataLoadableActivity {


    /**
     * Three states that showContent switches between, each making exactly one of the result list,
     * the hint layout or the spinning progress image visible.
     */
    public enum ContentType {

        data, noData, progress
    }
    private final String TAG = SearchLocationActivity.class.getSimpleName();

    private Button mIvBack;
    private EditText mEtSearch;
    private RecyclerView mRecyclerView;
    private SearchLocationListAdapter mSearchAddressAdapter;
    /**
     * The adapter is built over this same instance, so results are cleared and refilled in place
     * and the list is never replaced.
     */
    private List<PoiItem> mList;  //每页搜索结果通过这个列表更新
    private PoiSearch mPoiSearch;
    /**
     * Latest query issued; onPoiSearched compares each result's query with it so responses to
     * older keystrokes are dropped, and it becomes null when the box is emptied so any pending
     * result is discarded.
     */
    private PoiSearch.Query mQuery;

    private View mLayoutOfNoData;
    private TextView mHintViewOfNoData;
    private ImageView mProgressView;
    private Animation mProgressViewAnimation;

    private PoiSearch.OnPoiSearchListener mOnPoiSearchListener;
    private Gson gson;
    /**
     * Filled in onResume from a JSON snapshot in preferences while still null; the text watcher
     * uses it to choose between a city-and-radius search and a nationwide one.
     */
    public AMapLocation location;

    /**
     * These static accessors hand back the activity's own fields, so the anonymous listeners that
     * call them change the live list, query and views.
     */
    public static EditText getSearchEditText(SearchLocationActivity loac) {
        return loac.mEtSearch;
    }
    public static List getPoiList(SearchLocationActivity loac) {
        return loac.mList;
    }
    public static PoiSearch.Query getPoiQuery(SearchLocationActivity loac) {
        return loac.mQuery;
    }
    public static RecyclerView getRecyclerView(SearchLocationActivity loac) {
        return loac.mRecyclerView;
    }
    public static SearchLocationListAdapter getSearchAdapter(SearchLocationActivity loac) {
        return loac.mSearchAddressAdapter;
    }

    /**
     * 异步查询
     *
     * @param searchText 搜索关键字
     * @param city
     * @param lpTemp
     */
    public void doGetAddressListBySearchQuery(String searchText, String city, LatLonPoint lpTemp) {
        //第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        mQuery = new PoiSearch.Query(searchText, "", city);
        // 每页最多返回多少条结果
        mQuery.setPageSize(20);
        // 设置查第一页
        mQuery.setPageNum(0);

        // A new PoiSearch is created on every call and nothing here stops the previous one; the
        // query equality check in the listener is what keeps late results of earlier searches off
        // the screen.
        mPoiSearch = new PoiSearch(this, mQuery);
        mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
        if (lpTemp != null) {
            // Skipped when no location is known, so the search is limited only by the city string,
            // which the caller passes empty for a nationwide search.
            mPoiSearch.setBound(new PoiSearch.SearchBound(lpTemp, 10000, true)); // 设置周边搜索的中心点以及半径
        }
        mPoiSearch.searchPOIAsyn(); // 异步搜索
        // 立即设置进度中状态
        this.showContent(ContentType.progress);
    }


    /**
     * Returns null: results come from the PoiSearch callback rather than from this loader.
     */
    @Override
    public DataFromServer queryData(String... params) {

        return null;
    }

    @Override
    public void refreshToView(Object dateToView) {

    }

    /**
     * Must run before initListeners, since the listeners attach to the views and the adapter
     * created here, and the list handed to the adapter is the one the search callback refills.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {

        setContentView(R.layout.chatting_get_location_search_activity);
        mIvBack = findViewById(R.id.chatting_location_search_activity_iv_back);
        mEtSearch = findViewById(R.id.chatting_location_search_activity_et_search);
        mRecyclerView = findViewById(R.id.chatting_location_search_activity_recyclerview);

        mProgressViewAnimation = AnimationUtils.loadAnimation(this, R.anim.widget_loading_big1);
        mProgressView = findViewById(R.id.chatting_location_search_activity_progress_view);
        mLayoutOfNoData =  findViewById(R.id.chatting_location_search_activity_nodata_LL);
        mHintViewOfNoData =  findViewById(R.id.chatting_location_search_activity_nodata_hintView);

        mList = new ArrayList<>();
        mSearchAddressAdapter = new SearchLocationListAdapter(this, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mSearchAddressAdapter);

        gson = new Gson();

        // Focus plus an always-visible soft keyboard let typing start at once; if either step
        // throws, the error is only logged.
        try{
            mEtSearch.requestFocus();
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }catch (Exception e){
            Logger.error(TAG, e.getMessage());
        }
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPoiSearch != null) {
            mPoiSearch = null;
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Loads only once, keeping a location already set. An empty preference or JSON that fails
        // to parse leaves it null, so every search falls back to nationwide with no bound.
        if (location == null) {
            String locationInfo = LocationSPUtils.getString(this, "locationInfo");
            if (!TextUtils.isEmpty(locationInfo)) {
                try {
                    location = gson.fromJson(locationInfo, AMapLocation.class);
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }

    }

    @Override
    public void initListeners() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.chatting_location_search_activity_iv_back) {
                    finish();
                }
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit triggers a fresh search, so typing four letters issues four queries;
                // only the one still held in mQuery when its result arrives is displayed.
                if (editable != null) {
                    if (editable.length() == 0) { //输入为空时，即清空搜索时
                        // Clearing mQuery makes any late result fail the equality check in
                        // onPoiSearched, so the emptied list stays empty.
                        mQuery = null;
                        getPoiList(SearchLocationActivity.this).clear();
                        getSearchAdapter(SearchLocationActivity.this).setList(getPoiList(SearchLocationActivity.this), "");
                    } else {
                        if (location != null) {
                            doGetAddressListBySearchQuery(editable.toString(), location.getCity(),
                                    new LatLonPoint(location.getLatitude(), location.getLongitude()));
                        } else {// 没取到位置信息时，则按照全国检索
                            doGetAddressListBySearchQuery(editable.toString(), "", null);
                        }
                    }
                }
            }
        });

        mSearchAddressAdapter.setOnItemClickLisenter(new LocationOnItemClickLisenter() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the shared list the adapter shows; the chosen item goes
                // back under the key searchInfo with RESULT_OK.
                PoiItem mTempPoi = (PoiItem) getPoiList(SearchLocationActivity.this).get(position);
                if (mTempPoi != null) {
                    Intent intent = new Intent();
                    intent.putExtra("searchInfo", mTempPoi);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // Assigned here but read by doGetAddressListBySearchQuery, so initListeners has to run
        // before the first search for the PoiSearch to get this listener.
        mOnPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // 1000 is the only code handled as success; any other is turned into hint text by
                // LocationUtils and shown in the noData state.
                if (i == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {
                        // A result for a query other than the current mQuery is ignored, leaving
                        // the screen as the newest request set it, usually still in progress.
                        if (poiResult.getQuery().equals(getPoiQuery(SearchLocationActivity.this))) {
                            showContent(ContentType.data);
                            if (getPoiList(SearchLocationActivity.this) != null) {
                                getPoiList(SearchLocationActivity.this).clear();
                            }
                            // The list was already cleared above, so an empty page shows the
                            // not-found hint with no stale rows left behind it.
                            if (poiResult.getPois().size() > 0) {
                                getPoiList(SearchLocationActivity.this).addAll(poiResult.getPois());
                                if (getSearchAdapter(SearchLocationActivity.this) != null) {
                                    // The trimmed box text goes to the adapter with the list, and
                                    // scrolling to position 0 brings the top hit of the new page
                                    // into view.
                                    getSearchAdapter(SearchLocationActivity.this).setList(getPoiList(SearchLocationActivity.this), getSearchEditText(SearchLocationActivity.this).getText().toString().trim());
                                    getRecyclerView(SearchLocationActivity.this).smoothScrollToPosition(0);
                                }

                            } else {
                                // 搜索到了空的数据
                                showHintContent("没有找到您想要的位置");
                            }
                        }
                    } else {
                        // 没有返回搜索结果
                        showHintContent("没有返回正确的结果");
                    }
                } else {
                    // 搜索请求报错
                    showHintContent(LocationUtils.getSearchResponseErrorCodeDesc(i));
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        };
    }

    public void setNoDataHint(String hintText) {
        mHintViewOfNoData.setText(hintText);
    }

    /**
     * The animation is started only for progress and cleared in the other states, so it never
     * keeps running on a hidden view.
     */
    public void showContent(ContentType showObjectType) {

        switch (showObjectType) {
            case data:
                mRecyclerView.setVisibility(View.VISIBLE);
                mProgressView.setVisibility(View.GONE);
                mProgressView.clearAnimation();
                mLayoutOfNoData.setVisibility(View.GONE);
                break;
            case noData:
                mRecyclerView.setVisibility(View.GONE);
                mProgressView.setVisibility(View.GONE);
                mProgressView.clearAnimation();
                mLayoutOfNoData.setVisibility(View.VISIBLE);
                break;
            case progress:
                mRecyclerView.setVisibility(View.GONE);
                mProgressView.setVisibility(View.VISIBLE);
                mProgressView.startAnimation(mProgressViewAnimation);
                mLayoutOfNoData.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the text before switching to noData; used for empty pages, missing results and failed
     * requests alike.
     */
    public void showHintContent(String hintContent) {
        this.setNoDataHint(hintContent);
        this.showContent(ContentType.noData);
    }

}
