package com.live.shuoqiudi.utils.keyboard.emoji;

/**
 * One emoji of the panel: its text (a Unicode emoji) and, where it has one, its picture.
 */
public class EmojiBean {
    public int icon;
    public String emoji;

    public EmojiBean(int icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }
}
