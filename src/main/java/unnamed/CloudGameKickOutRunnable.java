/*
 * Runs the app service's cloud-game no-touch kick-out check as one shared, stateless task object.
 */
package unnamed;

public final class CloudGameKickOutRunnable implements Runnable {

    public static final CloudGameKickOutRunnable instance = new CloudGameKickOutRunnable();

    @Override
    public final void run() {
        ServiceLocator.get(AppService.class).cloudGamePlayingNoneTouchKickOut();
    }
}
