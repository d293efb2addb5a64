/*
 * Shows a product detail screen for a Device passed in the launching intent. The screen fills in
 * the name, price and struck-through reference price, and shows two bullet lists split from the
 * sale and basic info strings. It then builds a GoodColorsWrapper, which fetches the product's
 * colors from the server in the background, fills the color grid and shows the first color's
 * pictures in a gallery with a dot indicator. Purchase and add-to-cart both need a selected color
 * and add one unit through the cart provider. The static cartCount feeds the cart badge and is
 * reloaded from the provider in onResume.
 */
package com.renvovan.mall.logic.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.selsatec.android.HttpServiceFactory4A;
import com.selsatec.android.widget.AListAdapter2;
import com.selsatec.android.widget.AsyncBitmapLoader;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.mall.IntentFactory;
import com.renvovan.mall.MallGlobal;
import com.renvovan.mall.ObjectFactory;
import com.renvovan.mall.Utility;
import com.renvovan.mall.shop.dto.Color;
import com.renvovan.mall.shop.dto.Device;
import com.renvovan.mall.shop.dto.Pic;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.network.http.DataFromClient2;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodDetailActivity extends DataLoadableActivity

{
	public final static String TAG = "GoodDetailActivity";
	public TextView goodNameView = null;
	public TextView goodPriceView = null;
	public TextView currencyTypeView = null;
	public TextView refPriceView = null;
	public ListView saleInfoListView = null;
	public ListView basicInfoListView = null;
	
	/**
	 * The same list object is handed to the color grid adapter, so items appended in addColors
	 * appear in the grid after notifyDataSetChanged.
	 */
	public List<Color> colors = new ArrayList<Color>();
	public List<Map<String, Object>> saleInfoData = null;
	public List<Map<String, Object>> basicInfoData = null;

	public Button purchaseButton = null;
	public Button addToShopcarButton = null;
	public Button shopcarButton = null;
	public TextView shopcarCountView = null;
	public TextView titleView = null;
	public View backView = null;
	/**传递进来的商品对象数据*/
	public Device device = null;

	/**颜色+图片列表包装类对象*/
	public GoodColorsWrapper colorsWrapper = null;
	
	/**当前登陆用户的购物车商品条数统计，在onResume()中刷新*/
	public static int cartCount = 0;
	
	/**
	 * Non-static inner class, so it can look up views in the activity's layout and read the outer
	 * colors list and device; it must therefore be created after setContentView.
	 */
	public class GoodColorsWrapper
	{
		public GridView colorGridView = null;
		public MyGridViewAdapter colorGridAdapter = null;
		/**商品图片mallery显示控件*/
		public Gallery picsGallery = null;
		/**商品图片mallery显示控件对应的索引指示控件*/
		public IndicationDotList indicationDots = null;
		/**商品图片mallery显示控件的数据适配器*/
		public PicsOfColorGalleryAdapter picsAdapter = null;
		/**商品图片mallery显示的图片对应的图片索引值*/
		public int pickIndex = 0;

		/**当前被选中的商品颜色信息对象*/
		public Color selectedColor = null;
		/**选中的商品颜色所在colorGird中item条目的索引位置*/
		public int selectedColorIndex = 0;
		
		/**
		 * Adapters come first because the listeners are attached to views they look up; the fetch
		 * comes last and its result arrives later on the UI thread.
		 */
		public GoodColorsWrapper()
		{
			initAdapters();
			initListeners();
			fetchColors();
		}

		public final void initAdapters()
		{
			picsGallery = (Gallery) GoodDetailActivity.this.findViewById(R.id.common_mall_shop_layout_good_detail_goodPicsGalery);
			// ** 索引圆点指示控件 */
			indicationDots = (IndicationDotList)GoodDetailActivity.this.findViewById(R.id.common_mall_shop_layout_good_detail_index_indication);
			/**颜色选择gird adapter*/
			colorGridView = (GridView) GoodDetailActivity.this.findViewById(R.id.common_mall_shop_layout_good_detail_goodColorsGV);
			//实例化gird布局和设置自己创建的grid布局
			colorGridAdapter = new MyGridViewAdapter(GoodDetailActivity.this
					, colors
					, R.layout.common_mall_shop_layout_good_detail_girdview_item);
			colorGridView.setAdapter(colorGridAdapter);
			colorGridView.requestFocus();
			
			/**图片浏览gallery adapter*/
			picsAdapter = new PicsOfColorGalleryAdapter(GoodDetailActivity.this);
			picsGallery.setAdapter(picsAdapter);
		}
		
		public final void initListeners()
		{
			//颜色选择回调监听
			colorGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
				{
					// selectedColorIndex starts at 0 and addColors selects color 0, so tapping the
					// first item before any other does nothing.
					if(selectedColorIndex != position)
					{
						//单选状态处理
						View oldSelectedView = parent.getChildAt(selectedColorIndex - parent.getFirstVisiblePosition());
						if(oldSelectedView != null)
							oldSelectedView.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.common_good_detail_color_nor));
						
						v.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.common_good_detail_color_selected));
						
						//设置当前选中项的位置信息
						selectedColorIndex = position;
						colorGridAdapter.selectedPosition = position;
						//获取当前项的信息
						TextView tv = (TextView)v.findViewById(R.id.common_mall_shop_layout_good_detail_girdview_item_radio);

						// The cast requires the item's radio TextView to carry its Color as its
						// tag.
						Color c = (Color)tv.getTag();
						//更新mallery的图片信息
						showPicsOfColor(c.getPicsOfColor());
						
						//更新当前被选择的颜色
						selectedColor = c;
					}
				}
			});
			
			//gallery图片点击回调监听
			picsGallery.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				public void onItemClick(AdapterView<?> partent, View v, int position, long id)
				{
					// The viewer gets the current color's whole picture list plus the tapped
					// position; selectedColor is set whenever pictures have been shown.
					Intent i = new Intent(GoodDetailActivity.this, GoodDetailPicShowerActivity.class);
					i.putExtra("PicOfColor", selectedColor.getPicsOfColor());
					i.putExtra("position", position);
					GoodDetailActivity.this.startActivity(i);
				}
			});
			//当前gallery图片被选中时的监听
			picsGallery.setOnItemSelectedListener(new Gallery.OnItemSelectedListener()
			{
				public void onItemSelected(AdapterView<?> parent, View view, int position,
						long id)
				{
					//更新indicator信息
					indicationDots.setIndex(position);
					// Kept in step with the gallery; showPicsOfColor resets it to 0 whenever the
					// picture list changes.
					pickIndex = position;
				}

				public void onNothingSelected(AdapterView<?> parent)
				{

				}
			});
		}
		
		/**
		 * 要显示的颜色列表保存到成员中，并显示当前选中颜色对应的图片信息.
		 * @param colorsDataOfGood
		 */
		public final void addColors(ArrayList<Color> colorsDataOfGood)
		{
			// Appends to the shared list rather than replacing it, so earlier entries stay.
			colors.addAll(colorsDataOfGood);
			//刷新颜色选择gridview
			colorGridAdapter.notifyDataSetChanged();
			//要显示的第一个颜色的图片列表信息
			if(colorsDataOfGood.size() > 0)
			{
				// On first load selectedColorIndex is 0, so with three colors the pictures of
				// color 0 are shown and it becomes the selected color. The index is applied to the
				// incoming list, not the shared one.
				showPicsOfColor(colorsDataOfGood.get(selectedColorIndex).getPicsOfColor());
				selectedColor = colorsDataOfGood.get(selectedColorIndex);
			}
		}
		
		public void fetchColors()
		{
			// The anonymous subclass supplies the callback; the device id is the only parameter
			// and doInBackground reads it as parems[0]. The device must already be set from the
			// intent.
			new DataRefreshAsyncTask(GoodDetailActivity.this)
			{
				@Override
				public void onColorsLoaded(ArrayList<Color> colorsDataOfGood)
				{
					addColors(colorsDataOfGood);
				}
			}.execute(device.getDevice_id());
		}
		
		/**
		 * 初始化显示图片mallery和其对应的指示器
		 * 
		 * @param pics 图片列表
		 */
		public final void showPicsOfColor(final ArrayList<Pic> pics)
		{
			// A null list leaves the current gallery, dots and pickIndex as they were.
			if (pics == null)
			{
				return;
			}
			
			pickIndex = 0;

			// ** 初始化要显示你mallery的相关适配器信息 */
			picsAdapter.setListData(pics);
			picsAdapter.notifyDataSetChanged();

			// ** 更新索引指示器 */
			updateIndicator(pics);
			
			if(pics.size() > 0)
			{
				// Starts the gallery in the middle: 5 pictures select index 2, 4 pictures also
				// select index 2.
				int pointedIndex = pics.size()/2;
				picsGallery.setSelection(pointedIndex);
			}
		}
		
		/**
		 * 更新当前索引位置指示信息：设置圆点数目.
		 * 
		 * @param pics
		 */
		public final void updateIndicator(ArrayList<Pic> pics)
		{
			// One dot per picture; an empty list gives zero dots.
			indicationDots.setCount(pics.size());
		}
		
		/**
		 * 当前被选中的商品颜色信息.
		 * 
		 * @return
		 */
		public Color getSelectedColor()
		{
			// Stays null until the server returns a non-empty color list, which is what
			// checkColorSelected tests.
			return selectedColor;
		}
	}
	
	/**
	 * Wires the four header and footer buttons; the views must already have been found in
	 * initViews.
	 */
	@Override
	public void initListeners()
	{
		purchaseButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// When no user is logged in, only the login screen is shown; nothing is added to
				// the cart.
				if(!MallGlobal.getMallProvider(GoodDetailActivity.this).getMallGlobal().isLoggedIn())
				{
					MallGlobal.getMallProvider(GoodDetailActivity.this).getMallGlobal().showLogin(GoodDetailActivity.this);
				}	
				else
				{
					if (checkColorSelected())
					{
						//加入到购物车中
						addToCart(1);
						startActivity(IntentFactory.createOrderComfirmActivityIntent(GoodDetailActivity.this));
					}
				}
			}
		});
		
		addToShopcarButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (checkColorSelected())
				{
					// The toast reports whatever count addItem returns.
					int cartTotalCount = addToCart(1);

					if(shopcarCountView.getVisibility() != View.VISIBLE)
						shopcarCountView.setVisibility(View.VISIBLE);
						
					// The badge goes up by one per tap, separately from addItem's result; onResume
					// reloads the real count from the provider.
					shopcarCountView.setText(""+((++cartCount)));
					
					
					// The short name and returned count fill the first and second placeholders of
					// the format string.
					WidgetUtils.showToast(GoodDetailActivity.this
							, MessageFormat.format($$(R.string.sdk_common_mall_shop_good_detail_add_shop_car_toast), device.getDevice_short_name(), cartTotalCount)
							, WidgetUtils.ToastType.OK);
				}
			}
		});

		shopcarButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				startActivity(IntentFactory.createShopCarActivityIntent(GoodDetailActivity.this));
			}
		});
		
		backView.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				GoodDetailActivity.this.finish();
			}
		});
	}

	/**
	 * 加入商品到购物车的实现方法.
	 */
	public final int addToCart(int amount)
	{
		// Needs a non-null selected color, so both callers run checkColorSelected first; the color
		// id and description identify the variant in the cart.
		return MallGlobal.getMallProvider(this)
			.getMallGlobal()
			.getShopCarProvider()
			.addItem(this, this.device.getDevice_id(), this.colorsWrapper.getSelectedColor().getColor_id()
					, this.colorsWrapper.getSelectedColor().getColor_desc(), amount);
	}
	
	/**
	 * 检查是否选定了哪一个商品的颜色信息，如果没有則会弹出提示信息.
	 * 
	 * @return true表示已经选择了商品颜色否则没有选择
	 */
	public final boolean checkColorSelected()
	{
		// Null before the color task finishes, after a failed request, or when the product has no
		// colors.
		if(colorsWrapper.getSelectedColor() == null)
		{
			WidgetUtils.showToast(GoodDetailActivity.this
					, $$(R.string.sdk_common_mall_shop_good_detail_select_color_toast)
					, WidgetUtils.ToastType.INFO);
			
			return false;
		}
		return true;
	}

	
	/**
	 * Builds SimpleAdapter rows from a pipe-separated string. The regex "[||]" is a character
	 * class matching a single '|', so "a||b" splits into "a", "" and "b". The empty piece is
	 * skipped, giving rows {SHOW_TEXT: "· a"} and {SHOW_TEXT: "· b"}. A source that
	 * CommonUtils.isStringEmpty reports empty gives an empty list, and the key must match the
	 * adapters' from-array.
	 */
	public final List<Map<String, Object>> parseTextItems(String source)
	{
		List<Map<String, Object>> rets = new ArrayList<Map<String, Object>>();

		if (!CommonUtils.isStringEmpty(source))
		{
			String[] items = source.split("[||]");

			for (String item : items)
			{
				if (!CommonUtils.isStringEmpty(item))
				{
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("SHOW_TEXT", "· " + item);
					rets.add(map);
				}
			}
		}

		return rets;
	}
	
	@Override
	public void initDataFromIntent()
	{
		//获取传入的DTO
		Intent i = getIntent();
		// The next two lines dereference this result, so the intent must carry a device.
		this.device = IntentFactory.parseGoodDetailActivityIntent(i);
		
		this.saleInfoData = parseTextItems(this.device.getDevice_sale_info());
		this.basicInfoData = parseTextItems(this.device.getDevice_basic_info());
	}
	
	@Override
	public void initViews(Bundle savedInstanceState)
	{
		// Must come before every findViewById below and before the wrapper is built.
		setContentView(R.layout.common_mall_shop_layout_good_detail);
		
		goodNameView = (TextView)findViewById(R.id.common_mall_shop_layout_good_detail_goodNameView);
		goodPriceView = (TextView)findViewById(R.id.common_mall_shop_layout_good_detail_goodPriceView);
		currencyTypeView = (TextView)findViewById(R.id.common_mall_shop_layout_good_detail_goodCurrencyTypeView);
		refPriceView = (TextView)findViewById(R.id.common_mall_shop_layout_good_detail_refPriceView);
		
		purchaseButton = (Button)findViewById(R.id.common_mall_shop_layout_good_detail_purchaseBtn);
		addToShopcarButton = (Button)findViewById(R.id.common_mall_shop_layout_good_detail_addToShopcarBtn);
		shopcarButton = (Button)findViewById(R.id.common_mall_shop_layout_good_detail_shopcar);
		shopcarCountView = (TextView)findViewById(R.id.common_mall_shop_layout_good_detail_shopcar_count);
		titleView = (TextView)findViewById(R.id.common_mall_shop_layout_good_detail_title);
		backView = findViewById(R.id.common_mall_shop_layout_good_detail_back);
	
		saleInfoListView = (ListView)findViewById(R.id.common_mall_shop_good_detail_sale_info_listView);
		basicInfoListView = (ListView)findViewById(R.id.common_mall_shop_good_detail_basic_info_listView);
		
		// Disabled so the info rows do not react to touches.
		basicInfoListView.setEnabled(false);
		saleInfoListView.setEnabled(false);
		

		// **营销信息和详细信息列表 */
		SimpleAdapter saleInfoListAdapter = new SimpleAdapter(
			this
			,saleInfoData
			,R.layout.common_mall_shop_good_detail_sale_info_list_item
			,new String[] { "SHOW_TEXT" }
			,new int[] {R.id.common_mall_shop_good_detail_sale_info_item_text});
		saleInfoListView.setAdapter(saleInfoListAdapter);
		
		SimpleAdapter basicInfoListAdapter = new SimpleAdapter(
				this
				,basicInfoData
				,R.layout.common_mall_shop_good_detail_basic_info_list_item
				,new String[] { "SHOW_TEXT" }
				,new int[] {R.id.common_mall_shop_good_detail_basic_info_item_text});
		basicInfoListView.setAdapter(basicInfoListAdapter);
			
		
		//**注意scollview和listview的操作冲突问题的处理*/
		Utility.setListViewHeightBasedOnChildren(basicInfoListView);
		Utility.setListViewHeightBasedOnChildren(saleInfoListView);
		
		String strTitle1 = $$(R.string.sdk_common_mall_shop_good_detail_title1);
		String strTitle2 = $$(R.string.sdk_common_mall_shop_good_detail_title2);
		
		this.titleView.setText(this.device != null?MessageFormat.format(strTitle1, this.device.getDevice_short_name()):strTitle2);
	
		// The product data comes from the intent and the colors from the wrapper's own task;
		// queryData returns null.
		setLoadDataOnCreate(false);
		refreshToView(this.device);
		
		// Built last, once the layout is set and device is known, because its constructor finds
		// views and starts the fetch.
		colorsWrapper = new GoodColorsWrapper();
	}

	@Override
	public void onResume()
	{		
		// Reloaded on every resume, replacing any local increments from add-to-cart taps; a count
		// of 0 hides the badge.
		cartCount = MallGlobal.getMallProvider(GoodDetailActivity.this).getMallGlobal().getShopCarProvider().getItemCount();
		if(cartCount == 0)
		{
			shopcarCountView.setVisibility(View.GONE);
		}
		else
		{
			shopcarCountView.setVisibility(View.VISIBLE);
			shopcarCountView.setText(""+cartCount);
		}
		
		super.onResume();
	}
	
	@Override
	public void refreshToView(Object dateToView) 
	{
		// Any other argument, null included, is logged and shown as a warning toast.
		if(dateToView != null && (dateToView instanceof Device) )
		{
			Device device = (Device)dateToView;
			
			goodNameView.setText(device.getDevice_short_name());
			goodPriceView.setText(device.getSale_price());
			currencyTypeView.setText(""+(ObjectFactory.createCurrencyRender().getLabel(device.getSale_currency_type())));
			// The reference price is prefixed with the currency label already set above. setFlags
			// replaces the paint's other flags and keeps only strike-through and anti-aliasing.
			refPriceView.setText(currencyTypeView.getText() + device.getReference_price());
			refPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		}
		else
		{
			Logger.error(TAG, "dateToView="+dateToView);
			WidgetUtils.showToast(this, "dateToView="+dateToView, WidgetUtils.ToastType.WARN);
		}
	}
	
	@Override
	public DataFromServer queryData(String... params)
	{
		// Returns null; this screen loads nothing through the base class query.
		return null;
	}

	/**
	 * A dot image with 5 pixels of padding on each side; it starts in the white, unselected state,
	 * and setSelectedState switches it to black.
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
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			setPadding(5, 5, 5, 5);
			setLayoutParams(layoutParams);
			
			setSelectedState(false);
		}

		/**
		 * 切换是否被选中状态.
		 * 
		 * @param selected true表示被选中，否则表示未选中
		 */
		public void setSelectedState(boolean selected)
		{
			if (selected)
			{
				setImageResource(R.drawable.common_mall_guide_dot_black);
			}
			else
			{
				setImageResource(R.drawable.common_mall_guide_dot_white);
			}
		}

	}
	
	/**
	 * A radio button holding one color's pictures; subclasses receive onColorSelected only when
	 * the button becomes checked, never on uncheck.
	 */
	public abstract static class ColorSelectButton extends RadioButton
	{

		public ArrayList<Pic> pics = null;
		

		public ColorSelectButton(Context context, ArrayList<Pic> pics)
		{
			this(context, null, pics);
		}

		public ColorSelectButton(Context context, AttributeSet attrs, ArrayList<Pic> pics)
		{
			super(context, attrs);
			this.pics = pics;
			
			initStyle();
		}

		
		public final void initStyle()
		{
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
					, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			setLayoutParams(layoutParams);

			setButtonDrawable(R.drawable.null_pic);
			// The context must be an Activity, or this cast fails.
			setTextColor(((Activity)getContext()).getResources().getColor(R.color.rb_common_m00_text_black_666666_color));
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			// The layout params set here replace the ones set a few lines above.
			setPadding(getPaddingLeft() + 2, 6, 10, 6);
			setLayoutParams(lp);
			
			
			setOnCheckedChangeListener(new OnCheckedChangeListener()
			{
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
				{
					if(isChecked)
						onColorSelected(ColorSelectButton.this, pics);
				}
			});
		}
		
		public abstract void onColorSelected(ColorSelectButton selectedColorBtn, ArrayList<Pic> pics);
	}
	
	/**
	 * Gallery adapter for one color's pictures. Each image URL is the mall's goods picture root
	 * URL followed by the picture's path, loaded through an AsyncBitmapLoader that uses the mall's
	 * bitmap cache directory.
	 */
	public static class PicsOfColorGalleryAdapter extends AListAdapter2<Pic>
	{
		public AsyncBitmapLoader bitmapLoader = null;
		
		//当前被选中图片对应的在listview中的索引位置
		public int selectedIndex = -1;


		public PicsOfColorGalleryAdapter(Activity context)
		{
			super(context, R.layout.common_mall_shop_layout_good_detail_pic_item);
			
			bitmapLoader = new AsyncBitmapLoader(MallGlobal.getMallProvider(context).getMallGlobal().getBitmapCacheDir());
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
			// Recycled views are reused; a new item view is inflated only when none is passed in.
			boolean goodPicsAddIsInflate = convertView == null;

			try
			{
				Pic item = listData.get(position);

				if (goodPicsAddIsInflate)
				{
					convertView = layoutInflater.inflate(itemResId, null);
				}

				ImageView goodPicView = (ImageView) convertView.findViewById(R.id.common_mall_shop_layout_good_detail_pic_item_imageView);

				// A null return means the bitmap is still loading; the callback later sets it and
				// notifies the adapter so the gallery redraws.
				Bitmap pic = bitmapLoader.loadBitmap(goodPicView
						,MallGlobal.getMallProvider(getContext()).getMallGlobal().getGoodsPicRootUrl() + item.getPic_path()
						, new AsyncBitmapLoader.ImageCallBack()
				{
					public void imageLoad(ImageView imageView, Bitmap bitmap)
					{
						imageView.setImageBitmap(bitmap);
						notifyDataSetChanged();
					}
				});

				if (pic == null)
				{
					//异步加载图片中，先显示默认图片
					goodPicView.setImageResource(R.drawable.common_mall_default_pic);
				}
				else
				{
					goodPicView.setImageBitmap(pic);
				}
			}
			catch (OutOfMemoryError e)
			{
				Logger.error(GoodDetailActivity.class.getSimpleName(), "商品图片显示内存不足,建议退出程序并重新进入.");
				
				Toast.makeText(getContext(), R.string.sdk_t_0099 , Toast.LENGTH_SHORT).show();
			}

			return convertView;
		}
	}
	
	/**
	 * Requests the product's color list with fixed processor, job dispatch and action ids, then
	 * hands the result to onColorsLoaded on the UI thread.
	 */
	public abstract static class DataRefreshAsyncTask extends AsyncTask<Object, Integer, DataFromServer>
	{
		public Activity activity = null;
		
		public DataRefreshAsyncTask(Activity activity)
		{
			this.activity = activity;
		}
		
		public void onPreExecute()
		{
		}

		public DataFromServer doInBackground(Object... parems)
		{
			// 根据商品id查询数据
			return MallGlobal.getMallProvider(activity)
				.getMallGlobal()
				.getHttpService()
				.sendRequest(DataFromClient2.create()
							.setProcessorId(8003)
							.setJobDispatchId(2)
							.setActionId(7)
							.setNewData((Object)parems[0])
							);
		}

		public void onPostExecute(DataFromServer dfs) 
		{
			// The return value is cast to a color list unchecked; a null value skips the callback,
			// as does a null or failed response.
			if(dfs != null && HttpServiceFactory4A.isSuccess(dfs, activity))//ok
			{
				Logger.info(GoodDetailActivity.getTag2(), "--成功");
				
				ArrayList<Color> retDataObj = (ArrayList<Color>)dfs.getReturnValue();
				
				if(retDataObj != null)
				{
					onColorsLoaded(retDataObj);
				}
			}
			else
				Logger.info(GoodDetailActivity.getTag2(), "--失败");
		}

		public abstract void onColorsLoaded(ArrayList<Color> colorsDataOfGood);
	}


	public static String getTag2()
	{
		return TAG;
	}


	/**
	 * Static, so other screens can read the badge count without an activity instance.
	 */
	public static int getCartCount()
	{
		return cartCount;
	}


	/**
	 * Any value set here is replaced the next time this screen resumes.
	 */
	public static void setCartCount(int cartCount)
	{
		GoodDetailActivity.cartCount = cartCount;
	}
}
