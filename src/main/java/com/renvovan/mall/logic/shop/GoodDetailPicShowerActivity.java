/*
 * Shows a list of goods pictures full screen in a swipeable Gallery, starting at a given index,
 * and closes when any picture is tapped. onCreate reads the list and start index from the
 * launching Intent, builds the Gallery with PicsOfColorGalleryAdapter, then attaches listeners.
 * That order matters because the adapter needs the list and the listeners need the Gallery. The
 * current index lives in a static field, so every instance shares it and it outlives the screen.
 * The adapter fetches each picture through AsyncBitmapLoader and shows a default image until the
 * picture arrives.
 */
package com.renvovan.mall.logic.shop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.selsatec.android.widget.AListAdapter2;
import com.selsatec.android.widget.AsyncBitmapLoader;
import com.selsatec.android.widget.BaseActivity;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.mall.MallGlobal;
import com.renvovan.mall.shop.dto.Pic;
import com.renvovan.rainbowchat.R;

import java.util.ArrayList;

public class GoodDetailPicShowerActivity extends BaseActivity
{
	public Gallery gallery = null;
	public PicsOfColorGalleryAdapter galleryAdapter = null;
	
	// 当前被选中的图片位置
	public static int selectedPosition = 0;
	
	
	/**
	 * Filled from the Intent extra "PicOfColor" before initViews hands it to the adapter; the cast
	 * assumes the sender stored an ArrayList<Pic> there.
	 */
	public ArrayList<Pic> picList;
	
	public static void setSelectedPosition(int position)
	{
		selectedPosition = position;
	}
	
	
	private void initDataFromIntent()
	{
		this.picList = (ArrayList<Pic>) getIntent().getSerializableExtra("PicOfColor");
		
		// Without a "position" extra, the default is the current static value, so the gallery
		// reopens at the index last selected in an earlier showing, or at 0 on first use.
		selectedPosition = getIntent().getIntExtra("position", selectedPosition);
	}
	
	
	private void initListeners()
	{
		// Each swipe records the newly centred picture in the static index.
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				setSelectedPosition(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});
		
		// Tapping any picture closes the viewer; the static index still holds the last selected
		// position afterwards.
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
			{					
				finish();
			}
		});
	}
	
	
	private void initViews()
	{
		gallery = (Gallery) findViewById(R.id.common_mall_shop_layout_good_detail_shower_goodPicsGalery);
		galleryAdapter = new PicsOfColorGalleryAdapter(this);
		galleryAdapter.setListData(picList);
		gallery.setAdapter(galleryAdapter);
		// Starts the gallery on the index read from the Intent; initListeners has not run yet when
		// this call is made.
		gallery.setSelection(selectedPosition);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_mall_shop_layout_good_detail_pic_shower);
		
		initDataFromIntent();
		
		initViews();
		
		initListeners();
	}
	
	
	/**
	 * 商品相册容器适配器.
	 */
	public static class PicsOfColorGalleryAdapter extends AListAdapter2<Pic> 
	{
		public AsyncBitmapLoader imageLoader = null;
		public int selectedIndex = -1;
		

		public PicsOfColorGalleryAdapter(Activity context)
		{
			super(context, R.layout.common_mall_shop_layout_good_detail_pic_item2);
			
			// Each adapter gets its own loader, pointed at the shared bitmap cache directory from
			// MallGlobal.
			imageLoader = new AsyncBitmapLoader(MallGlobal.getMallProvider(context).getMallGlobal().getBitmapCacheDir());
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
			// A null convertView means the Gallery has no view to recycle, so the item layout is
			// inflated; otherwise the old view is reused and only its image is replaced.
			boolean bNew = (convertView == null);
			
			try
			{
				final Pic model = listData.get(position);

				// 项布局
				if (bNew) // 新建行，将布局转换成View对象
					convertView = this.layoutInflater.inflate(this.itemResId, null);	
				
				// 图片
				ImageView good_pic_item_imageView = (ImageView)convertView.findViewById(R.id.common_mall_shop_layout_good_detail_pic_item_imageView);
				
				// The full URL is the goods picture root URL followed by the Pic's relative path;
				// the callback passed in sets the bitmap on the view it is handed when loading
				// finishes.
				Bitmap image = imageLoader.loadBitmap(good_pic_item_imageView
						, MallGlobal.getMallProvider(getContext()).getMallGlobal().getGoodsPicRootUrl()+model.getPic_path()
						, new AsyncBitmapLoader.ImageCallBack(){
					@Override
					public void imageLoad(ImageView imageView, Bitmap image){
						imageView.setImageBitmap(image);
	                }
				});
				// A null return shows the default picture for now, and the callback replaces it
				// later; a non-null return is shown at once.
				if(image == null)
				{
					good_pic_item_imageView.setImageResource(R.drawable.common_mall_default_pic);
				}
				else
					good_pic_item_imageView.setImageBitmap(image);
			}
			catch (OutOfMemoryError ex)
			{
				// Running out of memory while inflating or decoding is caught here, so the error
				// is logged, a short toast is shown and the row is returned as it is instead of
				// the Gallery crashing.
				Logger.error(GoodDetailActivity.class.getSimpleName(), "商品图片显示内存不足,建议退出程序并重新进入.");
				Toast.makeText(getContext(), R.string.sdk_t_0099, Toast.LENGTH_SHORT).show();
			}
			
			return convertView;
		}
	}
	
	
	/**
	 * Image view for a page indicator dot: wrap-content size, 5 px padding on each side, starting
	 * with the white dot.
	 */
	public static class IndicatorImageView extends ImageView
	{
	    public IndicatorImageView(Context context)
	    {
	        this(context, null);
	    }

	    public IndicatorImageView(Context context, AttributeSet attrs)
	    {
	        super(context, attrs);
	        initLayout();
	    }

	    public final void initLayout()
	    {
	        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        setPadding(5, 5, 5, 5);
	        setLayoutParams(lp);

	        updateIndicator(false);
	    }

	    /**
	     * true shows the black dot and false the white one.
	     */
	    public void updateIndicator(boolean isSelected)
	    {
	        if (isSelected)
	            setImageResource(R.drawable.common_mall_guide_dot_black);
	        else
	            setImageResource(R.drawable.common_mall_guide_dot_white);
	    }
	}
}
