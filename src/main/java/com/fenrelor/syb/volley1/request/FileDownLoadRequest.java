/*
 * Downloads a URL into a temporary file beside the target path and renames it to the target only
 * after the body is written and, when an MD5 was given, verified. An existing temp file sets
 * startPos, which getHeaders sends as a Range header so the download resumes. pause() and
 * cancleDownload() set volatile flags that the write loop in onProgress checks between chunks,
 * raising PauseHandle or CancelHandle. deliverError turns these into onPause or into deletion of
 * the temp file.
 */
package com.fenrelor.syb.volley1.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.fenrelor.syb.volley1.CancelHandle;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.fenrelor.syb.volley1.PauseHandle;
import com.android.volley.Request;
import com.android.volley.Response;
import com.fenrelor.syb.volley1.ServerError;
import com.android.volley.VolleyError;
import com.fenrelor.syb.volley1.request.lisenter.FileDownListener;
import com.fenrelor.syb.volley1.utils.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.TreeMap;

import okio.BufferedSource;
import okio.Okio;

import unnamed.FileMd5Checker;
import unnamed.Logger2;

/**
 * GET方式<br>
 * 下载文件
 **/
public class FileDownLoadRequest extends Request<Void> {
    /**
     * Chunk size for each read and write, 10 KB; pause and cancel take effect at this granularity.
     */
    public static final int MAX_BUFFER_SIZE = 10 * 1024;//最大缓存
    public static final int DEFAULT_TIMEOUT = 30 * 1000;//30s
    //默认最大重试次数
    public static final int DEFAULT_MAX_RETRIES = 5;

    public static final String TAG = "FileDownLoadRequest";

    // 最终文件路径
    public File mSaveFile;
    // 下载进度监听器
    public FileDownListener mListener;
    // 下载暂停
    public volatile boolean isPause;
    //请求取消
    public volatile boolean cancelDownload;
    // 文件总长度
    public long contentLength;
    // 已下载文件的长度
    public long startPos;
    //源文件MD5
    public String md5;

    /**
     * Stays 0 unless the MD5 check fails; passed to onDownLoadFail.
     */
    public int errorType;//错误来源,1:md5校验失败
    //临时文件，下载完成后改名为mSaveFile
    public File tempFile;
    public int statusCode;

