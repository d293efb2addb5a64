package com.live.shuoqiudi.utils.keyboard;

/**
 * Kinds of click on the emoticon panel.
 */
public class Constants {
    /** An emoji or text emoticon: its text goes into the input. */
    public static final int EMOTICON_CLICK_TEXT = 1;
    /** A big picture emoticon: sent as a picture, no text. */
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;
}
