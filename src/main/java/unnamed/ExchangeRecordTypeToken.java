/*
 * Subclassing TypeToken captures ExchangeRecordInfos as a full generic type that Gson can
 * deserialise into.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.ExchangeRecordInfos;

public class ExchangeRecordTypeToken extends TypeToken<ExchangeRecordInfos> {

    public final ActManager source;

    public ExchangeRecordTypeToken(ActManager source) {
        super();
        this.source = source;
    }
}
