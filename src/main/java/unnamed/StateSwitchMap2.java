/*
 * Table that maps each JobScheduler.JobState ordinal to a fixed case number: IDLE 1, QUEUED 2,
 * RUNNING 3 and RUNNING_AND_PENDING 4. Code that switches on a state can look the number up here.
 * Slots for constants not listed stay 0.
 */
package unnamed;

public class StateSwitchMap2 {

    public static final int[] $SwitchMap$unnamed$JobScheduler$JobState = new int[JobScheduler.JobState.values().length];

    static {
        // Each entry has its own guard, so a constant missing at runtime leaves only its own slot
        // at 0 while the others are still filled.
        try {
            $SwitchMap$unnamed$JobScheduler$JobState[JobScheduler.JobState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$JobScheduler$JobState[JobScheduler.JobState.QUEUED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$JobScheduler$JobState[JobScheduler.JobState.RUNNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$JobScheduler$JobState[JobScheduler.JobState.RUNNING_AND_PENDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
