/*
 * Chooses a TLS helper for the running environment once, at class load. It tries a JDK 9, an
 * Android and a Jetty adapter in that order and falls back to this base class. The base class
 * provides no-op socket configuration, a plain socket connect, a reflective trust-manager lookup
 * and java.util.logging output. Its static helpers turn a protocol list into names or a
 * length-prefixed byte form, always skipping HTTP/1.0.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS 平台适配，按运行环境选择具体实现。
 */
public class TlsPlatform {
    /**
     * 获取适合当前运行环境的TLS平台实例
     * @return TlsPlatform 当前环境对应的TLS处理实例
     */
    public static TlsPlatform getPlatform() {
        // PLATFORM is computed once during class initialization, so every call returns the same
        // instance.
        return PLATFORM;
    }

    /**
     * 查找并返回X509TrustManager，用于验证SSL证书
     * @param sslSocketFactory 用于创建SSL套接字的工厂，用于获取信任管理器
     * @return 返回找到的X509TrustManager，如果不支持则返回null
     */
    public X509TrustManager findTrustManager(SSLSocketFactory sslSocketFactory) {
        try {
            // When this internal JDK class is not present on the runtime, the
            // ClassNotFoundException makes the method return null.
            Class<?> sslContextClass = Class.forName("sun.security.ssl.SSLContextImpl");
            // Reads the factory's context field by reflection, searching superclasses and delegate
            // fields. It gives null if no matching field is found.
            Object context = readField(sslSocketFactory, sslContextClass, "context");
            if (context == null) {
                return null;
            }
            // 从SSLContextImpl中读取并转换出X509TrustManager实例
            return (X509TrustManager) readField(context, X509TrustManager.class, "trustManager");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * 配置SSL套接字，具体实现由子类提供
     * @param sslSocket 要配置的SSLSocket实例
     */
    public void configureTlsSocket(SSLSocket sslSocket) {
    }

    /**
     * 配置SSL协议版本和主机名，具体实现由子类提供
     * @param sslSocket 要配置的SSLSocket实例
     * @param hostName 服务器的主机名
     * @param protocols 支持的协议版本列表
     */
    public void configureProtocols(SSLSocket sslSocket, String hostName, List<Protocol> protocols) {
    }

    /**
     * 获取SSL握手协商后选定的应用层协议，具体实现由子类提供
     * @param sslSocket 要查询的SSLSocket实例
     * @return 返回选定的协议名称，未协商时返回null
     */
    public String getSelectedProtocol(SSLSocket sslSocket) {
        // The base version reports that no protocol was negotiated.
        return null;
    }

    /**
     * 连接到指定的地址，支持连接超时设置
     * @param socket 要连接的Socket实例
     * @param address 目标服务器的网络地址
     * @param connectTimeout 连接超时时间，单位为毫秒
     * @throws IOException 当连接失败时抛出IOException
     */
    public void connectSocket(Socket socket, InetSocketAddress address, int connectTimeout) throws IOException {
        // Per Socket.connect, a timeout of 0 means no timeout.
        socket.connect(address, connectTimeout);
    }

    /**
     * 检查当前环境是否支持TLS扩展协议
     * @return 如果支持TLS扩展则返回true，否则返回false
     */
    public boolean supportsTlsExtensions() {
        // The base version always reports support.
        return true;
    }

    /**
     * 记录指定级别的日志信息
     * @param level 日志级别，5表示WARNING，其余为INFO
     * @param message 要记录的日志消息
     * @param throwable 关联的异常信息
     */
    public void log(int level, String message, Throwable throwable) {
        // 根据日志级别选择对应的Java日志级别
        Level logLevel = level == 5 ? Level.WARNING : Level.INFO;
        // Every message goes to the one shared logger, with the throwable attached.
        LOGGER.log(logLevel, message, throwable);
    }

    /**
     * 获取当前平台的名称标识
     * @return 平台名称字符串，默认为"OkHttp"
     */
    public String getPlatformName() {
        return "OkHttp";
    }

    /**
     * 将协议列表转换为字符串列表形式
     * @param protocols 包含协议实例的列表
     * @return 协议名称的字符串列表，排除HTTP/1.0协议
     */
    public static List<String> toProtocolStrings(List<Protocol> protocols) {
        // Names keep the input order, and HTTP/1.0 is dropped. For example, HTTP/1.0 followed by
        // one other protocol gives a single name.
        ArrayList arrayList = new ArrayList(protocols.size());
        int size = protocols.size();
        for (int i = 0; i < size; i++) {
            Protocol protocol = protocols.get(i);
            if (protocol != Protocol.HTTP_1_0) {
                arrayList.add(protocol.toString());
            }
        }
        return arrayList;
    }

    /**
     * 将协议列表编码为ALPN协议格式
     * @param protocols 包含协议实例的列表
     * @return 编码后的协议字节数组
     */
    public static byte[] concatProtocols(List<Protocol> protocols) {
        Buffer buffer = new Buffer();
        int size = protocols.size();
        for (int i = 0; i < size; i++) {
            Protocol protocol = protocols.get(i);
            if (protocol != Protocol.HTTP_1_0) {
                // Each name is written as one length byte from String.length(), followed by its
                // UTF-8 bytes. An 8-character ASCII name therefore takes 9 bytes.
                buffer.writeByte((int) protocol.toString().length());
                buffer.writeUtf8(protocol.toString());
            }
        }
        // Reading drains the buffer into the returned array.
        return buffer.readByteArray();
    }

    /**
     * 查找并返回适合当前环境的TLS平台实例
     * @return TlsPlatform 已初始化的平台实例
     */
    public static TlsPlatform findPlatform() {
        // 尝试使用JDK9的ALPN支持
        TlsPlatform jdk9Adapter = Jdk9Adapter.createIfSupported();
        // The first adapter that reports support wins, so the order of these checks sets the
        // preference.
        if (jdk9Adapter != null) {
            return jdk9Adapter;
        }

        // 尝试使用Android的ALPN支持
        AndroidAlpnAdapter androidAlpnAdapter = AndroidAlpnAdapter.createIfSupported();
        if (androidAlpnAdapter != null) {
            return androidAlpnAdapter;
        }

        // 尝试使用Jetty的ALPN/NPN支持
        TlsPlatform jettyAdapter = JettyAdapter.createIfSupported();
        if (jettyAdapter != null) {
            return jettyAdapter;
        }

        // 如果没有找到可用的适配器，使用默认实现
        return new TlsPlatform();
    }

    /**
     * 使用反射读取指定字段的值并进行类型转换
     * @param object 目标对象，从中读取字段
     * @param type 期望返回的类型
     * @param fieldName 要读取的字段名称
     * @return 返回转换后的字段值，如果失败则返回null
     */
    public static <T> T readField(Object object, Class<T> type, String fieldName) {
        // Walks from the object's class up to, but not including, Object, and looks for a field
        // declared with this name.
        Class<?> typeClass = object.getClass();
        while (typeClass != Object.class) {
            try {
                // 获取并设置字段可访问
                Field field = typeClass.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(object);
                // 验证字段值类型
                if (value == null || !type.isInstance(value)) {
                    return null;
                }
                return type.cast(value);
            } catch (NoSuchFieldException e) {
                // 如果字段不存在，尝试在父类中查找
                typeClass = typeClass.getSuperclass();
            } catch (IllegalAccessException e) {
                // setAccessible(true) runs before get, so an access failure is treated as
                // something that cannot happen.
                throw new AssertionError();
            }
        }

        // 尝试使用委托字段
        if (!fieldName.equals("delegate")) {
            // If no class in the hierarchy declares the field, this reads a field named delegate
            // and repeats the search on its value. The name check stops the delegate lookup from
            // recursing on itself.
            Object delegate = readField(object, (Class<Object>) Object.class, "delegate");
            if (delegate != null) {
                return readField(delegate, type, fieldName);
            }
        }
        return null;
    }

    // 平台实例，用于指定运行环境
    public static final TlsPlatform PLATFORM = findPlatform();
    // 日志实例，用于记录平台相关的日志信息
    public static final Logger LOGGER = Logger.getLogger(OkHttpClient.class.getName());
}
