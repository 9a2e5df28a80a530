// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat platform (library not served): only its platform name,
// which the share calls pass to pick the target.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
