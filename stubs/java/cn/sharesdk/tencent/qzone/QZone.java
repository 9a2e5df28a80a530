// Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone platform (library not served): only its platform name,
// which the share calls pass to pick the target.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
