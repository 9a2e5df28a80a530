/*
 * Supplies one shared listener, created lazily under a class lock, whose onEvent ignores every
 * event.
 */
package unnamed;

public class DefaultListener implements StoreEventListener {

    public static DefaultListener instance;

    synchronized public static DefaultListener getInstance() {

        if (instance == null) {
            instance = new DefaultListener();
        }

        return instance;
    }

    @Override
    public void onEvent(Store item) {

    }

}
