package unnamed;

import java.util.Map;

/**
 * Signs request parameters: the values of the named keys, in the order given, joined by "-"
 * (a missing key gives "null"), hashed with SignUtils and stored under "sign".
 */
public final class ParamSigner {

    public static final ParamSigner INSTANCE = new ParamSigner();

    private ParamSigner() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void sign(Map params, String... keys) {
        if (params == null) {
            return;
        }
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            if (i > 0) {
                content.append('-');
            }
            content.append(params.get(keys[i]));
        }
        params.put("sign", SignUtils.sign(content.toString()));
    }
}
