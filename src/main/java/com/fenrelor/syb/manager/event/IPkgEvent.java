/*
 * Event-handler interface that passes listeners a package id and gift code once a package is
 * gained.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * 接收礼包领取事件
 */

public interface IPkgEvent extends IEventHandler {

    void onPackageGained(int pkgId, String giftCode);
}
