package unnamed;

import com.fenrelor.syb.model.CompensationInfo;

/**
 * Request typed to CompensationInfo that keeps the callback it was given.
 */
public class CompensationInfoHolder extends BaseRequest<CompensationInfo> {
    public final CompensationInfoCallback callback;

    public CompensationInfoHolder(CompensationInfoCallback callback) {
        this.callback = callback;
    }
}
