/*
 * Appends a resize-and-quality query to image URLs, and builds storage paths for files a user
 * uploads. Each named helper fixes a width, mostly from ThumbnailWidths, and a quality. It then
 * calls buildThumbnailUrl, which asks for WebP, or buildThumbnailUrlWithFormat with the CJPEG
 * code, which adds no format segment. buildUploadPath picks a folder by numeric type and names the
 * file by an MD5 of the current time in milliseconds, followed by the source path's extension.
 */
package unnamed;

import android.text.TextUtils;

import com.fenrelor.syb.volley1.utils.ByteUtils;

public class ImageUrlBuilder {

    /**
     * Uses width WIDTH_A and quality 85 in WebP; empty input returns "" before any query is built.
     */
    public static String thumbnailUrl85(String url) {
        if (StringUtils2.isEmpty(url)) {
            return "";
        }
        return buildThumbnailUrl(ThumbnailWidths.WIDTH_A, 85, url);
    }

    public static String thumbnailUrl70(String url) {
        if (StringUtils2.isEmpty(url)) {
            return "";
        }
        return buildThumbnailUrl(ThumbnailWidths.WIDTH_A, 70, url);
    }

    public static String thumbnailUrl70Alt(String url) {
        if (StringUtils2.isEmpty(url)) {
            return "";
        }
        return buildThumbnailUrl(ThumbnailWidths.WIDTH_B, 70, url);
    }

    public static String thumbnailUrl70Second(String url) {
        if (StringUtils2.isEmpty(url)) {
            return "";
        }
        return buildThumbnailUrl(ThumbnailWidths.WIDTH_C, 70, url);
    }

    public static String thumbnailUrl420(String url) {
        if (StringUtils2.isEmpty(url)) {
            return "";
        }
        // The only helper that passes a literal width, 420, instead of a ThumbnailWidths constant.
        return buildThumbnailUrl(420, 70, url);
    }

    public static String thumbnailUrl70Third(String url) {
        if (StringUtils2.isEmpty(url)) {
            return "";
        }
        return buildThumbnailUrl(ThumbnailWidths.WIDTH_D, 70, url);
    }

    public static String thumbnailUrl75(String url) {
        if (StringUtils2.isEmpty(url)) {
            return "";
        }
        return buildThumbnailUrl(ThumbnailWidths.WIDTH_I, 75, url);
    }

    public static String thumbnailUrl75Alt(String url) {
        if (StringUtils2.isEmpty(url)) {
            return "";
        }
        return buildThumbnailUrl(ThumbnailWidths.WIDTH_J, 75, url);
    }

    public static String thumbnailUrl70Fourth(String url) {
        if (StringUtils2.isEmpty(url)) {
            return "";
        }
        return buildThumbnailUrl(ThumbnailWidths.WIDTH_H, 70, url);
    }

    public static String thumbnailUrl65(String url) {
        if (StringUtils2.isEmpty(url)) {
            return "";
        }
        // The three quality-65 helpers pass the CJPEG code, so their URLs carry no /format/
        // segment.
        return buildThumbnailUrlWithFormat(ThumbnailWidths.WIDTH_E, 65, url, THUMBNAIL_FORMAT_CJPEG);
    }

    public static String thumbnailUrl65Alt(String url) {
        if (StringUtils2.isEmpty(url)) {
            return "";
        }
        return buildThumbnailUrlWithFormat(ThumbnailWidths.WIDTH_G, 65, url, THUMBNAIL_FORMAT_CJPEG);
    }

    public static String thumbnailUrl65Third(String url) {
        if (StringUtils2.isEmpty(url)) {
            return "";
        }
        return buildThumbnailUrlWithFormat(ThumbnailWidths.WIDTH_F, 65, url, THUMBNAIL_FORMAT_CJPEG);
    }

    public static String buildThumbnailUrl(int width, int ratio, String url) {
        // All callers of this method get the WebP format segment.
        return buildThumbnailUrlWithFormat(width, ratio, url, THUMBNAIL_FORMAT_WEBP);
    }

