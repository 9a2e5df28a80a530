/*
 * Callbacks for the start, the progress (downed of total, plus the file) and the finish of request
 * T.
 */
package com.fenrelor.syb.volley1.request.lisenter;

import java.io.File;

public interface ProgressListener<T> {

    void onStart(long length);//开始

    void onProgress(T request,long downed, long total, File file);//进度

    void onFinish(long length);//完成
}
