/*
 * A Runnable that only dismisses the shared loading indicator through UiUtils.
 */
package unnamed;

public class WarmUpTask implements Runnable {

    @Override
    public void run() {
        UiUtils.dismissLoading();
    }
}