    public static String buildThumbnailUrlWithFormat(int width, int ratio, String url, int format) {
        if (StringUtils2.isEmpty(url)) {
            return "";
        }

        // fmt stays empty for CJPEG and for any unrecognised code, so the query ends at
        // ignore-error/1.
        String fmt = "";
        switch (format) {
            case THUMBNAIL_FORMAT_WEBP:
                fmt = "/format/webp";
                break;
            case THUMBNAIL_FORMAT_JPEG:
                fmt = "/format/jpg";
                break;
            case THUMBNAIL_FORMAT_CJPEG:
                break;
        }

        // For example, width 420, quality 70 and WebP give
        // "imageView2/2/w/420/q/70/ignore-error/1/format/webp".
        String params = "imageView2/2/w/" + width + "/q/" + ratio
                + "/ignore-error/1" + fmt;

        // With no '?' the query starts with '?'. A URL already ending in '?' gets it directly, and
        // any other URL with a query gets '&'. For example, "a.png?x=1" becomes
        // "a.png?x=1&imageView2/...".
        if (url.contains("?")) {
            if (url.endsWith("?")) {
                return url + params;
            }

            return url + "&" + params;
        } else {
            return url + "?" + params;
        }
    }

    /**
     * Covers by the share of the screen width they fill (full, half, quarter) and the trade cover.
     */
    public static String handleCoverFull(String url) {
        // These handle and build helpers don't check for empty input themselves;
        // buildThumbnailUrlWithFormat still returns "" for it.
        return buildThumbnailUrl(ThumbnailWidths.WIDTH_E, 85, url);
    }

    public static String handleCoverHalf(String url) {
        return buildThumbnailUrl(ThumbnailWidths.WIDTH_B, 85, url);
    }

    public static String handleCoverQuarter(String url) {
        return buildThumbnailUrl(ThumbnailWidths.WIDTH_C, 85, url);
    }

    public static String handleTradeCover(String url) {
        return buildThumbnailUrl(ThumbnailWidths.WIDTH_A, 75, url);
    }

    /** Product picture of the trade banner. */
    public static String buildUrl(String url) {
        return buildThumbnailUrl(ThumbnailWidths.WIDTH_C, 75, url);
    }

    /** Cover icon of a props list row. */
    public static String thumbnailUrl(String url) {
        return buildThumbnailUrl(ThumbnailWidths.WIDTH_I, 75, url);
    }

    /**
     * Codes checked by the switch in buildThumbnailUrlWithFormat.
     */
    private static final int THUMBNAIL_FORMAT_CJPEG = 0;
    private static final int THUMBNAIL_FORMAT_WEBP = 1;
    private static final int THUMBNAIL_FORMAT_JPEG = 2;

    public static String buildUploadPath(int type, String userId, String path) {
        // An empty userId becomes "0". For example, type 1 gives "user/0/avatar/<MD5 of the
        // time>.<extension of path>".
        userId = TextUtils.isEmpty(userId) ? "0" : userId;
        // Types 1 to 6 pick the folders avatar, trade, mission, feedback, webpage and
        // props_appeal; any other type returns "".
        switch (type) {
            case 1:
                return "user/"
                        + userId
                        + "/avatar/"
                        + ByteUtils.generateMd5(String.valueOf(System.currentTimeMillis()))
                        + "."
                        + FileUtils2.getExtension(path);
            case 2:
                return "user/"
                        + userId
                        + "/trade/"
                        + ByteUtils.generateMd5(String.valueOf(System.currentTimeMillis()))
                        + "."
                        + FileUtils2.getExtension(path);
            case 3:
                return "user/"
                        + userId
                        + "/mission/"
                        + ByteUtils.generateMd5(String.valueOf(System.currentTimeMillis()))
                        + "."
                        + FileUtils2.getExtension(path);
            case 4:
                return "user/"
                        + userId
                        + "/feedback/"
                        + ByteUtils.generateMd5(String.valueOf(System.currentTimeMillis()))
                        + "."
                        + FileUtils2.getExtension(path);
            case 5:
                return "user/"
                        + userId
                        + "/webpage/"
                        + ByteUtils.generateMd5(String.valueOf(System.currentTimeMillis()))
                        + "."
                        + FileUtils2.getExtension(path);
            case 6:
                return "user/"
                        + userId
                        + "/props_appeal/"
                        + ByteUtils.generateMd5(String.valueOf(System.currentTimeMillis()))
                        + "."
                        + FileUtils2.getExtension(path);
        }
        return "";
    }
}
