/*
 * Lookup table from each SchedulerWorker.WorkerState ordinal to a switch case number from 1 to 5.
 * For example, the entry at PARKING.ordinal() holds 1. The array is sized to all constants, and
 * any constant not set in the static block keeps the default 0.
 */
package unnamed;

/**
 * Maps {@link SchedulerWorker.WorkerState} constants to switch case indices.
 */
public final class StateSwitchMap {
    public static final int[] $SwitchMap$unnamed$SchedulerWorker$WorkerState = new int[SchedulerWorker.WorkerState.values().length];

    static {
        $SwitchMap$unnamed$SchedulerWorker$WorkerState[SchedulerWorker.WorkerState.PARKING.ordinal()] = 1;
        $SwitchMap$unnamed$SchedulerWorker$WorkerState[SchedulerWorker.WorkerState.BLOCKING.ordinal()] = 2;
        $SwitchMap$unnamed$SchedulerWorker$WorkerState[SchedulerWorker.WorkerState.CPU_ACQUIRED.ordinal()] = 3;
        $SwitchMap$unnamed$SchedulerWorker$WorkerState[SchedulerWorker.WorkerState.RETIRING.ordinal()] = 4;
        $SwitchMap$unnamed$SchedulerWorker$WorkerState[SchedulerWorker.WorkerState.TERMINATED.ordinal()] = 5;
    }
}
