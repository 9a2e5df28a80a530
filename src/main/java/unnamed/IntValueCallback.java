package unnamed;

/**
 * 整型值回调接口
 * 用于单个整型参数的回调处理场景
 */
public interface IntValueCallback {
    /**
     * 回调方法
     * @param value 回调携带的整型值参数
     */
    void onValue(int value);
}
