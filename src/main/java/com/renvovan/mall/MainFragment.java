/*
 * Shows the mall home page, which has a scrolling picture gallery with a dot indicator and a list
 * of devices, and it also uploads records kept locally. `createContentView` builds two helpers.
 * `ScoreOperationWrapper` starts a timer that reads every stored row, sends each one to the
 * server, and deletes a row once the server reports success. `ShopOperationWrapper` finds the
 * views, binds listeners, shows the goods already held by `GoodsProvider`, and then runs a refresh
 * task that toggles the loading view and redraws. `onDestroyView` cancels the timer and drops both
 * helpers. The timer task and its callbacks share the `dbAdapter` field, which is replaced on
 * every tick.
 */
package com.renvovan.mall;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.selsatec.android.widget.AListAdapter2;
import com.selsatec.android.widget.AsyncBitmapLoader;
import com.selsatec.android.widget.BaseFragment;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.mall.logic.score.DBAdapter;
import com.renvovan.mall.logic.shop.GoodDetailActivity;
import com.renvovan.mall.logic.shop.GoodsProvider;
import com.renvovan.mall.logic.shop.IndicationDotList;
import com.renvovan.mall.score.dto.TokenRechangeHistory;
import com.renvovan.mall.shop.dto.Device;
import com.renvovan.mall.shop.dto.Feature;
import com.renvovan.mall.shop.dto.SO;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.DataFromClient2;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 商品商城首页
 */
@Deprecated
public class MainFragment extends BaseFragment
{
    public final static String TAG2 = "MainFragment";

    public ShopOperationWrapper shopWrapper = null;
    public ScoreOperationWrapper scoreWrapper = null;

    /**
     * Static so that the timer task and other inner classes can log under the fragment's tag.
     */
    private static String getLogTag() {
        return TAG2;
    }
    /**
     * Replaced by a fresh adapter at the start of each timer tick, opened there, and closed in
     * that tick's finally block.
     */
    public DBAdapter dbAdapter;
    private static DBAdapter getDbAdapter(MainFragment mainFragment) {
        return mainFragment.dbAdapter;
    }
    private static void setDbAdapter(MainFragment mainFragment, DBAdapter dbAdapter) {
        mainFragment.dbAdapter = dbAdapter;
    }


    /**
     * `ShopOperationWrapper` needs the inflated root, because its constructor finds views and
     * starts loading data right away.
     */
    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View rootView = inflater.inflate(R.layout.common_mall_main_fragment, container, false);

        // 积分操作辅助类的初始化
        scoreWrapper = new ScoreOperationWrapper();

        shopWrapper = new ShopOperationWrapper(rootView);

