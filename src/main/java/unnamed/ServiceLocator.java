package unnamed;

import android.content.Context;

import com.fenrelor.syb.app.App;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The one registry of the app's managers, keyed by their service interface. manage(app) creates the
 * managers no loader names, has BizManagerLoader register the business managers, then calls each
 * manager's init; get (and its other names getService, getManager, protocol, of, locate) returns the
 * manager registered for a key. A lookup before manage ran registers the
 * managers first.
 */
public final class ServiceLocator {

    private static final Map<Class<?>, Manager> managers = new LinkedHashMap<>();

    private ServiceLocator() {
    }

    public static synchronized void manage(Context app) {
        if (!managers.isEmpty()) {
            return;
        }
        Context context = app.getApplicationContext() != null ? app.getApplicationContext() : app;
        Logger2.info("ServiceLocator", "manage begin");
        register(NetworkStatus.class, new NetworkStateMonitor(context));
        register(AccountApi.class, new LoginManager(context));
        register(UpgradeService.class, new AppUpgradeManager(context));
        register(PatchManager.class, new HotFixPatcher(context));
        register(PaymentService.class, new PaymentManager());
        new BizManagerLoader(context).registerManagers(registry);
        registry.init();
        Logger2.info("ServiceLocator", "manage end, %d managers", managers.size());
    }

    public static synchronized <T> void register(Class<T> key, Manager manager) {
        managers.put(key, manager);
    }

    /**
     * The registry BizManagerLoader adds the business managers to.
     */
    private static final ManagerRegistry registry = new ManagerRegistry() {
        @Override
        public void init() {
            for (Manager manager : managers.values()) {
                manager.init();
            }
        }

        @Override
        public void uninit() {
            unmanage();
        }

        @Override
        public boolean addManager(Class<? extends Manager> managerClass, Manager manager) {
            register(managerClass, manager);
            return true;
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> key) {
        Manager manager;
        synchronized (ServiceLocator.class) {
            if (managers.isEmpty() && App.getInstance() != null) {
                manage(App.getInstance());
            }
            manager = managers.get(key);
        }
        if (manager == null) {
            Logger2.warn("ServiceLocator", "no manager for %s", key);
        }
        return (T) manager;
    }

    public static <T> T getService(Class<T> key) {
        return get(key);
    }

    public static <T> T getManager(Class<T> key) {
        return get(key);
    }

    public static <T> T protocol(Class<T> key) {
        return get(key);
    }

    public static <T> T of(Class<T> key) {
        return get(key);
    }

    public static <T> T locate(Class<T> key) {
        return get(key);
    }

    /**
     * A screen is closing: its message-bus subscriptions are dropped (request callbacks hold their
     * owner weakly, so the managers keep nothing else of it).
     */
    public static void release(Object owner) {
        EventBus.getInstance().unregister(owner);
    }

    public static synchronized void onMemoryLow() {
        for (Manager manager : managers.values()) {
            manager.onMemoryLow();
        }
    }

    public static synchronized void unmanage() {
        for (Manager manager : managers.values()) {
            manager.uninit();
        }
        managers.clear();
    }
}
