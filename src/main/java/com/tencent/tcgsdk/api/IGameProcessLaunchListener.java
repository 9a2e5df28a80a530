/*
 * A callback given a launched process's id and launch time.
 */
package com.tencent.tcgsdk.api;

public interface IGameProcessLaunchListener {
    void onGameProcessLaunched(long processId, long launchTime);
}
