package unnamed;

import java.io.InputStream;
import java.util.Properties;

/**
 * Values fixed when the app was built (for example DDY_SDK_TYPE), read once from the class-path
 * resource ddy_build.properties. A key that is not set reads as "".
 */
public final class BuildProperties {
    private static Properties properties;

    private BuildProperties() {
    }

    private static synchronized Properties load() {
        if (properties == null) {
            properties = new Properties();
            try (InputStream in = BuildProperties.class.getClassLoader().getResourceAsStream("ddy_build.properties")) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (Exception e) {
                // Unreadable resource: every key reads as unset.
            }
        }
        return properties;
    }

    public static String getValue(String key) {
        return load().getProperty(key, "");
    }
}