        return rootView;
    }

    /**
     * @see androidx.fragment.app.Fragment#onDestroyView()
     */
    @Override
    public void onDestroyView()
    {
        // `Timer.cancel` stops future ticks but does not interrupt a tick that is already running.
        if (scoreWrapper != null)
            scoreWrapper.timer.cancel();
        scoreWrapper = null;
        shopWrapper = null;

        super.onDestroyView();
    }

    /**
     * ScoreOperation keeper.
     */
    public class ScoreOperationWrapper{

        /**
         * 控件
         */
        public Button button = null;

        /**
         * One timer per helper, so each view creation gets its own timer thread and the matching
         * `onDestroyView` cancels it.
         */
        private final Timer timer = new Timer();

        /**
         * Uses a fixed-delay schedule: the first run is after 5000 ms, and each later run comes
         * 30000 ms after the previous one ends.
         */
        public ScoreOperationWrapper() {
            // 定时把本地暂存的记录提交到服务端，提交成功后从本地删除
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    // Each tick opens its own new adapter, which the finally block below closes
                    // whether the loop finishes or throws.
                    setDbAdapter(MainFragment.this, new DBAdapter(YYIMManager.getAppContext()));
                    MainFragment.getDbAdapter(MainFragment.this).open();


                    Cursor c = null;
                    try {
                        // Rows are visited from the first row for `getCount()` steps, with
                        // `moveToNext` at the end of each step. An empty table skips the loop.
                        c = MainFragment.getDbAdapter(MainFragment.this).queryAll();
                        c.moveToFirst();
                        for (int i = 0 ; i < c.getCount() ; i++) {
                            // Each stored row holds a key used for deletion, a JSON body, and the
                            // canonical class name that decides how the body is parsed.
                            String keyId = c.getString(c.getColumnIndex("key_id"));
                            String content = c.getString(c.getColumnIndex("content"));
                            String clsName = c.getString(c.getColumnIndex("cls_name"));

                            // Each row gets its own async request. `execute` hands over the key,
                            // content and class name, and these come back in
                            // `createDataFromClient` and `onServerResponse`.
                            new CommonDataAsync(getHostActivity()) {

                                @Override
                                public DataFromClient2 createDataFromClient(String content, String clsName) {
                                    // The stored class name is compared with the canonical name. A
                                    // recharge history is parsed and sent with processor 8001, job
                                    // 1, action 0; an order is sent with processor 8002, job 1,
                                    // action 1.
                                    if (clsName.equals(TokenRechangeHistory.class.getCanonicalName())) { // 积分充值记录

                                        return DataFromClient2.create()
                                        .setProcessorId(8001)
                                        .setJobDispatchId(1)
                                        .setActionId(0)
                                        .setNewData(JSON.parseObject(content, TokenRechangeHistory.class));

                                    } else {
                                        if (clsName.equals(SO.class.getCanonicalName())) { // 订单记录
                                            return DataFromClient2.create()
                                            .setProcessorId(8002)
                                            .setJobDispatchId(1)
                                            .setActionId(1)
                                            .setNewData(JSON.parseObject(content, SO.class));
                                        }
                                    }

                                    // Any other class name yields no request object.
                                    return null;
                                }

                                @Override
                                public void onServerResponse(DataFromServer dfs, String keyId) {

                                    Logger.debug("TAG", "定时器服务端返回数据:");
                                    // Only a non-null, successful reply deletes the row. A failure
                                    // leaves it stored, so the next tick sends it again.
                                    if (dfs != null && dfs.isSuccess()) {
                                            // Uses a separate adapter rather than the shared
                                            // field, since the tick that started this request may
                                            // already have closed or replaced that field.
                                            DBAdapter adapter = new DBAdapter(YYIMManager.getAppContext());
                                            adapter.open();
                                            Logger.info(TAG2, "=======打开");

                                            adapter.deleteByKey(keyId);

                                            // The count of rows still stored is logged, and the
                                            // cursor is closed right away.
                                            Cursor remain = adapter.queryAll();
                                            Logger.info(TAG2, "======剩余 count : " + remain.getCount());
                                            remain.close();


                                            adapter.close();
                                            Logger.info(TAG2, "=======关闭");

                                    }
                                }
                            }.execute(keyId,content,clsName);

                            c.moveToNext();
                        }
                    }
                    catch (Exception ex) {
                        // An exception ends the loop early; the rows not yet visited wait for the
                        // next tick.
                        Logger.error(getLogTag(),ex.getMessage());
                    }
                    finally {
                        if (c != null)
                            c.close();
                        getDbAdapter(MainFragment.this).close();

                    }
                }
            }, 5000, 30 * 1000);
        }

    }

    /**
     * ShopOperation keeper.
     */
    public class ShopOperationWrapper
    {
        /**
         * 控件
         */
        public LinearLayout infiniteProgressLayout = null;
        public ListView deviceListView = null;

        public Gallery picsGallery = null;
        public IndicationDotList indicationDotList = null;// 图片滚动索引
        public PicsGalleryAdapter picsAdapter = null;

        public DefaultListAdapter listAdapter = null;

        /**
         * 所有设备
         */
        public ArrayList<Device> devices = null;
        /**
         * 所有设备的cover图
         */
        public ArrayList<Feature> features = null;

        public View rootView = null;

        /**
         * The order matters: `findViews` sets `devices` and creates the adapters before
         * `bindListeners` attaches to the views and `loadData` draws into them.
         */
        public ShopOperationWrapper(View rootView) {
            this.rootView = rootView;
            this.findViews();
            this.bindListeners();
            this.loadData();
        }

        /**
         * 刷新界面显示.
         */
        public final void refreshViews() {
            // 商品列表显示
            listAdapter.setListData(MallGlobal.getMallProvider(getHostContext()).getMallGlobal().getGoodsProvider().getDevices());
            // Features are collected from `this.devices`, the list captured in `findViews`, and
            // the dot count follows the number of features.
            this.features = collectFeatures();
            this.picsAdapter.setListData(this.features);
            this.indicationDotList.setCount(this.features.size());

            listAdapter.notifyDataSetChanged();
            picsAdapter.notifyDataSetChanged();

            // Runs after both adapters are notified, so the list is sized for its current rows.
            Utility.setListViewHeightBasedOnChildren(deviceListView);
        }

        /**
         * 显示载入进度的窗口.
         */
        public final void showLoading()
        {
            infiniteProgressLayout.setVisibility(View.VISIBLE);
        }

        /**
         * 隐藏载入进度的窗口.
         */
        public final void hideLoading()
        {
            infiniteProgressLayout.setVisibility(View.GONE);
        }

        /**
         * Devices without a feature are skipped. For example, three devices where one has a null
         * feature give two pictures and two dots.
         */
        public final ArrayList<Feature> collectFeatures() {
            ArrayList<Feature> rv = new ArrayList<Feature>();
            for (Device c : this.devices) {
                if (c.getFeature() != null)
                    rv.add(c.getFeature());
            }
            return rv;
        }

        /**
         * First shows whatever the goods provider already holds, then starts a refresh.
         * `onPreRefresh` shows the loading bar, `onDataFetched` hides it, and `onDataApplied`
         * redraws with the new data.
         */
        public final void loadData() {

            // 初始显示
            Logger.info("XXXXXXXXXXXXXX", "initDatas,isHasInit?" + MallGlobal.getMallProvider(getHostContext()).getMallGlobal().getGoodsProvider().isDataLoaded());
            refreshViews();

            GoodsProvider.DataRefreshAsyncTask task = new GoodsProvider.DataRefreshAsyncTask(getHostActivity(),
                MallGlobal.getMallProvider(getHostContext()).getMallGlobal().getGoodsProvider()) {

                @Override
                public void onDataApplied()
                {
                    // 刷新界面显示
                    refreshViews();
                }

                @Override
                public void onDataFetched()
                {
                    // 隐藏载入进度
                    hideLoading();
                }

                @Override
                public void onPreRefresh()
                {
                    // 显示载入进度
                    showLoading();
                }

            };
            task.execute();
        }

        public final void bindListeners() {

            this.deviceListView.setOnItemClickListener(new DefaultItemClickListener());

            // Keeps the dot indicator on the same index as the picture selected in the gallery.
            this.picsGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent,
                                           View view, int position, long id) {
                    indicationDotList.setIndex(position);
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Gallery绑定监听
            this.picsGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Empty handler: clicking a picture does nothing.
                @Override
                public void onItemClick(AdapterView<?> partent, View view,
                                        int position, long id) {
                }
            });
        }

        public final void findViews()
        {
            // 控件
            this.infiniteProgressLayout = (LinearLayout) rootView.findViewById(R.id.common_mall_main_layout_entrance_device_goodslist_infinite_progress_ll);
            this.deviceListView = (ListView) rootView.findViewById(R.id.common_mall_main_layout_entrance_device_devicesGridView);

            // 显示的数据
            if (this.devices == null)
                this.devices = MallGlobal.getMallProvider(getHostContext()).getMallGlobal().getGoodsProvider().getDevices();
            // 数据显示控件的适配器
            listAdapter = new DefaultListAdapter(getHostActivity()); //使用ArrayList<Device>数据
            this.deviceListView.setAdapter(listAdapter);

            // 产品图片滚动栏
            this.picsGallery = (Gallery) rootView.findViewById(R.id.common_mall_main_layout_entrance_header_picsGalery);
            picsAdapter = new PicsGalleryAdapter(getHostActivity());
            this.picsGallery.setAdapter(picsAdapter);
            // indicate dots
            this.indicationDotList = (IndicationDotList) rootView.findViewById(R.id.common_mall_main_layout_entrance_header_index_indication);

        }

        /**
         * 更新界面的列表显示内容适配器。
         */
        public class DefaultListAdapter
        extends AListAdapter2<Device>
        {
            // 记录被选择的listview_item索引值(可用于listview_item的选择和高亮显示时的数据保持)
            public int selectedIndex = -1;

            public DefaultListAdapter(Activity context)
            {
                super(context, R.layout.common_mall_main_fragment_gridview_item);
            }

            public int getSelectedIndex()
            {
                return selectedIndex;
            }

            public void setSelectedIndex(int selectedListViewIndex)
            {
                this.selectedIndex = selectedListViewIndex;
            }

            /**
             * The list adapter starts from the same `devices` list that the helper holds.
             */
            @Override
            public ArrayList<Device> createListData()
            {
                return devices;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent)
            {
                // A recycled row view is reused; a new one is inflated only when the list gives
                // none.
                boolean exist = convertView != null;
                Device device = listData.get(position);

                if (!exist)
                {
                    convertView = layoutInflater.inflate(itemResId, null);
                }

                final TextView shortnameTextView = (TextView) convertView.findViewById(R.id.common_mall_main_layout_entrance_gridview_item_textView);
                final ImageView imgImg = (ImageView) convertView.findViewById(R.id.common_mall_main_layout_entrance_gridview_item_imageView);
                TextView descTextView = (TextView) convertView.findViewById(R.id.common_mall_shop_layout_shopcar_good_item_goodDescView);
                TextView currencyTextView = (TextView) convertView.findViewById(R.id.common_mall_shop_layout_shopcar_good_item_priceCurrencyView);
                TextView priceTextView = (TextView) convertView.findViewById(R.id.common_mall_shop_layout_shopcar_good_item_goodPriceView);

                shortnameTextView.setText(device.getDevice_short_name());
                // The image is chosen from local resources by the device's short name rather than
                // loaded from the network.
                imgImg.setImageResource(Utility.getDeviceImageResId(device.getDevice_short_name()));

                descTextView.setText(device.getDevice_desc());
                currencyTextView.setText(Utility.CURRENCY_SYMBOL);
                priceTextView.setText(device.getSale_price());


                return convertView;
            }
        }

        /**
         * 展示内容的dataListView事件处理实现类。
         */
        public class DefaultItemClickListener
            implements AdapterView.OnItemClickListener
        {
            @Override
            public void onItemClick(AdapterView<?> adapterViewWhereTheClickHappened
                     , View arg1, int position, long arg3)
            {
                // The item comes from the list's adapter. `createGoodDetailActivityIntent`
                // attaches it only when it is not null.
                Device data = (Device) adapterViewWhereTheClickHappened
                        .getItemAtPosition(position);

                startActivity(IntentFactory.createGoodDetailActivityIntent(getHostActivity(), data));
            }
        }

        /**
         * 展示商品cover_img（非单图模式而是滑动）的适配器类。
         */
        public class PicsGalleryAdapter
        extends AListAdapter2<Feature>
        {
            // 记录被选择的listview_item索引值(可用于listview_item的选择和高亮显示时的数据保持)
            public int selectedIndex = -1;
            public AsyncBitmapLoader bitmapLoader = null;

            public PicsGalleryAdapter(Activity context)
            {
                super(context, R.layout.common_mall_main_fragment_pic_item);
                // The loader is built with `getDefaultUrl()`, which the base `MallGlobal` returns
                // as null unless a subclass overrides it.
                bitmapLoader = new AsyncBitmapLoader(MallGlobal.getMallProvider(context).getMallGlobal().getDefaultUrl());
            }

            public int getSelectedIndex()
            {
                return selectedIndex;
            }

            public void setSelectedIndex(int selectedListViewIndex)
            {
                this.selectedIndex = selectedListViewIndex;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent)
            {
                try
                {
                    boolean exist = convertView != null;
                    Feature f = listData.get(position);

                    if (!exist)
                    {
                        convertView = layoutInflater.inflate(itemResId, null);
                    }

                    ImageView imgImg = (ImageView) convertView.findViewById(R.id.common_mall_main_layout_entrance_pic_item_imageView);
                    // The picture URL is the goods-picture root followed by the feature's picture
                    // path. When the bitmap arrives later, the callback sets it on the image and
                    // asks the gallery to redraw.
                    Bitmap defaultBitmap = bitmapLoader.loadBitmap(imgImg, MallGlobal.getMallProvider(getContext()).getMallGlobal().getGoodsPicRootUrl() + f.getPic_path()
                        , new AsyncBitmapLoader.ImageCallBack() {
                            @Override
                            public void imageLoad(ImageView imageView, Bitmap bitmap) {
                                imageView.setImageBitmap(bitmap);
                                PicsGalleryAdapter.this.notifyDataSetChanged();
                            }
                        });
                    // With no bitmap available yet, a default picture is shown until the callback
                    // supplies one.
                    if (defaultBitmap == null)
                    {
                        imgImg.setImageResource(R.drawable.common_mall_default_pic);
                    }
                    else
                    {
                        imgImg.setImageBitmap(defaultBitmap);
                    }
                }
                // 此异常有可能会在手机内存比较少时发生
                catch (OutOfMemoryError e2)
                {
                    // On out of memory, a log entry and a toast are written, and the row view is
                    // still returned without a picture.
                    Logger.error(GoodDetailActivity.class.getSimpleName(), "商品图片显示内存不足,建议退出程序并重新进入.");
                    Toast.makeText(getContext(), "Product pictures show enough memory, it is recommended to exit the program and re-enter.", Toast.LENGTH_SHORT).show();
                }

                return convertView;
            }
        }
    }
}
