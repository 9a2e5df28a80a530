/*
 * Builds service URLs from the annotations on UrlPathDefine methods, using a dynamic proxy. A
 * DefPath method returns the scheme plus the current host plus its formatted path. A DefUrl method
 * returns the scheme plus its formatted text. Call arguments fill the %s placeholders in order.
 * The host and scheme are read on every call, so setServerHost and sConfigUseHttps affect later
 * calls without a new proxy. get() creates the proxy once, lazily.
 */
package com.tencent.tcgsdk;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

// ###########
// 服务器地址与URL相关
// ###########
public class ServerProvider {
    public static final String TEST_SERVER_HOST = "test-cloud-gaming.myqcloud.com";
    public static final String DEFAULT_SERVER_HOST = "cloud-gaming.myqcloud.com";
    public static String sServerAddress = DEFAULT_SERVER_HOST;

    public static boolean sConfigUseHttps = true;
    /**
     * Volatile so that the double-checked creation in get() publishes a fully built proxy to other
     * threads.
     */
    public static volatile UrlPathDefine sUrlAddressDefineProxy;

    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface DefUrl {
        /**
         * A format string for a full address without its scheme. The method's arguments fill its
         * placeholders.
         */
        String value() default "";
    }

    // 接入层地址 （域名默认）
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface DefPath {
        /**
         * A format string for a path that is appended after the scheme and the current server
         * host.
         */
        String value() default "";
    }

    public static void setServerHost(String host) {
        sServerAddress = host;
    }

    public static UrlPathDefine createAddressDefineProxy() {
        UrlPathDefine proxy = (UrlPathDefine) Proxy.newProxyInstance(UrlPathDefine.class.getClassLoader(),
                new Class[]{UrlPathDefine.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object... args) throws IllegalAccessException, InvocationTargetException {
                        // Methods declared on Object are run directly, not turned into URLs.
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        // A method with no matching annotation returns an empty string. If a
                        // method had several, their parts would be joined in order.
                        StringBuilder result = new StringBuilder("");
                        Annotation[] annotations = method.getAnnotations();
                        if (null != annotations) {
                            for (Annotation annotation : annotations) {
                                if (annotation instanceof DefPath) {
                                    DefPath urlDef = (DefPath) annotation;
                                    result.append(getScheme())
                                            .append(sServerAddress)
                                            .append(String.format(urlDef.value(), args));
                                } else if (annotation instanceof DefUrl) {
                                    DefUrl urlDef = (DefUrl) annotation;
                                    result.append(getScheme())
                                            .append(String.format(urlDef.value(), args));
                                }
                            }
                        }
                        return result.toString();
                    }
                });
        return proxy;
    }

    public interface UrlPathDefine {
        @DefPath("/cloudapi/try_lock")
        String tryLock();

        @DefPath("/cloudapi/get_signature")
        String getSignature();

        @DefPath("/cloudapi/get_wan_ip")
        String getWanIp();

        @DefPath("/cloudapi/report_device_info")
        String reportDeviceInfo();

        @DefPath("/cloudapi/stopgame")
        String stopGame();

        @DefPath("/cloudapi/metric_log_proxy")
        String reportLogs();

        @DefPath("/cloudapi/metric_report_bulk_proxy")
        String reportBulkProxy();

        /**
         * The four arguments fill the host, token, css and uid placeholders in that order.
         */
        @DefUrl("cg-proxy-gateway.example/release/cg_proxy_js?host=%s&port=7392&token=%s&css=%s&uid=%s")
        String reconnectUrl(String gamePadUrl, String token, String zoneId, String uid);
    }

    /**
     * The null check is repeated inside the lock so that two threads racing here create only one
     * proxy.
     */
    public static UrlPathDefine get() {
        if (sUrlAddressDefineProxy == null) {
            synchronized (ServerProvider.class) {
                if (sUrlAddressDefineProxy == null) {
                    sUrlAddressDefineProxy = createAddressDefineProxy();
                }
            }
        }
        return sUrlAddressDefineProxy;
    }

    public static String getScheme() {
        return sConfigUseHttps ? "https://" : "http://";
    }
}
