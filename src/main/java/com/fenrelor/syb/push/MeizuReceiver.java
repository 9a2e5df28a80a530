package com.fenrelor.syb.push;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * 魅族推送注册
 */
public class MeizuReceiver extends MeizuPushReceiver {

}
