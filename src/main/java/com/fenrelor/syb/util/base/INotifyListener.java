/*
 * Callback run once every matching handler has been invoked without error.
 */
package com.fenrelor.syb.util.base;

/**
 * 通知所有处理器成功后回调
 */
public interface INotifyListener {
  public void onSuccess();
}
