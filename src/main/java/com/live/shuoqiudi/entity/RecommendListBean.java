/*
 * Response with a private code and message and a data block holding the paging values and a list
 * of RecommendBean. RecommendBean is Parcelable, and its fifteen String fields are written and
 * read in one fixed order.
 */
package com.live.shuoqiudi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RecommendListBean extends BaseVo {

    private String code;
    private String msg;

    public RecommendData data;

    /**
     * Paging values and the entries for one page; dataList is an ArrayList, which is itself
     * Serializable.
     */
    public static class RecommendData {
        public int currentPage;
        public int total;
        public int totalPage;
        public ArrayList<RecommendBean> dataList;
    }

    /**
     * The only constructor declared takes a Parcel, so a bean is built by reading one in or by a
     * parser that does not need constructors.
     */
    public static class RecommendBean implements Parcelable {

        public String forecastId;
        public String myMatchId; //赛事Id
        public String userInfoAvatar; //头像
        public String nickName; //昵称
        public String lastTenReturnRate; //回报率
        public String isWin; //是否命中
        public String seriesWin; // 连赢场数
        public String seriesMiss; //连输场数
        public String title; //预测
        public String firstTime; //开赛时间
        public String severalWin; //命中场数
        public String goodAtLeague; //擅长联赛
        public String goodAtPlay; //擅长玩法
        public String jiHaiUserId;
        public String autograph; //签名

        @Override
        public int describeContents() {
            // 0 means no special contents such as file descriptors are flattened into the parcel.
            return 0;
        }

        /**
         * Must read in exactly the order writeToParcel writes. Swapping any two reads, for example
         * forecastId and myMatchId, silently exchanges their values, because a Parcel carries no
         * field names.
         */
        public RecommendBean(Parcel in) {
            forecastId = in.readString();
            myMatchId = in.readString();
            userInfoAvatar = in.readString();
            nickName = in.readString();
            lastTenReturnRate = in.readString();
            isWin = in.readString();
            seriesWin = in.readString();
            seriesMiss = in.readString();
            title = in.readString();
            firstTime = in.readString();
            severalWin = in.readString();
            goodAtLeague = in.readString();
            goodAtPlay = in.readString();
            jiHaiUserId = in.readString();
            autograph = in.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes null strings as they are, and the constructor reads them back as null.
            parcel.writeString(forecastId);
            parcel.writeString(myMatchId);
            parcel.writeString(userInfoAvatar);
            parcel.writeString(nickName);
            parcel.writeString(lastTenReturnRate);
            parcel.writeString(isWin);
            parcel.writeString(seriesWin);
            parcel.writeString(seriesMiss);
            parcel.writeString(title);
            parcel.writeString(firstTime);
            parcel.writeString(severalWin);
            parcel.writeString(goodAtLeague);
            parcel.writeString(goodAtPlay);
            parcel.writeString(jiHaiUserId);
            parcel.writeString(autograph);
        }

        /**
         * Parcelable requires this public static final CREATOR field to rebuild beans; newArray
         * supplies typed arrays of the requested size.
         */
        public static final Creator<RecommendBean> CREATOR = new Creator<RecommendBean>() {
            @Override
            public RecommendBean createFromParcel(Parcel in) {
                return new RecommendBean(in);
            }

            @Override
            public RecommendBean[] newArray(int size) {
                return new RecommendBean[size];
            }
        };
    }
}
