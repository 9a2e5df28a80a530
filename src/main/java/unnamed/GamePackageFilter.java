package unnamed;

import org.json.JSONException;

public class GamePackageFilter implements JsonConverter {
    public final H5gManager filter;

    public GamePackageFilter(H5gManager filter) {
        this.filter = filter;
    }

    @Override
    public String convert(String sourceJson) throws Fw, JSONException {
        Gw parser = new Gw();
        Bw root = parser.a(sourceJson);
        if (root.j()) {
            return root.d().b("gamePackageList").toString();
        }
        return sourceJson;
    }
}
