/*
 * Groups one game's GameInfo with the child accounts tied to it, as Gson reads them from the
 * gameInfo and childAccounts keys. The money totals in each ChildAccount are stored as integers
 * and become floats, divided by 100, when read.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TradeChildAccountInfo {

    @SerializedName("gameInfo")
    public GameInfo gameInfo;
    @SerializedName("childAccounts")
    public List<ChildAccount> childAccounts;

    public List<ChildAccount> getChildAccounts() {
        return childAccounts;
    }

    /**
     * Returns the single gameInfo object, not a list.
     */
    public GameInfo getGameInfos() {
        return gameInfo;
    }

    /**
     * A non-static inner class, so each instance belongs to an outer TradeChildAccountInfo.
     * Creating one by hand needs an outer instance.
     */
    public class ChildAccount {

        @SerializedName("childUserID")
        public int childUserID;
        @SerializedName("childUserName")
        public String childUserName;
        @SerializedName("bundleID")
        public String bundleID;
        @SerializedName("userID")
        public int userID;
        @SerializedName("TTAccount")
        public String TTAccount;
        @SerializedName("consumeTotal")
        public int consumeTotal;
        @SerializedName("originalPriceTotal")
        public int originalPriceTotal;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("lastLoginAt")
        public String lastLoginAt;
        /**
         * Exposed only through isTradeFrozen; there is no setter for it here.
         */
        @SerializedName("tradeFrozen")
        public boolean tradeFrozen;


        public String getBundleID() {
            return bundleID;
        }

        public int getChildUserID() {
            return childUserID;
        }

        public String getChildUserName() {
            return childUserName;
        }

        /**
         * Divides by 100f, so a stored 1999 comes back as 19.99.
         */
        public float getConsumeTotal() {
            return consumeTotal / 100f;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getLastLoginAt() {
            return lastLoginAt;
        }

        /**
         * Uses the same scaling as getConsumeTotal, so 5000 comes back as 50.0.
         */
        public float getOriginalPriceTotal() {
            return originalPriceTotal / 100f;
        }

        public String getTTAccount() {
            return TTAccount;
        }

        public int getUserID() {
            return userID;
        }

        public boolean isTradeFrozen() {
            return tradeFrozen;
        }
    }
}
