/*
 * Runs the login script in two steps 1500 ms apart: first the account and password events from
 * buildLoginEvents, then the configured afterScript shifted by the window offset. The second step
 * is queued only from the first step's callback. If the login event list is empty, nothing is
 * posted, so the after-script is never sent.
 */
package com.tencent.tcgsdk.internal;

public final class RemoteEventSender$LoginRunnable implements Runnable {
    public final RemoteEventSender sender;

    public RemoteEventSender$LoginRunnable(RemoteEventSender remoteEventSender) {
        this.sender = remoteEventSender;
    }

    @Override
    public final void run() {
        RemoteEventSender remoteEventSender = this.sender;
        remoteEventSender.dispatchDelayed(RemoteEventSender.buildLoginEvents(remoteEventSender), 1500, new Runnable() {
            @Override
            public final void run() {
                RemoteEventSender remoteEventSender = sender;
                remoteEventSender.dispatchDelayed(RemoteEventSender.offsetEventsFor(remoteEventSender, remoteEventSender.config.afterScript), 1500, null);
            }
        });
    }
}
