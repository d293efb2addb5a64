package com.live.shuoqiudi.utils.keyboard.interfaces;

/**
 * A click on the emoticon panel: the emoticon (an EmojiBean or EmoticonEntity), the kind of click
 * (Constants), and whether it was the delete key.
 */
public interface EmoticonClickListener {
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
