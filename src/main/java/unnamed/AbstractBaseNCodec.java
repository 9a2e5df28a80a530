/*
 * Holds the shared buffer and position state for a block codec whose subclasses supply process and
 * isInAlphabet. encode zeroes all state, passes the whole input to process, calls process again
 * with length -1, and then copies out what lies in buffer between readPos and writePos through
 * readOutput. Output grows through ensureBufferCapacity and resizeBuffer, and writePos marks its
 * end. The positions are per-instance fields, so one instance cannot encode two inputs at the same
 * time.
 */
package unnamed;

public abstract class AbstractBaseNCodec implements vDa, uDa {
    public final byte pad;
    /**
     * 状态编码跟解码时都有用到
     */
    public byte[] buffer;
    public final int chunkSeparatorLength;
    public int modulus;
    public int currentLinePos;
    public int readPos;
    /**
     * 编码文本的写入位置
     */
    public int writePos;
    public boolean eof;
    public final int encodedBlockSize;
    public final int lineLength;
    public final int unencodedBlockSize;

    public AbstractBaseNCodec(int unencodedBlockSize, int encodedBlockSize, int lineLength, int chunkSeparatorLength) {
        this.pad = 61;
        this.unencodedBlockSize = unencodedBlockSize;
        this.encodedBlockSize = encodedBlockSize;
        // Rounds lineLength down to a whole number of encoded blocks, and uses 0 unless lineLength
        // and chunkSeparatorLength are both positive; for example 10 with a block size of 4 gives
        // 8.
        this.lineLength = lineLength > 0 && chunkSeparatorLength > 0 ? lineLength / encodedBlockSize * encodedBlockSize : 0;
        this.chunkSeparatorLength = chunkSeparatorLength;
    }

    public int available() {
        return this.buffer != null ? this.writePos - this.readPos : 0;
    }

    /**
     * 返回默认的 8 KiB 缓冲区大小。
     */
    public int getDefaultBufferSize() {
        return 8192;
    }

    public final void resizeBuffer() {
        if (buffer == null) {
            buffer = new byte[getDefaultBufferSize()];
            writePos = 0;
            readPos = 0;
        } else {
            // Doubles the length and keeps the old bytes at the same offsets, so readPos and
            // writePos stay valid.
            byte[] b = new byte[buffer.length * 2];
            System.arraycopy(buffer, 0, b, 0, buffer.length);
            buffer = b;
        }
    }

    public void ensureBufferCapacity(int minCapacity) {
        if (buffer == null || buffer.length < writePos + minCapacity) {
            resizeBuffer();
        }
    }

    public abstract void process(byte[] in, int offset, int length);

    public abstract boolean isInAlphabet(byte octet);

    public byte[] encodeString(String s) {
        return encode(CharsetUtil.toUtf8Bytes(s));
    }

    public boolean containsAlphabetOrPad(byte[] arrayOctet) {
        if (arrayOctet == null) {
            return false;
        } else {
            for (byte element : arrayOctet) {
                if (61 == element || this.isInAlphabet(element)) {
                    return true;
                }
            }
            return false;
        }
    }

    public final void reset() {
        this.buffer = null;
        this.writePos = 0;
        this.readPos = 0;
        this.currentLinePos = 0;
        this.modulus = 0;
        this.eof = false;
    }

    public byte[] encode(byte[] pArray) {
        this.reset();
        if (pArray != null && pArray.length != 0) {
            this.process(pArray, 0, pArray.length);
            this.process(pArray, 0, -1);
            // writePos equals the total output length here because reset set it to zero before the
            // two process calls.
            byte[] buf = new byte[this.writePos];
            this.readOutput(buf, 0, buf.length);
            return buf;
        } else {
            // Null and empty input come back as the same reference, and process is not called.
            return pArray;
        }
    }

    public int readOutput(byte[] outputBuffer, int position, int maxOutputSize) {
        if (buffer != null) {
            int len = Math.min(available(), maxOutputSize);
            System.arraycopy(buffer, readPos, outputBuffer, position, len);
            readPos += len;
            // After the last written byte is read the buffer is dropped, so available then returns
            // 0 and a later call returns -1 or 0 depending on eof.
            if (readPos >= writePos) {
                buffer = null;
            }
            return len;
        }
        return eof ? -1 : 0;
    }
}