    /**
     * The temp path comes from strFileSavePath and its current length becomes startPos, so a new
     * request for the same path after a pause resumes. An empty origin skips the MD5 check.
     */
    public FileDownLoadRequest(@NonNull String url, @NonNull String strFileSavePath, String origin, FileDownListener listener) {
        super(Method.GET, url, null);
        this.setShouldCache(false);//去掉缓存机制，大文件时告诉系统不需要缓存
        this.setRetryPolicy(new DefaultRetryPolicy(
                DEFAULT_TIMEOUT,
                DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mSaveFile = new File(strFileSavePath);
        mListener = listener;
        md5 = origin;

        isPause = false;
        cancelDownload = false;

        // 临时文件
        strFileSavePath = FileUtils.createTmpFilePath(strFileSavePath);
        tempFile = new File(strFileSavePath);

        //读取已下载的长度，用于断点续传
        checkIfFileExists(tempFile);
    }

    public FileDownLoadRequest(@NonNull String url, @NonNull String strFileSavePath, FileDownListener listener) {
        this(url, strFileSavePath, "", listener);
    }

    /**
     * 检查文件是否已经存在
     */
    private void checkIfFileExists(File tmpFile) {
        if (null != tmpFile && tmpFile.exists()) {
            // 已经下载的长度
            startPos = tmpFile.length();
        }
    }

    /**
     * Streams the body into tempFile, appending after the startPos bytes already on disk (the file
     * is rewritten when startPos is 0). Cancel and pause are checked only after each read and
     * before its write, so the chunk just read is never written.
     */
    private void onProgress(BufferedSource skippableSource, long contentLength) throws IOException, CancelHandle, PauseHandle {

        FileOutputStream out = null;
        try {
            long curPosition = 0;
            byte[] buffer = new byte[MAX_BUFFER_SIZE];
            int len;
            if (!tempFile.exists()) {
                tempFile.createNewFile();
            }
            // Appends when resuming; with startPos 0 the file is truncated and rewritten.
            out = new FileOutputStream(tempFile, startPos != 0);

            mListener.onStart(contentLength);

            while ((len = skippableSource.read(buffer)) > 0) {
                if (cancelDownload) {
                    throw new CancelHandle("this request is cancel");
                }
                if (isPause) {
                    throw new PauseHandle("this request is pause");
                }
                curPosition += len;//当前位置
                out.write(buffer, 0, len);//写入文件
                // Positions are absolute: resuming at 4096 and writing two 10240-byte chunks
                // reports 14336 then 24576.
                mListener.onProgress(FileDownLoadRequest.this, curPosition + startPos, contentLength, tempFile);//回调进度
                out.flush();
            }
            mListener.onFinish(curPosition + startPos);//下载完成
        } catch (IOException e) {
            throw new IOException(e);
        } finally {
            // Runs on every exit, including pause and cancel, so the temp file keeps each chunk
            // written so far.
            try {
                if (null != out) {
                    out.close();
                }
                if (skippableSource != null) {
                    skippableSource.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Priority getPriority() {
        return Priority.LOW;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // Volley's default header map is an immutable empty map, so it is replaced by a writable
        // TreeMap.
        if (headers.isEmpty()) {
            headers = new TreeMap<String, String>();
        }

        // For example bytes=4096- when 4096 bytes are on disk.
        if (startPos != 0) {
            headers.put("Range", String.format("bytes=%d-", startPos));
        }
        return headers;
    }

    @Override
    public Response<Void> parseNetworkResponse(NetworkResponse response) {

        statusCode = response.statusCode;
        // Resetting startPos makes onProgress overwrite the temp file and keeps the old length out
        // of contentLength.
        if (startPos != 0 && statusCode != HttpURLConnection.HTTP_PARTIAL) {
            // The server ignored the range and is sending the whole file.
            startPos = 0;
        }

        try {
            //获取文件总长度
            String length = response.headers.get("Content-Length");
            if (length == null) {
                length = response.headers.get("content-length");
            }

            long contentLength;
            // Only a value ending in a semicolon is parsed, after that character is cut; otherwise
            // the length is 0. The full size adds startPos, so "6000;" with 4000 bytes on disk
            // gives 10000.
            if (!TextUtils.isEmpty(length) && length.endsWith(";")) {
                contentLength = Long.parseLong(length.substring(0, length.length() - 1));
                contentLength += startPos;
            } else {
                contentLength = 0;
                Logger2.error(TAG, "get Content-Length fail");
            }
            Logger2.info(TAG, "long:" + contentLength);
            this.contentLength = contentLength;
            // The whole body is already in response.data, so progress, pause and cancel track the
            // copy to disk, not the network transfer.
            onProgress(Okio.buffer(Okio.source(new ByteArrayInputStream(response.data))), contentLength);
        } catch (Exception e) {
            // PauseHandle and CancelHandle also end here; deliverError tells them apart by the
            // cause.
            return Response.error(new ServerError(e));
        }
        if (TextUtils.isEmpty(md5)) {
            return Response.success(null, null);
        }
        if (FileMd5Checker.verify(md5, tempFile)) {
            return Response.success(null, null);
        } else {
            // Marks the checksum mismatch; the unverified temp file stays and is passed to
            // onDownLoadFail.
            errorType = 1;
            return Response.error(new ServerError("file md5 not match"));
        }
    }

    /**
     * Only reached after a successful parse, so the final name is given to a complete, verified
     * file.
     */
    @Override
    public void deliverResponse(Void response) {
        //重命名改为之前的文件名,只有下载完成了之后才改名字
        tempFile.renameTo(mSaveFile);
        if (mListener != null) {
            mListener.onDownLoadSucc(FileDownLoadRequest.this, mSaveFile);
        }
    }

    public int getStatusCode() {
        return statusCode;
    }

    public long getContentLength() {
        return contentLength;
    }

    /**
     * A pause keeps the temp file for resuming and calls onPause; a cancel deletes it without a
     * callback; other errors are logged and reported.
     */
    @Override
    public void deliverError(VolleyError error) {
        //暂停了
        if (error.getCause() instanceof PauseHandle) {
            if (mListener != null) {
                mListener.onPause();
            }
            return;
        }
        // 取消了
        if (error.getCause() instanceof CancelHandle) {
            // 删除文件
            tempFile.delete();
            return;
        }

        String errMsg;
        if (error.networkResponse != null) {
            errMsg = error.getClass().getSimpleName() + " code=  " + error.networkResponse.statusCode + "   msg=  " + error.getMessage();
        } else {
            errMsg = error.getClass().getSimpleName() + " " + error.getMessage();
        }
        Logger2.info(TAG, "errMsg= " + errMsg + "errType " + errorType);

        // If onLruCacheError returns true the listener has handled the null-pointer failure and
        // onDownLoadFail is skipped.
        if (error.getCause() instanceof NullPointerException) {
            if (mListener != null) {
                boolean isErrHit = mListener.onLruCacheError(errMsg);
                if (isErrHit) {
                    return;
                }
            }
        }

        if (mListener != null) {
            mListener.onDownLoadFail(this, errorType, errMsg, tempFile);
        }
    }

    /**
     * 暂停Request
     */
    public void pause() {
        // The download stops at the next chunk, when onProgress throws PauseHandle.
        isPause = true;
    }

    public boolean isPause() {
        return isPause;
    }

    /**
     * 取消下载
     */
    public void cancleDownload() {
        // A paused request leaves the loop through PauseHandle rather than CancelHandle, so its
        // file is deleted here; otherwise the flag makes the loop throw CancelHandle and
        // deliverError deletes it.
        if (isPause) {
            tempFile.delete();
        } else {
            cancelDownload = true;
        }
    }
}
