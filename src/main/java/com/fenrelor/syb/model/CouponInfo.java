package com.fenrelor.syb.model;

import java.io.Serializable;

import unnamed.JsonFieldName;
import unnamed.Persisted;

/**
 * A single coupon. It implements Serializable with no serialVersionUID declared, so the id is
 * computed from the class shape. Changing fields makes forms serialized earlier unreadable.
 */
public class CouponInfo implements Serializable {
    @Persisted
    @JsonFieldName(value = "id")
    public String id;
    @Persisted
    @JsonFieldName(value = "name")
    public String name;
    /**
     * type and status are strings here, unlike the int flags in CouponActInfo.
     */
    @Persisted
    @JsonFieldName(value = "type")
    public String type;
    @Persisted
    @JsonFieldName(value = "amount")
    public long amount;
    @Persisted
    @JsonFieldName(value = "status")
    public String status;
    @Persisted
    @JsonFieldName(value = "effectiveDate")
    public long effectiveDate;
    @Persisted
    @JsonFieldName(value = "expiryDate")
    public long expiryDate;
    @Persisted
    @JsonFieldName(value = "spendingTime")
    public long spendingTime;
    @Persisted
    @JsonFieldName(value = "comment")
    public String comment;
    @Persisted
    @JsonFieldName(value = "detail")
    public String detail;
    @Persisted
    @JsonFieldName(value = "summary")
    public String summary;
    @Persisted
    @JsonFieldName(value = "limitAmount")
    public long limitAmount;
    @Persisted
    @JsonFieldName(value = "gameIds")
    public String gameIds;
    @Persisted
    @JsonFieldName(value = "gameNames")
    public String gameNames;
    @JsonFieldName(value = "platform")
    public String platform;
    @JsonFieldName(value = "gainable")
    public int gainable;
    @JsonFieldName(value = "ctime")
    public long ctime;


    /**
     * UI flag with no JSON name. It is not transient, so it is serialized along with the coupon.
     */
    public boolean showDetail;

    public long getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public long getCtime() {
        return ctime;
    }

    public String getDetail() {
        return detail;
    }

    public long getEffectiveDate() {
        return effectiveDate;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public String getGameIds() {
        return gameIds;
    }

    public String getGameNames() {
        return gameNames;
    }

    public String getId() {
        return id;
    }

    public long getLimitAmount() {
        return limitAmount;
    }

    public String getName() {
        return name;
    }

    public String getPlatform() {
        return platform;
    }

    public long getSpendingTime() {
        return spendingTime;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getType() {
        return type;
    }

    /**
     * Reads gainable, which setGained also writes. Only 1 counts as true.
     */
    public boolean isGained() {
        return gainable == 1;
    }

    /**
     * Case-sensitive match on "h5". A null platform gives false.
     */
    public boolean isH5() {
        return platform != null && platform.equals("h5");
    }

    public boolean isShowDetail() {
        return showDetail;
    }

    public void setGained(boolean isGained) {
        this.gainable = isGained ? 1:0;

    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }
}
