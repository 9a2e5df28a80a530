package unnamed;

/**
 * 值回调
 *
 * @param <T> 值类型
 */
public interface ValueCallback2<T> {
    /**
     * 接收数据
     *
     * @param value 数据
     */
    void onReceiveValue(T value);
}
