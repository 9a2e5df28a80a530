/*
 * Models the game and listing data shown for one trade. Gson fills it from the JSON keys named in
 * each @SerializedName, and Android hands it between components as a Parcelable. Nested Material
 * entries each carry a title, a picture URL and a text, and travel inside the outer parcel as a
 * typed list. Some getters pass image URLs through ImageUrlBuilder, but the raw strings are what
 * gets parceled, so a round trip never applies that rewrite twice. The status code decides both
 * the display label and whether sharing is offered.
 */
package com.fenrelor.syb.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.ImageUrlBuilder;
import com.google.gson.annotations.SerializedName;

/**
 * 交易详情中 游戏信息
 */
public class TradeGameInfo implements Parcelable{

    @SerializedName("inventoryID")
    public int inventoryID;

    @SerializedName("phone")
    public String phone;

    @SerializedName("gameID")
    public int gameID;

    @SerializedName("gameName")
    public String gameName;

    @SerializedName("childUserID")
    public int childUserID;

    @SerializedName("childUserName")
    public String childUserName;

    @SerializedName("iconUrl")
    public String iconUrl;

    @SerializedName("bundleID")
    public String bundleID;

    @SerializedName("title")
    public String title;

    @SerializedName("price")
    public int price;

    @SerializedName("childAccountCreateTime")
    public long childAccountCreateTime;

    @SerializedName("status")
    // 1：审核中、2：在售中、3：审核驳回、4：出售中、5：已售出、6：已下架
    public int status;

    @SerializedName("time")
    public long time;

    @SerializedName("auditTime")
    public long auditTime;

    @SerializedName("auditDesc")
    public String auditDesc;

    @SerializedName("totalAmount")
    public int totalAmount;

    @SerializedName("desc")
    public String desc;

    @SerializedName("serverName")
    public String serverName;

    /**
     * The JSON key spwd differs from the field name. Renaming the key therefore means editing only
     * this annotation, and callers reach the value through getSecondaryPsw.
     */
    @SerializedName("spwd")
    public String secondaryPsw;

    /**
     * Stays null when the JSON omits the key. writeTypedList and createTypedArrayList carry that
     * null through a parcel unchanged, and an empty list comes back empty.
     */
    @SerializedName("materiales")
    public List<Material> materiales;

    @SerializedName("userID")
    public int userID;

    public boolean isFirst;

    public boolean shouldShowMore;

    public String containerTitle;


    /**
     * Plain holder for a material list. Unlike Material it does not implement Parcelable, so it
     * cannot be put into a parcel the way TradeGameInfo's own list is.
     */
    public static class Materials{

        public List<Material> materials;

        public List<Material> getMaterials() {
            return materials;
        }

        public void setMaterials(List<Material> materials) {
            this.materials = materials;
        }
    }

    public static class Material implements Parcelable {

        @SerializedName("materialID")
        public int materialID;

        @SerializedName("inventoryID")
        public int inventoryID;

        @SerializedName("title")
        public String title;

        @SerializedName("picURL")
        public String picURL;

        @SerializedName("desc")
        public String desc;


        public int getMaterialID() {
            return materialID;
        }

        public void setMaterialID(int materialID) {
            this.materialID = materialID;
        }

        public int getInventoryID() {
            return inventoryID;
        }

