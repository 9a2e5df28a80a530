/*
 * Reads an Android system property by reflectively calling the static get(String) of
 * android.os.SystemProperties through the context's class loader.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * 获取系统属性帮助类
 */
public class SystemPropertyReader {
    /**
     * 获取系统属性
     */
    public static String getSystemProperty(Context context, String key) throws IllegalArgumentException {
        String properties = "";

        try{
            ClassLoader cl = context.getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");

            //参数类型
            Class[] paramTypes= new Class[1];
            paramTypes[0]= String.class;

            Method get = SystemProperties.getMethod("get", paramTypes);

            //参数
            Object[] params= new Object[1];
            params[0] = new String(key);

            // The method is static, so the class object passed as receiver is ignored; any failure
            // other than IllegalArgumentException, including a null key failing in new String,
            // yields the empty string.
            properties = (String)get.invoke(SystemProperties, params);
        } catch( IllegalArgumentException iAE ){
            throw iAE;
        }catch (Exception e) {
        }

        return properties;
    }
}
