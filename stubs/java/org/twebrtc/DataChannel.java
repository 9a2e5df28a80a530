// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** A data channel whose far end is absent: it opens when the stand-in peer connects, sends go nowhere and are kept in sent(). */
public class DataChannel {
    public static class Init {
        public boolean ordered = true;
        public int maxRetransmitTimeMs = -1;
        public int maxRetransmits = -1;
        public String protocol = "";
        public boolean negotiated;
        public int id = -1;
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);
        void onStateChange();
        void onMessage(Buffer buffer);
    }

    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    private static final int KEEP = 1000;

    private final String label;
    private final int id;
    private volatile State state = State.CONNECTING;
    private volatile boolean disposed;
    private Observer observer;
    private final List<Buffer> sent = new ArrayList<>();

    public DataChannel(String label, int id) {
        this.label = label;
        this.id = id;
    }

    public void registerObserver(Observer observer) {
        checkDataChannelExists();
        this.observer = observer;
    }

    public void unregisterObserver() {
        checkDataChannelExists();
        this.observer = null;
    }

    public String label() { checkDataChannelExists(); return label; }

    public int id() { checkDataChannelExists(); return id; }

    public State state() { checkDataChannelExists(); return state; }

    public long bufferedAmount() { checkDataChannelExists(); return 0; }

    public void close() {
        checkDataChannelExists();
        setState(State.CLOSED);
    }

    public boolean send(Buffer buffer) {
        checkDataChannelExists();
        if (state != State.OPEN) return false;
        synchronized (sent) {
            if (sent.size() >= KEEP) sent.remove(0);
            sent.add(new Buffer(buffer.data.duplicate(), buffer.binary));
        }
        return true;
    }

    /** What was sent on this channel, oldest first (the last 1000 messages). */
    public List<Buffer> sent() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }

    /** Delivers a message as if it came from the far end. */
    public void receive(Buffer buffer) {
        Observer o = observer;
        if (o != null && !disposed) o.onMessage(buffer);
    }

    void setState(State newState) {
        if (disposed || state == newState) return;
        state = newState;
        Observer o = observer;
        if (o != null) o.onStateChange();
    }

    public void dispose() {
        checkDataChannelExists();
        disposed = true;
        observer = null;
    }

    private void checkDataChannelExists() {
        if (disposed) throw new IllegalStateException("DataChannel has been disposed.");
    }

    @Override
    public String toString() { return "DataChannel[" + label + ":" + state + "]"; }
}
