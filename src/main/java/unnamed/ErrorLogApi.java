/*
 * RPC interface whose single method is bound by its annotation to an error-log collection
 * operation.
 */
package unnamed;

public interface ErrorLogApi {
    @RpcOperation("alipay.security.errorLog.collect")
    String getMethodName();
}
