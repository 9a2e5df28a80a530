/*
 * Describes one game label: its id and name come from JSON and its games from
 * gamesortGameInfoList, while gamesortId is set by callers. It is Parcelable so it can travel
 * between Android components, and writeToParcel and the Parcel constructor must handle the same
 * four fields in the same order.
 */
package com.fenrelor.syb.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.UpComingGameItem;

public class CateLabelInfo extends UpComingGameItem implements Parcelable {
    @SerializedName(value = "gamelabelId")
    public int gamelabelId;
    @SerializedName(value = "gamelabelName")
    public String gamelabelName;
    @SerializedName(value = "gamesortGameInfoList")
    public List<GameInfo> mGameInfos;

    // 不是json数据
    public int gamesortId;

    public CateLabelInfo() {

    }

    public List<GameInfo> getGameInfos() {
        return mGameInfos;
    }

    public int getGamelabelId() {
        return gamelabelId;
    }

    public String getGamelabelName() {
        return gamelabelName;
    }

    public int getGamesortId() {
        return gamesortId;
    }

    public void setGameInfos(List<GameInfo> mGameInfos) {
        this.mGameInfos = mGameInfos;
    }

    public void setGamesortId(int gamesortId) {
        this.gamesortId = gamesortId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gamelabelId);
        dest.writeString(gamelabelName);
        // writeList writes each element through writeValue, so GameInfo must be a type a Parcel
        // can hold.
        dest.writeList(mGameInfos);
        dest.writeInt(gamesortId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CateLabelInfo> CREATOR = new Creator<CateLabelInfo>() {

        @Override
        public CateLabelInfo createFromParcel(Parcel source) {
            return new CateLabelInfo(source);
        }

        @Override
        public CateLabelInfo[] newArray(int size) {
            return new CateLabelInfo[size];
        }
    };

    /**
     * Leaves mGameInfos null and gamesortId 0.
     */
    public CateLabelInfo(int gamelabelId, String gamelabelName) {
        super();
        this.gamelabelId = gamelabelId;
        this.gamelabelName = gamelabelName;
    }

    @SuppressWarnings("unchecked")
    public CateLabelInfo(Parcel in) {
        this.gamelabelId = in.readInt();
        this.gamelabelName = in.readString();
        // A fresh list is needed because readList adds into an existing list; if a null list was
        // written, it comes back here as an empty list.
        this.mGameInfos = new ArrayList<GameInfo>();
        in.readList(this.mGameInfos, GameInfo.class.getClassLoader());
        this.gamesortId = in.readInt();
    }
}
