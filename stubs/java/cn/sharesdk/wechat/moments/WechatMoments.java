// Stand-in for ShareSDK's cn.sharesdk.wechat.moments.WechatMoments platform (library not served): only its platform name,
// which the share calls pass to pick the target.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
