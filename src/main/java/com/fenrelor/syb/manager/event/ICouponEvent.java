/*
 * Event-handler interface with one callback that hands listeners an integer count of unused
 * coupons.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

public interface ICouponEvent extends IEventHandler {

    void onUnusedAmount(int num);
}
