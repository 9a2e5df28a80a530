package unnamed;

/**
 * desc:接口配置
 */

public class ApiConfig {
    public static final ApiConfig instance = new ApiConfig();

    /**
     * API paths whose locally kept responses must not be used in place of a fresh request.
     */
    public final java.util.Set<String> cacheDisabledPaths = new java.util.HashSet<>();

    public static ApiConfig getInstance() {
        return instance;
    }

    /**
     * The sandbox environment never answers from kept responses; online, only the listed paths are
     * excluded.
     */
    public boolean isCacheDisabled(String path) {
        return isSandbox() || cacheDisabledPaths.contains(path);
    }

    /**
     * A mutable static field that isSandbox reads on each call, so a change applies process-wide.
     */
    public static Environment2 environment = Environment2.ONLINE;// 默认为正式服

    /**
     * 是否为沙盒环境
     */
    public static boolean isSandbox() {
        return environment == Environment2.SANDBOX;
    }

    /**
     * 两种环境: 正式外网(online) 沙盒环境(sandbox)
     */
    public enum Environment2 {
        ONLINE(), SANDBOX();
    }
}
