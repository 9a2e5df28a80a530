/*
 * Gives download code a ProgressListener for FileDownLoadRequest whose every callback, including
 * the extra success, pause and failure hooks, is an empty default, so a subclass overrides only
 * the events it needs.
 */
package com.fenrelor.syb.volley1.request.lisenter;

import com.fenrelor.syb.volley1.request.FileDownLoadRequest;

import java.io.File;

public class FileDownListener implements ProgressListener<FileDownLoadRequest>{
    @Override
    public void onStart(long size) {

    }

    @Override
    public void onProgress(FileDownLoadRequest request, long curr, long size, File file) {

    }

    @Override
    public void onFinish(long filename) {

    }

    public void onDownLoadSucc(FileDownLoadRequest request, File file){

    }

    public void onPause(){

    }

    public void onDownLoadFail(FileDownLoadRequest request, int errcode, String msg, File file){

    }

    /**
     * The default answer is false; a subclass returns its own verdict for the given cache key.
     */
    public boolean onLruCacheError(String fileKey){
       return false;
    }
}
