/*
 * Resolves the app's distribution channel and keeps it in static fields. init and
 * refreshChannelCache run the same chain: read the saved channel from a properties file, fall back
 * to the JSON channel text read from the APK (defaulting to "official"), let that text's channelId
 * override it, then let a DES-encrypted JSON carried in a META-INF entry name override it again,
 * saving the result each time. updateChannelInfo then fills channelInfo and lastChannelInfo. The
 * getters read those fields, and saveLastChannelInfo writes them to the disk cache. Until init has
 * run, the getters return 0 or null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.ChannelInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.volley1.utils.ByteUtils;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelReaderUtil {

    /**
     * Disk cache keys. updateChannelInfo reads the channel key, and saveLastChannelInfo writes
     * both keys.
     */
    private static final String LAST_CHANNEL_INFO_CACHE = "last_channel_info_cache@ChannelReaderUtil";
    private static final String LAST_GAME_INFO_CACHE = "last_game_info_cache@ChannelReaderUtil";

    /**
     * Key and IV text for DesCipher. toKeyBytes cuts or zero-pads each one to the 8 bytes DES
     * needs.
     */
    private static final String DES_KEY = "DES_KEY_PLACEHOLDER";
    private static final String DES_IV = "DES_IV_PLACEHOLDER";

    /**
     * Current channel id, null until init or refreshChannelCache runs. Each later source in those
     * methods overwrites it.
     */
    public static String channel;
    /**
     * Stays empty until an APK meta JSON is found. It then holds that JSON's cp_id, or the current
     * channel when cp_id is absent.
     */
    public static String cpId = "";

    /**
     * Returns the cached value only, so it is null if init has not run.
     */
    public static String getChannel() {
        Logger2.info("ChannelReaderUtil", "getChannel, channel = " + channel);
        return channel;
    }

    /**
     * Reads the raw channel text from the installed APK file. init parses this text as JSON into
     * ChannelInfo.
     */
    public static String getChannelByV1(Context context) {
        String apkPath = getApkPath(context);
        String channel = ApkChannelReader.readChannel(new File(apkPath));
        Logger2.info("ChannelReaderUtil", "getChannelByV1 , channel = " + channel);
        return channel;
    }

    /**
     * Falls back to "official" when the APK holds no channel text, or when the text is not JSON
     * with a channel_id string.
     */
    public static String getChannelIdByV1(Context context) {
        String channelId = "official";
        try {
            String apkPath = getApkPath(context);
            String channel = ApkChannelReader.readChannel(new File(apkPath));
            if (StringUtils2.isBlank(channel)) {
                return "official";
            }
            JSONObject jsonObject = new JSONObject(channel);
            channelId = jsonObject.getString("channel_id");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger2.info("ChannelReaderUtil", "getChannelIdByV1 , channelId = " + channelId);
        return channelId;
    }

    /**
     * Must run before getChannel or the channelInfo getters give useful values. The steps build on
     * each other, so later sources take precedence over the saved property.
     */
    public static void init(Context context) {
        Logger2.info("ChannelReaderUtil", "init");
        channel = FileStore.readProperty(ScreenConfig.getScreenInfo().getDirPath() + "/" + ScreenConfig.getScreenInfo().getFileName(), "channel");
        // Parsed once here and reused below, both for the blank-property fallback and for the
        // override.
        ChannelInfo info = (ChannelInfo) JsonParser2.getInstance().fromJson(getChannelByV1(context), new ChannelInfoList().getType());
        // When the saved property is blank, the APK's channelId is used instead. An empty result
        // becomes "official", and the value is saved so the next start finds it.
        if (StringUtils2.isBlank(channel)) {
            Logger2.info("ChannelReaderUtil", "getChannelByV1");
            if (info != null) {
                channel = info.channelId;
            }
            if (StringUtils2.isEmpty(channel)) {
                channel = "official";
            }
            if (!StringUtils2.isBlank(channel)) {
                Logger2.info("ChannelReaderUtil", "save channel");
                Properties properties = new Properties();
                properties.put("channel", channel);
                FileStore.writeProperties(ScreenConfig.getScreenInfo().getDirPath(), ScreenConfig.getScreenInfo().getFileName(), properties);
            }
        }

        // The APK's channelId also wins over a non-blank saved property, so the saved value only
        // matters when the APK carries no channel info.
        if (info != null) {
            channel = info.channelId;
        }
        //尝试从app meta中取出渠道信息
        JSONObject channelJson = getChannelJsonFromApk();
        Logger2.debug("ChannelReaderUtil", "try get channel form apk :" + channelJson);
        // A decryptable META-INF entry takes priority over all earlier sources, and the properties
        // file is rewritten with its value.
        if (channelJson != null) {
            // When cp_id is missing, optString returns the current channel, which leaves channel
            // unchanged.
            cpId = channelJson.optString("cp_id", channel);
            channel = cpId;
            Properties properties = new Properties();
            properties.put("channel", channel);
            FileStore.writeProperties(ScreenConfig.getScreenInfo().getDirPath(), ScreenConfig.getScreenInfo().getFileName(), properties);
            Logger2.debug("ChannelReaderUtil", "update cur info curCp " + channel);
            Logger2.debug("ChannelReaderUtil", "cover channel.properties with : " + properties);
        }

        // Reads the APK channel text a second time. It fills channelInfo and reloads
        // lastChannelInfo from the cache.
        updateChannelInfo(getChannelByV1(context));

        Logger2.info("ChannelReaderUtil", "channel : " + channel);
    }

    /**
     * Repeats the init steps after clearing channel, channelInfo and lastChannelInfo. Any
     * exception is only logged, which can leave those fields null or partly updated.
     */
    public static void refreshChannelCache(Context context) {
        try {
            Logger2.info("ChannelReaderUtil", "refresgChannelCache");
            channel = null;
            channelInfo = null;
            lastChannelInfo = null;
            channel = FileStore.readProperty(ScreenConfig.getScreenInfo().getDirPath() + "/" + ScreenConfig.getScreenInfo().getFileName(), "channel");
            ChannelInfo info = (ChannelInfo) JsonParser2.getInstance().fromJson(getChannelByV1(context), new ChannelInfoList().getType());
            if (StringUtils2.isBlank(channel)) {
                Logger2.info("ChannelReaderUtil", "getChannelByV1");
                if (info != null) {
                    channel = info.channelId;
                }
                if (StringUtils2.isEmpty(channel)) {
                    channel = "official";
                }
                if (!StringUtils2.isBlank(channel)) {
                    Logger2.info("ChannelReaderUtil", "save channel");
                    Properties properties = new Properties();
                    properties.put("channel", channel);
                    FileStore.writeProperties(ScreenConfig.getScreenInfo().getDirPath(), ScreenConfig.getScreenInfo().getFileName(), properties);
                }
            }

            if (info != null) {
                channel = info.channelId;
            }
            //尝试从app meta中取出渠道信息
            JSONObject channelJson = getChannelJsonFromApk();
            Logger2.debug("ChannelReaderUtil", "try get channel form apk :" + channelJson);
            if (channelJson != null) {
                cpId = channelJson.optString("cp_id", channel);
                channel = cpId;
                Properties properties = new Properties();
                properties.put("channel", channel);
                FileStore.writeProperties(ScreenConfig.getScreenInfo().getDirPath(), ScreenConfig.getScreenInfo().getFileName(), properties);
                Logger2.debug("ChannelReaderUtil", "update cur info curCp " + channel);
                Logger2.debug("ChannelReaderUtil", "cover channel.properties with : " + properties);
            }
            updateChannelInfo(getChannelByV1(context));
            Logger2.info("ChannelReaderUtil", "refresgChannelCache channel : " + channel);
        } catch (Exception e) {
            Logger2.debug("ChannelReaderUtil", "refresgChannelCache error : " + e.getMessage());
        }
    }


    /**
     * Returns null in three cases: no matching META-INF entry exists (decrypt then gets an empty
     * string), decryption fails, or the decrypted text is not JSON.
     */
    public static JSONObject getChannelJsonFromApk() {
        String channel = DesCipher.decrypt(getChannelFromApkMeta(App.getInstance(), "#RQX"));
        if (channel != null) {
            try {
                return new JSONObject(channel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Channel info parsed from the APK channel text. It is null until updateChannelInfo runs, or
     * when the text does not parse.
     */
    public static ChannelInfo channelInfo;

    /**
     * Channel info recorded by the previous saveLastChannelInfo and reloaded from the disk cache.
     */
    public static ChannelInfo lastChannelInfo;

    /**
     * Parses the given channel text into channelInfo. It also reloads lastChannelInfo from the
     * JSON cached under LAST_CHANNEL_INFO_CACHE.
     */
    public static void updateChannelInfo(String channel) {
        channelInfo = (ChannelInfo) JsonParser2.getInstance().fromJson(channel, new ChannelInfoHolder().getType());
        lastChannelInfo = (ChannelInfo) JsonParser2.getInstance().fromJson(DiskCacheHelper.getByClass(LAST_CHANNEL_INFO_CACHE, String.class), new ChannelInfoAdapter().getType());
    }

    /**
     * 渠道gameId
     */
    public static int getGameId() {
        // Returns 0 when no channel info is loaded. getChannelType and getThemeId follow the same
        // rule.
        if (channelInfo == null) {
            return 0;
        } else {
            return channelInfo.gameId;
        }
    }

    /**
     * 渠道包类型
     */
    public static int getChannelType() {
        if (channelInfo == null) {
            return 0;
        } else {
            return channelInfo.type;
        }
    }

    /**
     * 是否与上次渠道包相同（无渠道信息时返回true）
     */
    public static boolean isLastChannelDifferent() {
        // Returns true when there is no channel info, or when its gameId, type and themeId are all
        // 0. Otherwise it returns false when nothing was saved before or when any of the three
        // fields differs from lastChannelInfo. It returns true only when all three match.
        if (channelInfo == null) {
            return true;
        } else {
            if (channelInfo.gameId == 0 && channelInfo.type == 0 && channelInfo.themeId == 0)
                return true;
        } if (lastChannelInfo == null) {
            return false;
        } else if (lastChannelInfo.type != channelInfo.type || lastChannelInfo.themeId != channelInfo.themeId || lastChannelInfo.gameId != channelInfo.gameId) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 记录本次渠道信息
     */
    public static void saveLastChannelInfo(GameInfo gameInfo) {
        // Stores the same object reference, then writes its JSON so updateChannelInfo can reload
        // it on a later start. The game info is written only when one is given.
        lastChannelInfo = channelInfo;
        DiskCacheHelper.put(LAST_CHANNEL_INFO_CACHE, JsonParser2.getInstance().toJson(lastChannelInfo));
        if (gameInfo != null) {
            DiskCacheHelper.put(LAST_GAME_INFO_CACHE, JsonParser2.getInstance().toJson(gameInfo));
        }
    }

    /**
     * 渠道主题id
     */
    public static int getThemeId() {
        if (channelInfo == null) {
            return 0;
        } else {
            return channelInfo.themeId;
        }
    }

    /**
     * Returns null when there is no ApplicationInfo or when reading it throws.
     */
    public static String getApkPath(Context context) {
        String sourceDir = null;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info == null) return null;
            sourceDir = info.sourceDir;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        Logger2.info("ChannelReaderUtil", "getApkPath , apkPath = " + sourceDir);
        return sourceDir;
    }

    /**
     * Scans the APK's zip entries for the first name that starts with "META-INF/" plus the given
     * name. It returns the rest of that name, or "" when no entry matches.
     */
    public static String getChannelFromApkMeta(Context context, String CHANNEL_META_NAME) {
        Logger2.debug("ChannelReaderUtil", "getChannelFromApk");
        ZipFile zipfile = null;
        String channel = "";
        String sourcePath = context.getApplicationInfo().sourceDir;
        String metaKey = "META-INF/" + CHANNEL_META_NAME;
        try {
            zipfile = new ZipFile(sourcePath);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // The first match wins, and any later entries with the same prefix are ignored.
                if (entryName.startsWith(metaKey)) {
                    channel = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // For example, with the name "X", an entry "META-INF/Xa1b2" yields "a1b2". An entry equal
        // to the prefix yields "".
        if (channel.length() > metaKey.length()) {
            return channel.substring(metaKey.length(), channel.length());
        } else {
            return "";
        }
    }

    /**
     * Decrypts hex text with DES in CBC mode with PKCS5 padding, using DES_KEY and DES_IV.
     */
    private static class DesCipher {

        /**
         * Returns null for blank input or when any crypto step fails. The decrypted bytes become a
         * String in the platform default charset.
         */
        public static String decrypt(String str) {
            if (StringUtils2.isBlank(str)) {
                return null;
            }
            try {
                SecretKey securekey = SecretKeyFactory.getInstance("des").generateSecret(new DESKeySpec(toKeyBytes(DES_KEY)));
                Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, securekey, new IvParameterSpec(toKeyBytes(DES_IV)));
                // The input must be hex text, which is converted to bytes before decryption.
                byte[] bData = cipher.doFinal(ByteUtils.hexStringToBytes(str));
                if (bData != null) {
                    return new String(bData);
                }
            } catch (NoSuchAlgorithmException
                    | InvalidKeyException
                    | NoSuchPaddingException
                    | InvalidAlgorithmParameterException
                    | InvalidKeySpecException
                    | IllegalBlockSizeException
                    | BadPaddingException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Copies at most the first 8 bytes of the string into an 8-byte array. Shorter input is
         * zero-padded, so "abc" gives a, b, c and five zero bytes. Longer input is truncated.
         */
        public static byte[] toKeyBytes(String src) {
            byte[] keyBytes = src.getBytes();
            int size = keyBytes.length;
            if (size > 8) {
                size = 8;
            }
            byte[] key = new byte[8];
            System.arraycopy(keyBytes, 0, key, 0, size);
            return key;
        }

    }
}
