/*
 * Wraps one page of credit history rows as Gson reads them; @Expose on each field means they still
 * bind when Gson is set to skip unexposed fields.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the credits income and expense history (getbalancedetail). Type 1 is income, 2 is
 * expense.
 */
public class CreditDetailInfo {

    @Expose
    @SerializedName(value = "data")
    public List<CreditInfo> data;

    /**
     * Returns the list as parsed, null when the page had no "data" key.
     */
    public List<CreditInfo> getData() {
        return data;
    }

    /**
     * Static nested, so Gson can build rows without an enclosing CreditDetailInfo; each row is one
     * income or expense entry.
     */
    public static class CreditInfo {
        @Expose
        @SerializedName(value = "title")
        public String title;

        @Expose
        @SerializedName(value = "subtitle")
        public String subtitle;

        @Expose
        @SerializedName(value = "amount")
        public long amount;

        @Expose
        @SerializedName(value = "type")
        public int type;

        @Expose
        @SerializedName(value = "ctime")
        public long ctime;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public long getAmount() {
            return amount;
        }

        public int getType() {
            return type;
        }

        public long getCtime() {
            return ctime;
        }
    }
}
