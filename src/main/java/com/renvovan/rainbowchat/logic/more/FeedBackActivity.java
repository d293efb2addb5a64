/*
 * Lets the user write feedback text and attach images, then either save both as a per-user draft
 * or send them to the server. The image list holds an empty string as an add slot; tapping it
 * starts the picker, and onActivityResult hands the picker result to SendImageWrapper. New images
 * arrive as EventBus string events prefixed "feed_back_img:", for which the activity registers in
 * initViews and unregisters in onDestroy. Drafts are stored under keys built from the user uid,
 * restored on start and removed after a successful submit.
 */
package com.renvovan.rainbowchat.logic.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsatec.android.PictureHelper;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.adapter.FeedBackAdapter;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.SendImageWrapper;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedBackActivity extends DataLoadableActivity
{

	public EditText inputEditText;
	public TextView lengthTextView;
	public RecyclerView imageRecyclerView;
	public Button saveButton;
	public Button submitButton;

	public FeedBackAdapter imageAdapter;
	/**
	 * Read once in initViews; saveDraft and the submit task's success path use it for the draft
	 * keys, while submitFeedBack calls lu() again.
	 */
	public RosterElementEntity2 rosterElement;
	public SendImageWrapper imageWrapper = null;

	@Override
	public DataFromServer queryData(String... params) {
		return null;
	}

	@Override
	public void refreshToView(Object dateToView) {
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		customeTitleBarResId = R.id.user_info_title_bar;

		setContentView(R.layout.activity_feed_back);
		EventBus.getDefault().register(this);
		setTitle(getResources().getString(R.string.sdk_text_feed_back));
		// Built with only this activity; here its role is to handle the picker result forwarded
		// from onActivityResult.
		imageWrapper = new SendImageWrapper(this, null, null, null);

		inputEditText = findViewById(R.id.et_input);
		lengthTextView = findViewById(R.id.tv_input_length);
		imageRecyclerView = findViewById(R.id.rv_img_data);
		saveButton = findViewById(R.id.btn_save);
		submitButton = findViewById(R.id.btn_submit);

		imageAdapter = new FeedBackAdapter();
		// The single empty string is the add slot; restored images are inserted before it so that
		// it stays last.
		imageAdapter.addData("");
		imageRecyclerView.setAdapter(imageAdapter);
		rosterElement = lu();
		if (rosterElement != null)
		{
			// Draft keys are per user: for a uid of 1001 the text is stored under
			// "feed_back_content_1001" and the images under "feed_back_pics_1001".
			String content = PreferencesToolkits.getUserString(this, "feed_back_content_" + rosterElement.getUser_uid(), "");
			inputEditText.setText(content);
			// The counter shows the current length against 500; for example, a 42-character draft
			// shows "42/500", and onTextChanged keeps it current.
			lengthTextView.setText(String.format("%d/500", content.length()));
			String pics = PreferencesToolkits.getUserString(this, "feed_back_pics_" + rosterElement.getUser_uid(), "");
			if (!TextUtils.isEmpty(pics))
			{
				// The saved image list is comma separated. Each entry is inserted just before
				// the empty add slot so the slot stays last.
				String[] list = pics.split(",");
				for (String item : list)
				{
					imageAdapter.addData(imageAdapter.getItemCount() - 1, item);
				}
			}
		}
		imageAdapter.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
			{
				// Only a tap on the last item, and only while that item is empty, opens the
				// picker; taps on image items do nothing.
				if (position == imageAdapter.getItemCount() - 1 && TextUtils.isEmpty(imageAdapter.getItem(position)))
				{
					// 选择图片
					PictureHelper.pickImage(FeedBackActivity.this, SendImageWrapper.REQUEST_FEEDBACK_IMAGE);
				}
			}
		});
		imageAdapter.addChildClickViewIds(R.id.iv_del);
		imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener()
		{
			@Override
			public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
			{
				if (view.getId() == R.id.iv_del)
				{
					// After a removal, an add slot is appended again if the last item is an image,
					// which restores the slot when onEvent has dropped it at the cap.
					imageAdapter.removeAt(position);
					if (!TextUtils.isEmpty(imageAdapter.getItem(imageAdapter.getItemCount() - 1)))
					{
						imageAdapter.addData("");
					}
				}
			}
		});
		saveButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				saveDraft();
			}
		});
		submitButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				submitFeedBack();
			}
		});
		inputEditText.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				lengthTextView.setText(String.format("%d/500", inputEditText.getText().toString().length()));
			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 来自于图片选择
		if (requestCode == SendImageWrapper.REQUEST_FEEDBACK_IMAGE)
		{
			// Only the feedback picker request is forwarded; other request codes are left to the
			// base class call above.
			imageWrapper.onParantActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Pairs with the register call in initViews, so the destroyed activity stops receiving
		// events.
		EventBus.getDefault().unregister(this);
	}

	// 当调用线程通知为 main
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(String eventName)
	{
		// Only strings carrying the "feed_back_img:" prefix count as images; the text after the
		// prefix becomes the list item, and an empty remainder is ignored.
		if (!TextUtils.isEmpty(eventName) && eventName.startsWith("feed_back_img:"))
		{
			String img = eventName.substring("feed_back_img:".length());
			Logger.verbose("feed_back_img", "feed_back_img----->" + img);
			if (!TextUtils.isEmpty(img))
			{
				// New images go to the front, not before the slot. If that pushes the count past
				// nine, the last item is removed: eight images plus the slot make nine items, a
				// new image makes ten, and the slot is dropped, leaving nine images.
				imageAdapter.addData(0, img);
				int count = imageAdapter.getItemCount();
				if (count > 9)
				{
					imageAdapter.removeAt(imageAdapter.getItemCount() - 1);
				}
			}
		}
	}

	public final void submitFeedBack()
	{
		// Returns without doing anything if lu() gives null; empty text shows a hint toast instead
		// of sending.
		RosterElementEntity rosterElement = lu();
		if (rosterElement == null)
		{
			return;
		}
		String content = inputEditText.getText().toString();
		if (TextUtils.isEmpty(content))
		{
			WidgetUtils.showToast(this, getResources().getString(R.string.sdk_text_hint_feed_back_content), WidgetUtils.ToastType.NONE);
			return;
		}
		// Empty entries such as the add slot are skipped and the rest are joined with commas, so
		// ["a","b",""] becomes "a,b", the same format that initViews splits.
		String images = "";
		for (String str : imageAdapter.getData())
		{
			if (TextUtils.isEmpty(str))
			{
				continue;
			}
			if (!TextUtils.isEmpty(images))
			{
				images += ",";
			}
			images += str;
		}
		// Arguments are passed by position as uid, text and images, matching params[0], params[1]
		// and params[2] in doInBackground.
		new DoSubmitFeedBackDataAsyncTask().execute(rosterElement.getUser_uid(), content, images);
	}

	private void saveDraft()
	{
		// Without rosterElement nothing is saved and the screen stays open; otherwise the text and
		// the comma-joined images are written under the per-user keys and the screen closes.
		if (rosterElement == null)
		{
			return;
		}
		String content = inputEditText.getText().toString();
		PreferencesToolkits.putUserString(this, "feed_back_content_" + rosterElement.getUser_uid(), content);

		String images = "";
		for (String str : imageAdapter.getData())
		{
			if (TextUtils.isEmpty(str))
			{
				continue;
			}
			if (!TextUtils.isEmpty(images))
			{
				images += ",";
			}
			images += str;
		}
		PreferencesToolkits.putUserString(this, "feed_back_pics_" + rosterElement.getUser_uid(), images);
		finish();
	}

	// 异步提交数据
	public class DoSubmitFeedBackDataAsyncTask extends DataLoadingAsyncTask2<String, Integer, DataFromServer>
	{
		public DoSubmitFeedBackDataAsyncTask()
		{
			super(FeedBackActivity.this, "数据载入中...");
		}

		@Override
		public DataFromServer doInBackground(String... params)
		{
			return HttpRestHelper.submitFeedBackToServer(params[0], params[1], params[2]);
		}

		@Override
		public void onPostExecuteImpl(Object jsonOfResult)
		{
			if (jsonOfResult != null)
			{
				// The result is cast to String, so this path expects the server call to deliver a
				// string.
				String json = (String) jsonOfResult;
				if (!TextUtils.isEmpty(json))
				{
					// Success depends only on the text containing "true". A null or empty result,
					// or any other text, shows the failure toast and keeps the draft; on success
					// both draft keys are removed before the screen closes.
					if (json.contains("true"))
					{
						WidgetUtils.showToast(FeedBackActivity.this, FeedBackActivity.this.getString(R.string.sdk_t_0087));
						PreferencesToolkits.removeUserPreference(FeedBackActivity.this,"feed_back_content_" + rosterElement.getUser_uid());
						PreferencesToolkits.removeUserPreference(FeedBackActivity.this,"feed_back_pics_" + rosterElement.getUser_uid());
						FeedBackActivity.this.finish();
					}
					else
						WidgetUtils.showToast(FeedBackActivity.this, FeedBackActivity.this.getString(R.string.sdk_t_0088));
				}
				else
					WidgetUtils.showToast(FeedBackActivity.this, FeedBackActivity.this.getString(R.string.sdk_t_0088));
			}
			else
				WidgetUtils.showToast(FeedBackActivity.this, FeedBackActivity.this.getString(R.string.sdk_t_0088));
		}
	}
}