        public void setInventoryID(int inventoryID) {
            this.inventoryID = inventoryID;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns picURL rewritten by ImageUrlBuilder.thumbnailUrl75Alt. The stored field itself
         * is never changed.
         */
        public String getPicURL() {
            return ImageUrlBuilder.thumbnailUrl75Alt(picURL);
        }

        public void setPicURL(String picURL) {
            this.picURL = picURL;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Returns picURL exactly as received, without the ImageUrlBuilder rewrite the other two
         * picture getters apply.
         */
        public String getOriPicUrl(){
            return picURL;
        }

        /**
         * Same source field as getPicURL, but passed through thumbnailUrl70 instead, so the two
         * getters can return different URLs for one picture.
         */
        public String getPicURLFull() {
            return ImageUrlBuilder.thumbnailUrl70(picURL);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of writes here must match the reads in Material(Parcel) exactly. Adding a
            // field means adding it at the same position in both places.
            dest.writeInt(this.materialID);
            dest.writeInt(this.inventoryID);
            dest.writeString(this.title);
            dest.writeString(this.picURL);
            dest.writeString(this.desc);
        }

        public Material() {
        }

        public Material(Parcel in) {
            this.materialID = in.readInt();
            this.inventoryID = in.readInt();
            this.title = in.readString();
            this.picURL = in.readString();
            this.desc = in.readString();
        }

        public static final Parcelable.Creator<Material> CREATOR = new Parcelable.Creator<Material>() {
            @Override
            public Material createFromParcel(Parcel source) {
                return new Material(source);
            }

            @Override
            public Material[] newArray(int size) {
                return new Material[size];
            }
        };
    }

    public int getInventoryID() {
        return inventoryID;
    }


    public String getGameName() {
        return gameName;
    }


    public String getTitle() {
        return title;
    }


    public int getTotalAmount() {
        return totalAmount;
    }

    public String getPhone() {
        return phone;
    }

    public long getTime() {
        return time;
    }

    public String getServerName() {
        return serverName;
    }

    public String getDesc() {
        return desc;
    }

    public String getSecondaryPsw() {
        return secondaryPsw;
    }

    public int getStatus() {
        return status;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Maps codes 1 through 6 to their labels. Any other value, for example 0 for an unset field or
     * 7, falls through to the empty string, so callers can show a blank label instead of crashing.
     */
    public String getStatusFriendly(int status) {
        if (status == 1) {
            return "审核中";
        } else if (status == 2) {
            return "在售中";
        } else if (status == 3) {
            return "审核驳回";
        } else if (status == 4) {
            return "出售中";
        } else if (status == 5) {
            return "已售出";
        } else if (status == 6) {
            return "已下架";
        }
        return "";
    }

    public String getStatusFriendly() {
        return getStatusFriendly(status);
    }

    public long getAuditTime() {
        return auditTime;
    }

    public String getAuditDesc() {
        return auditDesc;
    }


    public String getBundleID() {
        return bundleID;
    }

    public long getChildAccountCreateTime() {
        return childAccountCreateTime;
    }


    public String getChildUserName() {
        return childUserName;
    }

    public int getGameID() {
        return gameID;
    }

    public int getChildUserID() {
        return childUserID;
    }

    public int getUserID() {
        return userID;
    }

    public List<Material> getMateriales() {
        return materiales;
    }

    /**
     * Returns iconUrl passed through ImageUrlBuilder.thumbnailUrl65. writeToParcel stores the raw
     * iconUrl, so this rewrite is applied again after unparceling, not twice.
     */
    public String getIconUrl() {
        return ImageUrlBuilder.thumbnailUrl65(iconUrl);
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isShouldShowMore() {
        return shouldShowMore;
    }

    public String getContainerTitle() {
        return containerTitle;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setShouldShowMore(boolean shouldShowMore) {
        this.shouldShowMore = shouldShowMore;
    }

    public void setContainerTitle(String containerTitle) {
        this.containerTitle = containerTitle;
    }

    /**
     * False only for codes 3 and 6. Every other value, including 0 or an unknown code, allows
     * sharing.
     */
    public boolean canShowShare() {
        return status != 3 && status != 6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order does not follow the declaration order (gameName comes first here).
        // TradeGameInfo(Parcel) reads the fields in this exact sequence. Reordering or inserting a
        // write without the matching read shifts every later value.
        dest.writeString(this.gameName);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.inventoryID);
        dest.writeInt(this.userID);
        dest.writeString(this.phone);
        dest.writeInt(this.gameID);
        dest.writeString(this.bundleID);
        dest.writeInt(this.childUserID);
        dest.writeString(this.childUserName);
        dest.writeString(this.title);
        dest.writeString(this.serverName);
        dest.writeInt(this.price);
        dest.writeLong(this.time);
        dest.writeLong(this.auditTime);
        dest.writeInt(this.status);
        dest.writeInt(this.totalAmount);
        dest.writeLong(this.childAccountCreateTime);
        dest.writeString(this.desc);
        dest.writeString(this.auditDesc);
        dest.writeTypedList(this.materiales);
        // Booleans go out as one byte, 1 or 0. The constructor treats any nonzero byte as true.
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
        dest.writeString(this.containerTitle);
        dest.writeByte(this.shouldShowMore ? (byte) 1 : (byte) 0);
        dest.writeString(this.secondaryPsw);
    }

    public TradeGameInfo() {
    }

    public TradeGameInfo(Parcel in) {
        // Reads must stay in step with writeToParcel field by field. For example, reading price
        // before serverName would put a string's bytes into an int.
        this.gameName = in.readString();
        this.iconUrl = in.readString();
        this.inventoryID = in.readInt();
        this.userID = in.readInt();
        this.phone = in.readString();
        this.gameID = in.readInt();
        this.bundleID = in.readString();
        this.childUserID = in.readInt();
        this.childUserName = in.readString();
        this.title = in.readString();
        this.serverName = in.readString();
        this.price = in.readInt();
        this.time = in.readLong();
        this.auditTime = in.readLong();
        this.status = in.readInt();
        this.totalAmount = in.readInt();
        this.childAccountCreateTime = in.readLong();
        this.desc = in.readString();
        this.auditDesc = in.readString();
        // Rebuilds each entry through Material.CREATOR, which calls Material(Parcel) in its own
        // fixed order.
        this.materiales = in.createTypedArrayList(Material.CREATOR);
        this.isFirst = in.readByte() != 0;
        this.containerTitle = in.readString();
        this.shouldShowMore = in.readByte() != 0;
        this.secondaryPsw = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR to rebuild TradeGameInfo objects and
     * arrays from a parcel.
     */
    public static final Creator<TradeGameInfo> CREATOR = new Creator<TradeGameInfo>() {
        @Override
        public TradeGameInfo createFromParcel(Parcel source) {
            return new TradeGameInfo(source);
        }

        @Override
        public TradeGameInfo[] newArray(int size) {
            return new TradeGameInfo[size];
        }
    };
}
