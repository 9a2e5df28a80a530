package com.fenrelor.syb.volley1.utils;

/**
 * File helpers of the download requests.
 */
public class FileUtils {

    /**
     * Path of the temp file a download writes before it is renamed to its final path.
     */
    public static String createTmpFilePath(String savePath) {
        return savePath + ".tmp";
    }
}
