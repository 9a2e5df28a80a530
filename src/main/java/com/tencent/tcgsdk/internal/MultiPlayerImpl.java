/*
 * Manages multiplayer seats over the session's data channel. apply, change and syncSeatInfo send
 * Gson-built commands through session.sendData with a callback that handles the reply or a
 * timeout. Each reply's code or seat list is then passed to the caller's result or to the seat
 * listeners. The constructor registers this object as the session's data callback, so unsolicited
 * server messages reach onResponse. There they are routed by substring to seat listeners or to an
 * SDP renegotiation. Notifications are posted to handler when it is set and run on the calling
 * thread otherwise. Nothing shown assigns handler, so it starts null.
 */
package com.tencent.tcgsdk.internal;

import android.os.Handler;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.multiplayer.IApplyResult;
import com.tencent.tcgsdk.api.multiplayer.IChangeResult;
import com.tencent.tcgsdk.api.multiplayer.IMultiPlayer;
import com.tencent.tcgsdk.api.multiplayer.ISeatListener;
import com.tencent.tcgsdk.api.multiplayer.Role;
import com.tencent.tcgsdk.bean.AckCmd;
import com.tencent.tcgsdk.bean.AckGuestApplyResp;
import com.tencent.tcgsdk.bean.AckSyncSeatInfoResp;
import com.tencent.tcgsdk.bean.ApplyAckCmd;
import com.tencent.tcgsdk.bean.ApplyResp;
import com.tencent.tcgsdk.bean.CdnAckResp;
import com.tencent.tcgsdk.bean.SeatChangeAckCmd;
import com.tencent.tcgsdk.bean.SeatChangeResp;

import java.util.ArrayList;
import java.util.List;

import org.twebrtc.SessionDescription;

import com.google.gson.Gson;

public final class MultiPlayerImpl implements DataChannelManager.ResponseCallback, IMultiPlayer {
    /**
     * When null, all result and listener callbacks run on whichever thread delivered the
     * data-channel message.
     */
    public Handler handler;
    public final SessionConnection session;
    public final List<ISeatListener> seatListeners = new ArrayList();

    public MultiPlayerImpl(SessionConnection connection) {
        this.session = connection;
        // From here on, server-initiated messages arrive at onResponse.
        connection.setDataCallback(this);
    }

    /**
     * Static accessors like this one are used by the anonymous sync callback in syncSeatInfo.
     */
    public static SessionConnection getSession(MultiPlayerImpl player) {
        return player.session;
    }

    public static void syncSeatsFrom(MultiPlayerImpl player, String userId, String info) {
        player.dispatchSeatChange(userId, info);
    }

    public static List<ISeatListener> getSeatListeners(MultiPlayerImpl player) {
        return player.seatListeners;
    }

    /**
     * The JSON is parsed on the caller's thread, while the listeners run wherever runOnMainThread
     * sends them. Null viewer or player arrays become empty lists, so listeners never receive
     * null. For example, {"players":["a"]} gives viewers [] and players ["a"].
     */
    private void dispatchSeatChange(String userId, String info) {
        final AckSyncSeatInfoResp syncInfo = new Gson().fromJson(info, AckSyncSeatInfoResp.class);
        Runnable notifier = new Runnable() {
            @Override
            public final void run() {
                List<String> viewers = new ArrayList();
                if (syncInfo.viewers != null) {
                    viewers.addAll(syncInfo.viewers);
                }
                List<String> players = new ArrayList();
                if (syncInfo.players != null) {
                    players.addAll(syncInfo.players);
                }
                for (ISeatListener listener : seatListeners) {
                    listener.onSeatChanged(userId, viewers, players);
                }
            }
        };
        runOnMainThread(notifier);
    }

    /**
     * Despite the name, this posts to handler only when one is set. Otherwise it runs the task
     * synchronously before returning.
     */
    private void runOnMainThread(Runnable runnable) {
        if (this.handler == null) {
            runnable.run();
        } else {
            this.handler.post(runnable);
        }
    }

    @Override
    public final void apply(final String userID, final Role role, final int seatIndex, final IApplyResult result) {
        TLog.i("MultiPlayer", userID + " apply to " + role + " " + seatIndex);
        // The first argument is the same readable text that is logged. The second is the
        // ApplyAckCmd JSON that is actually sent.
        this.session.sendData(userID + " apply to " + role + " " + seatIndex, new Gson().toJson(new ApplyAckCmd(userID, role.toString(), seatIndex)), new DataChannelManager.TimeoutCallback() {
            @Override
            public void onResponse(String state, String from) {
                TLog.w("MultiPlayer", userID + " apply to " + role + " " + seatIndex + " result:" + state);
                // The reply is read as an ApplyResp, and only its code reaches the caller.
                notifyApplyResult(MultiPlayerImpl.this, result, new Gson().fromJson(state, ApplyResp.class).code);
            }

            @Override
            public void onTimeout() {
                TLog.w("MultiPlayer", userID + " apply to " + role + " " + seatIndex + " timeout.");
                // 100000 is reported as the timeout status.
                notifyApplyResult(MultiPlayerImpl.this, result, 100000);
            }
        });
    }

