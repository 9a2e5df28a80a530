/*
 * Runnable that hides the loading indicator through UiUtils when run.
 */
package unnamed;

public class StartupTask implements Runnable {

    @Override
    public void run() {
        UiUtils.dismissLoading();
    }
}
