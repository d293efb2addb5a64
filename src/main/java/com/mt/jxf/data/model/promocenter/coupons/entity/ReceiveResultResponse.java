/*
 * Carries five strings describing the outcome of a receive action and implements Parcelable, so a
 * result can be put into an Android Bundle or Intent. CREATOR rebuilds an instance through the
 * Parcel constructor, which reads the fields in the same order that writeToParcel writes them.
 */
package com.mt.jxf.data.model.promocenter.coupons.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.mt.jxf.core.net.base.BaseEntity;

public class ReceiveResultResponse implements BaseEntity, Parcelable {
    private String gameCode;
    private String gameName;
    private String gameType;
    private String result;
    private String transferCode;

    /**
     * Reads gameCode, gameName, gameType, result and transferCode in that order; this order must
     * match writeToParcel exactly, or values land in the wrong fields.
     */
    public ReceiveResultResponse(Parcel in) {
        gameCode = in.readString();
        gameName = in.readString();
        gameType = in.readString();
        result = in.readString();
        transferCode = in.readString();
    }

    public static final Creator<ReceiveResultResponse> CREATOR = new Creator<ReceiveResultResponse>() {
        @Override
        public ReceiveResultResponse createFromParcel(Parcel in) {
            return new ReceiveResultResponse(in);
        }

        @Override
        public ReceiveResultResponse[] newArray(int size) {
            return new ReceiveResultResponse[size];
        }
    };

    public String getGameCode() {
        return gameCode;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public String getResult() {
        return result;
    }

    public String getTransferCode() {
        return transferCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same five fields in the order the Parcel constructor reads them, so a new field
     * must go in at the same position in both places; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameCode);
        dest.writeString(gameName);
        dest.writeString(gameType);
        dest.writeString(result);
        dest.writeString(transferCode);
    }
}
