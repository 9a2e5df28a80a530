/*
 * Looks up a configuration value by key, first as a system property and then, when that read
 * throws or yields a blank value, from the .SystemConfig entry for the key in ConfigStore.
 */
package unnamed;

import java.io.File;

public final class ConfigFileUtil
{
    // 读取配置文件的值
    public static String readConfigValue(String key)
    {

        String resultValue = "";
        try
        {
            resultValue = SystemPropertyReader.get(key);
        }
        catch (Throwable ignored)
        {

        }
        // 如果获取不到则读取 .SystemConfig 下对应的值
        if (CommonUtil.isBlank(resultValue))
        {
            resultValue = ConfigStore.read(".SystemConfig" +
                    File.separator + key);
        }
        return resultValue;
    }
}
