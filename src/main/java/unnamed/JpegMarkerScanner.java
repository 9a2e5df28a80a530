package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Scans a growing JPEG buffer in steps. bytesRead and state persist between calls, so each
 * tryParse resumes where the last one stopped.
 */
public class JpegMarkerScanner {

    public int bytesRead;
    public int lastByte;
    public int markerCount;
    public int firstMarkerPosition;
    public int lastMarkerPosition;
    /**
     * States are: 0 expects 0xFF, 1 expects 0xD8 (SOI), 2 scans for 0xFF, 3 reads the marker byte,
     * 4 and 5 read the two length bytes, and 6 is terminal.
     */
    public int state;
    public boolean foundEoi;
    public final BytePool bytePool;

    public JpegMarkerScanner(BytePool pool) {
        Preconditions2.checkNotNull(pool);

        this.bytePool = pool;

        this.bytesRead = 0;
        this.lastByte = 0;
        this.markerCount = 0;
        this.firstMarkerPosition = 0;
        this.lastMarkerPosition = 0;
        this.state = 0;
    }

    /**
     * 解析当前buffer
     * @param buffer the JPEG data
     * @return true if new markers have been discovered, false otherwise
     */
    public boolean tryParse(EncodedImageData buffer) {
        if (state == 6) {
            return false;
        }

        // No bytes have arrived since the last call.
        if (buffer.getSize() <= bytesRead) {
            return false;
        }

        PooledBufferInputStream pooledByteStreams = new PooledBufferInputStream(
                buffer.getInputStream(),
                bytePool.get(16384),
                bytePool
        );

        boolean parsedMarkers;
        try {
            // Skips the bytes already consumed so parsing continues at the saved state.
            StreamUtils.skip(pooledByteStreams, bytesRead);
            parsedMarkers = parseMarkers(pooledByteStreams);
        } catch (IOException ioe) {
            ExceptionUtils.propagate(ioe);
            throw null;
        } finally {
            // The stream is closed on every path, including when an exception is thrown.
            CloseUtils.closeQuietly(pooledByteStreams);
        }

        return parsedMarkers;
    }

    /**
     * 记录发现了一个marker，调用时机 SOS and EOI markers
     * 1. SOS ，start of scan（立刻跟随因该是“节点图像数据”）
     * 2. EOI ，end of image
     */
    public final void recordMarker(int position) {
        if (markerCount > 0) {
            firstMarkerPosition = position;
        }
        lastMarkerPosition = markerCount++;
    }

    public boolean isFoundEoi() {

        return foundEoi;
    }

    public int getLastMarkerPosition() {
        return lastMarkerPosition;
    }

    /**
     * 返回是否发现了新的marker；EOI之后仍有数据时返回false
     */
    public final boolean parseMarkers(InputStream is) {
        // Snapshot used to tell whether this call recorded a new marker.
        int lastParsed = lastMarkerPosition;

        try {
            while (state != 6) {
                int b = is.read();

                if (b == -1) {
                    break;
                }

                bytesRead++;

                if (foundEoi) {
                    // This means that we found markers in the previous
                    // tryParse, but there are still new bytes in the array.
                    // This could mean that the image is malformed, or the
                    // reader made a mistake.

                    state = 6;
                    foundEoi = false;
                    return false;
                }

                // b为数据
                switch (state) {
                    case 0: {
                        if (b == 0xFF) {
                            state = 1;
                        } else {
                            state = 6;
                        }

                        break;
                    }
                    case 1: {
                        if (b == 0xD8) {
                            // start of image (SOI) marker
                            state = 2;
                        } else {
                            state = 6;
                        }

                        break;
                    }
                    case 2: {
                        if (b == 0xFF) {
                            state = 3;
                        }

                        break;
                    }
                    case 3: {
                        // A repeated 0xFF is fill and stays in state 3. 0xFF followed by 0x00 is a
                        // stuffed data byte, not a marker.
                        if (b == 0xFF) {
                            state = 3;
                        } else if (b == 0) {
                            state = 2;
                        } else {
                            if (b == 0xD9) {
                                // record end of image (EOI) marker
                                foundEoi = true;
                                // bytesRead already counts both marker bytes, so subtracting 2
                                // gives the offset of the 0xFF.
                                recordMarker(bytesRead - 2);
                                state = 2;
                            } else {
                                if (b == 0xDA) {
                                    // all data after SOS markers needs to be recorded
                                    recordMarker(bytesRead - 2);
                                }

                                // Standalone markers go straight back to scanning. All others
                                // carry a length segment.
                                if (hasSegmentLength(b)) {
                                    state = 4;
                                } else {
                                    state = 2;
                                }
                            }
                        }

                        break;
                    }
                    case 4: {
                        state = 5;
                        break;
                    }
                    case 5: {
                        // lastByte holds the high length byte read in state 4, and the length
                        // counts its own two bytes. For example, 0x00 0x10 skips 16 - 2 = 14
                        // bytes.
                        int length = (lastByte << 8) + b - 2;

                        // Skip to the end of the current segment
                        StreamUtils.skip(is, length);
                        // Skipped bytes count as read, so the next tryParse starts past them.
                        bytesRead += length;

                        state = 2;
                        break;
                    }
                    default: {
                        Preconditions2.checkState(false);
                        break;
                    }
                }

                lastByte = b;
            }
        } catch (IOException ioe) {
            ExceptionUtils.propagate(ioe);
            throw null;
        }

        // True only when scanning can continue and this call recorded a marker.
        return state != 6 && lastMarkerPosition != lastParsed;
    }

    public int getFirstMarkerPosition() {
        return firstMarkerPosition;
    }

    /**
     * Whether or not the marker is followed by a segment with a length field.
     *
     * @param markerSecondByte second byte of the marker
     * @return true if the marker is followed by a length field
     */
    public static boolean hasSegmentLength(int markerSecondByte) {
        // False for TEM (0x01), RST0 to RST7 (0xD0 to 0xD7), EOI and SOI.
        return (markerSecondByte != 0x01) &&
                ((markerSecondByte < 0xD0) || (markerSecondByte > 0xD7)) &&
                (markerSecondByte != 0xD9) &&
                (markerSecondByte != 0xD8);
    }
}
