// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

import java.nio.ByteBuffer;

/** The stand-in peer's picture: a mid-grey I420 frame, so renderers see a first frame and its size. */
public class TestPatternBuffer implements VideoFrame.I420Buffer {
    private final int width;
    private final int height;
    private final ByteBuffer y;
    private final ByteBuffer u;
    private final ByteBuffer v;
    private int refCount = 1;

    public TestPatternBuffer(int width, int height) {
        this.width = width;
        this.height = height;
        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;
        y = fill(width * height, (byte) 0x80);
        u = fill(chromaWidth * chromaHeight, (byte) 0x80);
        v = fill(chromaWidth * chromaHeight, (byte) 0x80);
    }

    private static ByteBuffer fill(int size, byte value) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(size);
        for (int i = 0; i < size; i++) buffer.put(i, value);
        return buffer;
    }

    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
    @Override public ByteBuffer getDataY() { return y.slice(); }
    @Override public ByteBuffer getDataU() { return u.slice(); }
    @Override public ByteBuffer getDataV() { return v.slice(); }
    @Override public int getStrideY() { return width; }
    @Override public int getStrideU() { return (width + 1) / 2; }
    @Override public int getStrideV() { return (width + 1) / 2; }
    @Override public synchronized void retain() { refCount++; }
    @Override public synchronized void release() { refCount--; }
}
