/*
 * Plain holder for an app's name, package name, version name and size, with no constructor logic
 * and a toString that prints all four fields.
 */
package com.fenrelor.syb.model;

/**
 * description:应用程序信息
 */

public class AppInfo {

    /**
     * 应用程序的名称
     */
    public String appName;

    /**
     * 应用程序的包名
     */
    public String packageName;

    /**
     * 应用程序的版本号
     */
    public String versionName;

    /**
     * 应用程序的大小
     */
    public double appSize;


    @Override
    public String toString() {
        // Strings print in single quotes and null prints as null; appSize prints as a double, for
        // example 12.5.
        return "AppInfo{" +
                "appName='" + appName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", versionName='" + versionName + '\'' +
                ", appSize=" + appSize +
                '}';
    }
}
