/*
 * Manager whose lifecycle hooks only log under tag; uninit then calls the base uninit, and
 * low-memory notices do nothing.
 */
package unnamed;

public class AppManager extends BaseManager {

    public AppManager() {
        Logger2.info(tag, "AppManager construct");
    }

    @Override
    public void init() {
        Logger2.info(tag, "AppManager init");
    }

    @Override
    public void uninit() {
        Logger2.info(tag, "AppManager uninit");
        super.uninit();
    }

    @Override
    public void onMemoryLow() {

    }

}
