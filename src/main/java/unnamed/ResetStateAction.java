package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0<Unit> {
    public final TcgStartPlayCoroutine owner;

    @Override
    public Unit invoke() {
        this.invoke_2();
        return Unit.INSTANCE;
    }

    /**
     * Marks the helper as playing (its stats are now reported) and reports the playing session.
     */
    public final void invoke_2() {
        this.owner.getHelper().statHolder.setReady(true);
        TcgGameHelper.reportPlayingInfo$default(this.owner.getHelper(), null, 1, null);
    }

    public ResetStateAction(TcgStartPlayCoroutine owner) {
        this.owner = owner;
    }
}
