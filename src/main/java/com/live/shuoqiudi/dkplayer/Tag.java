/*
 * Holds three public string constants, each set to a lowercase value matching its name.
 */
package com.live.shuoqiudi.dkplayer;

public final class Tag {

    public final static String listTag = "list";
    public final static String pipTag = "pip";
    public final static String seamlessTag = "seamless";
}
