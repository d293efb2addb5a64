/*
 * Drives the nearby-address list screen of an Activity. It finds the RecyclerView, a spinning
 * progress image and a no-data panel by ID, and showContent makes exactly one of them visible. It
 * owns the list the GetLocationPOIListAdapter reads: callers fill getListDatas() and then call
 * notifyDataSetChanged, which clears the selection and scrolls to the top. Switching to progress
 * or noData empties that list and resets the selection. Every selection change, including these
 * resets, reaches the abstract afterAdapterSetSelectPosition through an anonymous adapter
 * subclass.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendlocation.impl;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.renvovan.rainbowchat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 在{@code RecyclerView}和{@link GetLocationPOIListAdapter RecyclerViewBaseAdapter}的基础上提供附近地址列表的UI操作。
 *
 */
public abstract class GetLocationPOIListUIWrapper
{
	/**
	 * Chooses which of the three areas showContent makes visible; the other two are set to GONE.
	 */
	public enum ContentType
	{
		data
		, noData
		, progress
	}

	private Activity parentActivity = null;
	private RecyclerView mRecyclerView = null;
	private ImageView mProgressView = null;
	private View mLayoutOfNoData = null;
	private TextView mHintViewOfNoData = null;
	private Animation mProgressViewAnimation = null;

    private List<PoiItem> mList = null;
    protected GetLocationPOIListAdapter mAddressListAdapter = null;

	/**
	 * auto construct.
	 * 
	 * @param parentActivity 列表所在的{@link Activity}
	 */
	public GetLocationPOIListUIWrapper(Activity parentActivity)
	{
		this.parentActivity = parentActivity;

        // This same list object is handed to the adapter, so later clear() calls and caller
        // additions are seen by it without copying.
        this.mList = new ArrayList<PoiItem>();

		// The views are looked up in parentActivity, so its layout with these IDs must already be
		// set when the wrapper is built.
		initGUI();
	}

	private void initGUI()
	{
		mRecyclerView = this.parentActivity.findViewById(R.id.chatting_get_location_activity_data_recyclerview);

		mProgressViewAnimation = AnimationUtils.loadAnimation(parentActivity, R.anim.widget_loading_big1);
		mProgressView = parentActivity.findViewById(R.id.chatting_get_location_activity_progress_view);

		mLayoutOfNoData = parentActivity.findViewById(R.id.chatting_get_location_activity_nodata_LL);;
		mHintViewOfNoData = parentActivity.findViewById(R.id.chatting_get_location_activity_nodata_hintView);

        // The anonymous subclass forwards the adapter's selection hook to this wrapper, including
        // resets to -1.
        mAddressListAdapter = new GetLocationPOIListAdapter(parentActivity, mList) {
			// 监听GetLocationPOIListAdapter中列表某项被选中后引发的事件
			@Override
			public void afterSetSelectPosition() {
				GetLocationPOIListUIWrapper.this.afterAdapterSetSelectPosition();
			}
		};
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this.parentActivity));
        mRecyclerView.setAdapter(mAddressListAdapter);
	}

	/**
	 * 子类实现本方法，即可得到当地列表中某项被选中后的回调。
	 */
	public abstract void afterAdapterSetSelectPosition();

    /**
     * @return 当前界面对应的 {@link GetLocationPOIListAdapter RecyclerViewBaseAdapter}实现
     */
    public GetLocationPOIListAdapter getAddressListAdapter()
    {
        return this.mAddressListAdapter;
    }

    /**
     * 自动重置选中位置并刷新列表数据UI展示，如果只想刷新数据UI但不期望重置之前的选中项，请直接通过
     * {@link #getAddressListAdapter()#notifyDataSetChanged()}来完成（注意：它仅做列表数据刷新，并不会自动切换到可显示的Tab状态）。
     */
	public void notifyDataSetChanged()
	{
		// The reset to -1 also fires afterAdapterSetSelectPosition, so subclasses see a selection
		// change on every refresh.
		mAddressListAdapter.notifyDataSetChangedAndResetSelection();
        mRecyclerView.smoothScrollToPosition(0);// 刷新后，始终自动滚回到第一个项目
	}

	/**
	 * @return  当前uiwrapper实例内部持有的列表数据集
	 */
	public List<PoiItem> getListDatas()
	{
		return mList;
	}

	/**
	 * 无数据时的提示信息。
	 * 
	 * @param pText
	 */
	public GetLocationPOIListUIWrapper setNoDataHint(String pText)
	{
		this.mHintViewOfNoData.setText(pText);
		return this;
	}

	/**
	 *
	 * @param pType See {@link ContentType}
	 * @return
	 */
	public GetLocationPOIListUIWrapper showContent(ContentType pType)
	{
		// 显示传入类型的提示
		switch (pType)
		{
			case data:
			{
				// 加载数据成功时
				mRecyclerView.setVisibility(View.VISIBLE);

				mProgressView.setVisibility(View.GONE);
				// Stops the spinning started in the progress case; setting the view to GONE does
				// not end the animation.
				mProgressView.clearAnimation();
				mLayoutOfNoData.setVisibility(View.GONE);
				break;
			}
			case noData:
			{
				// 加载数据失败/无数据时
				mRecyclerView.setVisibility(View.GONE);

				mProgressView.setVisibility(View.GONE);
				mProgressView.clearAnimation();
				mLayoutOfNoData.setVisibility(View.VISIBLE);

				// Emptying the list and then resetting the selection also refreshes the adapter,
				// so no stale rows remain behind the panel.
				this.mList.clear();
				this.mAddressListAdapter.setSelectPosition(-1);
				break;
			}
			case progress:
			{
				// 数据加载中时
				mRecyclerView.setVisibility(View.GONE);

				mProgressView.setVisibility(View.VISIBLE);
				mProgressView.startAnimation(mProgressViewAnimation);
				mLayoutOfNoData.setVisibility(View.GONE);

				this.mList.clear();
		        this.mAddressListAdapter.setSelectPosition(-1);
				break;
			}
		}
		
		return this;
	}

	/**
	 * 列表中预期为无数据时的便捷方法。
	 * <p>
	 * 它的作用是简化以下两步操作：<br>
	 * 1)更新无数据时的提示文本信息；<br>
	 * 2)将UI界面切换为无数据，即显示“无数据”提示界面；
	 * 
	 * @param hint
	 * @see #setNoDataHint(String)
	 * @see #showContent(ContentType)
	 */
	public void showHintContent(String hint)
	{
	    // The text is set first so it is already in place when the no-data panel becomes visible.
	    setNoDataHint(hint);
	    showContent(ContentType.noData);
	}
}
