/*
 * Handles the result of a cloud game check. Code 0 moves on to the playing-state handling, and any
 * other code asks the service to exit the cloud game. Both paths pass the parent's owner.
 */
package unnamed;

/**
 * 云游戏游戏检查回调
 */

public final class CouldGameCheckCallback extends ResultCallback5 {

    public final SpeedMonitorListener parent;

    public CouldGameCheckCallback(SpeedMonitorListener parent, Object target) {
        super(target);
        this.parent = parent;
    }

    @Override
    public void onResult(int code, String message, Object... objs) {
        if (code == 0) {
            ServiceLocator.get(AppService.class).couldGameCheckPlayingHandle(new ResultCallback(this, this.parent.owner));

        } else {
            ServiceLocator.get(AppService.class).couldGameExit(new LoginExpiredCallback(this, this.parent.owner));
        }

    }
}
