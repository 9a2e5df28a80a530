/*
 * Registers a fixed set of implementations in a registry, each keyed by an interface or class
 * object, when the registry calls registerManagers. The context given at construction is passed
 * only to the two managers that take one. Start and end are logged under the same tag.
 */
package unnamed;

import android.content.Context;

/**
 * 各业务注册manager
 */

public class BizManagerLoader implements ManagerLoader {
    public Context context;

    @Override
    public void registerManagers(ManagerRegistry registry) {
        // The begin and end log lines bracket the registrations, so a missing end line means one
        // of the constructors below threw.
        Logger2.info("BizMgrLoader", "load biz managers begin");
        // Only this and the next manager receive the stored context. The rest are built without
        // arguments.
        registry.addManager(DeviceInfoApi.class, new InstallReporter(context));
        registry.addManager(DownloadManager2.class, new GameManager(context));
        registry.addManager(ImageLoader.class, new ImageManager());
        registry.addManager(CouponService.class, new CouponManager());
        registry.addManager(PrizeApi.class, new ActManager());
        registry.addManager(CateHomeView.class, new CategoryRepository());
        registry.addManager(PropsService.class, new TradeManager());
        registry.addManager(PushApi.class, new ListPresenter2());
        registry.addManager(AppService.class, new H5gManager());
        // This manager is keyed by its own class rather than by a separate interface.
        registry.addManager(SkinManager.class, new SkinManager());
        Logger2.info("BizMgrLoader", "load biz managers end");
    }

    public BizManagerLoader(Context context) {
        this.context = context;
    }
}
