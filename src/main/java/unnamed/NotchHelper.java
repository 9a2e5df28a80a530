/*
 * Reports the device's notch size as a width and height pair, or null when the brand is not
 * handled or the lookup fails. getNotchWidthHeight picks the lookup by brand through ChannelUtil.
 * Oppo devices read a system property by reflection. Vivo and Huawei devices query a feature flag
 * on a hidden class and get a fixed size. One shared instance is created lazily through the holder
 * class.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotchHelper {

    /**
     * Tag passed to every log call in this class.
     */
    public String tagName = "ScreenAdapterHelper";

    public NotchHelper() {
    }

    public static NotchHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, which happens on
     * the first getInstance call, and the JVM runs that initialization only once.
     */
    private static final class InstanceHolder {
        public static final NotchHelper INSTANCE = new NotchHelper();

        public static NotchHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取刘海的宽高 Pair(宽度,高度)，不支持的机型返回null
     */
    public Pair<Integer, Integer> getNotchWidthHeight() {
        // Stays null for any brand other than Oppo, Vivo or Huawei.
        Pair<Integer, Integer> liuHaiWidthHeight = null;

        if (ChannelUtil.SpecChecker.isOppo()) {//oppo机型
            liuHaiWidthHeight = getOppoNotchSize();
        } else if (ChannelUtil.SpecChecker.isVivo() || ChannelUtil.SpecChecker.isHuawei()) {//华为vivo
            liuHaiWidthHeight = getFtNotchSize();
        }
        Logger2.logInfo(tagName, "getLiuHaiWidthHeight", liuHaiWidthHeight);

        return liuHaiWidthHeight;
    }

    /**
     * 获取OppoLiuHai的宽高 Pair(宽度,高度)
     * 属性值格式为 "左上角x,左上角y:右下角x,右下角y"
     */
    public final Pair<Integer, Integer> getOppoNotchSize() {
        Pair<Integer, Integer> pair = null;
        try {
            // android.os.SystemProperties is not public API, so it is reached by reflection and
            // its get(String) method is invoked with the Oppo property key.
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            //参数类型
            Class<?>[] paramTypes = new Class[1];
            paramTypes[0] = String.class;
            Method get = SystemProperties.getMethod("get", paramTypes);
            //参数
            Object[] params = new Object[1];
            params[0] = "ro.oppo.screen.heteromorphism";
            String ret = (String) get.invoke(SystemProperties.newInstance(), params);
            Logger2.logInfo(tagName, "oppo's liuhai screnn posotion: %s", ret);

            // The property reads "x1,y1:x2,y2", and the size is the difference of the two corners.
            // For example, "324,0:756,80" gives width 432 and height 80. A null value, a missing
            // part or a non-number throws inside the try, and the method returns null.
            String[] positions = ret.split(":");
            String[] topLeft = positions[0].split(",");
            String[] bottomRight = positions[1].split(",");

            int realTopLeftX = Integer.parseInt(topLeft[0]);
            int realTopLeftY = Integer.parseInt(topLeft[1]);
            int realBottomRightX = Integer.parseInt(bottomRight[0]);
            int realBottomRightY = Integer.parseInt(bottomRight[1]);

            pair = new Pair<>(realBottomRightX - realTopLeftX, realBottomRightY - realTopLeftY);
        } catch (ClassNotFoundException e) {
            //class not found, 不支持
            Logger2.logError(tagName, "getOppoLiuHaiPosition error() ", e);


        } catch (NoSuchMethodException e) {
            //method not found,不支持
            Logger2.logError(tagName, "getOppoLiuHaiPosition error() ", e);


        } catch (InstantiationException e) {
            //实例化异常
            Logger2.logError(tagName, "getOppoLiuHaiPosition error() ", e);
        } catch (IllegalAccessException e) {
            Logger2.logError(tagName, "getOppoLiuHaiPosition error() ", e);
        } catch (IllegalArgumentException e) {
            //参数问题
            Logger2.logError(tagName, "getOppoLiuHaiPosition error() ", e);
        } catch (InvocationTargetException e) {
            //反射的方法调用异常 异常的一种wrapper
            Logger2.logError(tagName, "getOppoLiuHaiPosition error() ", e);
        } catch (Exception e) {
            //其他异常
            Logger2.logError(tagName, "getOppoLiuHaiPosition error() ", e);
        }

        // Non-null only if parsing reached the end of the try block.
        return pair;
    }

    public final Pair<Integer, Integer> getFtNotchSize() {
        Pair<Integer, Integer> pair = null;
        try {
            Class FtFeature = ((Context) ResourceUtil.getContextRef().get()).getClassLoader().loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            // isFeatureSupport is static, so it is invoked with the class object as receiver; the
            // flag is passed as it stands.
            boolean ret = (boolean) get.invoke(FtFeature, 0x00000020);
            if (ret) {
                // When the feature is supported, the size is not measured but fixed at 100 by 27
                // dp, converted to pixels with the context held by ResourceUtil.
                pair = new Pair<>(UiUtils.dipToPx((Context) ResourceUtil.getContextRef().get(), 100.0F),
                        UiUtils.dipToPx((Context) ResourceUtil.getContextRef().get(), 27.0F));
            }
            return pair;
        } catch (ClassNotFoundException e) {
            Logger2.logWarn(tagName, "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Logger2.logWarn(tagName, "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Logger2.logWarn(tagName, "hasNotchInScreen Exception");
        }
        // Reached only after an exception, so pair is still null here.
        return pair;
    }

}
