/*
 * Holds one special-topic theme as Gson fills it from JSON keys, and lets it be flattened into an
 * Android Parcel. The picture getters build addresses from the stored paths through
 * ImageUrlBuilder, so callers who want the raw path must read the field. Parceling writes five
 * fields in a fixed order, the Parcel constructor reads them back in that same order, and CREATOR
 * joins the two.
 */
package com.fenrelor.syb.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ImageUrlBuilder;
import com.google.gson.annotations.SerializedName;

public class SpecialTopicInfo implements Parcelable {

    @SerializedName("themeId")
    public int themeId;
    @SerializedName("themeName")
    public String themeName;
    @SerializedName("smallPicture")
    public String smallPicture;
    @SerializedName("bigPicture")
    public String bigPicture;
    @SerializedName("themeIntroduction")
    public String themeIntroduction;
    /**
     * Display flag with no JSON key. It is also left out of the parcel, so an instance rebuilt
     * through CREATOR starts with false.
     */
    public boolean showDivider;

    /**
     * Uses the fixed arguments 720 and 80, and the two-argument overload lets the caller choose
     * them. The bigPicture field itself keeps the raw value.
     */
    public String getBigPicture() {
        return ImageUrlBuilder.buildThumbnailUrl(720, 80, bigPicture);
    }

    public String getBigPicture(int w, int h) {
        return ImageUrlBuilder.buildThumbnailUrl(w, h, bigPicture);
    }

    public String getSmallPicture() {
        return ImageUrlBuilder.thumbnailUrl420(smallPicture);
    }

    public int getThemeId() {
        return themeId;
    }

    public String getThemeIntroduction() {
        return themeIntroduction;
    }

    public String getThemeName() {
        return themeName;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel reads values back by position, so this order must match the Parcel constructor
        // exactly. A new field has to go in at the same spot in both places, or every later field
        // is read into the wrong slot.
        dest.writeInt(themeId);
        dest.writeString(themeName);
        dest.writeString(smallPicture);
        dest.writeString(bigPicture);
        dest.writeString(themeIntroduction);
    }

    public SpecialTopicInfo() {
    }

    public SpecialTopicInfo(int themeId, String themeName, String smallPicture, String bigPicture, String themeIntroduction, boolean showDivider) {
        this.themeId = themeId;
        this.themeName = themeName;
        this.smallPicture = smallPicture;
        this.bigPicture = bigPicture;
        this.themeIntroduction = themeIntroduction;
        this.showDivider = showDivider;
    }

    public SpecialTopicInfo(Parcel in) {
        this.themeId = in.readInt();
        this.themeName = in.readString();
        this.smallPicture = in.readString();
        this.bigPicture = in.readString();
        this.themeIntroduction = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR when unparceling, so the name must stay as
     * it is.
     */
    public static final Parcelable.Creator<SpecialTopicInfo> CREATOR = new Parcelable.Creator<SpecialTopicInfo>() {
        @Override
        public SpecialTopicInfo createFromParcel(Parcel source) {
            return new SpecialTopicInfo(source);
        }

        @Override
        public SpecialTopicInfo[] newArray(int size) {
            return new SpecialTopicInfo[size];
        }
    };
}
