package com.live.shuoqiudi.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.live.shuoqiudi.utils.keyboard.Constants;
import com.live.shuoqiudi.utils.keyboard.emoji.EmojiBean;
import com.live.shuoqiudi.utils.keyboard.interfaces.EmoticonClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The match chat's emoticons: the panel's emoji (Unicode, drawn by the platform) and a delete
 * key, deleting the emoji before the cursor, and showing message text that holds emoji.
 */
public class SimpleCommonUtils {

    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE09",
            "\uD83D\uDE1C", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDE34", "\uD83E\uDD14",
            "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\u270C\uFE0F",
            "\u26BD", "\uD83C\uDFC0", "\uD83C\uDFC6", "\uD83D\uDD25", "\u2764\uFE0F", "\uD83C\uDF89",
            "\uD83D\uDE80", "\uD83D\uDCAF", "\uD83E\uDD73"
    };

    /** Deletes one character, or one whole emoji, before the cursor, as the delete key does. */
    public static void deleteEmoticon(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }

    /** The panel's cells: each emoji, then the delete key; a click goes to listener. */
    public static ListAdapter createEmoticonAdapter(Context context, EmoticonClickListener listener) {
        final List<EmojiBean> emojis = new ArrayList<>();
        for (String emoji : EMOJI) {
            emojis.add(new EmojiBean(0, emoji));
        }
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return emojis.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < emojis.size() ? emojis.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(22);
                int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
                cell.setPadding(padding, padding, padding, padding);
                final boolean isDel = position == emojis.size();
                final Object item = getItem(position);
                cell.setText(isDel ? "\u232B" : emojis.get(position).emoji);
                cell.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onEmoticonClick(item, Constants.EMOTICON_CLICK_TEXT, isDel);
                    }
                });
                return cell;
            }
        };
    }

    /** Shows a chat message's text; its emoji are Unicode, so the platform draws them. */
    public static void prepareContent(TextView textView, String content) {
        textView.setText(content);
    }
}
