/*
 * Holds a username and a nickname; getDisplayName gives the nickname without surrounding
 * whitespace, or an empty string when it is null.
 */
package com.live.shuoqiudi.entity;

import java.io.Serializable;

public class LiveZhuboEntry implements Serializable {

    /**
     * username: 主播的用户名
     * nikename: 主播昵称，带空格
     */
    public String nikename;
    public String username;

    /**
     * Never returns null: null gives "", and "  Ann " gives "Ann"; only leading and trailing
     * whitespace is removed, inner spaces stay.
     */
    public String getDisplayName() {
        return nikename == null ? "" : nikename.trim();
    }
}
