package com.fenrelor.syb.util.base;

/**
 * 此接口只是为了能够放置到EventCenter里进行统一的分类管理，没有任何的定义方法
 */
public interface IEventHandler {
}
