/*
 * A list of highlight video items, read with Gson through @SerializedName keys. Two of those keys
 * differ from their field names: mobile_link maps to mobileLink and pc_link to pcLink. The list
 * starts empty, so it stays empty when the JSON has no list key, because Gson runs the no-argument
 * constructor.
 */
package com.live.shuoqiudi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 赛事精彩视频列表数据。
 */
public final class MatchHighlightTabData implements Serializable {

  @SerializedName("list")
  public List<Item> list = new ArrayList<>();

  /**
   * Also Serializable, so the whole tree can be serialized along with its parent; duration, id and
   * viewNumber are primitive longs, reading 0 when absent.
   */
  public static final class Item implements Serializable {

    @SerializedName("cover")
    public String cover;

    @SerializedName("duration")
    public long duration;

    @SerializedName("id")
    public long id;

    @SerializedName("mobile_link")
    public String mobileLink;

    @SerializedName("pc_link")
    public String pcLink;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public int type;

    @SerializedName("viewNumber")
    public long viewNumber;
  }
}
