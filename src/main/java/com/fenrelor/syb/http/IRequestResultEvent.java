/*
 * Event-handler contract with one callback each for a request's success, failure and completion,
 * each receiving its own result type.
 */
package com.fenrelor.syb.http;

import com.fenrelor.syb.util.base.IEventHandler;

import unnamed.CompletedResult;
import unnamed.FailureResponse;
import unnamed.ToggleStateHolder;

public interface IRequestResultEvent extends IEventHandler {
    void onRequestSuccess(ToggleStateHolder resultObject);

    void onRequestFailure(FailureResponse failureResponse);

    void onRequestCompleted(CompletedResult result);
}
