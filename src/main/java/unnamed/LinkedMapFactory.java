/*
 * Map factory that returns a new empty LinkedHashMap, which keeps insertion order, on every create
 * call.
 */
package unnamed;

import java.util.LinkedHashMap;

public class LinkedMapFactory implements MapFactory {

    public final FactoryHost owner;

    public LinkedMapFactory(FactoryHost owner) {
        this.owner = owner;
    }


    @Override
    public Object create() {
        return new LinkedHashMap();
    }
}
