/*
 * Holds one client's WebRTC peer connection, its data channels by name, the video sink, the audio
 * track and the audio volume. close tears these down in order: data channels first, then the peer
 * connection, then the video sink.
 */
package com.tencent.tcgsdk;

import java.util.HashMap;

import org.twebrtc.AudioTrack;
import org.twebrtc.DataChannel;
import org.twebrtc.PeerConnection;

public class TcgClient {
    public static final String TAG = "TcgClient";
    public HashMap<String, DataChannel> mDataChannels;
    public PeerConnection mPeerConnection;
    public TcgVideoSink mVideoSink;
    public AudioTrack mAudioTrack;
    public float mAudioVolume;

    public TcgClient() {
        super();
        mDataChannels = new HashMap<>();
        mAudioVolume = 1.0f;
    }

    /**
     * An exception from any step skips the remaining steps and is logged as a warning.
     */
    public void close() {
        try {
            mAudioTrack = null;
            for (String key : mDataChannels.keySet()) {
                DataChannel dataChannel = mDataChannels.get(key);
                // The observer is unregistered before dispose so that no callbacks reach it during
                // teardown.
                dataChannel.unregisterObserver();
                dataChannel.dispose();
            }
            // Clearing the map stops it from holding disposed channels.
            mDataChannels.clear();

            if (mPeerConnection != null) {
                mPeerConnection.dispose();
                // Setting the field to null lets a second close skip this step.
                mPeerConnection = null;
            }
            if (mVideoSink != null) {
                mVideoSink.destroy();
                mVideoSink = null;
            }

        } catch (Exception e) {
            TLog.w(TAG, "close raise exception: " + e.getMessage());
        }
    }
}
