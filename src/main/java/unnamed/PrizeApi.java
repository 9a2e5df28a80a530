/*
 * Declares the prize, credits, coupon, activity and special-topic requests that the prize section
 * can issue. Lists are paged either by a page number or by a limit and offset pair. Methods that
 * take a ResultCallback5 report through it; the others take no callback here.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.PrizeInfo;

public interface PrizeApi extends Manager {

    void requestHomePage(ResultCallback5 callback);

    void requestGameTaskList(int page);

    void requestDiscountLimitList(ResultCallback5 callback);

    void requestSpecialTopicList(int page, ResultCallback5 callback);

    void requestCreditsList();

    void requestPrizeDetail(int prizeId);

    void requestSpecialTopicDetail(int topicId, ResultCallback5 callback);

    void requestActList(int limit, int offset);

    void requestCreditsDetail(int limit, int offset);

    void requestActCouponList();

    void requestRecordUserAddr(String receiver, String receiverTel, String addr, ResultCallback5 callback);

    void exchangePrize(FragmentActivity fragmentActivity, PrizeInfo prizeInfo);

    void requestTopUpPkgList(ResultCallback5 callback);

    void requestTopUpPkgDetail(int limit, int offset);

    void requestUserAddr();

    void requestCreditsBalance();

    void requestCouponDetail(int prizeId, ResultCallback5 callback);

    void requestExchangeRecord(int limit, int offset);
}
