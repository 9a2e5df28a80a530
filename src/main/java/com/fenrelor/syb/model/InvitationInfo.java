/*
 * Gson model for an invitation summary. It holds an amount, a remained count, a list of coupons, a
 * list of invitee records and a list of plain strings under "rollMsg". The nested Coupon and
 * Friend classes model the elements of the two object lists. Every field is public and also has a
 * plain getter and setter. No field carries @Expose, so Gson maps all of them by their
 * @SerializedName keys whatever exclusion setting it uses.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InvitationInfo {
    public int getAmount() {
        return amount;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public List<Friend> getInvitees() {
        return invitees;
    }

    public int getRemained() {
        return remained;
    }

    public List<String> getRollMsg() {
        return rollMsg;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public void setInvitees(List<Friend> invitees) {
        this.invitees = invitees;
    }

    public void setRemained(int remained) {
        this.remained = remained;
    }

    public void setRollMsg(List<String> rollMsg) {
        this.rollMsg = rollMsg;
    }

    /**
     * Filled from the JSON key "amount"; an absent key leaves the int at 0.
     */
    @SerializedName("amount")
    public int amount;
    @SerializedName("coupons")
    public List<Coupon> coupons;
    @SerializedName("invitees")
    public List<Friend> invitees;
    /**
     * Filled from "remained"; like amount, it defaults to 0 when the key is missing.
     */
    @SerializedName("remained")
    public int remained;
    /**
     * Plain strings from "rollMsg"; a missing key leaves the list null, not empty, so callers
     * should check before iterating.
     */
    @SerializedName("rollMsg")
    public List<String> rollMsg;

    /**
     * Element type of the coupons list. Its JSON keys start with a capital letter ("CouponsID",
     * "CouponsName") and the field names match them exactly.
     */
    public static class Coupon{
        @SerializedName("CouponsID")
        public int CouponsID;
        @SerializedName("CouponsName")
        public String CouponsName;

        public int getCouponsID() {
            return CouponsID;
        }

        public String getCouponsName() {
            return CouponsName;
        }

        /**
         * Assigns without this. because the parameter name differs in case from the field.
         */
        public void setCouponsID(int couponsID) {
            CouponsID = couponsID;
        }

        public void setCouponsName(String couponsName) {
            CouponsName = couponsName;
        }
    }

    /**
     * Element type of the invitees list. It records both sides of an invitation, the invitee and
     * the inviter, each as a numeric id and a name, plus a key, counts, points and state.
     */
    public static class Friend{
        /**
         * createTime, expireTime and registerTime are kept as the raw strings from JSON, with no
         * date parsing here.
         */
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("expireTime")
        public String expireTime;
        /**
         * Missing numeric keys such as "invitedCount", "points" and the two user ids deserialize
         * to 0.
         */
        @SerializedName("invitedCount")
        public int invitedCount;
        @SerializedName("inviteeKey")
        public String inviteeKey;
        @SerializedName("inviteeUserID")
        public int inviteeUserID;
        @SerializedName("inviteeUserName")
        public String inviteeUserName;
        @SerializedName("inviterUserID")
        public int inviterUserID;
        @SerializedName("inviterUserName")
        public String inviterUserName;
        @SerializedName("points")
        public int points;
        @SerializedName("registerTime")
        public String registerTime;
        /**
         * State is kept as a raw string and is not interpreted by this class.
         */
        @SerializedName("state")
        public String state;

        public String getCreateTime() {
            return createTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public int getInvitedCount() {
            return invitedCount;
        }

        public String getInviteeKey() {
            return inviteeKey;
        }

        public int getInviteeUserID() {
            return inviteeUserID;
        }

        public String getInviteeUserName() {
            return inviteeUserName;
        }

        public int getInviterUserID() {
            return inviterUserID;
        }

        public String getInviterUserName() {
            return inviterUserName;
        }

        public int getPoints() {
            return points;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public String getState() {
            return state;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setInvitedCount(int invitedCount) {
            this.invitedCount = invitedCount;
        }

        public void setInviteeKey(String inviteeKey) {
            this.inviteeKey = inviteeKey;
        }

        public void setInviteeUserID(int inviteeUserID) {
            this.inviteeUserID = inviteeUserID;
        }

        public void setInviteeUserName(String inviteeUserName) {
            this.inviteeUserName = inviteeUserName;
        }

        public void setInviterUserID(int inviterUserID) {
            this.inviterUserID = inviterUserID;
        }

        public void setInviterUserName(String inviterUserName) {
            this.inviterUserName = inviterUserName;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
