/*
 * Callback contracts for order requests: TCallback delivers typed success data and Callback
 * untyped, each also reporting failure with an error constant and message.
 */
package com.zalrezo.ddysdk.order;

import com.zalrezo.ddy.base.contract.BaseContract;
import com.zalrezo.ddysdk.order.base.constants.DdyOrderErrorConstants;

public interface DdyOrderContract extends BaseContract {

    interface TCallback<T> extends BaseContract {
        void onSuccess(T data);

        void onFail(DdyOrderErrorConstants errorCode, String message);
    }

    interface Callback extends BaseContract {
        void onSuccess(Object data);

        void onFail(DdyOrderErrorConstants errorCode, String message);
    }
}
