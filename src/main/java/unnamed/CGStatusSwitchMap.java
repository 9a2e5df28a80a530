/*
 * Maps each CGStatus ordinal to a switch case number: PLAYING to 1, QUEUING to 2, and all other
 * statuses keep the array default 0.
 */
package unnamed;

import com.fenrelor.syb.model.CGStatus;

public final class CGStatusSwitchMap {
    public static final int[] $SwitchMap$com$fenrelor$syb$model$CGStatus = new int[CGStatus.values().length];

    static {
        $SwitchMap$com$fenrelor$syb$model$CGStatus[CGStatus.PLAYING.ordinal()] = 1;
        $SwitchMap$com$fenrelor$syb$model$CGStatus[CGStatus.QUEUING.ordinal()] = 2;
    }
}
