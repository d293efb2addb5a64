/*
 * String keys shared across the app, each constant's value being its name in lowercase, so code
 * that writes and reads a value through the same constant always agrees on the key.
 */
package com.live.shuoqiudi.utils;

public class ConstatsXQ {
    public static final String KEY_SERVER_WS_URL = "server_ws_url";
    public static final String KEY_SERVER_ENTITY = "server_entity";
    public static final String KEY_SERVER_HTTP_URL = "server_http_url";
    public static final String KEY_LOGIN_USER = "login_user";
    public static final String KEY_H5_LOGIN_USER = "h5_login_user";
    public static final String KEY_APP_CHANNEL = "app_channel";
    public static final String KEY_SPLASH_TIME = "splash_time";
    public static final String KEY_USER_LOGIN_NUMBER = "user_login_number";
    public static final String KEY_USER_LOGIN_TIME = "user_login_time";
    public static final String KEY_SP_URL = "sp_url";
    public static final String KEY_SP_NUM = "sp_num";
    public static final String KEY_SP_COUNTRY_CODE = "sp_country_code";
    public static final String KEY_X_FROM = "x_from";

    /**
     * Second group: keys for match identity, live stream entries, playback and autoplay.
     */
    public static final String KEY_MATCH_TYPE = "match_type";
    public static final String KEY_MATCH_ID = "match_id";
    public static final String KEY_MATCH_LIVE_NAME = "match_live_name";
    public static final String KEY_LIVE_URL_ITEM = "live_url_item";
    public static final String KEY_LIVE_DATA = "live_data";
    public static final String KEY_PLAYBACK = "playback";
    public static final String KEY_MATCH_FORCE_AUTO_PLAY = "match_force_auto_play";
    public static final String KEY_TXT = "txt";
}
