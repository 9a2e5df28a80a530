/*
 * Adapts a FileOutputStream to the yfa interface: flush and close pass through to the stream when
 * one is set, and write fails with an IOException when fos is null.
 */
package com.fenrelor.syb.volley1.request;

import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.Bfa;
import unnamed.dfa;
import unnamed.yfa;

public class ProgressSink implements yfa {

    /**
     * May be null, in which case flush and close do nothing.
     */
    public FileOutputStream fos;

    public ProgressSink(FileOutputStream fos) {
        this.fos = fos;
    }

    @Override
    public void write(dfa source, long byteCount) throws IOException {
        if (fos == null) {
            throw new IOException("fos is null");
        }
    }

    @Override
    public void flush() throws IOException {
        if (fos != null) {
            fos.flush();
        }
    }

    @Override
    public Bfa timeout() {
        return Bfa.a;
    }

    @Override
    public void close() throws IOException {
        if (fos != null) {
            fos.close();
        }
    }
}
