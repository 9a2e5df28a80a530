package com.fenrelor.syb.model;

import unnamed.PersistField;
import unnamed.JsonFieldName;

/**
 * Desc    : 腾讯云游戏ServerSession模型类
 */
public class TencentYunGameSeverInfo {

    /**
     * The capitalised JSON key ServerSession is matched exactly and stored under the same name.
     */
    @PersistField
    @JsonFieldName(value = "ServerSession")
    public String ServerSession;

    public String getServerSession() {
        return ServerSession;
    }
}
