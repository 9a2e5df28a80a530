/*
 * Web screen that, once the base setup in super.onCreate has run, registers itself with
 * PaymentService and adds a PaymentEventHandler that uses this activity as its event source.
 */
package com.fenrelor.syb.client.web;

import android.os.Bundle;

import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.PaymentService;
import unnamed.PaymentEventHandler;
import unnamed.ServiceLocator;

public class RAWebViewActivity extends BaseWebViewActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceLocator.get(PaymentService.class).updatePaymentActivity(this);
        EventCenter.addHandlerWithSource(this, new PaymentEventHandler(this));
    }
}