    /**
     * A null result is allowed; the code is then dropped.
     */
    public static void notifyApplyResult(MultiPlayerImpl player, final IApplyResult result, final int code) {
        if (result != null) {
            if (player.handler == null) {
                result.status(code);
            } else {
                player.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        result.status(code);
                    }
                });
            }
        }
    }

    @Override
    public final void change(final String userID, final Role role, final int seatIndex, final IChangeResult result) {
        TLog.i("MultiPlayer", userID + " change to " + role + " " + seatIndex);
        this.session.sendData(userID + " change to " + role + " " + seatIndex, new Gson().toJson(new SeatChangeAckCmd(userID, role.toString(), seatIndex)), new DataChannelManager.TimeoutCallback() {
            @Override
            public void onResponse(String state, String from) {
                TLog.w("MultiPlayer", userID + " change to " + role + " " + seatIndex + " result:" + state);
                // Same flow as apply, but the reply is parsed as a SeatChangeResp.
                notifyChangeResult(MultiPlayerImpl.this, result, new Gson().fromJson(state, SeatChangeResp.class).code);
            }

            @Override
            public void onTimeout() {
                TLog.w("MultiPlayer", userID + " change to " + role + " " + seatIndex + " timeout.");
                notifyChangeResult(MultiPlayerImpl.this, result, 100000);
            }
        });
    }

    public static void notifyChangeResult(MultiPlayerImpl player, final IChangeResult result, final int code) {
        if (result != null) {
            if (player.handler == null) {
                result.status(code);
            } else {
                player.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        result.status(code);
                    }
                });
            }
        }
    }

    @Override
    public final void onResponse(String response, String from) {
        TLog.i("MultiPlayer", "on server:" + response);
        // The branches are checked in order on the raw text. A message that contains both
        // "submit_seat_change" and "seats_info_sync" is treated only as a seat-change request.
        if (response.contains("submit_seat_change")) {
            AckGuestApplyResp guestApply = new Gson().fromJson(response, AckGuestApplyResp.class);
            final String userID = guestApply.userID;
            // Any role string other than PLAYER's toString value, including an unknown one, is
            // treated as VIEWER.
            final Role role = guestApply.role.equals(Role.PLAYER.toString()) ? Role.PLAYER : Role.VIEWER;
            final int seatIndex = guestApply.seatIndex;
            Runnable notifier = new Runnable() {
                @Override
                public void run() {
                    for (ISeatListener listener : seatListeners) {
                        listener.onRoleApplied(userID, role, seatIndex);
                    }
                }
            };
            runOnMainThread(notifier);
        } else if (response.contains("seats_info_sync")) {
            // Server-pushed seat syncs are reported under this session's own userID.
            dispatchSeatChange(this.session.getServerSession().userID, response);
        } else if (response.contains("user_update")) {
            CdnAckResp ack = new Gson().fromJson(response, CdnAckResp.class);
            // The substring match can also hit "user_update" inside another field, so the parsed
            // type must match exactly before the SDP is applied.
            if (ack != null && "user_update".equals(ack.type)) {
                // The server's SDP is applied as a new remote OFFER.
                this.session.setRemoteDescription(SessionDescription.Type.OFFER, ack.sdp);
            }
        }
    }

    @Override
    public final void registerSeatChangeListener(ISeatListener listener) {
        // Duplicates are ignored, so a listener registered twice is still notified once per event.
        if (!this.seatListeners.contains(listener)) {
            this.seatListeners.add(listener);
        }
    }

    @Override
    public final void syncSeatInfo() {
        TLog.i("MultiPlayer", "sync seat info.");
        this.session.sendData("sync seat info.", new Gson().toJson(new AckCmd("sync_seats")), new DataChannelManager.TimeoutCallback() {
            @Override
            public void onResponse(String resp, String from) {
                TLog.i("MultiPlayer", "sync seat info result:" + resp);
                // The sync reply goes through the same parsing and dispatch as a server-pushed
                // seats_info_sync.
                syncSeatsFrom(MultiPlayerImpl.this, getSession(MultiPlayerImpl.this).getServerSession().userID, resp);
            }

            @Override
            public void onTimeout() {
                // On timeout, listeners are not notified.
                TLog.w("MultiPlayer", "sync seat info timeout.");
            }
        });
    }

    @Override
    public final void unRegisterSeatChangeListener(ISeatListener listener) {
        this.seatListeners.remove(listener);
    }
}
