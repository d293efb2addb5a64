/*
 * An input filter that drops every character isEmojiChar flags and keeps the rest in order.
 */
package com.renvovan.rainbowchat.logic.more;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤器：去掉输入中的emoji表情（代理对字符及常见的表情、符号区段），其余字符照常输入。
 */
public class EmojiInputFilter implements InputFilter
{
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
	{
		// The builder is created only at the first dropped character, seeded with the characters
		// before it. If nothing is dropped, it stays null; for example, "a☀b" becomes "ab".
		StringBuilder kept = null;
		for (int i = start; i < end; i++) {
			char c = source.charAt(i);
			if (isEmojiChar(c)) {
				if (kept == null)
					kept = new StringBuilder(source.subSequence(start, i));
			} else if (kept != null) {
				kept.append(c);
			}
		}
		// null keeps the input unchanged
		return kept;
	}

	public static boolean isEmojiChar(char c)
	{
		// Any surrogate counts, so every character outside the basic plane is removed, not only
		// emoji.
		return Character.isSurrogate(c)
				|| (c >= 0x2600 && c <= 0x27BF)   // 杂项符号、装饰符号
				|| (c >= 0x2190 && c <= 0x21FF)   // 箭头
				|| c == 0x200D || c == 0xFE0F      // 连接符、变体选择符
				|| c == 0x20E3;
	}
}
