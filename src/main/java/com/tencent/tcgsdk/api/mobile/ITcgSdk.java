/*
 * Declares the mobile cloud-game control calls: touch and key input, the remote pointer overlay, a
 * remote settings action and desktop-change listeners, on top of the base SDK interface.
 */
package com.tencent.tcgsdk.api.mobile;

import com.tencent.tcgsdk.api.ITcgSdkBase;

/**
 * 提供云游戏用户操作接口。
 */
public interface ITcgSdk extends ITcgSdkBase {
    /**
     * Action codes passed as eventType to sendTouch; note that UP is 2 and MOVE is 1.
     */
    int ACTION_DOWN = 0;
    int ACTION_UP = 2;
    int ACTION_MOVE = 1;
    int KEY_MENU = 139;
    int KEY_HOME = 172;
    int KEY_BACK = 158;

    void sendTouch(float x, float y, int eventType, int fingerId, int displayWidth, int displayHeight, long timestamp);
    void sendKey(int keyCode, boolean down);
    void remotePointer(boolean show);
    void remoteSetting();
    void registerRemoteDesktopChangeListener(IDesktopListener listener);
    void unRegisterRemoteDesktopChangeListener(IDesktopListener callback);
}
