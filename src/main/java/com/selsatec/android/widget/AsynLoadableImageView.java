/*
 * Frame layout that shows a progress indicator while a drawable loads from url in the background,
 * then shows either the image or an error message. The constructors end in initView, which
 * inflates the layout into this view and hides the image. It then starts an ImageAsynTask unless
 * url is null. The task's onPostExecute runs on the main thread and switches visibility according
 * to the result.
 */
package com.selsatec.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selsatec.android.BitmapHelper;
import com.renvovan.rainbowchat.R;

public class AsynLoadableImageView extends FrameLayout
{
	public String url = null;
	public ImageView contentView = null;
	public LinearLayout progressLayout = null;
	public ProgressBar progressBar = null;
	public TextView messageView = null;
	
	public AsynLoadableImageView(Context context, String url)
	{
		this(context, null, url);
	}
	
	public AsynLoadableImageView(Context context, AttributeSet attrs, String url)
	{
		this(context, attrs, 0, url);
	}
	
	public AsynLoadableImageView(Context context, AttributeSet attrs, int defStyle, String url)
	{
		super(context, attrs, defStyle);
		
		this.url = url;
		
		initView();
	}
	
	public void initView()
	{
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.widget_asynloadable_imageview, this, true);
		
		contentView = (ImageView)this.findViewById(R.id.widget_asynloadable_imageview_content);
		// INVISIBLE keeps the image's space in the layout while loading.
		contentView.setVisibility(View.INVISIBLE);
		progressLayout = (LinearLayout)this.findViewById(R.id.widget_asynloadable_imageview_pblayout);
		progressBar = (ProgressBar)this.findViewById(R.id.widget_asynloadable_imageview_pb);
		messageView = (TextView)this.findViewById(R.id.widget_asynloadable_imageview_msg);
				
		// With no url, no task starts; the spinner is hidden and a message formatted with the url
		// is shown instead.
		if(url == null)
		{
			progressBar.setVisibility(View.GONE);
			messageView.setText(getResources().getString(R.string.sdk_t_0264
					, url));
		}
		else
		{
			new ImageAsynTask().execute();
		}
	}
	
	public class ImageAsynTask extends AsyncTask<Void, Void, Drawable>
	{
		@Override
		public Drawable doInBackground(Void... params) 
		{
			try
			{
				// Any exception is swallowed and becomes a null result, which onPostExecute treats
				// as a failure.
				return BitmapHelper.loadDrawable(AsynLoadableImageView.this.url);
			}
			catch(Exception e)
			{
			}
			return null;
		}
		
		@Override
		public void onPostExecute(Drawable result) 
		{
			super.onPostExecute(result);
			
			if(result == null)
			{
				// On failure the spinner is hidden and the message view shows text formatted with
				// the url.
				AsynLoadableImageView.this.progressBar.setVisibility(View.GONE);
				AsynLoadableImageView.this.messageView.setText(getResources().getString(R.string.sdk_t_0265
						, AsynLoadableImageView.this.url));
			}
			else
			{
				// On success the image becomes visible and the progress layout is hidden.
				AsynLoadableImageView.this.contentView.setVisibility(View.VISIBLE);
				AsynLoadableImageView.this.contentView.setImageDrawable(result);
				AsynLoadableImageView.this.progressLayout.setVisibility(View.GONE);
			}
		}	
	}
}
