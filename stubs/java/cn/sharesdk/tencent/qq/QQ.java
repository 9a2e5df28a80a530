// Stand-in for ShareSDK's cn.sharesdk.tencent.qq.QQ platform (library not served): only its platform name,
// which the share calls pass to pick the target.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
