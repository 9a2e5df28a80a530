/*
 * Keeps one selected device and a running flag. start saves the current mode and speakerphone
 * state, switches to communication mode and applies the selection; stop puts the saved values
 * back. selectDevice can be called at any time: it applies the device at once only while running,
 * and it notifies every listener in both cases. Of the routes, only the speakerphone switch is
 * actually set.
 */
package com.tencent.tcgsdk.internal;

import android.content.Context;
import android.media.AudioManager;

import com.tencent.tcgsdk.TLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Routes call audio while local audio is on: communication mode, speaker phone or earpiece, and
 * back to the previous settings on stop. Listeners hear the selected device and the available set.
 */
public final class AudioDeviceManager {
    private static final String TAG = "AudioDeviceManager";

    public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }

    public interface AudioDeviceListener {
        void onAudioDeviceChanged(AudioDevice selected, Set<AudioDevice> available);
    }

    private final AudioManager audioManager;
    private final List<AudioDeviceListener> listeners = new ArrayList<>();
    private AudioDevice selected = AudioDevice.NONE;
    /**
     * setEnabled(false) only blocks later start calls; stop does not check this flag, so a running
     * session can still be ended.
     */
    private boolean enabled = true;
    private boolean running;
    /**
     * Stays MODE_INVALID until start captures the real mode; stop needs running, which only start
     * sets, so it never restores this placeholder.
     */
    private int savedMode = AudioManager.MODE_INVALID;
    private boolean savedSpeakerphone;

    private AudioDeviceManager(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AudioDeviceManager create(Context context) {
        return new AudioDeviceManager(context);
    }

    public void addListener(AudioDeviceListener listener) {
        // Null and duplicate listeners are skipped, so each listener hears a change once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public Set<AudioDevice> getAvailableDevices() {
        // The speaker phone is always listed, and a wired headset replaces the earpiece: with a
        // headset plugged in, the result is {SPEAKER_PHONE, WIRED_HEADSET}. BLUETOOTH and NONE are
        // never reported.
        Set<AudioDevice> devices = new HashSet<>();
        devices.add(AudioDevice.SPEAKER_PHONE);
        if (audioManager != null && audioManager.isWiredHeadsetOn()) {
            devices.add(AudioDevice.WIRED_HEADSET);
        } else {
            devices.add(AudioDevice.EARPIECE);
        }
        return devices;
    }

    /** Selects the device; applied at once while running, otherwise on start. */
    public void selectDevice(AudioDevice device) {
        selected = device;
        if (running) {
            apply();
        }
        Set<AudioDevice> available = Collections.unmodifiableSet(getAvailableDevices());
        // Iterating over a copy lets a listener add listeners during the callback without a
        // ConcurrentModificationException.
        for (AudioDeviceListener listener : new ArrayList<>(listeners)) {
            listener.onAudioDeviceChanged(selected, available);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void start() {
        // A second start would overwrite the saved state with communication mode, and stop could
        // then not restore the original.
        if (!enabled || running || audioManager == null) {
            return;
        }
        TLog.d(TAG, "start, device " + selected);
        // The state must be read before setMode changes it.
        savedMode = audioManager.getMode();
        savedSpeakerphone = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        running = true;
        apply();
    }

    public void stop() {
        if (!running || audioManager == null) {
            return;
        }
        TLog.d(TAG, "stop");
        audioManager.setSpeakerphoneOn(savedSpeakerphone);
        audioManager.setMode(savedMode);
        running = false;
    }

    private void apply() {
        if (audioManager != null) {
            // Only SPEAKER_PHONE turns the speaker on; every other choice, NONE included, turns it
            // off.
            audioManager.setSpeakerphoneOn(selected == AudioDevice.SPEAKER_PHONE);
        }
    }
}
