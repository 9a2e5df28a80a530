/*
 * Pairs a list of limited-time discount entries with one separately held top entry; both come in
 * through the constructor and can be replaced by setters.
 */
package com.fenrelor.syb.model;

import java.util.List;

public class DiscountLimitListInfo {
    public List<DiscountLimitInfo> mDiscountLimitInfos;
    public DiscountLimitInfo mTopDiscountListInfo;

    /**
     * Stores both references as given, with no copy or null check, so later changes to the
     * caller's list show through the getter.
     */
    public DiscountLimitListInfo(List<DiscountLimitInfo> discountLimitInfos, DiscountLimitInfo topDiscountListInfo) {
        mDiscountLimitInfos = discountLimitInfos;
        mTopDiscountListInfo = topDiscountListInfo;
    }

    public List<DiscountLimitInfo> getDiscountLimitInfos() {
        return mDiscountLimitInfos;
    }

    public DiscountLimitInfo getTopDiscountListInfo() {
        return mTopDiscountListInfo;
    }

    public void setDiscountLimitInfos(List<DiscountLimitInfo> discountLimitInfos) {
        mDiscountLimitInfos = discountLimitInfos;
    }

    public void setTopDiscountListInfo(DiscountLimitInfo topDiscountListInfo) {
        mTopDiscountListInfo = topDiscountListInfo;
    }
}
