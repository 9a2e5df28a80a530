package unnamed;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * ApiRequest whose payload is read as the given type; used by the data-collection reports, which
 * post an explicit JSON body to an absolute URL.
 */
public class TypedApiRequest<T> extends ApiRequest<T> {

    public TypedApiRequest(int apiId, String url, Type payloadClass, Map<String, String> params,
                           ResultCallback5 callback) {
        super(apiId, url, payloadClass, params, callback);
    }
}
