/*
 * Holds one task's title, progress, points, icon, time window, link and status. Gson fills it from
 * JSON, and Android passes it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same eleven fields in the same order, because a Parcel is read back
 * by position with no field names. Several getters use names that differ from their fields.
 */
package com.fenrelor.syb.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreTaskInfo implements Parcelable{

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("completeNum")
    public int completeNum;

    @Expose
    @SerializedName("totalNum")
    public int totalNum;

    @Expose
    @SerializedName("amount")
    public int amount;

    @Expose
    @SerializedName("iconUrl")
    public String iconUrl;

    @Expose
    @SerializedName("startTime")
    public String startTime;

    @Expose
    @SerializedName("endTime")
    public String endTime;

    @Expose
    @SerializedName("describeUrl")
    public String describeUrl;

    @Expose
    @SerializedName("status")
    public int status;

    @Expose
    @SerializedName("isReceived")
    public int isReceived;

    public String getDescribeUrl() {
        return describeUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns iconUrl.
     */
    public String getImgUrl() {
        return iconUrl;
    }

    public int getIsReceived() {
        return isReceived;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getTaskId() {
        return id;
    }

    /**
     * Progress is completeNum out of the totalNum from getTaskTotalProgress, for example 3 of 5.
     */
    public int getTaskProgress() {
        return completeNum;
    }

    public String getTaskTitle() {
        return title;
    }

    /**
     * Returns the amount field.
     */
    public int getTaskTotalAmount() {
        return amount;
    }

    public int getTaskTotalProgress() {
        return totalNum;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray only allocates, so every
     * slot starts null.
     */
    public static final Parcelable.Creator<ScoreTaskInfo> CREATOR = new Parcelable.Creator<ScoreTaskInfo>() {
        @Override
        public ScoreTaskInfo createFromParcel(Parcel in) {
            return new ScoreTaskInfo(in);
        }

        @Override
        public ScoreTaskInfo[] newArray(int size) {
            return new ScoreTaskInfo[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes: an int, a string, three ints, four strings, then
     * two ints. A new field must go at the same position in both methods.
     */
    public ScoreTaskInfo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        completeNum = in.readInt();
        totalNum = in.readInt();
        amount = in.readInt();
        iconUrl = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        describeUrl = in.readString();
        status = in.readInt();
        isReceived = in.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(completeNum);
        dest.writeInt(totalNum);
        dest.writeInt(amount);
        dest.writeString(iconUrl);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(describeUrl);
        dest.writeInt(status);
        dest.writeInt(isReceived);
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
