/*
 * Gson TypeToken for CompensationInfo that also carries the CompensationDetailCallback it was
 * built with.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.CompensationInfo;

public class CompensationInfoHolder extends TypeToken<CompensationInfo> {
    public final CompensationDetailCallback callback;

    public CompensationInfoHolder(CompensationDetailCallback callback) {
        this.callback = callback;
    }
}
