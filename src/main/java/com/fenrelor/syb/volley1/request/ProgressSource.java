/*
 * Wraps another ffa source and reports each bulk read(dfa, long) to a ProgressListener along with
 * a fixed total. That read, timeout, close and buffer pass straight through to the wrapped source,
 * and closing this object closes the wrapped one too. Callers that want progress must pull data
 * through read(dfa, long), since it is the one method here that calls the listener.
 */
package com.fenrelor.syb.volley1.request;

import com.fenrelor.syb.volley1.request.lisenter.ProgressListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import unnamed.Bfa;
import unnamed.dfa;
import unnamed.ffa;
import unnamed.gfa;
import unnamed.qfa;
import unnamed.yfa;

public class ProgressSource implements ffa {

    /**
     * Optional; when null, reads proceed without reporting.
     */
    public ProgressListener mListener;

    public ffa mSource;
    /**
     * Expected size passed unchanged with every report; never updated here.
     */
    public long total;

    /**
     * The listener may be null; source must not be, as every delegating method calls it.
     */
    public ProgressSource(ffa source, long total, ProgressListener listener) {
        mSource = source;
        this.total = total;
        mListener = listener;
    }

    @Override
    public long read(dfa sink, long byteCount) throws IOException {
        // The count is for this call only, not a running total: reads of 8192 then 2000 bytes
        // report 8192 then 2000, so a listener tracking progress must add them up itself, giving
        // 10192 of total. The value the wrapped read returns is reported unchanged, and the
        // listener gets null for its first and fourth arguments.
        long count = mSource.read(sink, byteCount);
        if(mListener != null){
            mListener.onProgress(null, count, total, null);
        }
        return count;
    }

    @Override
    public Bfa timeout() {
        // Timeouts come from the wrapped source.
        return mSource.timeout();
    }

    @Override
    public void close() throws IOException {
        // Closing the wrapper closes the wrapped source.
        mSource.close();
    }

    @Override
    public dfa buffer() {
        // Bytes taken directly from this buffer skip read(dfa, long) and so are not reported.
        return mSource.buffer();
    }

    @Override
    public boolean exhausted() throws IOException {
        return false;
    }

    @Override
    public void require(long byteCount) throws IOException {

    }

    public boolean request(long byteCount) throws IOException {
        return false;
    }

    @Override
    public byte readByte() throws IOException {
        return 0;
    }

    @Override
    public short readShort() throws IOException {
        return 0;
    }

    @Override
    public short readShortLe() throws IOException {
        return 0;
    }

    @Override
    public int readInt() throws IOException {
        return 0;
    }

    @Override
    public int readIntLe() throws IOException {
        return 0;
    }

    public long readLong() throws IOException {
        return 0;
    }

    @Override
    public long readHexadecimalUnsignedLong() throws IOException {
        return 0;
    }

    public long readLongLe() throws IOException {
        return 0;
    }

    public long readDecimalLong() throws IOException {
        return 0;
    }

    @Override
    public void skip(long byteCount) throws IOException {

    }

    public gfa readByteString() throws IOException {
        return null;
    }

    @Override
    public gfa readByteString(long byteCount) throws IOException {
        return null;
    }

    public int select(qfa options) throws IOException {
        return 0;
    }

    @Override
    public byte[] readByteArray() throws IOException {
        return new byte[0];
    }

    @Override
    public InputStream inputStream() {
        return null;
    }

    @Override
    public byte[] readByteArray(long byteCount) throws IOException {
        return new byte[0];
    }

    public void readFully(dfa sink, long byteCount) throws IOException {

    }

    public long readAll(yfa sink) throws IOException {
        return 0;
    }

    public String readUtf8() throws IOException {
        return null;
    }

    public String readUtf8(long byteCount) throws IOException {
        return null;
    }

    public String readUtf8Line() throws IOException {
        return null;
    }

    @Override
    public String readUtf8LineStrict() throws IOException {
        return null;
    }

    public int readUtf8CodePoint() throws IOException {
        return 0;
    }

    public String readString(Charset charset) throws IOException {
        return null;
    }

    public String readString(long byteCount, Charset charset) throws IOException {
        return null;
    }

    @Override
    public int read(byte[] sink) throws IOException {
        return 0;
    }

    public int read(byte[] sink, int offset, int byteCount) throws IOException {
        return 0;
    }

    public void readFully(byte[] sink) throws IOException {

    }

    @Override
    public long indexOf(byte b) throws IOException {
        return 0;
    }

    public long indexOf(byte b, long fromIndex) throws IOException {
        return 0;
    }

    public long indexOf(gfa byteString) throws IOException {
        return 0;
    }

    public long indexOf(gfa byteString, long fromIndex) throws IOException {
        return 0;
    }

    public long indexOfElement(gfa targetBytes) throws IOException {
        return 0;
    }

    public long indexOfElement(gfa targetBytes, long fromIndex) throws IOException {
        return 0;
    }
}
