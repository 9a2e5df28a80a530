/*
 * Extends the base session API with remote input and desktop control: keyboard, mouse, shift and
 * gamepad events, raw event strings, cursor style, position and visibility, and login and
 * input-box helpers. It also declares register and unregister methods for game, cursor, desktop
 * and input listeners. Calls that report back take the nested IRTCResult declared here. Several
 * send methods come in pairs, with and without that callback.
 */
package com.tencent.tcgsdk.api;

import com.tencent.tcgsdk.api.multiplayer.IMultiPlayer;

import org.json.JSONArray;

public interface ITcgSdk extends ITcgSdkBase {
    /**
     * Result type of getLoginWindowStat. Besides the inherited success and failure hooks, it
     * reports through onLoginWindowStat whether the window is shown.
     */
    interface IAutoLoginWindowStatCallback extends IRTCResult {
        @Override
        void onFailed(String msg);

        void onLoginWindowStat(boolean shown);

        @Override
        void onSuccess();
    }

    /**
     * Same shape as the login window callback, used by getInputMethodStat, with onInputmethod
     * carrying the enabled flag.
     */
    interface IInputMethodCallback extends IRTCResult {
        @Override
        void onFailed(String msg);

        void onInputmethod(boolean enabled);

        @Override
        void onSuccess();
    }

    /**
     * Adds nothing to the top-level IRTCResult. Inside this interface, though, the simple name
     * IRTCResult resolves to this member type, so every callback parameter here needs an
     * ITcgSdk.IRTCResult. An object implementing only the top-level interface does not fit.
     */
    interface IRTCResult extends com.tencent.tcgsdk.api.IRTCResult {
    }

    /**
     * The position listener is passed in here, and unRegisterRemoteCursorPosListener takes the
     * same type to detach it.
     */
    void checkCursorPos(IRemoteCursorPosListener iRemoteCursorPosListener);

    void checkCursorVisibility();

    void clearRemoteKeys(IRTCResult iRTCResult);

    void gameRestart(IRTCResult iRTCResult);

    void getInputMethodStat(IInputMethodCallback iInputMethodCallback);

    void getLoginWindowStat(IAutoLoginWindowStatCallback iAutoLoginWindowStatCallback);

    void loginHelper(String account, String password, IRTCResult iRTCResult);

    void mouseDeltaMove(int x, int y);

    void mouseMove(int x, int y);

    void pasteInputBox(String content, IRTCResult iRTCResult);

    void registerCursorBitmapListener(ICursorBitmapListener iCursorBitmapListener);

    void registerCursorVisibilityChangeListener(IRemoteCursorVisibleListener iRemoteCursorVisibleListener);

    void registerGameArchiveListener(IGameArchive.IArchiveListener iArchiveListener);

    void registerGameProcessLaunchListener(IGameProcessLaunchListener iGameProcessLaunchListener);

    void registerGameStatusListener(IGameStatusListener iGameStatusListener);

    /**
     * Overloaded for the two status listener versions; remove a listener with the unRegister
     * overload of the same type.
     */
    void registerGameStatusListener(IGameStatusListener2 iGameStatusListener2);

    void registerHitInputBoxListener(IHitInputBoxListener iHitInputBoxListener);

    /**
     * The matching removals are named unRegisterHitInputListener and unRegisterHitInputListener2,
     * without "Box".
     */
    void registerHitInputBoxListener2(IHitInputBoxListener2 iHitInputBoxListener2);

    void registerRemoteDesktopChangeListener(IDesktopListener iDesktopListener);

    void registerRemoteInputStatusListener(IRemoteInputStatusListener iRemoteInputStatusListener);

    void registerRemoteLoginHelperListener(IRemoteLoginHelperListener iRemoteLoginHelperListener);

    /**
     * Takes a GameView, whereas the base interface's replaceViewRenderer takes an IViewRenderer or
     * a SimpleGameView.
     */
    void replaceRenderer(GameView gameView);

    void resetRemoteCapsLock(IRTCResult iRTCResult);

    void sendGamePadConnected();

    void sendGamePadDisconnected();

    void sendKeyboardEvent(int keyCode, boolean down, IRTCResult iRTCResult);

    void sendMouseLeft(boolean down);

    void sendMouseLeft(boolean down, IRTCResult iRTCResult);

    void sendMouseMiddle(boolean down);

    void sendMouseMiddle(boolean down, IRTCResult iRTCResult);

    void sendMouseRight(boolean down);

    void sendMouseRight(boolean down, IRTCResult iRTCResult);

    void sendMouseScroll(int delta);

    void sendMouseScroll(int delta, IRTCResult iRTCResult);

    void sendRawEvent(String event);

    void sendRawEvent(String event, IRTCResult iRTCResult);

    /**
     * Sends a JSONArray of events in one call and, unlike sendRawEvent, has no result callback.
     */
    void sendSeqRawEvents(JSONArray jsonArray);

    void sendShiftKey(boolean down);

    void sendShiftKey(boolean down, IRTCResult iRTCResult);

    void setCursorStyle(CursorStyle cursorStyle, IRTCResult iRTCResult);

    void setLogHandler(ILogger iLogger);

    /**
     * Takes the cursor type as an int, not as a CursorType constant.
     */
    void setRemoteCursorType(int cursorType);

    void setRemoteCursorType(int cursorType, IRTCResult iRTCResult);

    IMultiPlayer supportMultiPlayer();

    void unRegisterCursorBitmapListener(ICursorBitmapListener iCursorBitmapListener);

    void unRegisterCursorVisibilityChangeListener(IRemoteCursorVisibleListener iRemoteCursorVisibleListener);

    void unRegisterGameArchiveListener(IGameArchive.IArchiveListener iArchiveListener);

    void unRegisterGameProcessLaunchListener(IGameProcessLaunchListener iGameProcessLaunchListener);

    void unRegisterGameStatusListener(IGameStatusListener iGameStatusListener);

    void unRegisterGameStatusListener(IGameStatusListener2 iGameStatusListener2);

    void unRegisterHitInputListener(IHitInputBoxListener iHitInputBoxListener);

    void unRegisterHitInputListener2(IHitInputBoxListener2 iHitInputBoxListener2);

    void unRegisterRemoteCursorPosListener(IRemoteCursorPosListener iRemoteCursorPosListener);

    void unRegisterRemoteDesktopChangeListener(IDesktopListener iDesktopListener);

    void unRegisterRemoteInputStatusListener(IRemoteInputStatusListener iRemoteInputStatusListener);

    void unRegisterRemoteLoginHelperListener(IRemoteLoginHelperListener iRemoteLoginHelperListener);
}
