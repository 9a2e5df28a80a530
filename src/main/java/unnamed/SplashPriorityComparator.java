/*
 * Sorts SplashInfo by descending priority, so the highest priority comes first. For example, s1 at
 * 5 and s2 at 2 gives 2 - 5 = -3, which places s1 first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.fenrelor.syb.model.SplashInfo;

import java.util.Comparator;

public final class SplashPriorityComparator<T> implements Comparator<SplashInfo> {
    /**
     * Shared instance; the comparator holds no state, so one object serves every sort.
     */
    public static final SplashPriorityComparator INSTANCE = new SplashPriorityComparator();

    @Override
    public final int compare(SplashInfo splashInfo, SplashInfo splashInfo2) {
        Intrinsics.checkExpressionValueIsNotNull(splashInfo2, "s2");
        int priority = splashInfo2.getPriority();
        Intrinsics.checkExpressionValueIsNotNull(splashInfo, "s1");
        return priority - splashInfo.getPriority();
    }
}
