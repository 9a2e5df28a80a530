/*
 * Declares an accessor typed as a map from ClassKey to ValueSet.
 */
package unnamed;

import java.util.Map;

public class MappingHolder {
    public Map<ClassKey, ValueSet> getEntries() {
        throw null;
    }
}
