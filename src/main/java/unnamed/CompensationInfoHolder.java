package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.CompensationInfo;

/**
 * Request typed to CompensationInfo that keeps the callback it was given.
 */
public class CompensationInfoHolder extends TypeToken<CompensationInfo> {
    public final CompensationInfoCallback callback;

    public CompensationInfoHolder(CompensationInfoCallback callback) {
        this.callback = callback;
    }
}
