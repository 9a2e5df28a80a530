/*
 * Maps each TaskThread constant's ordinal to a case number: 1 for MAIN, 2 for NEW_THREAD, 3 for
 * CURRENT_THREAD.
 */
package unnamed;

/**
 * Switch lookup table for the TaskThread constants.
 */
public class ThreadModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$TaskThread = new int[TaskThread.values().length];

    static {
        // Each entry has its own catch, so a constant missing at run time leaves its slot at 0
        // while the others still fill.
        try {
            $SwitchMap$unnamed$TaskThread[TaskThread.MAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TaskThread[TaskThread.NEW_THREAD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TaskThread[TaskThread.CURRENT_THREAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
