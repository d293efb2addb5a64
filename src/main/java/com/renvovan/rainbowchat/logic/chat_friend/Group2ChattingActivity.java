/*
 * Reads the chosen friends from the "f-list" extra in initDataFromIntent, then builds its layout
 * in code in initViews: a label of recipient names, a three-line input and a send button. On send,
 * the text fans out as one text message per friend through MessageHelper.sendText. initViews reads
 * targets, so the names only show if initDataFromIntent has already run. Sending sets the result
 * and finishes the activity at once, while each send is still running in the background.
 */
package com.renvovan.rainbowchat.logic.chat_friend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.http.logic.dto.GroupMemberEntity;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.selsatec.android.widget.ActivityRoot;
import com.selsatec.android.widget.WidgetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 群发助手的发送界面：把同一条文本分别发给 {@link com.renvovan.rainbowchat.logic.sns_group.GroupSendActivity}
 * 选中的每一位好友（每人一条一对一消息）。发送后以结果码 9999 结束，选择界面随之关闭。
 */
public class Group2ChattingActivity extends ActivityRoot
{
	/** Result code the choosing screen waits for. */
	public static final int RESULT_SENT = 9999;

	/**
	 * Never null: parseTargets always returns a list, and this empty list covers any use before
	 * initDataFromIntent.
	 */
	private List<GroupMemberEntity> targets = new ArrayList<GroupMemberEntity>();
	private EditText input;

	/** The chosen friends, from the JSON in the "f-list" extra. */
	public static List<GroupMemberEntity> parseTargets(String json)
	{
		// A missing or empty extra gives an empty list. Gson can also return null, for example for
		// the JSON literal null, and that becomes an empty list too. Malformed JSON throws
		// JsonSyntaxException.
		if (TextUtils.isEmpty(json))
			return new ArrayList<GroupMemberEntity>();
		List<GroupMemberEntity> list = new Gson().fromJson(json, new TypeToken<ArrayList<GroupMemberEntity>>() {}.getType());
		return list == null ? new ArrayList<GroupMemberEntity>() : list;
	}

	public List<GroupMemberEntity> getTargets()
	{
		return targets;
	}

	@Override
	public void initDataFromIntent()
	{
		targets = parseTargets(getIntent().getStringExtra("f-list"));
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		// 16 dp converted to pixels: at density 2.0 this gives 32 px, and the int cast truncates
		// any fraction.
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		root.setPadding(pad, pad, pad, pad);

		StringBuilder names = new StringBuilder();
		for (GroupMemberEntity m : targets)
		{
			if (names.length() > 0)
				names.append(", ");
			// Falls back to the uid when a friend has no nickname; e.g. a friend with nickname
			// "nickA" and one with uid "u2" and no nickname give "nickA, u2".
			names.append(TextUtils.isEmpty(m.getNickname()) ? m.getUser_uid() : m.getNickname());
		}
		TextView to = new TextView(this);
		to.setText(names.toString());
		root.addView(to);

		input = new EditText(this);
		input.setMinLines(3);
		root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		Button send = new Button(this);
		send.setText(R.string.sdk_t_0017);
		// The text is read when the button is clicked, so whatever is in the field at that moment
		// is sent.
		send.setOnClickListener(v -> sendToAll(input.getText().toString()));
		root.addView(send);
		setContentView(root);
		setTitle(R.string.sdk_t_0018);
	}

	/** Sends the text to every chosen friend; returns how many messages went out. */
	public int sendToAll(String text)
	{
		// Whitespace-only text counts as empty: nothing is sent, no result is set, the activity
		// stays open and 0 is returned.
		if (TextUtils.isEmpty(text == null ? null : text.trim()))
		{
			WidgetUtils.showToast(this, getString(R.string.sdk_t_0017), WidgetUtils.ToastType.WARN);
			return 0;
		}
		int sent = 0;
		for (GroupMemberEntity m : targets)
		{
			// Entries that are null or have no uid are skipped and not counted, so the return
			// value can be lower than targets.size().
			if (m == null || TextUtils.isEmpty(m.getUser_uid()))
				continue;
			// Passing false for needBuildFingerPrint makes sendText generate a new fingerprint per
			// friend and save each message locally once its send succeeds. The count is of
			// messages handed to sendText, not of confirmed deliveries.
			MessageHelper.sendText(this, m.getUser_uid(), text, null, null, false);
			sent++;
		}
		// RESULT_SENT is set even when every target was skipped and sent is 0.
		setResult(RESULT_SENT);
		finish();
		return sent;
	}
}
