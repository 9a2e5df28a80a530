package com.fenrelor.syb;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * The host's part between two tests: an answer that the last test's request queue delivers after that test ended
 * lands on the shared main looper and would run while Robolectric sets up the next test's application (before it
 * has an ActivityThread). Each test's application state starts with the loopers emptied, as Robolectric leaves
 * them at a test's end.
 */
public final class StaleMessagesPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ShadowPausedLooper.resetLoopers();
    }
}
