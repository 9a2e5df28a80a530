package unnamed;

/**
 * 时间基准源
 */
public abstract class TimestampSource {

    /**
     * 获取时间戳
     *
     * @return              时间戳
     */
    public abstract long getTimeMillis();
}
