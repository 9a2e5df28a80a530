package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of credit exchange records (getexchangerecord). Record type 1 is a coupon, 2 a material
 * prize (description holds the address), 3 a card (description holds the card code).
 */
public class ExchangeRecordInfos {

    @Expose
    @SerializedName(value = "data")
    public List<ExchangeRecordInfo> data;

    public List<ExchangeRecordInfo> getData() {
        return data;
    }

    public static class ExchangeRecordInfo {
        @Expose
        @SerializedName(value = "title")
        public String title;

        @Expose
        @SerializedName(value = "description")
        public String description;

        @Expose
        @SerializedName(value = "imageUrl")
        public String imageUrl;

        @Expose
        @SerializedName(value = "type")
        public int type;

        @Expose
        @SerializedName(value = "ctime")
        public long ctime;

        /**
         * Client state only: whether the row's detail is unfolded.
         */
        public boolean expand;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getType() {
            return type;
        }

        public long getCtime() {
            return ctime;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }
}
